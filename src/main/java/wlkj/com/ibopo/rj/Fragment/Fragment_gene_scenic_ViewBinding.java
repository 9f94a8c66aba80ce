/*
 * ButterKnife binder for Fragment_gene_scenic. The constructor finds the mlv, refresh, text and
 * nulldata views and assigns them to the fragment's fields with the expected types, failing when a
 * view is missing or of another type. unbind nulls all four fields and the target. Because the
 * target is cleared, a second unbind call throws IllegalStateException instead of running again.
 */
package wlkj.com.ibopo.rj.Fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cjj.MaterialRefreshLayout;

import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Widget.MyListView;

public class Fragment_gene_scenic_ViewBinding<T extends Fragment_gene_scenic> implements Unbinder {
  protected T target;

  public Fragment_gene_scenic_ViewBinding(T target, View source) {
    this.target = target;

    target.mlv = Utils.findRequiredViewAsType(source, R.id.mlv, "field 'mlv'", MyListView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", MaterialRefreshLayout.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.nulldata = Utils.findRequiredViewAsType(source, R.id.nulldata, "field 'nulldata'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mlv = null;
    target.refresh = null;
    target.text = null;
    target.nulldata = null;

    this.target = null;
  }
}
