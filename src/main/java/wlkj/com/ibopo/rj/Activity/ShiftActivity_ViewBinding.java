/*
 * Connects ShiftActivity's view fields to the views of the inflated layout and routes clicks on
 * the domain label to ShiftActivity.onClick through a debouncing listener. unbind reverses each
 * step and may run only once.
 */
package wlkj.com.ibopo.rj.Activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Widget.TitleBar;

public class ShiftActivity_ViewBinding<T extends ShiftActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the domain label so unbind can detach its click listener after the fields are cleared.
   */
  private View view2131296657;

  public ShiftActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    // findRequiredView throws when the id is missing from the layout, so a layout without the
    // label fails at bind time rather than on first click.
    view = Utils.findRequiredView(source, R.id.layout_select_domain, "field 'layoutSelectDomain' and method 'onClick'");
    target.layoutSelectDomain = Utils.castView(view, R.id.layout_select_domain, "field 'layoutSelectDomain'", TextView.class);
    view2131296657 = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap opens
    // DomainActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.editSearch, "field 'editSearch'", EditText.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.nulldata = Utils.findRequiredViewAsType(source, R.id.nulldata, "field 'nulldata'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titlebar = null;
    target.layoutSelectDomain = null;
    target.editSearch = null;
    target.text = null;
    target.nulldata = null;
    target.recyclerView = null;

    view2131296657.setOnClickListener(null);
    view2131296657 = null;

    this.target = null;
  }
}
