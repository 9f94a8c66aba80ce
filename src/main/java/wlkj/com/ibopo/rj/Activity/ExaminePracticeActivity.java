/*
 * Runs a one-question-at-a-time practice quiz for the question category named in the launching
 * Intent. It starts from the first question, or resumes from a serial number saved in
 * PreferenceUtils. Every request sends domain, wsdl, member_id and question_type_id, read once in
 * initData, and shows a CustomProgress while waiting. On success the returned ExaminePracticeBean
 * goes into examinationOrderBean and its SERIAL_NUM into serial_num. setOptionsData then fills up
 * to ten radio buttons when QUEST_TYPE is "0", or ten check boxes otherwise; radio answers are
 * graded as soon as one is checked, check-box answers only on submit. Leaving through the back key
 * or the title bar asks for confirmation and saves serial_num minus one, so initData can resume
 * there later.
 */
package wlkj.com.ibopo.rj.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.animation.FlipEnter.FlipTopEnter;
import com.flyco.animation.ZoomExit.ZoomOutBottomExit;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Utils.PreferenceUtils;
import wlkj.com.ibopo.rj.Utils.ToastUtils;
import wlkj.com.ibopo.rj.Widget.BaseActivity;
import wlkj.com.ibopo.rj.Widget.CustomProgress;
import wlkj.com.ibopo.rj.Widget.OverScrollView;
import wlkj.com.ibopo.rj.Widget.TitleBar;
import wlkj.com.iboposdk.api.rjapi.Examination;
import wlkj.com.iboposdk.bean.entity.rjapp.ExaminationOrderOptionsBean;
import wlkj.com.iboposdk.bean.entity.rjapp.ExaminePracticeBean;
import wlkj.com.iboposdk.callback.OnCallback;

/**
 * Implements TitleBar.BtnClickListener so the title bar's left button opens the same exit dialog
 * as the back key.
 */
public class ExaminePracticeActivity extends BaseActivity implements TitleBar.BtnClickListener {

