/*
 * Looks up the six row views of a RollOutAdapter.ViewHolder by resource id when constructed and
 * writes them into the holder's fields. unbind nulls those same fields and drops the holder
 * reference, so a binding can be released only once.
 */
package wlkj.com.ibopo.rj.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import wlkj.com.ibopo.rj.R;

public class RollOutAdapter$ViewHolder_ViewBinding<T extends RollOutAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public RollOutAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with this id or the view is not of the
    // given class. The quoted field name only goes into that error message.
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", ImageView.class);
    target.itemIcon = Utils.findRequiredViewAsType(source, R.id.item_icon, "field 'itemIcon'", ImageView.class);
    target.bottomview = Utils.findRequiredViewAsType(source, R.id.bottomview, "field 'bottomview'", ImageView.class);
    target.liftview = Utils.findRequiredViewAsType(source, R.id.liftview, "field 'liftview'", LinearLayout.class);
    target.itemBranch = Utils.findRequiredViewAsType(source, R.id.item_branch, "field 'itemBranch'", TextView.class);
    target.itemType = Utils.findRequiredViewAsType(source, R.id.item_type, "field 'itemType'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call lands here and throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topview = null;
    target.itemIcon = null;
    target.bottomview = null;
    target.liftview = null;
    target.itemBranch = null;
    target.itemType = null;

    this.target = null;
  }
}
