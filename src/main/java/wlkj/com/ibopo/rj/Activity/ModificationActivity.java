/*
 * Shows the signed-in user's current phone number and, when the submit button is tapped, asks for
 * the account password in a dialog before the number can be changed. onCreate reads the member id
 * from preferences, loads a UserBean for it and displays its TEL. The button leads to ShowDialog,
 * whose confirm button calls login with that TEL and the typed password. Only a successful login
 * stores the password in preferences and opens ChangePhoneActivity with the current number. The
 * dialog, its password field and the progress indicator are shared fields between these steps.
 */
package wlkj.com.ibopo.rj.Activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.HashMap;
import java.util.Map;

import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Utils.PreferenceUtils;
import wlkj.com.ibopo.rj.Utils.ToastUtils;
import wlkj.com.ibopo.rj.Widget.BaseActivity;
import wlkj.com.ibopo.rj.Widget.CustomProgress;
import wlkj.com.ibopo.rj.Widget.TitleBar;
import wlkj.com.iboposdk.api.user.User;
import wlkj.com.iboposdk.bean.LoginResult;
import wlkj.com.iboposdk.bean.entity.UserBean;
import wlkj.com.iboposdk.callback.OnCallback;

public class ModificationActivity extends BaseActivity implements TitleBar.BtnClickListener {
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.text_tel)
    TextView textTel;
    @BindView(R.id.edittext_new_tel)
    EditText edittextNewTel;
    @BindView(R.id.present)
    Button present;
    EditText password;
    AlertDialog alertDialog;
    Context context;
    String member_id;
    String wsdl;
    String domain;
    String org_id;
    UserBean userBean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modification);
        ButterKnife.bind(this);
        // context must be assigned before initview runs, because initview builds the
        // CustomProgress from it.
        context = this;
        initview();
        member_id = (String) PreferenceUtils.getInstance().get("member_id", "");
        wsdl = (String) PreferenceUtils.getInstance().get("wsdl", "");
        domain = (String) PreferenceUtils.getInstance().get("domain", "");
        org_id = (String) PreferenceUtils.getInstance().get("org_id", "");
        // userBean is loaded once here and reused by login and the success callback. Both take the
        // phone number from it, not from any field the user edits.
        userBean = new User().getUserInfo(member_id);
        textTel.setText(userBean.getTEL());

    }
    private void initview() {
        titlebar.setTitleBarListener(this);
        titlebar.settitle(getString(R.string.modification));
        customProgress = new CustomProgress(context);

    }

    CustomProgress customProgress;
    @Override
    public void leftClick() {
        finish();
    }

    @Override
    public void rightClick() {

    }

    @OnClick(R.id.present)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.present:
                ShowDialog();
                break;
        }
    }

    private void ShowDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(ModificationActivity.this);
        // Inflated with no parent, so the layout is attached only by the dialog's setContentView
        // below.
        View view = LayoutInflater.from(ModificationActivity.this).inflate(R.layout.dialog_change_phone, null);    //自定义dialog
        alertDialog = builder.create();
        alertDialog.show();//创建好对话框后，紧接着显示出来
        // setContentView comes after show() so the custom layout replaces the content AlertDialog
        // installs when it is first shown.
        alertDialog.setContentView(view);//显示对话框的布局
        alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM); //  此处可执行清除标签 否则弹出框无法弹出软键盘
        // Touches outside the dialog do nothing, so the user leaves through cancel, confirm or the
        // back key.
        alertDialog.setCanceledOnTouchOutside(false);
        //在dialog里面查找控件
        password = view.findViewById(R.id.password);
        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            //取消登录
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        view.findViewById(R.id.affirm).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Only an empty string is rejected, so a password made of spaces is still sent to
                // login; the toast asks the user to enter a password.
                if(password.getText().toString().equals("")){
                    ToastUtils.showToast(ModificationActivity.this,"请输入密码");
                }else {
                    login();
                }
            }
        });

    }

    private void login(){
        /**
         *                                   【参数格式】
         *  必传参数  tel, password,mobile_type,mobile_os,manufactor
         */
        //当前手机系统版本号
        String mobile_os = Build.VERSION.SDK_INT + "";
        //厂商
        String manufactor = Build.MANUFACTURER;
        Map<String, String> params = new HashMap<>();
        params.put("tel", userBean.getTEL());
        params.put("password", password.getText().toString());
        params.put("mobile_type", "android");
        params.put("mobile_os", mobile_os);
        params.put("manufactor", manufactor);
        new User().login(params, new OnCallback<LoginResult>() {

            @Override
            public void onSuccessful(LoginResult loginResult) {
                // On success both the progress indicator and the password dialog close. The
                // password field keeps its text after dismiss, so the next line can still read it.
                customProgress.dismissWithAnimation();
                alertDialog.dismiss();
                PreferenceUtils.getInstance().put("password",password.getText().toString());
                Intent intent = new Intent(context, ChangePhoneActivity.class);
                intent.putExtra("tel",userBean.getTEL());
                startActivity(intent);

            }

            @Override
            public void onStart() {
                customProgress.show();
            }

            @Override
            public void onFaild(String msg) {
                // On failure only the progress indicator closes and the dialog stays open, so the
                // user can retype the password and confirm again.
                customProgress.dismissWithAnimation();
                ToastUtils.showErrorMsg(context, msg);

            }
        });
    }


}
