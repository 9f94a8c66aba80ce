/*
 * Binds the title bar and the name and content text views of PoliticalBirthdayDetailActivity from
 * the source view, failing if any id is missing or has the wrong type. unbind clears those fields
 * and then its own target, so a second call throws.
 */
package wlkj.com.ibopo.rj.Activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Widget.TitleBar;

public class PoliticalBirthdayDetailActivity_ViewBinding<T extends PoliticalBirthdayDetailActivity> implements Unbinder {
  protected T target;

  public PoliticalBirthdayDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.textContent = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'textContent'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titlebar = null;
    target.textName = null;
    target.textContent = null;

    this.target = null;
  }
}
