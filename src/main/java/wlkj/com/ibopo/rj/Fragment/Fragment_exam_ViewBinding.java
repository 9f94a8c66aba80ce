/*
 * ButterKnife binder for Fragment_exam. It finds the listview view as an ExpandableLayoutListView
 * and stores it in the fragment, failing when the view is missing or of another type. unbind nulls
 * the field and the target, and a second call throws IllegalStateException.
 */
package wlkj.com.ibopo.rj.Fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Widget.expandable.ExpandableLayoutListView;

public class Fragment_exam_ViewBinding<T extends Fragment_exam> implements Unbinder {
  protected T target;

  public Fragment_exam_ViewBinding(T target, View source) {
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
