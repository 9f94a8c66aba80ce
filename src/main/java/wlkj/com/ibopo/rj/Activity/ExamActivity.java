/*
 * Runs a question-by-question exam screen. It loads the first question, shows up to ten options as
 * radio buttons when QUEST_TYPE is "0" and as check boxes otherwise, and scores the answer on
 * screen each time Next loads another question. The first response's PAPER_ID sets the path for
 * the rest of the run: an empty id steps through questions by serial_num with getNextQuestion, and
 * a non-empty one steps through the paper by row_index with getMockNextQuestion. Scoring reads the
 * live widget states, so each question must be scored before the next response redraws and
 * unchecks the controls; correct_score adds up across the run. Submitting scores the last
 * question, turns the count into a percentage of QUESTION_NUM and passes it to
 * ExaminationActivity. The back key and the title bar's left button open an exit dialog; the right
 * button submits.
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

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Utils.PreferenceUtils;
import wlkj.com.ibopo.rj.Utils.ToastUtils;
import wlkj.com.ibopo.rj.Widget.BaseActivity;
import wlkj.com.ibopo.rj.Widget.CustomProgress;
import wlkj.com.ibopo.rj.Widget.TitleBar;
import wlkj.com.iboposdk.api.rjapi.Examination;
import wlkj.com.iboposdk.bean.entity.rjapp.ExaminationOrderBean;
import wlkj.com.iboposdk.bean.entity.rjapp.ExaminationOrderOptionsBean;
import wlkj.com.iboposdk.bean.entity.rjapp.ExaminePracticeBean;
import wlkj.com.iboposdk.callback.OnCallback;

/**
 * The title bar routes its left and right taps to leftClick and rightClick through the
 * BtnClickListener interface.
 */
public class ExamActivity extends BaseActivity implements TitleBar.BtnClickListener {

