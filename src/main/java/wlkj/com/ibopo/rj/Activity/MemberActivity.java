/*
 * Shows the party members of the stored organization in a grid. Connection values are read from
 * preferences and passed to an OrgLife member request. Its callback shows the progress dialog on
 * start and dismisses it when the request completes or fails. On completion it refills the
 * adapter; in both cases it shows or hides an empty placeholder. The title bar's left button
 * closes the screen.
 */
package wlkj.com.ibopo.rj.Activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import wlkj.com.ibopo.rj.Adapter.MemberAdapter;
import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Utils.PreferenceUtils;
import wlkj.com.ibopo.rj.Utils.ToastUtils;
import wlkj.com.ibopo.rj.Widget.BaseActivity;
import wlkj.com.ibopo.rj.Widget.CustomProgress;
import wlkj.com.ibopo.rj.Widget.TitleBar;
import wlkj.com.iboposdk.api.orglife.OrgLife;
import wlkj.com.iboposdk.bean.entity.PartyMemberBean;
import wlkj.com.iboposdk.task.TaskCallback;

public class MemberActivity extends BaseActivity implements TitleBar.BtnClickListener {


    /**
     * Kept so the progress dialog and adapter built in initview have a context.
     */
    private Context context;
    CustomProgress customProgress;
    private List<PartyMemberBean> partyMemberList = new ArrayList<>();
    private GridView gridView;
    MemberAdapter adapter;
    String member_id;
    String wsdl;
    String domain;
    String org_id;
    LinearLayout nulldata;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member);
        this.context = this;
        // initview must run before initData, because the request callback uses customProgress,
        // adapter and nulldata, which are created there.
        initview();
        initData();
    }

    private void initview() {
        TitleBar titleBar = (TitleBar) findViewById(R.id.titlebar);
        titleBar.setTitleBarListener(this);
        titleBar.setRightBtnVisable(false);
        titleBar.settitle(getString(R.string.add_member));
        customProgress = new CustomProgress(context);
        gridView = (GridView) findViewById(R.id.gridview);
        nulldata=(LinearLayout)findViewById(R.id.nulldata);
        TextView textView=(TextView)findViewById(R.id.text) ;
        adapter = new MemberAdapter(context);
        gridView.setAdapter(adapter);
    }
    /**
     * Shows the empty placeholder only when the adapter holds no rows, whether from an empty
     * result or a failure with nothing loaded before.
     */
    private void visibleData(){
        if (adapter.getCount() == 0) {
            nulldata.setVisibility(View.VISIBLE);
        } else {
            nulldata.setVisibility(View.GONE);
        }
    }
    private void initData() {
        // Each preference value falls back to "" when nothing is stored under its key.
        member_id = (String) PreferenceUtils.getInstance().get("member_id","");
        wsdl = (String) PreferenceUtils.getInstance().get("wsdl","");
        domain = (String) PreferenceUtils.getInstance().get("domain","");
        org_id = (String) PreferenceUtils.getInstance().get("org_id","");
        getPartyMemberByOrglist();


    }

    /**
     * Only org_id, domain and wsdl are sent. The callback keeps the progress dialog open from
     * onStart until onComplete or onError.
     */
    private void getPartyMemberByOrglist() {
        //按组信息查询党员列表
        Map<String, String> params = new HashMap<>();
        params.put("org_id",org_id);
        params.put("domain", domain);
        params.put("wsdl", wsdl);
        try{
            new OrgLife().getPartyMemberByOrglist(params, new TaskCallback<List<PartyMemberBean>>() {
                @Override
                public void onComplete(String successMsg, List<PartyMemberBean> bean) {
                    customProgress.dismissWithAnimation();
                    partyMemberList = bean;
                    // A null result, from a failed request with nothing cached, leaves the
                    // adapter's earlier rows in place; an empty one clears them.
                    if (bean != null){
                    adapter.clearListData();
                    adapter.addListData(partyMemberList);
                    adapter.notifyDataSetChanged();}
                    visibleData();



                }

                @Override
                public void onStart(String msg) {
                    customProgress.show();
                }

                @Override
                public void onError(String code, String errorMsg) {
                    customProgress.dismissWithAnimation();
                    // The earlier grid contents stay in place; visibleData then shows the
                    // placeholder only if the grid was already empty.
                    ToastUtils.showErrorMsg(MemberActivity.this,errorMsg);
                    visibleData();

                }
            });
        } catch (Exception e) {
           e.getMessage();

        }
    }

    @Override
    public void leftClick() {
        finish();

    }

    /**
     * Nothing to do, because initview hides the right button.
     */
    @Override
    public void rightClick() {

    }
}
