/*
 * Butter Knife view binding for CourtyardActivity: the constructor looks up the required webview
 * by id and assigns it to the activity field, and unbind clears that field and the stored target.
 * A second unbind throws IllegalStateException because the target is already null.
 */
package wlkj.com.ibopo.rj.Activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import wlkj.com.ibopo.rj.R;

public class CourtyardActivity_ViewBinding<T extends CourtyardActivity> implements Unbinder {
  protected T target;

  public CourtyardActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webview = null;

    this.target = null;
  }
}