    @BindView(R.id.next)
    Button next;
    @BindView(R.id.submit_data)
    Button submitData;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.text_type)
    TextView textType;
    /**
     * First of ten fixed radio slots. Option i of a single-choice question fills slot i+1, and
     * options past the tenth get no button.
     */
    @BindView(R.id.radio_options1)
    RadioButton radioOptions1;
    @BindView(R.id.radio_options2)
    RadioButton radioOptions2;
    @BindView(R.id.radio_options3)
    RadioButton radioOptions3;
    @BindView(R.id.radio_options4)
    RadioButton radioOptions4;
    @BindView(R.id.radio_options5)
    RadioButton radioOptions5;
    @BindView(R.id.radio_options6)
    RadioButton radioOptions6;
    @BindView(R.id.radio_options7)
    RadioButton radioOptions7;
    @BindView(R.id.radio_options8)
    RadioButton radioOptions8;
    @BindView(R.id.radio_options9)
    RadioButton radioOptions9;
    @BindView(R.id.radio_options10)
    RadioButton radioOptions10;
    @BindView(R.id.layout_radio)
    LinearLayout layoutRadio;
    /**
     * First of ten fixed check-box slots. Their 1-based positions are the ids that
     * getPracticeAnswerString joins and compares with RIGHT_ANSWER.
     */
    @BindView(R.id.check_options1)
    CheckBox checkOptions1;
    @BindView(R.id.check_options2)
    CheckBox checkOptions2;
    @BindView(R.id.check_options3)
    CheckBox checkOptions3;
    @BindView(R.id.check_options4)
    CheckBox checkOptions4;
    @BindView(R.id.check_options5)
    CheckBox checkOptions5;
    @BindView(R.id.check_options6)
    CheckBox checkOptions6;
    @BindView(R.id.check_options7)
    CheckBox checkOptions7;
    @BindView(R.id.check_options8)
    CheckBox checkOptions8;
    @BindView(R.id.check_options9)
    CheckBox checkOptions9;
    @BindView(R.id.check_options10)
    CheckBox checkOptions10;
    @BindView(R.id.layout_check)
    LinearLayout layoutCheck;
    @BindView(R.id.icon)
    ImageView icon;
    /**
     * Shown by visibleData whenever optionsBeanList is empty, for example after a failed first
     * load.
     */
    @BindView(R.id.nulldata)
    LinearLayout nulldata;
    /**
     * Cleared together with the individual setChecked(false) calls whenever radio options are
     * rebuilt.
     */
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;

    TitleBar titlebar;
    private String member_id;
    private String wsdl;
    private String domain;
    String titleStr = "";
    /**
     * Position of the current paper question. Each paper-mode response replaces it, and
     * getMonthExamNext sends it back to ask for the following question.
     */
    private int row_index = 0;
    /**
     * SERIAL_NUM of the current question, sent to getNextQuestion in practice mode and replaced by
     * each practice response.
     */
    private String serial_num = "";
    /**
     * Taken from the first response. getOptionsNext reads it on every Next: the empty string
     * selects practice mode and any other value selects paper mode.
     */
    private String paper_id = "";
    /**
     * Holds the first question in both modes and the current question in paper mode. While it is
     * null, getOptionsNext and rightClick do nothing.
     */
    ExaminationOrderBean examinationOrderBean;
    /**
     * Stays null until the first getNextQuestion success. Each later practice response scores this
     * previous bean before replacing it.
     */
    ExaminePracticeBean examinePracticeBean;
    /**
     * Replaced only when a question has at least one option. It starts empty, so visibleData shows
     * nulldata if the first load fails.
     */
    List<ExaminationOrderOptionsBean> optionsBeanList = new ArrayList<>();
    /**
     * Set when a next-question request fails with the exact quoted no-next-question message.
     */
    boolean isLoadLast = false;
    private String question_type_id = "";
    /**
     * 1-based number of the displayed question, 0 before the first load. It prefixes the title and
     * is compared with totalNumber to swap Next for Submit.
     */
    int subjectNumber = 0;
    /**
     * QUESTION_NUM from the first response only. It is used as the divisor when the percentage is
     * computed.
     */
    int totalNumber = 0;
    /**
     * Counts questions answered correctly; each question can add at most one.
     */
    int correct_score = 0;  //得分
    double totalScore = 0;
    /**
     * Starts as "order" and is set by getOptionsNext before each request, so the response handler
     * and the option-building methods read the correct bean.
     */
    String examType = "order";
    CustomProgress customProgress;

    /**
     * ButterKnife.bind must run before initview, because initview uses the bound views at once.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam);
        ButterKnife.bind(this);
        initview();
        initData();
    }

    /**
     * Reflects only the most recent non-empty options list, since the list is never cleared back
     * to empty.
     */
    private void visibleData() {
        if (optionsBeanList.size() == 0) {
            nulldata.setVisibility(View.VISIBLE);
        } else {
            nulldata.setVisibility(View.GONE);
        }
    }

    /**
     * Puts the screen into a blank state: Next is hidden until a question arrives, and every
     * option is unchecked and hidden.
     */
    private void initview() {
        TitleBar titlebar = (TitleBar) findViewById(R.id.titlebar);
        titlebar.setTitleBarListener(this);
        titlebar.settitle(getResources().getString(R.string.examine_2));
        titlebar.setrighttext("交卷");
        titlebar.setRightBtnVisable(true);

        icon = (ImageView) findViewById(R.id.icon);
        nulldata = (LinearLayout) findViewById(R.id.nulldata);

        next.setVisibility(View.GONE);

        //单选项初始化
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
        //多选项初始化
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

        // Must exist before initData starts the first request, because the request's onStart shows
        // it.
        customProgress = new CustomProgress(this);
    }

    /**
     * Preference values default to the empty string. Intent extras that are absent come back as
     * null and are put into the request map as they are.
     */
    private void initData() {
        member_id = (String) PreferenceUtils.getInstance().get("member_id", "");
        wsdl = (String) PreferenceUtils.getInstance().get("wsdl", "");
        domain = (String) PreferenceUtils.getInstance().get("domain", "");
        titleStr = getIntent().getStringExtra("title");
        question_type_id = getIntent().getStringExtra("type_id");
        getMockExamList();
    }

    /**
     * 获取考试列表(获取第一题)
     */
    private void getMockExamList() {
        // Loads the first question with the member's domain, wsdl, member_id and question type.
        Map<String, String> map = new HashMap<>();
        map.put("domain", domain);
        map.put("wsdl", wsdl);
        map.put("member_id", member_id);
        map.put("question_type_id", question_type_id);
        new Examination().getMockExamList(map, new OnCallback<ExaminationOrderBean>() {
            @Override
            public void onSuccessful(ExaminationOrderBean data) {
                // A null result leaves everything unchanged, so only nulldata may appear. A
                // non-null one moves subjectNumber from 0 to 1 and fixes totalNumber for the whole
                // run.
                if (null != data) {
                    subjectNumber++;
                    next.setVisibility(View.VISIBLE);
                    examinationOrderBean = data;
                    // row_index, serial_num and paper_id are all kept so that either mode can
                    // continue from this first question.
                    row_index = examinationOrderBean.getROW_INDEX();
                    serial_num = examinationOrderBean.getSERIAL_NUM() + "";
                    paper_id = examinationOrderBean.getPAPER_ID();
                    totalNumber = data.getQUESTION_NUM();
                    textTitle.setText(subjectNumber + "." + examinationOrderBean.getQUESTION_NAME());
                    // examType is still "order" at this point, so this call builds the options
                    // from examinationOrderBean.
                    setOrderOptionsData();
                }
                // The progress dialog is dismissed on both success and failure, whether or not
                // data was returned.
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
                ToastUtils.showErrorMsg(ExamActivity.this, message);
                visibleData();
            }
        });
    }

    /**
     * 获取下一题
     */
    private void getNextQuestion() {
        // Practice-mode step. It first scores the question that was on screen, then shows the
        // question after serial_num.
        Map<String, String> map = new HashMap<>();
        map.put("domain", domain);
        map.put("wsdl", wsdl);
        map.put("member_id", member_id);
        map.put("question_type_id", question_type_id);
        map.put("serial_num", serial_num);
        new Examination().getNextQuestion(map, new OnCallback<ExaminePracticeBean>() {
            @Override
            public void onSuccessful(ExaminePracticeBean data) {
                if (null != data) {
                    // When subjectNumber is 1, the question on screen is the first one, stored in
                    // examinationOrderBean, so it is scored by getOrderAnswerString. Later
                    // questions are practice beans, and examinePracticeBean still holds the
                    // previous one here because it is replaced only afterwards.
                    if (subjectNumber == 1) {
                        getOrderAnswerString();
                    } else {
                        getPracticeScore(examinePracticeBean);
                    }
                    // Scoring has to finish before setPracticeOptionsData, which unchecks every
                    // control.
                    subjectNumber++;
                    next.setVisibility(View.VISIBLE);
                    examinePracticeBean = data;
                    serial_num = examinePracticeBean.getSERIAL_NUM() + "";
                    textTitle.setText(subjectNumber + "." + examinePracticeBean.getQUESTION_NAME());
                    setPracticeOptionsData();
                    // With totalNumber 5, loading the fifth question makes subjectNumber 5, so
                    // Next is hidden and Submit is shown.
                    if (subjectNumber == totalNumber) {
                        submitData.setVisibility(View.VISIBLE);
                        next.setVisibility(View.GONE);
                    }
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
                // The message is compared including its surrounding double quotes, so only that
                // exact text sets isLoadLast.
                if (message.equals("\"没有下一题!\"")) {
                    isLoadLast = true;
                }
                ToastUtils.showErrorMsg(ExamActivity.this, message);
                visibleData();
            }
        });
    }

    /**
     * 月考（获取下一题）
     */
    private void getMonthExamNext() {
        // Paper-mode step. It sends paper_id and row_index, then scores the current question
        // before replacing examinationOrderBean with the next one.
        Map<String, String> map = new HashMap<>();
        map.put("domain", domain);
        map.put("wsdl", wsdl);
        map.put("member_id", member_id);
        map.put("paper_id", paper_id);
        map.put("row_index", row_index + "");
        new Examination().getMockNextQuestion(map, new OnCallback<ExaminationOrderBean>() {
            @Override
            public void onSuccessful(ExaminationOrderBean data) {
                if (null != data) {
                    // Must run while examinationOrderBean and the controls still describe the
                    // answered question.
                    getOrderAnswerString();
                    subjectNumber++;
                    examinationOrderBean = data;
                    row_index = examinationOrderBean.getROW_INDEX();
                    paper_id = examinationOrderBean.getPAPER_ID();
                    textTitle.setText(subjectNumber + "." + examinationOrderBean.getQUESTION_NAME());
                    setOrderOptionsData();
                    if (subjectNumber == totalNumber) {
                        submitData.setVisibility(View.VISIBLE);
                        next.setVisibility(View.GONE);
                    }
                }
                customProgress.dismissWithAnimation();
                visibleData();
            }

            @Override
            public void onStart() {
                customProgress.show();
            }

            // Unlike getNextQuestion, a failure here shows no toast.
            @Override
            public void onFaild(String message) {
                customProgress.dismissWithAnimation();
                if (message.equals("\"没有下一题!\"")) {
                    isLoadLast = true;
                }
                visibleData();
            }
        });
    }

    /**
     * 交卷
     */
    private void getExamSubmit() {
        // Scores the question still on screen, using the same rule as getCurrentQuestType to
        // choose the bean. The first question and paper-mode questions live in
        // examinationOrderBean.
        if (examType.equals("order") || null == examinePracticeBean) {
            getOrderAnswerString();
        } else {
            getPracticeScore(examinePracticeBean);
        }
        // Worked example: with totalNumber 3 and correct_score 2, the result is 100.0 / 3 * 2 =
        // 66.666…. Because the division is done in double, a totalNumber of 0 gives Infinity or
        // NaN instead of throwing.
        double value = (double) 100 / totalNumber * correct_score;
        totalScore = value;
        // The ".##" pattern keeps at most two decimals and forces no integer digit: 66.666… gives
        // "66.67", 85.0 gives "85" and 0.5 gives ".5".
        String p = new DecimalFormat(".##").format(totalScore);
        Intent intent = new Intent(ExamActivity.this, ExaminationActivity.class);
        intent.putExtra("type_id", question_type_id);
        intent.putExtra("title", titleStr);
        intent.putExtra("score", p);
        intent.putExtra("double_score", totalScore);
        // This activity finishes right after launching the result screen, which gets the score
        // both as text and as a double.
        startActivityForResult(intent, 100);
        finish();
    }

    /**
     * Branches on examType, not on the method's name, and has the same body as
     * setOrderOptionsData. Both layouts are hidden first so that only the one chosen here becomes
     * visible.
     */
    private void setPracticeOptionsData() {
        layoutRadio.setVisibility(View.GONE);
        layoutCheck.setVisibility(View.GONE);
        if (examType.equals("order")) { //月考
            if (examinationOrderBean.getQUEST_TYPE().equals("0")) { //单选
                setOrderRadioOptions(examinationOrderBean);
                textType.setText("单选");
                icon.setImageDrawable(getResources().getDrawable(R.mipmap.fxtb_36));
            } else {
                setOrderCheckOptions(examinationOrderBean);
                textType.setText("多选");
                icon.setImageDrawable(getResources().getDrawable(R.mipmap.fxtb_39));
            }
        } else {
            if (examinePracticeBean.getQUEST_TYPE().equals("0")) { //单选
                setPracticeRadioOptions(examinePracticeBean);
                textType.setText("单选");
                icon.setImageDrawable(getResources().getDrawable(R.mipmap.fxtb_36));
            } else {
                setCheckOptions(examinePracticeBean);
                textType.setText("多选");
                icon.setImageDrawable(getResources().getDrawable(R.mipmap.fxtb_39));
            }
        }
    }

    /**
     * Resets all ten radios to unchecked and hidden, then shows and labels one radio per option of
     * the practice question.
     */
    private void setPracticeRadioOptions(ExaminePracticeBean examinePracticeBean) {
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
        // If the options are null or empty, every radio stays hidden and optionsBeanList keeps the
        // previous question's list.
        if (examinePracticeBean.getOptions() != null && examinePracticeBean.getOptions().size() > 0) {
            optionsBeanList = examinePracticeBean.getOptions();
            // Indexes of 10 and above match no branch, so those options are not displayed.
            for (int i = 0; i < examinePracticeBean.getOptions().size(); i++) {
                ExaminationOrderOptionsBean optionsBean = examinePracticeBean.getOptions().get(i);
                if (i == 0) {
                    radioOptions1.setText(optionsBean.getCONTENT());
                    radioOptions1.setVisibility(View.VISIBLE);
                }
                if (i == 1) {
                    radioOptions2.setText(optionsBean.getCONTENT());
                    radioOptions2.setVisibility(View.VISIBLE);
                }
                if (i == 2) {
                    radioOptions3.setText(optionsBean.getCONTENT());
                    radioOptions3.setVisibility(View.VISIBLE);
                }
                if (i == 3) {
                    radioOptions4.setText(optionsBean.getCONTENT());
                    radioOptions4.setVisibility(View.VISIBLE);
                }
                if (i == 4) {
                    radioOptions5.setText(optionsBean.getCONTENT());
                    radioOptions5.setVisibility(View.VISIBLE);
                }
                if (i == 5) {
                    radioOptions6.setText(optionsBean.getCONTENT());
                    radioOptions6.setVisibility(View.VISIBLE);
                }
                if (i == 6) {
                    radioOptions7.setText(optionsBean.getCONTENT());
                    radioOptions7.setVisibility(View.VISIBLE);
                }
                if (i == 7) {
                    radioOptions8.setText(optionsBean.getCONTENT());
                    radioOptions8.setVisibility(View.VISIBLE);
                }
                if (i == 8) {
                    radioOptions9.setText(optionsBean.getCONTENT());
                    radioOptions9.setVisibility(View.VISIBLE);
                }
                if (i == 9) {
                    radioOptions10.setText(optionsBean.getCONTENT());
                    radioOptions10.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Called after the first load and after each paper-mode step, when examType is "order". It
     * therefore normally builds from examinationOrderBean.
     */
    private void setOrderOptionsData() {
        layoutRadio.setVisibility(View.GONE);
        layoutCheck.setVisibility(View.GONE);
        if (examType.equals("order")) { //月考
            if (examinationOrderBean.getQUEST_TYPE().equals("0")) { //单选
                setOrderRadioOptions(examinationOrderBean);
                textType.setText("单选");
                icon.setImageDrawable(getResources().getDrawable(R.mipmap.fxtb_36));
            } else {
                setOrderCheckOptions(examinationOrderBean);
                textType.setText("多选");
                icon.setImageDrawable(getResources().getDrawable(R.mipmap.fxtb_39));
            }
        } else {
            if (examinePracticeBean.getQUEST_TYPE().equals("0")) { //单选
                setPracticeRadioOptions(examinePracticeBean);
                textType.setText("单选");
                icon.setImageDrawable(getResources().getDrawable(R.mipmap.fxtb_36));
            } else {
                setCheckOptions(examinePracticeBean);
                textType.setText("多选");
                icon.setImageDrawable(getResources().getDrawable(R.mipmap.fxtb_39));
            }
        }
    }

    /**
     * 设置单选选项
     */
    private void setOrderRadioOptions(ExaminationOrderBean examinationOrderBean) {
        // Same reset-then-fill routine as setPracticeRadioOptions, but it reads the options of an
        // ExaminationOrderBean.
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
        if (examinationOrderBean.getOptions() != null && examinationOrderBean.getOptions().size() > 0) {
            optionsBeanList = examinationOrderBean.getOptions();
            for (int i = 0; i < examinationOrderBean.getOptions().size(); i++) {
                ExaminationOrderOptionsBean optionsBean = examinationOrderBean.getOptions().get(i);
                if (i == 0) {
                    radioOptions1.setText(optionsBean.getCONTENT());
                    radioOptions1.setVisibility(View.VISIBLE);
                }
                if (i == 1) {
                    radioOptions2.setText(optionsBean.getCONTENT());
                    radioOptions2.setVisibility(View.VISIBLE);
                }
                if (i == 2) {
                    radioOptions3.setText(optionsBean.getCONTENT());
                    radioOptions3.setVisibility(View.VISIBLE);
                }
                if (i == 3) {
                    radioOptions4.setText(optionsBean.getCONTENT());
                    radioOptions4.setVisibility(View.VISIBLE);
                }
                if (i == 4) {
                    radioOptions5.setText(optionsBean.getCONTENT());
                    radioOptions5.setVisibility(View.VISIBLE);
                }
                if (i == 5) {
                    radioOptions6.setText(optionsBean.getCONTENT());
                    radioOptions6.setVisibility(View.VISIBLE);
                }
                if (i == 6) {
                    radioOptions7.setText(optionsBean.getCONTENT());
                    radioOptions7.setVisibility(View.VISIBLE);
                }
                if (i == 7) {
                    radioOptions8.setText(optionsBean.getCONTENT());
                    radioOptions8.setVisibility(View.VISIBLE);
                }
                if (i == 8) {
                    radioOptions9.setText(optionsBean.getCONTENT());
                    radioOptions9.setVisibility(View.VISIBLE);
                }
                if (i == 9) {
                    radioOptions10.setText(optionsBean.getCONTENT());
                    radioOptions10.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * 设置多选项
     */
    private void setOrderCheckOptions(ExaminationOrderBean examinationOrderBean) {
        // Unchecks and hides all ten check boxes, then shows one per option. There is no group to
        // clear, unlike the radios.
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
        if (examinationOrderBean.getOptions() != null && examinationOrderBean.getOptions().size() > 0) {
            optionsBeanList = examinationOrderBean.getOptions();
            for (int i = 0; i < examinationOrderBean.getOptions().size(); i++) {
                ExaminationOrderOptionsBean optionsBean = examinationOrderBean.getOptions().get(i);
                if (i == 0) {
                    checkOptions1.setText(optionsBean.getCONTENT());
                    checkOptions1.setVisibility(View.VISIBLE);
                }
                if (i == 1) {
                    checkOptions2.setText(optionsBean.getCONTENT());
                    checkOptions2.setVisibility(View.VISIBLE);
                }
                if (i == 2) {
                    checkOptions3.setText(optionsBean.getCONTENT());
                    checkOptions3.setVisibility(View.VISIBLE);
                }
                if (i == 3) {
                    checkOptions4.setText(optionsBean.getCONTENT());
                    checkOptions4.setVisibility(View.VISIBLE);
                }
                if (i == 4) {
                    checkOptions5.setText(optionsBean.getCONTENT());
                    checkOptions5.setVisibility(View.VISIBLE);
                }
                if (i == 5) {
                    checkOptions6.setText(optionsBean.getCONTENT());
                    checkOptions6.setVisibility(View.VISIBLE);
                }
                if (i == 6) {
                    checkOptions7.setText(optionsBean.getCONTENT());
                    checkOptions7.setVisibility(View.VISIBLE);
                }
                if (i == 7) {
                    checkOptions8.setText(optionsBean.getCONTENT());
                    checkOptions8.setVisibility(View.VISIBLE);
                }
                if (i == 8) {
                    checkOptions9.setText(optionsBean.getCONTENT());
                    checkOptions9.setVisibility(View.VISIBLE);
                }
                if (i == 9) {
                    checkOptions10.setText(optionsBean.getCONTENT());
                    checkOptions10.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Practice-bean version of setOrderCheckOptions, using the same rules for slots, hiding and
     * empty options.
     */
    private void setCheckOptions(ExaminePracticeBean examinePracticeBean) {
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
        if (examinePracticeBean.getOptions() != null && examinePracticeBean.getOptions().size() > 0) {
            optionsBeanList = examinePracticeBean.getOptions();
            for (int i = 0; i < examinePracticeBean.getOptions().size(); i++) {
                ExaminationOrderOptionsBean optionsBean = examinePracticeBean.getOptions().get(i);
                if (i == 0) {
                    checkOptions1.setText(optionsBean.getCONTENT());
                    checkOptions1.setVisibility(View.VISIBLE);
                }
                if (i == 1) {
                    checkOptions2.setText(optionsBean.getCONTENT());
                    checkOptions2.setVisibility(View.VISIBLE);
                }
                if (i == 2) {
                    checkOptions3.setText(optionsBean.getCONTENT());
                    checkOptions3.setVisibility(View.VISIBLE);
                }
                if (i == 3) {
                    checkOptions4.setText(optionsBean.getCONTENT());
                    checkOptions4.setVisibility(View.VISIBLE);
                }
                if (i == 4) {
                    checkOptions5.setText(optionsBean.getCONTENT());
                    checkOptions5.setVisibility(View.VISIBLE);
                }
                if (i == 5) {
                    checkOptions6.setText(optionsBean.getCONTENT());
                    checkOptions6.setVisibility(View.VISIBLE);
                }
                if (i == 6) {
                    checkOptions7.setText(optionsBean.getCONTENT());
                    checkOptions7.setVisibility(View.VISIBLE);
                }
                if (i == 7) {
                    checkOptions8.setText(optionsBean.getCONTENT());
                    checkOptions8.setVisibility(View.VISIBLE);
                }
                if (i == 8) {
                    checkOptions9.setText(optionsBean.getCONTENT());
                    checkOptions9.setVisibility(View.VISIBLE);
                }
                if (i == 9) {
                    checkOptions10.setText(optionsBean.getCONTENT());
                    checkOptions10.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Scores examinationOrderBean from the current widget states. Multi-choice questions go to the
     * check-box comparison; single-choice questions compare OPTION_ID with RIGHT_ANSWER.
     */
    private void getOrderAnswerString() {
        if (!examinationOrderBean.getQUEST_TYPE().equals("0")) { //多选
            getPracticeAnswerString(examinationOrderBean.getRIGHT_ANSWER());
            return;
        }
        // Each checked radio at slot k is matched with option k-1. This relies on a checked radio
        // having an option at that index, which holds when only visible radios can be selected.
        if (radioOptions1.isChecked()) {
            if (examinationOrderBean.getRIGHT_ANSWER().equals(
                    examinationOrderBean.getOptions().get(0).getOPTION_ID())) {
                correct_score++;
            }
        }
        if (radioOptions2.isChecked()) {
            if (examinationOrderBean.getRIGHT_ANSWER().equals(
                    examinationOrderBean.getOptions().get(1).getOPTION_ID())) {
                correct_score++;
            }
        }
        if (radioOptions3.isChecked()) {
            if (examinationOrderBean.getRIGHT_ANSWER().equals(
                    examinationOrderBean.getOptions().get(2).getOPTION_ID())) {
                correct_score++;
            }
        }
        if (radioOptions4.isChecked()) {
            if (examinationOrderBean.getRIGHT_ANSWER().equals(
                    examinationOrderBean.getOptions().get(3).getOPTION_ID())) {
                correct_score++;
            }
        }
        if (radioOptions5.isChecked()) {
            if (examinationOrderBean.getRIGHT_ANSWER().equals(
                    examinationOrderBean.getOptions().get(4).getOPTION_ID())) {
                correct_score++;
            }
        }
        if (radioOptions6.isChecked()) {
            if (examinationOrderBean.getRIGHT_ANSWER().equals(
                    examinationOrderBean.getOptions().get(5).getOPTION_ID())) {
                correct_score++;
            }
        }
        if (radioOptions7.isChecked()) {
            if (examinationOrderBean.getRIGHT_ANSWER().equals(
                    examinationOrderBean.getOptions().get(6).getOPTION_ID())) {
                correct_score++;
            }
        }
        if (radioOptions8.isChecked()) {
            if (examinationOrderBean.getRIGHT_ANSWER().equals(
                    examinationOrderBean.getOptions().get(7).getOPTION_ID())) {
                correct_score++;
            }
        }
        if (radioOptions9.isChecked()) {
            if (examinationOrderBean.getRIGHT_ANSWER().equals(
                    examinationOrderBean.getOptions().get(8).getOPTION_ID())) {
                correct_score++;
            }
        }
        if (radioOptions10.isChecked()) {
            if (examinationOrderBean.getRIGHT_ANSWER().equals(
                    examinationOrderBean.getOptions().get(9).getOPTION_ID())) {
                correct_score++;
            }
        }
    }

    /**
     * Builds the comma-joined 1-based positions of the checked boxes. For example, boxes 1 and 3
     * checked give "1,3", and the parallel letter list gives "A,C".
     */
    private void getPracticeAnswerString(String rightAnswer) {
        int checkedCount = 0;
        List<String> strings = new ArrayList<>();
        List<String> answer = new ArrayList<>();
        if (checkOptions1.isChecked()) {
            checkedCount++;
            strings.add("1");
            answer.add("A");
        }
        if (checkOptions2.isChecked()) {
            checkedCount++;
            strings.add("2");
            answer.add("B");
        }
        if (checkOptions3.isChecked()) {
            checkedCount++;
            strings.add("3");
            answer.add("C");
        }
        if (checkOptions4.isChecked()) {
            checkedCount++;
            strings.add("4");
            answer.add("D");
        }
        if (checkOptions5.isChecked()) {
            checkedCount++;
            strings.add("5");
            answer.add("E");
        }
        if (checkOptions6.isChecked()) {
            checkedCount++;
            strings.add("6");
            answer.add("F");
        }
        if (checkOptions7.isChecked()) {
            checkedCount++;
            strings.add("7");
            answer.add("G");
        }
        if (checkOptions8.isChecked()) {
            checkedCount++;
            strings.add("8");
            answer.add("H");
        }
        if (checkOptions9.isChecked()) {
            checkedCount++;
            strings.add("9");
            answer.add("I");
        }
        if (checkOptions10.isChecked()) {
            checkedCount++;
            strings.add("10");
            answer.add("J");
        }
        String question_option_ids = "";
        String answerStr = "";
        // Boxes are visited in slot order, so the joined ids are always ascending with no spaces.
        for (int i = 0; i < strings.size(); i++) {
            if (i == 0) {
                question_option_ids = strings.get(i);
                answerStr = answer.get(i);
            } else {
                question_option_ids += "," + strings.get(i);
                answerStr += "," + answer.get(i);
            }
        }
        // A single checked box never scores. A match needs rightAnswer to equal the joined string
        // exactly, so "1,3" matches but "3,1" or "1, 3" would not.
        if (checkedCount > 1) {    //多选
            if (rightAnswer.equals(question_option_ids)) {
                correct_score++;
            }
        }
    }

    /**
     * Practice-bean version of getOrderAnswerString, which loops over the ten radios instead of
     * testing each one separately.
     */
    private void getPracticeScore(ExaminePracticeBean bean) {
        if (!bean.getQUEST_TYPE().equals("0")) { //多选
            getPracticeAnswerString(bean.getRIGHT_ANSWER());
            return;
        }
        RadioButton[] radios = {radioOptions1, radioOptions2, radioOptions3, radioOptions4, radioOptions5,
                radioOptions6, radioOptions7, radioOptions8, radioOptions9, radioOptions10};
        for (int i = 0; i < radios.length; i++) {
            // The && short-circuits, so getOptions().get(i) is evaluated only for a checked radio.
            if (radios[i].isChecked() && bean.getRIGHT_ANSWER().equals(bean.getOptions().get(i).getOPTION_ID())) {
                correct_score++;
            }
        }
    }

    /**
     * Uses the same choice rule as getExamSubmit: the order bean while in paper mode or before any
     * practice question has loaded, otherwise the practice bean.
     */
    private String getCurrentQuestType() {
        if (examType.equals("order") || null == examinePracticeBean) {
            return examinationOrderBean.getQUEST_TYPE();
        }
        return examinePracticeBean.getQUEST_TYPE();
    }

    /**
     * Maps positions 1–4 to "A"–"D"; any other value, including 5 and above, falls back to "A".
     */
    private String getAnwserStr(int index) {
        String answer = "A";
        switch (index) {
            case 1:
                answer = "A";
                break;
            case 2:
                answer = "B";
                break;
            case 3:
                answer = "C";
                break;
            case 4:
                answer = "D";
                break;
        }
        return answer;
    }

    /**
     * 点击下一题按钮
     */
    private void getOptionsNext() {
        // Does nothing until the first question has loaded. Otherwise it requires at least one
        // radio or check box to be selected, depending on the type of the question on screen.
        if (null != examinationOrderBean) {
            if (getCurrentQuestType().equals("0")) { //单选
                if (!radioOptions1.isChecked() && !radioOptions2.isChecked() && !radioOptions3.isChecked() &&
                        !radioOptions4.isChecked() && !radioOptions5.isChecked() && !radioOptions6.isChecked() &&
                        !radioOptions7.isChecked() && !radioOptions8.isChecked() && !radioOptions9.isChecked() &&
                        !radioOptions10.isChecked()) {
                    ToastUtils.showInfoMsg(ExamActivity.this, "请选择答案！");
                } else {
                    // examType is set before the request so that the response handler and
                    // getCurrentQuestType read the bean that mode fills.
                    if (paper_id.equals("")) {
                        examType = "practice";
                        getNextQuestion();
                    } else {
                        examType = "order";
                        getMonthExamNext();
                    }
                }
            } else {    //多选
                if (checkOptions1.isChecked() || checkOptions2.isChecked() || checkOptions3.isChecked() ||
                        checkOptions4.isChecked() || checkOptions5.isChecked() || checkOptions6.isChecked() ||
                        checkOptions7.isChecked() || checkOptions8.isChecked() || checkOptions9.isChecked() ||
                        checkOptions10.isChecked()) {
                    if (paper_id.equals("")) {
                        examType = "practice";
                        getNextQuestion();
                    } else {
                        examType = "order";
                        getMonthExamNext();
                    }
                } else {
                    ToastUtils.showInfoMsg(ExamActivity.this, "请选择答案！");
                }
            }
        }
    }

    /**
     * The Submit button calls getExamSubmit without the selection check that rightClick performs.
     */
    @OnClick({R.id.next, R.id.submit_data})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.next:
                getOptionsNext();
                break;
            case R.id.submit_data:
                getExamSubmit();
                break;
        }
    }

    /**
     * Exit confirmation: the first button only closes the dialog, and the second finishes the
     * activity without submitting or scoring.
     */
    private void NormalDialogStyleTwo() {
        final NormalDialog dialog = new NormalDialog(this);
        dialog.content("正在考试，是否退出？")//
                .style(NormalDialog.STYLE_TWO)//
                .titleTextSize(20)//
                .titleTextColor(getResources().getColor(R.color.theme))
                .showAnim(new FlipTopEnter())//
                .dismissAnim(new ZoomOutBottomExit())//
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
                        finish();
                    }
                });
    }

    /**
     * Consumes the back key by returning true, so the default back action does not run and the
     * exit dialog appears instead.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            NormalDialogStyleTwo();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The title bar's left button uses the same exit confirmation as the back key.
     */
    @Override
    public void leftClick() {
        NormalDialogStyleTwo();
    }

    /**
     * Submits only after the current question has a selection; the selection check matches
     * getOptionsNext's and picks radios or check boxes by getCurrentQuestType.
     */
    @Override
    public void rightClick() {
        if (null != examinationOrderBean) {
            if (getCurrentQuestType().equals("0") ? (!radioOptions1.isChecked() && !radioOptions2.isChecked() && !radioOptions3.isChecked() &&
                    !radioOptions4.isChecked() && !radioOptions5.isChecked() && !radioOptions6.isChecked() &&
                    !radioOptions7.isChecked() && !radioOptions8.isChecked() && !radioOptions9.isChecked() &&
                    !radioOptions10.isChecked()) : !(checkOptions1.isChecked() || checkOptions2.isChecked() ||
                    checkOptions3.isChecked() || checkOptions4.isChecked() || checkOptions5.isChecked() ||
                    checkOptions6.isChecked() || checkOptions7.isChecked() || checkOptions8.isChecked() ||
                    checkOptions9.isChecked() || checkOptions10.isChecked())) {
                ToastUtils.showInfoMsg(ExamActivity.this, "请选择当前答案！");
            } else {
                getExamSubmit();
            }
        }
    }

    /**
     * Acts only on result codes 100 and 1000 with non-null data. Code 1000 is passed back to the
     * caller, and a fresh ExamActivity is started with no extras, so its title and type_id read as
     * null.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 100 && data != null) {
            finish();
        }
        if (resultCode == 1000 && data != null) {
            setResult(1000, new Intent());
            startActivity(new Intent(ExamActivity.this, ExamActivity.class));
            finish();
        }
    }
}
