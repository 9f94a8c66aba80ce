/*
 * Fills AddSenatorActivity's gridview and present fields from the given view tree, and sends
 * clicks on present to target.onClick. unbind clears both fields and detaches the listener, and
 * the binding cannot be used after that.
 */
package wlkj.com.ibopo.rj.Activity;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import wlkj.com.ibopo.rj.R;

public class AddSenatorActivity_ViewBinding<T extends AddSenatorActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the present view so unbind can still remove its listener after the target's field has
   * been nulled.
   */
  private View view2131296767;

  public AddSenatorActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", GridView.class);
    view = Utils.findRequiredView(source, R.id.present, "field 'present' and method 'onClick'");
    target.present = Utils.castView(view, R.id.present, "field 'present'", TextView.class);
    view2131296767 = view;
    // The debouncing listener keeps rapid repeat taps from each reaching onClick.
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
    // A second unbind throws because target was nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.gridview = null;
    target.present = null;

    view2131296767.setOnClickListener(null);
    view2131296767 = null;

    this.target = null;
  }
}
