/*
 * Runs the first step of password recovery. The user enters a phone number, and a clear icon shows
 * while the field has text. The next button validates the number and asks the server for a
 * verification code. Only after the server reports success does it open VerificationActivity with
 * the number as the tel extra; a failure shows the server's message and stays on this screen.
 */
package wlkj.com.ibopo.rj.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import java.util.HashMap;
import java.util.Map;

import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Utils.StringUtils;
import wlkj.com.ibopo.rj.Utils.ToastUtils;
import wlkj.com.ibopo.rj.Widget.BaseActivity;
import wlkj.com.ibopo.rj.Widget.CustomProgress;
import wlkj.com.ibopo.rj.Widget.TitleBar;
import wlkj.com.iboposdk.api.user.User;
import wlkj.com.iboposdk.callback.OnCallback;

/**
 * 忘记密码 页面
 */
public class PasswordActivity extends BaseActivity implements TitleBar.BtnClickListener {
    private EditText PHONE;
    private ImageView CLEAR_PHONE;
    /**
     * This is created once in initview and shown while the code request runs.
     */
    private CustomProgress customProgress ;

    /**
     * Set only when next is pressed, so the request and the extra passed on carry the validated
     * number rather than later edits.
     */
    private String tel ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password);
        initview();
    }

    private void initview() {
        customProgress=new CustomProgress(this);
        TitleBar titleBar = (TitleBar) findViewById(R.id.titlebar);
        titleBar.setTitleBarListener(this);
        titleBar.settitle(getResources().getString(R.string.password));
        PHONE = (EditText) findViewById(R.id.phone);
        // The watcher toggles CLEAR_PHONE, so the icon is visible only while the field holds at
        // least one character.
        PHONE.addTextChangedListener( new textWatcher());
        CLEAR_PHONE = (ImageView) findViewById(R.id.clear_phone);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.clear_phone://清除手机
                PHONE.getText().clear();
                break ;
            case R.id.next://下一步
                // Surrounding spaces are trimmed before StringUtils.isMobileNO checks the number;
                // an invalid number only shows a toast and sends no request.
                tel= PHONE.getText().toString().trim();
                boolean is = StringUtils.isMobileNO(tel);
                if (is) {
                    getUpdatePasswordVerifyCode();
                } else {
                    ToastUtils.showInfoMsg(this, "手机号错误！");
                }
                break;
        }
    }
    @Override
    public void leftClick() {
        finish();
    }
    @Override
    public void rightClick() {
    }

    class textWatcher implements TextWatcher {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.length() > 0) {
                CLEAR_PHONE.setVisibility(View.VISIBLE);
            } else {
                CLEAR_PHONE.setVisibility(View.GONE);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
    /**
     *  获取修改密码的验证码
     */
    private void getUpdatePasswordVerifyCode() {

        Map<String,String > parmas=new HashMap<>() ;
        parmas.put("tel",tel );
        new User().getUpdatePasswordVerifyCode(parmas,new OnCallback<String>(){

            @Override
            public void onStart() {
                // The progress dialog is dismissed in both onFaild and onSuccessful, so it closes
                // whichever way the request ends.
                customProgress.show();
            }

            @Override
            public void onFaild(String response) {
                customProgress.dismissWithAnimation();
                ToastUtils.showErrorMsg(PasswordActivity.this,response);
            }
            @Override
            public void onSuccessful(String response){
                customProgress.dismissWithAnimation();
                // The next screen receives the phone number as tel. This activity stays on the
                // back stack because finish is not called.
                Intent i = new Intent(new Intent(PasswordActivity.this, VerificationActivity.class));
                i.putExtra("tel", tel);
                startActivity(i);
            }
        });
    }
}
