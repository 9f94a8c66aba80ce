/*
 * Signs a user in with a phone number and password, stores the session and profile details, then
 * opens TabActivity. onClick validates the input and calls login. Its success callback saves
 * member_id, domain and wsdl into fields and preferences, then calls getUserInfo, which reads
 * those fields, so it must run only after they are set. getUserInfo records role flags and
 * organisation ids per org type code, then dismisses the progress dialog and replaces this screen
 * with TabActivity. A failure in either request dismisses the dialog and shows a toast instead.
 */
package wlkj.com.ibopo.rj.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import wlkj.com.ibopo.rj.Event.InnerEvent;
import wlkj.com.ibopo.rj.IbopoApplication;
import wlkj.com.ibopo.rj.JpushSingleton;
import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Utils.NetStatusInfo;
import wlkj.com.ibopo.rj.Utils.PreferenceUtils;
import wlkj.com.ibopo.rj.Utils.StringUtils;
import wlkj.com.ibopo.rj.Utils.ToastUtils;
import wlkj.com.ibopo.rj.Widget.BaseActivity;
import wlkj.com.ibopo.rj.Widget.CustomProgress;
import wlkj.com.ibopo.rj.Widget.TitleBar;
import wlkj.com.ibopo.rj.service.InitDataClass;
import wlkj.com.iboposdk.api.user.User;
import wlkj.com.iboposdk.bean.LoginResult;
import wlkj.com.iboposdk.bean.OrgIdBean;
import wlkj.com.iboposdk.bean.entity.UserBean;
import wlkj.com.iboposdk.callback.OnCallback;
import wlkj.com.iboposdk.task.TaskCallback;

