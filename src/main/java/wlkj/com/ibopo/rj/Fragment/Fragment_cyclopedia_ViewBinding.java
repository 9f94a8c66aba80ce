/*
 * Assigns Fragment_cyclopedia's listview from the layout by id, failing if the view is missing or
 * of another type; unbind clears it and throws if called a second time.
 */
package wlkj.com.ibopo.rj.Fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Widget.expandable.ExpandableLayoutListView;

public class Fragment_cyclopedia_ViewBinding<T extends Fragment_cyclopedia> implements Unbinder {
    protected T target;

    public Fragment_cyclopedia_ViewBinding(T target, View source) {
        this.target = target;

        target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ExpandableLayoutListView.class);
    }

    @Override
    public void unbind() {
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
        T target = this.target;

        target.listview = null;

        // Nulling target is what makes a repeated unbind throw.
        this.target = null;
    }
}
