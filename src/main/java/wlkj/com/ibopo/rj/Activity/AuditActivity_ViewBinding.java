/*
 * Connects AuditActivity's nine view fields to the views of its layout, and later clears them. The
 * constructor looks up each id in the source view and casts it to the field's type;
 * Utils.findRequiredViewAsType throws when a view is missing or has another type, so layout ids
 * and field types must stay in step. AuditActivity relies on this running before its initview,
 * because the WebView setup reads the webview field. unbind nulls the same nine fields and then
 * the target, so a second call throws IllegalStateException.
 */
package wlkj.com.ibopo.rj.Activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Widget.TitleBar;
import wlkj.com.ibopo.rj.photoView.NineGridTestLayout;

public class AuditActivity_ViewBinding<T extends AuditActivity> implements Unbinder {
  protected T target;

  public AuditActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.itemIcon = Utils.findRequiredViewAsType(source, R.id.item_icon, "field 'itemIcon'", SimpleDraweeView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.itemOrg = Utils.findRequiredViewAsType(source, R.id.item_org, "field 'itemOrg'", TextView.class);
    target.itemType = Utils.findRequiredViewAsType(source, R.id.item_type, "field 'itemType'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.layoutNineGrid = Utils.findRequiredViewAsType(source, R.id.layout_nine_grid, "field 'layoutNineGrid'", NineGridTestLayout.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    // R.id.bygone_study and R.id.bygone_none_study are the same ids that AuditActivity.onClick
    // switches on to submit "1" or "2".
    target.bygoneStudy = Utils.findRequiredViewAsType(source, R.id.bygone_study, "field 'bygoneStudy'", TextView.class);
    target.bygoneNoneStudy = Utils.findRequiredViewAsType(source, R.id.bygone_none_study, "field 'bygoneNoneStudy'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, which makes a repeated call fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemIcon = null;
    target.itemName = null;
    target.itemOrg = null;
    target.itemType = null;
    target.webview = null;
    target.layoutNineGrid = null;
    target.titlebar = null;
    target.bygoneStudy = null;
    target.bygoneNoneStudy = null;

    // Dropping the target reference also marks this binding as cleared for the check above.
    this.target = null;
  }
}
