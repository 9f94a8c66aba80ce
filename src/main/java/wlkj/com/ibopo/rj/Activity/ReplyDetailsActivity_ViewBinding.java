/*
 * Assigns ReplyDetailsActivity's refresh field from the inflated layout and clears it again on
 * unbind. The lookup throws if the refresh id is missing or is not a MaterialRefreshLayout.
 */
package wlkj.com.ibopo.rj.Activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cjj.MaterialRefreshLayout;

import wlkj.com.ibopo.rj.R;

public class ReplyDetailsActivity_ViewBinding<T extends ReplyDetailsActivity> implements Unbinder {
  protected T target;

  public ReplyDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", MaterialRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice, since target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.refresh = null;

    this.target = null;
  }
}
