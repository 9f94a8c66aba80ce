/*
 * Screen for requesting that the member's organisation relationship be moved out to another
 * branch. initData loads the member, service and current organisation from PreferenceUtils, plus
 * any previously chosen target branch, and shows the target's name. When ShiftActivity returns
 * with result code 100003, the target id and name are taken from its extras and the domain id is
 * read again from preferences. Tapping apply checks that a target is set, then sends one
 * addOrgRelationshipOut request guarded by isAddLoading. On success it closes this screen and
 * opens TailAfterActivity.
 */
package wlkj.com.ibopo.rj.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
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
import wlkj.com.iboposdk.api.relationship.Relationship;
import wlkj.com.iboposdk.callback.OnCallback;

public class ApplyActivity extends BaseActivity implements TitleBar.BtnClickListener{

    TitleBar titlebar;
    TextView shift;
    TextView selectOrgName;
    Button apply;
    private Context context;
    private CustomProgress customProgress;
    /**
     * True from the moment a request is sent until either callback runs, so a second tap on apply
     * in between sends nothing.
     */
    private boolean isAddLoading =false;

    String member_id;

    /**
     * The apply_to_* values start from preferences and can be replaced by the result from
     * ShiftActivity.
     */
    String org_id,apply_to_org_id,apply_to_org_name,apply_to_domain_id;

    String wsdl,domain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply);
        ButterKnife.bind(this);
        context=this;
        initView();
        initData();
    }

    private void initView() {
        TitleBar titleBar= (TitleBar) findViewById(R.id.titlebar);
        titleBar.setTitleBarListener(this);
        titleBar.settitle("组织关系转出申请");

        customProgress=new CustomProgress(this);

    }

    private void initData() {
        member_id=(String) PreferenceUtils.getInstance().get("member_id","");
        wsdl=(String) PreferenceUtils.getInstance().get("wsdl","");
        domain=(String) PreferenceUtils.getInstance().get("domain","");
        org_id=(String) PreferenceUtils.getInstance().get("org_id","");

        apply_to_org_id=(String) PreferenceUtils.getInstance().get("apply_to_org_id","");
        apply_to_org_name=(String) PreferenceUtils.getInstance().get("apply_to_org_name","");
        apply_to_domain_id=(String) PreferenceUtils.getInstance().get("apply_to_domain_id","");

        // ButterKnife.bind has already set selectOrgName; the text is "Selected branch:" followed
        // by the name, which is blank when no name is stored.
        selectOrgName.setText("已选择支部："+apply_to_org_name);
    }

    private void addOrgOut() {
        // An empty target id, which is the preference default, shows a prompt to choose the branch
        // to transfer into and sends nothing.
        if(apply_to_org_id.equals("")){
            ToastUtils.showInfoMsg(this,"请选择待转入支部");
            return;
        }

        if (!isAddLoading) {
            isAddLoading = true;
            addOrgRelationshipOut();
        }
    }

    //提交组织关系转出申请
    private void addOrgRelationshipOut() {
        Map<String,String> map =new HashMap<>();
        map.put("domain",domain);
        // domain and out_domain both carry the member's own domain; to_domain carries the
        // target's.
        map.put("out_domain",domain);
        map.put("to_domain",apply_to_domain_id);
        map.put("wsdl",wsdl);
        map.put("member_id",member_id);
        map.put("org_id",org_id);
        map.put("to_org_id",apply_to_org_id);

        new Relationship().addOrgRelationshipOut(map, new OnCallback<String>() {
            @Override
            public void onSuccessful(String infos) {
                isAddLoading = false;
                customProgress.dismissWithAnimation();

                // finish comes before starting TailAfterActivity, so pressing back from there does
                // not return to this form.
                finish();
                Intent intent=new Intent(ApplyActivity.this, TailAfterActivity.class);
                startActivity(intent);
            }

            @Override
            public void onFaild(String errorMsg) {
                isAddLoading = false;
                customProgress.dismissWithAnimation();
                ToastUtils.showErrorMsg(ApplyActivity.this, errorMsg);
            }

            @Override
            public void onStart() {
                customProgress.show();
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

    public void onClick(View view){
        switch (view.getId()){
            case R.id.shift:
                transfer(ShiftActivity.class);
                break;
            case R.id.apply:
                addOrgOut();
                break;
        }
    }

    /**返回数据**/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 100003 with non-null data changes the selection; any other result keeps
        // the current target. The domain id is not in the extras and is read from preferences
        // instead.
        if(resultCode==100003){
            if(data!=null){
                Bundle bundle = data.getExtras();
                apply_to_org_id=bundle.getString("apply_to_org_id");

                apply_to_org_name=bundle.getString("apply_to_org_name");

                apply_to_domain_id=(String) PreferenceUtils.getInstance().get("apply_to_domain_id","");

                selectOrgName.setText("已选择支部："+apply_to_org_name);
            }
        }
    }
}
