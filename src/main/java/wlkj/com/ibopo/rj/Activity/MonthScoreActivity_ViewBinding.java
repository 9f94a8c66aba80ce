/*
 * Binds MonthScoreActivity's annotated fields to views in the inflated layout. Taps on both
 * bygone_study and bygone_none_study go to the single target.onClick, which tells them apart by
 * view id. The click views are kept so unbind can remove their listeners before it clears every
 * field and the target reference.
 */
package wlkj.com.ibopo.rj.Activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Widget.TitleBar;

public class MonthScoreActivity_ViewBinding<T extends MonthScoreActivity> implements Unbinder {
  protected T target;

  private View bygoneStudyClickView;

  private View bygoneNoneStudyClickView;

  public MonthScoreActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.grade = Utils.findRequiredViewAsType(source, R.id.grade, "field 'grade'", TextView.class);
    // This view is both stored in a field and wired to onClick, so the error text names the field
    // and the method.
    view = Utils.findRequiredView(source, R.id.bygone_study, "field 'bygoneStudy' and method 'onClick'");
    target.bygoneStudy = Utils.castView(view, R.id.bygone_study, "field 'bygoneStudy'", TextView.class);
    bygoneStudyClickView = view;
    // The debouncing listener drops rapid repeat taps before they reach the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bygone_none_study, "field 'bygoneNoneStudy' and method 'onClick'");
    target.bygoneNoneStudy = Utils.castView(view, R.id.bygone_none_study, "field 'bygoneNoneStudy'", TextView.class);
    bygoneNoneStudyClickView = view;
    // Gets its own listener instance, but both call the same onClick.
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
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titlebar = null;
    target.time = null;
    target.grade = null;
    target.bygoneStudy = null;
    target.bygoneNoneStudy = null;

    // Listeners are detached before the references are dropped, so the views no longer call into
    // the activity.
    bygoneStudyClickView.setOnClickListener(null);
    bygoneStudyClickView = null;
    bygoneNoneStudyClickView.setOnClickListener(null);
    bygoneNoneStudyClickView = null;

    this.target = null;
  }
}
