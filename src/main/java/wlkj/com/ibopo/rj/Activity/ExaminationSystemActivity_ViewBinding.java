/*
 * Binds only the expandable list view of ExaminationSystemActivity; with no click handlers, unbind
 * just nulls that field and rejects a second call. The lookup throws if the layout lacks the id or
 * the view is not an ExpandableLayoutListView.
 */
package wlkj.com.ibopo.rj.Activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Widget.expandable.ExpandableLayoutListView;

public class ExaminationSystemActivity_ViewBinding<T extends ExaminationSystemActivity> implements Unbinder {
  protected T target;

  public ExaminationSystemActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ExpandableLayoutListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listview = null;

    this.target = null;
  }
}
