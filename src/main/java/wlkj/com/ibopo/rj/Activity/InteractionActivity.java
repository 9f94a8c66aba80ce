/*
 * Shows a three-tab screen: a MagicIndicator title strip bound to a ViewPager of three fragments,
 * plus four click targets that each open another activity. onCreate sets the layout, binds views
 * with ButterKnife, then builds the title bar, then the tab strip and pager, and finally reads
 * member_id, wsdl and domain from PreferenceUtils into fields. Tab titles come from mDataList by
 * index, so title i labels the i-th fragment added to the pager. Changing one list without the
 * other misaligns labels and pages. The title bar's left button closes the activity.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import wlkj.com.ibopo.rj.Fragment.Fragment_disaduse_hot;
import wlkj.com.ibopo.rj.Fragment.Fragment_org_life_open;
import wlkj.com.ibopo.rj.Fragment.Fragment_topic_march;
import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Utils.PreferenceUtils;
import wlkj.com.ibopo.rj.Widget.BaseActivity;
import wlkj.com.ibopo.rj.Widget.TitleBar;

/**
 * 互动
 */
public class InteractionActivity extends BaseActivity implements TitleBar.BtnClickListener {
    /**
     * Holds this activity; assigned in onCreate before any other setup runs.
     */
    Context context;
    @BindView(R.id.bg)
    LinearLayout bg;


    /**
     * Fixed-size list from Arrays.asList, so it cannot be added to or removed from. Its order must
     * match the order fragments are added in initMagicIndicator, because both the navigator and
     * the pager number pages 0 to 2.
     */
    private List<String> mDataList = Arrays.asList("直播间", "正在进行讨论", "热门答疑解惑");
    private ViewPager mViewPager;
    /**
     * Filled in initData from preferences with "" passed as the fallback; the cast to String
     * assumes each stored value is a String.
     */
    String member_id, domain, wsdl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interaction);
        context = this;
        // Binding must happen before initView, because initView reads bg.getBackground() and bg is
        // set only by ButterKnife.
        ButterKnife.bind(this);
        initView();
        initMagicIndicator();
        initData();
    }

    private void initData() {
        member_id = (String) PreferenceUtils.getInstance().get("member_id", "");
        wsdl = (String) PreferenceUtils.getInstance().get("wsdl", "");
        domain = (String) PreferenceUtils.getInstance().get("domain", "");
    }

    private void initView() {
        TitleBar titleBar = (TitleBar) findViewById(R.id.titlebar);
        titleBar.setTitleBarListener(this);
        titleBar.settitle(getString(R.string.interaction));
        // An alpha of 200 out of 255 leaves the background about 78% opaque.
        bg.getBackground().setAlpha(200);
    }


    /**
     * Builds the title strip and the pager and links them, so that tapping a title and swiping a
     * page each move the other.
     */
    private void initMagicIndicator() {
        mViewPager = (ViewPager) findViewById(R.id.vPager);
        MagicIndicator magicIndicator = (MagicIndicator) findViewById(R.id.magic_indicator1);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the three titles evenly across the full width instead of letting the
        // strip scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Guards against a null list; with the fixed list this always yields 3.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {

                // Each title is a colour-changing text view inside a badge wrapper; the wrapper is
                // final so the click listener below can clear its badge.
                final BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.grey2));
                simplePagerTitleView.setSelectedColor(Color.RED);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(index);
                        // Tapping a title selects its page and removes any badge, because
                        // auto-cancel is turned off below.
                        badgePagerTitleView.setBadgeView(null);
                    }
                });
                badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);

                ImageView badgeImageView = (ImageView) LayoutInflater.from(context).inflate(R.layout.simple_red_dot_badge_layout, null);

                // No badge is attached at creation, so the placement rules below take effect only
                // if a badge view is set later.
                badgePagerTitleView.setBadgeView(null);

                // The badge sits 7 px from the right edge of the title text and 6 dp, converted to
                // pixels, from the top of the text.
                badgePagerTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, 7));
                badgePagerTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, UIUtil.dip2px(context, 6)));

                // With auto-cancel off, selecting a tab never removes a badge by itself; only the
                // click listener above clears it.
                badgePagerTitleView.setAutoCancelBadge(false);
                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(getResources().getColor(R.color.theme));
                // MODE_EXACTLY draws an underline of exactly 180 px under the selected title,
                // whatever the title's text width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(180);
                return indicator;
            }

        });
        magicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();  // must after setNavigator
        // SHOW_DIVIDER_MIDDLE draws dividers only between titles, so three titles get two
        // dividers, each inset 15 dp top and bottom.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(UIUtil.dip2px(this, 15));
        titleContainer.setDividerDrawable(getResources().getDrawable(R.drawable.simple_splitter));
        // Forwards the pager's scroll and selection callbacks to the indicator, so the underline
        // and title colours follow swipes.
        ViewPagerHelper.bind(magicIndicator, mViewPager);


        //viewpager数组
        List<Fragment> viewlist = new ArrayList<>();
        Fragment_org_life_open fragment2 = new Fragment_org_life_open();
        Fragment_topic_march fragment3 = new Fragment_topic_march();
        Fragment_disaduse_hot fragment4 = new Fragment_disaduse_hot();

        viewlist.add(fragment2);
        viewlist.add(fragment3);
        viewlist.add(fragment4);
        // The order of viewlist sets page indexes 0, 1 and 2, matching the titles in mDataList.
        mViewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), viewlist));

        // With three pages the farthest neighbour is 2 pages away, which is within the limit of 3.
        // Once all three fragments are created they are therefore all kept alive, not recreated,
        // when tabs change.
        mViewPager.setOffscreenPageLimit(3);


    }


    /**
     * Each of the four ids opens one fixed activity; a view id not listed in the switch does
     * nothing.
     */
    @OnClick({R.id.notice, R.id.study, R.id.tvexam, R.id.tvliveclass})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.notice:
                startActivity(new Intent(this, OrgLifeActivity.class));
                break;
            case R.id.study:
                startActivity(new Intent(this, TopicActivity.class));
                break;
            case R.id.tvexam:
                startActivity(new Intent(this, DisabuseActivity.class));
                break;
            case R.id.tvliveclass:
                startActivity(new Intent(this, LiveClassActivity.class));
                break;
        }
    }

    @Override
    public void leftClick() {
        finish();
    }

    /**
     * The right title-bar button has no action on this screen.
     */
    @Override
    public void rightClick() {

    }
}
