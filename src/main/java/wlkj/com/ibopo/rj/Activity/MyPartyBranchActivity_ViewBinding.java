/*
 * Fills MyPartyBranchActivity's five view fields from the layout by id, and nulls them on unbind.
 * Each view must exist with the expected type, and the quoted field name appears in the error if
 * it does not.
 */
package wlkj.com.ibopo.rj.Activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Widget.TitleBar;

public class MyPartyBranchActivity_ViewBinding<T extends MyPartyBranchActivity> implements Unbinder {
  protected T target;

  public MyPartyBranchActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.orgName = Utils.findRequiredViewAsType(source, R.id.org_name, "field 'orgName'", TextView.class);
    target.orgSecretary = Utils.findRequiredViewAsType(source, R.id.org_secretary, "field 'orgSecretary'", TextView.class);
    target.orgCount = Utils.findRequiredViewAsType(source, R.id.org_count, "field 'orgCount'", TextView.class);
    target.partyCount = Utils.findRequiredViewAsType(source, R.id.party_count, "field 'partyCount'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titlebar = null;
    target.orgName = null;
    target.orgSecretary = null;
    target.orgCount = null;
    target.partyCount = null;

    // Releasing target lets the activity be garbage-collected once it is unbound.
    this.target = null;
  }
}
