/*
 * Shows statistics for the party branch whose id is stored in preferences under
 * party_headquarters_id: its name, its secretary, an organisation count and a member count.
 * onCreate binds the views, sets the title from the party_branch string resource, then initData
 * loads the session values and immediately calls getOrgCountDataList. The request goes through
 * Branch, and its callback fills the four TextViews. lifeCycleStatus, cleared in onDestroy, keeps
 * the failure callback from showing a toast on a destroyed screen.
 */
package wlkj.com.ibopo.rj.Activity;

import android.os.Bundle;
import android.widget.TextView;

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

public class MyPartyBranchActivity extends BaseActivity implements TitleBar.BtnClickListener {
    TitleBar titlebar;
    TextView orgName;
    TextView orgSecretary;
    TextView orgCount;
    TextView partyCount;


    private String member_id;

    private String domain;
    private String wsdl;
    String party_headquarters_id;

    boolean lifeCycleStatus = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_party_branch);
        // The bind must run first, since the success callback writes into the TextView fields it
        // assigns.
        ButterKnife.bind(this);
        initview();
        initData();
    }

    private void initview() {
        // The title bar is looked up again by id here, independently of the titlebar field filled
        // by the binding.
        TitleBar bar = (TitleBar) findViewById(R.id.titlebar);
        bar.setTitleBarListener(this);
        bar.settitle(getResources().getString(R.string.party_branch));
    }

    private void initData() {
        // Missing preferences default to empty strings, so every request parameter is non-null.
        member_id = (String) PreferenceUtils.getInstance().get("member_id", "");
        wsdl = (String) PreferenceUtils.getInstance().get("wsdl", "");
        domain = (String) PreferenceUtils.getInstance().get("domain", "");

        party_headquarters_id = (String) PreferenceUtils.getInstance().get("party_headquarters_id", "");
        getOrgCountDataList();
    }


    /**
     * 获取组织统计数据
     */
    private void getOrgCountDataList() {
        Map<String, String> params = new HashMap<>();
        params.put("domain", domain);
        params.put("wsdl", wsdl);
        params.put("member_id", member_id);
        // The headquarters id is sent under the same org_id key that MyDistrict uses for its
        // district id.
        params.put("org_id", party_headquarters_id);


        Branch branch = new Branch();

        branch.getOrgCountDataList(params, new OnCallback<OrgCountDataBean>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccessful(OrgCountDataBean orgCountDataBean) {
                // Counts are shown with unit suffixes, for example an org count of 5 gives "5个"
                // and a party count of 48 gives "48人". A null bean changes nothing.
                if (orgCountDataBean != null) {
                    orgName.setText(orgCountDataBean.getOrg_name());
                    orgSecretary.setText(orgCountDataBean.getSecretary());
                    orgCount.setText(orgCountDataBean.getOrg_count() + "个");
                    partyCount.setText(orgCountDataBean.getParty_count() + "人");
                }
            }

            @Override
            public void onFaild(String message) {
                if (lifeCycleStatus) ToastUtils.showErrorMsg(MyPartyBranchActivity.this, message);
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this, a failure callback that arrives late shows no toast.
        lifeCycleStatus = false;
    }

    @Override
    public void leftClick() {
        MyPartyBranchActivity.this.finish();
    }

    @Override
    public void rightClick() {

    }

}
