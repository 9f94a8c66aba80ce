/*
 * Binds the send-notice screen's views onto the fields of a SendNoticeActivity and routes clicks
 * on the present button to its onViewClicked method through a debouncing listener. The constructor
 * fills the fields from the source view, and unbind() later clears them. unbind() also detaches
 * the click listener and drops the target, so it can run only once per binding.
 */
package wlkj.com.ibopo.rj.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Widget.TitleBar;

public class SendNoticeActivity_ViewBinding<T extends SendNoticeActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the present button after the target field is cleared, so unbind() can still remove its
   * click listener.
   */
  private View view2131296767;

  public SendNoticeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the id is missing from source or the view has another type, so
    // a layout without these ids fails here at bind time.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.textOrgName = Utils.findRequiredViewAsType(source, R.id.text_org_name, "field 'textOrgName'", TextView.class);
    target.edittextTitle = Utils.findRequiredViewAsType(source, R.id.edittext_title, "field 'edittextTitle'", EditText.class);
    target.edittextContent = Utils.findRequiredViewAsType(source, R.id.edittext_content, "field 'edittextContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.present, "field 'present' and method 'onViewClicked'");
    target.present = Utils.castView(view, R.id.present, "field 'present'", Button.class);
    view2131296767 = view;
    // DebouncingOnClickListener drops a second click that arrives before the first one's dispatch
    // has finished, which helps stop a double tap from sending twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() call finds target null and throws, because the first call set it to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titlebar = null;
    target.textOrgName = null;
    target.edittextTitle = null;
    target.edittextContent = null;
    target.present = null;

    view2131296767.setOnClickListener(null);
    view2131296767 = null;

    this.target = null;
  }
}
