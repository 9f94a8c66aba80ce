/*
 * Finds each view field of a LifeDetailsActivity inside a given root view and stores it on that
 * activity, then clears those same fields on unbind. The constructor does every lookup through
 * Utils.findRequiredViewAsType, which fails if an id is absent or the view has another type. The
 * quoted string names the field in that error. unbind nulls all nineteen fields and drops the
 * activity reference, so it can succeed only once per binding.
 */
package wlkj.com.ibopo.rj.Activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cjj.MaterialRefreshLayout;

import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Widget.MyListView;
import wlkj.com.ibopo.rj.Widget.TitleBar;
import wlkj.com.ibopo.rj.photoView.NineGridTestLayout;

public class LifeDetailsActivity_ViewBinding<T extends LifeDetailsActivity> implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  protected T target;

  /**
   * source is the root searched for each id. The nineteen lookups run in order, so a missing or
   * mistyped view throws and stops construction before the later fields are assigned.
   */
  public LifeDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.textPerson = Utils.findRequiredViewAsType(source, R.id.text_person, "field 'textPerson'", TextView.class);
    target.textType = Utils.findRequiredViewAsType(source, R.id.text_type, "field 'textType'", TextView.class);
    target.textTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'textTime'", TextView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.layoutNineGrid = Utils.findRequiredViewAsType(source, R.id.layout_nine_grid, "field 'layoutNineGrid'", NineGridTestLayout.class);
    target.textCommentStr = Utils.findRequiredViewAsType(source, R.id.text_comment_str, "field 'textCommentStr'", TextView.class);
    target.textEndTime = Utils.findRequiredViewAsType(source, R.id.text_end_time, "field 'textEndTime'", TextView.class);
    target.mlv = Utils.findRequiredViewAsType(source, R.id.mlv, "field 'mlv'", MyListView.class);
    target.textPersonNumber = Utils.findRequiredViewAsType(source, R.id.text_person_number, "field 'textPersonNumber'", TextView.class);
    target.textPersonStr = Utils.findRequiredViewAsType(source, R.id.text_person_str, "field 'textPersonStr'", TextView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", MaterialRefreshLayout.class);
    target.textPartkeStr = Utils.findRequiredViewAsType(source, R.id.text_partke_str, "field 'textPartkeStr'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.praise = Utils.findRequiredViewAsType(source, R.id.praise, "field 'praise'", ImageView.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", EditText.class);
    target.send = Utils.findRequiredViewAsType(source, R.id.send, "field 'send'", TextView.class);
    target.layoutComment = Utils.findRequiredViewAsType(source, R.id.layout_comment, "field 'layoutComment'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Reads the field once into a local, so the null check and the clearing below act on the same
    // activity.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each view field drops the activity's references to views it no longer uses after
    // unbinding.
    target.titlebar = null;
    target.textPerson = null;
    target.textType = null;
    target.textTime = null;
    target.textTitle = null;
    target.webview = null;
    target.layoutNineGrid = null;
    target.textCommentStr = null;
    target.textEndTime = null;
    target.mlv = null;
    target.textPersonNumber = null;
    target.textPersonStr = null;
    target.refresh = null;
    target.textPartkeStr = null;
    target.scrollView = null;
    target.praise = null;
    target.comment = null;
    target.send = null;
    target.layoutComment = null;

    // Clearing the target makes any later call to unbind reach the IllegalStateException above.
    this.target = null;
  }
}
