/*
 * ButterKnife view binding for Fragment_gene_story: the constructor looks up four views by id in
 * the inflated layout and stores them in the fragment's package-visible fields. unbind sets those
 * fields back to null.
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

public class Fragment_gene_story_ViewBinding<T extends Fragment_gene_story> implements Unbinder {
  protected T target;

  public Fragment_gene_story_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent or the view has another type, so the layout
    // must contain all four ids.
    target.mlv = Utils.findRequiredViewAsType(source, R.id.mlv, "field 'mlv'", MyListView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", MaterialRefreshLayout.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.nulldata = Utils.findRequiredViewAsType(source, R.id.nulldata, "field 'nulldata'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mlv = null;
    target.refresh = null;
    target.text = null;
    target.nulldata = null;

    this.target = null;
  }
}
