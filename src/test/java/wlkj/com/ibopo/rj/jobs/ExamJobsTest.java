/*
 * Robolectric tests for exam practice, the mock exam and the monthly score screens, each run
 * against an ApiServer that StandIn.start brings up per test. The exam helper walks from home to
 * the exam system as a member and opens one entry of one exam type. The tests then click option
 * and navigation views and check prompts, toasts, the server store's study_history and exam_papers
 * tables, and the saved practice position in PreferenceUtils. The month score test opens its
 * screen directly with Intent extras and follows its two buttons.
 */
package wlkj.com.ibopo.rj.jobs;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import apistub.ApiServer;
import wlkj.com.ibopo.rj.Activity.BeforeGradeActivity;
import wlkj.com.ibopo.rj.Activity.ExamActivity;
import wlkj.com.ibopo.rj.Activity.ExaminationActivity;
import wlkj.com.ibopo.rj.Activity.ExaminePracticeActivity;
import wlkj.com.ibopo.rj.Activity.MonthScoreActivity;
import wlkj.com.ibopo.rj.Activity.TabActivity;
import wlkj.com.ibopo.rj.App;
import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Utils.PreferenceUtils;
import wlkj.com.iboposdk.StandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static wlkj.com.ibopo.rj.App.text;

/** Exam practice, the mock exam and the monthly score screens. */
@RunWith(RobolectricTestRunner.class)
public class ExamJobsTest {
    /**
     * Server for the current test; tests read store tables through it to check what the app sent.
     */
    private ApiServer api;

    @Before
    public void setUp() throws Exception {
        api = StandIn.start();
    }

    @After
    public void tearDown() {
        api.stop();
    }

    /** 主题教育 > 考试系统 as m04, then the entry (0 练习, 1 考试) under the exam type at row. */
    private Activity exam(int row, int entry) throws Exception {
        TabActivity home = App.loginAs("13800000004", "444444");
        App.click(home.findViewById(R.id.tveduction));
        Activity learn = App.next(home);
        App.click(learn.findViewById(R.id.tvexam));
        Activity system = App.next(learn);
        ListView types = system.findViewById(R.id.listview);
        // getChildCount counts the rows laid out, so this waits for three exam types to be
        // rendered, not merely loaded.
        StandIn.waitFor(() -> types.getChildCount() == 3);
        // Clicking a type expands that row's nested entry list, which is then read from the same
        // child.
        types.performItemClick(types.getChildAt(row), row, 0);
        ListView entries = types.getChildAt(row).findViewById(R.id.mlv);
        StandIn.waitFor(() -> entries.getChildCount() == 2);
        // The entry is started from the exam system screen, so App.next is asked about system, not
        // learn.
        App.click(entries.getChildAt(entry).findViewById(R.id.text));
        return App.next(system);
    }

    private static void waitText(Activity activity, int id, String text) throws Exception {
        // Polls until the view's text equals text exactly, as read through App.text.
        StandIn.waitFor(() -> text.equals(text(activity, id)));
    }

