/*
 * Connects AppraiseResultActivity's view fields to the views of its layout, and later clears them.
 * The constructor looks up each id in the source view and casts it to the field's type;
 * Utils.findRequiredViewAsType throws when a view is missing or has another type, so the layout
 * ids and field types must stay in step. unbind nulls the same six fields and then the target, so
 * a second call throws IllegalStateException.
 */
package wlkj.com.ibopo.rj.Activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Widget.MyListView;
import wlkj.com.ibopo.rj.Widget.TitleBar;

public class AppraiseResultActivity_ViewBinding<T extends AppraiseResultActivity> implements Unbinder {
  protected T target;

  public AppraiseResultActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The activity's fields are package-private so this class, in the same package, can assign
    // them directly.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.textPartyNumber = Utils.findRequiredViewAsType(source, R.id.text_party_number, "field 'textPartyNumber'", TextView.class);
    target.textPartyPartNumber = Utils.findRequiredViewAsType(source, R.id.text_party_part_number, "field 'textPartyPartNumber'", TextView.class);
    target.mlv = Utils.findRequiredViewAsType(source, R.id.mlv, "field 'mlv'", MyListView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.nulldata = Utils.findRequiredViewAsType(source, R.id.nulldata, "field 'nulldata'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, which makes a repeated unbind fail loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titlebar = null;
    target.textPartyNumber = null;
    target.textPartyPartNumber = null;
    target.mlv = null;
    target.text = null;
    target.nulldata = null;

    this.target = null;
  }
}
