/*
 * Finds the four views of a Fragment_topic_over by resource id in the given root view and assigns
 * them to its fields. unbind nulls the fields again.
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

public class Fragment_topic_over_ViewBinding<T extends Fragment_topic_over> implements Unbinder {
  protected T target;

  public Fragment_topic_over_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from source or the view has a different class, so
    // the layout must supply every one.
    target.mlv = Utils.findRequiredViewAsType(source, R.id.mlv, "field 'mlv'", ListView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.nulldata = Utils.findRequiredViewAsType(source, R.id.nulldata, "field 'nulldata'", LinearLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", MaterialRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a repeated unbind, since the reference is nulled after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mlv = null;
    target.text = null;
    target.nulldata = null;
    target.refresh = null;

    // Dropping the reference is what makes a later unbind fail the check above.
    this.target = null;
  }
}
