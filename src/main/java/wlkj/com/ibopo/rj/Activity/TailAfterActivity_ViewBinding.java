/*
 * Binds the seven views of the TailAfterActivity layout into its fields by resource id, checking
 * each view's type, and releases them again in unbind. The constructor must run against the
 * inflated layout. unbind nulls each field and the stored target, so a second call throws
 * IllegalStateException.
 */
package wlkj.com.ibopo.rj.Activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Widget.TitleBar;

public class TailAfterActivity_ViewBinding<T extends TailAfterActivity> implements Unbinder {
  protected T target;

  public TailAfterActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.textState = Utils.findRequiredViewAsType(source, R.id.text_state, "field 'textState'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.nulldata = Utils.findRequiredViewAsType(source, R.id.nulldata, "field 'nulldata'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titlebar = null;
    target.time = null;
    target.name = null;
    target.textState = null;
    target.recyclerView = null;
    target.text = null;
    target.nulldata = null;

    // Dropping the target releases the activity and makes any later unbind fail the null check
    // above.
    this.target = null;
  }
}
