/*
 * Connects the fields of MyPartyLifeAdapter.ViewHolder to the views inside an inflated row, and
 * disconnects them on unbind. ButterKnife.bind in the ViewHolder constructor creates it and passes
 * the row view as the source.
 */
package wlkj.com.ibopo.rj.Adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.photoView.NineGridTestLayout;

public class MyPartyLifeAdapter$ViewHolder_ViewBinding<T extends MyPartyLifeAdapter.ViewHolder> implements Unbinder {
  /**
   * Holds the bound holder until unbind. It being null means the bindings were already cleared.
   */
  protected T target;

  /**
   * Each lookup throws if the id is missing from the row or the view has a different type. The
   * quoted field name appears in that error message.
   */
  public MyPartyLifeAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.itemIcon = Utils.findRequiredViewAsType(source, R.id.item_icon, "field 'itemIcon'", SimpleDraweeView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.itemTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'itemTime'", TextView.class);
    target.layoutName = Utils.findRequiredViewAsType(source, R.id.layout_name, "field 'layoutName'", LinearLayout.class);
    target.itemContent = Utils.findRequiredViewAsType(source, R.id.item_content, "field 'itemContent'", TextView.class);
    target.itemType = Utils.findRequiredViewAsType(source, R.id.item_type, "field 'itemType'", TextView.class);
    target.partyinfo = Utils.findRequiredViewAsType(source, R.id.partyinfo, "field 'partyinfo'", LinearLayout.class);
    target.itemText = Utils.findRequiredViewAsType(source, R.id.item_text, "field 'itemText'", TextView.class);
    target.layoutNineGrid = Utils.findRequiredViewAsType(source, R.id.layout_nine_grid, "field 'layoutNineGrid'", NineGridTestLayout.class);
    target.itemComment = Utils.findRequiredViewAsType(source, R.id.item_comment, "field 'itemComment'", TextView.class);
    target.itemPraise = Utils.findRequiredViewAsType(source, R.id.item_praise, "field 'itemPraise'", TextView.class);
    target.itemDate = Utils.findRequiredViewAsType(source, R.id.item_date, "field 'itemDate'", TextView.class);
  }

  /**
   * A second call throws IllegalStateException. Otherwise every bound field is set to null so the
   * holder no longer refers to the row's views.
   */
  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemIcon = null;
    target.itemName = null;
    target.itemTime = null;
    target.layoutName = null;
    target.itemContent = null;
    target.itemType = null;
    target.partyinfo = null;
    target.itemText = null;
    target.layoutNineGrid = null;
    target.itemComment = null;
    target.itemPraise = null;
    target.itemDate = null;

    this.target = null;
  }
}
