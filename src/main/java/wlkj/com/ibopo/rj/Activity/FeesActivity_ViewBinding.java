/*
 * Connects FeesActivity's fields to views in its layout and sends clicks on the month row and the
 * visibility text to the activity's onClick. The constructor looks up eleven required views and
 * keeps the two clickable ones in private fields with debouncing listeners. unbind nulls the
 * fields, detaches both listeners and drops the target, after which a second call throws.
 */
package wlkj.com.ibopo.rj.Activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Widget.TitleBar;

public class FeesActivity_ViewBinding<T extends FeesActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can clear the listener on the month row.
   */
  private View view2131296638;

  private View view2131297045;

  public FeesActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.itemParty = Utils.findRequiredViewAsType(source, R.id.item_party, "field 'itemParty'", TextView.class);
    target.itemMonth = Utils.findRequiredViewAsType(source, R.id.item_month, "field 'itemMonth'", TextView.class);
    target.itemFees = Utils.findRequiredViewAsType(source, R.id.item_fees, "field 'itemFees'", TextView.class);
    target.itemPracticalFees = Utils.findRequiredViewAsType(source, R.id.item_practical_fees, "field 'itemPracticalFees'", TextView.class);
    target.itemTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'itemTime'", TextView.class);
    target.layoutFees = Utils.findRequiredViewAsType(source, R.id.layout_fees, "field 'layoutFees'", RelativeLayout.class);
    // text_month gets no listener here; clicks reach onClick from layout_party_month and
    // visibility_type, whose ids fall to its default branch.
    target.textMonth = Utils.findRequiredViewAsType(source, R.id.text_month, "field 'textMonth'", TextView.class);
    // A missing id or a wrong view type makes Utils throw, naming the field and method given in
    // this message.
    view = Utils.findRequiredView(source, R.id.layout_party_month, "field 'layoutPartyMonth' and method 'onClick'");
    target.layoutPartyMonth = Utils.castView(view, R.id.layout_party_month, "field 'layoutPartyMonth'", LinearLayout.class);
    view2131296638 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.visibility_type, "field 'visibilityType' and method 'onClick'");
    target.visibilityType = Utils.castView(view, R.id.visibility_type, "field 'visibilityType'", TextView.class);
    view2131297045 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared; the throw stops the listener views
    // below from being dereferenced after they were set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titlebar = null;
    target.itemName = null;
    target.itemParty = null;
    target.itemMonth = null;
    target.itemFees = null;
    target.itemPracticalFees = null;
    target.itemTime = null;
    target.layoutFees = null;
    target.textMonth = null;
    target.layoutPartyMonth = null;
    target.visibilityType = null;

    // Detaching the listeners removes their captured reference to the activity from the views.
    view2131296638.setOnClickListener(null);
    view2131296638 = null;
    view2131297045.setOnClickListener(null);
    view2131297045 = null;

    this.target = null;
  }
}
