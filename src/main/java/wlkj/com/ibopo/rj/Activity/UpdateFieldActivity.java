/*
 * Single-field editor that is opened for a result. The caller passes a field type and a title as
 * intent extras, and the screen configures the input box for that type. On save it validates the
 * entry and returns it under "param" with a result code for each type. Phone and ID card entries
 * are checked by StringUtils; name and post only need to be non-blank.
 */
package wlkj.com.ibopo.rj.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Utils.StringUtils;
import wlkj.com.ibopo.rj.Utils.ToastUtils;
import wlkj.com.ibopo.rj.Widget.BaseActivity;
import wlkj.com.ibopo.rj.Widget.CustomProgress;
import wlkj.com.ibopo.rj.Widget.TitleBar;
import wlkj.com.iboposdk.bean.entity.UserBean;

public class UpdateFieldActivity extends BaseActivity implements TitleBar.BtnClickListener{
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.text_hint)
    TextView textHint;
    @BindView(R.id.edittext_field)
    EditText edittextField;
    private Context context;
    UserBean userBean;
    String member_id;
    String domain;
    String wsdl;
    String org_id;
    CustomProgress customProgress;
    /**
     * Both are overwritten from the launching intent. initview and rightClick call type.equals, so
     * the "type" extra is required.
     */
    String type="";
    String titleBarStr="";

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_field);
        ButterKnife.bind(this);
        context=this;
        type=getIntent().getStringExtra("type");
        titleBarStr=getIntent().getStringExtra("titlebar");
        initview();
    }

    /**
     * Length filters cap phone input at 11 characters and ID card input at 18. A type other than
     * the four known ones keeps the layout's default input type.
     */
    private void initview() {
        TitleBar titleBar=findViewById(R.id.titlebar);
        titleBar.setTitleBarListener(this);
        titleBar.setRightBtnVisable(true);
        titleBar.setrighttext("保存");
       titleBar.settitle(titleBarStr);
        edittextField.setHint("请输入"+titleBarStr);
        if(type.equals("tel")){
            edittextField.setInputType(InputType.TYPE_CLASS_PHONE);
            edittextField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        }else if(type.equals("name")){
            edittextField.setInputType(InputType.TYPE_CLASS_TEXT);
        }else if(type.equals("cardid")){
            edittextField.setInputType(InputType.TYPE_CLASS_TEXT);
            edittextField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
        }else if(type.equals("post")){
            edittextField.setInputType(InputType.TYPE_CLASS_TEXT);
        }

    }
    @Override
    public void leftClick() {
        finish();
    }
    @Override
    public void rightClick() {
        if(edittextField.getText().toString().trim().equals("")){
            ToastUtils.showToast(context,"请输入"+titleBarStr);
           return;
        }
        // The launching intent is reused as the result, so its type and titlebar extras travel
        // back alongside param.
        Intent intent=getIntent();
        intent.putExtra("param",edittextField.getText().toString());
        if(type.equals("tel")){
            boolean tellegle=StringUtils.isMobileNO(edittextField.getText().toString());
            if(!tellegle){
                ToastUtils.showErrorMsg(this,"手机号码格式不正确");
                return;
            }
            setResult(101, intent);
        }else if(type.equals("name")){
            setResult(102, intent);
        }else if(type.equals("cardid")){
            boolean carlegle=StringUtils.isCard(edittextField.getText().toString());
            if(!carlegle){
                ToastUtils.showErrorMsg(this,"请输入正确身份证号");
                return;
            }
            setResult(103, intent);
        }else if(type.equals("post")){
            setResult(104, intent);
        }
        finish();
    }
}
