/*
 * Lets the user pick one party member of the stored organisation and returns the choice to the
 * starting activity. onCreate reads wsdl, domain and org_id and shows a progress dialog, then
 * starts the remote member query, then builds the indexed list with an empty ContactAdapter. The
 * callback later fills the adapter, toggles the empty placeholder and hides the progress. Tapping
 * an entry puts the member's name, head image url and id into the intent and finishes with result
 * code 1010.
 */
package wlkj.com.ibopo.rj.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.yokeyword.indexablerv.IndexableAdapter;
import me.yokeyword.indexablerv.IndexableLayout;

import wlkj.com.ibopo.rj.Adapter.ContactAdapter;
import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Utils.PreferenceUtils;
import wlkj.com.ibopo.rj.Utils.ToastUtils;
import wlkj.com.ibopo.rj.Widget.BaseActivity;
import wlkj.com.ibopo.rj.Widget.CustomProgress;
import wlkj.com.ibopo.rj.Widget.TitleBar;
import wlkj.com.iboposdk.api.orglife.OrgLife;
import wlkj.com.iboposdk.bean.entity.PartyMemberBean;
import wlkj.com.iboposdk.task.TaskCallback;

public class PickContactActivity extends BaseActivity implements TitleBar.BtnClickListener{

    /**
     * Created in initPick, which runs after the query has started; the callback needs it to be set
     * by the time results arrive.
     */
    private ContactAdapter mAdapter;
    LinearLayout nulldata;
    CustomProgress customProgress;

    private String domain;
    private String wsdl;
    private String org_id;

    /**
     * Replaced wholesale on each successful result; item clicks index into it by original
     * position, so it has to match what the adapter was given.
     */
    List<PartyMemberBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pickcontact);
        initData();
        getPartyMemberByOrglist();
        initPick();
    }

    private void initPick(){
        IndexableLayout mIndexableLayout = (IndexableLayout) findViewById(R.id.indexableLayout);
        mIndexableLayout.setLayoutManager(new LinearLayoutManager(this));

        mAdapter = new ContactAdapter(this);
        mIndexableLayout.setAdapter(mAdapter);

        mIndexableLayout.setOverlayStyle_MaterialDesign(Color.RED);

        mIndexableLayout.setCompareMode(0);
        mAdapter.setOnItemContentClickListener(new IndexableAdapter.OnItemContentClickListener<PartyMemberBean>() {
            @Override
            public void onItemClick(View v, int originalPosition, int currentPosition, PartyMemberBean entity) {
                // Reuses the intent that started this screen as the result intent and adds the
                // picked member's fields as extras.
                Intent intent=getIntent();
                // originalPosition indexes the list passed to setDatas, so it is looked up in list
                // and not by the sorted display position.
                intent.putExtra("name",list.get(originalPosition).getMEMBER_NAME());
                intent.putExtra("url",list.get(originalPosition).getURL_HEAD());
                intent.putExtra("memberid",list.get(originalPosition).getMEMBER_ID());
                // Result code 1010 goes back with the extras, and finish returns them to the
                // starting activity.
                setResult(1010,intent);
                finish();
            }
        });

    }

    /**
     * 初始化组件
     */
    private void initData() {
        customProgress = new CustomProgress(this);
        // Shown here and dismissed in both callback branches, so it stays up until the query
        // answers.
        customProgress.show();
        TitleBar titleBar = (TitleBar) findViewById(R.id.titlebar);
        titleBar.setTitleBarListener(this);
        titleBar.settitle(getString(R.string.PickContact));
        nulldata = (LinearLayout) findViewById(R.id.nulldata);
        TextView text = (TextView) findViewById(R.id.text);
        wsdl = (String) PreferenceUtils.getInstance().get("wsdl", "");
        domain = (String) PreferenceUtils.getInstance().get("domain", "");
        org_id = (String) PreferenceUtils.getInstance().get("org_id", "");
    }

    //无数据时显示空数据提示
    private void visibleData() {
        // A null result keeps the current list, which is empty on the first load, so the
        // placeholder appears.
        if (list.size() == 0) {
            nulldata.setVisibility(View.VISIBLE);
        }
        else {
            nulldata.setVisibility(View.GONE);
        }
    }

    private void getPartyMemberByOrglist() {
        Map<String, String> map = new HashMap<>();
        map.put("org_id", org_id);
        map.put("domain", domain);
        map.put("wsdl", wsdl);
        try {
            new OrgLife().getPartyMemberByOrglist(map, new TaskCallback<List<PartyMemberBean>>() {
                @Override
                public void onComplete(String tag, List<PartyMemberBean> data) {
                    if (data != null) {
                        // Copies only member id, name and head url into new beans; other fields of
                        // the response are not carried into the list.
                        list=new ArrayList<>();
                        for (int i = 0; i < data.size(); i++) {
                            list.add(new PartyMemberBean(data.get(i).getMEMBER_ID(),
                                    data.get(i).getMEMBER_NAME(),data.get(i).getURL_HEAD()));
                        }
                        mAdapter.setDatas(list);
                    }
                    visibleData();
                    customProgress.dismissWithAnimation();
                }

                @Override
                public void onError(String code, String estr) {
                    customProgress.dismissWithAnimation();
                    visibleData();
                    ToastUtils.showErrorMsg(PickContactActivity.this, estr);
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

    @Override
    public void rightClick() {

    }
}
