/*
 * Shows the topic screen as two swipeable tabs, one for topics still under discussion and one for
 * finished topics, each backed by its own fragment. onCreate sets the layout, then initView sets
 * up the title bar and uses stored manager flags to decide whether the right-hand button is shown,
 * then initMagicIndicator builds the tab strip and binds it to the ViewPager. The tab strip and
 * the pager are kept on the same index by ViewPagerHelper and by title click listeners that set
 * the pager's current item. The right button opens IssueTopicActivity and the left button closes
 * the screen.
 */
package wlkj.com.ibopo.rj.Activity;

import android.content.Context;
import android.content.Intent;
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
import wlkj.com.ibopo.rj.Fragment.Fragment_topic_march;
import wlkj.com.ibopo.rj.Fragment.Fragment_topic_over;
import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Utils.PreferenceUtils;
import wlkj.com.ibopo.rj.Widget.BaseActivity;
import wlkj.com.ibopo.rj.Widget.TitleBar;

public class TopicActivity extends BaseActivity implements TitleBar.BtnClickListener {
    private ViewPager mViewPager;
    /**
     * Tab titles in display order; the entry at index i must match the fragment added at position
     * i in initMagicIndicator, because the navigator and the pager share indices.
     */
    private List<String> mDataList = Arrays.asList("正在讨论的话题", "已结束的话题");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must provide the titlebar, vPager and magic_indicator1 views that the two
        // init methods look up.
        setContentView(R.layout.activity_notice);
        initView();
        initMagicIndicator();
    }

    private void initView() {
        TitleBar titleBar = (TitleBar) findViewById(R.id.titlebar);
        titleBar.setTitleBarListener(this);
        titleBar.settitle(getString(R.string.topic));

        // Each flag is read with an empty-string default, so a missing key counts as "not a
        // manager" and the equals calls below have a non-null string to work on.
        String is_org_manager = (String) PreferenceUtils.getInstance().get("is_org_manager", "");
        String is_headquarters_manager = (String) PreferenceUtils.getInstance().get("is_headquarters_manager", "");
        String is_committee_manager = (String) PreferenceUtils.getInstance().get("is_committee_manager", "");
        String is_district_manager = (String) PreferenceUtils.getInstance().get("is_district_manager", "");
        // Any one flag equal to exactly "true" is enough; other text such as "TRUE" or "1" leaves
        // the right button hidden, so rightClick is only reachable by managers.
        if (is_org_manager.equals("true") || is_headquarters_manager.equals("true") || is_committee_manager.equals("true") || is_district_manager.equals("true")) {
            titleBar.setRightImgVisable(true);
            titleBar.setRightImg(R.mipmap.fxtb_9);
        }

    }

    private void initMagicIndicator() {
        mViewPager = (ViewPager) findViewById(R.id.vPager);
        final MagicIndicator magicIndicator = (MagicIndicator) findViewById(R.id.magic_indicator1);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the two titles evenly across the indicator width instead of letting
        // them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns 2 for the current list; the null check makes the adapter report zero
                // tabs rather than fail if the list were null.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each tab is a badge wrapper around a colour-transition title, which fades
                // between grey2 and red as the pager scrolls between pages.
                final BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.grey2));
                simplePagerTitleView.setSelectedColor(Color.RED);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager to that index and clears the tab's badge
                        // at the same time.
                        mViewPager.setCurrentItem(index);
                        badgePagerTitleView.setBadgeView(null);
                    }
                });
                badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);

                ImageView badgeImageView = (ImageView) LayoutInflater.from(context).inflate(R.layout.simple_red_dot_badge_layout, null);
                badgePagerTitleView.setBadgeView(null);
                // The badge is set to null above, so no dot shows at first; these rules place any
                // badge at the right of the title content, offset 7 px, and 6 dp down from its
                // top.
                badgePagerTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, 7));
                badgePagerTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, UIUtil.dip2px(context, 6)));
                // With auto-cancel off, reaching a tab by swiping does not remove its badge; only
                // the click handler above clears it.
                badgePagerTitleView.setAutoCancelBadge(false);
                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(getResources().getColor(R.color.theme));
                // MODE_EXACTLY draws the underline at the fixed 180-pixel width set below instead
                // of stretching it to the tab or text width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(180);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);

        // The title container only exists once the navigator has been attached to the indicator,
        // which is why the divider setup comes after setNavigator.
        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        // Dividers go only between titles, so two tabs get a single splitter, inset 15 dp top and
        // bottom.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(UIUtil.dip2px(this, 15));
        titleContainer.setDividerDrawable(getResources().getDrawable(R.drawable.simple_splitter));

        // Binding forwards the pager's scroll and selection callbacks to the indicator, so the
        // underline and title colours follow swipes as well as taps.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
        List<Fragment> listFragments = new ArrayList<>();
        // Position 0 is the ongoing-topics fragment and position 1 the finished-topics fragment,
        // matching the order of mDataList.
        listFragments.add(new Fragment_topic_march());
        listFragments.add(new Fragment_topic_over());
        TabPagerAdapter inforAdapter = new TabPagerAdapter(getSupportFragmentManager(),
                listFragments);
        mViewPager.setAdapter(inforAdapter);
        // A limit of 2 is more than the page count allows, so both fragments stay alive while the
        // user switches tabs instead of being rebuilt.
        mViewPager.setOffscreenPageLimit(2);
    }


    @Override
    public void leftClick() {
        this.finish();
    }

    @Override
    public void rightClick() {
        // Reachable only when initView made the right image visible for a manager.
        startActivity(new Intent(TopicActivity.this, IssueTopicActivity.class));
    }
}
