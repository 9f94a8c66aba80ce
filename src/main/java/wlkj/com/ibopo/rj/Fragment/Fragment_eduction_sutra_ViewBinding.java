/*
 * ButterKnife binder for Fragment_eduction_sutra. The constructor finds the webview and fl_video
 * views in the inflated layout and stores them in the fragment's fields, failing if either is
 * missing or of another type. unbind nulls both fields and the target, and a second call throws
 * IllegalStateException.
 */
package wlkj.com.ibopo.rj.Fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import wlkj.com.ibopo.rj.R;

public class Fragment_eduction_sutra_ViewBinding<T extends Fragment_eduction_sutra> implements Unbinder {
  protected T target;

  public Fragment_eduction_sutra_ViewBinding(T target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.fl_video, "field 'mLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webView = null;
    target.mLayout = null;

    this.target = null;
  }
}
