/*
 * Assigns the fragment's webview and fl_video views by id when it is constructed, and nulls both
 * fields on unbind. findRequiredViewAsType fails if either id is missing or has the wrong view
 * type.
 */
package wlkj.com.ibopo.rj.Fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import wlkj.com.ibopo.rj.R;

public class Fragment_spirit_red_read_ViewBinding<T extends Fragment_spirit_red_read>
    implements Unbinder {
  protected T target;

  public Fragment_spirit_red_read_ViewBinding(T target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.fl_video, "field 'mLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbind works once. Because target is nulled at the end, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webView = null;
    target.mLayout = null;

    this.target = null;
  }
}
