/*
 * Connects CostCollectionActivity's view fields to views in its layout and routes clicks on the
 * month label to the activity's onClick. The constructor looks up each required view and attaches
 * the click listener; unbind clears the fields and detaches that listener. It is used when
 * ButterKnife.bind is called on the activity, and unbind can run only once.
 */
package wlkj.com.ibopo.rj.Activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cjj.MaterialRefreshLayout;

import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Widget.MyListView;
import wlkj.com.ibopo.rj.Widget.TitleBar;

public class CostCollectionActivity_ViewBinding<T extends CostCollectionActivity> implements Unbinder {
  protected T target;

  /**
   * The month label is kept here so unbind can remove its click listener after the target is
   * cleared.
   */
  private View textMonthView;

  public CostCollectionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.text_month, "field 'textMonth' and method 'onClick'");
    target.textMonth = Utils.castView(view, R.id.text_month, "field 'textMonth'", TextView.class);
    textMonthView = view;
    // DebouncingOnClickListener drops a repeated tap that arrives in quick succession, so a double
    // tap opens the month dialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mlv = Utils.findRequiredViewAsType(source, R.id.mlv, "field 'mlv'", MyListView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", MaterialRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call is rejected, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.textMonth = null;
    target.mlv = null;
    target.refresh = null;

    // Detaching the listener stops the view from holding a reference back to the activity.
    textMonthView.setOnClickListener(null);
    textMonthView = null;
  }
}
