/*
 * Collects a new party member's details on one form and submits them through the SDK's PartyMember
 * call. Phone, name, ID card number and post are typed on a separate UpdateFieldActivity screen,
 * and its result fills the matching TextView. Sex, role, status and reason come from list dialogs,
 * and each choice sets both the visible label and a code string. Both dates come from one shared
 * year-month-day picker, and the TIME field records which date is being picked. The title bar's
 * right button and the submit button both run validation, then build a parameter map from stored
 * preferences plus the form and send it; success closes the screen.
 */
package wlkj.com.ibopo.rj.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.NormalListDialog;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Utils.PreferenceUtils;
import wlkj.com.ibopo.rj.Utils.StringUtils;
import wlkj.com.ibopo.rj.Utils.ToastUtils;
import wlkj.com.ibopo.rj.Widget.BaseActivity;
import wlkj.com.ibopo.rj.Widget.CustomProgress;
import wlkj.com.ibopo.rj.Widget.TitleBar;
import wlkj.com.iboposdk.api.partymember.PartyMember;
import wlkj.com.iboposdk.callback.OnCallback;

public class AddMemberActivity extends BaseActivity implements TitleBar.BtnClickListener, OnDateSetListener {

    private Context context;
    CustomProgress customProgress;
    /**
     * Loaded from PreferenceUtils in initData with an empty-string default when nothing is stored,
     * then sent as-is with the add request.
     */
    String member_id, wsdl, domain, org_id;

    /**
     * sexStr is the code sent as "sex"; the dialog sets "1" for the first item and "0" for the
     * second. Validation checks the visible label, not this code.
     */
    String sexStr = "0";
    int selectSexInt = 0;
    /**
     * Stay empty until the picker delivers a date; after that they hold the sf-formatted text that
     * is sent to the server.
     */
    String birthdayDate = "", joinTime = "";
    private TimePickerDialog mDialogYearMonthDay;
    /**
     * Pattern gives a four-digit year, two-digit month and two-digit day joined by hyphens, in the
     * device's default time zone. Both dates use it.
     */
    private SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Tells onDateSet which date the shared picker is filling: onClick sets 10 before showing it
     * for the birthday and 20 for the join time.
     */
    private int TIME;
    /**
     * Defaults line up with dialog codes: "1" is the code for the third role item and "0" for the
     * first status item. reasonStr stays empty until a reason is picked.
     */
    String roleStr = "1", statusStr = "0", reasonStr = "";

