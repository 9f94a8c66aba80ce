/*
 * Assigns MyCommittee's five annotated view fields from the inflated layout by id. No click
 * handlers are bound, so unbind only nulls the fields and the target. A second unbind throws.
 */
package wlkj.com.ibopo.rj.Activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Widget.TitleBar;

public class MyCommittee_ViewBinding<T extends MyCommittee> implements Unbinder {
  protected T target;

  public MyCommittee_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view has a
    // different type.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.orgName = Utils.findRequiredViewAsType(source, R.id.org_name, "field 'orgName'", TextView.class);
    target.orgSecretary = Utils.findRequiredViewAsType(source, R.id.org_secretary, "field 'orgSecretary'", TextView.class);
    target.orgCount = Utils.findRequiredViewAsType(source, R.id.org_count, "field 'orgCount'", TextView.class);
    target.partyCount = Utils.findRequiredViewAsType(source, R.id.party_count, "field 'partyCount'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Rejects a repeated unbind after the target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titlebar = null;
    target.orgName = null;
    target.orgSecretary = null;
    target.orgCount = null;
    target.partyCount = null;

    this.target = null;
  }
}
