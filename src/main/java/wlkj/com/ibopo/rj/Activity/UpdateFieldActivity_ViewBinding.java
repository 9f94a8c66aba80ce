/*
 * Butter Knife binding for UpdateFieldActivity. The constructor looks up the title bar, hint text
 * and edit field in the given view and assigns them to the activity, failing when a view is
 * missing or of the wrong type. unbind nulls those fields.
 */
package wlkj.com.ibopo.rj.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Widget.TitleBar;

public class UpdateFieldActivity_ViewBinding<T extends UpdateFieldActivity> implements Unbinder {
  protected T target;

  public UpdateFieldActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.textHint = Utils.findRequiredViewAsType(source, R.id.text_hint, "field 'textHint'", TextView.class);
    target.edittextField = Utils.findRequiredViewAsType(source, R.id.edittext_field, "field 'edittextField'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titlebar = null;
    target.textHint = null;
    target.edittextField = null;

    this.target = null;
  }
}
