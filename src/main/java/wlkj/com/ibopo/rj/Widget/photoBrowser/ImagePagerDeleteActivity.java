/*
 * Pages through a list of local image paths, one Glide-loaded ImageView per page, lets the user
 * delete the page on screen, and hands the shortened list back. The paths list is the one state
 * shared by the pager adapter, the "n/total" title and the result. deleteCurrent edits that list,
 * tells the adapter to rebuild its pages, moves the pager and refreshes the title. The list is
 * saved in the instance state, so a recreated screen keeps the deletions made before.
 */
package wlkj.com.ibopo.rj.Widget.photoBrowser;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Widget.BaseActivity;
import wlkj.com.ibopo.rj.Widget.TitleBar;

/**
 * 图片预览/删除：extras image_urls (ArrayList<String> of local paths) and image_index (int, the page
 * shown first). The title bar's right button deletes the page shown. Whenever the screen closes
 * (back key, left button, last photo deleted) it returns RESULT_OK with extra "select_result" = the
 * remaining paths as an ArrayList<String>; callers read it with getExtras().getSerializable.
 */
public class ImagePagerDeleteActivity extends BaseActivity implements TitleBar.BtnClickListener {

    public static final String EXTRA_IMAGE_URLS = "image_urls";
    public static final String EXTRA_IMAGE_INDEX = "image_index";
    public static final String EXTRA_RESULT = "select_result";

    private TitleBar titleBar;
    private ViewPager viewPager;
    private ImagePagerAdapter adapter;
    private ArrayList<String> paths;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_pager_delete);
        // After recreation the saved list is used instead of the intent's, because the intent
        // still holds the paths from before any deletion. The list is copied, so deletions never
        // change the list held by the intent.
        ArrayList<String> urls = savedInstanceState != null
                ? savedInstanceState.getStringArrayList(EXTRA_IMAGE_URLS)
                : getIntent().getStringArrayListExtra(EXTRA_IMAGE_URLS);
        paths = urls == null ? new ArrayList<String>() : new ArrayList<>(urls);
        int index = getIntent().getIntExtra(EXTRA_IMAGE_INDEX, 0);

        titleBar = (TitleBar) findViewById(R.id.titlebar);
        titleBar.setTitleBarListener(this);
        titleBar.setrighttext(getString(R.string.image_delete));
        viewPager = (ViewPager) findViewById(R.id.vPager);
        adapter = new ImagePagerAdapter();
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTitle();
            }
        });
        // An index outside the list is ignored, and the pager stays on the first page.
        if (index >= 0 && index < paths.size()) {
            viewPager.setCurrentItem(index, false);
        }
        updateTitle();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putStringArrayList(EXTRA_IMAGE_URLS, paths);
    }

    private void updateTitle() {
        if (paths.isEmpty()) {
            titleBar.settitle("");
        } else {
            // Shows the one-based page over the count, so the third of five photos reads 3/5.
            titleBar.settitle((viewPager.getCurrentItem() + 1) + "/" + paths.size());
        }
    }

    /**
     * Removes the photo shown; closing after the last one.
     */
    private void deleteCurrent() {
        if (paths.isEmpty()) {
            finish();
            return;
        }
        int position = viewPager.getCurrentItem();
        paths.remove(position);
        if (paths.isEmpty()) {
            finish();
            return;
        }
        adapter.notifyDataSetChanged();
        // Keeps the same position, or steps back one when the last page was removed. For example,
        // deleting index 2 of three photos leaves two paths, so the pager moves to min(2, 1) = 1
        // and the title reads 2/2.
        viewPager.setCurrentItem(Math.min(position, paths.size() - 1), false);
        updateTitle();
    }

    /**
     * Every way out passes the remaining paths back, because some callers read the result without
     * a null check.
     */
    @Override
    public void finish() {
        Intent data = new Intent();
        // The list is returned even when it is empty, which is the case after the last photo has
        // been deleted.
        data.putStringArrayListExtra(EXTRA_RESULT, paths);
        setResult(RESULT_OK, data);
        super.finish();
    }

    @Override
    public void leftClick() {
        finish();
    }

    @Override
    public void rightClick() {
        deleteCurrent();
    }

    private class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return paths.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page is a new ImageView that is added to the container and returned as the page
            // key. isViewFromObject compares that key with the view, and destroyItem removes it.
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            Glide.with(ImagePagerDeleteActivity.this).load(paths.get(position)).into(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        /**
         * Rebuilds every page after a deletion, so no page keeps a removed photo.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
