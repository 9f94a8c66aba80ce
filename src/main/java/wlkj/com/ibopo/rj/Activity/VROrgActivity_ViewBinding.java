/*
 * Binds VROrgActivity's title bar and list view by id from the given source view, and clears both
 * fields on unbind.
 */
package wlkj.com.ibopo.rj.Activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Widget.TitleBar;

public class VROrgActivity_ViewBinding<T extends VROrgActivity> implements Unbinder {
  protected T target;

  public VROrgActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A missing or mistyped view makes this lookup throw instead of assigning null.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here makes a repeated unbind call fail at the check above.
    this.target = null;

    target.titlebar = null;
    target.listview = null;
  }
}
