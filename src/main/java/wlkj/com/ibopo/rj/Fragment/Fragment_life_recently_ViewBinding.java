/*
 * Butter Knife binding for Fragment_life_recently: the constructor finds each required view in
 * source by id and stores it in the fragment's field; unbind later nulls those fields and forgets
 * the target.
 */
package wlkj.com.ibopo.rj.Fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cjj.MaterialRefreshLayout;

import wlkj.com.ibopo.rj.R;

public class Fragment_life_recently_ViewBinding<T extends Fragment_life_recently> implements Unbinder {
  protected T target;

  @UiThread
  public Fragment_life_recently_ViewBinding(T target, View source) {
    this.target = target;

    // Throws, naming the field, when source lacks this id or the view is not a ListView.
    target.mlv = Utils.findRequiredViewAsType(source, R.id.mlv, "field 'mlv'", ListView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", MaterialRefreshLayout.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.nulldata = Utils.findRequiredViewAsType(source, R.id.nulldata, "field 'nulldata'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mlv = null;
    target.refresh = null;
    target.text = null;
    target.nulldata = null;

    this.target = null;
  }
}
