/*
 * Fills AppraiseActivity's title bar, title and content texts, list, refresh layout and submit
 * button from the view tree, and throws if any of them is missing. Clicks on submit_data are sent
 * to target.onClick through a debouncing listener. unbind nulls every field, removes that listener
 * and leaves the binding unusable.
 */
package wlkj.com.ibopo.rj.Activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cjj.MaterialRefreshLayout;

import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Widget.MyListView;
import wlkj.com.ibopo.rj.Widget.TitleBar;

public class AppraiseActivity_ViewBinding<T extends AppraiseActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the submit view so unbind can remove its listener after target.submitData has been set
   * to null.
   */
  private View view2131296881;

  public AppraiseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.mlv = Utils.findRequiredViewAsType(source, R.id.mlv, "field 'mlv'", MyListView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", MaterialRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.submit_data, "field 'submitData' and method 'onClick'");
    target.submitData = Utils.castView(view, R.id.submit_data, "field 'submitData'", TextView.class);
    view2131296881 = view;
    // The debouncing listener keeps rapid repeat taps from each triggering a separate submit
    // through onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // It is bound after the click listener, but every lookup finishes in this constructor, before
    // any click can arrive.
    target.textContent = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'textContent'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titlebar = null;
    target.textTitle = null;
    target.mlv = null;
    target.refresh = null;
    target.submitData = null;
    target.textContent = null;

    // The listener is removed through the stored view because the target's field has just been
    // cleared.
    view2131296881.setOnClickListener(null);
    view2131296881 = null;

    this.target = null;
  }
}
