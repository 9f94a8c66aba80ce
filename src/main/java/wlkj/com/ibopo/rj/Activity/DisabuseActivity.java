/*
 * Shows question-and-answer lists as tabs: a MagicIndicator title bar is bound to a ViewPager that
 * holds one fragment per tab. initview reads two stored role flags. If either is "true", the user
 * gets three tabs (hot questions, my replies, my questions); otherwise the reply tab is left out.
 * initview must run before initMagicIndicator, because mDataList sets the number of titles and
 * isViewMyReply sets the fragment list, and the two must match index for index. The title bar's
 * right image opens AddIssueActivity.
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
import wlkj.com.ibopo.rj.Fragment.Fragment_disaduse_hot;
import wlkj.com.ibopo.rj.Fragment.Fragment_disaduse_issue;
import wlkj.com.ibopo.rj.Fragment.Fragment_disaduse_reply;
import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Utils.PreferenceUtils;
import wlkj.com.ibopo.rj.Widget.BaseActivity;
import wlkj.com.ibopo.rj.Widget.TitleBar;

public class DisabuseActivity extends BaseActivity implements TitleBar.BtnClickListener{

    private ViewPager mViewPager;
    /**
     * This starting value is always replaced in initview, which runs before the indicator reads
     * the list.
     */
    private List<String> mDataList = Arrays.asList("热门答疑", "我的答复", "我的问题");
    /**
     * When true, Fragment_disaduse_reply is placed at index 1, matching the middle title "我的答复".
     */
    boolean isViewMyReply = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice);
        initview();
        initMagicIndicator();
    }

    private void initview() {
        TitleBar titleBar = (TitleBar) findViewById(R.id.titlebar);
        titleBar.setTitleBarListener(this);
        titleBar.settitle(getResources().getString(R.string.disabuse));
        titleBar.setRightImgVisable(true);
        titleBar.setRightImg(R.mipmap.fxtb_9);
        String is_committee_manager = (String) PreferenceUtils.getInstance().get("is_committee_manager", "");
        String is_district_manager = (String) PreferenceUtils.getInstance().get("is_district_manager", "");
        // The stored values are compared as strings, and a missing key defaults to "". A user with
        // neither flag stored therefore gets the two-tab layout.
        if (is_committee_manager.equals("true") || is_district_manager.equals("true")) {
            mDataList = Arrays.asList("热门答疑", "我的答复", "我的问题");
            isViewMyReply = true;
        } else {
            mDataList = Arrays.asList("热门答疑", "我的问题");
            isViewMyReply = false;
        }
    }

    @Override
    public void leftClick() {
        finish();
    }

    @Override
    public void rightClick() {
        startActivity(new Intent(this,AddIssueActivity.class));
    }

    private void initMagicIndicator() {
        mViewPager = (ViewPager) findViewById(R.id.vPager);
        MagicIndicator magicIndicator = (MagicIndicator) findViewById(R.id.magic_indicator1);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The null guard keeps the navigator at zero titles, since the list is always
                // assigned in the code shown.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title is wrapped in a badge view. The badge is set to null both here and on
                // click, so no dot is ever shown.
                final BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.grey2));
                simplePagerTitleView.setSelectedColor(Color.RED);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A title's index equals its fragment's position, because titles and
                        // fragments are built in the same order with the same condition.
                        mViewPager.setCurrentItem(index);
                        badgePagerTitleView.setBadgeView(null);
                    }
                });
                badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);
                ImageView badgeImageView = (ImageView) LayoutInflater.from(context).inflate(R.layout.simple_red_dot_badge_layout, null);
                badgePagerTitleView.setBadgeView(null);
                badgePagerTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, 7));
                badgePagerTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, UIUtil.dip2px(context, 6)));
                // With auto-cancel off, the badge stays until code clears it; the click listener
                // above does that by setting it to null.
                badgePagerTitleView.setAutoCancelBadge(false);
                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setColors(getResources().getColor(R.color.theme));
                // MODE_EXACTLY draws the underline at the fixed lineWidth of 180 pixels, whatever
                // the width of the title text.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setLineWidth(180);
                return linePagerIndicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        // Dividers appear only between titles, not at the ends, and are inset 15dp from the top
        // and bottom.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(UIUtil.dip2px(this, 15));
        titleContainer.setDividerDrawable(getResources().getDrawable(R.drawable.simple_splitter));
        // Binding forwards the ViewPager's scroll and selection events to the indicator, so
        // swiping moves the underline and the title colours.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new Fragment_disaduse_hot());
        // This condition must match the one that built mDataList, or the titles and pages would go
        // out of step.
        if (isViewMyReply) {
            fragmentList.add(new Fragment_disaduse_reply());
        }
        fragmentList.add(new Fragment_disaduse_issue());
        mViewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(),fragmentList));
        // A limit of 3 covers every page in either layout, so switching tabs keeps the fragments
        // alive instead of recreating them.
        mViewPager.setOffscreenPageLimit(3);
    }
}
