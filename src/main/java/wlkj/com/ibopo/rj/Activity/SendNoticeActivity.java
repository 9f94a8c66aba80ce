/*
 * Lets the user publish a notice for a party organization passed in through the intent. Both the
 * title bar's right button and the present button call setNoticeAdd. It rejects an empty title or
 * content with a toast, and otherwise sends subject and body with the organization id and
 * connection settings. A successful send closes the screen, while a failure shows the server's
 * message and allows a retry.
 */
package wlkj.com.ibopo.rj.Activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.HashMap;
import java.util.Map;

import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Utils.PreferenceUtils;
import wlkj.com.ibopo.rj.Utils.ToastUtils;
import wlkj.com.ibopo.rj.Widget.BaseActivity;
import wlkj.com.ibopo.rj.Widget.CustomProgress;
import wlkj.com.ibopo.rj.Widget.TitleBar;
import wlkj.com.iboposdk.api.notice.Notice;
import wlkj.com.iboposdk.callback.OnCallback;

public class SendNoticeActivity extends BaseActivity implements TitleBar.BtnClickListener{

    TitleBar titlebar;
    TextView textOrgName;
    EditText edittextTitle;
    EditText edittextContent;
    Button present;


    private Context context;
    /**
     * Blocks a second submission while one is in flight; it is reset in both callbacks so a failed
     * send can be retried.
     */
    private boolean isAddLoading = false;
    private CustomProgress customProgress;

    String member_id;
    String wsdl;
    String domain;
    String org_id;
    String org_name;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_notice);
        ButterKnife.bind(this);
        context=this;
        initview();

        initData();
    }

    private void initview() {
        TitleBar titleBar= (TitleBar) findViewById(R.id.titlebar);
        titleBar.setTitleBarListener(this);
        titleBar.settitle(getString(R.string.send_notice));
        titleBar.setRightBtnVisable(true);
        titleBar.setrighttext("发布");

        customProgress = new CustomProgress(this);


    }
    @Override
    public void leftClick() {
        finish();
    }

    @Override
    public void rightClick() {
        setNoticeAdd();
    }

    public void initData() {

        member_id = (String) PreferenceUtils.getInstance().get("member_id", "");
        wsdl = (String) PreferenceUtils.getInstance().get("wsdl", "");
        domain = (String) PreferenceUtils.getInstance().get("domain", "");
        // Org id and name come from the party_org_id and party_org_name extras; if an extra is
        // absent, its value is null.
        org_id = getIntent().getStringExtra("party_org_id");
        org_name = getIntent().getStringExtra("party_org_name");
        textOrgName.setText(org_name);

    }

    private void setNoticeAdd() {
        // Only a wholly empty string is rejected, so text made only of spaces passes both checks.
        if (edittextTitle.getText().toString().equals("")) {
            ToastUtils.showErrorMsg(this,"请输入标题");
            return;
        }
        if (edittextContent.getText().toString().equals("")) {
            ToastUtils.showErrorMsg(this,"请输入内容");
            return;
        }
        // Validation runs on every tap, but the request starts only when none is pending.
        if (!isAddLoading) {
            isAddLoading = true;
            addNoticeInfo();
        }

    }

    private void addNoticeInfo() {
        Map<String,String> params = new HashMap<>();
        params.put("from_orgid",org_id);
        params.put("domain",domain);
        params.put("wsdl",wsdl);

        params.put("subject", edittextTitle.getText().toString());
        params.put("data", edittextContent.getText().toString());
        // Success finishes the activity, while failure keeps the typed title and content so the
        // user can resend.
        new Notice().addNoticeInfo(params, new OnCallback<String>() {
            @Override
            public void onSuccessful(String data) {
                isAddLoading = false;
                customProgress.dismissWithAnimation();
                finish();
            }

            @Override
            public void onStart() {
                customProgress.show();
            }

            @Override
            public void onFaild(String msg) {
                isAddLoading = false;
                customProgress.dismissWithAnimation();
                ToastUtils.showErrorMsg(SendNoticeActivity.this,msg);
            }
        });
    }

    /**
     * Gives the present button the same validated path as the title bar's right button.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.present:
                setNoticeAdd();
                break;
        }
    }

}
