/*
 * The settings screen wires each row in its layout to this one click handler, which opens the
 * matching screen or logs out. onClick switches on the clicked view's id. Four ids go to transfer
 * with their target screen, and the logout row goes to logout. An id that has no case in the
 * switch does nothing.
 */
package wlkj.com.ibopo.rj.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Utils.PreferenceUtils;
import wlkj.com.ibopo.rj.Widget.BaseActivity;
import wlkj.com.ibopo.rj.Widget.TitleBar;

/**
 * 设置：修改密码（短信验证流程 PasswordActivity → VerificationActivity → SettingsPasswordActivity）、
 * 用户协议、隐私政策、关于，以及退出登录。
 */
public class SettingsActivity extends BaseActivity implements TitleBar.BtnClickListener, View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        initView();
    }

    private void initView() {
        TitleBar titleBar = (TitleBar) findViewById(R.id.titlebar);
        titleBar.setTitleBarListener(this);
        titleBar.settitle(getString(R.string.settings_title));
        // Every listener points to this activity, so any id added here also needs a case in
        // onClick.
        findViewById(R.id.layout_password).setOnClickListener(this);
        findViewById(R.id.layout_user_agreement).setOnClickListener(this);
        findViewById(R.id.layout_privacy_agreement).setOnClickListener(this);
        findViewById(R.id.layout_regard).setOnClickListener(this);
        findViewById(R.id.logout).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_password:
                transfer(PasswordActivity.class);
                break;
            case R.id.layout_user_agreement:
                transfer(UserAgreementActivity.class);
                break;
            case R.id.layout_privacy_agreement:
                transfer(PrivacyAgreementActivity.class);
                break;
            case R.id.layout_regard:
                transfer(RegardActivity.class);
                break;
            case R.id.logout:
                logout();
                break;
        }
    }

    /**
     * Forgets the saved login, so the next start (TransitionActivity) goes to LoginActivity, and
     * opens LoginActivity in a fresh task, which closes every screen of this session. "welcome"
     * is kept, so the first-run agreement is not shown again.
     */
    private void logout() {
        // The preferences are written before LoginActivity is started, so anything that reads
        // these keys once it opens sees the logged-out values.
        PreferenceUtils.getInstance().put("RememberLogin", false);
        PreferenceUtils.getInstance().put("password", "");
        Intent intent = new Intent(this, LoginActivity.class);
        // CLEAR_TASK only takes effect together with NEW_TASK. The cleared task drops this screen
        // and every screen beneath it, so back from the login screen cannot return into the
        // session.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void leftClick() {
        finish();
    }

    @Override
    public void rightClick() {

    }
}
