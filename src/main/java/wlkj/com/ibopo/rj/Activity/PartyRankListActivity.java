/*
 * Shows the party members' score ranking. onCreate binds views, sets up the title bar and list
 * adapter, wires pull-to-refresh, then reads the saved member, wsdl and domain settings and
 * requests 100 ranking entries. The first returned entry fills the header card and is removed. The
 * rest are kept in partyScoreRankAssessBeanList, sorted by the current sortType and copied into
 * the adapter. The title bar's right button opens a bottom sheet that changes sortType and
 * re-sorts the held list without a new request, while pull-to-refresh repeats the whole fetch.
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

import wlkj.com.ibopo.rj.Adapter.PartyAssessRankAdapter;
import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Utils.PreferenceUtils;
import wlkj.com.ibopo.rj.Utils.ToastUtils;
import wlkj.com.ibopo.rj.Widget.BaseActivity;
import wlkj.com.ibopo.rj.Widget.MyListView;
import wlkj.com.ibopo.rj.Widget.TitleBar;
import wlkj.com.iboposdk.api.assess.PartyAssess;
import wlkj.com.iboposdk.bean.entity.rjapp.PartyRankAssessBean;
import wlkj.com.iboposdk.task.TaskCallback;

/**
 * 党员积分排行榜页面
 */
public class PartyRankListActivity extends BaseActivity implements TitleBar.BtnClickListener {
    /**
     * These view fields are package-visible and not assigned in this class, because
     * PartyRankListActivity_ViewBinding writes them during ButterKnife.bind.
     */
    TitleBar titleBar;
    TextView text;
    LinearLayout nulldata;
    FloatingActionButton floatingActionButton;
    TextView itemRank;
    SimpleDraweeView itemIcon ;
    TextView itemName;
    TextView itemScore;
    CollapsingToolbarLayout collapseToolbar;
    AppBarLayout cardlistItem;
    CoordinatorLayout coordinatorLayout;
    RelativeLayout drawerLayout;
    MyListView mlv;
    ScrollView scrollView;
    MaterialRefreshLayout refresh;

    Context context ;

    /**
     * These are read from PreferenceUtils on every initData call, so a refresh picks up changed
     * settings; each defaults to an empty string when unset.
     */
    String member_id, wsdl,domain,org_id;
    /**
     * Selects the ordering applied by sortList: 0 is ascending score, 1 descending score, 2 name
     * pinyin, and any other value ascending. Starting at 1 makes the first load appear highest
     * score first.
     */
    int sortType=1 ;

