/*
 * Connects an InitiateVoteActivity's view fields to views under a source view, and sends clicks on
 * the start-time, end-time and select-party layouts and the present button to the activity's
 * onClick. The constructor finds each required view by id, casts it to the field's type and
 * assigns it to the target. Text, edit and grid fields are bound without listeners. unbind nulls
 * every bound field, removes the four click listeners and clears the target. A second unbind
 * throws.
 */
package wlkj.com.ibopo.rj.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Widget.LatticeGridView;
import wlkj.com.ibopo.rj.Widget.TitleBar;

public class InitiateVoteActivity_ViewBinding<T extends InitiateVoteActivity> implements Unbinder {
  /**
   * The activity being bound. It is nulled in unbind, and that null is what the repeat-unbind
   * check looks for.
   */
  protected T target;

  /**
   * Kept only so unbind can detach the start-time layout's listener. The next three View fields do
   * the same for end time, select party and the present button.
   */
  private View view2131296661;

  private View view2131296617;

  private View view2131296658;

  private View view2131296767;

  /**
   * The required lookups throw when an id is missing from the layout, so a partly bound activity
   * cannot result.
   */
  public InitiateVoteActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.textStartTime = Utils.findRequiredViewAsType(source, R.id.text_start_time, "field 'textStartTime'", TextView.class);
    // One found view is both stored in layoutStartTime and given the listener, so the field and
    // the click source always match.
    view = Utils.findRequiredView(source, R.id.layout_start_time, "field 'layoutStartTime' and method 'onClick'");
    target.layoutStartTime = Utils.castView(view, R.id.layout_start_time, "field 'layoutStartTime'", LinearLayout.class);
    view2131296661 = view;
    // The debouncing listener ignores rapid repeat taps, so one burst reaches onClick once. This
    // helps because onClick opens dialogs and screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textEndTime = Utils.findRequiredViewAsType(source, R.id.text_end_time, "field 'textEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_end_time, "field 'layoutEndTime' and method 'onClick'");
    target.layoutEndTime = Utils.castView(view, R.id.layout_end_time, "field 'layoutEndTime'", LinearLayout.class);
    view2131296617 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_select_party, "field 'layoutSelectParty' and method 'onClick'");
    target.layoutSelectParty = Utils.castView(view, R.id.layout_select_party, "field 'layoutSelectParty'", LinearLayout.class);
    view2131296658 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.gridviewOrgMemeber = Utils.findRequiredViewAsType(source, R.id.gridview_org_memeber, "field 'gridviewOrgMemeber'", LatticeGridView.class);
    target.edittextContent = Utils.findRequiredViewAsType(source, R.id.edittext_content, "field 'edittextContent'", EditText.class);
    // present is cast to Button, so the view with this id must be a Button or the cast check
    // throws.
    view = Utils.findRequiredView(source, R.id.present, "field 'present' and method 'onClick'");
    target.present = Utils.castView(view, R.id.present, "field 'present'", Button.class);
    view2131296767 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textVoteNum = Utils.findRequiredViewAsType(source, R.id.text_vote_num, "field 'textVoteNum'", EditText.class);
    target.edittextTitle = Utils.findRequiredViewAsType(source, R.id.edittext_title, "field 'edittextTitle'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // This guards against a second call, which would find the listener views already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titlebar = null;
    target.textStartTime = null;
    target.layoutStartTime = null;
    target.textEndTime = null;
    target.layoutEndTime = null;
    target.layoutSelectParty = null;
    target.gridviewOrgMemeber = null;
    target.edittextContent = null;
    target.present = null;
    target.textVoteNum = null;
    target.edittextTitle = null;

    // Listeners are detached before their views are released, so the views no longer hold
    // callbacks that capture the target activity.
    view2131296661.setOnClickListener(null);
    view2131296661 = null;
    view2131296617.setOnClickListener(null);
    view2131296617 = null;
    view2131296658.setOnClickListener(null);
    view2131296658 = null;
    view2131296767.setOnClickListener(null);
    view2131296767 = null;

    this.target = null;
  }
}
