/*
 * Binds AddIssueActivity's views by id into its fields and sends clicks on the type row and the
 * add button to onViewClicked. The two clickable views are kept in private fields so unbind can
 * detach their listeners. Every lookup is required, so a missing id fails while the binding is
 * built.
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
import wlkj.com.ibopo.rj.Widget.ImageGridView;
import wlkj.com.ibopo.rj.Widget.TitleBar;

public class AddIssueActivity_ViewBinding<T extends AddIssueActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener attached below.
   */
  private View layoutTypeView;

  private View buttonAddView;

  public AddIssueActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.textType = Utils.findRequiredViewAsType(source, R.id.text_type, "field 'textType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_type, "field 'layoutType' and method 'onViewClicked'");
    target.layoutType = Utils.castView(view, R.id.layout_type, "field 'layoutType'", LinearLayout.class);
    layoutTypeView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread's next message, so a
    // quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.edtitle = Utils.findRequiredViewAsType(source, R.id.edtitle, "field 'edtitle'", EditText.class);
    target.edittextContent = Utils.findRequiredViewAsType(source, R.id.edittext_content, "field 'edittextContent'", EditText.class);
    target.multiGridView = Utils.findRequiredViewAsType(source, R.id.multiGridView, "field 'multiGridView'", ImageGridView.class);
    view = Utils.findRequiredView(source, R.id.button_add, "field 'buttonAdd' and method 'onViewClicked'");
    target.buttonAdd = Utils.castView(view, R.id.button_add, "field 'buttonAdd'", Button.class);
    buttonAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    // Unbinding twice throws. Fields and listeners are cleared so the activity and its views are
    // no longer referenced from here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.textType = null;
    target.layoutType = null;
    target.edtitle = null;
    target.edittextContent = null;
    target.multiGridView = null;
    target.buttonAdd = null;

    // Each listener captures target, so it is detached before the view reference is dropped.
    layoutTypeView.setOnClickListener(null);
    layoutTypeView = null;
    buttonAddView.setOnClickListener(null);
    buttonAddView = null;
  }
}
