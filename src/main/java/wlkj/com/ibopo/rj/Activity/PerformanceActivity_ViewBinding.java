/*
 * Connects PerformanceActivity's bound fields to views in the inflated layout and forwards clicks
 * on the party-rank panel to the activity's onClick. unbind clears those fields and the listener,
 * and a second call throws.
 */
package wlkj.com.ibopo.rj.Activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cjj.MaterialRefreshLayout;

import wlkj.com.ibopo.rj.R;

public class PerformanceActivity_ViewBinding<T extends PerformanceActivity> implements Unbinder {
  protected T target;

  private View layoutPartyRankView;

  public PerformanceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id or the view has another type.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", MaterialRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_party_rank, "field 'layoutPartyRank' and method 'onClick'");
    target.layoutPartyRank = Utils.castView(view, R.id.layout_party_rank, "field 'layoutPartyRank'", LinearLayout.class);
    layoutPartyRankView = view;
    // The debouncing listener drops rapid repeat taps before calling the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refresh = null;
    target.layoutPartyRank = null;

    // Removing the listener stops it from reaching the activity after unbinding.
    layoutPartyRankView.setOnClickListener(null);
    layoutPartyRankView = null;

    this.target = null;
  }
}
