/*
 * Connects ModificationActivity's annotated fields to views in the inflated layout and routes taps
 * on the present button to the activity's onClick through a debouncing listener. The constructor
 * does all lookups at once, and unbind reverses them. A second call to unbind throws, because
 * target is already null.
 */
package wlkj.com.ibopo.rj.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Widget.TitleBar;

public class ModificationActivity_ViewBinding<T extends ModificationActivity> implements Unbinder {
  protected T target;

  private View presentClickView;

  public ModificationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.textTel = Utils.findRequiredViewAsType(source, R.id.text_tel, "field 'textTel'", TextView.class);
    target.edittextNewTel = Utils.findRequiredViewAsType(source, R.id.edittext_new_tel, "field 'edittextNewTel'", EditText.class);
    // findRequiredView fails with an exception naming this field and method if the layout has no
    // view with this id.
    view = Utils.findRequiredView(source, R.id.present, "field 'present' and method 'onClick'");
    target.present = Utils.castView(view, R.id.present, "field 'present'", Button.class);
    // Kept so unbind can detach the click listener from the same view.
    presentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titlebar = null;
    target.textTel = null;
    target.edittextNewTel = null;
    target.present = null;

    presentClickView.setOnClickListener(null);
    presentClickView = null;

    this.target = null;
  }
}
