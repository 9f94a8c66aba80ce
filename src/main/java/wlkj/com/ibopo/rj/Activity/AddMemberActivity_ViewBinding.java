/*
 * Connects AddMemberActivity's view fields to the views in its layout and routes clicks back to
 * it. For each of the eleven clickable views, the constructor finds the required view and casts it
 * onto the target's field. It keeps that view in a private field and installs a
 * DebouncingOnClickListener that forwards to target.onClick. Plain text views and the title bar
 * are only assigned. unbind reverses this by nulling the target's fields, detaching every listener
 * and dropping the target, so it can run only once.
 */
package wlkj.com.ibopo.rj.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Widget.TitleBar;

/**
 * Generic over T so the same binding also serves subclasses of AddMemberActivity.
 */
public class AddMemberActivity_ViewBinding<T extends AddMemberActivity> implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that to detect a second call.
   */
  protected T target;

  /**
   * Held only so unbind can remove each listener it installed.
   */
  private View telClickView;
  private View nameClickView;
  private View cardidClickView;
  private View sexClickView;
  private View birthdayDateClickView;
  private View joinTimeClickView;
  private View roleClickView;
  private View statusClickView;
  private View postClickView;
  private View presentClickView;
  private View reasonClickView;

  /**
   * source is the root view to search. The required-view lookups throw with the quoted field
   * description when an id is missing from the layout, so a layout change that drops an id fails
   * here instead of later with a null field.
   */
  public AddMemberActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view, so each block must copy it into its own field before the
    // next lookup overwrites it.
    View view;
    // The title bar is only assigned; the activity registers its own listener on it in initview.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.textTel = Utils.findRequiredViewAsType(source, R.id.text_tel, "field 'textTel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_tel, "field 'layoutTel' and method 'onClick'");
    target.layoutTel = Utils.castView(view, R.id.layout_tel, "field 'layoutTel'", LinearLayout.class);
    telClickView = view;
    // The debouncing listener drops a repeat click that arrives in the same burst, so a quick
    // double tap doesn't open two edit screens or submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_name, "field 'layoutName' and method 'onClick'");
    target.layoutName = Utils.castView(view, R.id.layout_name, "field 'layoutName'", LinearLayout.class);
    nameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.textCardid = Utils.findRequiredViewAsType(source, R.id.text_cardid, "field 'textCardid'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_cardid, "field 'layoutCardid' and method 'onClick'");
    target.layoutCardid = Utils.castView(view, R.id.layout_cardid, "field 'layoutCardid'", LinearLayout.class);
    cardidClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.textSex = Utils.findRequiredViewAsType(source, R.id.text_sex, "field 'textSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_sex, "field 'layoutSex' and method 'onClick'");
    target.layoutSex = Utils.castView(view, R.id.layout_sex, "field 'layoutSex'", LinearLayout.class);
    sexClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.textBirthdayDate = Utils.findRequiredViewAsType(source, R.id.text_birthday_date, "field 'textBirthdayDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_birthday_date, "field 'layoutBirthdayDate' and method 'onClick'");
    target.layoutBirthdayDate = Utils.castView(view, R.id.layout_birthday_date, "field 'layoutBirthdayDate'", LinearLayout.class);
    birthdayDateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.textJoinTime = Utils.findRequiredViewAsType(source, R.id.text_join_time, "field 'textJoinTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_join_time, "field 'layoutJoinTime' and method 'onClick'");
    target.layoutJoinTime = Utils.castView(view, R.id.layout_join_time, "field 'layoutJoinTime'", LinearLayout.class);
    joinTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.textRole = Utils.findRequiredViewAsType(source, R.id.text_role, "field 'textRole'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_role, "field 'layoutRole' and method 'onClick'");
    target.layoutRole = Utils.castView(view, R.id.layout_role, "field 'layoutRole'", LinearLayout.class);
    roleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.textStatus = Utils.findRequiredViewAsType(source, R.id.text_status, "field 'textStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_status, "field 'layoutStatus' and method 'onClick'");
    target.layoutStatus = Utils.castView(view, R.id.layout_status, "field 'layoutStatus'", LinearLayout.class);
    statusClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.textPost = Utils.findRequiredViewAsType(source, R.id.text_post, "field 'textPost'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_post, "field 'layoutPost' and method 'onClick'");
    target.layoutPost = Utils.castView(view, R.id.layout_post, "field 'layoutPost'", LinearLayout.class);
    postClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The submit button has no paired text view, and its click reaches onClick's R.id.present
    // branch.
    view = Utils.findRequiredView(source, R.id.present, "field 'present' and method 'onClick'");
    target.present = Utils.castView(view, R.id.present, "field 'present'", Button.class);
    presentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.textReason = Utils.findRequiredViewAsType(source, R.id.text_reason, "field 'textReason'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_reason, "field 'layoutReason' and method 'onClick'");
    target.layoutReason = Utils.castView(view, R.id.layout_reason, "field 'layoutReason'", LinearLayout.class);
    reasonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is nulled at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titlebar = null;
    target.textTel = null;
    target.layoutTel = null;
    target.textName = null;
    target.layoutName = null;
    target.textCardid = null;
    target.layoutCardid = null;
    target.textSex = null;
    target.layoutSex = null;
    target.textBirthdayDate = null;
    target.layoutBirthdayDate = null;
    target.textJoinTime = null;
    target.layoutJoinTime = null;
    target.textRole = null;
    target.layoutRole = null;
    target.textStatus = null;
    target.layoutStatus = null;
    target.textPost = null;
    target.layoutPost = null;
    target.present = null;
    target.textReason = null;
    target.layoutReason = null;

    // Removing each listener breaks the view-to-activity reference that the anonymous listeners
    // hold through target.
    telClickView.setOnClickListener(null);
    telClickView = null;
    nameClickView.setOnClickListener(null);
    nameClickView = null;
    cardidClickView.setOnClickListener(null);
    cardidClickView = null;
    sexClickView.setOnClickListener(null);
    sexClickView = null;
    birthdayDateClickView.setOnClickListener(null);
    birthdayDateClickView = null;
    joinTimeClickView.setOnClickListener(null);
    joinTimeClickView = null;
    roleClickView.setOnClickListener(null);
    roleClickView = null;
    statusClickView.setOnClickListener(null);
    statusClickView = null;
    postClickView.setOnClickListener(null);
    postClickView = null;
    presentClickView.setOnClickListener(null);
    presentClickView = null;
    reasonClickView.setOnClickListener(null);
    reasonClickView = null;

    // Marks the binding as spent; the check at the top of unbind relies on this.
    this.target = null;
  }
}
