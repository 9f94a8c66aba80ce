/*
 * Shows the progress of a member's organisation relationship transfer: the creation time, the
 * organisation name, an overall state and a list of the individual steps. onCreate binds the
 * views, then initview wires the title bar and list, then initData reads member, domain and wsdl
 * values from preferences and starts two chained requests. The first fetches the member's latest
 * transfer record and stores its material id in recordId. Only when that record is non-null does
 * the second request fetch the record's steps, which fill the list and set the state text. After
 * each request the empty-data view is shown or hidden according to the adapter's item count.
 */
package wlkj.com.ibopo.rj.Activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import wlkj.com.ibopo.rj.Adapter.RollOutAdapter;
import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Utils.PreferenceUtils;
import wlkj.com.ibopo.rj.Utils.ToastUtils;
import wlkj.com.ibopo.rj.Widget.BaseActivity;
import wlkj.com.ibopo.rj.Widget.CustomProgress;
import wlkj.com.ibopo.rj.Widget.TitleBar;
import wlkj.com.iboposdk.api.relationship.Relationship;
import wlkj.com.iboposdk.bean.entity.RelationshipBean;
import wlkj.com.iboposdk.bean.entity.RelationshipDetailBean;
import wlkj.com.iboposdk.callback.OnCallback;

/**
 * 组织关系转接
 */

public class TailAfterActivity extends BaseActivity implements TitleBar.BtnClickListener {


    /**
     * The views below are filled by ButterKnife.bind in onCreate from the matching layout ids.
     */
    TitleBar titlebar;
    TextView time;
    TextView name;
    TextView textState;
    RecyclerView recyclerView;
    TextView text;
    LinearLayout nulldata;

    private CustomProgress customProgress;

    private RollOutAdapter mAdapter;
    String member_id;
    String wsdl;
    String domain;
    String recordId;
    String org_id;
    private Context context;
    /**
     * Starts as an empty bean, so it is not null before the first response replaces it.
     */
    RelationshipBean relationshipBean = new RelationshipBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tail_after);
        // Must follow setContentView, because the bindings look up views in the inflated layout.
        // Must precede initview, which uses recyclerView.
        ButterKnife.bind(this);
        context = this;
        initview();
        initData();
    }

    private void initview() {
        TitleBar  titlebar = (TitleBar) findViewById(R.id.titlebar);
        titlebar.setTitleBarListener(this);
        titlebar.settitle(getResources().getString(R.string.tail_after));
        nulldata = (LinearLayout) findViewById(R.id.nulldata);
        customProgress = new CustomProgress(this);
        mAdapter = new RollOutAdapter(this);
        // The linear layout manager stacks the transfer steps vertically, one row per
        // RelationshipDetailBean.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * Shows the placeholder when the adapter has no rows, for example after a failed request or a
     * record with no steps, and hides it otherwise.
     */
    private void visibleData() {
        if (mAdapter.getItemCount() == 0) {
            nulldata.setVisibility(View.VISIBLE);
        } else {
            nulldata.setVisibility(View.GONE);
        }
    }

    private void initData() {
        // Each value falls back to an empty string when the preference is missing.
        member_id = (String) PreferenceUtils.getInstance().get("member_id", "");
        wsdl = (String) PreferenceUtils.getInstance().get("wsdl", "");
        domain = (String) PreferenceUtils.getInstance().get("domain", "");
        org_id = (String) PreferenceUtils.getInstance().get("org_id", "");
        getOrgRelationshipDetailByMemberId();
    }

    //获取最新组织关系信息
    private void getOrgRelationshipDetailByMemberId() {

        Map<String, String> map = new HashMap<>();
        map.put("member_id", member_id);
        map.put("domain", domain);
        map.put("wsdl", wsdl);
        // On success with a record, its material id becomes recordId and the detail request starts
        // before this request's progress dialog is dismissed. A null record ends the chain and
        // leaves the list as it was.
        new Relationship().getOrgRelationshipDetailByMemberId(map, new OnCallback<RelationshipBean>() {
            @Override
            public void onSuccessful(RelationshipBean iboposdkRelationshipBean) {
                if (iboposdkRelationshipBean != null) {
                    relationshipBean = iboposdkRelationshipBean;
                    time.setText(relationshipBean.getCREATE_TIME());
                    recordId = relationshipBean.getMATERIAL_ID();
                    getOrgRelationshipDetail();
                }
                customProgress.dismissWithAnimation();
                visibleData();
            }

            @Override
            public void onStart() {
                customProgress.show();
            }

            @Override
            public void onFaild(String faildMsg) {
                visibleData();
                ToastUtils.showErrorMsg(context, faildMsg);
                customProgress.dismissWithAnimation();
            }
        });

    }


    //查询某一条转接记录的详情
    private void getOrgRelationshipDetail() {
        Map<String, String> map = new HashMap<>();
        map.put("member_id", member_id);
        map.put("domain", domain);
        map.put("wsdl", wsdl);
        // material_id selects which transfer record's steps are returned. It is the id saved from
        // the previous request's record.
        map.put("material_id", recordId);
        new Relationship().getOrgRelationshipDetail(map, new OnCallback<List<RelationshipDetailBean>>() {

            @Override
            public void onSuccessful(List<RelationshipDetailBean> iboposdkRelationshipDetailBeanList) {
                // The last entry's status is checked first, so status 3 shows success even if the
                // first entry has status 2. Otherwise status 2 on the first or last entry (refused
                // by the branch left or the branch joined) shows rejection, and anything else
                // shows pending.
                if (iboposdkRelationshipDetailBeanList != null && !iboposdkRelationshipDetailBeanList.isEmpty()) {
                    //判断状态
                    if (iboposdkRelationshipDetailBeanList.get(iboposdkRelationshipDetailBeanList.size() - 1).getStatus() == 3) {
                        textState.setText("组织关系转接成功");
                    } else if (iboposdkRelationshipDetailBeanList.get(0).getStatus() == 2
                            || iboposdkRelationshipDetailBeanList.get(iboposdkRelationshipDetailBeanList.size() - 1).getStatus() == 2) {
                        textState.setText("已拒绝组织关系转接");
                    } else {
                        textState.setText("待审批");
                    }
                    // The organisation name shown comes from the first step in the list.
                    name.setText(iboposdkRelationshipDetailBeanList.get(0).getOrg_name());
                    // Clearing before adding replaces any earlier rows instead of appending to
                    // them, and notifyDataSetChanged redraws the whole list.
                    mAdapter.clearListData();
                    mAdapter.addListData(iboposdkRelationshipDetailBeanList);
                    mAdapter.notifyDataSetChanged();
                }
                // An empty or null list changes neither the rows nor the state text, so
                // visibleData then decides the placeholder from whatever rows the adapter already
                // held.
                customProgress.dismissWithAnimation();
                visibleData();
            }

            @Override
            public void onStart() {
                customProgress.show();
            }

            // A failure shows the failure message, then still updates the placeholder and closes
            // the progress dialog.
            @Override
            public void onFaild(String faildMsg) {
                ToastUtils.showErrorMsg(context, faildMsg);
                visibleData();
                customProgress.dismissWithAnimation();
            }

        });


    }

    @Override
    public void leftClick() {
        finish();
    }

    @Override
    public void rightClick() {

    }
}
