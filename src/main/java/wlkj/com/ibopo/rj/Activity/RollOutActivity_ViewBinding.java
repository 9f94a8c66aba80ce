/*
 * Binds RollOutActivity's eight view fields from the inflated layout and routes taps on the agree
 * and refuse buttons to its onClick. unbind clears those fields and detaches both listeners, and
 * may be called only once.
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

public class RollOutActivity_ViewBinding<T extends RollOutActivity> implements Unbinder {
  protected T target;

  /**
   * Held so unbind can remove the listeners, which capture target and would otherwise keep the
   * activity reachable through the views.
   */
  private View agreeListenerView;
  private View refuseListenerView;

  public RollOutActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    // Fetched as a plain view first, so one reference serves as the typed field and as the
    // listener holder; a missing id or a non-Button view throws here.
    view = Utils.findRequiredView(source, R.id.button_agree, "field 'buttonAgree' and method 'onClick'");
    target.buttonAgree = Utils.castView(view, R.id.button_agree, "field 'buttonAgree'", Button.class);
    agreeListenerView = view;
    // Debouncing drops rapid repeat taps, and RollOutActivity.onClick adds its own isAddLoading
    // guard against a second request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_refuse, "field 'buttonRefuse' and method 'onClick'");
    target.buttonRefuse = Utils.castView(view, R.id.button_refuse, "field 'buttonRefuse'", Button.class);
    refuseListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.textState = Utils.findRequiredViewAsType(source, R.id.text_state, "field 'textState'", TextView.class);
    target.layoutButton = Utils.findRequiredViewAsType(source, R.id.layout_button, "field 'layoutButton'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Fails on a second unbind, since target is set to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.titlebar = null;
    target.time = null;
    target.name = null;
    target.buttonAgree = null;
    target.buttonRefuse = null;
    target.textState = null;
    target.layoutButton = null;
    target.recyclerView = null;

    // Detaching the listeners releases the target they captured.
    agreeListenerView.setOnClickListener(null);
    agreeListenerView = null;
    refuseListenerView.setOnClickListener(null);
    refuseListenerView = null;

    this.target = null;
  }
}
