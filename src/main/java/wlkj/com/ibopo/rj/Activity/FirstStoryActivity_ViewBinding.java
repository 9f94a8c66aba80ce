/*
 * Butter Knife binding that assigns FirstStoryActivity's titlebar and refresh fields from the
 * source view by id and clears both in unbind. A missing view or a view of the wrong type makes
 * the constructor fail. Since unbind nulls the target, calling it a second time throws
 * IllegalStateException.
 */
package wlkj.com.ibopo.rj.Activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cjj.MaterialRefreshLayout;

import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Widget.TitleBar;

public class FirstStoryActivity_ViewBinding<T extends FirstStoryActivity> implements Unbinder {
  protected T target;

  public FirstStoryActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", MaterialRefreshLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.titlebar = null;
    target.refresh = null;

    this.target = null;
  }
}
