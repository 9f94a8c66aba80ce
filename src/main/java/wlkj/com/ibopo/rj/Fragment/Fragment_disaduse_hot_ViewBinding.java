/*
 * Assigns the four view fields of Fragment_disaduse_hot from the views with ids text, nulldata,
 * mlv and refresh in the inflated layout, and sets them back to null on unbind.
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

public class Fragment_disaduse_hot_ViewBinding<T extends Fragment_disaduse_hot> implements Unbinder {
  protected T target;

  public Fragment_disaduse_hot_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or has another type,
    // so the layout must hold all four views.
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.nulldata = Utils.findRequiredViewAsType(source, R.id.nulldata, "field 'nulldata'", LinearLayout.class);
    target.mlv = Utils.findRequiredViewAsType(source, R.id.mlv, "field 'mlv'", ListView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", MaterialRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind works only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.text = null;
    target.nulldata = null;
    target.mlv = null;
    target.refresh = null;

    this.target = null;
  }
}
