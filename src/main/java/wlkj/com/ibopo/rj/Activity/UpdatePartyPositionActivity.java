/*
 * Lets the signed-in member edit their job title. onCreate binds the views, configures the title
 * bar and progress dialog, reads the member and server settings from preferences, and prefills the
 * field from WORK_NICK_NAME of the stored user record. The right title-bar button sends the
 * trimmed text as the member_jobtitle property. On success the same text goes into WORK_NICK_NAME
 * locally, an InnerEvent is posted and the screen closes; on failure the message is logged and
 * shown.
 */
package wlkj.com.ibopo.rj.Activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import wlkj.com.ibopo.rj.Event.InnerEvent;
import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Utils.PreferenceUtils;
import wlkj.com.ibopo.rj.Utils.ToastUtils;
import wlkj.com.ibopo.rj.Widget.BaseActivity;
import wlkj.com.ibopo.rj.Widget.CustomProgress;
import wlkj.com.ibopo.rj.Widget.TitleBar;
import wlkj.com.iboposdk.api.person.Person;
import wlkj.com.iboposdk.api.user.User;
import wlkj.com.iboposdk.bean.entity.UserBean;
import wlkj.com.iboposdk.callback.OnCallback;

public class UpdatePartyPositionActivity extends BaseActivity implements TitleBar.BtnClickListener{
    private Context context;
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.text_hint)
    TextView textHint;
    @BindView(R.id.edittext_party_position)
    EditText edittextPartyPosition;

    /**
     * Read from preferences in onCreate with an empty-string default, and all four are sent with
     * every update request.
     */
    String org_id, member_id , wsdl, domain;
    UserBean userBean;//用于修改
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_partyposition);
        ButterKnife.bind(this);

        // Must come before initview, which passes context to the CustomProgress constructor.
        context = this;
        initview();

        member_id = (String) PreferenceUtils.getInstance().get("member_id", "");
        wsdl = (String) PreferenceUtils.getInstance().get("wsdl", "");
        domain = (String) PreferenceUtils.getInstance().get("domain", "");
        org_id = (String) PreferenceUtils.getInstance().get("org_id", "");
        // This one object is prefilled here and later updated and saved by the success callback.
        userBean = new User().getUserInfo(member_id);
        edittextPartyPosition.setText(userBean.getWORK_NICK_NAME());
    }

    private void initview() {
        // This local shadows the bound field but resolves the same view id, so it configures the
        // same TitleBar.
        TitleBar titlebar = (TitleBar) findViewById(R.id.titlebar);
        titlebar.setTitleBarListener(this);
        titlebar.setRightBtnVisable(true);
        titlebar.setrighttext("保存");
        titlebar.settitle(getResources().getString(R.string.update_party_position));
        customProgress = new CustomProgress(context);
    }


    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    @Override
    public void leftClick() {
        finish();
    }

    @Override
    public void rightClick() {
        // Trimming first means whitespace-only input counts as empty and triggers the prompt
        // instead of a request.
        if (edittextPartyPosition.getText().toString().trim().equals("")){
            ToastUtils.showToast(context, "请输入党员名称");
        }else {
            updatePartyInfo();
        }
    }

    /**
     * Shared by the request callbacks: onStart shows it, and both outcomes dismiss it.
     */
    CustomProgress customProgress;
    private void updatePartyInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("domain", domain);
        params.put("wsdl", wsdl);
        params.put("member_id", member_id);
        params.put("org_id", org_id);
        // The server property is member_jobtitle, while the local field updated on success is
        // WORK_NICK_NAME.
        params.put("property_name", "member_jobtitle");
        params.put("value", edittextPartyPosition.getText().toString().trim());
        new Person().updatePartyInfo(params, new OnCallback<String>() {
            @Override
            public void onSuccessful(String msg) {
                Log.i("updatePartyInfo", "");
                customProgress.dismissWithAnimation();

                // Stores the accepted text locally under WORK_NICK_NAME, the field read back in
                // onCreate.
                userBean.setWORK_NICK_NAME(edittextPartyPosition.getText().toString().trim());
                new User().updateUserInfo(userBean);

                // Uses the same action string as the name screen, so one subscriber handles both
                // kinds of edit.
                EventBus.getDefault().post(new InnerEvent("wlkj.com.ibopo.rj.action.message.party_info_update"));

                finish();
            }

            @Override
            public void onStart() {
                customProgress.show();
            }

            @Override
            public void onFaild(String msg) {
                // Logs the failure text before showing it, so the reason also appears in logcat.
                Log.i("updatePartyInfo", msg);
                customProgress.dismissWithAnimation();

                ToastUtils.showErrorMsg(UpdatePartyPositionActivity.this, msg);

            }
        });
    }
}
