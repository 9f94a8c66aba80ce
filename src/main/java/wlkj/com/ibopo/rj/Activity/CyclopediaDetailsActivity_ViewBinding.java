/*
 * Assigns the view with id listview to the activity's mlv field during binding and clears it again
 * on unbind.
 */
package wlkj.com.ibopo.rj.Activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Widget.expandable.ExpandableLayoutListView;

public class CyclopediaDetailsActivity_ViewBinding<T extends CyclopediaDetailsActivity> implements Unbinder {
  protected T target;

  public CyclopediaDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mlv = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mlv'", ExpandableLayoutListView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // target is nulled below, so a second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mlv = null;

    this.target = null;
  }
}
