/*
 * Connects Fragment_eduction_advanced to its layout. The constructor looks up the views with ids
 * webview and fl_video in the given root and stores them in the fragment's webView and mLayout
 * fields; unbind clears those fields again.
 */
package wlkj.com.ibopo.rj.Fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import wlkj.com.ibopo.rj.R;

public class Fragment_eduction_advanced_ViewBinding<T extends Fragment_eduction_advanced> implements Unbinder {
  protected T target;

  public Fragment_eduction_advanced_ViewBinding(T target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.fl_video, "field 'mLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webView = null;
    target.mLayout = null;

    this.target = null;
  }
}
