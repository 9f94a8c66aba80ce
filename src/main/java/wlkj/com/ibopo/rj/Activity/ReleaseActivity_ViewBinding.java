/*
 * Connects a ReleaseActivity to the views in its inflated layout. The constructor looks up
 * eighteen views by id and stores each in a field of the activity. It also attaches a click
 * listener to five of them, and every listener forwards to the activity's single onClick. The five
 * clickable views are kept here too, because unbind needs them to detach those listeners. The
 * constructor must run after the layout exists, and unbind may run only once per binding; after
 * it, the activity's view fields are null.
 */
package wlkj.com.ibopo.rj.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Widget.ImageGridView;
import wlkj.com.ibopo.rj.Widget.LatticeGridView;
import wlkj.com.ibopo.rj.Widget.TitleBar;

public class ReleaseActivity_ViewBinding<T extends ReleaseActivity> implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  protected T target;

  /**
   * Clickable views are held only so unbind can remove their listeners; the other bound views need
   * no such reference.
   */
  private View view2131296665;

  private View view2131296636;

  private View view2131296633;

  private View view2131296366;

  private View view2131296634;

  /**
   * findRequiredView throws if the id is absent from source, and castView throws if the view has
   * another type; the quoted string names the field in that error message. So every id here must
   * exist in the layout with the stated widget type.
   */
  public ReleaseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.textType = Utils.findRequiredViewAsType(source, R.id.text_type, "field 'textType'", TextView.class);
    // Looked up as a plain View first, because the same view serves both as the typed field and as
    // the listener holder.
    view = Utils.findRequiredView(source, R.id.layout_type, "field 'layoutType' and method 'onClick'");
    target.layoutType = Utils.castView(view, R.id.layout_type, "field 'layoutType'", LinearLayout.class);
    view2131296665 = view;
    // DebouncingOnClickListener filters rapid repeated taps, so a double tap reaches onClick once.
    // All five listeners call the same target.onClick, which has to tell the source apart by the
    // view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.textOrgSubject = Utils.findRequiredViewAsType(source, R.id.text_org_subject, "field 'textOrgSubject'", EditText.class);
    target.layoutOrgTitle = Utils.findRequiredViewAsType(source, R.id.layout_org_title, "field 'layoutOrgTitle'", LinearLayout.class);
    target.edittextContent = Utils.findRequiredViewAsType(source, R.id.edittext_content, "field 'edittextContent'", EditText.class);
    target.textOrgTime = Utils.findRequiredViewAsType(source, R.id.text_org_time, "field 'textOrgTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_org_time, "field 'layoutOrgTime' and method 'onClick'");
    target.layoutOrgTime = Utils.castView(view, R.id.layout_org_time, "field 'layoutOrgTime'", LinearLayout.class);
    view2131296636 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.textOrgAddress = Utils.findRequiredViewAsType(source, R.id.text_org_address, "field 'textOrgAddress'", EditText.class);
    target.layoutOrgAddress = Utils.findRequiredViewAsType(source, R.id.layout_org_address, "field 'layoutOrgAddress'", LinearLayout.class);
    target.imagePerson = Utils.findRequiredViewAsType(source, R.id.image_person, "field 'imagePerson'", SimpleDraweeView.class);
    target.textPerson = Utils.findRequiredViewAsType(source, R.id.text_person, "field 'textPerson'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_org_host, "field 'layoutOrgHost' and method 'onClick'");
    target.layoutOrgHost = Utils.castView(view, R.id.layout_org_host, "field 'layoutOrgHost'", LinearLayout.class);
    view2131296633 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.gridviewOrgMemeber = Utils.findRequiredViewAsType(source, R.id.gridview_org_memeber, "field 'gridviewOrgMemeber'", LatticeGridView.class);
    view = Utils.findRequiredView(source, R.id.layout_org_participant, "field 'layoutOrgParticipant' and method 'onClick'");
    target.layoutOrgParticipant = Utils.castView(view, R.id.layout_org_participant, "field 'layoutOrgParticipant'", LinearLayout.class);
    view2131296634 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.multiGridView = Utils.findRequiredViewAsType(source, R.id.multiGridView, "field 'multiGridView'", ImageGridView.class);
    view = Utils.findRequiredView(source, R.id.button_add, "field 'buttonAdd' and method 'onClick'");
    target.buttonAdd = Utils.castView(view, R.id.button_add, "field 'buttonAdd'", Button.class);
    view2131296366 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.checkOpen = Utils.findRequiredViewAsType(source, R.id.check_open, "field 'checkOpen'", CheckBox.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind, or one after the target was cleared, fails here instead of dereferencing a
    // null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.titlebar = null;
    target.textType = null;
    target.layoutType = null;
    target.textOrgSubject = null;
    target.layoutOrgTitle = null;
    target.edittextContent = null;
    target.textOrgTime = null;
    target.layoutOrgTime = null;
    target.textOrgAddress = null;
    target.layoutOrgAddress = null;
    target.imagePerson = null;
    target.textPerson = null;
    target.layoutOrgHost = null;
    target.gridviewOrgMemeber = null;
    target.layoutOrgParticipant = null;
    target.multiGridView = null;
    target.buttonAdd = null;
    target.checkOpen = null;

    // Removing the listeners drops their captured reference to target, so the views no longer keep
    // the activity reachable.
    view2131296665.setOnClickListener(null);
    view2131296665 = null;
    view2131296636.setOnClickListener(null);
    view2131296636 = null;
    view2131296633.setOnClickListener(null);
    view2131296633 = null;
    view2131296634.setOnClickListener(null);
    view2131296634 = null;
    view2131296366.setOnClickListener(null);
    view2131296366 = null;

    // Clearing target last makes any later unbind hit the check above.
    this.target = null;
  }
}
