/*
 * Butter Knife binding for VoteActivity: the constructor resolves six views from the source view
 * into the activity's fields, failing when one is missing or has the wrong type. The submit view
 * also gets a debouncing click listener that forwards to the activity's onClick. The binding keeps
 * that view so unbind can remove the listener. unbind clears all six fields, the listener and the
 * target, and throws if called a second time.
 */
package wlkj.com.ibopo.rj.Activity;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Widget.TitleBar;

public class VoteActivity_ViewBinding<T extends VoteActivity> implements Unbinder {
  protected T target;

  private View view2131296881;

  public VoteActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.textContent = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'textContent'", TextView.class);
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", GridView.class);
    // The submit view is looked up once as a plain View, then cast for the field and kept for the
    // listener.
    View submitView = Utils.findRequiredView(source, R.id.submit_data, "field 'submitData' and method 'onClick'");
    target.submitData = Utils.castView(submitView, R.id.submit_data, "field 'submitData'", TextView.class);
    view2131296881 = submitView;
    // Butter Knife's debouncing listener ignores a click that lands right after another, then
    // calls target.onClick.
    view2131296881.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textVoteNum = Utils.findRequiredViewAsType(source, R.id.text_vote_num, "field 'textVoteNum'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titlebar = null;
    target.textTitle = null;
    target.textContent = null;
    target.gridview = null;
    target.submitData = null;
    target.textVoteNum = null;

    // The listener captures target, so it is detached before the view reference is dropped.
    view2131296881.setOnClickListener(null);
    view2131296881 = null;

    this.target = null;
  }
}
