/*
 * Binds the four views of DeleteMemberActivity (a list, a MaterialRefreshLayout, a text view and
 * an empty-data LinearLayout) from a root view into the activity's fields, and clears them again
 * on unbind. Each lookup is required, so a missing id or a view of another type fails the bind
 * instead of leaving a null field.
 */
package wlkj.com.ibopo.rj.Activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cjj.MaterialRefreshLayout;

import wlkj.com.ibopo.rj.R;

public class DeleteMemberActivity_ViewBinding<T extends DeleteMemberActivity> implements Unbinder {
  protected T target;

  public DeleteMemberActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mlv = Utils.findRequiredViewAsType(source, R.id.mlv, "field 'mlv'", ListView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", MaterialRefreshLayout.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.nulldata = Utils.findRequiredViewAsType(source, R.id.nulldata, "field 'nulldata'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind may run only once: it nulls target at the end, so a second call finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mlv = null;
    target.refresh = null;
    target.text = null;
    target.nulldata = null;

    this.target = null;
  }
}
