/*
 * Binds the sixteen annotated view fields of a SetCollectionActivity from the source view. The
 * month row and the payment view both send clicks to the target's single onClick method, which
 * tells them apart by view id. unbind() clears every field, removes both listeners and drops the
 * target, and throws if called again.
 */
package wlkj.com.ibopo.rj.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Widget.TitleBar;

public class SetCollectionActivity_ViewBinding<T extends SetCollectionActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the month row and the payment view after the target fields are cleared, so unbind() can
   * still remove their listeners.
   */
  private View view2131296626;

  private View view2131296758;

  public SetCollectionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.itemMonth = Utils.findRequiredViewAsType(source, R.id.item_month, "field 'itemMonth'", TextView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.itemAge = Utils.findRequiredViewAsType(source, R.id.item_age, "field 'itemAge'", TextView.class);
    target.itemSite = Utils.findRequiredViewAsType(source, R.id.item_site, "field 'itemSite'", TextView.class);
    target.month = Utils.findRequiredViewAsType(source, R.id.month, "field 'month'", TextView.class);
    // Looks up the view with a plain required lookup first, because the same view is both cast
    // into the field and given the click listener.
    view = Utils.findRequiredView(source, R.id.layout_month, "field 'layoutMonth' and method 'onClick'");
    target.layoutMonth = Utils.castView(view, R.id.layout_month, "field 'layoutMonth'", LinearLayout.class);
    view2131296626 = view;
    // The debouncing listener drops a repeated click that arrives before the first dispatch
    // finishes, which helps keep the dialog from opening twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cost = Utils.findRequiredViewAsType(source, R.id.cost, "field 'cost'", EditText.class);
    target.radio = Utils.findRequiredViewAsType(source, R.id.radio, "field 'radio'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.payment, "field 'payment' and method 'onClick'");
    target.payment = Utils.castView(view, R.id.payment, "field 'payment'", TextView.class);
    view2131296758 = view;
    // Goes to the same onClick as the month row. The activity's switch on the view id chooses
    // submission.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.itemType = Utils.findRequiredViewAsType(source, R.id.item_type, "field 'itemType'", TextView.class);
    target.radio1 = Utils.findRequiredViewAsType(source, R.id.radio_1, "field 'radio1'", RadioButton.class);
    target.radio2 = Utils.findRequiredViewAsType(source, R.id.radio_2, "field 'radio2'", RadioButton.class);
    target.radio3 = Utils.findRequiredViewAsType(source, R.id.radio_3, "field 'radio3'", RadioButton.class);
    target.radio4 = Utils.findRequiredViewAsType(source, R.id.radio_4, "field 'radio4'", RadioButton.class);
    // Any missing or mistyped id above throws during binding, before the activity's onCreate
    // continues.
    target.radio5 = Utils.findRequiredViewAsType(source, R.id.radio_5, "field 'radio5'", RadioButton.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titlebar = null;
    target.itemMonth = null;
    target.itemName = null;
    target.itemAge = null;
    target.itemSite = null;
    target.month = null;
    target.layoutMonth = null;
    target.cost = null;
    target.radio = null;
    target.payment = null;
    target.itemType = null;
    target.radio1 = null;
    target.radio2 = null;
    target.radio3 = null;
    target.radio4 = null;
    target.radio5 = null;

    // Removes the listeners so the stored views no longer point back to the target.
    view2131296626.setOnClickListener(null);
    view2131296626 = null;
    view2131296758.setOnClickListener(null);
    view2131296758 = null;

    this.target = null;
  }
}
