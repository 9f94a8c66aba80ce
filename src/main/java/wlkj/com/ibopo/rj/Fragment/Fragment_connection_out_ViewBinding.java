/*
 * Connects Fragment_connection_out to its inflated layout. The constructor looks up each view by
 * id, stores it in the fragment's fields, and routes floatingActionButton clicks to the fragment's
 * onClick. unbind reverses this by clearing those fields and the click listener, and it may run
 * only once.
 */
package wlkj.com.ibopo.rj.Fragment;

import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import wlkj.com.ibopo.rj.R;

public class Fragment_connection_out_ViewBinding<T extends Fragment_connection_out> implements Unbinder {
    protected T target;
    private View view2131296517;

    public Fragment_connection_out_ViewBinding(final T target, View source) {
        this.target = target;

        // Each findRequiredViewAsType call throws an exception naming the field when the id is
        // missing from the layout or the view has another type.
        target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'xRecyclerView'", XRecyclerView.class);
        target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
        target.nulldata = Utils.findRequiredViewAsType(source, R.id.nulldata, "field 'nulldata'", LinearLayout.class);
        view2131296517 = Utils.findRequiredView(source, R.id.floatingActionButton, "field 'floatingActionButton' and method 'onClick'");
        target.floatingActionButton = Utils.castView(view2131296517, R.id.floatingActionButton, "field 'floatingActionButton'", FloatingActionButton.class);
        ((View) view2131296517).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    }

    @Override
    public void unbind() {
        // A second unbind throws because target is nulled at the end of the first.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
        T target = this.target;

        target.xRecyclerView = null;
        target.text = null;
        target.nulldata = null;
        target.floatingActionButton = null;
        target.coordinatorLayout = null;

        // Removing the listener drops the anonymous listener's reference to the fragment before
        // view2131296517 itself is cleared.
        view2131296517.setOnClickListener(null);
        view2131296517 = null;

        this.target = null;
    }
}
