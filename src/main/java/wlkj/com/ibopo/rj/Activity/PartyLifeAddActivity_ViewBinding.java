/*
 * Butter Knife binding for PartyLifeAddActivity. The constructor looks up each annotated view in
 * the given root, casts it into the activity's field, and wires layout_type and button_add to the
 * activity's onClick. unbind reverses this by nulling the fields and detaching both click
 * listeners; a second call finds target null and throws.
 */
package wlkj.com.ibopo.rj.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Widget.ImageGridView;
import wlkj.com.ibopo.rj.Widget.LabelsView;
import wlkj.com.ibopo.rj.Widget.TitleBar;

public class PartyLifeAddActivity_ViewBinding<T extends PartyLifeAddActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the layout_type view so unbind can detach its click listener.
   */
  private View view2131296665;

  /**
   * Keeps the button_add view so unbind can detach its click listener.
   */
  private View view2131296366;

  @UiThread
  public PartyLifeAddActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the error raised when a required view is missing or has
    // another type.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.textType = Utils.findRequiredViewAsType(source, R.id.text_type, "field 'textType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_type, "field 'layoutType' and method 'onClick'");
    target.layoutType = Utils.castView(view, R.id.layout_type, "field 'layoutType'", LinearLayout.class);
    view2131296665 = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one is
    // handled, which also covers the publish button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edittextContent = Utils.findRequiredViewAsType(source, R.id.edittext_content, "field 'edittextContent'", EditText.class);
    target.multiGridView = Utils.findRequiredViewAsType(source, R.id.multiGridView, "field 'multiGridView'", ImageGridView.class);
    view = Utils.findRequiredView(source, R.id.button_add, "field 'buttonAdd' and method 'onClick'");
    target.buttonAdd = Utils.castView(view, R.id.button_add, "field 'buttonAdd'", Button.class);
    view2131296366 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edittextLabel = Utils.findRequiredViewAsType(source, R.id.edittext_label, "field 'edittextLabel'", TextView.class);
    target.labelsView = Utils.findRequiredViewAsType(source, R.id.labelsview, "field 'labelsView'", LabelsView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Clearing target at the end makes unbind single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titlebar = null;
    target.textType = null;
    target.layoutType = null;
    target.edittextContent = null;
    target.multiGridView = null;
    target.buttonAdd = null;
    target.edittextLabel = null;
    target.labelsView = null;

    view2131296665.setOnClickListener(null);
    view2131296665 = null;
    view2131296366.setOnClickListener(null);
    view2131296366 = null;

    this.target = null;
  }
}
