/*
 * Shows the list of appraisal items for the current member's organization and sends a tap to the
 * screen that fits the item's open state. On creation it reads member, service and organization
 * settings from preferences, then asks the Appraisal SDK for the list; the callback fills the
 * adapter and toggles the empty-data view. Tapping an item whose IS_OPEN is "1" starts a second
 * request that asks whether this member has already appraised it, which picks the result screen or
 * the appraisal form. The tapped id is kept in examine_id so the status request and the screen
 * change share it.
 */
package wlkj.com.ibopo.rj.Activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import wlkj.com.ibopo.rj.Adapter.AppraiseListAdapter;
import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Utils.PreferenceUtils;
import wlkj.com.ibopo.rj.Utils.ToastUtils;
import wlkj.com.ibopo.rj.Widget.BaseActivity;
import wlkj.com.ibopo.rj.Widget.CustomProgress;
import wlkj.com.ibopo.rj.Widget.MyListView;
import wlkj.com.ibopo.rj.Widget.TitleBar;
import wlkj.com.iboposdk.api.appraisal.Appraisal;
import wlkj.com.iboposdk.bean.entity.DeliberateBean;
import wlkj.com.iboposdk.callback.OnCallback;
import wlkj.com.iboposdk.https.HttpBoolResult;

public class AppraiseListActivity extends BaseActivity implements TitleBar.BtnClickListener {

    private AppraiseListAdapter mAdapter;
    private MyListView appraiselist;
    private Context context;
    private MaterialRefreshLayout refresh;
    private String member_id, wsdl, domain;
    CustomProgress customProgress;
    /**
     * Holds the id of the last tapped item; the click handler writes it before
     * getDeliberaterStatus reads it, so that order has to stay.
     */
    String org_id,examine_id="";
    LinearLayout nulldata;
    boolean isAppraise = false;  //判断评议 true为已评议
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_before_grade);
        context = this;
        // initView must run before initData, because the list request's callbacks use mAdapter,
        // refresh and customProgress, which initView creates.
        initView();
        initData();
    }

    private void initView() {
        TitleBar mTitleBar = (TitleBar) findViewById(R.id.titlebar);
        mTitleBar.setTitleBarListener(this);
        mTitleBar.settitle(getString(R.string.appraise));
        nulldata = (LinearLayout) findViewById(R.id.nulldata);
        appraiselist = (MyListView) findViewById(R.id.mlv);
        mAdapter = new AppraiseListAdapter(context);
        appraiselist.setAdapter(mAdapter);
        appraiselist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
              // The item's IS_OPEN code picks the action: "1" checks this member's status first,
              // "2" opens results directly, "0" shows a not-started toast, and any other value
              // does nothing.
              DeliberateBean bean =  mAdapter.getItem(position);
                examine_id = bean.getID();
                if (bean.getIS_OPEN().equals("1")){
                    getDeliberaterStatus();
                }else if (bean.getIS_OPEN().equals("2")){
                    transfer(AppraiseResultActivity.class, examine_id,"id");
                }else if (bean.getIS_OPEN().equals("0")){
                    ToastUtils.showInfoMsg(AppraiseListActivity.this,"评议未开始");
                }
            }
        });

        refresh = (MaterialRefreshLayout) findViewById(R.id.refresh);
        // Load-more is turned off because the whole list comes back in one request.
        refresh.setLoadMore(false);
        refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // The pull gesture only ends the refresh animation; the list itself is requested
                // once, from initData.
                refresh.finishRefresh();
            }

            @Override
            public void onRefreshLoadMore(final MaterialRefreshLayout materialRefreshLayout) {
                refresh.finishRefreshLoadMore();
            }
        });
        // Created before initData runs, since each request's onStart calls show on it.
        customProgress = new CustomProgress(this);
    }

    private void initData() {
        // Missing preference keys default to empty strings, and these four values go into every
        // request map built below.
        member_id = (String) PreferenceUtils.getInstance().get("member_id", "");
        wsdl = (String) PreferenceUtils.getInstance().get("wsdl", "");
        domain = (String) PreferenceUtils.getInstance().get("domain", "");
        org_id = (String) PreferenceUtils.getInstance().get("org_id", "");
        getDeliberateList();
    }

    @Override
    public void leftClick() {
        finish();
    }

    @Override
    public void rightClick() {

    }

    /**
     * Called after both success and failure, so the placeholder always matches the rows the
     * adapter holds at that moment.
     */
    private void visibleData() {
        if (mAdapter.getCount() == 0) {
            nulldata.setVisibility(View.VISIBLE);
        } else {
            nulldata.setVisibility(View.GONE);
        }
    }

    /**
     * 评议列表
     */
    private void getDeliberateList() {
        Map<String, String> map = new HashMap<>();
        map.put("domain", domain);
        map.put("wsdl", wsdl);
        map.put("member_id", member_id);
        map.put("org_id", org_id);
        Appraisal appraisal = new Appraisal();
        appraisal.getDeliberateList(map, new OnCallback<List<DeliberateBean>>() {
            @Override
            public void onSuccessful(List<DeliberateBean> deliberateBeen) {
                // Both indicators close first. A null list leaves the old rows in place, while a
                // non-null list, even an empty one, replaces them: 3 old rows and an empty result
                // give 0 rows and a visible placeholder.
                customProgress.dismissWithAnimation();
                refresh.finishRefresh();
                if (deliberateBeen != null) {
                    mAdapter.clearListData();
                    mAdapter.addListData(deliberateBeen);
                    mAdapter.notifyDataSetChanged();
                }
                visibleData();
            }

            @Override
            public void onStart() {
                customProgress.show();
            }

            @Override
            public void onFaild(String message) {
                // A failure keeps the current rows and shows no message; it only closes the
                // indicators and rechecks the placeholder.
                refresh.finishRefresh();
                customProgress.dismissWithAnimation();
                visibleData();
            }
        });
    }

    /**
     * 获取评议状态
     */
    private void getDeliberaterStatus() {
        Map<String, String> map = new HashMap<>();
        map.put("member_id", member_id);
        map.put("domain", domain);
        map.put("wsdl", wsdl);
        // examine_id was set from the tapped item just before this method was called.
        map.put("examine_id",examine_id);
        Appraisal appraisal = new Appraisal();
        appraisal.getDeliberaterStatus(map, new OnCallback<HttpBoolResult>() {
            @Override
            public void onSuccessful(HttpBoolResult httpBoolResult) {
                customProgress.dismissWithAnimation();
                // A null result closes the progress dialog without navigating anywhere.
                if (httpBoolResult == null){
                    return;
                }
                // true means this member has already appraised the item, so the result screen
                // opens; false opens the appraisal form. Both pass examine_id under the name "id",
                // the same extra name AppraiseResultActivity reads.
                if (httpBoolResult.getData()) {
                    isAppraise = true;
                    transfer(AppraiseResultActivity.class,examine_id,"id");
                }else {
                    isAppraise = false;
                    transfer(AppraiseActivity.class,examine_id,"id");
                }
            }

            @Override
            public void onStart() {
                customProgress.show();
            }

            @Override
            public void onFaild(String message) {
                // The server's message is shown as an error toast, and the user stays on the list.
                customProgress.dismissWithAnimation();
                ToastUtils.showErrorMsg(AppraiseListActivity.this, message);
            }
        });
    }
}
