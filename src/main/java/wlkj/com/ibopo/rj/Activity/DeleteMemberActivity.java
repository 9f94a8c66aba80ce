/*
 * Lists the party members of the organisation whose id is stored in preferences, using
 * DeleteMemberAdapter on the activity_org_life layout. initData reads wsdl, domain and org_id,
 * then issues getPartyMemberByOrglist. The progress dialog is shown on start, the adapter's rows
 * are replaced on success, and a toast is shown on error. Both outcomes then toggle the
 * empty-state view. Pull-to-refresh and load-more only stop their spinners. A fresh fetch happens
 * through refreshData, which re-reads the preferences and requests the whole list again.
 */
package wlkj.com.ibopo.rj.Activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import wlkj.com.ibopo.rj.Adapter.DeleteMemberAdapter;
import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Utils.PreferenceUtils;
import wlkj.com.ibopo.rj.Utils.ToastUtils;
import wlkj.com.ibopo.rj.Widget.BaseActivity;
import wlkj.com.ibopo.rj.Widget.CustomProgress;
import wlkj.com.ibopo.rj.Widget.TitleBar;
import wlkj.com.iboposdk.api.orglife.OrgLife;
import wlkj.com.iboposdk.bean.entity.PartyMemberBean;
import wlkj.com.iboposdk.task.TaskCallback;

public class DeleteMemberActivity extends BaseActivity implements TitleBar.BtnClickListener {


    TextView text;
    ListView mlv;
    MaterialRefreshLayout refresh;
    LinearLayout nulldata;

    String wsdl, domain, org_id;

    DeleteMemberAdapter adapter;
    CustomProgress customProgress;
    /**
     * Replaced by each result in onComplete, so it can become null.
     */
    private List<PartyMemberBean> partyMemberList = new ArrayList<PartyMemberBean>();

    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_org_life);
        ButterKnife.bind(this);
        context = this;
        initview();
        initData();
    }

    private void initview() {
        TitleBar titleBar = (TitleBar) findViewById(R.id.titlebar);
        titleBar.setTitleBarListener(this);
        titleBar.settitle(context.getString(R.string.delete_member));

        // Created before initData so that the request's onStart can show it.
        customProgress = new CustomProgress(context);

        adapter = new DeleteMemberAdapter(this);
        mlv.setAdapter(adapter);
        // Sets the divider height to 2 pixels.
        mlv.setDividerHeight(2);

        refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            // Stops the spinner immediately without fetching anything.
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                refresh.finishRefresh();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                refresh.finishRefreshLoadMore();
            }
        });
    }

    private void initData() {
        wsdl = (String) PreferenceUtils.getInstance().get("wsdl", "");
        domain = (String) PreferenceUtils.getInstance().get("domain", "");
        org_id = (String) PreferenceUtils.getInstance().get("org_id","");

        getPartyMemberByOrglist();
    }

    @Override
    public void leftClick() {
        finish();
    }

    @Override
    public void rightClick() {

    }

    private void getPartyMemberByOrglist() {
        Map<String, String> param = new HashMap<>();
        param.put("org_id", org_id);
        param.put("domain", domain);
        param.put("wsdl", wsdl);

        try {
            new OrgLife().getPartyMemberByOrglist(param, new TaskCallback<List<PartyMemberBean>>() {
                @Override
                public void onComplete(String id, List<PartyMemberBean> result) {
                    customProgress.dismissWithAnimation();
                    // Assigned before the null check. A null result leaves the adapter's previous
                    // rows on screen while this field holds null.
                    partyMemberList = result;
                    if (result != null) {
                        // Clears before adding so that a repeat fetch through refreshData does not
                        // duplicate members.
                        adapter.clearListData();
                        adapter.addListData(partyMemberList);
                        adapter.notifyDataSetChanged();
                    }
                    visibleData();
                }

                @Override
                public void onStart(String id) {
                    customProgress.show();
                }

                @Override
                public void onError(String id, String errorMsg) {
                    // Dismisses the dialog, shows the error text, and still updates the
                    // empty-state view from the rows already present.
                    customProgress.dismissWithAnimation();
                    ToastUtils.showErrorMsg(context, errorMsg);
                    visibleData();
                }
            });
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Shows the empty-state layout only when the adapter has no rows.
     */
    private void visibleData() {
        if (adapter.getCount() == 0) {
            nulldata.setVisibility(View.VISIBLE);
        } else {
            nulldata.setVisibility(View.GONE);
        }
    }

    /**
     * Re-reads wsdl, domain and org_id before fetching, so changed preferences take effect on the
     * next call.
     */
    public void refreshData(){
        initData();
    }


}
