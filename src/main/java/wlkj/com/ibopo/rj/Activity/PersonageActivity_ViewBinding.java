/*
 * Looks up each view that PersonageActivity needs in the inflated source view and assigns it to
 * the matching field; Utils fails if a required id is missing or has the wrong type. Five views
 * (discussion, develop, fee-pay, party-apply and the my-task row) also get a click listener that
 * forwards to target.onClick. Their references are kept in fields so that unbind can detach those
 * listeners. unbind clears every field on the target and then its own target, so a second call
 * throws.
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

public class PersonageActivity_ViewBinding<T extends PersonageActivity> implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Held only so unbind can remove the listener; the same applies to the other four View fields
   * below.
   */
  private View discussionView;

  private View developView;

  private View feePayView;

  private View partyapplyView;

  private View layoutMyTaskView;

  public PersonageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted description when the id is absent or not a
    // TitleBar, so the layout must contain every id used here.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", TextView.class);
    target.mylife = Utils.findRequiredViewAsType(source, R.id.mylife, "field 'mylife'", TextView.class);
    // Fetched as a plain View first, so the same reference can be cast into the field and also
    // receive the listener.
    view = Utils.findRequiredView(source, R.id.discussion, "field 'discussion' and method 'onClick'");
    target.discussion = Utils.castView(view, R.id.discussion, "field 'discussion'", TextView.class);
    discussionView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so one quick double tap starts the screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.develop, "field 'develop' and method 'onClick'");
    target.develop = Utils.castView(view, R.id.develop, "field 'develop'", TextView.class);
    developView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.manifestation = Utils.findRequiredViewAsType(source, R.id.manifestation, "field 'manifestation'", TextView.class);
    target.mybranch = Utils.findRequiredViewAsType(source, R.id.mybranch, "field 'mybranch'", TextView.class);
    target.committee = Utils.findRequiredViewAsType(source, R.id.committee, "field 'committee'", TextView.class);
    target.district = Utils.findRequiredViewAsType(source, R.id.district, "field 'district'", TextView.class);
    target.set = Utils.findRequiredViewAsType(source, R.id.set, "field 'set'", TextView.class);
    // The myTask field is bound to the my_task id without a listener; taps on the task entry reach
    // onClick through the layout_my_task container instead.
    target.myTask = Utils.findRequiredViewAsType(source, R.id.my_task, "field 'myTask'", TextView.class);
    view = Utils.findRequiredView(source, R.id.feepay, "field 'feePay' and method 'onClick'");
    target.feePay = Utils.castView(view, R.id.feepay, "field 'feePay'", TextView.class);
    feePayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.partyapply, "field 'partyapply' and method 'onClick'");
    target.partyapply = Utils.castView(view, R.id.partyapply, "field 'partyapply'", TextView.class);
    partyapplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtNumberMyTask = Utils.findRequiredViewAsType(source, R.id.txt_number_my_task, "field 'txtNumberMyTask'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_my_task, "field 'layoutMyTask' and method 'onClick'");
    target.layoutMyTask = Utils.castView(view, R.id.layout_my_task, "field 'layoutMyTask'", LinearLayout.class);
    layoutMyTaskView = view;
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
    // Guards against a second unbind after the fields have been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titlebar = null;
    target.info = null;
    target.mylife = null;
    target.discussion = null;
    target.develop = null;
    target.manifestation = null;
    target.mybranch = null;
    target.committee = null;
    target.district = null;
    target.set = null;
    target.myTask = null;
    target.feePay = null;
    target.partyapply = null;
    target.txtNumberMyTask = null;
    target.layoutMyTask = null;

    // Listeners are removed before the references are dropped, so the views no longer point back
    // to the activity through target.
    discussionView.setOnClickListener(null);
    discussionView = null;
    developView.setOnClickListener(null);
    developView = null;
    feePayView.setOnClickListener(null);
    feePayView = null;
    partyapplyView.setOnClickListener(null);
    partyapplyView = null;
    layoutMyTaskView.setOnClickListener(null);
    layoutMyTaskView = null;

    this.target = null;
  }
}
