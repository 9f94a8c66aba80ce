package wlkj.com.ibopo.rj.Widget;

import android.util.SparseArray;
import android.view.View;

/**
 * View lookups of a list row, cached in the row's tag: get(convertView, id) finds the view once
 * per row and then returns it from the cache.
 */
public class BaseViewHolder {

    @SuppressWarnings("unchecked")
    public static <T extends View> T get(View convertView, int id) {
        SparseArray<View> views = (SparseArray<View>) convertView.getTag();
        if (views == null) {
            views = new SparseArray<View>();
            convertView.setTag(views);
        }
        View child = views.get(id);
        if (child == null) {
            child = convertView.findViewById(id);
            views.put(id, child);
        }
        return (T) child;
    }
}
