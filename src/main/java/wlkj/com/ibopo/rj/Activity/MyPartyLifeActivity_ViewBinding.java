/*
 * Connects MyPartyLifeActivity's view fields to the inflated layout and routes clicks on the
 * floating action button to the activity's onClick. Views are found by id and must exist with the
 * declared type. The button's view is also kept in a field of this class, so unbind can remove its
 * click listener after clearing the activity's fields.
 */
package wlkj.com.ibopo.rj.Activity;

import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Widget.TitleBar;

public class MyPartyLifeActivity_ViewBinding<T extends MyPartyLifeActivity> implements Unbinder {
  protected T target;

  private View floatingActionButtonView;

  public MyPartyLifeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'xRecyclerView'", XRecyclerView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.nulldata = Utils.findRequiredViewAsType(source, R.id.nulldata, "field 'nulldata'", LinearLayout.class);
    View view;
    // The button is found first as a plain View and then cast, because that same View reference is
    // stored for the field and also receives the listener.
    view = Utils.findRequiredView(source, R.id.floatingActionButton, "field 'floatingActionButton' and method 'onClick'");
    target.floatingActionButton = Utils.castView(view, R.id.floatingActionButton, "field 'floatingActionButton'", FloatingActionButton.class);
    floatingActionButtonView = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeated clicks before forwarding one to
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.xRecyclerView = null;
    target.text = null;
    target.nulldata = null;
    target.floatingActionButton = null;
    target.coordinatorLayout = null;

    // Removing the listener stops the button from keeping a path back to this binding and its
    // target activity.
    floatingActionButtonView.setOnClickListener(null);
    floatingActionButtonView = null;

    this.target = null;
  }
}
