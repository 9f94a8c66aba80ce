/*
 * Binds ExaminationActivity's title bar, title and grade text views and the bygone_study view,
 * whose clicks go through a debouncing listener to the activity's onClick. The constructor throws
 * if any id is missing or has the wrong type; unbind clears the fields and the listener and throws
 * if called twice.
 */
package wlkj.com.ibopo.rj.Activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Widget.TitleBar;

public class ExaminationActivity_ViewBinding<T extends ExaminationActivity> implements Unbinder {
  protected T target;

  private View bygoneStudyView;

  public ExaminationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.grade = Utils.findRequiredViewAsType(source, R.id.grade, "field 'grade'", TextView.class);
    // The untyped view is also stored in bygoneStudyView so unbind can detach its listener after
    // the typed field is nulled.
    view = Utils.findRequiredView(source, R.id.bygone_study, "field 'bygoneStudy' and method 'onClick'");
    target.bygoneStudy = Utils.castView(view, R.id.bygone_study, "field 'bygoneStudy'", TextView.class);
    bygoneStudyView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titlebar = null;
    target.title = null;
    target.grade = null;
    target.bygoneStudy = null;

    bygoneStudyView.setOnClickListener(null);
    bygoneStudyView = null;

    this.target = null;
  }
}
