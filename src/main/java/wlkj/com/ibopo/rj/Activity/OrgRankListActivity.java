/*
 * Shows an organization's assessment ranking: it reads session values from preferences, requests
 * up to 100 ranking rows through PartyAssess, puts the first row into the pinned header and the
 * rest into a sortable list. Control runs from onCreate through initview (title bar, adapter),
 * initDataViewControlEvent (refresh and item listeners) and initData (read preferences, fetch).
 * Pull-to-refresh and list item taps rerun initData. Each response replaces
 * partyScoreRankAssessBeanList, sorts it by sortType and reloads the adapter. The title bar's
 * right button opens a bottom sheet that changes sortType and re-sorts the rows already loaded;
 * view fields are filled by the generated binding during ButterKnife.bind and must not be used
 * before that call.
 */
package wlkj.com.ibopo.rj.Activity;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tandong.bottomview.view.BottomView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;

import wlkj.com.ibopo.rj.Adapter.OrgAssessRankAdapter;
import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Utils.PreferenceUtils;
import wlkj.com.ibopo.rj.Utils.ToastUtils;
import wlkj.com.ibopo.rj.Widget.BaseActivity;
import wlkj.com.ibopo.rj.Widget.MyListView;
import wlkj.com.ibopo.rj.Widget.TitleBar;
import wlkj.com.iboposdk.api.assess.PartyAssess;
import wlkj.com.iboposdk.bean.entity.rjapp.OrgRankAssessBean;
import wlkj.com.iboposdk.task.TaskCallback;

/**
 * 类描述:组织考核排名列表
 */
public class OrgRankListActivity extends BaseActivity implements TitleBar.BtnClickListener {

    Context context;
    String member_id;
    String wsdl;
    String domain;
    String org_id;
    /**
     * Selects the order used by sortList: 0 is score ascending, 1 is score descending (the
     * default), 2 is pinyin of the short name, and any other value falls back to ascending. It
     * survives refreshes, so a choice made in the bottom sheet also orders later responses.
     */
    int sortType = 1;

    OrgAssessRankAdapter mAdapter;
    TitleBar titleBar;
    TextView text;

    /**
     * Empty-state view, shown by visibleData whenever the adapter holds no rows.
     */
    LinearLayout nulldata;

    FloatingActionButton floatingActionButton;
    TextView itemRank;
    SimpleDraweeView itemIcon;
    TextView itemName;
    TextView itemScore;
    CollapsingToolbarLayout collapseToolbar;
    AppBarLayout cardlistItem;
    CoordinatorLayout coordinatorLayout;
    RelativeLayout drawerLayout;
    /**
     * Assigned by the generated binding and looked up again by id in initview; both lookups use
     * R.id.mlv.
     */
    MyListView mlv;
    ScrollView scrollView;
    MaterialRefreshLayout refresh;


