/*
 * Butter Knife binding for MessagePushActivity. The constructor fills twelve view fields and
 * attaches a debounced listener to five of them (title_left, title_right, check_options,
 * text_clean_all, button_delete), each forwarding to the activity's onClick. For those five,
 * findRequiredView fetches the view once and castView checks its type, so the same view serves as
 * the field and as the click source kept for unbind. unbind nulls all twelve fields, detaches the
 * five listeners and clears the target, and a second call throws IllegalStateException.
 */
package wlkj.com.ibopo.rj.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cjj.MaterialRefreshLayout;

import wlkj.com.ibopo.rj.R;

public class MessagePushActivity_ViewBinding<T extends MessagePushActivity> implements Unbinder {
  protected T target;

  private View titleLeftView;

  private View titleRightView;

  private View checkOptionsView;

  private View textCleanAllView;

  private View buttonDeleteView;

  public MessagePushActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.nulldata = Utils.findRequiredViewAsType(source, R.id.nulldata, "field 'nulldata'", LinearLayout.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.mlv = Utils.findRequiredViewAsType(source, R.id.mlv, "field 'mlv'", ListView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", MaterialRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.title_left, "field 'titleLeft' and method 'onClick'");
    // castView throws if title_left is not a TextView, and its error message names the field.
    target.titleLeft = Utils.castView(view, R.id.title_left, "field 'titleLeft'", TextView.class);
    titleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'onClick'");
    target.titleRight = Utils.castView(view, R.id.title_right, "field 'titleRight'", TextView.class);
    titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This titlebar field is a plain RelativeLayout, not the TitleBar widget, so the title buttons
    // are handled through title_left and title_right.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.check_options, "field 'checkOptions' and method 'onClick'");
    target.checkOptions = Utils.castView(view, R.id.check_options, "field 'checkOptions'", CheckBox.class);
    checkOptionsView = view;
    // The checkbox is handled through the activity's onClick rather than a checked-change
    // listener, so only user taps reach it, not setChecked calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_clean_all, "field 'textCleanAll' and method 'onClick'");
    target.textCleanAll = Utils.castView(view, R.id.text_clean_all, "field 'textCleanAll'", TextView.class);
    textCleanAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_delete, "field 'buttonDelete' and method 'onClick'");
    target.buttonDelete = Utils.castView(view, R.id.button_delete, "field 'buttonDelete'", Button.class);
    buttonDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // layoutSelect is bound as a field only and gets no listener.
    target.layoutSelect = Utils.findRequiredViewAsType(source, R.id.layout_select, "field 'layoutSelect'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nulldata = null;
    target.text = null;
    target.mlv = null;
    target.refresh = null;
    target.titleLeft = null;
    target.titleName = null;
    target.titleRight = null;
    target.titlebar = null;
    target.checkOptions = null;
    target.textCleanAll = null;
    target.buttonDelete = null;
    target.layoutSelect = null;

    // Only the five clickable views carry listeners, so only they are detached; the other fields
    // are just cleared above.
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
    titleRightView.setOnClickListener(null);
    titleRightView = null;
    checkOptionsView.setOnClickListener(null);
    checkOptionsView = null;
    textCleanAllView.setOnClickListener(null);
    textCleanAllView = null;
    buttonDeleteView.setOnClickListener(null);
    buttonDeleteView = null;

    this.target = null;
  }
}
