/*
 * Shows the personal-centre screen of the signed-in member. onCreate reads the member id, wsdl and
 * domain from PreferenceUtils and looks for a local user record. If there is none, getUserInfo
 * fetches it remotely and writes organisation data and manager flags back into the preferences.
 * initView uses those stored flags to decide whether the my-task row is shown, and initData sets
 * the task badge from the stored unread count. onClick sends each menu view to its own activity.
 * An EventBus subscription, registered in onCreate and removed in onDestroy, keeps the badge in
 * step with posted InnerEvent actions.
 */
package wlkj.com.ibopo.rj.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import wlkj.com.ibopo.rj.Event.InnerEvent;
import wlkj.com.ibopo.rj.JpushSingleton;
import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Utils.PreferenceUtils;
import wlkj.com.ibopo.rj.Widget.BaseActivity;
import wlkj.com.ibopo.rj.Widget.TitleBar;
import wlkj.com.iboposdk.api.user.User;
import wlkj.com.iboposdk.bean.OrgIdBean;
import wlkj.com.iboposdk.bean.entity.UserBean;
import wlkj.com.iboposdk.task.TaskCallback;

public class PersonageActivity extends BaseActivity implements TitleBar.BtnClickListener {

    TitleBar titlebar;
    TextView info;
    TextView mylife;
    TextView discussion;
    TextView develop;
    TextView manifestation;
    TextView mybranch;
    TextView committee;
    TextView district;
    TextView set;
    TextView myTask;
    TextView feePay;
    TextView partyapply;
    Context context;
    /**
     * Badge text for the unread my-task count; its visibility is set by initData and by the event
     * handler.
     */
    TextView txtNumberMyTask;
    /**
     * Row holding the my-task entry; shown only when the stored flags mark the user as an org,
     * headquarters or committee manager.
     */
    LinearLayout layoutMyTask;

