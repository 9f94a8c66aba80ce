/*
 * Records a party member's dues for one month. On create it reads member_id from the intent and
 * the server settings from preferences. It picks the current year and month as defaults and fills
 * the header from a locally stored history row. It then asks the service for a suggested amount.
 * The user can change the month through a list dialog and must choose a payment method with the
 * radio group. Tapping payment checks the fields, sends the dues, and on success posts an
 * InnerEvent and closes. The yearStr, monthStr and pay_method fields carry the choices between
 * these steps.
 */
package wlkj.com.ibopo.rj.Activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.NormalListDialog;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import wlkj.com.ibopo.rj.Event.InnerEvent;
import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Utils.PreferenceUtils;
import wlkj.com.ibopo.rj.Utils.ToastUtils;
import wlkj.com.ibopo.rj.Widget.BaseActivity;
import wlkj.com.ibopo.rj.Widget.CustomProgress;
import wlkj.com.ibopo.rj.Widget.TitleBar;
import wlkj.com.iboposdk.api.partymember.PartyMember;
import wlkj.com.iboposdk.bean.entity.PartyMemberHistoryBean;
import wlkj.com.iboposdk.callback.OnCallback;
import wlkj.com.iboposdk.db.manager.DaoManagerSingleton;
import wlkj.com.iboposdk.greendao.PartyMemberHistoryBeanDao;

/**
 * 收取党费模块
 */
