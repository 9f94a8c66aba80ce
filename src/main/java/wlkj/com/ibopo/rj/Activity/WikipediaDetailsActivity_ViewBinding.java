/*
 * Connects WikipediaDetailsActivity's titleBar and xRecyclerView fields to layout views by ID, and
 * sets them to null on unbind. A lookup fails, naming the quoted field, if a view is missing or of
 * the wrong type. unbind throws if called twice, because the first call clears target.
 */
package wlkj.com.ibopo.rj.Activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Widget.TitleBar;

public class WikipediaDetailsActivity_ViewBinding<T extends WikipediaDetailsActivity> implements Unbinder {
  protected T target;

  public WikipediaDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'xRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.xRecyclerView = null;
  }
}
