/*
 * Binds the four views of a WikipediaDetailsAdapter row holder to their layout ids and releases
 * them again. The constructor fills the holder's fields from the row view, and unbind nulls them
 * and forgets the holder, so it may be called only once.
 */
package wlkj.com.ibopo.rj.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import wlkj.com.ibopo.rj.R;

public class WikipediaDetailsAdapter$ViewHolder_ViewBinding<T extends WikipediaDetailsAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public WikipediaDetailsAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Throws if the id is missing from the row or its view is not of the given type, and the
        // field text is used in that message.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
        target.contentView = Utils.findRequiredViewAsType(source,R.id.content_view, "field 'contentView'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds the target already null and fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.title = null;
        target.recyclerView = null;
        target.number = null;
        target.contentView = null;

        this.target = null;
    }
}
