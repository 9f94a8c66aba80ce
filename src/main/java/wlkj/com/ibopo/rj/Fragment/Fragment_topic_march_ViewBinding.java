/*
 * Binds the text, nulldata, mlv and refresh views of a Fragment_topic_march from the given root
 * view by resource id. unbind resets those fields to null.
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

public class Fragment_topic_march_ViewBinding<T extends Fragment_topic_march> implements Unbinder {
  protected T target;

  public Fragment_topic_march_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent or its view is of another class, so the
    // layout must include all four views.
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.nulldata = Utils.findRequiredViewAsType(source, R.id.nulldata, "field 'nulldata'", LinearLayout.class);
    target.mlv = Utils.findRequiredViewAsType(source, R.id.mlv, "field 'mlv'", ListView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", MaterialRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The null check makes a second unbind throw, so the bindings can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.text = null;
    target.nulldata = null;
    target.mlv = null;
    target.refresh = null;

    // Clearing the target here is what the null check above relies on.
    this.target = null;
  }
}
