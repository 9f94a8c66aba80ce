/*
 * Pages a list of ready-made Views in a ViewPager. instantiateItem adds the view at a position to
 * the container and returns that view as the page key, and destroyItem removes it. setData
 * replaces the whole list and notifies the pager.
 */
package wlkj.com.ibopo.rj.Adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class GuidanceAdapter extends PagerAdapter {
    private List<View> viewList = new ArrayList<>();;

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = viewList.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return viewList.size();
    }

    public void setData(List<View> list)
    {
        viewList.clear();//先清除数据
        // Null or empty input leaves the pager with no pages.
        if (list != null && !list.isEmpty()) {
            viewList.addAll(list);
        }
        this.notifyDataSetChanged();//刷新数据列表
    }
    public List<View> getData() {
        if (viewList == null) {
            viewList = new ArrayList<>();
        }

        return viewList;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and rebuild every page after notifyDataSetChanged, so
        // setData takes effect even when the page count does not change.
        return POSITION_NONE;
    }
    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This works because instantiateItem returns the view itself as the key.
        return view == object;
    }
}
