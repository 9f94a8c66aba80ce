/*
 * Binds the titleBar and text view of PrivacyAgreementActivity; unbind clears both fields and the
 * target, and throws IllegalStateException if called again.
 */
package wlkj.com.ibopo.rj.Activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Widget.TitleBar;

public class PrivacyAgreementActivity_ViewBinding<T extends PrivacyAgreementActivity> implements Unbinder {
  protected T target;

  public PrivacyAgreementActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    // The textView field takes the view with id text, so the layout must have a TextView under
    // that id.
    target.textView = Utils.findRequiredViewAsType(source, R.id.text, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.textView = null;

    this.target = null;
  }
}
