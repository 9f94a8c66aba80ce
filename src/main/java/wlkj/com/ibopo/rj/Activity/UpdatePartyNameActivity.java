/*
 * Lets the signed-in member edit their own name. onCreate binds the views, sets up the title bar
 * and progress dialog, reads the member and server settings from preferences, and fills the text
 * field from the stored user record. The right title-bar button sends the trimmed text to the
 * server as the member_name property. On success the stored user record gets the same value, an
 * InnerEvent announces the change and the screen closes; on failure the server's message is shown.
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

public class UpdatePartyNameActivity extends BaseActivity implements TitleBar.BtnClickListener{
    private Context context;
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.edittext_party_name)
    EditText edittextPartyName;
    @BindView(R.id.text_hint)
    TextView textHint;

    /**
     * Read from preferences in onCreate with an empty-string default, and all four are sent with
     * every update request.
     */
    String org_id, member_id , wsdl, domain;
    UserBean userBean;//用于修改
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_partyname);
        ButterKnife.bind(this);

        // context must be set before initview, because initview builds the CustomProgress from it;
        // swapping these lines would hand it a null Context.
        context = this;
        initview();

        member_id = (String) PreferenceUtils.getInstance().get("member_id", "");
        wsdl = (String) PreferenceUtils.getInstance().get("wsdl", "");
        domain = (String) PreferenceUtils.getInstance().get("domain", "");
        org_id = (String) PreferenceUtils.getInstance().get("org_id", "");
        // Loaded once and kept, so the success callback can change and save this same object.
        userBean = new User().getUserInfo(member_id);
        edittextPartyName.setText(userBean.getMEMBER_NAME());
    }

    private void initview() {
        // This local shadows the bound field but looks up the same view id, so both refer to one
        // TitleBar.
        TitleBar titlebar = (TitleBar) findViewById(R.id.titlebar);
        titlebar.setTitleBarListener(this);
        titlebar.settitle(getResources().getString(R.string.update_party_name));
        titlebar.setRightBtnVisable(true);
        titlebar.setrighttext("保存");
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
        // The text is trimmed before the check, so input of only spaces, such as "   ", also shows
        // the prompt and sends nothing.
        if (edittextPartyName.getText().toString().trim().equals("")){
            ToastUtils.showToast(context, "请输入党员名称");
        }else {
            updatePartyInfo();
        }
    }

    /**
     * Created in initview, shown by onStart, and dismissed in both the success and failure
     * callbacks.
     */
    CustomProgress customProgress;
    private void updatePartyInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("domain", domain);
        params.put("wsdl", wsdl);
        params.put("member_id", member_id);
        params.put("org_id", org_id);
        // property_name picks the member field the server changes, and value carries the new text,
        // so this request changes only the name.
        params.put("property_name", "member_name");
        params.put("value", edittextPartyName.getText().toString().trim());
        new Person().updatePartyInfo(params, new OnCallback<String>() {
            @Override
            public void onSuccessful(String msg) {
                Log.i("updatePartyInfo", "");
                customProgress.dismissWithAnimation();

                // Copies the accepted name into the stored user record, using the same trimmed
                // text that was sent.
                userBean.setMEMBER_NAME(edittextPartyName.getText().toString().trim());
                new User().updateUserInfo(userBean);

                // Posts the party-info update action on the default EventBus so InnerEvent
                // subscribers learn that the member data changed; it is posted before finish.
                EventBus.getDefault().post(new InnerEvent("wlkj.com.ibopo.rj.action.message.party_info_update"));

                finish();
            }

            @Override
            public void onStart() {
                customProgress.show();
            }

            @Override
            public void onFaild(String msg) {
                customProgress.dismissWithAnimation();

                ToastUtils.showErrorMsg(UpdatePartyNameActivity.this, msg);

            }
        });
    }
}