    PartyAssessRankAdapter mAdapter;
    /**
     * Holds the entries shown in the list, without the header entry. Each non-null response
     * replaces it, and the sort methods reorder it in place.
     */
    List<PartyRankAssessBean> partyScoreRankAssessBeanList = new ArrayList<>();
    /**
     * 当前页面生命周期状态：true 活动   false 以销毁
     */
    boolean lifeCycleStatus = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_party_rank_list);
        // This must run before initview and initDataViewControlEvent, which call methods on
        // titleBar and refresh; those fields stay null until binding assigns them.
        ButterKnife.bind(this);
        context=this ;

        initview();
        // initview must come before initData because the response callback uses mAdapter, which
        // initview creates.
        initDataViewControlEvent();
        initData();
    }

    private void initview() {
        titleBar.settitle(getResources().getString(R.string.party_assess_rank));
        titleBar.setRightImgVisable(true);
        titleBar.setRightImg(R.mipmap.dfsz_1);
        titleBar.setTitleBarListener(this);

        mAdapter = new PartyAssessRankAdapter(context);
        mlv = (MyListView) findViewById(R.id.mlv);
        mlv.setAdapter(mAdapter);
    }

    private void initData() {
        member_id = (String) PreferenceUtils.getInstance().get("member_id", "");
        wsdl = (String) PreferenceUtils.getInstance().get("wsdl", "");
        domain = (String) PreferenceUtils.getInstance().get("domain", "");
        org_id = (String) PreferenceUtils.getInstance().get("org_id", "");
        getPartyMonthScoreRankInOrg();
    }

    private void initDataViewControlEvent() {
        // Only pull-down refresh is used; pulling up never triggers onRefreshLoadMore, whose body
        // is empty.
        refresh.setLoadMore(false);
        mlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
        refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {

                // Refresh repeats the preference read and the full request, and the new response
                // replaces the list rather than appending to it.
                initData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {

            }
        });

    }

    /**
     * 获取积分排行
     */
    private void getPartyMonthScoreRankInOrg() {
        Map<String ,String > parmas=new HashMap<>();
        parmas.put("member_id",member_id);
        parmas.put("domain",domain);
        parmas.put("wsdl", wsdl);
        // The first returned entry goes to the header, so the list holds one fewer entry than the
        // server returns.
        parmas.put("data_size", "100");
        try {
            new PartyAssess().getPartyRank(parmas, new TaskCallback<List<PartyRankAssessBean>>() {

                @Override
                protected void onStart(String msg) {
                    Log.e(msg, msg);
                }

                @Override
                protected void onComplete(String msg, List<PartyRankAssessBean> partyScoreRankAssessBeanList) {
                    // Both refresh indicators are finished on success and on error, so the spinner
                    // stops whichever way the request ends.
                    refresh.finishRefresh();
                    refresh.finishRefreshLoadMore();
                    // A null response leaves the field and adapter untouched, and visibleData
                    // below then reflects whatever the adapter already holds.
                    if(partyScoreRankAssessBeanList !=null){
                        if(partyScoreRankAssessBeanList.size()>0){
                            // The top entry fills the header card and is then removed so it is not
                            // listed twice; for example, three returned entries give one header
                            // and two list rows. Concatenating with "" turns each value, including
                            // the numeric ROW_NUM, into text.
                            itemName.setText(""+partyScoreRankAssessBeanList.get(0).getNAME());
                            itemScore.setText(""+ partyScoreRankAssessBeanList.get(0).getPARTY_TOTAL());
                            itemRank.setText(""+partyScoreRankAssessBeanList.get(0).getROW_NUM());
                            partyScoreRankAssessBeanList.remove(0);
                        }
                        // The callback parameter shadows the field, so the qualified name is
                        // needed to store the response.
                        PartyRankListActivity.this.partyScoreRankAssessBeanList = partyScoreRankAssessBeanList;
                        // Sorting with the current sortType keeps a choice made in the bottom
                        // sheet in effect across refreshes.
                        sortList();
                    }
                    visibleData();
                }
                @Override
                public void onError(String msg, String error) {
                    refresh.finishRefresh();
                    refresh.finishRefreshLoadMore();
                    visibleData();
                    ToastUtils.showErrorMsg(PartyRankListActivity.this,error);
                }
            });
        } catch (Exception e) {
            e.getMessage();
        }
    }

    private void visibleData() {
        // The empty-state view follows the adapter count, not the response, so it still matches
        // the shown list after a failed request.
        if(mAdapter.getCount() ==0){
            nulldata.setVisibility(View.VISIBLE);
        }else{
            nulldata.setVisibility(View.GONE);
        }
    }

    private void sortList() {
        if(sortType==0){
            sortAsc();
        }else if(sortType==1){
            sortDesc();
        }else if(sortType==2){
            sortPinyin();
        }else{
            sortAsc();
        }
        // The adapter is cleared and refilled from the field each time, so its content mirrors the
        // freshly sorted list.
        mAdapter.clearListData();;
        mAdapter.addListData(partyScoreRankAssessBeanList);
        mAdapter.notifyDataSetChanged();
    }

    private void sortAsc() {
        // 升序
        Comparator comparator = new Comparator() {
            public int compare(Object o1, Object o2) {
                PartyRankAssessBean s1 = (PartyRankAssessBean) o1;
                PartyRankAssessBean s2 = (PartyRankAssessBean) o2;
                // Each PARTY_TOTAL must parse as a number; a value Double.parseDouble rejects
                // throws from inside Collections.sort.
                double n1 = Double.parseDouble(s1.getPARTY_TOTAL());
                double n2 = Double.parseDouble(s2.getPARTY_TOTAL());
                if (n1 < n2) {
                    return -1;
                } else if (n1 == n2) {
                    return 0;
                } else if (n1 > n2) {
                    return 1;
                }
                return 0;
            }
        };
        Collections.sort(partyScoreRankAssessBeanList, comparator);
        // Collections.sort is stable, so this second pass orders by ROW_NUM from largest to
        // smallest and keeps the score order only among entries with equal ROW_NUM. For example,
        // rows numbered 2 and 3 end up as 3 then 2, whatever their scores.
        Comparator comparator2 = new Comparator() {
            public int compare(Object o1, Object o2) {
                PartyRankAssessBean s1 = (PartyRankAssessBean) o1;
                PartyRankAssessBean s2 = (PartyRankAssessBean) o2;
                double n1 = s1.getROW_NUM();
                double n2 = s2.getROW_NUM();
                if (n1 > n2) {
                    return -1;
                } else if (n1 == n2) {
                    return 0;
                } else if (n1 < n2) {
                    return 1;
                }
                return 0;
            }
        };
        Collections.sort(partyScoreRankAssessBeanList, comparator2);
    }
    private void sortDesc() {
        // 降序
        Comparator comparator = new Comparator() {
            public int compare(Object o1, Object o2) {
                PartyRankAssessBean s1 = (PartyRankAssessBean) o1;
                PartyRankAssessBean s2 = (PartyRankAssessBean) o2;
                double n1 = Double.parseDouble(s1.getPARTY_TOTAL());
                double n2 = Double.parseDouble(s2.getPARTY_TOTAL());
                // Returning -1 when the first score is larger puts higher scores first; for
                // example, totals 80, 95 and 60 sort to 95, 80, 60.
                if (n1 > n2) {
                    return -1;
                } else if (n1 == n2) {
                    return 0;
                } else if (n1 < n2) {
                    return 1;
                }
                return 0;
            }
        };
        Collections.sort(partyScoreRankAssessBeanList, comparator);
    }
    private void sortPinyin() {
        // 拼音
        Comparator comparator = new Comparator() {
            public int compare(Object o1, Object o2) {
                PartyRankAssessBean s1 = (PartyRankAssessBean) o1;
                PartyRankAssessBean s2 = (PartyRankAssessBean) o2;
                // getPingYin is recomputed for both names on every comparison. String.compareTo
                // orders by char code and is case-sensitive, but getPingYin already emits
                // lowercase for Chinese characters and ASCII capitals.
                String n1 = getPingYin(s1.getNAME());
                String n2 = getPingYin(s2.getNAME());
                return n1.compareTo(n2);
            }
        };
        Collections.sort(partyScoreRankAssessBeanList, comparator);
    }

    /**
     * 汉字转拼音
     */
    public String getPingYin(String src) {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

        format.setCaseType(HanyuPinyinCaseType.LOWERCASE); // 输出格式为小写
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE); // 拼音无声调
        format.setVCharType(HanyuPinyinVCharType.WITH_V);

        // src must not be null: trim runs outside the try block, so a null name throws instead of
        // being caught.
        char[] chars = src.trim().toCharArray();
        String pingyin = "";
        try {
            for (int i = 0; i < chars.length; i++) {
                // Characters in U+4E00 to U+9FA5 are replaced by their first pinyin reading,
                // lowercase and without tone, with ü written as v per WITH_V.
                if (Character.toString(chars[i]).matches("[\\u4E00-\\u9FA5]+")) {// 判断是否为汉字字符
                    pingyin += PinyinHelper.toHanyuPinyinStringArray(chars[i], format)[0];// 取该汉字的第一个全拼
                } else if (chars[i] >= 'A' && chars[i] <= 'Z') {
                    pingyin += Character.toString(chars[i]);
                    // The whole accumulated string is lowercased after each capital letter; for
                    // example, "AB c" builds up as "a", "ab", "ab " and then "ab c".
                    pingyin = pingyin.toLowerCase();
                } else {
                    pingyin += Character.toString(chars[i]);
                }
            }
        } catch (Exception e) {
            Log.e("Exception", e.toString());
        }
        return pingyin;
    }

    private void ShowButtonView() {
        final BottomView bottomView;
        // A new bottom sheet is inflated from bottomview_org_assess_rank on every right-button
        // click.
        bottomView = new BottomView(this, R.style.BottomViewTheme_Defalut, R.layout.bottomview_org_assess_rank);
        TextView text_sort_asc = (TextView) bottomView.getView().findViewById(R.id.text_sort_asc);
        TextView text_sort_desc = (TextView) bottomView.getView().findViewById(R.id.text_sort_desc);
        TextView text_sort_pinyin = (TextView) bottomView.getView().findViewById(R.id.text_sort_pinyin);
        text_sort_asc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each option dismisses the sheet, stores its sortType and re-sorts the list
                // already held, without a new request.
                bottomView.dismissBottomView();
                sortType=0;
                sortList();
            }
        });
        text_sort_desc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomView.dismissBottomView();
                sortType=1;
                sortList();
            }
        });
        text_sort_pinyin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomView.dismissBottomView();
                sortType=2;
                sortList();
            }
        });
        bottomView.setAnimation(R.style.BottomToTopAnim);
        bottomView.showBottomView(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        lifeCycleStatus=false;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.floatingActionButton:
                // Scrolls the page's ScrollView back to the top. The binding class routes
                // floating-button clicks here through its debounced listener.
                scrollView.scrollTo(0, 0);
                break;
        }
    }

    @Override
    public void leftClick() {
        finish();
    }

    @Override
    public void rightClick() {
        // The title bar's right image, set in initview, opens the sort options.
        ShowButtonView();
    }
}
