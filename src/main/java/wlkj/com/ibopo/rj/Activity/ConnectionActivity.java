/*
 * Shows a two-tab screen whose tabs, labeled 转出 and 转入, switch between two fragments in a
 * ViewPager. initMagicIndicator builds a MagicIndicator navigator from mDataList, which sets both
 * the tab count and the tab labels, and then binds it to the pager so swipes and tab taps stay in
 * sync. The fragment list passed to the pager adapter must keep the same order as mDataList,
 * because tab index i selects page i. The title bar's left button closes the screen.
 */
package wlkj.com.ibopo.rj.Activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule;

import wlkj.com.ibopo.rj.Adapter.TabPagerAdapter;
import wlkj.com.ibopo.rj.Fragment.Fragment_connection_out;
import wlkj.com.ibopo.rj.Fragment.Fragment_connection_to;
import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Widget.BaseActivity;
import wlkj.com.ibopo.rj.Widget.TitleBar;

public class ConnectionActivity extends BaseActivity implements TitleBar.BtnClickListener{

    private ViewPager mViewPager;
    /**
     * Order matters: index 0 is the first tab and must match the first fragment added below.
     */
    private List<String> mDataList = Arrays.asList("转出", "转入");
    String pagerStr = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connection);

        initview();

        initMagicIndicator();
    }

    private void initview(){
        TitleBar titleBar = (TitleBar) findViewById(R.id.titlebar);
        titleBar.setTitleBarListener(this);
        titleBar.settitle(getResources().getString(R.string.connection));
    }

    @Override
    public void leftClick() {
        finish();
    }

    @Override
    public void rightClick() {

    }

    private void initMagicIndicator() {
        mViewPager = (ViewPager) findViewById(R.id.vPager);
        MagicIndicator magicIndicator = (MagicIndicator) findViewById(R.id.magic_indicator1);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the two tabs evenly across the full width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // With the fixed two-element list this is always 2; the null check only matters if
                // the list is ever replaced.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                final BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.grey2));
                simplePagerTitleView.setSelectedColor(Color.RED);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a tab moves the pager to that index and removes any badge shown
                        // on it.
                        mViewPager.setCurrentItem(index);
                        badgePagerTitleView.setBadgeView(null);
                    }
                });
                badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);

                ImageView badgeImageView = (ImageView) LayoutInflater.from(context).inflate(R.layout.simple_red_dot_badge_layout, null);

                // No badge is attached at creation, so the tabs start with no red dot.
                badgePagerTitleView.setBadgeView(null);

                // badge offset relative to the content
                badgePagerTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, 7));
                // The vertical offset is converted from 6dp to pixels so its size is the same
                // across screen densities, while the horizontal offset of 7 is used as a raw
                // value.
                badgePagerTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, UIUtil.dip2px(context, 6)));

                // the badge is not cancelled automatically on click
                badgePagerTitleView.setAutoCancelBadge(false);
                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(getResources().getColor(R.color.theme));
                // MODE_EXACTLY draws the underline at the fixed width below rather than matching
                // the title width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(180f);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);

        // ViewPager联动支持
        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        // Dividers are drawn only between tabs, so with two tabs there is a single splitter, inset
        // 15dp at top and bottom.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(UIUtil.dip2px(this, 15));
        titleContainer.setDividerDrawable(getResources().getDrawable(R.drawable.simple_splitter));
        // Forwards the pager's scroll and selection callbacks to the indicator, so swiping pages
        // moves the underline and colors.
        ViewPagerHelper.bind(magicIndicator, mViewPager);

        List<Fragment> fragments = new ArrayList<Fragment>();
        fragments.add(new Fragment_connection_out());
        fragments.add(new Fragment_connection_to());

        // TabPagerAdapter gets the support fragment manager, and page i is fragments.get(i).
        mViewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments));
        mViewPager.setCurrentItem(0);
    }

}
