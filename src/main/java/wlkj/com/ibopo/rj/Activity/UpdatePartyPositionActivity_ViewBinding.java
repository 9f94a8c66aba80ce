/*
 * Connects UpdatePartyPositionActivity's bound fields to its layout. The constructor finds each
 * view by id in source and casts it to the field's type, and unbind sets the fields back to null.
 */
package wlkj.com.ibopo.rj.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Widget.TitleBar;

public class UpdatePartyPositionActivity_ViewBinding<T extends UpdatePartyPositionActivity> implements Unbinder {
  protected T target;

  public UpdatePartyPositionActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Required lookups: a missing id or a mismatched view class raises an exception right away
    // instead of leaving a null field.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.textHint = Utils.findRequiredViewAsType(source, R.id.text_hint, "field 'textHint'", TextView.class);
    target.edittextPartyPosition = Utils.findRequiredViewAsType(source, R.id.edittext_party_position, "field 'edittextPartyPosition'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice, since target is cleared just below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.textHint = null;
    target.edittextPartyPosition = null;
  }
}
