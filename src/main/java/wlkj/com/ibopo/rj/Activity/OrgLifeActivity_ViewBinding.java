/*
 * Binds the refresh layout of OrgLifeActivity to its field in the constructor; unbind clears it
 * and throws if called a second time.
 */
package wlkj.com.ibopo.rj.Activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cjj.MaterialRefreshLayout;

import wlkj.com.ibopo.rj.R;

public class OrgLifeActivity_ViewBinding<T extends OrgLifeActivity> implements Unbinder {
  protected T target;

  public OrgLifeActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if R.id.refresh is missing or is not a MaterialRefreshLayout.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", MaterialRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refresh = null;

    this.target = null;
  }
}
