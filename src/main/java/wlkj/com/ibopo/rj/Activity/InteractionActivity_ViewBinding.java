/*
 * Butter Knife binding for InteractionActivity. It assigns the bg layout field and sends clicks on
 * four views (notice, study, tvexam, tvliveclass) to the activity's single onClick, which has to
 * tell them apart by the view it receives. The four views are kept in fields so that unbind can
 * detach their listeners. unbind nulls bg, removes each listener and clears the target, and
 * calling it twice throws.
 */
package wlkj.com.ibopo.rj.Activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import wlkj.com.ibopo.rj.R;

public class InteractionActivity_ViewBinding<T extends InteractionActivity> implements Unbinder {
  protected T target;

  private View noticeView;

  private View studyView;

  private View tvexamView;

  private View tvliveclassView;

  public InteractionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.notice, "method 'onClick'");
    noticeView = view;
    // DebouncingOnClickListener ignores clicks until the main thread has run its posted re-enable,
    // so a fast double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.study, "method 'onClick'");
    studyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvexam, "method 'onClick'");
    tvexamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvliveclass, "method 'onClick'");
    tvliveclassView = view;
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

    target.bg = null;

    // Removing the listeners drops the views' references to the activity held through these
    // callbacks.
    noticeView.setOnClickListener(null);
    noticeView = null;
    studyView.setOnClickListener(null);
    studyView = null;
    tvexamView.setOnClickListener(null);
    tvexamView = null;
    tvliveclassView.setOnClickListener(null);
    tvliveclassView = null;

    this.target = null;
  }
}
