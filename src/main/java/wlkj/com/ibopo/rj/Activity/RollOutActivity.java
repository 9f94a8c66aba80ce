/*
 * Shows one transfer-out request, identified by the id intent extra, and lets the user approve or
 * refuse it. After binding, initData reads connection settings from preferences and fills name and
 * time from the locally stored RelationshipBean whose MATERIAL_ID matches. It then asks the server
 * for the request's detail records, and the first record's status decides the state text and
 * whether the buttons show. A decision goes through setOrgRelationship, which refetches the detail
 * and posts an InnerEvent on the default EventBus.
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

public class RollOutActivity extends BaseActivity implements TitleBar.BtnClickListener {

    TextView name;
    Button buttonAgree;
    Button buttonRefuse;
    RecyclerView recyclerView;
    TitleBar titlebar;
    TextView time;
    TextView textState;
    LinearLayout layoutButton;
    private Context context;
    /**
     * Set when a decision request starts and cleared in both callbacks, so taps during a pending
     * request are ignored.
     */
    private boolean isAddLoading = false;
    private CustomProgress customProgress;
    private RollOutAdapter mAdapter;
    /**
     * Starts as an empty bean and is replaced only when the local database has a matching record;
     * setOrgRelationship reads MEMBER_ID from it either way.
     */
    RelationshipBean relationshipBean = new RelationshipBean();

    String member_id;
    String wsdl;
    String domain;
    String recordId;
    String org_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_roll_out);
        ButterKnife.bind(this);
        // Read before initData, which uses recordId for the database lookup and for both server
        // requests.
        recordId = getIntent().getStringExtra("id");
        context = this;
        initview();
        initData();
    }

    private void initview() {
        TitleBar titleBar = (TitleBar) findViewById(R.id.titlebar);
        titleBar.setTitleBarListener(this);
        titleBar.settitle(getResources().getString(R.string.roll_out));

        customProgress = new CustomProgress(this);
        mAdapter = new RollOutAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);
        // Hidden until the server reports a pending status, so no decision can be made before the
        // detail has loaded.
        layoutButton.setVisibility(View.GONE);
    }

    private void initData() {
        member_id = (String) PreferenceUtils.getInstance().get("member_id", "");
        wsdl = (String) PreferenceUtils.getInstance().get("wsdl", "");
        domain = (String) PreferenceUtils.getInstance().get("domain", "");
        org_id = (String) PreferenceUtils.getInstance().get("org_id", "");

        // limit(1).unique() yields at most one record, or null when none matches recordId; in that
        // case name and time stay unset.
        RelationshipBean bean = DaoManagerSingleton.getDaoSession().getRelationshipBeanDao().queryBuilder().where(RelationshipBeanDao.Properties.MATERIAL_ID.eq(recordId)).limit(1).unique();
        if (bean != null) {
            this.relationshipBean = bean;
            name.setText(relationshipBean.getNAME());
            time.setText(relationshipBean.getCREATE_TIME());
        }
        // Called even without a local record, so the state and the detail list still come from the
        // server.
        getOrgRelationshipDetail();
    }

    private void getOrgRelationshipDetail() {
        Map<String, String> map = new HashMap<>();
        map.put("domain", domain);
        map.put("wsdl", wsdl);
        map.put("material_id", recordId);
        new Relationship().getOrgRelationshipDetail(map, new OnCallback<List<RelationshipDetailBean>>() {
            @Override
            public void onSuccessful(List<RelationshipDetailBean> data) {
                // Null or empty data leaves the state text, buttons and list untouched; the
                // progress dialog is still dismissed below.
                if (data != null && !data.isEmpty()) {
                    // Only the first record's status is checked. Status 3 means agreed and 2 means
                    // refused, and both hide the buttons; any other value, such as 1, counts as
                    // pending and shows them.
                    if (data.get(0).getStatus() == 3) {
                        layoutButton.setVisibility(View.GONE);
                        textState.setText("已同意转出");
                    } else if (data.get(0).getStatus() == 2) {
                        layoutButton.setVisibility(View.GONE);
                        textState.setText("已拒绝转出");
                    } else {
                        textState.setText("待审批");
                        layoutButton.setVisibility(View.VISIBLE);
                    }
                    // Clearing before adding replaces the list rather than appending to it when
                    // this runs again after a decision.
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
            public void onFaild(String msg) {
                customProgress.dismissWithAnimation();
            }
        });
    }

    /**
     * pass is "1" to approve and "0" to refuse, as sent by onClick. On success it shows the
     * matching state at once, hides the buttons, refetches the detail to update the list, and
     * posts an InnerEvent carrying the transfer-out update action.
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
                // Any value other than "1" is shown as refused.
                if (pass.equals("1")) {
                    textState.setText("已同意转出");
                } else {
                    textState.setText("已拒绝转出");
                }
                layoutButton.setVisibility(View.GONE);
                getOrgRelationshipDetail();
                EventBus.getDefault().post(new InnerEvent("wlkj.com.ibopo.rj.action.message.connection.out.update"));
            }

            @Override
            public void onStart() {
                customProgress.show();
            }

            @Override
            public void onFaild(String msg) {
                isAddLoading = false;
                customProgress.dismissWithAnimation();
                ToastUtils.showErrorMsg(RollOutActivity.this, msg);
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
     * Both buttons share the isAddLoading guard, so only the first tap is sent until its request
     * finishes, whichever button it was.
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
