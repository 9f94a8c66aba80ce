/*
 * Connects VoteResultActivity's five view fields to the views in its layout and clears them again
 * on unbind. The constructor looks up each view by ID in the source view and casts it to the
 * field's type. The lookup fails, naming the quoted field, when a view is missing or has another
 * type. unbind works once only: target is set to null first, so a second call throws.
 */
package wlkj.com.ibopo.rj.Activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Widget.TitleBar;

public class VoteResultActivity_ViewBinding<T extends VoteResultActivity> implements Unbinder {
  protected T target;

  public VoteResultActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.mlv = Utils.findRequiredViewAsType(source, R.id.mlv, "field 'mlv'", ListView.class);
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
    target.itemContent = Utils.findRequiredViewAsType(source, R.id.item_content, "field 'itemContent'", TextView.class);
    target.itemTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'itemTime'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.mlv = null;
    target.itemTitle = null;
    target.itemContent = null;
    target.itemTime = null;
  }
}
