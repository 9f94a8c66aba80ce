/*
 * Collects the input for a new deliberation record and submits it through
 * Appraisal.addDeliberater. On create, it reads the session values from PreferenceUtils and loads
 * the organisation's party members into partyMemberList. A single TimePickerDialog fills either
 * the start date or the end date, and TIME chooses which. The participant screen returns a boolean
 * array, indexed like partyMemberList, through onActivityResult; the chosen members fill the grid
 * and their MEMBER_IDs are joined into selectOrgParticipantIds. The present button and the title
 * bar's right button both run the same validation, and isAddLoading keeps a second submit from
 * starting while one is pending.
 */
package wlkj.com.ibopo.rj.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.listener.DialogUIDateTimeSaveListener;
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
import wlkj.com.iboposdk.api.appraisal.Appraisal;
import wlkj.com.iboposdk.api.orglife.OrgLife;
import wlkj.com.iboposdk.bean.entity.PartyMemberBean;
import wlkj.com.iboposdk.callback.OnCallback;
import wlkj.com.iboposdk.task.TaskCallback;

/***
 * 添加民主议事
 */
public class DeliberateActivity extends BaseActivity implements OnDateSetListener,TitleBar.BtnClickListener{

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.present)
    Button present;
    @BindView(R.id.text_start_time)
    TextView textStartTime;
    @BindView(R.id.layout_start_time)
    LinearLayout layoutStartTime;
    @BindView(R.id.text_end_time)
    TextView textEndTime;
    @BindView(R.id.layout_end_time)
    LinearLayout layoutEndTime;
    @BindView(R.id.layout_select_party)
    LinearLayout layoutSelectParty;
    @BindView(R.id.edittext_content)
    EditText edittextContent;
    @BindView(R.id.gridview_org_memeber)
    LatticeGridView gridviewOrgMemeber;
    @BindView(R.id.text_party_name)
    TextView textPartyName;

    String wsdl, domain, org_id, org_name, member_id;

    /**
     * One flag per entry of partyMemberList, in the same order; flag k set means
     * partyMemberList.get(k) was chosen.
     */
    private boolean[] selectPartyIds;
    /**
     * Comma-joined MEMBER_IDs of the chosen participants; while it stays empty, setDeliberateAdd
     * refuses to submit.
     */
    private String selectOrgParticipantIds = "";
    private List<PartyMemberBean> selectOrgParticipants = new ArrayList<>();
    private List<PartyMemberBean> partyMemberList = new ArrayList<>();
    OrgPartyMembersGridAdapter orgMembersGridAdapter;
    private CustomProgress customProgress;
    /**
     * Set when a submit starts and cleared in both the success and the failure callback, so a
     * failed request can be retried.
     */
    private boolean isAddLoading = false;
    private TimePickerDialog mDialogYearMonthDay;
    /**
     * Tells onDateSet which field the shared date picker fills: 10 for the start date, 20 for the
     * end date. It is set just before the dialog is shown.
     */
    private int TIME;
    private SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deliberate);
        ButterKnife.bind(this);
        // initview has to run first because the member load in initData shows and dismisses
        // customProgress, which initview creates.
        initview();
        initData();
    }

    private void initview() {
        TitleBar titleBar = (TitleBar) findViewById(R.id.titlebar);
        titleBar.setTitleBarListener(this);
        titleBar.settitle(getString(R.string.deliberate));
        titleBar.setRightBtnVisable(true);
        titleBar.setrighttext("发布");
        // The adapter starts with no members; onActivityResult later assigns the selected list to
        // it.
        orgMembersGridAdapter = new OrgPartyMembersGridAdapter(this);
        gridviewOrgMemeber.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            }
        });
        gridviewOrgMemeber.setAdapter(orgMembersGridAdapter);
        customProgress=new CustomProgress(this);
        //时间选择器
        mDialogYearMonthDay = new TimePickerDialog.Builder()
                .setType(Type.YEAR_MONTH_DAY)
                .setCallBack(this)
                .setTitleStringId("选择时间")
                .setThemeColor(getResources().getColor(R.color.theme))
                .build();
    }

    public void initData() {
        // Each value falls back to an empty string when it was never stored, and the request is
        // still sent with that empty value.
        member_id = (String) PreferenceUtils.getInstance().get("member_id", "");
        wsdl = (String) PreferenceUtils.getInstance().get("wsdl", "");
        domain = (String) PreferenceUtils.getInstance().get("domain", "");
        org_id = (String) PreferenceUtils.getInstance().get("org_id", "");
        org_name = (String) PreferenceUtils.getInstance().get("org_name", "");

        textPartyName.setText(org_name);
        getPartyMemberByOrglist();
    }

    /***
     * 获取组织下党员
     */
    private void getPartyMemberByOrglist(){
        Map<String, String> params = new HashMap<>();
        params.put("org_id", org_id);
        params.put("domain", domain);
        params.put("wsdl", wsdl);

        try {
            OrgLife orgLife =new OrgLife();
            orgLife.getPartyMemberByOrglist(params, new TaskCallback<List< PartyMemberBean >>() {
                @Override
                public void onStart(String cancellable) {
                    customProgress.show();
                }

                @Override
                public void onComplete(String s, List<PartyMemberBean> bean) {
                    customProgress.dismissWithAnimation();
                    // The whole list is replaced by the result. The selection flags from the
                    // participant screen are mapped against this list, so a selection can only be
                    // applied after this call has completed.
                    partyMemberList = bean;
                }

                @Override
                public void onError(String s, String errorMessage) {
                    customProgress.dismissWithAnimation();
                    ToastUtils.showErrorMsg(DeliberateActivity.this,errorMessage);
                }
            });
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * 添加民主议事
     */
    private void setDeliberateAdd(){
        // The checks run in this order: start date, end date, content, participants. The first
        // empty one shows its prompt and stops the submit.
        if(textStartTime.getText().toString().equals("")) {
            ToastUtils.showInfoMsg(this,"请选择开始时间");
            return;
        }
        if(textEndTime.getText().toString().equals("")) {
            ToastUtils.showInfoMsg(this,"请选择结束时间");
            return;
        }
        if(edittextContent.getText().toString().equals("")) {
            ToastUtils.showInfoMsg(this,"请输入内容");
            return;
        }
        if(selectOrgParticipantIds.equals("")){
            ToastUtils.showInfoMsg(this,"请选择评议党员");
            return;
        }
        // A tap while a submit is pending is ignored here, so the same record is not posted twice.
        if (!isAddLoading) {
            isAddLoading = true;
            addDeliberater();

        }
    }

    /**
     * 提交民主议事
     */
    private void addDeliberater(){
        Map<String, String> params = new HashMap<>();
        params.put("domain", domain);
        params.put("wsdl", wsdl);
        params.put("member_id", member_id);
        params.put("begin_time", textStartTime.getText().toString().trim());
        params.put("end_time", textEndTime.getText().toString().trim());
        params.put("org_id", org_id);
        // type is always "0" and name is always the organisation name; begin_time and end_time are
        // the yyyy-MM-dd strings shown in the date fields.
        params.put("type", "0");
        params.put("name", org_name);
        params.put("content",edittextContent.getText().toString().trim());
        params.put("member_ids", selectOrgParticipantIds);

        Appraisal appraisal = new Appraisal();
        appraisal.addDeliberater(params, new OnCallback<String>() {
            @Override
            public void onStart() {
                customProgress.show();
            }

            @Override
            public void onFaild(String errmsg) {
                isAddLoading = false;
                customProgress.dismissWithAnimation();
                ToastUtils.showErrorMsg(DeliberateActivity.this,errmsg);
            }

            @Override
            public void onSuccessful(String success) {
                isAddLoading = false;
                Log.i("addDeliberater","");
                // On success the screen closes and returns to the caller, and nothing is reset
                // beyond the loading flag.
                finish();
                customProgress.dismissWithAnimation();
            }
        });
    }

    /***
     * 选择开始时间
     */
    private void setStartTime(){
        DialogUIDateTimeSaveListener dialogUIDateTimeSaveListener = new DialogUIDateTimeSaveListener() {
            @Override
            public void onSaveSelectedDate(int tag, String selectDate) {
                textStartTime.setText(selectDate);
            }
        };
        DialogUIUtils.showDatePick(this, Gravity.CENTER, "选择开始时间", System.currentTimeMillis() + 60 * 1000, 1, 0, dialogUIDateTimeSaveListener).show();
    }

    /***
     * 选择结束时间
     */
    private void setEndTime(){
        DialogUIDateTimeSaveListener dialogUIDateTimeSaveListener = new DialogUIDateTimeSaveListener() {
            @Override
            public void onSaveSelectedDate(int tag, String selectDate) {
                textEndTime.setText(selectDate);
            }
        };
        DialogUIUtils.showDatePick(this, Gravity.CENTER, "选择结束时间", System.currentTimeMillis() + 60 * 1000, 1, 0, dialogUIDateTimeSaveListener).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        // Only result code 100001 carries a participant selection; any other result leaves the
        // current selection as it is.
        if (resultCode == 100001) {

            if (data != null) {
                Bundle extras = data.getExtras();
                selectPartyIds = extras.getBooleanArray("param");
                // If the member list is still empty, the flags cannot be mapped and the earlier
                // selection is kept. The flag array must not be longer than partyMemberList,
                // because each set index is used with get(k).
                if (partyMemberList.size() > 0) {
                    // Both the ID string and the list are rebuilt from scratch, so a new result
                    // replaces the earlier choice instead of adding to it.
                    selectOrgParticipantIds = "";
                    selectOrgParticipants = new ArrayList<>();

                    for (int k = 0; k < selectPartyIds.length; k++) {
                        if (selectPartyIds[k]) {
                            selectOrgParticipants.add(partyMemberList.get(k));
                        }
                    }

                    // The adapter's list field is assigned directly, so notifyDataSetChanged is
                    // needed to redraw the grid.
                    orgMembersGridAdapter.userBeanList = selectOrgParticipants;
                    orgMembersGridAdapter.notifyDataSetChanged();
                    for (int k = 0; k < selectOrgParticipants.size(); k++) {
                        // The last member gets no separator. For example, members with IDs 7, 9
                        // and 12 give "7,9,12".
                        if(k == selectOrgParticipants.size()-1) {
                            selectOrgParticipantIds += selectOrgParticipants.get(k).getMEMBER_ID();
                        }else{
                            selectOrgParticipantIds += selectOrgParticipants.get(k).getMEMBER_ID() + ",";
                        }
                    }
                }
            }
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

    @OnClick({R.id.present, R.id.layout_start_time, R.id.layout_end_time, R.id.layout_select_party})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.present:
                setDeliberateAdd();
                break;
            case R.id.layout_start_time:
                // TIME is set before the dialog opens so that onDateSet writes into the start
                // field. The isResumed check keeps the same dialog fragment from being shown
                // twice.
                TIME = 10;
                if (!mDialogYearMonthDay.isResumed()) {
                    mDialogYearMonthDay.show(getSupportFragmentManager(), "1");
                }
                break;
            case R.id.layout_end_time:
                TIME = 20;
                if (!mDialogYearMonthDay.isResumed()) {
                    mDialogYearMonthDay.show(getSupportFragmentManager(), "2");
                }
                break;
            case R.id.layout_select_party:
                // The chosen participants come back through onActivityResult with result code
                // 100001.
                transfer(AddSenatorActivity.class);
                break;
        }
    }

    /**
     * Formats epoch milliseconds as yyyy-MM-dd in the device's default time zone, using the shared
     * sf formatter.
     */
    public String getDateToString(long milSecond) {
        Date date = new Date(milSecond);
        return sf.format(date);
    }
    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        // Exactly one field is written, based on TIME; if TIME was never set it stays 0, and
        // neither field changes.
        if (TIME == 10) {
            textStartTime.setText(getDateToString(millseconds));
        }
        if (TIME==20) {
            textEndTime.setText(getDateToString(millseconds));
        }
    }
}