    /**
     * Assigned by AddMemberActivity_ViewBinding when ButterKnife.bind runs. They are
     * package-private so that class can write them.
     */
    TitleBar titlebar;
    TextView textTel, textName, textCardid, textSex, textBirthdayDate, textJoinTime, textRole, textStatus, textPost, textReason;
    LinearLayout layoutTel, layoutName, layoutCardid, layoutSex, layoutBirthdayDate, layoutJoinTime, layoutRole, layoutStatus, layoutPost, layoutReason;
    Button present;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_member);
        // Must come after setContentView so the bound views exist; it fills the view fields and
        // routes their clicks to onClick.
        ButterKnife.bind(this);
        // Kept for building the progress view and the list dialogs, which need a Context.
        context = this;
        initview();
        initData();
    }

    /**
     * Looks the title bar up directly instead of using the bound field, and registers this
     * activity so leftClick and rightClick fire. It also builds the single date picker that is
     * reused for both dates, with this activity as its OnDateSetListener.
     */
    private void initview() {
        TitleBar titleBar = (TitleBar) this.findViewById(R.id.titlebar);
        titleBar.setTitleBarListener(this);
        titleBar.settitle(this.getString(R.string.member));
        titleBar.setRightBtnVisable(true);
        titleBar.setrighttext("增加");
        customProgress = new CustomProgress(context);
        mDialogYearMonthDay = new TimePickerDialog.Builder()
                .setType(Type.YEAR_MONTH_DAY)
                .setCallBack(this)
                .setTitleStringId("选择时间")
                .setThemeColor(getResources().getColor(R.color.theme))
                .build();
    }

    private void initData() {
        // Each cast assumes the value was stored as a String.
        member_id = (String) PreferenceUtils.getInstance().get("member_id", "");
        wsdl = (String) PreferenceUtils.getInstance().get("wsdl", "");
        domain = (String) PreferenceUtils.getInstance().get("domain", "");
        org_id = (String) PreferenceUtils.getInstance().get("org_id", "");
    }

    @Override
    public void leftClick() {
        finish();
    }

    /**
     * Takes the same validate-then-submit path as the form's submit button.
     */
    @Override
    public void rightClick() {
        addMemeber();
    }

    /**
     * Builds a 14-entry map keyed by the server's parameter names. Text fields are read at call
     * time; codes and dates come from the fields the dialogs and picker set. The progress view is
     * shown in onStart and dismissed in both outcomes. Success finishes the activity; failure
     * toasts the message s and keeps the form filled for another try.
     */
    private void addPartyMember() {
        Map<String, String> map = new HashMap<>();
        map.put("domain", domain);
        map.put("wsdl", wsdl);
        map.put("member_id", member_id);
        map.put("org_id", org_id);
        map.put("tel", textTel.getText().toString());
        map.put("name", textName.getText().toString());
        map.put("sex", sexStr);
        map.put("birthday", birthdayDate);
        map.put("join_party_time", joinTime);
        // Post is never checked by validation, so "jobtitle" can be sent as an empty string.
        map.put("jobtitle", textPost.getText().toString());
        map.put("card_id", textCardid.getText().toString());
        map.put("role_id", roleStr);
        map.put("status", statusStr);
        map.put("reason", reasonStr);
        new PartyMember().addPartyMember(map, new OnCallback<String>() {
            @Override
            public void onSuccessful(String s) {
                customProgress.dismissWithAnimation();
                finish();
            }

            @Override
            public void onStart() {
                customProgress.show();
            }

            @Override
            public void onFaild(String s) {
                customProgress.dismissWithAnimation();
                ToastUtils.showErrorMsg(AddMemberActivity.this, s);
            }
        });
    }

    /**
     * Checks the fields in form order and stops at the first problem, with a toast naming it. Only
     * when every label is non-empty, and the ID number passes StringUtils.isCard, does
     * addPartyMember run.
     */
    private void addMemeber() {
        if (textTel.getText().toString().equals("")) {
            ToastUtils.showErrorMsg(this, "请输入手机账号");
            return;
        }
        if (textName.getText().toString().equals("")) {
            ToastUtils.showErrorMsg(this, "请输入姓名");
            return;
        }
        if (textCardid.getText().toString().equals("")) {
            ToastUtils.showErrorMsg(this, "请输入身份证号");
            return;
        }
        // Runs only after the emptiness check, so an empty ID gets the "enter" message, not the
        // "invalid" one.
        if (!StringUtils.isCard(textCardid.getText().toString())) {
            ToastUtils.showErrorMsg(this, "请输入正确身份证号");
            return;
        }
        if (textSex.getText().toString().equals("")) {
            ToastUtils.showErrorMsg(this, "请选择性别");
            return;
        }
        if (textBirthdayDate.getText().toString().equals("")) {
            ToastUtils.showErrorMsg(this, "请选择出生日期");
            return;
        }
        if (textJoinTime.getText().toString().equals("")) {
            ToastUtils.showErrorMsg(this, "请选择入党时间");
            return;
        }
        if (textRole.getText().toString().equals("")) {
            ToastUtils.showErrorMsg(this, "请选择党内角色");
            return;
        }
        if (textStatus.getText().toString().equals("")) {
            ToastUtils.showErrorMsg(this, "请选择党员状态");
            return;
        }
        if (textReason.getText().toString().equals("")) {
            ToastUtils.showErrorMsg(this, "请选择增加原因");
            return;
        }
        addPartyMember();
    }

    /**
     * Click dispatcher wired by the binding class. The four text rows open UpdateFieldActivity
     * with a "type" key and a title, using request codes 101 to 104. The choice rows open list
     * dialogs, and the date rows open the shared picker.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_tel://手机号

                Intent telIntent = new Intent(AddMemberActivity.this, UpdateFieldActivity.class);
                telIntent.putExtra("type", "tel");
                telIntent.putExtra("titlebar", "手机号码");
                startActivityForResult(telIntent, 101);
                break;
            case R.id.layout_name://姓名

                Intent nameIntent = new Intent(AddMemberActivity.this, UpdateFieldActivity.class);
                nameIntent.putExtra("type", "name");
                nameIntent.putExtra("titlebar", "姓名");
                startActivityForResult(nameIntent, 102);
                break;
            case R.id.layout_cardid://身份证号

                Intent cardidIntent = new Intent(AddMemberActivity.this, UpdateFieldActivity.class);
                cardidIntent.putExtra("type", "cardid");
                cardidIntent.putExtra("titlebar", "身份证号");
                startActivityForResult(cardidIntent, 103);
                break;
            case R.id.layout_post://岗位职务

                Intent postIntent = new Intent(AddMemberActivity.this, UpdateFieldActivity.class);
                postIntent.putExtra("type", "post");
                postIntent.putExtra("titlebar", "岗位职务");
                startActivityForResult(postIntent, 104);
                break;
            case R.id.layout_sex://性别
                SexNormalDialog();
                break;
            case R.id.layout_reason://原因
                RearonNormalDialog();
                break;
            case R.id.layout_status://党员状态
                StatusNormalDialog();
                break;
            case R.id.layout_role://党内角色
                RoleNormalDialog();
                break;
            case R.id.layout_birthday_date://出生日期
                // TIME must be set before show, because onDateSet reads it to pick the target
                // field. The isResumed guard keeps the same fragment from being shown again while
                // it is already on screen.
                TIME = 10;
                if (!mDialogYearMonthDay.isResumed()) {
                    mDialogYearMonthDay.show(getSupportFragmentManager(), "1");
                }
                break;
            case R.id.layout_join_time://入党时间
                TIME = 20;
                if (!mDialogYearMonthDay.isResumed()) {
                    mDialogYearMonthDay.show(getSupportFragmentManager(), "2");
                }
                break;
            case R.id.present://提交
                addMemeber();
                break;
        }
    }

    //选择性别
    private void SexNormalDialog() {

        // Item order matters: the click handler maps by position, not by text.
        final String[] stringItems = {"男", "女"};
        final NormalListDialog dialog = new NormalListDialog(context, stringItems);
        dialog.title("请选择性别")
                .titleBgColor(Color.parseColor("#DC483A"))
                .itemPressColor(Color.parseColor("#bdbdbd"))
                .itemTextColor(Color.parseColor("#424242"))
                .itemTextSize(15)
                .cornerRadius(2)
                .widthScale(0.75f)
                .show();

        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Example: tapping the first item gives sexStr "1" and the label "男"; any other
                // position gives "0" and "女".
                if (position == 0) {
                    sexStr = "1";
                    selectSexInt = 1;
                    textSex.setText("男");
                } else {
                    sexStr = "0";
                    selectSexInt = 0;
                    textSex.setText("女");
                }
                dialog.dismiss();
            }
        });
    }

    //党内角色
    private void RoleNormalDialog() {

        // Items are matched by index in the handler below, so reordering them changes which role
        // code gets sent.
        final String[] stringItems = {"书记", "副书记", "普通党员"};
        final NormalListDialog dialog = new NormalListDialog(context, stringItems);
        dialog.title("请选择党内角色")
                .titleBgColor(Color.parseColor("#DC483A"))
                .itemPressColor(Color.parseColor("#bdbdbd"))
                .itemTextColor(Color.parseColor("#424242"))
                .itemTextSize(15)
                .cornerRadius(2)
                .widthScale(0.75f)
                .show();

        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 sends role_id "2", position 1 sends "4", and anything else sends "1",
                // the same as the field's default.
                if (position == 0) {
                    roleStr = "2";
                    textRole.setText("书记");
                } else if (position == 1) {
                    roleStr = "4";
                    textRole.setText("副书记");
                } else {
                    roleStr = "1";
                    textRole.setText("普通党员");
                }
                dialog.dismiss();
            }
        });
    }

    //党员状态
    private void StatusNormalDialog() {

        final String[] stringItems = {"正常", "已转出组织", "失联"};
        final NormalListDialog dialog = new NormalListDialog(context, stringItems);
        dialog.title("请选择党员状态")
                .titleBgColor(Color.parseColor("#DC483A"))
                .itemPressColor(Color.parseColor("#bdbdbd"))
                .itemTextColor(Color.parseColor("#424242"))
                .itemTextSize(15)
                .cornerRadius(2)
                .widthScale(0.75f)
                .show();

        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Maps positions 0, 1 and 2 to status codes "0", "1" and "2" in order.
                if (position == 0) {
                    statusStr = "0";
                    textStatus.setText("正常");
                } else if (position == 1) {
                    statusStr = "1";
                    textStatus.setText("已转出组织");
                } else {
                    statusStr = "2";
                    textStatus.setText("失联");
                }
                dialog.dismiss();
            }
        });
    }

    //增加原因
    private void RearonNormalDialog() {

        final String[] stringItems = {"转入", "新发展"};
        final NormalListDialog dialog = new NormalListDialog(context, stringItems);
        dialog.title("请选择增加原因")
                .titleBgColor(Color.parseColor("#DC483A"))
                .itemPressColor(Color.parseColor("#bdbdbd"))
                .itemTextColor(Color.parseColor("#424242"))
                .itemTextSize(15)
                .cornerRadius(2)
                .widthScale(0.75f)
                .show();

        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 sends reason "1", and any other position sends "2".
                if (position == 0) {
                    reasonStr = "1";
                    textReason.setText("转入");
                } else {
                    reasonStr = "2";
                    textReason.setText("新发展");
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * Turns epoch milliseconds from the picker into sf's text, for example a birthday becomes
     * year-month-day with hyphens.
     */
    public String getDateToString(long milSecond) {
        Date date = new Date(milSecond);
        return sf.format(date);
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        // Separate checks on TIME. Before any date row is clicked, TIME is 0 and matches neither,
        // so a date set then would change nothing.
        if (TIME == 10) {
            birthdayDate = getDateToString(millseconds);
            if (!birthdayDate.isEmpty()) {
                textBirthdayDate.setText(birthdayDate);
            }
        }
        if (TIME == 20) {
            joinTime = getDateToString(millseconds);
            if (!joinTime.isEmpty()) {
                textJoinTime.setText(joinTime);
            }
        }
    }

    /**
     * Fills a text row from the "param" extra returned by UpdateFieldActivity. The null check
     * skips the update when no Intent comes back, such as when the screen is closed without a
     * result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);

        // Branches on resultCode values 101 to 104, which match the request codes used in onClick
        // for tel, name, card ID and post.
        if (resultCode == 101 && result != null) {
            Bundle b = result.getExtras();
            textTel.setText(b.getString("param"));

        } else if (resultCode == 102 && result != null) {
            Bundle b = result.getExtras();
            textName.setText(b.getString("param"));

        } else if (resultCode == 103 && result != null) {
            Bundle b = result.getExtras();
            textCardid.setText(b.getString("param"));

        } else if (resultCode == 104 && result != null) {
            Bundle b = result.getExtras();
            textPost.setText(b.getString("param"));
        }

    }
}