    /** Clicks the view under root that shows text. */
    private static void clickText(View root, String text) {
        // Walks the whole tree and clicks every TextView with that exact text, not just the first.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            App.click(root);
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                clickText(((ViewGroup) root).getChildAt(i), text);
            }
        }
    }

    private static void click(Activity activity, int id) {
        App.click(activity.findViewById(id));
    }

    @Test
    public void practiceChecksAnswersAndResumes() throws Exception {
        // exam(0, 0) is the first type's practice entry, and that type is passed on as the type_id
        // extra "t1".
        ExaminePracticeActivity practice = (ExaminePracticeActivity) exam(0, 0);
        assertEquals("t1", practice.getIntent().getStringExtra("type_id"));
        waitText(practice, R.id.text_title, "中国共产党的最高理想和最终目标是什么？");
        click(practice, R.id.radio_options_1);
        // A single-choice answer is checked as soon as the radio is tapped, with no submit; this
        // prompt has two spaces.
        assertEquals("正确  答案:A", text(practice, R.id.answer_prompt));

        click(practice, R.id.next);
        waitText(practice, R.id.text_title, "党的最高领导机关是什么？");
        click(practice, R.id.radio_options_3);
        assertEquals("错误  答案:A", text(practice, R.id.answer_prompt));
        // Waits for one study_history row of TYPE 20 to reach the server before the practice is
        // left.
        StandIn.waitFor(() -> api.store.where("study_history", "TYPE", "20").size() == 1);

        click(practice, R.id.title_left);
        // Confirms the leave dialog by clicking its button that shows 确定.
        clickText(App.dialog().getWindow().getDecorView(), "确定");
        assertTrue(practice.isFinishing());
        // The position is saved under type_id + "serial_num"; "1" reopens at the second question,
        // "2" in the next test at a later one, so it is a zero-based index.
        assertEquals("1", PreferenceUtils.getInstance().get("t1serial_num", ""));

        // Reopening with the same intent resumes at the saved position.
        Activity again = App.open(practice.getIntent());
        waitText(again, R.id.text_title, "党的最高领导机关是什么？");
    }

    @Test
    public void practiceRulesMultipleChoiceAndEnd() throws Exception {
        // Set before exam() so the practice opens at position 2 rather than at the start.
        PreferenceUtils.getInstance().put("t1serial_num", "2");
        Activity practice = exam(0, 0);
        waitText(practice, R.id.text_title, "下列哪些属于党员的义务？");
        // Multiple-choice questions are checked only on submit_button, unlike single-choice ones.
        assertEquals("多选", text(practice, R.id.text_type));
        click(practice, R.id.check_options_1);
        click(practice, R.id.check_options_2);
        click(practice, R.id.submit_button);
        // Ticking options 1 and 2 against the answer A,B,D is wrong; this prompt has one space
        // where single-choice ones have two.
        assertEquals("错误 答案:A,B,D", text(practice, R.id.answer_prompt));
        click(practice, R.id.next);

        waitText(practice, R.id.text_title, "预备党员的预备期为多长时间？");
        click(practice, R.id.next);
        // In practice, next with no answer shows its warning in the prompt view, where the mock
        // exam uses a toast.
        assertEquals("请选择答案！", text(practice, R.id.answer_prompt));
        click(practice, R.id.radio_options_2);
        assertEquals("正确  答案:B", text(practice, R.id.answer_prompt));
        click(practice, R.id.next);
        // Next after the last question ends the practice and shows start_practice.
        waitText(practice, R.id.answer_prompt, "没有下一道题，请返回选择其他考试");
        assertEquals(View.VISIBLE, practice.findViewById(R.id.start_practice).getVisibility());

        click(practice, R.id.start_practice);
        // start_practice goes back to the first question.
        waitText(practice, R.id.text_title, "中国共产党的最高理想和最终目标是什么？");
    }

    @Test
    public void mockExamScoresAndRetakes() throws Exception {
        // exam(1, 1) is the second type's exam entry.
        ExamActivity exam = (ExamActivity) exam(1, 1);
        waitText(exam, R.id.text_title, "1.中国共产党成立于哪一年？");
        click(exam, R.id.title_right);
        assertEquals("请选择当前答案！", ShadowToast.getTextOfLatestToast());
        click(exam, R.id.next);
        assertEquals("请选择答案！", ShadowToast.getTextOfLatestToast());
        // Options 1 to 3 on the third question, with the first two answered right, give the full
        // score checked below.
        ExaminationActivity score = answer(exam, R.id.check_options_1, R.id.check_options_2, R.id.check_options_3);
        assertEquals("100", text(score, R.id.grade));
        assertEquals("正式考试", text(score, R.id.title));

        click(score, R.id.bygone_study);
        ExamActivity retake = (ExamActivity) App.next(score);
        waitText(retake, R.id.text_title, "1.中国共产党成立于哪一年？");
        // One paper per attempt: the first take and the retake.
        assertEquals(2, api.store.table("exam_papers").size());
        // Ticking only two options makes the third question wrong, so two of three are right: 2/3
        // shown as "66.67".
        assertEquals("66.67", text(answer(retake, R.id.check_options_1, R.id.check_options_2), R.id.grade));
    }

    /**
     * Answers the mock paper's two single-choice questions right, ticks the options of its
     * multiple-choice third and submits: the score screen.
     */
    private static ExaminationActivity answer(Activity exam, int... options) throws Exception {
        // Option 2 of the first question and option 1 of the second are the answers taken as
        // right.
        click(exam, R.id.radio_options_2);
        click(exam, R.id.next);
        waitText(exam, R.id.text_title, "2.遵义会议召开于哪一年？");
        click(exam, R.id.radio_options_1);
        click(exam, R.id.next);
        waitText(exam, R.id.text_title, "3.中国革命的三大法宝是？");
        // submit_data is expected to show on the last question only.
        assertEquals(View.VISIBLE, exam.findViewById(R.id.submit_data).getVisibility());
        for (int option : options) {
            click(exam, option);
        }
        click(exam, R.id.submit_data);
        // The score screen is started from the exam, so App.next is asked about exam.
        return (ExaminationActivity) App.next(exam);
    }

    @Test
    public void monthScoreAndHistory() throws Exception {
        App.loginAs("13800000001", "111111");
        // Score and month go in as extras and are shown verbatim.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MonthScoreActivity.class)
                .putExtra("score", "92").putExtra("exam_month", "2025年03月");
        MonthScoreActivity month = (MonthScoreActivity) App.open(intent);
        assertEquals("92", text(month, R.id.grade));
        assertEquals("2025年03月", text(month, R.id.time));

        click(month, R.id.bygone_none_study);
        BeforeGradeActivity history = (BeforeGradeActivity) App.next(month);
        ListView list = history.findViewById(R.id.mlv);
        StandIn.waitFor(() -> list.getAdapter().getCount() == 2);
        // Texts of the first history row in view order: month, exam date, score.
        assertEquals("[2025年02月, 考试时间：2025-02-18, 88]", App.texts(list.getAdapter().getView(0, null, list)).toString());

        click(month, R.id.bygone_study);
        // bygone_study closes the screen with result code 1000.
        assertEquals(1000, Shadows.shadowOf(month).getResultCode());
        assertTrue(month.isFinishing());
    }
}
