/*
 * Binds and releases the five views of a RollAdapter.ViewHolder in the ButterKnife style. It
 * assigns the holder's fields from views found by id inside the row and clears them again on
 * unbind.
 */
package wlkj.com.ibopo.rj.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import wlkj.com.ibopo.rj.R;

public class RollAdapter$ViewHolder_ViewBinding<T extends RollAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public RollAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the quoted field if the id is missing or
    // the view has another type.
    target.itemIcon = Utils.findRequiredViewAsType(source, R.id.item_icon, "field 'itemIcon'", SimpleDraweeView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.itemStatus = Utils.findRequiredViewAsType(source, R.id.item_status, "field 'itemStatus'", TextView.class);
    target.itemOrgName = Utils.findRequiredViewAsType(source, R.id.item_org_name, "field 'itemOrgName'", TextView.class);
    target.itemTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'itemTime'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemIcon = null;
    target.itemName = null;
    target.itemStatus = null;
    target.itemOrgName = null;
    target.itemTime = null;

    this.target = null;
  }
}
