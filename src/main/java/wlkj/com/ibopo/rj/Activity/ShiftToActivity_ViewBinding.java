/*
 * Fills ShiftToActivity's view fields from the inflated layout and routes clicks on the agree and
 * refuse buttons to ShiftToActivity.onClick through debouncing listeners. unbind clears the
 * fields, detaches both listeners and may run only once.
 */
package wlkj.com.ibopo.rj.Activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Widget.TitleBar;

public class ShiftToActivity_ViewBinding<T extends ShiftToActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the agree button so unbind can detach its listener.
   */
  private View view2131296367;

  /**
   * Holds the refuse button for the same reason.
   */
  private View view2131296369;

  public ShiftToActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    // findRequiredView throws when the id is missing, so a layout without the button fails here
    // rather than on first click; the same view serves as both the field and the click source.
    view = Utils.findRequiredView(source, R.id.button_agree, "field 'buttonAgree' and method 'onClick'");
    target.buttonAgree = Utils.castView(view, R.id.button_agree, "field 'buttonAgree'", Button.class);
    view2131296367 = view;
    // The debouncing listener drops rapid repeat clicks; together with isAddLoading, this keeps
    // one tap from sending two decisions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_refuse, "field 'buttonRefuse' and method 'onClick'");
    target.buttonRefuse = Utils.castView(view, R.id.button_refuse, "field 'buttonRefuse'", Button.class);
    view2131296369 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textState = Utils.findRequiredViewAsType(source, R.id.text_state, "field 'textState'", TextView.class);
    target.layoutButton = Utils.findRequiredViewAsType(source, R.id.layout_button, "field 'layoutButton'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second call because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titlebar = null;
    target.time = null;
    target.name = null;
    target.buttonAgree = null;
    target.buttonRefuse = null;
    target.textState = null;
    target.layoutButton = null;
    target.recyclerView = null;

    // Listeners are removed after the fields are nulled; the kept view references are what make
    // this possible.
    view2131296367.setOnClickListener(null);
    view2131296367 = null;
    view2131296369.setOnClickListener(null);
    view2131296369 = null;

    this.target = null;
  }
}
