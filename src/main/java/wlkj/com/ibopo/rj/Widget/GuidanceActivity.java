/*
 * Builds one page per entry of TITLES and TEXTS from the item_guidance layout and hands the page
 * list to a GuidanceAdapter set on the ViewPager. Only the last page shows the enter button, and
 * its click starts LoginActivity.
 */
package wlkj.com.ibopo.rj.Widget;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import wlkj.com.ibopo.rj.Activity.LoginActivity;
import wlkj.com.ibopo.rj.Adapter.GuidanceAdapter;
import wlkj.com.ibopo.rj.R;

/**
 * 首次启动引导页：TransitionActivity opens it after the user accepts the agreement. The pages are
 * swiped in a ViewPager; the button on the last page opens LoginActivity and closes the guide.
 */
public class GuidanceActivity extends BaseActivity {

    /**
     * These are parallel arrays: entry i of each fills page i, so both must have the same length.
     * TITLES.length sets the page count.
     */
    private static final int[] TITLES = {R.string.guidance_title_1, R.string.guidance_title_2, R.string.guidance_title_3};
    private static final int[] TEXTS = {R.string.guidance_text_1, R.string.guidance_text_2, R.string.guidance_text_3};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guidance);
        initView();
    }

    private void initView() {
        ViewPager viewPager = (ViewPager) findViewById(R.id.vPager);
        LayoutInflater inflater = LayoutInflater.from(this);
        List<View> pages = new ArrayList<>();
        for (int i = 0; i < TITLES.length; i++) {
            // Inflated with the pager as parent so the layout params resolve, but not attached
            // (false).
            View page = inflater.inflate(R.layout.item_guidance, viewPager, false);
            ((TextView) page.findViewById(R.id.guide_title)).setText(TITLES[i]);
            ((TextView) page.findViewById(R.id.guide_text)).setText(TEXTS[i]);
            Button enter = (Button) page.findViewById(R.id.btn_guide_enter);
            if (i == TITLES.length - 1) {
                enter.setVisibility(View.VISIBLE);
                enter.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(GuidanceActivity.this, LoginActivity.class));
                        // finish() takes the guide off the back stack, so pressing back from the
                        // login screen does not return to it.
                        finish();
                    }
                });
            } else {
                enter.setVisibility(View.GONE);
            }
            pages.add(page);
        }
        GuidanceAdapter adapter = new GuidanceAdapter();
        viewPager.setAdapter(adapter);
        adapter.setData(pages);
    }
}
