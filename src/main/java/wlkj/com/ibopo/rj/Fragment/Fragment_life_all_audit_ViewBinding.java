/*
 * ButterKnife view binding for Fragment_life_all_audit: the constructor finds the list, refresh
 * layout, text, empty-state layout, and the radio group with its four buttons by id, and assigns
 * each to the fragment's field of the same name. unbind sets all nine fields back to null.
 * Fragment_life_all_audit keeps the Unbinder returned by ButterKnife.bind and calls unbind in
 * onDestroyView.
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

public class Fragment_life_all_audit_ViewBinding<T extends Fragment_life_all_audit> implements Unbinder {
  protected T target;

  public Fragment_life_all_audit_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has another type, so the inflated
    // layout must define all nine ids. mlv is bound as a plain ListView.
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
    // Unbinding twice throws, since the first call cleared target.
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