public class SetCollectionActivity extends BaseActivity implements TitleBar.BtnClickListener{

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.item_month)
    TextView itemMonth;
    @BindView(R.id.item_name)
    TextView itemName;
    @BindView(R.id.item_age)
    TextView itemAge;
    @BindView(R.id.item_site)
    TextView itemSite;
    @BindView(R.id.month)
    TextView month;
    @BindView(R.id.layout_month)
    LinearLayout layoutMonth;
    @BindView(R.id.cost)
    EditText cost;
    @BindView(R.id.radio)
    RadioGroup radio;
    @BindView(R.id.payment)
    TextView payment;
    @BindView(R.id.item_type)
    TextView itemType;
    @BindView(R.id.radio_1)
    RadioButton radio1;
    @BindView(R.id.radio_2)
    RadioButton radio2;
    @BindView(R.id.radio_3)
    RadioButton radio3;
    @BindView(R.id.radio_4)
    RadioButton radio4;
    @BindView(R.id.radio_5)
    RadioButton radio5;

    private Context context;
    private CustomProgress customProgress;

    /**
     * Connection values read from preferences in initData. Each request sends them along with
     * member_id.
     */
    String wsdl;
    String domain;
    String org_id;
    String member_id;
    /**
     * Stays "" until a radio button is checked, then holds "1" to "5". An empty value blocks
     * submission in setShipdues.
     */
    String pay_method = "";
    String yearStr = "";
    /**
     * Can be written three ways: zero-padded from the calendar ("03"), from the history row, or
     * unpadded from the dialog ("3"). setMemberShipdues pads it before sending.
     */
    String monthStr = "";
    PartyMemberHistoryBean partyMemberHistoryBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_collection);
        ButterKnife.bind(this);

        context = this;
        member_id = getIntent().getStringExtra("member_id");
        // initview must run first because it creates customProgress, which the request started by
        // initData shows and dismisses in its callbacks.
        initview();
        initData();
    }

    private void initview() {
        TitleBar titleBar = findViewById(R.id.titlebar);
        titleBar.setTitleBarListener(this);
        titleBar.settitle(getString(R.string.set_cost));

        customProgress = new CustomProgress(this);

        radio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each of the five radio ids maps to its own method code. Any other checked id,
                // such as -1 after the group is cleared, leaves the previous pay_method in place.
                switch (checkedId) {
                    case R.id.radio_1:
                        pay_method = "1";
                        break;
                    case R.id.radio_2:
                        pay_method = "2";
                        break;
                    case R.id.radio_3:
                        pay_method = "3";
                        break;
                    case R.id.radio_4:
                        pay_method = "4";
                        break;
                    case R.id.radio_5:
                        pay_method = "5";
                        break;
                }
            }
        });
    }

    private void initData() {
        wsdl = (String) PreferenceUtils.getInstance().get("wsdl", "");
        domain = (String) PreferenceUtils.getInstance().get("domain", "");
        org_id = (String) PreferenceUtils.getInstance().get("org_id", "");

        Calendar calendar = Calendar.getInstance();
        yearStr = calendar.get(Calendar.YEAR)+"";
        // Calendar.MONTH counts from zero, so March reads 2 and currentMonth becomes 3. The branch
        // below then turns that into "03", while November gives "11".
        int currentMonth = calendar.get(Calendar.MONTH) + 1;
        monthStr = calendar.get(Calendar.MONTH)+"";
        if (currentMonth < 10){
            monthStr = "0"+currentMonth;
        }else {
            monthStr = currentMonth+"";
        }

        // Looks up the stored history for this member and takes at most one matching row. The
        // result is null when none exists, and the labels then keep their layout text.
        partyMemberHistoryBean = DaoManagerSingleton.getDaoSession().getPartyMemberHistoryBeanDao().queryBuilder().where(PartyMemberHistoryBeanDao.Properties.Member_id.eq(member_id)).limit(1).unique();
        if (partyMemberHistoryBean!=null){
            itemMonth.setText(partyMemberHistoryBean.getYear()+"年"+partyMemberHistoryBean.getMonth()+"月党费");
            itemType.setText(partyMemberHistoryBean.getPayStatus());
            itemName.setText("姓名："+partyMemberHistoryBean.getMember_name());
            // Replaces the calendar default with the month from the history row, so the selector
            // shows that month too.
            monthStr = partyMemberHistoryBean.getMonth()+"";
            month.setText(monthStr+"月");
        }
        // Runs whether or not a history row was found, to prefill the amount.
        getMemberMoneyByMemberId();
    }

    //获取党员金额
    private void getMemberMoneyByMemberId() {
        Map<String, String> map = new HashMap<>();
        map.put("member_id", member_id);
        map.put("domain", domain);
        map.put("wsdl", wsdl);
        map.put("org_id", org_id);
        new PartyMember().getMemberMoneyByMemberId(map, new OnCallback<String>() {
            @Override
            public void onSuccessful(String msg) {
                customProgress.dismissWithAnimation();
                // Strips double quotes from the reply, so "120" wrapped in quotes becomes 120. A
                // result of "0" leaves the amount box empty for the user to fill.
                final String result = msg.replace("\"","");
                if (result!=null&&!result.equals("0")){
                    cost.setText(result);
                }
            }
            @Override
            public void onStart() {
                customProgress.show();
            }
            @Override
            public void onFaild(String msg) {
                // On failure the box keeps whatever it held, and the user can still type an
                // amount.
                customProgress.dismissWithAnimation();
                ToastUtils.showErrorMsg(SetCollectionActivity.this,msg);
            }
        });
    }

    private void NormalListDialogNoTitle() {
        // The list index is zero-based, so choosing "3月" at position 2 stores monthStr "3" below.
        final String[] mStringItems = {"1月", "2月", "3月", "4月", "5月", "6月","7月", "8月", "9月", "10月", "11月", "12月"};

        final NormalListDialog dialog = new NormalListDialog(context, mStringItems);
        // The title shows yearStr, and only the month can be changed here, so every submission
        // uses the current calendar year.
        dialog.title("请选择缴纳月份（"+yearStr+"年）").titleBgColor(Color.parseColor("#DC483A")).itemTextColor(Color.parseColor("#424242")).itemTextSize(15)
                .dividerHeight(0.5f)
                .cornerRadius(2)
                .layoutAnimation(null)
                .widthScale(0.75f)
                .show();

        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                month.setText(mStringItems[position]);
                monthStr = (position+1)+"";
                dialog.dismiss();
            }
        });
    }

    private void setShipdues() {
        // Checks run in the order month, amount, payment method. The first failure shows a toast
        // and stops, so only one message appears per tap.
        if (monthStr.equals("")){
            ToastUtils.showToast(this,"请选择缴纳月份");
            return;
        }
        if (cost.getText().toString().equals("")){
            ToastUtils.showToast(this,"请输入金额");
            return;
        }
        if (pay_method.equals("")){
            ToastUtils.showToast(this,"请选择支付方式");
            return;
        }
        setMemberShipdues();
    }

    //设置党费接口
    private void setMemberShipdues() {
        // 月份补足两位，已补零的不再重复补
        if (Integer.parseInt(monthStr)<10 && monthStr.length()<2){
            monthStr = "0"+monthStr;
        }else {
            monthStr = monthStr+"";
        }
        Map<String, String> map = new HashMap<>();
        map.put("member_id", member_id);
        map.put("domain", domain);
        map.put("wsdl", wsdl);
        map.put("org_id", org_id);
        // The month goes out as the year, a hyphen and the two-digit month, such as the year
        // followed by "-07".
        map.put("which_month", yearStr+"-"+monthStr);
        // The amount is sent as typed. Only emptiness is checked above.
        map.put("money", cost.getText().toString());
        map.put("pay_method", pay_method);
        map.put("order_number", "");
        new PartyMember().setMemberShipdues(map, new OnCallback<String>() {
            @Override
            public void onSuccessful(String msg) {
                customProgress.dismissWithAnimation();
                // Tells EventBus subscribers listening for this action that dues were set, before
                // this screen closes.
                EventBus.getDefault().post(new InnerEvent("wlkj.com.ibopo.rj.action.message.set.party.history"));
                finish();
            }
            @Override
            public void onStart() {
                customProgress.show();
            }
            @Override
            public void onFaild(String msg) {
                customProgress.dismissWithAnimation();
                ToastUtils.showErrorMsg(SetCollectionActivity.this,msg);
            }
        });
    }

    @Override
    public void leftClick() {
        // The title bar's left button closes the screen without saving.
        finish();
    }

    @Override
    public void rightClick() {

    }

    @OnClick({R.id.layout_month, R.id.payment})
    public void onClick(View view) {
        // The generated binding calls this for both ids: the month row opens the month list, and
        // payment validates and submits.
        switch (view.getId()) {
            case R.id.layout_month:
                NormalListDialogNoTitle();
                break;
            case R.id.payment://设置党费
                setShipdues();
                break;
        }
    }
}
