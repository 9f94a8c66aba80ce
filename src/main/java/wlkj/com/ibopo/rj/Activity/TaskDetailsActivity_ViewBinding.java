/*
 * Connects TaskDetailsActivity's annotated view fields to the views under a given root and wires
 * the submit button, then undoes all of it on unbind. The constructor looks up each id with
 * ButterKnife's required-view helpers, which throw with the quoted field description when a view
 * is missing or of the wrong type. The submit button is kept in view2131296353 so its listener can
 * be detached later, and unbind may run only once.
 */
package wlkj.com.ibopo.rj.Activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cjj.MaterialRefreshLayout;

import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Widget.ImageGridView;
import wlkj.com.ibopo.rj.Widget.TitleBar;
import wlkj.com.ibopo.rj.photoView.NineGridTestLayout;

public class TaskDetailsActivity_ViewBinding<T extends TaskDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the submit button only so unbind can remove its click listener.
   */
  private View view2131296353;

  public TaskDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.tvTasktitle = Utils.findRequiredViewAsType(source, R.id.tv_tasktitle, "field 'tvTasktitle'", TextView.class);
    target.tvAuthorLeader = Utils.findRequiredViewAsType(source, R.id.tv_author_leader, "field 'tvAuthorLeader'", TextView.class);
    target.tvAuthorizationpicture = Utils.findRequiredViewAsType(source, R.id.tv_authorizationpicture, "field 'tvAuthorizationpicture'", TextView.class);
    target.layoutNineGrid = Utils.findRequiredViewAsType(source, R.id.layout_nine_grid, "field 'layoutNineGrid'", NineGridTestLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", MaterialRefreshLayout.class);
    target.multiGridView = Utils.findRequiredViewAsType(source, R.id.multiGridView, "field 'multiGridView'", ImageGridView.class);
    target.layoutPhoto = Utils.findRequiredViewAsType(source, R.id.layout_photo, "field 'layoutPhoto'", LinearLayout.class);
    // Looked up as a plain View first, since its description names both the field and the click
    // method, and then cast with a type check.
    view = Utils.findRequiredView(source, R.id.bt_submit_task_content, "field 'btSubmitTaskContent' and method 'onViewClicked'");
    target.btSubmitTaskContent = Utils.castView(view, R.id.bt_submit_task_content, "field 'btSubmitTaskContent'", Button.class);
    view2131296353 = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous one is
    // handled, adding to the activity's own in-flight guard.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLine2 = Utils.findRequiredViewAsType(source, R.id.tv_line2, "field 'tvLine2'", TextView.class);
    target.etSubmitTaskContent = Utils.findRequiredViewAsType(source, R.id.et_submit_task_content, "field 'etSubmitTaskContent'", EditText.class);
    target.textOrgScoreNum = Utils.findRequiredViewAsType(source, R.id.text_orgScoreNum, "field 'textOrgScoreNum'", TextView.class);
    target.textStageNum = Utils.findRequiredViewAsType(source, R.id.text_stageNum, "field 'textStageNum'", TextView.class);
    target.textEndTime = Utils.findRequiredViewAsType(source, R.id.text_endTime, "field 'textEndTime'", TextView.class);
    target.textTotalDay = Utils.findRequiredViewAsType(source, R.id.text_totalDay, "field 'textTotalDay'", TextView.class);
    target.layoutFinish = Utils.findRequiredViewAsType(source, R.id.layout_finish, "field 'layoutFinish'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Clearing target before the fields makes any second unbind call throw instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.tvTasktitle = null;
    target.tvAuthorLeader = null;
    target.tvAuthorizationpicture = null;
    target.layoutNineGrid = null;
    target.recyclerView = null;
    target.scrollView = null;
    target.refresh = null;
    target.multiGridView = null;
    target.layoutPhoto = null;
    target.btSubmitTaskContent = null;
    target.tvLine2 = null;
    target.etSubmitTaskContent = null;
    target.textOrgScoreNum = null;
    target.textStageNum = null;
    target.textEndTime = null;
    target.textTotalDay = null;
    target.layoutFinish = null;

    // Detaching the listener stops the button from calling back into the unbound activity.
    view2131296353.setOnClickListener(null);
    view2131296353 = null;
  }
}
