/*
 * Connects OrgRankListActivity's view fields to the inflated layout for ButterKnife. The
 * constructor, run from ButterKnife.bind, looks up each view by id, checks its type, assigns it
 * into the activity's package-visible fields and wires the floating button to the activity's
 * onClick. unbind reverses this by clearing every field and the button listener. It may be called
 * once; a second call throws because target is already null.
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

public class OrgRankListActivity_ViewBinding<T extends OrgRankListActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can detach the click listener after the activity's own field has been
     * cleared.
     */
    private View floatingActionButtonView;

    public OrgRankListActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException naming the field when the id is
        // missing from the layout or the view has another type, so the layout and these ids must
        // stay in step.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titleBar'", TitleBar.class);
        target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
        target.nulldata = Utils.findRequiredViewAsType(source, R.id.nulldata, "field 'nulldata'", LinearLayout.class);
        View view = Utils.findRequiredView(source, R.id.floatingActionButton, "field 'floatingActionButton' and method 'onClick'");
        target.floatingActionButton = Utils.castView(view, R.id.floatingActionButton, "field 'floatingActionButton'", FloatingActionButton.class);
        floatingActionButtonView = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself on a later
        // main-thread pass, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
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
        // target doubles as the bound flag: it is nulled at the end of this method, so a repeat
        // call fails here.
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

        // Removing the listener drops the anonymous class's reference to the activity.
        floatingActionButtonView.setOnClickListener(null);
        floatingActionButtonView = null;

        this.target = null;
    }
}
