/*
 * Connects UpdatePartyNameActivity's bound fields to its layout. The constructor looks up each
 * view by id inside source and casts it to the field's type, and unbind releases them again.
 */
package wlkj.com.ibopo.rj.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Widget.TitleBar;

public class UpdatePartyNameActivity_ViewBinding<T extends UpdatePartyNameActivity> implements Unbinder {
  protected T target;

  public UpdatePartyNameActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Required lookups: a missing id or a view of the wrong type makes ButterKnife throw instead
    // of leaving the field null.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.edittextPartyName = Utils.findRequiredViewAsType(source, R.id.edittext_party_name, "field 'edittextPartyName'", EditText.class);
    target.textHint = Utils.findRequiredViewAsType(source, R.id.text_hint, "field 'textHint'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind works once per binding; target is cleared below, so a second call lands here and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.edittextPartyName = null;
    target.textHint = null;
  }
}