    /**
     * Rows below the header: replaced wholesale by each successful response, sorted in place, then
     * copied into the adapter by sortList.
     */
    List<OrgRankAssessBean> partyScoreRankAssessBeanList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_party_rank_list);
        // Must run before initview, which dereferences titleBar, and before
        // initDataViewControlEvent, which dereferences refresh, because the binding is what fills
        // those fields.
        ButterKnife.bind(this);
        context = this;
        initview();
        initDataViewControlEvent();
        initData();
    }

    private void initview() {
        titleBar.settitle(getResources().getString(R.string.org_assess_rank));
        titleBar.setRightImgVisable(true);
        titleBar.setRightImg(R.mipmap.dfsz_1);
        titleBar.setTitleBarListener(this);
        mAdapter = new OrgAssessRankAdapter(context);
        mlv = (MyListView) findViewById(R.id.mlv);
        mlv.setAdapter(mAdapter);

    }

    private void initData() {
        // All four values are reread on every call, defaulting to an empty string when absent, so
        // a refresh or item tap picks up changed preferences before refetching.
        member_id = (String) PreferenceUtils.getInstance().get("member_id", "");
        wsdl = (String) PreferenceUtils.getInstance().get("wsdl", "");
        domain = (String) PreferenceUtils.getInstance().get("domain", "");
        org_id = (String) PreferenceUtils.getInstance().get("org_id", "");
        getPartyMonthScoreRankInOrg();
    }

    private void initDataViewControlEvent() {
        // Only pull-down refresh is used; the load-more callback below is empty.
        refresh.setLoadMore(false);
        mlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping any row reloads the whole ranking.
                initData();
            }
        });
        refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                initData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
            }
        });
    }

    /**
     * 获取某基层组织的所有党支部月考核得分排名
     */
    private void getPartyMonthScoreRankInOrg() {
        Map<String, String> map = new HashMap<>();
        map.put("member_id", member_id);
        map.put("domain", domain);
        map.put("wsdl", wsdl);
        map.put("org_id", org_id);
        // Caps the response at 100 rows, header row included.
        map.put("data_size", "100");
        try {
            new PartyAssess().getOrgRank(map, new TaskCallback<List<OrgRankAssessBean>>() {
                @Override
                protected void onStart(String Tag) {
                    Log.e(Tag, Tag);
                }

                @Override
                protected void onComplete(String Tag, List<OrgRankAssessBean> beanList) {
                    // Both spinners are stopped before the null check, so the refresh indicator
                    // ends even when no list arrives.
                    refresh.finishRefresh();
                    refresh.finishRefreshLoadMore();
                    if (null != beanList) {
                        // 第一条为本组织自己的排名，单独显示在顶部
                        if (beanList.size() > 0) {
                            itemName.setText("" + beanList.get(0).getORG_SHORTNAME());
                            itemScore.setText("" + beanList.get(0).getORG_TOTAL());
                            itemRank.setText("" + beanList.get(0).getROW_NUM());
                            // Removing the header row leaves only the other organizations for the
                            // list; for example, 5 rows returned leave 4 in the list.
                            beanList.remove(0);
                        }
                        // When beanList is null this branch is skipped and the adapter keeps its
                        // previous rows, which visibleData then reflects.
                        partyScoreRankAssessBeanList = beanList;
                        sortList();
                    }
                    visibleData();
                }

                @Override
                public void onError(String Tag, String msg) {
                    refresh.finishRefresh();
                    refresh.finishRefreshLoadMore();
                    // The adapter keeps its previous rows on failure, so the empty-state view
                    // appears only if the adapter was already empty.
                    visibleData();
                    ToastUtils.showErrorMsg(OrgRankListActivity.this, msg);
                }            });
        } catch (Exception e){
            e.getMessage();
        }
    }

    private void visibleData() {
        // Decides from the adapter's count, not from partyScoreRankAssessBeanList, so it has to
        // run after sortList has refilled the adapter.
        if (mAdapter.getCount() != 0) {
            nulldata.setVisibility(View.GONE);
        } else {
            nulldata.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置排序
     */
    private void sortList() {
        if (sortType == 0) {
            sortAsc();
        } else if (sortType == 1) {
            sortDesc();
        } else if (sortType == 2) {
            sortPinyin();
        } else {
            sortAsc();
        }

        mAdapter.clearListData();
        mAdapter.addListData(partyScoreRankAssessBeanList);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 分数升序
     */
    private void sortAsc() {

        // Each ORG_TOTAL must parse as a double; for example, totals "90.5" and "88" give 90.5 >
        // 88, so the "88" row comes first. If either value is NaN, every comparison is false and
        // the last branch reports the two rows as equal.
        Comparator comparator = new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                OrgRankAssessBean s1 = (OrgRankAssessBean) o1;
                OrgRankAssessBean s2 = (OrgRankAssessBean) o2;
                double sco1 = Double.parseDouble(s1.getORG_TOTAL());
                double sco2 = Double.parseDouble(s2.getORG_TOTAL());
                if (sco1 < sco2) {
                    return -1;
                } else if (sco1 == sco2) {
                    return 0;
                } else if (sco1 > sco2) {
                    return 1;
                }else {
                    return 0;
                }
            }
        };
        Collections.sort(partyScoreRankAssessBeanList, comparator);
    }

    /**
     * 分数降序
     */
    private void sortDesc() {

        // Same as sortAsc with the signs swapped, so "90.5" sorts before "88".
        Comparator comparator = new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                OrgRankAssessBean s1 = (OrgRankAssessBean) o1;
                OrgRankAssessBean s2 = (OrgRankAssessBean) o2;
                double sco1 = Double.parseDouble(s1.getORG_TOTAL());
                double sco2 = Double.parseDouble(s2.getORG_TOTAL());
                if (sco1 > sco2) {
                    return -1;
                } else if (sco1 == sco2) {
                    return 0;
                } else if (sco1 < sco2) {
                    return 1;
                }else {
                    return 0;
                }
            }
        };
        Collections.sort(partyScoreRankAssessBeanList, comparator);
    }

    /**
     * 按照汉字拼音排序
     */
    private void sortPinyin() {

        Comparator comparator = new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                OrgRankAssessBean s1 = (OrgRankAssessBean) o1;
                OrgRankAssessBean s2 = (OrgRankAssessBean) o2;
                // Both names are converted on every comparison, and each must be non-null because
                // getPingYin trims its input.
                String str1 = getPingYin(s1.getORG_SHORTNAME());
                String str2 = getPingYin(s2.getORG_SHORTNAME());
                // Plain String.compareTo on the converted strings, so ordering is by character
                // code: digits sort before letters, for example "1dang" before "dang".
                return str1.compareTo(str2);
            }
        };
        Collections.sort(partyScoreRankAssessBeanList, comparator);
    }

    /**
     * 返回汉字的拼音
     */
    public String getPingYin(String inputString) {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);

        char[] input = inputString.trim().toCharArray();
        String output = "";

        try {
            for (int i = 0; i < input.length; i++) {
                if (Character.toString(input[i]).matches("[\\u4E00-\\u9FA5]+")) {
                    // Only temp[0] is used, so a character with several readings always takes its
                    // first one.
                    String[] temp = PinyinHelper.toHanyuPinyinStringArray(input[i], format);
                    output += temp[0];
                } else if (input[i] >= 'A' && input[i] <= 'Z') {
                    output += Character.toString(input[i]);
                    // Lowercases the whole accumulated string, not just the new letter; for
                    // example, "党A" yields "danga".
                    output = output.toLowerCase();
                } else {
                    output += Character.toString(input[i]);
                }
            }
        } catch (Exception e) {
            // On a conversion failure the loop stops and the characters converted up to that point
            // are returned.
            Log.e("Exception", e.toString());
        }
        return output;
    }

    private void ShowButtonView() {
        // A new bottom sheet is built on each right-button tap. Each option dismisses it, stores
        // the chosen sortType and re-sorts the rows already loaded without a network call.
        final BottomView bottomView = new BottomView(this, R.style.BottomViewTheme_Defalut, R.layout.bottomview_org_assess_rank);
        TextView text_sort_asc = (TextView) bottomView.getView().findViewById(R.id.text_sort_asc);
        TextView text_sort_desc = (TextView) bottomView.getView().findViewById(R.id.text_sort_desc);
        TextView text_sort_pinyin = (TextView) bottomView.getView().findViewById(R.id.text_sort_pinyin);
        text_sort_asc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomView.dismissBottomView();
                sortType = 0;
                sortList();
            }
        });
        text_sort_desc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomView.dismissBottomView();
                sortType = 1;
                sortList();
            }
        });
        text_sort_pinyin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomView.dismissBottomView();
                sortType = 2;
                sortList();
            }
        });
        // 设置显示动画
        bottomView.setAnimation(R.style.BottomToTopAnim);
        bottomView.showBottomView(true);

    }

    boolean lifeCycleStatus = true;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        lifeCycleStatus = false;
    }

    public void onClick(View view) {
        if (view.getId() == R.id.floatingActionButton) {
            // Reached through the floating button listener set by the generated binding; it
            // returns the scroll view to its top.
            scrollView.scrollTo(0, 0);
        }
    }

    @Override
    public void leftClick() {
        finish();
    }

    @Override
    public void rightClick() {
        // The right title-bar image opens the sort menu.
        ShowButtonView();
    }
}
