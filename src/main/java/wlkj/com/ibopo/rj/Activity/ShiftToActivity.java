/*
 * Shows one transfer-in request, identified by the "id" extra, and lets the current organization
 * agree to or refuse it. initData reads session values and loads the matching RelationshipBean
 * from the local greenDAO store to show name and time. It then fetches the request's history from
 * Relationship, and the last history entry sets the status text and whether the agree and refuse
 * buttons show. A button click sends setOrgRelationshipHandle with pass "1" or "0", guarded by
 * isAddLoading; on success it updates the status, reloads the history and posts an InnerEvent.
 */
package wlkj.com.ibopo.rj.Activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import wlkj.com.ibopo.rj.Adapter.RollOutAdapter;
import wlkj.com.ibopo.rj.Event.InnerEvent;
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
import wlkj.com.iboposdk.db.manager.DaoManagerSingleton;
import wlkj.com.iboposdk.greendao.RelationshipBeanDao;

public class ShiftToActivity extends BaseActivity implements TitleBar.BtnClickListener {

    /**
     * True from a button click until either callback of setOrgRelationship runs, so taps made
     * while a request is pending are ignored.
     */
    private boolean isAddLoading = false;
    TitleBar titlebar;
    String member_id;
    String wsdl;
    String domain;
    String org_id;
    RecyclerView recyclerView;
    private RollOutAdapter mAdapter;

    private Context context;

    private CustomProgress customProgress;

    String recordId;
    TextView time;
    TextView name;
    Button buttonAgree;
    Button buttonRefuse;
    TextView textState;
    LinearLayout layoutButton;
    /**
     * Replaced only when the local query finds a record, so the field stays non-null and
     * setOrgRelationship can always call getMEMBER_ID.
     */
    RelationshipBean relationshipBean = new RelationshipBean();

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shift_to);
        // Must precede initview and initData, which use the view fields this fills.
        ButterKnife.bind(this);
        recordId = getIntent().getStringExtra("id");
        context = this;
        initview();
        initData();
    }

    private void initview() {
        TitleBar titleBar = (TitleBar) findViewById(R.id.titlebar);
        titleBar.setTitleBarListener(this);
        titleBar.settitle(getResources().getString(R.string.shift_to));
        customProgress = new CustomProgress(this);
        mAdapter = new RollOutAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);
        // Hidden until the fetched history shows the request as pending.
        layoutButton.setVisibility(View.GONE);
    }

    private void initData() {
        member_id = (String) PreferenceUtils.getInstance().get("member_id", "");
        wsdl = (String) PreferenceUtils.getInstance().get("wsdl", "");
        domain = (String) PreferenceUtils.getInstance().get("domain", "");
        org_id = (String) PreferenceUtils.getInstance().get("org_id", "");
        // limit(1) keeps unique() from throwing on several matches; with no match it returns null
        // and the name and time stay blank.
        RelationshipBean relationshipBean = DaoManagerSingleton.getDaoSession().getRelationshipBeanDao().queryBuilder().where(
                RelationshipBeanDao.Properties.MATERIAL_ID.eq(recordId)).limit(1).unique();
        if (relationshipBean != null) {
            this.relationshipBean = relationshipBean;
            name.setText(this.relationshipBean.getNAME());
            time.setText(this.relationshipBean.getCREATE_TIME());
        }
        getOrgRelationshipDetail();
    }

    /**
     * onStart shows the progress dialog and both outcomes dismiss it; a failure or an empty list
     * leaves the current status and rows unchanged.
     */
    private void getOrgRelationshipDetail() {
        Map<String, String> map = new HashMap<>();
        map.put("domain", domain);
        map.put("wsdl", wsdl);
        map.put("material_id", recordId);
        new Relationship().getOrgRelationshipDetail(map, new OnCallback<List<RelationshipDetailBean>>() {
            @Override
            public void onSuccessful(List<RelationshipDetailBean> data) {
                if (data != null && !data.isEmpty()) {
                    // Only the last entry decides: status 3 means agreed, 2 means refused, and
                    // anything else means pending with the buttons shown. For example, statuses
                    // [1, 3] give "已同意转入".
                    if (data.get(data.size() - 1).getStatus() == 3) {
                        layoutButton.setVisibility(View.GONE);
                        textState.setText("已同意转入");
                    }else if (data.get(data.size() - 1).getStatus() == 2) {
                        textState.setText("已拒绝转入");
                        layoutButton.setVisibility(View.GONE);
                    } else {
                        textState.setText("待审批");
                        layoutButton.setVisibility(View.VISIBLE);
                    }
                    mAdapter.clearListData();
                    mAdapter.addListData(data);
                    mAdapter.notifyDataSetChanged();
                }
                customProgress.dismissWithAnimation();
            }

            @Override
            public void onStart() {
                customProgress.show();
            }

            @Override
            public void onFaild(String message) {
                customProgress.dismissWithAnimation();
            }
        });
    }

    /**
     * pass is "1" to agree and "0" to refuse; the member comes from the local record and the org
     * from preferences.
     */
    private void setOrgRelationship(final String pass) {
        Map<String, String> map = new HashMap<>();
        map.put("domain", domain);
        map.put("wsdl", wsdl);
        map.put("member_id", relationshipBean.getMEMBER_ID());
        map.put("org_id", org_id);
        map.put("material_id", recordId);
        map.put("pass", pass);
        new Relationship().setOrgRelationshipHandle(map, new OnCallback<String>() {
            @Override
            public void onSuccessful(String data) {
                isAddLoading = false;
                customProgress.dismissWithAnimation();
                // Any pass other than "1" is shown as refused.
                if (pass.equals("1")) {
                    textState.setText("已同意转入");
                } else {
                    textState.setText("已拒绝转入");
                }
                layoutButton.setVisibility(View.GONE);
                // Reloads the history so the list gains the new entry; the last entry's status
                // then overwrites the text set just above.
                getOrgRelationshipDetail();
                // Tells EventBus subscribers of this action string that the relationship data
                // changed.
                EventBus.getDefault().post(
                        new InnerEvent("wlkj.com.ibopo.rj.action.message.connection.to.update"));
            }

            @Override
            public void onStart() {
                customProgress.show();
            }

            @Override
            public void onFaild(String message) {
                isAddLoading = false;
                customProgress.dismissWithAnimation();
                ToastUtils.showErrorMsg(ShiftToActivity.this, message);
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

    /**
     * Called by ShiftToActivity_ViewBinding for both buttons; the flag is set before the request,
     * so a second tap cannot send another decision.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_agree:
                if (!isAddLoading) {
                    isAddLoading = true;
                    setOrgRelationship("1");
                }
                break;
            case R.id.button_refuse:
                if (!isAddLoading) {
                    isAddLoading = true;
                    setOrgRelationship("0");
                }
                break;
        }
    }
}
