package wlkj.com.ibopo.rj.Adapter;

import android.view.View;

/**
 * Holds the row click callback that RollAdapter takes.
 */
public class HomeButtonAdapter {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
