/*
 * Binds webView to R.id.webview and mLayout to R.id.fl_video in the given fragment, and throws if
 * either view is missing or has the wrong type. unbind clears both fields and the target.
 */
package wlkj.com.ibopo.rj.Fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import wlkj.com.ibopo.rj.R;

public class Fragment_eduction_local_topic_ViewBinding<T extends Fragment_eduction_local_topic> implements Unbinder {
	protected T target;

	public Fragment_eduction_local_topic_ViewBinding(T target, View source) {
		this.target = target;

		target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
		target.mLayout = Utils.findRequiredViewAsType(source, R.id.fl_video, "field 'mLayout'", FrameLayout.class);
	}

	@Override
	public void unbind() {
		T target = this.target;
		// A repeated unbind throws, because the first call cleared target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.webView = null;
		target.mLayout = null;

		this.target = null;
	}
}
