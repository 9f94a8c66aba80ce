/*
 * Connects VideoItemAdapter.ViewHolder to its row layout. The constructor finds fl_video, webview
 * and layout_item in the source view and assigns them to flVideo, webView and layoutItem, failing
 * if any of them is missing. unbind nulls the three fields and the target, and a second call
 * throws IllegalStateException.
 */
package wlkj.com.ibopo.rj.Adapter;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import wlkj.com.ibopo.rj.R;

public class VideoItemAdapter$ViewHolder_ViewBinding<T extends VideoItemAdapter.ViewHolder>
    implements Unbinder {
  protected T target;

  public VideoItemAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.flVideo = Utils.findRequiredViewAsType(source, R.id.fl_video, "field 'flVideo'", FrameLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    target.layoutItem = Utils.findRequiredViewAsType(source, R.id.layout_item, "field 'layoutItem'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.flVideo = null;
    target.webView = null;
    target.layoutItem = null;

    this.target = null;
  }
}
