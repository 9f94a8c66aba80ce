/*
 * Assigns a ManifestationActivity's refresh field to the required R.id.refresh view as a
 * MaterialRefreshLayout, and clears it on unbind.
 */
package wlkj.com.ibopo.rj.Activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cjj.MaterialRefreshLayout;

import wlkj.com.ibopo.rj.R;

public class ManifestationActivity_ViewBinding<T extends ManifestationActivity> implements Unbinder {
  protected T target;

  public ManifestationActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", MaterialRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refresh = null;

    this.target = null;
  }
}
