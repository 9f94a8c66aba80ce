/*
 * Butter Knife binding that fills CyclopediaDetailsItemActivity's titlebar and webview fields from
 * the source view when it is constructed, and sets both back to null in unbind.
 * findRequiredViewAsType fails if either id is missing or has another type. Unbind may run only
 * once, because the cleared target makes a second call throw.
 */
package wlkj.com.ibopo.rj.Activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Widget.TitleBar;

public class CyclopediaDetailsItemActivity_ViewBinding<T extends CyclopediaDetailsItemActivity> implements Unbinder {
  protected T target;

  public CyclopediaDetailsItemActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.titlebar = null;
    target.webview = null;

    this.target = null;
  }
}
