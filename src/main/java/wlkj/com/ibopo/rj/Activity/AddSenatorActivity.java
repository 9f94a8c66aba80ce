/*
 * Shows the members of the stored organisation as a grid of checkboxes and returns which ones were
 * ticked. onCreate first calls initview, which wires the title bar, the select-all box and the
 * grid to a SenatorAdapter. It then calls initData, which reads the member, service and
 * organisation settings from PreferenceUtils and asks OrgLife for that organisation's members. The
 * callback turns each PartyMemberBean into an unticked chechbox item, refills the adapter and
 * toggles the empty-data panel. Tapping present copies the adapter's check map into a boolean
 * array, returns it with result code 100001 and closes the screen.
 */
package wlkj.com.ibopo.rj.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import wlkj.com.ibopo.rj.Adapter.SenatorAdapter;
import wlkj.com.ibopo.rj.Bean.chechbox;
import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Utils.PreferenceUtils;
import wlkj.com.ibopo.rj.Utils.ToastUtils;
import wlkj.com.ibopo.rj.Widget.BaseActivity;
import wlkj.com.ibopo.rj.Widget.CustomProgress;
import wlkj.com.ibopo.rj.Widget.TitleBar;
import wlkj.com.iboposdk.api.orglife.OrgLife;
import wlkj.com.iboposdk.bean.entity.PartyMemberBean;
import wlkj.com.iboposdk.task.TaskCallback;

public class AddSenatorActivity extends BaseActivity implements TitleBar.BtnClickListener {

    /**
     * Set through ButterKnife.bind along with present; the grid that actually gets the adapter is
     * the gridView field, which initview looks up separately by the same id.
     */
    GridView gridview;
    TextView present;
    private Context context;

    SenatorAdapter adapter;
    LinearLayout nulldata;
    CustomProgress customProgress;

    private GridView gridView;

    CheckBox all;

    /**
     * Rebuilt on every tap of present with one entry per check-map key, then sent back as the
     * "param" extra.
     */
    private boolean[] selectChecks;

    private int mcount=0;

    /**
     * Replaced by the last non-null list the service returned; it starts empty.
     */
    private List<PartyMemberBean> partyMemberList=new ArrayList<>();

    String member_id;
    String wsdl;
    String domain;
    String org_id;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_senator);
        // Must follow setContentView so the bound views already exist in the layout.
        ButterKnife.bind(this);
        context=this;
        // initview has to run before initData because the service callbacks use adapter and
        // customProgress, and initview creates both.
        initview();
        initData();
    }

    private void initview() {
        TitleBar titleBar= (TitleBar) findViewById(R.id.titlebar);
        titleBar.setTitleBarListener(this);
        titleBar.settitle(getString(R.string.senator));
        nulldata = (LinearLayout) findViewById(R.id.nulldata);
        customProgress=new CustomProgress(context);

        gridView=(GridView)findViewById(R.id.gridview);
        all = (CheckBox)findViewById(R.id.all);
        // The adapter is only assigned further down, but this listener runs only when the box
        // changes, which happens after initview has finished; the new state is passed to
        // configCheckMap and the grid is redrawn.
        all.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    adapter.configCheckMap(true);
                } else {
                    adapter.configCheckMap(false);
                }
                adapter.notifyDataSetChanged();
            }
        });
        adapter=new SenatorAdapter(context);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The cell's tag must be a SenatorAdapter.ViewHolder or the cast fails; toggling
                // its checkbox lets a tap anywhere on the cell change the tick.
                SenatorAdapter.ViewHolder holder = (SenatorAdapter.ViewHolder) view.getTag();
                holder.item_select.toggle();// 改变CheckBox的状态
            }
        });


    }

    //可见与不可见
    private void visibleData() {
        // Called after every load attempt, whether it succeeded or failed, so the empty panel
        // matches what the adapter finally holds.
        if(adapter.getCount()==0)
            nulldata.setVisibility(View.VISIBLE);
        else
            nulldata.setVisibility(View.GONE);
    }


    @Override
    public void leftClick() {
        finish();
    }

    @Override
    public void rightClick() {

    }

    public void onClick(View view){
        switch (view.getId()){
            case R.id.present:
                // Each index is read with get(i), so the map's keys are taken to be positions 0 to
                // size-1; a map of 3 entries gives {get(0), get(1), get(2)}.
                Map<Integer, Boolean> checkMap = adapter.getCheckList();
                selectChecks = new boolean[checkMap.size()];
                for(int i = 0; i < checkMap.size(); i++) {
                    selectChecks[i] = checkMap.get(i);
                }

                Intent intent = new Intent();
                //传递一个boolean数组
                intent.putExtra("param",selectChecks);
                // The caller has to check for result code 100001 and read the array under the
                // "param" key.
                setResult(100001,intent);
                finish();
                break;
        }
    }

    private void initData() {

        // Every setting defaults to an empty string when absent; only org_id, domain and wsdl are
        // sent in the request below.
        member_id=(String) PreferenceUtils.getInstance().get("member_id","");
        wsdl=(String) PreferenceUtils.getInstance().get("wsdl","");
        domain=(String) PreferenceUtils.getInstance().get("domain","");
        org_id=(String) PreferenceUtils.getInstance().get("org_id","");

        getPartyMemberByOrglist();
    }

    private void getPartyMemberByOrglist() {
        Map<String,String> map =new HashMap<>();
        map.put("org_id",org_id);
        map.put("domain",domain);
        map.put("wsdl",wsdl);

        try {
            // onStart shows the progress dialog and both onComplete and onError dismiss it.
            new OrgLife().getPartyMemberByOrglist(map, new TaskCallback<List<PartyMemberBean>>() {
                @Override
                public void onStart(String tag) {
                    customProgress.show();
                }

                @Override
                public void onComplete(String tag, List<PartyMemberBean> infos) {
                    customProgress.dismissWithAnimation();
                    // A null list leaves the grid as it was, but the empty-panel check below still
                    // runs.
                    if (infos != null) {
                        partyMemberList=infos;
                        try {
                            adapter.clearListData();
                            List<chechbox> strings = new ArrayList<>();
                            // Items are added in the service's order with bool false, so grid
                            // position i matches infos index i and every fetch starts with nothing
                            // ticked.
                            for (int i=0;i<infos.size();i++){
                                chechbox chechbox = new chechbox();
                                chechbox.setBool(false);
                                chechbox.setId(infos.get(i).getMEMBER_ID());
                                chechbox.setStr(infos.get(i).getMEMBER_NAME());
                                chechbox.setImageUrl(infos.get(i).getURL_HEAD());
                                strings.add(chechbox);
                            };

                            adapter.addListData(strings);
                            adapter.notifyDataSetChanged();

                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }
                    visibleData();

                }

                @Override
                public void onError(String tag, String errorMsg) {
                    customProgress.dismissWithAnimation();
                    visibleData();
                    ToastUtils.showErrorMsg(AddSenatorActivity.this, errorMsg);
                }


            });

        } catch (Exception e) {
            visibleData();
            ToastUtils.showErrorMsg(AddSenatorActivity.this, e.toString());
        }
    }

}
