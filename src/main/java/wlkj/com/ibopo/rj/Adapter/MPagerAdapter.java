/*
 * Pages a fixed list of Views given to the constructor and used as passed; each page's key is the
 * view itself, and destroyItem looks the view up again by position.
 */
package wlkj.com.ibopo.rj.Adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class MPagerAdapter extends PagerAdapter {

	ArrayList<View> views;
	
	public MPagerAdapter(ArrayList<View> views) {
		super();
		this.views = views;
	}

	@Override
	public int getCount() {
		return views.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Removes the view stored at this position rather than the passed object; the two are the
		// same view as long as the list is unchanged.
		container.removeView(views.get(position));

	}
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		container.addView(views.get(position));

		return views.get(position);
	}

	

}
