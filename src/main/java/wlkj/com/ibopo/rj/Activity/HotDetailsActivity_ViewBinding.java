/*
 * Wires HotDetailsActivity to its layout. The constructor looks up each view by id in the given
 * source and assigns it to the activity's package-visible field, failing when a required view is
 * missing or has the wrong type. The send view also gets a debouncing click listener that forwards
 * to the activity's onClick. unbind reverses all of this: it nulls the fields, detaches the
 * listener and drops the target, so a second call throws.
 */
package wlkj.com.ibopo.rj.Activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cjj.MaterialRefreshLayout;
import com.facebook.drawee.view.SimpleDraweeView;

import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Widget.MyListView;
import wlkj.com.ibopo.rj.Widget.TitleBar;
import wlkj.com.ibopo.rj.photoView.NineGridTestLayout;

public class HotDetailsActivity_ViewBinding<T extends HotDetailsActivity> implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which marks the bindings as cleared.
   */
  protected T target;

  /**
   * Holds the send view so unbind can remove its click listener.
   */
  private View view2131296848;

  /**
   * The required-view lookups throw with the quoted field name when an id is absent from the
   * source or the view has the wrong class.
   */
  public HotDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.typeBg = Utils.findRequiredViewAsType(source, R.id.type_bg, "field 'typeBg'", RelativeLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", MaterialRefreshLayout.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.itemIcon = Utils.findRequiredViewAsType(source, R.id.item_icon, "field 'itemIcon'", SimpleDraweeView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.arrows = Utils.findRequiredViewAsType(source, R.id.arrows, "field 'arrows'", ImageView.class);
    target.mlv = Utils.findRequiredViewAsType(source, R.id.mlv, "field 'mlv'", MyListView.class);
    target.layoutNineGrid = Utils.findRequiredViewAsType(source, R.id.layout_nine_grid, "field 'layoutNineGrid'", NineGridTestLayout.class);
    target.textCommentNumber = Utils.findRequiredViewAsType(source, R.id.text_comment_number, "field 'textCommentNumber'", TextView.class);
    target.answerContent = Utils.findRequiredViewAsType(source, R.id.answer_content, "field 'answerContent'", TextView.class);
    target.answerOrg = Utils.findRequiredViewAsType(source, R.id.answer_org, "field 'answerOrg'", TextView.class);
    target.answerTime = Utils.findRequiredViewAsType(source, R.id.answer_time, "field 'answerTime'", TextView.class);
    target.praise = Utils.findRequiredViewAsType(source, R.id.praise, "field 'praise'", ImageView.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", EditText.class);
    // The send view is looked up once and used both for the field and for the click listener.
    view = Utils.findRequiredView(source, R.id.send, "field 'send' and method 'onClick'");
    target.send = Utils.castView(view, R.id.send, "field 'send'", TextView.class);
    view2131296848 = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so a double tap does not start two
    // comment posts.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutComment = Utils.findRequiredViewAsType(source, R.id.layout_comment, "field 'layoutComment'", LinearLayout.class);
  }

  /**
   * Must be called at most once per binding; nulling the fields lets the views be released with
   * the activity.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.typeBg = null;
    target.refresh = null;
    target.titlebar = null;
    target.itemIcon = null;
    target.name = null;
    target.time = null;
    target.webview = null;
    target.type = null;
    target.arrows = null;
    target.mlv = null;
    target.layoutNineGrid = null;
    target.textCommentNumber = null;
    target.answerContent = null;
    target.answerOrg = null;
    target.answerTime = null;
    target.praise = null;
    target.comment = null;
    target.send = null;
    target.layoutComment = null;

    // Detaching the listener breaks the link from the send view back to the activity.
    view2131296848.setOnClickListener(null);
    view2131296848 = null;

    this.target = null;
  }
}
