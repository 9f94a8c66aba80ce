/*
 * Looks up eleven views of an activity's layout by id and stores each in a field of the activity,
 * then clears those fields on unbind. The constructor must run first so that a target is held;
 * unbind can then run once, after which the binding holds no target.
 */
package wlkj.com.ibopo.rj.Activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cjj.MaterialRefreshLayout;
import com.facebook.drawee.view.SimpleDraweeView;

import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Widget.MyListView;
import wlkj.com.ibopo.rj.photoView.NineGridTestLayout;

public class PartyLifeCommitteeDetailActivity_ViewBinding<T extends PartyLifeCommitteeDetailActivity> implements Unbinder {
  /**
   * Holds the bound activity until unbind sets it to null; that null is the sign that the bindings
   * are gone.
   */
  protected T target;

  public PartyLifeCommitteeDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup searches source for the id and checks the view's class, throwing if the view is
    // absent or of another type; the quoted text names the field in that error.
    target.itemIcon = Utils.findRequiredViewAsType(source, R.id.item_icon, "field 'itemIcon'", SimpleDraweeView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.itemType = Utils.findRequiredViewAsType(source, R.id.item_type, "field 'itemType'", TextView.class);
    target.itemOrg = Utils.findRequiredViewAsType(source, R.id.item_org, "field 'itemOrg'", TextView.class);
    target.layoutNineGrid = Utils.findRequiredViewAsType(source, R.id.layout_nine_grid, "field 'layoutNineGrid'", NineGridTestLayout.class);
    target.itemTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'itemTime'", TextView.class);
    target.mlv = Utils.findRequiredViewAsType(source, R.id.mlv, "field 'mlv'", MyListView.class);
    target.textLike = Utils.findRequiredViewAsType(source, R.id.text_like, "field 'textLike'", TextView.class);
    target.layoutLikeAll = Utils.findRequiredViewAsType(source, R.id.layout_like_all, "field 'layoutLikeAll'", LinearLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", MaterialRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field leaves the activity with no references to these views.
    target.itemIcon = null;
    target.itemName = null;
    target.webview = null;
    target.itemType = null;
    target.itemOrg = null;
    target.layoutNineGrid = null;
    target.itemTime = null;
    target.mlv = null;
    target.textLike = null;
    target.layoutLikeAll = null;
    target.refresh = null;

    this.target = null;
  }
}
