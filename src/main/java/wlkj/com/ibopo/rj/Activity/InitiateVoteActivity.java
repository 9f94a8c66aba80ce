/*
 * Lets a user compose a vote for their organisation and submit it to the server. On create it
 * binds views, reads member, org and server settings from preferences, and loads the org's party
 * members into partyMemberList. A boolean selection array returned in onActivityResult is matched
 * by index against that list. This fills the member grid and builds a comma-joined id string.
 * Start and end dates come from one shared picker dialog, and the TIME field records which of the
 * two fields the chosen date fills. Publishing from the title bar or the present button runs the
 * same validation, then calls addVote, which finishes the activity on success.
 */
package wlkj.com.ibopo.rj.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import wlkj.com.ibopo.rj.Adapter.OrgPartyMembersGridAdapter;
import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Utils.PreferenceUtils;
import wlkj.com.ibopo.rj.Utils.ToastUtils;
import wlkj.com.ibopo.rj.Widget.BaseActivity;
import wlkj.com.ibopo.rj.Widget.CustomProgress;
import wlkj.com.ibopo.rj.Widget.LatticeGridView;
import wlkj.com.ibopo.rj.Widget.TitleBar;
import wlkj.com.iboposdk.api.orglife.OrgLife;
import wlkj.com.iboposdk.api.vote.Vote;
import wlkj.com.iboposdk.bean.entity.PartyMemberBean;
import wlkj.com.iboposdk.callback.OnCallback;
import wlkj.com.iboposdk.task.TaskCallback;

public class InitiateVoteActivity extends BaseActivity implements TitleBar.BtnClickListener, OnDateSetListener{

    TitleBar titlebar;
    TextView textStartTime;
    LinearLayout layoutStartTime;
    TextView textEndTime;
    LinearLayout layoutEndTime;
    LinearLayout layoutSelectParty;
    LatticeGridView gridviewOrgMemeber;
    EditText edittextContent;
    Button present;
    EditText textVoteNum;
    EditText edittextTitle;
    OrgPartyMembersGridAdapter orgMembersGridAdapter;

