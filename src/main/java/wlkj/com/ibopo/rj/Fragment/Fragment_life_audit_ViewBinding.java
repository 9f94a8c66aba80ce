/*
 * Connects the audit fragment's package-private view fields to views in its inflated layout, and
 * clears them again. The constructor looks up each id in the source view and assigns the result to
 * the target. unbind sets the same fields to null and drops the target, so it works only once.
 */
package wlkj.com.ibopo.rj.Fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cjj.MaterialRefreshLayout;

import wlkj.com.ibopo.rj.R;

public class Fragment_life_audit_ViewBinding<T extends Fragment_life_audit> implements Unbinder {
  protected T target;

  /**
   * Each lookup requires a view with that id and type, or it throws an exception naming the field,
   * so the layout must contain all nine ids.
   */
  public Fragment_life_audit_ViewBinding(T target, View source) {
    this.target = target;

    target.mlv = Utils.findRequiredViewAsType(source, R.id.mlv, "field 'mlv'", ListView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", MaterialRefreshLayout.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.nulldata = Utils.findRequiredViewAsType(source, R.id.nulldata, "field 'nulldata'", LinearLayout.class);
    target.radioAll = Utils.findRequiredViewAsType(source, R.id.radio_all, "field 'radioAll'", RadioButton.class);
    target.radioNotExamine = Utils.findRequiredViewAsType(source, R.id.radio_not_examine, "field 'radioNotExamine'", RadioButton.class);
    target.radioPass = Utils.findRequiredViewAsType(source, R.id.radio_pass, "field 'radioPass'", RadioButton.class);
    target.radioNotPass = Utils.findRequiredViewAsType(source, R.id.radio_not_pass, "field 'radioNotPass'", RadioButton.class);
    target.radio = Utils.findRequiredViewAsType(source, R.id.radio, "field 'radio'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mlv = null;
    target.refresh = null;
    target.text = null;
    target.nulldata = null;
    target.radioAll = null;
    target.radioNotExamine = null;
    target.radioPass = null;
    target.radioNotPass = null;
    target.radio = null;

    this.target = null;
  }
}
