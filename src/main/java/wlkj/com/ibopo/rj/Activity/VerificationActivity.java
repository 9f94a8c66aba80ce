/*
 * Shows a four-digit code entry grid for the phone number passed in the "tel" extra, runs a
 * 60-second resend countdown, and talks to the User API in two steps. The "again" view requests a
 * fresh code and restarts the countdown. The "next" view checks the entered code and, on success,
 * opens SettingsPasswordActivity with the same number. The countdown sits in the static time
 * field, where the resend callback reaches it by class name, and onDestroy cancels and clears it.
 * Both requests share one CustomProgress dialog, shown on start and dismissed on either outcome.
 */
package wlkj.com.ibopo.rj.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jungly.gridpasswordview.GridPasswordView;

import java.util.HashMap;
import java.util.Map;

import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Utils.ToastUtils;
import wlkj.com.ibopo.rj.Widget.BaseActivity;
import wlkj.com.ibopo.rj.Widget.CustomProgress;
import wlkj.com.ibopo.rj.Widget.TitleBar;
import wlkj.com.iboposdk.api.user.User;
import wlkj.com.iboposdk.callback.OnCallback;

public class VerificationActivity extends BaseActivity implements TitleBar.BtnClickListener {

    private LinearLayout anew;
    private GridPasswordView gpvPasswordType;
    private TextView tvcount;
    /**
     * Static and reached through the class name from the resend callback; each onCreate replaces
     * it with a new timer.
     */
    public static TimeCount time;

    private CustomProgress customProgress;
    /**
     * Number taken from the launching intent; it is sent with both requests and forwarded to the
     * next screen.
     */
    private String tel;
    /**
     * Holds the last code read from the grid, set just before the check request.
     */
    private String code;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verification);
        initview();
    }

    @Override
    protected void onDestroy() {
        // Cancelling before super keeps onTick and onFinish from writing to tvcount and anew after
        // the screen is gone; clearing the field makes the resend callback's null check skip the
        // restart.
        if (time != null) {
            time.cancel();
            time = null;
        }
        super.onDestroy();
    }

    private void initview() {
        customProgress = new CustomProgress(this);
        TitleBar mTitleBar = (TitleBar) findViewById(R.id.titlebar);
        mTitleBar.setTitleBarListener(this);
        mTitleBar.settitle(getResources().getString(R.string.verification));
        // 60000 ms in total with a tick every 1000 ms, so the label counts down in whole seconds
        // before onFinish swaps in the resend area.
        time = new TimeCount(60000, 1000);
        // CountDownTimer delivers ticks through the main thread's message queue, so tvcount and
        // anew, found later in this method, are set before the first tick runs.
        time.start();
        gpvPasswordType = (GridPasswordView) findViewById(R.id.gpv_passwordType);
        // 切换密码可见状态
        gpvPasswordType.togglePasswordVisibility();

        // Focus is taken before showSoftInput so that the keyboard opens for the grid.
        gpvPasswordType.setFocusable(true);
        gpvPasswordType.setFocusableInTouchMode(true);
        gpvPasswordType.requestFocus();

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(gpvPasswordType, 0);
        TextView phone = (TextView) findViewById(R.id.phone);
        // The caller must supply the "tel" extra; it is shown here and reused by both requests.
        tel = getIntent().getStringExtra("tel").toString();
        phone.setText("验证码已发送至手机：+86 " + tel);

        tvcount = (TextView) findViewById(R.id.tvcount);
        anew = (LinearLayout) findViewById(R.id.anew);
    }


    /**
     * Dispatches by view id: "again" resends the code, and "next" reads the grid and checks it.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.again:
                getUpdatePasswordVerifyCode();
                break;
            case R.id.next:
                code = gpvPasswordType.getPassWord();
                // Only a code of exactly four characters is sent; anything shorter, including an
                // empty grid, stops here with a format toast.
                if (code.length() != 4) {
                    ToastUtils.showInfoMsg(VerificationActivity.this, "验证码格式错误！");
                    return;
                }
                getVerifyCodeCheck();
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


    //计时器
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//设置倒计时的总的时间，以及设置计时的时间单位，这个例子中的表示 60s,每隔1s
        }

        @Override
        public void onFinish() {
            // When the countdown ends, the countdown text is hidden and the resend area is
            // revealed.
            tvcount.setVisibility(View.GONE);
            anew.setVisibility(View.VISIBLE);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Whole seconds remaining come from integer division, e.g. 42,800 ms left shows 42.
            tvcount.setText("重新获取验证码（" + millisUntilFinished / 1000 + "）");
        }
    }

    /**
     * 发送验证码
     */
    private void getUpdatePasswordVerifyCode() {
        // Only the number is sent for a resend.
        Map<String, String> data = new HashMap<>();
        data.put("tel", tel);
        new User()
                .getUpdatePasswordVerifyCode(data, new OnCallback<String>() {
                    @Override
                    public void onSuccessful(String response) {
                        Log.i("getVerifyCode", "");
                        // Restarting the same timer resets it to the full 60 seconds; the views
                        // are then flipped back so that the countdown shows in place of the resend
                        // area.
                        if (VerificationActivity.time != null) {
                            VerificationActivity.time.start();
                        }
                        anew.setVisibility(View.GONE);
                        tvcount.setVisibility(View.VISIBLE);
                        customProgress.dismissWithAnimation();
                    }

                    @Override
                    public void onStart() {
                        customProgress.show();
                    }

                    @Override
                    public void onFaild(String errorMessage) {
                        Log.i("getVerifyCode", errorMessage);
                        customProgress.dismissWithAnimation();
                        ToastUtils.showErrorMsg(VerificationActivity.this, errorMessage);
                    }
                });
    }

    /**
     * 验证码校验
     */
    private void getVerifyCodeCheck() {
        Map<String, String> data = new HashMap<>();
        data.put("tel", tel);
        // The four-character code read in onClick is sent together with the number.
        data.put("verifycode", code);
        new User().getVerifyCodeCheck(data, new OnCallback<String>() {
            @Override
            public void onSuccessful(String response) {
                Log.i("getVerifyCodeCheck", "");
                customProgress.dismissWithAnimation();
                // The number is passed on so that the password screen knows which account to
                // update; finish is not called here.
                Intent verigy = new Intent(VerificationActivity.this, SettingsPasswordActivity.class);
                verigy.putExtra("tel", tel);
                startActivity(verigy);
            }

            @Override
            public void onStart() {
                customProgress.show();
            }

            @Override
            public void onFaild(String errorMessage) {
                customProgress.dismissWithAnimation();
                Log.i("getVerifyCodeCheck", errorMessage);
                ToastUtils.showErrorMsg(VerificationActivity.this, errorMessage);
            }
        });
    }
}
