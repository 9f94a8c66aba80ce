/*
 * Binds ExamActivity's views from its layout: the title bar and title text, ten radio options with
 * their radio group, ten checkbox options, the radio and checkbox containers, a type label, an
 * icon, an empty-data placeholder and the next and submit buttons. Only next and submit_data get
 * click handlers, and both forward to the same target.onClick, which must tell them apart by view
 * id. The constructor resolves everything eagerly and throws on the first missing or mistyped id;
 * unbind nulls every field, detaches both listeners and rejects a second call.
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
import wlkj.com.ibopo.rj.Widget.TitleBar;

public class ExamActivity_ViewBinding<T extends ExamActivity> implements Unbinder {
  protected T target;

  /**
   * Untyped views kept so unbind can detach their listeners after the matching typed fields on the
   * target are nulled.
   */
  private View nextView;

  private View submitDataView;

  /**
   * The listeners capture this final parameter rather than the field, so they keep reaching the
   * activity until unbind removes them.
   */
  public ExamActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    // Lookup and cast are split so the untyped view can be saved for listener removal while the
    // field receives the typed Button.
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onClick'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", Button.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each radio option is bound by its own id, with field numbers following the ids 1 to 10; one
    // more option would need a new id, field, binding line and unbind line.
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
    // The checkbox options mirror the radio options one to one, ten views bound the same way.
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
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    // The radio group is bound on its own, separately from its ten buttons above.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.nulldata = Utils.findRequiredViewAsType(source, R.id.nulldata, "field 'nulldata'", LinearLayout.class);
    // Same lookup-then-cast sequence as next, with its own debounced listener calling the same
    // onClick.
    view = Utils.findRequiredView(source, R.id.submit_data, "field 'submitData' and method 'onClick'");
    target.submitData = Utils.castView(view, R.id.submit_data, "field 'submitData'", Button.class);
    submitDataView = view;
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
    // Guards against a second unbind; the first call sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to views, so the view tree is not held
    // after unbinding.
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
    target.icon = null;
    target.radioGroup = null;
    target.text = null;
    target.nulldata = null;
    target.submitData = null;

    // The listeners are cleared through the saved untyped views, since the target's typed fields
    // are already null at this point.
    nextView.setOnClickListener(null);
    nextView = null;
    submitDataView.setOnClickListener(null);
    submitDataView = null;

    this.target = null;
  }
}
