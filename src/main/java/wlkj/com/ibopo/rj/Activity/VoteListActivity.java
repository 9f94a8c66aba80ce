/*
 * Shows a paged list of votes fetched from the vote service and sends a tapped vote to either the
 * ballot screen or the result screen. onCreate builds the views and adapter first. initData then
 * reads the stored member, server and organisation settings before the first getVoteList, so every
 * request carries them. Tapping a row stores its ID in vote_id, which getVoteStatus and transfer
 * then read; for a row whose IS_OPEN is "1" a second request picks the destination. Both requests
 * share one progress dialog, shown in onStart and dismissed on success or failure.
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

import wlkj.com.ibopo.rj.Adapter.VoteListAdapter;
import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Utils.PreferenceUtils;
import wlkj.com.ibopo.rj.Utils.ToastUtils;
import wlkj.com.ibopo.rj.Widget.BaseActivity;
import wlkj.com.ibopo.rj.Widget.CustomProgress;
import wlkj.com.ibopo.rj.Widget.MyListView;
import wlkj.com.ibopo.rj.Widget.TitleBar;
import wlkj.com.iboposdk.api.vote.Vote;
import wlkj.com.iboposdk.bean.entity.VoteBean;
import wlkj.com.iboposdk.callback.OnCallback;
import wlkj.com.iboposdk.https.HttpBoolResult;

/**
 * 投票列表.
 */
public class VoteListActivity extends BaseActivity implements TitleBar.BtnClickListener {
    private Context context;
    private MaterialRefreshLayout refresh;
    private MyListView appraiselist;
    LinearLayout nulldata;


    private VoteListAdapter mAdapter;
    private String member_id;
    private String wsdl;
    private String domain;
    String org_id;

    /**
     * ID of the most recently tapped vote; the click handler sets it before getVoteStatus sends it
     * and before it is passed on as the "id" extra.
     */
    String vote_id = "";
    boolean isAppraise = false;

    /**
     * Page index sent with each list request; pull-to-refresh resets it to 1.
     */
    int pageNumber = 1;
    CustomProgress customProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vote_list);
        // Stored before initView, which builds the adapter with this context.
        context = this;
        initView();
        // Runs after initView because the list request's callbacks use customProgress, refresh and
        // mAdapter, which initView creates.
        initData();
    }

    private void initView() {
        TitleBar mTitleBar = (TitleBar) findViewById(R.id.titlebar);
        mTitleBar.setTitleBarListener(this);
        mTitleBar.settitle(getString(R.string.vote2));

        nulldata = (LinearLayout) findViewById(R.id.nulldata);
        appraiselist = (MyListView) findViewById(R.id.mlv);
        mAdapter = new VoteListAdapter(context);
        appraiselist.setAdapter(mAdapter);
        appraiselist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                VoteBean voteBean=mAdapter.getItem(position);
                vote_id=voteBean.getID();
                // IS_OPEN picks the route: "1" asks the server whether this member already voted,
                // "2" opens the result screen directly, and "0" shows a not-started toast. Any
                // other value does nothing.
                if(voteBean.getIS_OPEN().equals("1")){
                    getVoteStatus();
                }else if(voteBean.getIS_OPEN().equals("2")){
                    transfer(VoteResultActivity.class, vote_id, "id");
                }else if(voteBean.getIS_OPEN().equals("0")){
                        ToastUtils.showInfoMsg(VoteListActivity.this,"投票未开始");
                }


            }
        });
        refresh = (MaterialRefreshLayout) findViewById(R.id.refresh);
        // Turns off the pull-up load-more gesture of the refresh layout; pull-to-refresh stays
        // active.
        refresh.setLoadMore(false);

        refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                //刷新

                pageNumber = 1;
                getVoteList();

            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                //加载更多

                pageNumber++;
                getVoteList();


            }
        });

        // Created before initData runs the first request, whose onStart shows it.
        customProgress =new CustomProgress(this);
    }

    private void initData() {
        // Each setting falls back to an empty string when absent; all four go into every list
        // request.
        member_id = (String) PreferenceUtils.getInstance().get("member_id", "");
        wsdl = (String) PreferenceUtils.getInstance().get("wsdl", "");
        domain = (String) PreferenceUtils.getInstance().get("domain", "");
        org_id = (String) PreferenceUtils.getInstance().get("org_id", "");
        getVoteList();
    }

    @Override
    public void leftClick() {
        finish();
    }

    @Override
    public void rightClick() {

    }

    /**
     * Toggles the empty-state view from the adapter's row count. It is called after every list
     * response, success or failure, so a failed first load also shows it.
     */
    private void visibleData() {
        if (mAdapter.getCount() == 0) {
            nulldata.setVisibility(View.VISIBLE);
        } else {
            nulldata.setVisibility(View.GONE);
        }
    }

    /**
     * 投票列表
     */
    private void getVoteList() {

        Map<String, String> map = new HashMap<>();
        map.put("domain", domain);
        map.put("wsdl", wsdl);
        map.put("member_id", member_id);
        map.put("org_id", org_id);
        // Page index and the fixed page size are sent as strings; for example pageNumber 2 is sent
        // as "2".
        map.put("pageNumber", pageNumber + "");
        map.put("pageSize", "10");
        new Vote().getVoteList(map, new OnCallback<List<VoteBean>>() {
            @Override
            public void onStart() {
                customProgress.show();
            }

            @Override
            public void onSuccessful(List<VoteBean> voteBeen) {
                customProgress.dismissWithAnimation();
                // Both callbacks end the refresh animation so the pull indicator stops.
                refresh.finishRefresh();
                // A null list keeps the current rows; a non-null list replaces them all, so the
                // adapter holds only the most recently received page.
                if (voteBeen != null) {
                    mAdapter.clearListData();
                    mAdapter.addListData(voteBeen);
                    mAdapter.notifyDataSetChanged();
                }
                visibleData();
            }


            @Override
            public void onFaild(String s) {
                refresh.finishRefresh();
                customProgress.dismissWithAnimation();
                visibleData();
            }
        });
    }

    /**
     * 获取投票状态
     */
    private void getVoteStatus() {
        // Sends the vote_id set by the click handler; unlike the list request, org_id is not
        // included.
        Map<String, String> params =new HashMap<>();
        params.put("member_id",member_id);
        params.put("domain",domain);
        params.put("wsdl",wsdl);
        params.put("vote_id",vote_id);
        new Vote().getVoteStatus(params, new OnCallback<HttpBoolResult>() {
            @Override
            public void onSuccessful(HttpBoolResult result) {
                customProgress.dismissWithAnimation();
                if(result!=null){
                    // getData() true opens the result screen and false opens the ballot screen,
                    // both with vote_id as "id". A null result leaves the user on the list with
                    // the dialog already dismissed.
                    if(result.getData()){//已投票
                        isAppraise=true;
                        transfer(VoteResultActivity.class,vote_id, "id");
                    }else{
                        isAppraise=false;
                        transfer(VoteActivity.class,vote_id, "id");
                    }
                }
            }

            @Override
            public void onStart() {
                customProgress.show();
            }

            @Override
            public void onFaild(String extra) {
                customProgress.dismissWithAnimation();
                // Shows the service's message as an error toast; no screen change happens.
                ToastUtils.showErrorMsg(VoteListActivity.this,extra);
            }
        });
    }


}