    /**
     * Created in initview. Each request's onStart shows it, and both onSuccessful and onFaild
     * dismiss it.
     */
    CustomProgress customProgress;
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.text_type)
    TextView textType;
    @BindView(R.id.text_1)
    TextView textTitle;
    /**
     * Shows a different drawable for single- and multi-choice questions. initview reassigns it
     * with findViewById after ButterKnife has already bound it.
     */
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.overScrollview)
    OverScrollView overScrollview;

    /**
     * setOptionsData hides this container, and setRadioOptions shows it again only when QUEST_TYPE
     * is "0".
     */
    @BindView(R.id.layout_radio)
    LinearLayout layoutRadio;
    /**
     * Its change listener, set in initview, grades a single-choice answer the moment a button
     * becomes checked.
     */
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    /**
     * The ten radio buttons map by position to indexes 0 through 9 of the question's option list.
     * An option past the tenth gets no button.
     */
    @BindView(R.id.radio_options_1)
    RadioButton radioOptions1;
    @BindView(R.id.radio_options_2)
    RadioButton radioOptions2;
    @BindView(R.id.radio_options_3)
    RadioButton radioOptions3;
    @BindView(R.id.radio_options_4)
    RadioButton radioOptions4;
    @BindView(R.id.radio_options_5)
    RadioButton radioOptions5;
    @BindView(R.id.radio_options_6)
    RadioButton radioOptions6;
    @BindView(R.id.radio_options_7)
    RadioButton radioOptions7;
    @BindView(R.id.radio_options_8)
    RadioButton radioOptions8;
    @BindView(R.id.radio_options_9)
    RadioButton radioOptions9;
    @BindView(R.id.radio_options_10)
    RadioButton radioOptions10;

    /**
     * Container for multi-choice questions, made visible only by setCheckOptions.
     */
    @BindView(R.id.layout_check)
    LinearLayout layoutCheck;
    /**
     * The check boxes map by position to option indexes 0 through 9. getCheckAnswerStr turns the
     * checked ones into the numbers 1 through 10.
     */
    @BindView(R.id.check_options_1)
    CheckBox checkOptions1;
    @BindView(R.id.check_options_2)
    CheckBox checkOptions2;
    @BindView(R.id.check_options_3)
    CheckBox checkOptions3;
    @BindView(R.id.check_options_4)
    CheckBox checkOptions4;
    @BindView(R.id.check_options_5)
    CheckBox checkOptions5;
    @BindView(R.id.check_options_6)
    CheckBox checkOptions6;
    @BindView(R.id.check_options_7)
    CheckBox checkOptions7;
    @BindView(R.id.check_options_8)
    CheckBox checkOptions8;
    @BindView(R.id.check_options_9)
    CheckBox checkOptions9;
    @BindView(R.id.check_options_10)
    CheckBox checkOptions10;


    /**
     * Shared message line: the grading result with the correct letter, the choose-an-answer hint,
     * or the no-next-question notice.
     */
    @BindView(R.id.answer_prompt)
    TextView answerPrompt;
    /**
     * Visible for single-choice questions and after a multi-choice answer is submitted. Pressing
     * it validates the selection and loads the following question.
     */
    @BindView(R.id.next)
    Button next;
    /**
     * Shown when a multi-choice question is loaded and hidden again once that question is graded.
     */
    @BindView(R.id.submit_button)
    Button submitButton;
    /**
     * Shown only after the next-question request fails with the no-next-question message. Pressing
     * it loads the category's first question again.
     */
    @BindView(R.id.start_practice)
    Button startPractice;
    /**
     * Empty-state view, toggled by visibleData after every request.
     */
    @BindView(R.id.nulldata)
    LinearLayout nulldata;

    /**
     * member_id, wsdl and domain come from PreferenceUtils with empty-string defaults and go into
     * every request map.
     */
    private String member_id;
    private String wsdl;
    private String domain;
    /**
     * Comes from the Intent extra "type_id" and also prefixes the preference key for the resume
     * position; for example, type id "5" gives the key "5serial_num".
     */
    private String question_type_id = "";//习题大类id
    /**
     * Serial number of the question on screen, kept as text. Empty means no position is known; the
     * exit dialog parses it as an int.
     */
    private String serial_num = "";//当前序列号

    /**
     * Question currently on screen. It stays null until the first successful response, and the
     * radio listener and getOptionsNext do nothing while it is null.
     */
    ExaminePracticeBean examinationOrderBean;
    /**
     * Replaced by the current question's options only when that list is non-empty, and never
     * emptied afterwards. visibleData therefore shows the empty state only until a question with
     * options has arrived.
     */
    List<ExaminationOrderOptionsBean> optionsBeanList = new ArrayList<>();
    boolean isLoadLast = false;
    /**
     * Letter suffix such as "  答案:B", built by getRightAnswer. It keeps its previous value when no
     * option matches the right answer.
     */
    String rightStr = "";//正确答案

    /**
     * bind must run before initview, which uses the bound views; initData then starts the first
     * request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_examine_practice);
        ButterKnife.bind(this);
        initview();
        initData();
    }

    /**
     * Called after every request, successful or failed. It looks only at optionsBeanList, not at
     * whether the last request returned a question.
     */
    private void visibleData() {
        if (optionsBeanList.size()==0){
            nulldata.setVisibility(View.VISIBLE);
        }else {
            nulldata.setVisibility(View.GONE);
        }
    }

    /**
     * Puts the screen into its starting state, with all three action buttons hidden and both
     * containers and all twenty option views unchecked and hidden. Nothing becomes visible until
     * setOptionsData runs.
     */
    private void initview(){
        TitleBar bar = (TitleBar) findViewById(R.id.titlebar);
        bar.setTitleBarListener(this);
        bar.settitle(getResources().getString(R.string.examine_1));
        icon = (ImageView) findViewById(R.id.icon);
        nulldata = (LinearLayout)findViewById(R.id.nulldata);

        next.setVisibility(View.GONE);
        submitButton.setVisibility(View.GONE);
        startPractice.setVisibility(View.GONE);

        //单选
        answerPrompt.setText("");
        radioOptions1.setChecked(false);
        radioOptions2.setChecked(false);
        radioOptions3.setChecked(false);
        radioOptions4.setChecked(false);
        radioOptions5.setChecked(false);
        radioOptions6.setChecked(false);
        radioOptions7.setChecked(false);
        radioOptions8.setChecked(false);
        radioOptions9.setChecked(false);
        radioOptions10.setChecked(false);
        radioGroup.clearCheck();
        layoutRadio.setVisibility(View.GONE);
        radioOptions1.setVisibility(View.GONE);
        radioOptions2.setVisibility(View.GONE);
        radioOptions3.setVisibility(View.GONE);
        radioOptions4.setVisibility(View.GONE);
        radioOptions5.setVisibility(View.GONE);
        radioOptions6.setVisibility(View.GONE);
        radioOptions7.setVisibility(View.GONE);
        radioOptions8.setVisibility(View.GONE);
        radioOptions9.setVisibility(View.GONE);
        radioOptions10.setVisibility(View.GONE);
        //多选
        checkOptions1.setChecked(false);
        checkOptions2.setChecked(false);
        checkOptions3.setChecked(false);
        checkOptions4.setChecked(false);
        checkOptions5.setChecked(false);
        checkOptions6.setChecked(false);
        checkOptions7.setChecked(false);
        checkOptions8.setChecked(false);
        checkOptions9.setChecked(false);
        checkOptions10.setChecked(false);
        layoutCheck.setVisibility(View.GONE);
        checkOptions1.setVisibility(View.GONE);
        checkOptions2.setVisibility(View.GONE);
        checkOptions3.setVisibility(View.GONE);
        checkOptions4.setVisibility(View.GONE);
        checkOptions5.setVisibility(View.GONE);
        checkOptions6.setVisibility(View.GONE);
        checkOptions7.setVisibility(View.GONE);
        checkOptions8.setVisibility(View.GONE);
        checkOptions9.setVisibility(View.GONE);
        checkOptions10.setVisibility(View.GONE);

        // Must exist before initData starts a request, because both request methods show and
        // dismiss it from their callbacks.
        customProgress = new CustomProgress(ExaminePracticeActivity.this);

        // clearCheck calls elsewhere fire this listener with id -1, which matches no case, so
        // clearing a selection never writes a result.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each case follows the same steps: confirm its button is checked, refresh
                // rightStr, then compare RIGHT_ANSWER with the OPTION_ID at that button's
                // position. Example: option ids 11, 12, 13 with RIGHT_ANSWER 12; checking the
                // second button shows 正确 followed by "  答案:B", and checking the first shows 错误
                // with the same suffix.
                switch (checkedId){
                    case R.id.radio_options_1:
                        if (radioOptions1.isChecked()){
                            if (examinationOrderBean != null){
                                getRightAnswer();
                                // Single-choice grading compares the option's OPTION_ID, whereas
                                // multi-choice grading in getCheckAnswerStr compares positions 1
                                // to 10.
                                if (examinationOrderBean.getRIGHT_ANSWER().equals(examinationOrderBean.getOptions().get(0).getOPTION_ID())){
                                    answerPrompt.setText("正确"+rightStr);
                                }else {
                                    answerPrompt.setText("错误"+rightStr);
                                }
                            }
                        }
                        break;
                    case R.id.radio_options_2:
                        if (radioOptions2.isChecked()){
                            if (examinationOrderBean != null){
                                getRightAnswer();
                                if (examinationOrderBean.getRIGHT_ANSWER().equals(examinationOrderBean.getOptions().get(1).getOPTION_ID())){
                                    answerPrompt.setText("正确"+rightStr);
                                }else {
                                    answerPrompt.setText("错误"+rightStr);
                                }
                            }
                        }
                        break;
                    case R.id.radio_options_3:
                        if (radioOptions3.isChecked()){
                            if (examinationOrderBean != null){
                                getRightAnswer();
                                if (examinationOrderBean.getRIGHT_ANSWER().equals(examinationOrderBean.getOptions().get(2).getOPTION_ID())){
                                    answerPrompt.setText("正确"+rightStr);
                                }else {
                                    answerPrompt.setText("错误"+rightStr);
                                }
                            }
                        }
                        break;
                    case R.id.radio_options_4:
                        if (radioOptions4.isChecked()){
                            if (examinationOrderBean != null){
                                getRightAnswer();
                                if (examinationOrderBean.getRIGHT_ANSWER().equals(examinationOrderBean.getOptions().get(3).getOPTION_ID())){
                                    answerPrompt.setText("正确"+rightStr);
                                }else {
                                    answerPrompt.setText("错误"+rightStr);
                                }
                            }
                        }
                        break;
                    case R.id.radio_options_5:
                        if (radioOptions5.isChecked()){
                            if (examinationOrderBean != null){
                                getRightAnswer();
                                if (examinationOrderBean.getRIGHT_ANSWER().equals(examinationOrderBean.getOptions().get(4).getOPTION_ID())){
                                    answerPrompt.setText("正确"+rightStr);
                                }else {
                                    answerPrompt.setText("错误"+rightStr);
                                }
                            }
                        }
                        break;
                    case R.id.radio_options_6:
                        if (radioOptions6.isChecked()){
                            if (examinationOrderBean != null){
                                getRightAnswer();
                                if (examinationOrderBean.getRIGHT_ANSWER().equals(examinationOrderBean.getOptions().get(5).getOPTION_ID())){
                                    answerPrompt.setText("正确"+rightStr);
                                }else {
                                    answerPrompt.setText("错误"+rightStr);
                                }
                            }
                        }
                        break;
                    case R.id.radio_options_7:
                        if (radioOptions7.isChecked()){
                            if (examinationOrderBean != null){
                                getRightAnswer();
                                if (examinationOrderBean.getRIGHT_ANSWER().equals(examinationOrderBean.getOptions().get(6).getOPTION_ID())){
                                    answerPrompt.setText("正确"+rightStr);
                                }else {
                                    answerPrompt.setText("错误"+rightStr);
                                }
                            }
                        }
                        break;
                    case R.id.radio_options_8:
                        if (radioOptions8.isChecked()){
                            if (examinationOrderBean != null){
                                getRightAnswer();
                                if (examinationOrderBean.getRIGHT_ANSWER().equals(examinationOrderBean.getOptions().get(7).getOPTION_ID())){
                                    answerPrompt.setText("正确"+rightStr);
                                }else {
                                    answerPrompt.setText("错误"+rightStr);
                                }
                            }
                        }
                        break;
                    case R.id.radio_options_9:
                        if (radioOptions9.isChecked()){
                            if (examinationOrderBean != null){
                                getRightAnswer();
                                if (examinationOrderBean.getRIGHT_ANSWER().equals(examinationOrderBean.getOptions().get(8).getOPTION_ID())){
                                    answerPrompt.setText("正确"+rightStr);
                                }else {
                                    answerPrompt.setText("错误"+rightStr);
                                }
                            }
                        }
                        break;
                    case R.id.radio_options_10:
                        if (radioOptions10.isChecked()){
                            if (examinationOrderBean != null){
                                getRightAnswer();
                                if (examinationOrderBean.getRIGHT_ANSWER().equals(examinationOrderBean.getOptions().get(9).getOPTION_ID())){
                                    answerPrompt.setText("正确"+rightStr);
                                }else {
                                    answerPrompt.setText("错误"+rightStr);
                                }
                            }
                        }
                        break;
                }
            }
        });


    }

    /**
     * Reads the connection values and the category, then picks the starting request from the saved
     * position.
     */
    private void initData() {
        member_id = (String) PreferenceUtils.getInstance().get("member_id", "");
        wsdl = (String) PreferenceUtils.getInstance().get("wsdl", "");
        domain = (String) PreferenceUtils.getInstance().get("domain", "");

        // Without a "type_id" extra this is null, and string concatenation then makes the
        // preference key "nullserial_num".
        question_type_id = getIntent().getStringExtra("type_id");
        serial_num = (String)PreferenceUtils.getInstance().get(question_type_id+"serial_num","");

        // An empty saved value means no saved position for this category, so the first question is
        // requested. Otherwise the request continues from the saved number.
        if (serial_num.equals("")){
            //没有进行过顺序练习
            getOrderExamList();
        }else {
            getMonthExamNext();
        }

    }
    //获得正确答案字符串
    private  void getRightAnswer(){
        // Scans the options for the one whose OPTION_ID equals RIGHT_ANSWER and turns its index
        // into a letter, from 0 as A to 9 as J. A match at index 10 or later, or no match at all,
        // leaves rightStr as the last call set it.
        for (int i = 0;i < examinationOrderBean.getOptions().size();i++){
            if (examinationOrderBean.getOptions().get(i).getOPTION_ID().equals(examinationOrderBean.getRIGHT_ANSWER())){
                if (i == 0){
                    rightStr = "  答案:A";
                }else if(i == 1){
                    rightStr = "  答案:B";
                }else if(i == 2){
                    rightStr = "  答案:C";
                }else if(i == 3){
                    rightStr = "  答案:D";
                }else if(i == 4){
                    rightStr = "  答案:E";
                }else if(i == 5){
                    rightStr = "  答案:F";
                }else if(i == 6){
                    rightStr = "  答案:G";
                }else if(i == 7){
                    rightStr = "  答案:H";
                }else if(i == 8){
                    rightStr = "  答案:I";
                }else if(i == 9){
                    rightStr = "  答案:J";
                }
            }
        }
    }

    /**
     * Requests the category's first question without a serial number. Used on first entry and by
     * the restart button.
     */
    private void getOrderExamList() {
        Map<String, String> map = new HashMap<>();
        map.put("domain", domain);
        map.put("wsdl", wsdl);
        map.put("member_id", member_id);
        map.put("question_type_id", question_type_id);
        // onStart shows the progress dialog; onSuccessful or onFaild then dismisses it and
        // refreshes the empty state.
        new Examination().getOrderExamList(map, new OnCallback<ExaminePracticeBean>() {
            @Override
            public void onSuccessful(ExaminePracticeBean obj) {


                // A null result leaves the previous question and serial number in place; only the
                // dialog and the empty state are updated.
                if (obj != null) {
                    examinationOrderBean = obj;
                    // Kept as text so the next request map and the exit dialog can use it
                    // directly.
                    serial_num = obj.getSERIAL_NUM() + "";

                    textTitle.setText(obj.getQUESTION_NAME()); //题干
                    // Must follow the assignment above, because setOptionsData reads
                    // examinationOrderBean rather than taking obj.
                    setOptionsData();  //是单选还是多选
                }
                customProgress.dismissWithAnimation();
                visibleData();
            }

            @Override
            public void onStart() {
                customProgress.show();
            }

            @Override
            public void onFaild(String message) {
                customProgress.dismissWithAnimation();
                ToastUtils.showErrorMsg(ExaminePracticeActivity.this, message);
                visibleData();
            }
        });
    }
    /**
     * Requests the question after serial_num in this category. On success the new question's
     * number replaces serial_num, so repeated presses of next walk forward one response at a time.
     */
    private void getMonthExamNext(){
        Map<String, String> map = new HashMap<>();
        map.put("domain", domain);
        map.put("wsdl", wsdl);
        map.put("member_id", member_id);
        map.put("question_type_id", question_type_id);
        // The serial number is the only parameter this map adds to the one built in
        // getOrderExamList.
        map.put("serial_num",serial_num);
        new Examination().getNextQuestion(map, new OnCallback<ExaminePracticeBean>() {
            @Override
            public void onSuccessful(ExaminePracticeBean obj) {
                if (obj != null) {
                    // Clears the prompt and the radio selection before the new question is
                    // installed. Check boxes are reset later by setCheckOptions.
                    getAnswerString();
                    // Replaced only after that reset; the radio listener and getRightAnswer read
                    // this field.
                    examinationOrderBean = obj;
                    serial_num = obj.getSERIAL_NUM() + "";

                    textTitle.setText(obj.getQUESTION_NAME()); //题干
                    setOptionsData();  //是单选还是多选
                }
                customProgress.dismissWithAnimation();
                visibleData();
            }
            @Override
            public void onStart() {
                customProgress.show();
            }

            @Override
            public void onFaild(String message) {
                customProgress.dismissWithAnimation();
                // The failure text is matched with the literal double quotes around it. Only this
                // exact message switches to the restart button. Any other failure hides the
                // progress dialog and shows the message as an error.
                if (message.equals("\"没有下一题!\"")){
                    // Hiding next and submit leaves the restart button as the only way forward.
                    answerPrompt.setText("没有下一道题，请返回选择其他考试");
                    next.setVisibility(View.GONE);
                    submitButton.setVisibility(View.GONE);
                    startPractice.setVisibility(View.VISIBLE);
                }else {
                    ToastUtils.showErrorMsg(ExaminePracticeActivity.this, message);
                }
                // The current question stays on screen after either kind of failure.
                visibleData();
            }
        });
    }

    /**
     * Consumes the back key, so the activity closes only through the confirmation dialog, which
     * also saves the position.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            NormalDialogStyleTwo();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void leftClick() {
        NormalDialogStyleTwo();
    }

    /**
     * Required by TitleBar.BtnClickListener; the right button has no action.
     */
    @Override
    public void rightClick() {

    }

    /**
     * Hides both containers first, so switching between question types never leaves the other set
     * visible. QUEST_TYPE "0" means single choice, and every other value is handled as
     * multi-choice.
     */
    private void setOptionsData() {

        layoutRadio.setVisibility(View.GONE);
        layoutCheck.setVisibility(View.GONE);

        if (examinationOrderBean.getQUEST_TYPE().equals("0")) {  //单选题
            setRadioOptions(examinationOrderBean);
            textType.setText("单选");
            icon.setImageDrawable(this.getResources().getDrawable(R.mipmap.fxtb_36));

            // Single-choice answers are graded on selection, so only next is offered. A
            // multi-choice question shows submit first and gets next only after grading.
            next.setVisibility(View.VISIBLE);
            submitButton.setVisibility(View.GONE);
        } else {  //多选题
            setCheckOptions(examinationOrderBean);
            textType.setText("多选");
            icon.setImageDrawable(this.getResources().getDrawable(R.mipmap.fxtb_39));

            next.setVisibility(View.GONE);
            submitButton.setVisibility(View.VISIBLE);
        }


    }

    /**
     * 清除选择并显示单选题选项
     */
    private void setRadioOptions(ExaminePracticeBean bean) {

        // Unchecks and hides all ten buttons, then reveals one per option in order. A question
        // with three options shows buttons 1 to 3 and leaves 4 to 10 hidden.
        layoutRadio.setVisibility(View.VISIBLE);

        radioOptions1.setChecked(false);
        radioOptions2.setChecked(false);
        radioOptions3.setChecked(false);
        radioOptions4.setChecked(false);
        radioOptions5.setChecked(false);
        radioOptions6.setChecked(false);
        radioOptions7.setChecked(false);
        radioOptions8.setChecked(false);
        radioOptions9.setChecked(false);
        radioOptions10.setChecked(false);

        radioGroup.clearCheck();
        radioOptions1.setVisibility(View.GONE);
        radioOptions2.setVisibility(View.GONE);
        radioOptions3.setVisibility(View.GONE);
        radioOptions4.setVisibility(View.GONE);
        radioOptions5.setVisibility(View.GONE);
        radioOptions6.setVisibility(View.GONE);
        radioOptions7.setVisibility(View.GONE);
        radioOptions8.setVisibility(View.GONE);
        radioOptions9.setVisibility(View.GONE);
        radioOptions10.setVisibility(View.GONE);

        // A null or empty option list leaves every button hidden and optionsBeanList unchanged.
        if (bean.getOptions() != null && bean.getOptions().size() > 0) {
            optionsBeanList = bean.getOptions();
            for (int i = 0; i < bean.getOptions().size(); i++) {
                ExaminationOrderOptionsBean opbean = bean.getOptions().get(i);
                // Options past the tenth match no branch and are not shown.
                if (i == 0) {
                    radioOptions1.setText(opbean.getCONTENT());
                    radioOptions1.setVisibility(View.VISIBLE);
                } else if (i == 1) {
                    radioOptions2.setText(opbean.getCONTENT());
                    radioOptions2.setVisibility(View.VISIBLE);
                } else if (i == 2) {
                    radioOptions3.setText(opbean.getCONTENT());
                    radioOptions3.setVisibility(View.VISIBLE);
                } else if (i == 3) {
                    radioOptions4.setText(opbean.getCONTENT());
                    radioOptions4.setVisibility(View.VISIBLE);
                } else if (i == 4) {
                    radioOptions5.setText(opbean.getCONTENT());
                    radioOptions5.setVisibility(View.VISIBLE);
                } else if (i == 5) {
                    radioOptions6.setText(opbean.getCONTENT());
                    radioOptions6.setVisibility(View.VISIBLE);
                } else if (i == 6) {
                    radioOptions7.setText(opbean.getCONTENT());
                    radioOptions7.setVisibility(View.VISIBLE);
                } else if (i == 7) {
                    radioOptions8.setText(opbean.getCONTENT());
                    radioOptions8.setVisibility(View.VISIBLE);
                } else if (i == 8) {
                    radioOptions9.setText(opbean.getCONTENT());
                    radioOptions9.setVisibility(View.VISIBLE);
                } else if (i == 9) {
                    radioOptions10.setText(opbean.getCONTENT());
                    radioOptions10.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Follows the same steps as setRadioOptions for the check boxes. Between questions, this is
     * the only place the check boxes are unchecked.
     */
    private void setCheckOptions(ExaminePracticeBean bean) {

        layoutCheck.setVisibility(View.VISIBLE);

        checkOptions1.setChecked(false);
        checkOptions2.setChecked(false);
        checkOptions3.setChecked(false);
        checkOptions4.setChecked(false);
        checkOptions5.setChecked(false);
        checkOptions6.setChecked(false);
        checkOptions7.setChecked(false);
        checkOptions8.setChecked(false);
        checkOptions9.setChecked(false);
        checkOptions10.setChecked(false);

        checkOptions1.setVisibility(View.GONE);
        checkOptions2.setVisibility(View.GONE);
        checkOptions3.setVisibility(View.GONE);
        checkOptions4.setVisibility(View.GONE);
        checkOptions5.setVisibility(View.GONE);
        checkOptions6.setVisibility(View.GONE);
        checkOptions7.setVisibility(View.GONE);
        checkOptions8.setVisibility(View.GONE);
        checkOptions9.setVisibility(View.GONE);
        checkOptions10.setVisibility(View.GONE);

        if (bean.getOptions() != null && bean.getOptions().size() > 0) {
            optionsBeanList = bean.getOptions();
            for (int i = 0; i < bean.getOptions().size(); i++) {
                ExaminationOrderOptionsBean opbean = bean.getOptions().get(i);
                if (i == 0) {
                    checkOptions1.setText(opbean.getCONTENT());
                    checkOptions1.setVisibility(View.VISIBLE);
                } else if (i == 1) {
                    checkOptions2.setText(opbean.getCONTENT());
                    checkOptions2.setVisibility(View.VISIBLE);
                } else if (i == 2) {
                    checkOptions3.setText(opbean.getCONTENT());
                    checkOptions3.setVisibility(View.VISIBLE);
                } else if (i == 3) {
                    checkOptions4.setText(opbean.getCONTENT());
                    checkOptions4.setVisibility(View.VISIBLE);
                } else if (i == 4) {
                    checkOptions5.setText(opbean.getCONTENT());
                    checkOptions5.setVisibility(View.VISIBLE);
                } else if (i == 5) {
                    checkOptions6.setText(opbean.getCONTENT());
                    checkOptions6.setVisibility(View.VISIBLE);
                } else if (i == 6) {
                    checkOptions7.setText(opbean.getCONTENT());
                    checkOptions7.setVisibility(View.VISIBLE);
                } else if (i == 7) {
                    checkOptions8.setText(opbean.getCONTENT());
                    checkOptions8.setVisibility(View.VISIBLE);
                } else if (i == 8) {
                    checkOptions9.setText(opbean.getCONTENT());
                    checkOptions9.setVisibility(View.VISIBLE);
                } else if (i == 9) {
                    checkOptions10.setText(opbean.getCONTENT());
                    checkOptions10.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Builds no string. It empties the prompt and unchecks every radio button, and
     * getMonthExamNext calls it before showing a new question.
     */
    private void getAnswerString() {
        answerPrompt.setText("");
        radioOptions1.setChecked(false);
        radioOptions2.setChecked(false);
        radioOptions3.setChecked(false);
        radioOptions4.setChecked(false);
        radioOptions5.setChecked(false);
        radioOptions6.setChecked(false);
        radioOptions7.setChecked(false);
        radioOptions8.setChecked(false);
        radioOptions9.setChecked(false);
        radioOptions10.setChecked(false);
        radioGroup.clearCheck();
    }
    //多选答案处理
    private void getCheckAnswerStr() {
        // Grades a multi-choice answer by text comparison: the checked boxes are listed as
        // positions 1 to 10 in ascending order, joined by commas. Example: boxes 1 and 3 checked
        // gives "1,3". RIGHT_ANSWER "1,3" prints 正确A,C, while "3,1" prints 错误 答案:C,A.
        answerPrompt.setText("");
        String answerName = "";//id
        String aliasName = "";//A、B、C等
        List<String> option_id = new ArrayList<String>();
        List<String> option_alias = new ArrayList<String>();
        if (checkOptions1.isChecked()) {
            option_id.add("1");
            option_alias.add("A");
        }
        if (checkOptions2.isChecked()) {
            option_id.add("2");
            option_alias.add("B");
        }
        if (checkOptions3.isChecked()) {
            option_id.add("3");
            option_alias.add("C");
        }
        if (checkOptions4.isChecked()) {
            option_id.add("4");
            option_alias.add("D");
        }
        if (checkOptions5.isChecked()) {
            option_id.add("5");
            option_alias.add("E");
        }
        if (checkOptions6.isChecked()) {
            option_id.add("6");
            option_alias.add("F");
        }
        if (checkOptions7.isChecked()) {
            option_id.add("7");
            option_alias.add("G");
        }
        if (checkOptions8.isChecked()) {
            option_id.add("8");
            option_alias.add("H");
        }
        if (checkOptions9.isChecked()) {
            option_id.add("9");
            option_alias.add("I");
        }
        if (checkOptions10.isChecked()) {
            option_id.add("10");
            option_alias.add("J");
        }

        // Joins the lists with commas and no spaces. With no box checked, answerName stays empty,
        // so any non-empty RIGHT_ANSWER marks it wrong.
        for (int i = 0; i < option_id.size(); i++) {   //组合选择的答案
            if (i == 0) {
                answerName = option_id.get(i);
                aliasName = option_alias.get(i);
            } else {
                answerName += "," + option_id.get(i);
                aliasName += "," + option_alias.get(i);
            }
        }

        String rightAll = examinationOrderBean.getRIGHT_ANSWER(); //正确答案组合
        String rightAllAlias = "";
        // Each comma-separated part must be a plain integer for Integer.parseInt; getAnwserStr
        // turns it into a letter for the message.
        String[] str = rightAll.split(",");
        for (int i = 0; i < str.length; i++) {
            String answerStr = getAnwserStr(Integer.parseInt(str[i]));
            if (i == 0) {
                rightAllAlias = answerStr;
            } else {
                rightAllAlias += "," + answerStr;
            }
        }

        // Compares the number lists, not the letters. The correct letters appear in both outcomes.
        if (rightAll.equals(answerName)) {
            answerPrompt.setText("正确"+rightAllAlias);
        } else {
            answerPrompt.setText("错误 答案:" + rightAllAlias);
        }
    }

    /**
     * 选择下一道题
     */
    private void getOptionsNext() {

        // Advances only when the current question has a selection. An unanswered single-choice
        // question puts a hint in the prompt, and an unanswered multi-choice one shows a toast
        // instead. Nothing happens before a question has loaded.
        if (examinationOrderBean != null) {
            if (examinationOrderBean.getQUEST_TYPE().equals("0")) {  //单选
                if (!radioOptions1.isChecked() && !radioOptions2.isChecked()
                        && !radioOptions3.isChecked() && !radioOptions4.isChecked() && !radioOptions5.isChecked()
                        && !radioOptions6.isChecked() && !radioOptions7.isChecked()
                        && !radioOptions8.isChecked() && !radioOptions9.isChecked()
                        && !radioOptions10.isChecked()) {
                    answerPrompt.setText("请选择答案！");
                } else {
                    getMonthExamNext();

                }
            } else {
                if (!checkOptions1.isChecked() && !checkOptions2.isChecked()
                        && !checkOptions3.isChecked() && !checkOptions4.isChecked() && !checkOptions5.isChecked()
                        && !checkOptions6.isChecked() && !checkOptions7.isChecked()
                        && !checkOptions8.isChecked() && !checkOptions9.isChecked()
                        && !checkOptions10.isChecked()) {
                    ToastUtils.showInfoMsg(ExaminePracticeActivity.this, "请选择答案！");
                } else {
                    getMonthExamNext();
                }
            }
        }
    }

    /**
     * ButterKnife routes clicks on all three buttons here.
     */
    @OnClick({R.id.next, R.id.submit_button,R.id.start_practice})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.next:
                getOptionsNext();
                break;
            // Sets the button visibility before the request, and setOptionsData adjusts it again
            // when the first question arrives. No serial number is sent, so practice starts over.
            case R.id.start_practice:
                answerPrompt.setText("");
                next.setVisibility(View.VISIBLE);
                submitButton.setVisibility(View.GONE);
                startPractice.setVisibility(View.GONE);
                getOrderExamList();
                break;
            case R.id.submit_button:  //多选提交
                // The type check keeps a single-choice question from being graded as multi-choice.
                // After grading only next remains, so a multi-choice answer must be submitted
                // before moving on.
                if (!examinationOrderBean.getQUEST_TYPE().equals("0")) {
                    getCheckAnswerStr();
                    next.setVisibility(View.VISIBLE);
                    submitButton.setVisibility(View.GONE);
                    startPractice.setVisibility(View.GONE);
                }
                break;
        }
    }


    /**
     * Asks whether to leave the practice. The first button only closes the dialog; the second
     * saves the position and finishes the activity.
     */
    private void NormalDialogStyleTwo() {


        final NormalDialog dialog = new NormalDialog(ExaminePracticeActivity.this);
        dialog.content("正在顺序练习，是否退出？")
                .style(NormalDialog.STYLE_TWO)
                .titleTextSize(20)
                .titleTextColor(getResources().getColor(R.color.theme))
                .showAnim(new FlipTopEnter())
                .dismissAnim(new ZoomOutBottomExit())
                .show();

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
                        // Saves serial_num minus one under the key initData reads, and the next
                        // visit sends that value to getNextQuestion. Example: leaving on question
                        // 7 stores "6". An empty serial_num saves nothing and keeps any earlier
                        // value.
                        if (!serial_num.equals("")){
                            PreferenceUtils.getInstance().put(question_type_id+"serial_num",
                                    (Integer.parseInt(serial_num)-1)+"");

                        }
                        finish();
                    }
                }
        );

    }

    /**
     * Both result checks run independently and need a non-null Intent. Result 100 closes this
     * screen; result 1000 passes 1000 back to the caller, opens ExamActivity and closes this
     * screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 100 && data != null) {
            finish();
        }
        if (resultCode == 1000 && data != null) {
            setResult(1000, new Intent());
            startActivity(new Intent(ExaminePracticeActivity.this, ExamActivity.class));
            finish();
        }
    }

    /**
     * Maps 2 through 10 to B through J. The number 1 and every other value, including 0 and
     * negatives, keep the initial "A".
     */
    private String getAnwserStr(int optionId) {

        String str = "A";
        switch (optionId) {
            case 2:
                str = "B";
                break;
            case 3:
                str = "C";
                break;
            case 4:
                str = "D";
                break;
            case 5:
                str = "E";
                break;
            case 6:
                str = "F";
                break;
            case 7:
                str = "G";
                break;
            case 8:
                str = "H";
                break;
            case 9:
                str = "I";
                break;
            case 10:
                str = "J";
                break;
            default:
                break;
        }

        return str;
    }


}
