/*
 * Assigns the four view fields of Fragment_disaduse_issue from the views with ids mlv, text,
 * nulldata and refresh in the inflated layout, and sets them back to null on unbind.
 */
package wlkj.com.ibopo.rj.Fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cjj.MaterialRefreshLayout;

import wlkj.com.ibopo.rj.R;

public class Fragment_disaduse_issue_ViewBinding<T extends Fragment_disaduse_issue> implements Unbinder {
  protected T target;

  public Fragment_disaduse_issue_ViewBinding(T target, View source) {
    this.target = target;

    // Throws, naming the field, when a view is absent or of another type, so every id must exist
    // in the layout.
    target.mlv = Utils.findRequiredViewAsType(source, R.id.mlv, "field 'mlv'", ListView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.nulldata = Utils.findRequiredViewAsType(source, R.id.nulldata, "field 'nulldata'", LinearLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", MaterialRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mlv = null;
    target.text = null;
    target.nulldata = null;
    target.refresh = null;

    this.target = null;
  }
}
