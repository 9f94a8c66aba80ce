/*
 * Lets the user set a new password for the phone number passed in as the tel extra. The submit
 * button first checks locally that both fields are filled and equal. updateUserPassword then sends
 * the request, and the progress dialog stays up while it runs. On success the remembered login is
 * cleared and the task restarts at LoginActivity; on failure the server's error text is shown.
 * lifeCycleStatus is cleared in onDestroy and keeps late callbacks from touching a destroyed
 * screen.
 */
package wlkj.com.ibopo.rj.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import java.util.HashMap;
import java.util.Map;

import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Utils.PreferenceUtils;
import wlkj.com.ibopo.rj.Utils.ToastUtils;
import wlkj.com.ibopo.rj.Widget.BaseActivity;
import wlkj.com.ibopo.rj.Widget.CustomProgress;
import wlkj.com.ibopo.rj.Widget.TitleBar;
import wlkj.com.iboposdk.api.user.User;
import wlkj.com.iboposdk.callback.OnCallback;

/**
 * 设置新密码：extra tel (the number whose SMS code VerificationActivity checked). The new password is
 * typed twice and sent to user/resetPassword {tel, password}; then LoginActivity opens in a fresh
 * task.
 */
public class SettingsPasswordActivity extends BaseActivity implements TitleBar.BtnClickListener {

    private EditText editPassword;
    private EditText editPasswordAgain;
    private CustomProgress customProgress;
    /**
     * Read once in onCreate. It is null if the extra is absent, and it is sent as it is.
     */
    private String tel;
    /**
     * True from creation until onDestroy. The async callbacks check it before they show toasts or
     * start screens.
     */
    boolean lifeCycleStatus = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_password);
        tel = getIntent().getStringExtra("tel");
        initview();
    }

    private void initview() {
        customProgress = new CustomProgress(this);
        TitleBar titleBar = (TitleBar) findViewById(R.id.titlebar);
        titleBar.setTitleBarListener(this);
        titleBar.settitle(getString(R.string.settings_password));
        editPassword = (EditText) findViewById(R.id.edit_password);
        editPasswordAgain = (EditText) findViewById(R.id.edit_password_again);
        Button submit = (Button) findViewById(R.id.submit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String password = editPassword.getText().toString();
                String again = editPasswordAgain.getText().toString();
                // Empty fields are rejected first, so a mismatch is only reported for two
                // non-empty values. For example, "" and "" give the empty message, while "abc" and
                // "abd" give the mismatch message. Nothing is trimmed, so a single space counts as
                // non-empty.
                if (password.length() == 0 || again.length() == 0) {
                    ToastUtils.showInfoMsg(SettingsPasswordActivity.this, "密码不能为空！");
                    return;
                }
                if (!password.equals(again)) {
                    ToastUtils.showInfoMsg(SettingsPasswordActivity.this, "两次输入的密码不一致！");
                    return;
                }
                updateUserPassword(password);
            }
        });
    }

    private void updateUserPassword(String password) {
        Map<String, String> data = new HashMap<>();
        data.put("tel", tel);
        data.put("password", password);
        // Each tap on submit starts a new request, and the dialog shown in onStart is dismissed in
        // both outcomes.
        new User().updateUserPassword(data, new OnCallback<String>() {
            @Override
            public void onStart() {
                customProgress.show();
            }

            @Override
            public void onSuccessful(String result) {
                // The dialog is dismissed before the lifecycle check, so it is closed even when
                // the screen is already gone.
                customProgress.dismissWithAnimation();
                if (!lifeCycleStatus)
                    return;
                ToastUtils.showInfoMsg(SettingsPasswordActivity.this, "密码修改成功，请重新登录");
                // The saved password is stale now, so automatic login is switched off.
                PreferenceUtils.getInstance().put("RememberLogin", false);
                PreferenceUtils.getInstance().put("password", "");
                Intent intent = new Intent(SettingsPasswordActivity.this, LoginActivity.class);
                // NEW_TASK with CLEAR_TASK drops the whole password-change chain from the back
                // stack, so back from the login screen cannot return to it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }

            @Override
            public void onFaild(String error) {
                customProgress.dismissWithAnimation();
                if (lifeCycleStatus)
                    ToastUtils.showErrorMsg(SettingsPasswordActivity.this, error);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Set after super.onDestroy. A callback that arrives later only dismisses the dialog and
        // then returns.
        lifeCycleStatus = false;
    }

    @Override
    public void leftClick() {
        finish();
    }

    @Override
    public void rightClick() {

    }
}
