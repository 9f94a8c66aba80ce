/*
 * Connects ManageBranchActivity's fields to the views in its layout and routes clicks on four of
 * them to the activity's onClick. The constructor looks up each required view by id and stores it
 * in the matching activity field. unbind clears those fields, removes the four click listeners and
 * drops the target. Calling it a second time throws IllegalStateException.
 */
package wlkj.com.ibopo.rj.Activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cjj.MaterialRefreshLayout;
import com.github.mikephil.charting.charts.RadarChart;

import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Widget.RatingBar;
import wlkj.com.ibopo.rj.Widget.TitleBar;

/**
 * The type parameter lets the same binding serve subclasses of the activity.
 */
public class ManageBranchActivity_ViewBinding<T extends ManageBranchActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind; a null value means the bindings have already been
   * cleared.
   */
  protected T target;

  /**
   * Each of these four fields keeps one click-wired view, so that unbind can later remove its
   * listener.
   */
  private View view2131296348;

  private View view2131296602;

  private View view2131296843;

  private View view2131296635;

  public ManageBranchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the
    // description string names the field in that error.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    // The view is first fetched as a plain View so it can both be cast into the field and receive
    // a click listener.
    view = Utils.findRequiredView(source, R.id.branch, "field 'branch' and method 'onClick'");
    target.branch = Utils.castView(view, R.id.branch, "field 'branch'", TextView.class);
    view2131296348 = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has finished
    // being handled, so a quick double tap produces a single forwarded click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Forwards to the activity, which chooses what to open by view id.
        target.onClick(v);
      }
    });
    target.cost = Utils.findRequiredViewAsType(source, R.id.cost, "field 'cost'", TextView.class);
    target.deliberate = Utils.findRequiredViewAsType(source, R.id.deliberate, "field 'deliberate'", TextView.class);
    target.vote = Utils.findRequiredViewAsType(source, R.id.vote, "field 'vote'", TextView.class);
    target.costCollection = Utils.findRequiredViewAsType(source, R.id.cost_collection, "field 'costCollection'", TextView.class);
    target.connection = Utils.findRequiredViewAsType(source, R.id.connection, "field 'connection'", TextView.class);
    target.addMember = Utils.findRequiredViewAsType(source, R.id.add_member, "field 'addMember'", TextView.class);
    target.send = Utils.findRequiredViewAsType(source, R.id.send, "field 'send'", TextView.class);
    view = Utils.findRequiredView(source, R.id.join, "field 'join' and method 'onClick'");
    target.join = Utils.castView(view, R.id.join, "field 'join'", TextView.class);
    view2131296602 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.release = Utils.findRequiredViewAsType(source, R.id.release, "field 'release'", TextView.class);
    target.orgSecretary = Utils.findRequiredViewAsType(source, R.id.orgSecretary, "field 'orgSecretary'", TextView.class);
    view = Utils.findRequiredView(source, R.id.secretary, "field 'secretary' and method 'onClick'");
    target.secretary = Utils.castView(view, R.id.secretary, "field 'secretary'", LinearLayout.class);
    view2131296843 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.branchMember = Utils.findRequiredViewAsType(source, R.id.branch_member, "field 'branchMember'", TextView.class);
    target.partyCount = Utils.findRequiredViewAsType(source, R.id.party_count, "field 'partyCount'", TextView.class);
    target.layoutMember = Utils.findRequiredViewAsType(source, R.id.layout_member, "field 'layoutMember'", LinearLayout.class);
    target.ratingBar1 = Utils.findRequiredViewAsType(source, R.id.rating_bar1, "field 'ratingBar1'", RatingBar.class);
    target.chartPersonMonth = Utils.findRequiredViewAsType(source, R.id.chart_person_month, "field 'chartPersonMonth'", RadarChart.class);
    target.layoutManager = Utils.findRequiredViewAsType(source, R.id.layout_manager, "field 'layoutManager'", LinearLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", MaterialRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_org_rank, "field 'layoutOrgRank' and method 'onClick'");
    target.layoutOrgRank = Utils.castView(view, R.id.layout_org_rank, "field 'layoutOrgRank'", LinearLayout.class);
    view2131296635 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.deleteMember = Utils.findRequiredViewAsType(source, R.id.delete_member, "field 'deleteMember'", TextView.class);
    target.layoutPersonMonth = Utils.findRequiredViewAsType(source, R.id.layout_person_month, "field 'layoutPersonMonth'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every bound field is nulled so the activity holds no references to views after unbinding.
    target.titlebar = null;
    target.branch = null;
    target.cost = null;
    target.deliberate = null;
    target.vote = null;
    target.costCollection = null;
    target.connection = null;
    target.addMember = null;
    target.send = null;
    target.join = null;
    target.release = null;
    target.orgSecretary = null;
    target.secretary = null;
    target.branchMember = null;
    target.partyCount = null;
    target.layoutMember = null;
    target.ratingBar1 = null;
    target.chartPersonMonth = null;
    target.layoutManager = null;
    target.refresh = null;
    target.layoutOrgRank = null;
    target.scrollView = null;
    target.deleteMember = null;
    target.layoutPersonMonth = null;

    // Removing the listeners means these views no longer reach the activity through the anonymous
    // listeners, which capture the target.
    view2131296348.setOnClickListener(null);
    view2131296348 = null;
    view2131296602.setOnClickListener(null);
    view2131296602 = null;
    view2131296843.setOnClickListener(null);
    view2131296843 = null;
    view2131296635.setOnClickListener(null);
    view2131296635 = null;

    // From here on, a further unbind call fails the guard above.
    this.target = null;
  }
}