    String member_id;
    String wsdl;
    /**
     * Cached user record; stays null until the local lookup or the remote callback supplies one,
     * and the info entry in onClick does nothing while it is null.
     */
    UserBean userInfo;
    String domain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personage);
        context = this;
        // Binding must come before initView and initData, because both dereference layoutMyTask
        // and txtNumberMyTask, which are set by the binding.
        ButterKnife.bind(this);
        // Registered before the views are filled, so badge events posted from now until onDestroy
        // reach onEventMainThread.
        EventBus.getDefault().register(this);
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops events from being delivered to the views of a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
    private void initData() {
        // Missing keys fall back to empty strings, which are passed unchanged to the local lookup
        // and to the remote request.
        member_id = (String) PreferenceUtils.getInstance().get("member_id", "");
        wsdl = (String) PreferenceUtils.getInstance().get("wsdl", "");
        domain = (String) PreferenceUtils.getInstance().get("domain", "");
        // The local lookup runs first; the remote getUserInfo call runs only when this returns
        // null, and its result arrives later through the callback.
        userInfo = new User().getUserInfo(member_id);
        if (userInfo == null){
            getUserInfo();
        }
        // The stored value is cast to int, so the default must be an int. For example, a stored 3
        // shows "3" and makes the badge visible, while 0 hides it with GONE.
        int number_new_message = (int) PreferenceUtils.getInstance().get("my_task_new_message_count",0);
        txtNumberMyTask.setText(number_new_message+"");
        if(number_new_message>0){
            txtNumberMyTask.setVisibility(View.VISIBLE);
        }else{
            txtNumberMyTask.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化布局
     */
    private void initView() {
        TitleBar mTitle = (TitleBar) findViewById(R.id.titlebar);
        mTitle.setTitleBarListener(this);
        mTitle.settitle(getResources().getString(R.string.personal));
        // Hidden first; the flag check below then decides the final visibility.
        layoutMyTask.setVisibility(View.GONE);


        // These flags come from earlier stored preferences. getUserInfo rewrites them, but
        // initView has already run by then, so a fresh remote result only takes effect the next
        // time the screen is created.
        String is_org_manager = (String) PreferenceUtils.getInstance().get("is_org_manager","");
        String is_headquarters_manager = (String) PreferenceUtils.getInstance().get("is_headquarters_manager","");
        String is_committee_manager = (String) PreferenceUtils.getInstance().get("is_committee_manager","");
        String is_district_manager = (String) PreferenceUtils.getInstance().get("is_district_manager","");

        // Any one of the org, headquarters or committee flags equal to "true" shows the row; an
        // absent key defaults to the empty string and counts as not set.
        if (is_org_manager.equals("true") || is_headquarters_manager.equals("true") || is_committee_manager.equals("true")){
            layoutMyTask.setVisibility(View.VISIBLE);
        }else {
            layoutMyTask.setVisibility(View.GONE);
        }
    }

    /**
     * Dispatches on the clicked view id. Most cases just start the matching activity; the info
     * entry needs a cached userInfo, and the supervision entry picks its target by privilege.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.info:
                // Ignored until a user record is available, so a tap before the remote callback
                // completes does nothing.
                if (userInfo!=null){
                    Intent intent = new Intent(this, InformationActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.discussion:
                Intent intent1 = new Intent(this, AppraiseListActivity.class);
                startActivity(intent1);
                break;
            case R.id.develop:
                Intent intent2 = new Intent(this, VoteListActivity.class);
                startActivity(intent2);
                break;
            case R.id.mybranch:
                Intent intent3 = new Intent(this, ManageBranchActivity.class);
                startActivity(intent3);
                break;
            case R.id.committee:
                Intent intent4 = new Intent(this, MyCommittee.class);
                startActivity(intent4);
                break;
            case R.id.district:
                Intent intent5 = new Intent(this, MyDistrict.class);
                startActivity(intent5);
                break;
            case R.id.set:
                Intent intent6 = new Intent(this, SettingsActivity.class);
                startActivity(intent6);
                break;
            case R.id.feepay:
                Intent intent7 = new Intent(this, FeesActivity.class);
                startActivity(intent7);
                break;
            case R.id.partyapply:
                Intent intent8 = new Intent(this, ApplyActivity.class);
                startActivity(intent8);
                break;
            case R.id.manifestation:
                Intent intent9 = new Intent(this, PerformanceActivity.class);
                startActivity(intent9);
                break;
            case R.id.mylife:
                Intent intent10 = new Intent(this, MyPartyLifeActivity.class);
                startActivity(intent10);
                break;
            case R.id.crowd:
                //判断登录用户是否具有主管权限
                userInfo = new User().getUserInfo(member_id);
                // The local record is read again on each tap. Only a non-null record whose
                // SUPERVISION_PRI equals "true" opens AcceptSupervisionActivity; every other case,
                // including a null record, opens SupervisionActivity.
                if (userInfo != null && "true".equals(userInfo.getSUPERVISION_PRI())){
                    startActivity(new Intent(this, AcceptSupervisionActivity.class));
                }else {
                    startActivity(new Intent(this, SupervisionActivity.class));
                }
                break;
            case R.id.layout_my_task:
                Intent intent11 = new Intent(this, MyTaskActivity.class);
                startActivity(intent11);
                // Posting the gone action makes this activity's own subscriber hide the badge and
                // reset the stored count to 0.
                EventBus.getDefault().post(new InnerEvent("wlkj.com.ibopo.rj.action.message.my.task.gone"));
                break;
        }

    }

    /**
     * Fetches the user record remotely, with member_id, domain and wsdl as parameters. On success
     * it stores organisation data in preferences and caches the record in userInfo; errors and
     * thrown exceptions leave both unchanged.
     */
    private void getUserInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("member_id", member_id);
        map.put("domain", domain);
        map.put("wsdl", wsdl);
        try {
            new User().getUserInfo(map, new TaskCallback<UserBean>() {
                @Override
                public void onComplete(String tag, UserBean data) {
                    if (data!=null){
                        //存储信息
                        PreferenceUtils.getInstance().put("domain_name",data.getAREA_NAME());
                        PreferenceUtils.getInstance().put("org_id",data.getORG_ID());
                        PreferenceUtils.getInstance().put("org_name", data.getORG_NAME());

                        // All four manager flags are reset to "false" before the loop, so a role
                        // removed since the last fetch does not survive; the loop only ever sets
                        // flags to "true".
                        PreferenceUtils.getInstance().put("is_org_manager", "false");
                        PreferenceUtils.getInstance().put("is_headquarters_manager", "false");
                        PreferenceUtils.getInstance().put("is_committee_manager", "false");
                        PreferenceUtils.getInstance().put("is_district_manager", "false");

                        // Push alias and tags are set on every successful fetch, before the role
                        // flags are evaluated.
                        JpushSingleton.getInstance().setJPushAliasAndTags(data);

                        // Each entry in the managed list turns on the flag for its type. For
                        // example, a list with types "01" and "03" leaves is_org_manager and
                        // is_committee_manager "true" and the other two "false".
                        List<OrgIdBean> orgIdBeanList = data.getManagerOrgIds();
                        if (orgIdBeanList != null){
                            for (int i = 0; i < orgIdBeanList.size(); i++){
                                if (orgIdBeanList.get(i).getOrgType().equals("01")){
                                    PreferenceUtils.getInstance().put("is_org_manager", "true");
                                }
                                if (orgIdBeanList.get(i).getOrgType().equals("02")){
                                    PreferenceUtils.getInstance().put("is_headquarters_manager", "true");
                                }
                                if (orgIdBeanList.get(i).getOrgType().equals("03")){
                                    PreferenceUtils.getInstance().put("is_committee_manager", "true");
                                }
                                if (orgIdBeanList.get(i).getOrgType().equals("04")){
                                    PreferenceUtils.getInstance().put("is_district_manager", "true");
                                }
                            }
                        }
                        // Membership entries are written per type. If two entries share a type,
                        // the later one's id and name overwrite the earlier one's, and types not
                        // in the list keep whatever was stored before.
                        List<OrgIdBean> orgIdBeans = data.getOrgIds();
                        if(orgIdBeans!= null){
                            for (int i = 0; i < orgIdBeans.size(); i++){
                                if (orgIdBeans.get(i).getOrgType().equals("01")){
                                    PreferenceUtils.getInstance().put("party_org_type", "01");
                                    PreferenceUtils.getInstance().put("party_org_id", orgIdBeans.get(i).getOrgId());
                                    PreferenceUtils.getInstance().put("party_org_name", orgIdBeans.get(i).getOrgName());
                                }
                                if (orgIdBeans.get(i).getOrgType().equals("02")){
                                    PreferenceUtils.getInstance().put("party_headquarters_type", "02");
                                    PreferenceUtils.getInstance().put("party_headquarters_id", orgIdBeans.get(i).getOrgId());
                                    PreferenceUtils.getInstance().put("party_headquarters_name", orgIdBeans.get(i).getOrgName());
                                }
                                if (orgIdBeans.get(i).getOrgType().equals("03")){
                                    PreferenceUtils.getInstance().put("party_committee_type", "03");
                                    PreferenceUtils.getInstance().put("party_committee_id", orgIdBeans.get(i).getOrgId());
                                    PreferenceUtils.getInstance().put("party_committee_name", orgIdBeans.get(i).getOrgName());
                                }
                                if (orgIdBeans.get(i).getOrgType().equals("04")){
                                    PreferenceUtils.getInstance().put("party_district_type", "04");
                                    PreferenceUtils.getInstance().put("party_district_id", orgIdBeans.get(i).getOrgId());
                                    PreferenceUtils.getInstance().put("party_district_name", orgIdBeans.get(i).getOrgName());
                                }
                            }
                        }
                        // Cached last, so the info entry in onClick becomes usable only after the
                        // preferences have been written.
                        userInfo = data;
                    }
                }

                @Override
                public void onError(String code, String estr) {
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

    private void setBagdeMyTaskIn() {
    }


    /**
     * Delivered on the main thread because both branches change the badge view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(InnerEvent event) {
        // The visible action reads the current stored count instead of taking it from the event,
        // so the count has to be stored before the event is posted.
        if ("wlkj.com.ibopo.rj.action.message.my.task.visibie".equals(event.getEvent())) {
            txtNumberMyTask.setVisibility(View.VISIBLE);
            int number_new_message = (int) PreferenceUtils.getInstance().get("my_task_new_message_count",0);
            txtNumberMyTask.setText(number_new_message+"");
        }
        else if ("wlkj.com.ibopo.rj.action.message.my.task.gone".equals(event.getEvent())) {
            setBagdeMyTaskIn();
            // INVISIBLE keeps the badge's layout space, unlike the GONE that initData uses for a
            // zero count. The stored count is reset to 0 so that the next initData hides the badge
            // too.
            txtNumberMyTask.setVisibility(View.INVISIBLE);
            PreferenceUtils.getInstance().put("my_task_new_message_count", 0);
        }
    }
}
