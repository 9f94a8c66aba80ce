/*
 * Ties an exam-practice activity's fields to views found in a layout, and sends clicks on three
 * buttons to the activity's onClick. The constructor looks up each required view by id, checks its
 * type and stores it on the target. For the next, start-practice and submit buttons it also keeps
 * the view in a private field and attaches a debouncing listener. unbind reverses all of this: it
 * nulls the target's fields, detaches the three listeners and drops the target, so it can run only
 * once per binding.
 */
package wlkj.com.ibopo.rj.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Widget.OverScrollView;
import wlkj.com.ibopo.rj.Widget.TitleBar;

/**
 * Holds the activity, or a subclass of it, until unbind clears it; that null is also how a second
 * unbind call is detected.
 */
public class ExaminePracticeActivity_ViewBinding<T extends ExaminePracticeActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the next button view only so unbind can remove its click listener.
   */
  private View view2131296726;

  private View view2131296871;

  private View view2131296880;

  /**
   * Every lookup is required. If an id is missing from source or the view has another type, Utils
   * throws and the remaining fields stay unset; the quoted strings only name the field and method
   * in that error.
   */
  public ExaminePracticeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    // findRequiredView followed by castView is used instead of one typed lookup because the
    // untyped view is needed both for the field and for attaching the listener; the message names
    // both uses.
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onClick'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", Button.class);
    view2131296726 = view;
    // The debouncing listener drops clicks that come in quick succession, then hands the clicked
    // view to the activity, which tells the three buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Ten radio buttons and ten check boxes are bound with fixed ids 1 through 10, so the layout
    // must hold all twenty even when a question uses fewer.
    target.radioOptions1 = Utils.findRequiredViewAsType(source, R.id.radio_options_1, "field 'radioOptions1'", RadioButton.class);
    target.radioOptions2 = Utils.findRequiredViewAsType(source, R.id.radio_options_2, "field 'radioOptions2'", RadioButton.class);
    target.radioOptions3 = Utils.findRequiredViewAsType(source, R.id.radio_options_3, "field 'radioOptions3'", RadioButton.class);
    target.radioOptions4 = Utils.findRequiredViewAsType(source, R.id.radio_options_4, "field 'radioOptions4'", RadioButton.class);
    target.radioOptions5 = Utils.findRequiredViewAsType(source, R.id.radio_options_5, "field 'radioOptions5'", RadioButton.class);
    target.radioOptions6 = Utils.findRequiredViewAsType(source, R.id.radio_options_6, "field 'radioOptions6'", RadioButton.class);
    target.radioOptions7 = Utils.findRequiredViewAsType(source, R.id.radio_options_7, "field 'radioOptions7'", RadioButton.class);
    target.radioOptions8 = Utils.findRequiredViewAsType(source, R.id.radio_options_8, "field 'radioOptions8'", RadioButton.class);
    target.radioOptions9 = Utils.findRequiredViewAsType(source, R.id.radio_options_9, "field 'radioOptions9'", RadioButton.class);
    target.radioOptions10 = Utils.findRequiredViewAsType(source, R.id.radio_options_10, "field 'radioOptions10'", RadioButton.class);
    target.checkOptions1 = Utils.findRequiredViewAsType(source, R.id.check_options_1, "field 'checkOptions1'", CheckBox.class);
    target.checkOptions2 = Utils.findRequiredViewAsType(source, R.id.check_options_2, "field 'checkOptions2'", CheckBox.class);
    target.checkOptions3 = Utils.findRequiredViewAsType(source, R.id.check_options_3, "field 'checkOptions3'", CheckBox.class);
    target.checkOptions4 = Utils.findRequiredViewAsType(source, R.id.check_options_4, "field 'checkOptions4'", CheckBox.class);
    target.checkOptions5 = Utils.findRequiredViewAsType(source, R.id.check_options_5, "field 'checkOptions5'", CheckBox.class);
    target.checkOptions6 = Utils.findRequiredViewAsType(source, R.id.check_options_6, "field 'checkOptions6'", CheckBox.class);
    target.checkOptions7 = Utils.findRequiredViewAsType(source, R.id.check_options_7, "field 'checkOptions7'", CheckBox.class);
    target.checkOptions8 = Utils.findRequiredViewAsType(source, R.id.check_options_8, "field 'checkOptions8'", CheckBox.class);
    target.checkOptions9 = Utils.findRequiredViewAsType(source, R.id.check_options_9, "field 'checkOptions9'", CheckBox.class);
    target.checkOptions10 = Utils.findRequiredViewAsType(source, R.id.check_options_10, "field 'checkOptions10'", CheckBox.class);
    target.textType = Utils.findRequiredViewAsType(source, R.id.text_type, "field 'textType'", TextView.class);
    target.layoutRadio = Utils.findRequiredViewAsType(source, R.id.layout_radio, "field 'layoutRadio'", LinearLayout.class);
    target.layoutCheck = Utils.findRequiredViewAsType(source, R.id.layout_check, "field 'layoutCheck'", LinearLayout.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.nulldata = Utils.findRequiredViewAsType(source, R.id.nulldata, "field 'nulldata'", LinearLayout.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.answerPrompt = Utils.findRequiredViewAsType(source, R.id.answer_prompt, "field 'answerPrompt'", TextView.class);
    // Same pattern as next: the start-practice button is stored for unbind and sends its clicks to
    // onClick.
    view = Utils.findRequiredView(source, R.id.start_practice, "field 'startPractice' and method 'onClick'");
    target.startPractice = Utils.castView(view, R.id.start_practice, "field 'startPractice'", Button.class);
    view2131296871 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.overScrollview = Utils.findRequiredViewAsType(source, R.id.over_scrollview, "field 'overScrollview'", OverScrollView.class);
    // The submit button is the third and last view given a listener.
    view = Utils.findRequiredView(source, R.id.submit_button, "field 'submitButton' and method 'onClick'");
    target.submitButton = Utils.castView(view, R.id.submit_button, "field 'submitButton'", Button.class);
    view2131296880 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; throwing here stops a second pass from calling
    // setOnClickListener on view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the target's view fields releases the layout from the activity, and any later use of
    // these fields fails fast with a null pointer.
    target.titlebar = null;
    target.textTitle = null;
    target.next = null;
    target.radioOptions1 = null;
    target.radioOptions2 = null;
    target.radioOptions3 = null;
    target.radioOptions4 = null;
    target.radioOptions5 = null;
    target.radioOptions6 = null;
    target.radioOptions7 = null;
    target.radioOptions8 = null;
    target.radioOptions9 = null;
    target.radioOptions10 = null;
    target.checkOptions1 = null;
    target.checkOptions2 = null;
    target.checkOptions3 = null;
    target.checkOptions4 = null;
    target.checkOptions5 = null;
    target.checkOptions6 = null;
    target.checkOptions7 = null;
    target.checkOptions8 = null;
    target.checkOptions9 = null;
    target.checkOptions10 = null;
    target.textType = null;
    target.layoutRadio = null;
    target.layoutCheck = null;
    target.radioGroup = null;
    target.text = null;
    target.nulldata = null;
    target.icon = null;
    target.answerPrompt = null;
    target.startPractice = null;
    target.overScrollview = null;
    target.submitButton = null;

    // Listeners are removed before the views are dropped, because each anonymous listener captures
    // target and would keep it reachable from the view.
    view2131296726.setOnClickListener(null);
    view2131296726 = null;
    view2131296871.setOnClickListener(null);
    view2131296871 = null;
    view2131296880.setOnClickListener(null);
    view2131296880 = null;

    // Cleared last, so the guard above trips on any later call.
    this.target = null;
  }
}
