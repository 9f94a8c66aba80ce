/*
 * Looks up the four views of AcceptSupervisionActivity by id, stores them in its fields, and
 * clears them on unbind. Every lookup is required, so a layout missing any of these ids fails
 * while the binding is built.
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

public class AcceptSupervisionActivity_ViewBinding<T extends AcceptSupervisionActivity> implements Unbinder {
  protected T target;

  public AcceptSupervisionActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mlv = Utils.findRequiredViewAsType(source, R.id.mlv, "field 'mlv'", ListView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.nulldata = Utils.findRequiredViewAsType(source, R.id.nulldata, "field 'nulldata'", LinearLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", MaterialRefreshLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws. The target reference is dropped first, so the binding no longer
    // holds the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mlv = null;
    target.text = null;
    target.nulldata = null;
    target.refresh = null;
  }
}
