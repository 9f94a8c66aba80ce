/*
 * Connects DeliberateActivity to its layout: ten view fields are looked up from the root view, and
 * four of those views (the present button, the start-time row, the end-time row and the
 * party-selection row) route their clicks to the activity's onClick. The four clickable views are
 * also held in their own fields so that unbind can detach their listeners. unbind nulls the
 * activity's fields, removes the listeners and finally drops target, so it may run only once.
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

public class DeliberateActivity_ViewBinding<T extends DeliberateActivity> implements Unbinder {
  protected T target;

  private View presentClickView;
  private View layoutStartTimeClickView;
  private View layoutEndTimeClickView;
  private View layoutSelectPartyClickView;

  /**
   * target is final because each click listener captures it and forwards the click to
   * target.onClick.
   */
  public DeliberateActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    View view;
    // Each clickable view is looked up once as a plain View and then cast to its field type, so
    // one instance serves as both the field and the click source. The message names both uses in
    // case the id is missing.
    view = Utils.findRequiredView(source, R.id.present, "field 'present' and method 'onClick'");
    target.present = Utils.castView(view, R.id.present, "field 'present'", Button.class);
    presentClickView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap on present does
    // not call onClick twice at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textStartTime = Utils.findRequiredViewAsType(source, R.id.text_start_time, "field 'textStartTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_start_time, "field 'layoutStartTime' and method 'onClick'");
    target.layoutStartTime = Utils.castView(view, R.id.layout_start_time, "field 'layoutStartTime'", LinearLayout.class);
    layoutStartTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textEndTime = Utils.findRequiredViewAsType(source, R.id.text_end_time, "field 'textEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_end_time, "field 'layoutEndTime' and method 'onClick'");
    target.layoutEndTime = Utils.castView(view, R.id.layout_end_time, "field 'layoutEndTime'", LinearLayout.class);
    layoutEndTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_select_party, "field 'layoutSelectParty' and method 'onClick'");
    target.layoutSelectParty = Utils.castView(view, R.id.layout_select_party, "field 'layoutSelectParty'", LinearLayout.class);
    layoutSelectPartyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edittextContent = Utils.findRequiredViewAsType(source, R.id.edittext_content, "field 'edittextContent'", EditText.class);
    target.gridviewOrgMemeber = Utils.findRequiredViewAsType(source, R.id.gridview_org_memeber, "field 'gridviewOrgMemeber'", LatticeGridView.class);
    target.textPartyName = Utils.findRequiredViewAsType(source, R.id.text_party_name, "field 'textPartyName'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, instead of calling setOnClickListener
    // on the null view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titlebar = null;
    target.present = null;
    target.textStartTime = null;
    target.layoutStartTime = null;
    target.textEndTime = null;
    target.layoutEndTime = null;
    target.layoutSelectParty = null;
    target.edittextContent = null;
    target.gridviewOrgMemeber = null;
    target.textPartyName = null;

    // Removing the listeners means the views no longer hold the anonymous classes that reference
    // the activity.
    presentClickView.setOnClickListener(null);
    presentClickView = null;
    layoutStartTimeClickView.setOnClickListener(null);
    layoutStartTimeClickView = null;
    layoutEndTimeClickView.setOnClickListener(null);
    layoutEndTimeClickView = null;
    layoutSelectPartyClickView.setOnClickListener(null);
    layoutSelectPartyClickView = null;

    this.target = null;
  }
}
