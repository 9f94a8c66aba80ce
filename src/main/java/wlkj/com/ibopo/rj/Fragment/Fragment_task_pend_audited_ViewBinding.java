/*
 * Connects the fragment's four view fields to views in the inflated layout by id, and releases
 * them on unbind. The constructor needs the inflated root, and unbind is allowed once per
 * instance.
 */
package wlkj.com.ibopo.rj.Fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cjj.MaterialRefreshLayout;

import wlkj.com.ibopo.rj.R;

public class Fragment_task_pend_audited_ViewBinding<T extends Fragment_task_pend_audited> implements Unbinder
{
  protected T target;
  
  public Fragment_task_pend_audited_ViewBinding(T target, View view)
  {
    this.target = target;
    // The lookup throws and includes the field name when the id is missing or maps to a different
    // view type.
    target.mlv = Utils.findRequiredViewAsType(view, R.id.mlv, "field 'mlv'", ListView.class);
    target.refresh = Utils.findRequiredViewAsType(view, R.id.refresh, "field 'refresh'", MaterialRefreshLayout.class);
    target.text = Utils.findRequiredViewAsType(view, R.id.text, "field 'text'", TextView.class);
    target.nulldata = Utils.findRequiredViewAsType(view, R.id.nulldata, "field 'nulldata'", LinearLayout.class);
  }
  
  @Override
  public void unbind()
  {
    T target = this.target;
    // A repeated unbind sees target already cleared and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target.mlv = null;
    target.refresh = null;
    target.text = null;
    target.nulldata = null;
    this.target = null;
  }
}
