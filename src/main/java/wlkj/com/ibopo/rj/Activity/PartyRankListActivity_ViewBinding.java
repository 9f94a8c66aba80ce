/*
 * Assigns the ranking screen's fifteen view fields from an inflated layout and routes clicks on
 * the floating action button to the target's onClick. The constructor must complete before the
 * activity uses any of these fields. unbind nulls them, detaches the click listener and clears the
 * target, and a second call throws.
 */
package wlkj.com.ibopo.rj.Activity;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cjj.MaterialRefreshLayout;
import com.facebook.drawee.view.SimpleDraweeView;

import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Widget.MyListView;
import wlkj.com.ibopo.rj.Widget.TitleBar;

public class PartyRankListActivity_ViewBinding<T extends PartyRankListActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the floating action button so unbind can detach the click listener set on it.
   */
  private View view2131296517;

  /**
   * target is final because the anonymous click listener below captures it.
   */
  public PartyRankListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titleBar'", TitleBar.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.nulldata = Utils.findRequiredViewAsType(source, R.id.nulldata, "field 'nulldata'", LinearLayout.class);
    // findRequiredView followed by castView is used here because the raw view is also needed for
    // the listener; both throw if the ID is missing or the type differs.
    view = Utils.findRequiredView(source, R.id.floatingActionButton, "field 'floatingActionButton' and method 'onClick'");
    target.floatingActionButton = Utils.castView(view, R.id.floatingActionButton, "field 'floatingActionButton'", FloatingActionButton.class);
    view2131296517 = view;
    // DebouncingOnClickListener ignores repeated clicks delivered before it re-enables itself, so
    // a burst of taps yields one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.itemRank = Utils.findRequiredViewAsType(source, R.id.item_rank, "field 'itemRank'", TextView.class);
    target.itemIcon = Utils.findRequiredViewAsType(source, R.id.item_icon, "field 'itemIcon'", SimpleDraweeView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.itemScore = Utils.findRequiredViewAsType(source, R.id.item_score, "field 'itemScore'", TextView.class);
    target.collapseToolbar = Utils.findRequiredViewAsType(source, R.id.collapse_toolbar, "field 'collapseToolbar'", CollapsingToolbarLayout.class);
    target.cardlistItem = Utils.findRequiredViewAsType(source, R.id.cardlist_item, "field 'cardlistItem'", AppBarLayout.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", RelativeLayout.class);
    target.mlv = Utils.findRequiredViewAsType(source, R.id.mlv, "field 'mlv'", MyListView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", MaterialRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.text = null;
    target.nulldata = null;
    target.floatingActionButton = null;
    target.itemRank = null;
    target.itemIcon = null;
    target.itemName = null;
    target.itemScore = null;
    target.collapseToolbar = null;
    target.cardlistItem = null;
    target.coordinatorLayout = null;
    target.drawerLayout = null;
    target.mlv = null;
    target.scrollView = null;
    target.refresh = null;

    // Removing the listener drops the view's reference to the captured target before the target
    // itself is cleared.
    view2131296517.setOnClickListener(null);
    view2131296517 = null;

    this.target = null;
  }
}
