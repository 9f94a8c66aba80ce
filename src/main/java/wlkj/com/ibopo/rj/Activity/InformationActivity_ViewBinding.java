/*
 * Connects an InformationActivity's view fields to views found under a source view, and sends
 * clicks on four layouts to the activity's onClick. The constructor looks up each required view by
 * id, casts it to the field's type and stores it on the target. unbind reverses this: it clears
 * the same fields, removes the four click listeners and drops the target. A binding can be unbound
 * only once, because a second call finds target null and throws.
 */
package wlkj.com.ibopo.rj.Activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Widget.TitleBar;

public class InformationActivity_ViewBinding<T extends InformationActivity> implements Unbinder {
  /**
   * The activity whose fields this binding fills. unbind sets it to null, and that null is how a
   * cleared binding is recognised.
   */
  protected T target;

  /**
   * Held only so unbind can remove this layout's click listener. The other three View fields below
   * serve the same purpose for their layouts.
   */
  private View view2131296628;

  private View view2131296659;

  private View view2131296639;

  private View view2131296608;

  /**
   * Every lookup is required, so a layout without one of these ids makes construction throw
   * instead of leaving a field null.
   */
  public InformationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.textAvator = Utils.findRequiredViewAsType(source, R.id.text_avator, "field 'textAvator'", TextView.class);
    // The single found view is both cast into layoutName and given the listener, so the field and
    // the click source are always the same view.
    view = Utils.findRequiredView(source, R.id.layout_name, "field 'layoutName' and method 'onClick'");
    target.layoutName = Utils.castView(view, R.id.layout_name, "field 'layoutName'", LinearLayout.class);
    view2131296628 = view;
    // The debouncing listener drops clicks that arrive in quick succession, so one burst of taps
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_sex, "field 'layoutSex' and method 'onClick'");
    target.layoutSex = Utils.castView(view, R.id.layout_sex, "field 'layoutSex'", LinearLayout.class);
    view2131296659 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_party_position, "field 'layoutPartyPosition' and method 'onClick'");
    target.layoutPartyPosition = Utils.castView(view, R.id.layout_party_position, "field 'layoutPartyPosition'", LinearLayout.class);
    view2131296639 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textPartyName = Utils.findRequiredViewAsType(source, R.id.text_party_name, "field 'textPartyName'", TextView.class);
    target.textPartySex = Utils.findRequiredViewAsType(source, R.id.text_party_sex, "field 'textPartySex'", TextView.class);
    target.textBirthdayDate = Utils.findRequiredViewAsType(source, R.id.text_birthday_date, "field 'textBirthdayDate'", TextView.class);
    target.textJoinTime = Utils.findRequiredViewAsType(source, R.id.text_join_time, "field 'textJoinTime'", TextView.class);
    target.textPartyPosition = Utils.findRequiredViewAsType(source, R.id.text_party_position, "field 'textPartyPosition'", TextView.class);
    target.textAccount = Utils.findRequiredViewAsType(source, R.id.text_account, "field 'textAccount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_account, "field 'layoutAccount' and method 'onClick'");
    target.layoutAccount = Utils.castView(view, R.id.layout_account, "field 'layoutAccount'", LinearLayout.class);
    view2131296608 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // This stops a second unbind, which would otherwise call setOnClickListener on the view fields
    // after they have been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titlebar = null;
    target.textAvator = null;
    target.layoutName = null;
    target.layoutSex = null;
    target.layoutPartyPosition = null;
    target.textPartyName = null;
    target.textPartySex = null;
    target.textBirthdayDate = null;
    target.textJoinTime = null;
    target.textPartyPosition = null;
    target.textAccount = null;
    target.layoutAccount = null;

    // Listeners are removed before the references are dropped, so the views stop holding anonymous
    // classes that capture the target activity.
    view2131296628.setOnClickListener(null);
    view2131296628 = null;
    view2131296659.setOnClickListener(null);
    view2131296659 = null;
    view2131296639.setOnClickListener(null);
    view2131296639 = null;
    view2131296608.setOnClickListener(null);
    view2131296608 = null;

    this.target = null;
  }
}