    /**
     * Comma-joined member ids of the current selection, with no trailing comma. The empty string
     * means nothing is selected, and validation blocks submission in that case.
     */
    private String selectOrgParticipantIds = "";
    private List<PartyMemberBean> selectOrgParticipants = new ArrayList<>();
    private List<PartyMemberBean> partyMemberList = new ArrayList<>();
    String member_id, org_id, wsdl, domain, org_name;
    /**
     * Set while an addVote request is in flight, so repeated publish taps send one request. Both
     * the success and the failure callback reset it.
     */
    private boolean isAddLoading = false;
    /**
     * Formats picker results as a four-digit year, two-digit month and two-digit day joined by
     * dashes, in the device's default time zone.
     */
    private SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
    private TimePickerDialog mDialogYearMonthDay;
    private CustomProgress customProgress;
    /**
     * Selection flags from the last result, where index i refers to partyMemberList index i.
     */
    private boolean[] selectPartyIds;
    /**
     * Which date field the next picker result fills: 10 means start time and 20 means end time.
     * Any other value, such as the initial 0, makes onDateSet change nothing.
     */
    private int TIME;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_initiate_vote);
        // Binding must follow setContentView, because the bound views are looked up in that
        // layout. It must also come before initview, which uses gridviewOrgMemeber.
        ButterKnife.bind(this);
        initview();
        initData();
    }


    private void initview() {
        TitleBar titleBar=(TitleBar)findViewById(R.id.titlebar);
        titleBar.setTitleBarListener(this);
        titleBar.settitle(getString(R.string.vote));
        titleBar.setRightBtnVisable(true);
        titleBar.setrighttext("发布");

        orgMembersGridAdapter = new OrgPartyMembersGridAdapter(this);
        gridviewOrgMemeber.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
        gridviewOrgMemeber.setAdapter(orgMembersGridAdapter);

        customProgress = new CustomProgress(this);
        // A single dialog serves both date fields. The TIME field, set in onClick, tells onDateSet
        // where to put the result.
        mDialogYearMonthDay = new TimePickerDialog.Builder()
                .setType(Type.YEAR_MONTH_DAY)
                .setCallBack(this)
                .setTitleStringId("选择时间")
                .setThemeColor(getResources().getColor(R.color.theme))
                .build();
    }

    public void initData() {
        member_id = (String) PreferenceUtils.getInstance().get("member_id", "");
        wsdl = (String) PreferenceUtils.getInstance().get("wsdl", "");
        domain = (String) PreferenceUtils.getInstance().get("domain", "");
        org_id = (String) PreferenceUtils.getInstance().get("org_id", "");
        org_name = (String) PreferenceUtils.getInstance().get("org_name", "");
        // The org, domain and wsdl values read just above must be set before this call, because
        // they are copied into the request map.
        getPartyMemberByOrglist();
    }

    //获取党组织下党员列表
    private void getPartyMemberByOrglist() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("org_id", org_id);
        map.put("domain", domain);
        map.put("wsdl", wsdl);
        try {
            new OrgLife().getPartyMemberByOrglist(map, new TaskCallback<List<PartyMemberBean>>() {
                @Override
                public void onComplete(String tag, List<PartyMemberBean> o) {
                    customProgress.dismissWithAnimation();
                    // Replaces the whole list. Later selection results are indexed against this
                    // list, so a selection only makes sense relative to the latest load.
                    partyMemberList = o;
                }

                @Override
                public void onStart(String tag) {
                    customProgress.show();
                }

                @Override
                public void onError(String tag, String errMsg) {
                    customProgress.dismissWithAnimation();
                    ToastUtils.showErrorMsg(InitiateVoteActivity.this, errMsg);
                }
            });
        } catch (Exception e) {
            e.getMessage();
        }
    }

    //检查输入
    private void setDeliberateAdd(){
        // The checks run in order and stop at the first failure, so the user sees one prompt at a
        // time. Emptiness is tested on the untrimmed text.
        if (edittextTitle.getText().toString().equals("")){
            ToastUtils.showInfoMsg(this,"请输入标题");
            return;
        }
        if (textStartTime.getText().toString().equals("")){
            ToastUtils.showInfoMsg(this,"请选择开始时间");
            return;
        }
        if (textEndTime.getText().toString().equals("")){
            ToastUtils.showInfoMsg(this,"请选择结束时间");
            return;
        }
        if (edittextContent.getText().toString().equals("")){
            ToastUtils.showInfoMsg(this,"请输入内容");
            return;
        }
        if (selectOrgParticipantIds.equals("")){
            ToastUtils.showInfoMsg(this,"请选择评议党员");
            return;
        }
        if (textVoteNum.getText().toString().equals("")){
            ToastUtils.showInfoMsg(this,"请输入投票权");
            return;
        }
        int vote_num;
        // Non-numeric vote-count input stops submission here with a toast instead of throwing.
        try {
            vote_num=Integer.parseInt(textVoteNum.getText().toString());
        } catch (NumberFormatException e) {
            ToastUtils.showInfoMsg(this,"投票权不能大于投票党员");
            return;
        }
        // The vote count may not exceed the number of selected members. For example, with 3
        // members selected, 4 is rejected and 3 is allowed.
        if (selectOrgParticipants.size()<vote_num){
            ToastUtils.showInfoMsg(this,"投票权不能大于投票党员");
            return;
        }
        // The flag is checked and set before the request starts, so a second tap before any
        // callback does nothing.
        if (!isAddLoading) {
            isAddLoading = true;
            addVote();
        }
    }

    //发起投票接口
    private void addVote() {
        Map<String, String> params = new HashMap<>();
        params.put("domain", domain);
        params.put("wsdl", wsdl);
        params.put("member_id", member_id);
        params.put("org_id", org_id);
        // Values are trimmed only here, after validation. member_ids is sent exactly as
        // onActivityResult built it.
        params.put("start_time", textStartTime.getText().toString().trim());
        params.put("end_time", textEndTime.getText().toString().trim());
        params.put("vote_num", textVoteNum.getText().toString().trim());
        params.put("title", edittextTitle.getText().toString().trim());
        params.put("description", edittextContent.getText().toString().trim());
        params.put("member_ids", selectOrgParticipantIds);
        new Vote().addVote(params, new OnCallback<String>() {

            @Override
            public void onSuccessful(String o) {
                // The flag is reset before finish, and the progress dialog is dismissed after
                // finish has been called.
                isAddLoading = false;
                finish();
                customProgress.dismissWithAnimation();
            }

            @Override
            public void onStart() {
                customProgress.show();
            }

            @Override
            public void onFaild(String error) {
                isAddLoading = false;
                customProgress.dismissWithAnimation();
                ToastUtils.showErrorMsg(InitiateVoteActivity.this, error);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The code acts only when the result code is 100001 and data is present. Any other result
        // leaves the current selection unchanged.
        if (resultCode == 100001 && data != null) {
            Bundle bundle = data.getExtras();
            selectPartyIds = bundle.getBooleanArray("param");
            // If the member list has not loaded yet, the previous selection is kept. Otherwise the
            // selection is rebuilt from scratch.
            if (partyMemberList.size()>0){
                selectOrgParticipantIds = "";
                selectOrgParticipants = new ArrayList<>();
                // This assumes the flag array is no longer than partyMemberList, because each true
                // index is read straight from that list.
                for (int i = 0; i < selectPartyIds.length; i++) {
                    if (selectPartyIds[i]) {
                        selectOrgParticipants.add(partyMemberList.get(i));
                    }
                }
                // The adapter is given the new list object and refreshed, so the grid shows
                // exactly the selected members.
                orgMembersGridAdapter.userBeanList = selectOrgParticipants;
                orgMembersGridAdapter.notifyDataSetChanged();
                // The last id gets no comma. For example, members with ids 7, 8 and 9 flagged
                // true, false, true give "7,9".
                for (int i = 0; i < selectOrgParticipants.size(); i++) {
                    if (i == (selectOrgParticipants.size() - 1)) {
                        selectOrgParticipantIds += (selectOrgParticipants.get(i).getMEMBER_ID());
                    }else {
                        selectOrgParticipantIds += (selectOrgParticipants.get(i).getMEMBER_ID()+",");
                    }
                }
            }
        }
    }



    /**
     * time is in milliseconds since the epoch, as passed to onDateSet.
     */
    public String getDateToString(long time) {
        Date d = new Date(time);
        return sf.format(d);
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerDialog, long l) {
        if (TIME==10){
            textStartTime.setText(getDateToString(l));
        }
        if (TIME==20){
            textEndTime.setText(getDateToString(l));
        }
    }

    @Override
    public void leftClick() {
        finish();
    }

    @Override
    public void rightClick() {
        setDeliberateAdd();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_end_time:
                TIME=20;
                // The isResumed check keeps the shared dialog from being shown again while it is
                // already showing.
                if (!mDialogYearMonthDay.isResumed()) {
                    mDialogYearMonthDay.show(getSupportFragmentManager(), "2");
                }
                break;
            case R.id.layout_select_party:
                // This opens the member chooser. The chosen members are read back as a boolean
                // array in onActivityResult.
                transfer(AddSenatorActivity.class);
                break;
            case R.id.layout_start_time:
                TIME=10;
                if (!mDialogYearMonthDay.isResumed()) {
                    mDialogYearMonthDay.show(getSupportFragmentManager(), "1");
                }
                break;
            case R.id.present:
                setDeliberateAdd();
                break;
        }
    }
}
