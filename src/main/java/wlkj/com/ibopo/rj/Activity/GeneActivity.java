/*
 * Builds a four-tab page: a MagicIndicator CommonNavigator takes its titles from mDataList and is
 * bound to a ViewPager that holds four fragments in the same order. Each title is a
 * BadgePagerTitleView wrapping a color-changing text view, and tapping it moves the pager to that
 * index. Because a tab index is used directly as a page index, the label list and the fragment
 * list must keep the same length and order. initView must run before initMagicIndicator only for
 * the title bar, and the navigator must be set on the indicator before its title container is
 * styled.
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
import wlkj.com.ibopo.rj.Fragment.Fragment_eduction_advanced;
import wlkj.com.ibopo.rj.Fragment.Fragment_eduction_sutra;
import wlkj.com.ibopo.rj.Fragment.Fragment_gene_scenic;
import wlkj.com.ibopo.rj.Fragment.Fragment_gene_story;
import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Widget.BaseActivity;
import wlkj.com.ibopo.rj.Widget.TitleBar;

/**
 * 红色基因：基因故事、党建阵地两个文章列表和两个视频页。视频页全屏时会隐藏本页的 titlebar 和
 * magic_indicator1（见 Fragment_eduction_advanced / Fragment_eduction_sutra）。
 */
public class GeneActivity extends BaseActivity implements TitleBar.BtnClickListener {
    public TitleBar titleBar;
    public MagicIndicator magicIndicator;
    private ViewPager mViewPager;
    /**
     * These are the tab labels in page order; index i here is also ViewPager position i.
     */
    private List<String> mDataList = Arrays.asList("基因故事", "党建阵地", "先进典型", "红色经典");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gene);
        initView();
        initMagicIndicator();
    }
    private void initView(){
        titleBar = findViewById(R.id.titlebar);
        titleBar.setTitleBarListener(this);
        titleBar.settitle(getString(R.string.red_gene));
    }

    private void initMagicIndicator() {
        mViewPager = findViewById(R.id.vPager);
        magicIndicator = findViewById(R.id.magic_indicator1);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the four titles evenly across the indicator width instead of making
        // them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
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
                        mViewPager.setCurrentItem(index);
                        badgePagerTitleView.setBadgeView(null); // 取消红点
                    }
                });
                badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);

                ImageView badgeImageView = (ImageView)LayoutInflater.from(context).inflate(R.layout.simple_red_dot_badge_layout, null);
                badgePagerTitleView.setBadgeView(null);
                // A badge, once set, is placed at the right edge of the title text offset by 7 raw
                // pixels, and 6 dp down from the text's top.
                badgePagerTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, 7));
                badgePagerTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, UIUtil.dip2px(context, 6)));
                // With auto-cancel off, a badge is removed only by the click handler, not when a
                // tab is selected by swiping.
                badgePagerTitleView.setAutoCancelBadge(false);
                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(getResources().getColor(R.color.theme));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);

        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        // Dividers appear only between titles, with 15 dp of padding at their top and bottom.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(UIUtil.dip2px(this, 15));
        titleContainer.setDividerDrawable(getResources().getDrawable(R.drawable.simple_splitter));
        // ViewPagerHelper forwards the pager's scrolling and selection to the indicator, so the
        // line and title colors follow swipes as well as taps.
        ViewPagerHelper.bind(magicIndicator, mViewPager);

        //ViewPager
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new Fragment_gene_story());
        fragments.add(new Fragment_gene_scenic());
        fragments.add(new Fragment_eduction_advanced());
        fragments.add(new Fragment_eduction_sutra());
        mViewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(),fragments));
        // With four pages, a limit of 4 keeps every page alive, so no fragment is destroyed and
        // rebuilt when the tab changes.
        mViewPager.setOffscreenPageLimit(4);
    }

    @Override
    public void leftClick() {
        finish();
    }

    @Override
    public void rightClick() {

    }
}
