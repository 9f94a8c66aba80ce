/*
 * Shows the party-life screen: a three-tab ViewPager of list fragments under a MagicIndicator tab
 * strip, with title-bar buttons to close the screen, open PartyLifeAddActivity, or filter by
 * label. initView reads the member from preferences and decides, from a fixed member id or the
 * user's PARTYLIFE_CHECK_PRI flag, both the tab titles and which fragment fills the second tab.
 * initMagicIndicator depends on those values, so it must run after initView. getNormalLabelList
 * fills NormalLabelList through an OrgLife callback, and the label menu reads whatever that list
 * holds when it is opened. Choosing a label stores it under "LabelName" in preferences and then
 * posts an InnerEvent so listeners can refresh.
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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

import org.greenrobot.eventbus.EventBus;

import wlkj.com.ibopo.rj.Adapter.TabPagerAdapter;
import wlkj.com.ibopo.rj.Event.InnerEvent;
import wlkj.com.ibopo.rj.Fragment.Fragment_life_all_audit;
import wlkj.com.ibopo.rj.Fragment.Fragment_life_committee;
import wlkj.com.ibopo.rj.Fragment.Fragment_life_org;
import wlkj.com.ibopo.rj.Fragment.Fragment_life_recently;
import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Utils.PreferenceUtils;
import wlkj.com.ibopo.rj.Utils.ToastUtils;
import wlkj.com.ibopo.rj.Widget.BaseActivity;
import wlkj.com.ibopo.rj.Widget.FlipShareView;
import wlkj.com.ibopo.rj.Widget.ShareItem;
import wlkj.com.ibopo.rj.Widget.TitleBarAdd;
import wlkj.com.iboposdk.api.orglife.OrgLife;
import wlkj.com.iboposdk.api.user.User;
import wlkj.com.iboposdk.bean.entity.UserBean;
import wlkj.com.iboposdk.task.TaskCallback;

public class PartyLifeActivity extends BaseActivity implements TitleBarAdd.BtnClickListener{

    /**
     * Custom title bar whose three button callbacks (leftClick, rightClick, rightAddClick) land in
     * this activity.
     */
    private TitleBarAdd titleBar;
    /**
     * Anchor view for the label menu built in setToast.
     */
    private ImageView img_right_add;
    private ViewPager mViewPager;
    /**
     * Tab titles, set in initView; position n must match the fragment added at position n in
     * initMagicIndicator.
     */
    private List<String> mDataList;
    /**
     * Set in initView; when true the second tab holds Fragment_life_all_audit, otherwise
     * Fragment_life_committee.
     */
    boolean isViewMyReply = false;
    String domain;
    private String member_id;
    /**
     * Label names delivered by the OrgLife callback; menu item i in setToast maps to entry i-1
     * because menu item 0 is the "所有" entry.
     */
    List<String> NormalLabelList=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView runs first because it sets domain, mDataList and isViewMyReply, which
        // getNormalLabelList and initMagicIndicator then read.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_party_life_new);
        initView();
        getNormalLabelList();
        initMagicIndicator();
    }
    private void initView() {
        titleBar = (TitleBarAdd) findViewById(R.id.titlebar);
        titleBar.setTitleBarListener(this);
        titleBar.settitle(getString(R.string.life));
        titleBar.setRightImgVisable(true);
        titleBar.setRightImg(R.mipmap.fxtb_9);
        titleBar.setRightAddImgVisable(true);
        titleBar.setRightAddImg(R.mipmap.santiaogan);
        img_right_add= (ImageView) titleBar.findViewById(R.id.img_rightadd);
        // Both values default to "" when not stored, so domain and member_id are non-null strings
        // for the comparisons below.
        domain= (String) PreferenceUtils.getInstance().get("domain","");
        member_id= (String) PreferenceUtils.getInstance().get("member_id","");
        UserBean userInfo=new User().getUserInfo(member_id);
        // A member id equal to this fixed value gets the audit tab set without consulting the
        // user's PARTYLIFE_CHECK_PRI flag.
        if (member_id.equals("59a5784243dabef84a1cb6f5db4d")){
            isViewMyReply=true;
            mDataList = Arrays.asList("全市", "待审核(全市)", "支部");
        }else {
            // The privilege flag is a string and only the exact text "true" grants the audit tab;
            // any other value falls through to the committee tab set.
            if (userInfo.getPARTYLIFE_CHECK_PRI().equals("true")){
                mDataList = Arrays.asList("全市", "待审核(全市)", "支部");
                isViewMyReply=true;
            }else {
                mDataList = Arrays.asList("全市", "党委", "支部");
                isViewMyReply=false;
            }
        }
    }


    private void initMagicIndicator() {
        mViewPager = (ViewPager) findViewById(R.id.vPager);
        MagicIndicator magicIndicator = (MagicIndicator) findViewById(R.id.magic_indicator1);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Guard so the navigator reports zero tabs if the titles were never set.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(final Context context, final int index) {

                // Each tab is a badge wrapper around a colour-transition title, so a badge can
                // later be attached without changing the title itself.
                final BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.grey2));
                simplePagerTitleView.setSelectedColor(Color.RED);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a title switches the pager page, and the badge on that tab is
                        // cleared at the same time.
                        mViewPager.setCurrentItem(index);
                        badgePagerTitleView.setBadgeView(null);
                    }
                });

                badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);

                // ----------------------------------------------------------------------------------------
                // 设置角标提示

                ImageView badgeImageView = (ImageView) LayoutInflater.from(context).inflate(R.layout.simple_red_dot_badge_layout, null);


                // Tabs start without a badge; with auto-cancel turned off below, the click handler
                // is the only place a badge is removed.
                badgePagerTitleView.setBadgeView(null);

                // The horizontal offset of 7 is a raw value, while the vertical offset is
                // converted from dp, e.g. 6 dp becomes 12 px at a density of 2.
                BadgeRule badgeRule = new BadgeRule(BadgeAnchor.CONTENT_RIGHT, 7);
                badgePagerTitleView.setXBadgeRule(badgeRule);
                BadgeRule badgeRule1 = new BadgeRule(BadgeAnchor.CONTENT_TOP, UIUtil.dip2px(context, 6));
                badgePagerTitleView.setYBadgeRule(badgeRule1);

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
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        // Dividers are drawn only between titles, so three tabs get two splitters, each inset 15
        // dp.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(UIUtil.dip2px(this, 15));
        titleContainer.setDividerDrawable(getResources().getDrawable(R.drawable.simple_splitter));
        // Binding keeps swipes in the pager and the indicator line in step with each other.
        ViewPagerHelper.bind(magicIndicator, mViewPager);


        // Three pages in the same order as mDataList: the first tab, then the audit or committee
        // tab, then Fragment_life_org.
        List<Fragment> list = new ArrayList<>();
        list.add(new Fragment_life_recently());
        if (isViewMyReply){
            if (member_id.equals("59a5784243dabef84a1cb6f5db4d")){
                list.add(new Fragment_life_all_audit());
            }else {
                list.add(new Fragment_life_all_audit());
            }
        }else {
            list.add(new Fragment_life_committee());
        }
        list.add(new Fragment_life_org());
        TabPagerAdapter mAdapter = new TabPagerAdapter(getSupportFragmentManager(), list);
        mViewPager.setAdapter(mAdapter);
        // A limit equal to the page count (3) keeps every fragment alive, so switching tabs does
        // not recreate them.
        mViewPager.setOffscreenPageLimit(list.size());
    }
    /**
     * Requests label names for the stored domain; this needs domain, so it must run after
     * initView.
     */
    private void getNormalLabelList(){
        Map<String, String> params = new HashMap<>();
        params.put("domain", domain);
        try {
            new OrgLife().getNormalLabelList(params, new TaskCallback< List<String>>() {
                @Override
                public void onComplete(String json,  List<String> t) {
                    try {
                        // addAll appends, so labels accumulate in arrival order; a null list
                        // throws NullPointerException, which is caught and printed here, leaving
                        // the list unchanged.
                        NormalLabelList.addAll(t);
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }

                @Override
                public void onError(String errCode, String errMessage) {
                    // Failures only show a toast, and the menu then offers just the "所有" entry.
                    ToastUtils.showErrorMsg(PartyLifeActivity.this,errMessage);
                }

                @Override
                public void onStart(String taskName) {

                }
            });
        } catch (Exception e) {
            // An exception thrown while starting the request is swallowed, and the screen carries
            // on without labels.
            e.getMessage();
        }
    }
    @Override
    public void leftClick() {
        finish();
    }

    @Override
    public void rightClick() {
        Intent intent1 = new Intent(this, PartyLifeAddActivity.class);
        // Opens the add screen with request code 106.
        startActivityForResult(intent1, 106);
    }

    @Override
    public void rightAddClick() {
        setToast();
    }
    /**
     * Builds the label menu: item 0 is "所有", followed by one item per entry of NormalLabelList in
     * list order.
     */
    private void setToast() {
        String [] label={"","10","11","12"};

        List<ShareItem> shareItems = new ArrayList<>();
        ShareItem item1 = new ShareItem("所有", Color.BLACK, getResources().getColor(R.color.white));
        shareItems.add(item1);
        if (NormalLabelList!=null){
            for (int i=0;i<NormalLabelList.size();i++){
                ShareItem item = new ShareItem(NormalLabelList.get(i), Color.BLACK, getResources().getColor(R.color.white));
                shareItems.add(item);
            }
        }



        // The menu drops from the right-add icon; it is rebuilt on every tap, so labels that
        // arrived late are shown the next time it opens.
        FlipShareView flipShareView = new FlipShareView.Builder(this, img_right_add).addItems(shareItems)
                .setBackgroundColor(0x60000000).setItemDuration(150)
                .setSeparateLineColor(0x30000000)
                .setAnimType(2).create();
        flipShareView.setOnFlipClickListener(new FlipShareView.OnFlipClickListener() {
            @Override
            public void onItemClick(int i) {
                // Starts empty, so choosing index 0 ("所有") or any index past the list stores "",
                // which stands for all labels.
                String labelname="";
                // Every numbered case applies the same rule: for 1 ≤ i ≤ size the label is entry
                // i-1, otherwise "". For example, with two labels, i=2 passes 2 < 3 and picks
                // entry 1.
                switch (i) {
                    case 1:
                        if (NormalLabelList!=null){
                            if (i<NormalLabelList.size()+1){
                                labelname=NormalLabelList.get(i-1);
                            }else {
                                labelname="";
                            }
                        }else {
                            labelname="";
                        }

                        break;
                    case 2:
                        if (NormalLabelList!=null){
                            if (i<NormalLabelList.size()+1){
                                labelname=NormalLabelList.get(i-1);
                            }else {
                                labelname="";
                            }
                        }else {
                            labelname="";
                        }

                        break;
                    case 3:
                        if (NormalLabelList!=null){
                            if (i<NormalLabelList.size()+1){
                                labelname=NormalLabelList.get(i-1);
                            }else {
                                labelname="";
                            }
                        }else {
                            labelname="";
                        }
                        break;
                    case 4:
                        if (NormalLabelList!=null){
                            if (i<NormalLabelList.size()+1){
                                labelname=NormalLabelList.get(i-1);
                            }else {
                                labelname="";
                            }
                        }else {
                            labelname="";
                        }
                        break;
                    case 5:
                        if (NormalLabelList!=null){
                            if (i<NormalLabelList.size()+1){
                                labelname=NormalLabelList.get(i-1);
                            }else {
                                labelname="";
                            }
                        }else {
                            labelname="";
                        }
                        break;
                    case 6:
                        if (NormalLabelList!=null){
                            if (i<NormalLabelList.size()+1){
                                labelname=NormalLabelList.get(i-1);
                            }else {
                                labelname="";
                            }
                        }else {
                            labelname="";
                        }
                        break;
                    case 7:
                        if (NormalLabelList!=null){
                            if (i<NormalLabelList.size()+1){
                                labelname=NormalLabelList.get(i-1);
                            }else {
                                labelname="";
                            }
                        }else {
                            labelname="";
                        }
                        break;
                    // Covers i = 0 and i above 7 with the same bound check; i = 0 fails i > 0 and
                    // keeps "".
                    default:
                        if (i>0 && NormalLabelList!=null && i<NormalLabelList.size()+1){
                            labelname=NormalLabelList.get(i-1);
                        }
                        break;

                }
                // The label is stored before the event is posted, so listeners that read
                // "LabelName" while handling the event see the new choice.
                PreferenceUtils.getInstance().put("LabelName", labelname);
                // Subscribers are told to refresh only through this action string; the label
                // itself travels through preferences, not through the event.
                EventBus.getDefault().post(new InnerEvent("wlkj.com.ibopo.rj.action.message.partylife.recently.refresh"));
                EventBus.getDefault().post(new InnerEvent("wlkj.com.ibopo.rj.action.message.partylife.recently.refresh"));
            }

            @Override
            public void dismiss() {

            }

        });

    }
}
