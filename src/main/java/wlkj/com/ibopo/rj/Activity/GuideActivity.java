/*
 * Shows a title bar and places a Fragment_cyclopedia into R.id.fragment_container; the left title
 * button finishes the activity and the right one does nothing.
 */
package wlkj.com.ibopo.rj.Activity;

import android.os.Bundle;

import wlkj.com.ibopo.rj.Fragment.Fragment_cyclopedia;
import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Widget.BaseActivity;
import wlkj.com.ibopo.rj.Widget.TitleBar;

/**
 * 党建百科：hosts Fragment_cyclopedia. Its rows open WikipediaDetailsActivity{id,title} through
 * ExpandableDetailsAdapter.
 */
public class GuideActivity extends BaseActivity implements TitleBar.BtnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        initView();
        // Added once; after a re-creation the fragment manager restores it.
        if (savedInstanceState == null) {
            // replace removes anything already in the container before inserting the fragment, and
            // the commit runs asynchronously after onCreate.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, new Fragment_cyclopedia())
                    .commit();
        }
    }

    private void initView() {
        TitleBar titleBar = (TitleBar) findViewById(R.id.titlebar);
        titleBar.setTitleBarListener(this);
        titleBar.settitle(getString(R.string.guide_title));
    }

    @Override
    public void leftClick() {
        finish();
    }

    @Override
    public void rightClick() {

    }
}
