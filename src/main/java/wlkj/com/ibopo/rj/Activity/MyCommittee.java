/*
 * Shows a summary of the member's party committee: its name, its secretary, the number of
 * organizations under it and the number of members. After binding views and setting the title,
 * initData reads the connection settings and ids from preferences and calls
 * Branch.getOrgCountDataList. The callback fills the text views on success. On failure it shows an
 * error toast, but only while lifeCycleStatus is still true, and onDestroy clears that flag.
 */
package wlkj.com.ibopo.rj.Activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.HashMap;
import java.util.Map;

import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Utils.PreferenceUtils;
import wlkj.com.ibopo.rj.Utils.ToastUtils;
import wlkj.com.ibopo.rj.Widget.BaseActivity;
import wlkj.com.ibopo.rj.Widget.TitleBar;
import wlkj.com.iboposdk.api.branch.Branch;
import wlkj.com.iboposdk.bean.OrgCountDataBean;
import wlkj.com.iboposdk.callback.OnCallback;

public class MyCommittee extends BaseActivity implements TitleBar.BtnClickListener {
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.org_name)
    TextView orgName;
    @BindView(R.id.org_secretary)
    TextView orgSecretary;
    @BindView(R.id.org_count)
    TextView orgCount;
    @BindView(R.id.party_count)
    TextView partyCount;

    private String  member_id,domain,wsdl;
    String party_committee_id;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_committee);
        ButterKnife.bind(this);
        initview();
        initData();
    }
    private void initview(){
        titlebar.setTitleBarListener(this);
        titlebar.settitle(getResources().getString(R.string.mycommittee));
    }

    private void initData(){
        member_id = (String) PreferenceUtils.getInstance().get("member_id", "");
        wsdl = (String) PreferenceUtils.getInstance().get("wsdl", "");
        domain = (String) PreferenceUtils.getInstance().get("domain", "");
        party_committee_id = (String) PreferenceUtils.getInstance().get("party_committee_id", "");
        getOrgCountDataList();
    }

    @Override
    public void leftClick() {
        finish();
    }

    @Override
    public void rightClick() {

    }

    /**
     * Cleared in onDestroy. The failure callback checks it so no toast is raised after the
     * activity is destroyed; the success path does not check it.
     */
    boolean lifeCycleStatus = true;
    /**
     * 组织下级数量
     */
    private void getOrgCountDataList(){
        Map<String, String> params = new HashMap<>();
        //请求SOAP服务器参数
        params.put("domain", domain);
        params.put("wsdl", wsdl);
        //请求接口参数
        params.put("member_id", member_id);
        //登录成功后返回
        params.put("org_id", party_committee_id);
        new Branch().getOrgCountDataList(params, new OnCallback<OrgCountDataBean>() {


            @Override
            public void onSuccessful(OrgCountDataBean orgCountDataBean) {
                // A null result leaves all four views at their layout defaults.
                if(orgCountDataBean !=null){
                    orgName.setText(orgCountDataBean.getOrg_name());
                    orgSecretary.setText(orgCountDataBean.getSecretary());
                    // Counts get a unit suffix appended; for example 12 becomes "12个" and 340
                    // becomes "340人".
                    orgCount.setText(orgCountDataBean.getOrg_count()+"个");
                    partyCount.setText(orgCountDataBean.getParty_count()+"人");
                }
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFaild(String msg) {
                if (lifeCycleStatus) {
                    ToastUtils.showErrorMsg(MyCommittee.this, msg);
                }

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Set after super.onDestroy, so any failure callback that arrives later skips its toast.
        lifeCycleStatus = false;
    }
}