public class LoginActivity extends BaseActivity {
    //手机号
    private EditText NAME;
    //密码
    private EditText PASSWORD;
    //清理手机号
    private ImageView CLEAR_NAME;
    //清理密码
    private ImageView CLEAR_PASSWORD;
    /**
     * Kept so the failure toast inside the anonymous callback can get the activity, since this
     * there refers to the callback.
     */
    private Context context;
    /**
     * Shown when the login request starts. On success it is dismissed only after getUserInfo
     * answers, and on failure by whichever request failed.
     */
    CustomProgress customProgress;
    //登录参数与响应参数
    String name, password, member_id, domain, wsdl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        context = this;
        initview();
    }

    private void initview() {
        TitleBar titleBar = (TitleBar) findViewById(R.id.titlebar);
        titleBar.settitle(getResources().getString(R.string.login));
        // Login is the entry screen, so the title bar has no back button.
        titleBar.setLeftBtnVisable(false);
        //圆形进度条
        customProgress = new CustomProgress(this);
        NAME = (EditText) findViewById(R.id.name);
        PASSWORD = (EditText) findViewById(R.id.password);
        CLEAR_NAME = (ImageView) findViewById(R.id.clear_name);
        CLEAR_PASSWORD = (ImageView) findViewById(R.id.clear_Password);
        // Each field gets its own watcher instance, but every instance checks both fields, so
        // editing either one refreshes both clear icons.
        NAME.addTextChangedListener(new mTextWatcher());
        PASSWORD.addTextChangedListener(new mTextWatcher());
        //记住登录或首次进入时，填入上次登录的手机号
        if (((boolean) PreferenceUtils.getInstance().get(
                "RememberLogin", false))
                || ((boolean) PreferenceUtils.getInstance().get("welcome", true))) {
            // Prefills the last phone number when RememberLogin is true or welcome is still true.
            // On a fresh install welcome defaults to true, so this runs, and tel defaults to "",
            // which leaves the field empty.
            SharedPreferences sp = getSharedPreferences("LOGIN_NAME",
                    MODE_PRIVATE);
            String tel = sp.getString("tel", "");
            NAME.setText(tel);
        }
    }

    /**
     * Shows each clear icon only while its field holds text. The checks read the two fields
     * directly instead of the changed text s, which is why one class can serve both fields.
     */
    public class mTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

            if (NAME.getText().toString().length() > 0) {
                CLEAR_NAME.setVisibility(View.VISIBLE);
            } else {
                CLEAR_NAME.setVisibility(View.GONE);
            }
            if (PASSWORD.getText().toString().length() > 0) {
                CLEAR_PASSWORD.setVisibility(View.VISIBLE);
            } else {
                CLEAR_PASSWORD.setVisibility(View.GONE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }

    }

    /**
     * Relies on name and password being set by the login case of onClick before it is called. The
     * OS level is sent as a string, for example SDK 28 becomes "28".
     */
    private void login() {
        String sdkVersion = Build.VERSION.SDK_INT + "";
        String manufactor = Build.MANUFACTURER;
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("tel", name);
        paramsMap.put("password", password);
        paramsMap.put("mobile_type", "android");
        paramsMap.put("mobile_os", sdkVersion);
        paramsMap.put("manufactor", manufactor);
        new User().login(paramsMap, new OnCallback<LoginResult>() {
            @Override
            public void onSuccessful(LoginResult result) {
                Log.d("", result.toString());
                // Kept in fields because getUserInfo builds its request from them.
                member_id = result.getMemberId();
                domain = result.getDomain();
                wsdl = result.getWsdl();
                //存放数据
                PreferenceUtils.getInstance().put("member_id", member_id);
                PreferenceUtils.getInstance().put("domain", domain);
                PreferenceUtils.getInstance().put("wsdl", wsdl);
                // The phone is trimmed here the same way as in onClick, so the stored value
                // matches what was validated.
                PreferenceUtils.getInstance().put("tel", NAME.getText().toString().trim());
                PreferenceUtils.getInstance().put("password", PASSWORD.getText().toString());
                // Setting this makes initview prefill the phone number on the next visit.
                PreferenceUtils.getInstance().put("RememberLogin", true);
                PreferenceUtils.getInstance().put("file_upload_url", result.getFILEUPLOAD_URL());
                PreferenceUtils.getInstance().put("file_upload_api", result.getFILEUPLOAD_HEADURL());
                //保存登录用户的账号信息
                SharedPreferences sp = getSharedPreferences("LOGIN_NAME", MODE_PRIVATE);
                // commit writes synchronously to the LOGIN_NAME file that initview reads on the
                // next launch.
                sp.edit().putString("tel", NAME.getText().toString().trim()).commit();
                String tel = NAME.getText().toString().trim();
                IbopoApplication.getInstance().setDatabase(tel);
                //获取用户信息
                getUserInfo();
                //网络状态监测
                String NetworkType = NetStatusInfo.getNetConnectedType(LoginActivity.this);
                // A null result from the connection check is stored as "无网络", so the equals call
                // below always has a non-null value.
                if (NetworkType == null) {
                    Toast.makeText(LoginActivity.this, "无网络", Toast.LENGTH_SHORT).show();
                    NetworkType = "无网络";
                }
                PreferenceUtils.getInstance().put("network_type", NetworkType);
                // InitDataClass is created only when the reported type is "WIFI".
                if (NetworkType.equals("WIFI")) {
                    new InitDataClass();
                }
            }

            @Override
            public void onStart() {
                // The dialog opens when the request starts. The success path leaves it open until
                // getUserInfo finishes.
                customProgress.show();
            }

            @Override
            public void onFaild(String faildmessage) {
                //错误信息返回值
                Log.e("Login", faildmessage);
                customProgress.dismissWithAnimation();
                ToastUtils.showErrorCodeMsg(context, faildmessage);
            }
        });
    }

    //获取用户信息
    private void getUserInfo() {
        Map<String, String> paramsMap = new HashMap<>();
        // Uses the fields set by the login success callback.
        paramsMap.put("member_id", member_id);
        paramsMap.put("domain", domain);
        paramsMap.put("wsdl", wsdl);
        try {
            User user = new User();
            user.getUserInfo(paramsMap, new TaskCallback<UserBean>() {
                @Override
                public void onComplete(String s, UserBean result) {
                    // When result is null nothing is written, but the code after this block still
                    // dismisses the dialog and opens TabActivity.
                    if (result != null) {
                        PreferenceUtils.getInstance().put("domain_name", result.getAREA_NAME());
                        PreferenceUtils.getInstance().put("org_id", result.getORG_ID());
                        PreferenceUtils.getInstance().put("org_name", result.getORG_NAME());
                        //设置登录用户是否身份信息
                        PreferenceUtils.getInstance().put("is_org_manager", "false");
                        PreferenceUtils.getInstance().put("is_headquarters_manager","false");
                        PreferenceUtils.getInstance().put("is_committee_manager","false");
                        PreferenceUtils.getInstance().put("is_district_manager", "false");
                        //设置极光别名
                        JpushSingleton.getInstance().setJPushAliasAndTags(result);
                        //设置登录用户管理额组织ID
                        List<OrgIdBean> OrgIdsBean = result.getManagerOrgIds();
                        // Each managed org with type "01" to "04" turns on its flag. For example,
                        // types "01" and "03" set is_org_manager and is_committee_manager to
                        // "true", and the other two stay "false". Any other type code changes
                        // nothing.
                        if (OrgIdsBean != null) {
                            for (int i = 0; i < OrgIdsBean.size(); i++) {
                                if (OrgIdsBean.get(i).getOrgType().equals("01")) {
                                    PreferenceUtils.getInstance().put("is_org_manager", "true");
                                }
                                if (OrgIdsBean.get(i).getOrgType().equals("02")) {
                                    PreferenceUtils.getInstance().put("is_headquarters_manager", "true");
                                }
                                if (OrgIdsBean.get(i).getOrgType().equals("03")) {
                                    PreferenceUtils.getInstance().put("is_committee_manager", "true");
                                }
                                if (OrgIdsBean.get(i).getOrgType().equals("04")) {
                                    PreferenceUtils.getInstance().put("is_district_manager", "true");
                                }
                            }
                        }
                        //设置用户组织ID
                        List<OrgIdBean> OrganIdsBean = result.getOrgIds();
                        // For each type code the type, id and name are stored together. If several
                        // entries share a type, the last one wins because the keys are
                        // overwritten. Keys for a type absent from this list are not written here.
                        if (OrganIdsBean != null) {
                            for (int i = 0; i < OrganIdsBean.size(); i++) {
                                if (OrganIdsBean.get(i).getOrgType().equals("01")) {
                                    PreferenceUtils.getInstance().put("party_org_type", "01");
                                    PreferenceUtils.getInstance().put("party_org_id", OrganIdsBean.get(i).getOrgId());
                                    PreferenceUtils.getInstance().put("party_org_name", OrganIdsBean.get(i).getOrgName());
                                }
                                if (OrganIdsBean.get(i).getOrgType().equals("02")) {
                                    PreferenceUtils.getInstance().put("party_headquarters_type", "02");
                                    PreferenceUtils.getInstance().put("party_headquarters_id", OrganIdsBean.get(i).getOrgId());
                                    PreferenceUtils.getInstance().put("party_headquarters_name", OrganIdsBean.get(i).getOrgName());
                                }
                                if (OrganIdsBean.get(i).getOrgType().equals("03")) {
                                    PreferenceUtils.getInstance().put("party_committee_type", "03");
                                    PreferenceUtils.getInstance().put("party_committee_id", OrganIdsBean.get(i).getOrgId());
                                    PreferenceUtils.getInstance().put("party_committee_name", OrganIdsBean.get(i).getOrgName());
                                }
                                if (OrganIdsBean.get(i).getOrgType().equals("04")) {
                                    PreferenceUtils.getInstance().put("party_district_type", "04");
                                    PreferenceUtils.getInstance().put("party_district_id", OrganIdsBean.get(i).getOrgId());
                                    PreferenceUtils.getInstance().put("party_district_name", OrganIdsBean.get(i).getOrgName());
                                }
                            }
                        }
                    }
                    // Reached whether or not result was null.
                    customProgress.dismissWithAnimation();
                    Intent home = new Intent(LoginActivity.this, TabActivity.class);
                    startActivity(home);
                    // Finishing removes the login screen, so going back from TabActivity does not
                    // return here.
                    finish();
                }

                @Override
                public void onError(String s, String s1) {
                    customProgress.dismissWithAnimation();
                    // The second callback argument is the message shown to the user.
                    ToastUtils.showErrorMsg(LoginActivity.this,s1);
                }
            });
        } catch (Exception e) {
           e.getMessage();
        }
    }

    /**
     * Dispatches on view id for the forgot-password link, the two clear icons and the login
     * button. Other ids are ignored.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.forget://忘记密码
                Intent intent = new Intent(LoginActivity.this, PasswordActivity.class);
                startActivity(intent);
                break;
            case R.id.clear_name://清除手机号
                NAME.getText().clear();
                break;
            case R.id.clear_Password://清除密码
                PASSWORD.getText().clear();
                break;
            case R.id.login://登录
                name = NAME.getText().toString().trim();
                password = PASSWORD.getText().toString();
                // The phone is checked after trimming but the password is not. A password made
                // only of spaces passes this check, while a phone made only of spaces fails it.
                if (name.length() == 0 || password.length() == 0) {
                    ToastUtils.showInfoMsg(this, "用户名或密码不能为空！");
                } else {
                    // login runs only when StringUtils.isMobileNO accepts the trimmed number.
                    // Otherwise a format error is shown.
                    if (StringUtils.isMobileNO(NAME.getText().toString().trim())) {
                        login();
                    } else {
                        ToastUtils.showInfoMsg(this, "手机号码格式错误！");
                    }
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here. Returning true skips the default handling, after the exit event
        // is posted and the screen is finished.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EventBus.getDefault().post(new InnerEvent("EVENT_RECHANGE_PASSWORD_EXIT"));
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
