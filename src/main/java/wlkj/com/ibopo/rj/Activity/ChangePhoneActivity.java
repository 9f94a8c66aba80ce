/*
 * Lets the user enter a new mobile number, checks it locally, asks the server through
 * isTelInSystem whether it may be used, confirms it in a dialog, then requests an SMS code and
 * opens ChangeVerificationActivity. Control moves onClick → isTelInSystem → NormalDialogStyleTwo →
 * getUpdatePhoneVerifyCode, and each step is started only from the previous step's success path.
 * The field phone is assigned in onClick and read by every later step, so it must be set before
 * isTelInSystem runs. A successful code request also stores the number under "new_phone_number"
 * for the next screen.
 */
package wlkj.com.ibopo.rj.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.flyco.animation.SlideEnter.SlideBottomEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;

import java.util.HashMap;
import java.util.Map;

import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Utils.PreferenceUtils;
import wlkj.com.ibopo.rj.Utils.StringUtils;
import wlkj.com.ibopo.rj.Utils.ToastUtils;
import wlkj.com.ibopo.rj.Widget.BaseActivity;
import wlkj.com.ibopo.rj.Widget.CustomProgress;
import wlkj.com.ibopo.rj.Widget.TitleBar;
import wlkj.com.iboposdk.api.user.User;
import wlkj.com.iboposdk.callback.OnCallback;
import wlkj.com.iboposdk.https.HttpBoolResult;

public class ChangePhoneActivity extends BaseActivity implements TitleBar.BtnClickListener {
    Context context;
    /**
     * wsdl and domain are read from preferences once in initData and sent with the isTelInSystem
     * request; they are empty strings if nothing was stored.
     */
    String wsdl;
    String domain;
    private EditText EDphone;
    private TextView tel;
    CustomProgress customProgress;
    /**
     * Trimmed input from the last click on next, shared by the server check, the confirm dialog
     * and the code request.
     */
    private String phone ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_change_phone);
        context=this;
        initview();
        initData();
    }
    private void initview() {
        TitleBar titlebar= (TitleBar) findViewById(R.id.titlebar);
        titlebar.setTitleBarListener(this);
        titlebar.settitle(getResources().getString(R.string.change_phone));
        EDphone= (EditText) findViewById(R.id.phone);
        customProgress=new CustomProgress(context);
    }
    private void initData() {
        wsdl = (String) PreferenceUtils.getInstance().get("wsdl", "");
        domain = (String) PreferenceUtils.getInstance().get("domain", "");
        tel = (TextView) findViewById(R.id.tel);
        // The current number comes from the caller's "tel" extra; if that extra is absent, string
        // concatenation appends the text "null".
        tel.setText("当前手机号："+getIntent().getStringExtra("tel"));

    }
    /**
     * Touching outside does not close the dialog, so the user must pick one of its two buttons;
     * the number is shown with a +86 prefix.
     */
    private void NormalDialogStyleTwo(final String phone) {
        final NormalDialog dialog = new NormalDialog(context);
        dialog.setCanceledOnTouchOutside(false);
        dialog.content("我们将发送验证码短信到这个号码：\t"+ "+86" + phone)//
                .title("确认手机号码！")
                .titleTextColor(getResources().getColor(R.color.theme))
                .style(0)
                .titleTextSize(17)
                .showAnim(new SlideBottomEnter())//
                .dismissAnim(new SlideBottomExit())//
                .titleLineColor(getResources().getColor(R.color.theme))
                .show();

        // Listeners are given in button order: the first only dismisses, the second dismisses and
        // then requests the verification code.
        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        getUpdatePhoneVerifyCode();
                    }
                });
    }
    /**
     * Sends tel together with domain and wsdl; the progress view is shown in onStart and dismissed
     * on both success and failure.
     */
    private void isTelInSystem() {
        Map<String, String> params = new HashMap<>();
        params.put("tel", phone);
        params.put("domain", domain);
        params.put("wsdl", wsdl);
        new User().isTelInSystem(params, new OnCallback<HttpBoolResult>() {
            @Override
            public void onStart() {
                customProgress.show();
            }

            @Override
            public void onSuccessful(HttpBoolResult result) {
                customProgress.dismissWithAnimation();
                // Only a successful result opens the confirm dialog; otherwise an error toast is
                // shown and the flow stops here.
                if (result.isSuccessful()){
                    NormalDialogStyleTwo(phone);
                }else {
                    ToastUtils.showErrorMsg(ChangePhoneActivity.this, "该党员已注册");
                }
            }

            @Override
            public void onFaild(String result) {
                customProgress.dismissWithAnimation();
                ToastUtils.showErrorMsg(ChangePhoneActivity.this, result);
            }
        });
    }
    /**
     * The number is taken from phone, the trimmed value that was checked and confirmed.
     */
    private void getUpdatePhoneVerifyCode() {

        //请求参数
        Map<String, String> params = new HashMap<>();
        params.put("tel", phone);

        // Only tel is sent for the code request, unlike the domain and wsdl sent by isTelInSystem.
        new User().getUpdatePhoneVerifyCode(params, new OnCallback<String>() {
            @Override
            public void onStart() {
                customProgress.show();
            }

            @Override
            public void onSuccessful(String result) {
                Log.i("getVerifyCode", result.toString());

                customProgress.dismissWithAnimation();
                // ChangeVerificationActivity reads this preference as new_tel, while the "tel"
                // extra below is used there for display and for resending the code.
                PreferenceUtils.getInstance().put("new_phone_number", phone );
                // The outer Intent copies the inner one, so the result is the same as a single
                // Intent aimed at ChangeVerificationActivity.
                Intent intent = new Intent(new Intent(ChangePhoneActivity.this, ChangeVerificationActivity.class));
                intent.putExtra("tel", phone);
                startActivity(intent);

            }

            @Override
            public void onFaild(String result) {
                Log.i("getVerifyCode", result);
                customProgress.dismissWithAnimation();
                ToastUtils.showErrorMsg(ChangePhoneActivity.this, result);
            }
        });
    }
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.next:
                // Trimming stops surrounding spaces from failing the format check or being sent.
                // The empty check runs first and StringUtils.isMobileNO second, so only a number
                // that passes both reaches the server.
                phone = EDphone.getText().toString().trim();
                if (!phone.isEmpty()) {
                    if (StringUtils.isMobileNO(phone)) {
                        //是否存在该用户
                        isTelInSystem();
                    } else ToastUtils.showInfoMsg(context, "手机号码格式不正确！");
                } else ToastUtils.showInfoMsg(context, "请输入手机号码！");
                break;
        }
    }

    @Override
    public void leftClick() {
        finish();
    }

    /**
     * The title bar's right button does nothing on this screen.
     */
    @Override
    public void rightClick() {

    }

}
