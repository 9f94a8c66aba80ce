/*
 * Second step of changing the phone number: shows where the code was sent, runs a 60-second
 * countdown before offering a resend, and submits the entered SMS code through updatePartyTel. The
 * "tel" intent extra is used for display and resend, but the request's new_tel is read from the
 * "new_phone_number" preference written by the previous screen, and old_tel comes from the local
 * user record loaded in initData. On success the local record is updated, preferences and the
 * LOGIN_NAME store are cleared except for the new tel, and LoginActivity is opened. The countdown
 * timer lives in a static field and is cancelled in onDestroy.
 */
package wlkj.com.ibopo.rj.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jungly.gridpasswordview.GridPasswordView;

import java.util.HashMap;
import java.util.Map;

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

public class ChangeVerificationActivity extends BaseActivity implements TitleBar.BtnClickListener {

    private CustomProgress customProgress;

    //验证码
    private GridPasswordView gpvPasswordType;
    private TextView tvcount;
    /**
     * Static, so it is shared by every instance; each onCreate replaces it with a new timer, and
     * onDestroy cancels whichever timer is current at that moment.
     */
    public static TimeCount time;
    /**
     * Row that offers a resend; TimeCount swaps it with tvcount, so only one of the two is
     * visible.
     */
    private LinearLayout anew;
    private String tel;
    String member_id;
    Context context;
    UserBean userBean;
    String wsdl;
    String domain;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verification);
        context = this;
        initview();
        initData();

    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from touching this screen's views after it is
        // destroyed.
        time.cancel();
        super.onDestroy();
    }

    private void initview() {
        TitleBar titleBar = (TitleBar) findViewById(R.id.titlebar);
        titleBar.setTitleBarListener(this);
        titleBar.settitle(getResources().getString(R.string.change_phone));
        //定义新的customProgress
        customProgress = new CustomProgress(this);

        TextView phone = (TextView) findViewById(R.id.phone);
        gpvPasswordType = (GridPasswordView) findViewById(R.id.gpv_passwordType);

        //切换明暗文show
        gpvPasswordType.togglePasswordVisibility();
        //定义一个计时器，共60秒，每秒执行一次
        time = new TimeCount(60000, 1000);
        // The countdown starts at once because the previous screen has just requested the code.
        time.start();

        // The "tel" extra is required: if it is absent, calling toString on null throws
        // NullPointerException.
        tel = getIntent().getStringExtra("tel").toString();
        phone.setText("验证码已发送至手机：+86 " + tel);

        tvcount = (TextView) findViewById(R.id.tvcount);
        anew = (LinearLayout) findViewById(R.id.anew);
    }

    private void initData() {
        member_id = (String) PreferenceUtils.getInstance().get("member_id", "");
        wsdl = (String) PreferenceUtils.getInstance().get("wsdl", "");
        domain = (String) PreferenceUtils.getInstance().get("domain", "");
        // The user record is loaded from local storage by member_id; its TEL is sent as old_tel,
        // so updatePartyTel dereferences this object.
        userBean = new User().getUserInfo(member_id);


    }

    //修改手机号码
    private void updateTel() {
        //验证码不能为空
        if(gpvPasswordType.getPassWord().equals("")){
            // Only an empty code is rejected here; its length is not checked before sending.
            ToastUtils.showToast(this, "请输入验证码");
            return;
        }

        //更新电话号码
        updatePartyTel();
    }

    private void updatePartyTel() {
        // new_tel is taken from the preference, not from the tel field; password is read from the
        // stored "password" preference.
        String new_phone_number=(String) PreferenceUtils.getInstance().get("new_phone_number", "");
        String password=(String) PreferenceUtils.getInstance().get("password", "");
        //请求参数
        Map<String, String> params = new HashMap<>();
        params.put("domain", domain);
        params.put("wsdl", wsdl);
        params.put("member_id", member_id);
        params.put("old_tel", userBean.getTEL());
        params.put("new_tel", new_phone_number);
        params.put("password", password);
        params.put("sms_code", gpvPasswordType.getPassWord());

        new Person().updatePartyTel(params, new OnCallback<String>() {
            @Override
            public void onSuccessful(String result) {
                Log.i("updatePartyInfo", "");


                customProgress.dismissWithAnimation();
                //更新电话号码
                userBean.setTEL(new_phone_number);
                new User().updateUserInfo(userBean);
                //清空所有偏好内容
               PreferenceUtils.getInstance().clear();
                //清空
                getSharedPreferences("LOGIN_NAME",0).edit().clear().commit();
                // Two separate edits, each committed: the first empties LOGIN_NAME, the second
                // leaves only tel, set to the number from the intent extra.
                getSharedPreferences("LOGIN_NAME",0).edit().putString("tel",tel).commit();

                startActivity(new Intent(ChangeVerificationActivity.this, LoginActivity.class));
                // Finishing removes this screen from the back stack behind LoginActivity.
                finish();
            }

            @Override
            public void onStart() {
                customProgress.show();
            }

            @Override
            public void onFaild(String result) {
                customProgress.dismissWithAnimation();

                ToastUtils.showErrorMsg(ChangeVerificationActivity.this, result);
            }
        });
    }


    public void onClick(View view) {
        switch (view.getId()) {
            // again resends the code; next validates and submits the entered code.
            case R.id.again:
                getUpdatePhoneVerifyCode();
                break;
            case R.id.next:
                updateTel();
                break;
        }

    }

    /**
     * 获取验证码接口
     *
     */
    private void getUpdatePhoneVerifyCode() {

        //请求参数
        Map<String, String> params = new HashMap<>();
        // A resend uses the number from the intent extra.
        params.put("tel", tel);

        new User().getUpdatePhoneVerifyCode(params, new OnCallback<String>() {
            @Override
            public void onStart() {
                // Before the request completes, the countdown restarts from 60 seconds and the
                // resend row is replaced by the countdown text; a failed request does not undo
                // this.
                time.start();
                anew.setVisibility(View.GONE);
                tvcount.setVisibility(View.VISIBLE);
                customProgress.show();
            }

            @Override
            public void onSuccessful(String result) {
                Log.i("getVerifyCode", result.toString());

                customProgress.dismissWithAnimation();
            }

            @Override
            public void onFaild(String result) {
                customProgress.dismissWithAnimation();
                ToastUtils.showErrorMsg(ChangeVerificationActivity.this, result);
            }
        });
    }

    @Override
    public void leftClick() {
        finish();
    }

    @Override
    public void rightClick() {

    }

    /**
     * Countdown that drives the resend UI: onTick refreshes the label each second and onFinish
     * brings the resend row back.
     */
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }


        @Override
        public void onFinish() {// 计时完毕
            tvcount.setVisibility(View.GONE);
            anew.setVisibility(View.VISIBLE);
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程
            // Integer division gives whole seconds, so 59400 ms remaining shows 59.
            tvcount.setText("重新获取验证码（" + millisUntilFinished / 1000 + "）");
        }
    }
}
