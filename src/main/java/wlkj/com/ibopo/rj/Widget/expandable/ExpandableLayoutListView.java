/*
 * Keeps the open row as a single adapter index. setAdapter() wraps the caller's adapter in
 * ExpandAdapter, whose getView() sets the content visibility of each row as it is bound.
 * performItemClick() changes the open index and reapplies the visibility to the rows already on
 * screen, because the click does not rebind them. Data observers are registered on the wrapped
 * adapter, so its change notices reach the list.
 */
package wlkj.com.ibopo.rj.Widget.expandable;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.WrapperListAdapter;

import wlkj.com.ibopo.rj.R;

/**
 * ListView of expandable rows: each row's content (its child with id mlv) starts hidden, and a
 * tap on the row shows it, hiding the one open before; a tap on the open row hides it again.
 * Item click listeners still get every tap.
 */
public class ExpandableLayoutListView extends ListView {
    /**
     * An index into the caller's adapter, not counting header rows, or INVALID_POSITION when no
     * row is open. It is not reset when the data changes, so afterwards the row that has this
     * index is the one shown open.
     */
    private int openPosition = INVALID_POSITION;

    public ExpandableLayoutListView(Context context) {
        super(context);
    }

    public ExpandableLayoutListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // A new adapter starts with no row open.
        openPosition = INVALID_POSITION;
        super.setAdapter(adapter == null ? null : new ExpandAdapter(adapter));
    }

    @Override
    public boolean performItemClick(View view, int position, long id) {
        // List positions include header views. Subtracting them gives the index used by the
        // adapter and by openPosition.
        int adapterPosition = position - getHeaderViewsCount();
        openPosition = adapterPosition == openPosition ? INVALID_POSITION : adapterPosition;
        // Visible child i sits at list position getFirstVisiblePosition() + i. The same header
        // shift turns that into its adapter index.
        for (int i = 0; i < getChildCount(); i++) {
            applyState(getChildAt(i), getFirstVisiblePosition() + i - getHeaderViewsCount());
        }
        // Runs after the state change, so item click listeners already see the rows' new
        // visibility.
        return super.performItemClick(view, position, id);
    }

    private void applyState(View row, int adapterPosition) {
        if (row == null) {
            return;
        }
        View content = row.findViewById(R.id.mlv);
        if (content != null) {
            content.setVisibility(adapterPosition == openPosition ? VISIBLE : GONE);
        }
    }

    /**
     * Passes everything to the caller's adapter and sets each row's content visibility.
     */
    private class ExpandAdapter implements WrapperListAdapter {
        private final ListAdapter wrapped;

        ExpandAdapter(ListAdapter wrapped) {
            this.wrapped = wrapped;
        }

        @Override
        public ListAdapter getWrappedAdapter() {
            return wrapped;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View row = wrapped.getView(position, convertView, parent);
            if (row instanceof ViewGroup) {
                // The focusable inner list would otherwise swallow the row tap.
                ((ViewGroup) row).setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            }
            // A recycled convertView may still hold another row's visibility, so the state is set
            // again on every row returned.
            applyState(row, position);
            return row;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return wrapped.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return wrapped.isEnabled(position);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            // Registering on the wrapped adapter means notifyDataSetChanged() on the caller's
            // adapter refreshes this list.
            wrapped.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            wrapped.unregisterDataSetObserver(observer);
        }

        @Override
        public int getCount() {
            return wrapped.getCount();
        }

        @Override
        public Object getItem(int position) {
            return wrapped.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return wrapped.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return wrapped.hasStableIds();
        }

        @Override
        public int getItemViewType(int position) {
            return wrapped.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return wrapped.getViewTypeCount();
        }

        @Override
        public boolean isEmpty() {
            return wrapped.isEmpty();
        }
    }
}
