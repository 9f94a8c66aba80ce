/*
 * Robolectric UI tests that drive the poll and appraisal screens by real taps against a local API
 * server, then check both what the screens show (toasts, list texts, the next activity) and what
 * the server stored. Each test signs in through the shared personage helper, moves between screens
 * with App.open, tap and tapRow, and uses StandIn.waitFor to run the main looper wherever a server
 * reply must arrive first. The form helpers find views by id or by visible text, and ballot reads
 * rows back from the server's store through the api field. setUp must run before any screen opens,
 * because it points the SDK's base address at the new server; tearDown stops that server.
 */
package wlkj.com.ibopo.rj.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import apistub.ApiServer;
import wlkj.com.ibopo.rj.App;
import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Activity.AppraiseActivity;
import wlkj.com.ibopo.rj.Activity.AppraiseResultActivity;
import wlkj.com.ibopo.rj.Activity.VoteActivity;
import wlkj.com.ibopo.rj.Activity.VoteResultActivity;
import wlkj.com.ibopo.rj.Widget.CustomProgress;
import wlkj.com.iboposdk.StandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static wlkj.com.ibopo.rj.jobs.AssessmentJobsTest.personage;
import static wlkj.com.ibopo.rj.App.open;
import static wlkj.com.ibopo.rj.App.text;

/** Polls and appraisals: take part, see the result, launch one as a branch manager. */
@RunWith(RobolectricTestRunner.class)
public class VoteJobsTest {
    /**
     * The current test's server; its store is queried directly to check what a submit wrote.
     */
    private ApiServer api;

    @Before
    public void setUp() throws Exception {
        // Starts the server on a free port and sets the SDK's base address to it, after earlier
        // tests' background tasks have ended and their EventBus subscribers have been removed.
        api = StandIn.start();
    }

    @After
    public void tearDown() {
        // Stopped after every test, so the next setUp gets a new server of its own.
        api.stop();
    }

    /** M04 votes in the open poll v2 within its 2 votes; the poll then opens on its result. */
    @Test
    public void voteInOpenPoll() throws Exception {
        // Signs in with this phone and password through the shared personage helper, then opens
        // the poll list behind R.id.develop.
        Activity votes = open(personage("13800000004", "444444"), R.id.develop);
        Activity vote = tap(votes, "支部委员推选");
        assertTrue(vote instanceof VoteActivity);
        assertEquals("投票权:2", text(vote, R.id.text_vote_num));
        ViewGroup grid = vote.findViewById(R.id.gridview);
        StandIn.waitFor(() -> App.texts(grid).contains("孙党员"));
        // Ticking three candidates exceeds the poll's vote right of 2, so the submit is refused
        // with a toast, and no ballot row may exist for m04 afterwards.
        tick(grid, R.id.select, "张支书", "王监督", "孙党员");
        App.click(vote.findViewById(R.id.submit_data));
        assertEquals("最多可投2票", ShadowToast.getTextOfLatestToast());
        assertNull(ballot("vote_ballots", "VOTE_ID", "v2", "m04"));

        // tick clicks the checkbox again, which unticks this candidate and leaves two selected;
        // the stored ballot lists those two as m01,m22.
        tick(grid, R.id.select, "王监督");
        App.click(vote.findViewById(R.id.submit_data));
        StandIn.waitFor(vote::isFinishing);
        assertEquals("m01,m22", ballot("vote_ballots", "VOTE_ID", "v2", "m04").get("MEMBER_IDS").getAsString());
        // Once m04 has voted, the same row opens the result screen rather than the vote screen.
        assertTrue(tap(votes, "支部委员推选") instanceof VoteResultActivity);
    }

    /** An ended poll opens on its counts, most votes first; one not started only says so. */
    @Test
    public void pollResult() throws Exception {
        Activity votes = open(personage("13800000004", "444444"), R.id.develop);
        Activity result = tap(votes, "优秀党员推选");
        assertTrue(result instanceof VoteResultActivity);
        assertEquals("推选上半年度优秀共产党员。", text(result, R.id.item_content));
        View list = result.findViewById(R.id.mlv);
        StandIn.waitFor(() -> App.texts(list).contains("孙党员"));
        // Rows are expected in descending vote count (2, 2, 1, 0); the two tied rows keep the
        // order asserted here.
        assertEquals(Arrays.asList("张支书", "投票数：2", "赵党员", "投票数：2", "王监督", "投票数：1", "孙党员", "投票数：0"),
                App.texts(list));

        // tapRow, not tap, because nothing should start: the next-started check below confirms
        // that the tap only shows a toast.
        tapRow(votes, "志愿服务标兵推选");
        assertEquals("投票未开始", ShadowToast.getTextOfLatestToast());
        assertNull(Shadows.shadowOf(votes).getNextStartedActivity());
    }

    /**
     * M01 launches a poll for two candidates; the form's checks hold, a refused launch shows why
     * and can be sent again; the poll is then listed.
     */
    @Test
    public void launchPoll() throws Exception {
        Activity personage = personage("13800000001", "111111");
        Activity form = open(open(personage, R.id.mybranch), R.id.vote);
        // Each click on present reports only the first unmet check, in the order asserted here:
        // title, end time, members, vote right, and then vote right against the number of members.
        App.click(form.findViewById(R.id.present));
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        type(form, R.id.edittext_title, "党小组长推选");
        pickDate(form, R.id.layout_start_time, 0);
        App.click(form.findViewById(R.id.present));
        assertEquals("请选择结束时间", ShadowToast.getTextOfLatestToast());
        pickDate(form, R.id.layout_end_time, -1);
        type(form, R.id.edittext_content, "推选党小组长。");
        App.click(form.findViewById(R.id.present));
        assertEquals("请选择评议党员", ShadowToast.getTextOfLatestToast());
        pickMembers(form, "王监督", "孙党员");
        App.click(form.findViewById(R.id.present));
        assertEquals("请输入投票权", ShadowToast.getTextOfLatestToast());
        type(form, R.id.text_vote_num, "3");
        App.click(form.findViewById(R.id.present));
        assertEquals("投票权不能大于投票党员", ShadowToast.getTextOfLatestToast());

        // Vote right 1 with an end date a day before the start passes the form's own checks, but
        // the refusal still comes; the test waits for this toast instead of asserting at once, and
        // the form stays open so the poll can be sent again.
        type(form, R.id.text_vote_num, "1");
        App.click(form.findViewById(R.id.present));
        StandIn.waitFor(() -> "结束时间不能早于开始时间".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isFinishing());

        pickDate(form, R.id.layout_end_time, 7);
        // This time the poll is sent through the title bar's right button instead of present.
        App.click(form.findViewById(R.id.titlebar).findViewById(R.id.title_right));
        StandIn.waitFor(form::isFinishing);
        JsonObject poll = api.store.first("votes", "TITLE", "党小组长推选");
        assertEquals("m03,m22", poll.get("MEMBER_IDS").getAsString());
        // END_TIME is stored as yyyy-MM-dd, and day(7) builds the same string the date dialog
        // picked.
        assertEquals(day(7), poll.get("END_TIME").getAsString());
        Activity votes = open(personage, R.id.develop);
        assertTrue(tap(votes, "党小组长推选") instanceof VoteActivity);
    }

    /** M04 answers every question of the open appraisal e2; the appraisal then opens on its result. */
    @Test
    public void takePartInAppraisal() throws Exception {
        Activity list = open(personage("13800000004", "444444"), R.id.discussion);
        Activity appraise = tap(list, "本年度民主评议党员，请如实评议。");
        assertTrue(appraise instanceof AppraiseActivity);
        ViewGroup questions = appraise.findViewById(R.id.mlv);
        StandIn.waitFor(() -> App.texts(questions).contains("孙党员"));
        answer(questions, "张支书", "优秀");
        answer(questions, "王监督", "合格");
        App.click(appraise.findViewById(R.id.submit_data));
        // With only two of the three members answered, the submit must be refused.
        assertEquals("还有未评议党员", ShadowToast.getTextOfLatestToast());

        answer(questions, "孙党员", "基本合格");
        App.click(appraise.findViewById(R.id.submit_data));
        StandIn.waitFor(appraise::isFinishing);
        // Each item is the appraisal id, a member id and a grade digit; 3, 2 and 1 are the indexes
        // that answer uses for the three grades chosen above.
        assertEquals("e2_m01_3,e2_m03_2,e2_m22_1",
                ballot("examine_reviews", "EXAMINE_ID", "e2", "m04").get("VOTE_ITEMS").getAsString());
        assertTrue(tap(list, "本年度民主评议党员，请如实评议。") instanceof AppraiseResultActivity);
    }

    /** An ended appraisal opens on its counts per grade; one not started only says so. */
    @Test
    public void appraisalResult() throws Exception {
        Activity list = open(personage("13800000004", "444444"), R.id.discussion);
        Activity result = tap(list, "上年度民主评议党员。");
        assertTrue(result instanceof AppraiseResultActivity);
        // Waits on the participant count, because the figures fill in only after the server
        // replies.
        StandIn.waitFor(() -> text(result, R.id.text_party_part_number).equals("参与党员:3人"));
        assertEquals("本支部党员:4人", text(result, R.id.text_party_number));
        // Per member, as the row shows them: 优秀, 合格, 基本合格, 不合格.
        assertEquals(Arrays.asList("王监督", "2", "1", "0", "0", "赵党员", "1", "2", "0", "0", "孙党员", "0", "1", "1", "1"),
                App.texts(result.findViewById(R.id.mlv)));

        tapRow(list, "下季度民主评议党员。");
        assertEquals("评议未开始", ShadowToast.getTextOfLatestToast());
        assertNull(Shadows.shadowOf(list).getNextStartedActivity());
    }

    /** M01 launches an appraisal of two members; the form's checks hold; it is then listed. */
    @Test
    public void launchAppraisal() throws Exception {
        Activity personage = personage("13800000001", "111111");
        Activity form = open(open(personage, R.id.mybranch), R.id.deliberate);
        // The branch name is shown before any input is made.
        assertEquals("第一党支部", text(form, R.id.text_party_name));
        App.click(form.findViewById(R.id.present));
        assertEquals("请选择开始时间", ShadowToast.getTextOfLatestToast());
        // The start date is tomorrow, so the new appraisal, when tapped in the list below, reports
        // that it has not started.
        pickDate(form, R.id.layout_start_time, 1);
        pickDate(form, R.id.layout_end_time, 10);
        App.click(form.findViewById(R.id.present));
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        type(form, R.id.edittext_content, "年中民主评议。");
        App.click(form.findViewById(R.id.present));
        assertEquals("请选择评议党员", ShadowToast.getTextOfLatestToast());
        pickMembers(form, "赵党员", "孙党员");

        App.click(form.findViewById(R.id.present));
        StandIn.waitFor(form::isFinishing);
        JsonObject examine = api.store.first("examines", "CONTENT", "年中民主评议。");
        assertEquals("m04,m22", examine.get("MEMBER_IDS").getAsString());
        // BEGIN_TIME is compared with day(1), in the same yyyy-MM-dd form.
        assertEquals(day(1), examine.get("BEGIN_TIME").getAsString());
        Activity list = open(personage, R.id.discussion);
        tapRow(list, "年中民主评议。");
        assertEquals("评议未开始", ShadowToast.getTextOfLatestToast());
    }

    /** The record of table for key by member, or null. */
    private JsonObject ballot(String table, String field, String key, String member) {
        // Scans the records whose field equals key and returns the first one with this MEMBER_ID;
        // the tests rely on the null result to prove that nothing was stored.
        for (JsonObject record : api.store.where(table, field, key)) {
            if (record.get("MEMBER_ID").getAsString().equals(member)) {
                return record;
            }
        }
        return null;
    }

    /** Taps the row showing text in the screen's list and returns the screen that opens. */
    private static Activity tap(Activity screen, String text) throws Exception {
        tapRow(screen, text);
        // App.next yields the activity that the row click started.
        return App.next(screen);
    }

    private static void tapRow(Activity screen, String text) throws Exception {
        // Waits until some row shows the text, then clicks the first visible child holding it; if
        // no visible child matches, the method returns without clicking.
        AdapterView<?> list = screen.findViewById(R.id.mlv);
        StandIn.waitFor(() -> App.texts(list).contains(text));
        for (int i = 0; i < list.getChildCount(); i++) {
            if (App.texts(list.getChildAt(i)).contains(text)) {
                // performItemClick wants the adapter position, but getChildAt counts only visible
                // children, so the first visible position is added: with first visible 3 and a
                // match at child 1, the position is 4.
                list.performItemClick(list.getChildAt(i), list.getFirstVisiblePosition() + i, 0);
                // Runs the work the click posted before the caller checks toasts or started
                // activities.
                App.idle();
                return;
            }
        }
    }

    /** Clicks the checkbox (id box) of each named member in the grid. */
    private static void tick(ViewGroup grid, int box, String... names) {
        List<String> wanted = Arrays.asList(names);
        // A row matches if any of its texts is one of the names, and each matching row's box is
        // clicked once, so calling tick on a ticked row unticks it.
        for (int i = 0; i < grid.getChildCount(); i++) {
            View row = grid.getChildAt(i);
            if (!Collections.disjoint(App.texts(row), wanted)) {
                App.click(row.findViewById(box));
            }
        }
    }

    /** Opens the member picker, ticks the named members and hands its result back to the form. */
    private static void pickMembers(Activity form, String... names) throws Exception {
        // The choice is matched by position against the form's own member list: it has arrived
        // once the form's loading dialog closes.
        StandIn.waitFor(() -> !loading(form));
        // The picker is opened from the form's select row, and App.next returns the activity that
        // click started.
        App.click(form.findViewById(R.id.layout_select_party));
        Activity picker = App.next(form);
        ViewGroup grid = picker.findViewById(R.id.gridview);
        // Waits for the first name only, as a sign that the grid has loaded.
        StandIn.waitFor(() -> App.texts(grid).contains(names[0]));
        tick(grid, R.id.item_select, names);
        App.click(picker.findViewById(R.id.present));
        assertTrue(picker.isFinishing());
        // Android hands a result back only to a screen started for one (request code 0 or more).
        assertTrue(Shadows.shadowOf(form).getNextStartedActivityForResult().requestCode >= 0);
        ShadowActivity shadow = Shadows.shadowOf(picker);
        // Robolectric does not deliver the picker's result by itself, so the picker's result code
        // and intent are passed to the form by hand, and then the looper is run.
        Shadows.shadowOf(form).receiveResult(picker.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
        App.idle();
    }

    /** Whether the screen's loading dialog shows. */
    private static boolean loading(Activity screen) {
        // Checks every dialog Robolectric recorded as shown; a match must be a CustomProgress,
        // still showing, whose context unwraps to this screen.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            Context context = dialog.getContext();
            // A dialog's context can be a wrapper around the activity; base contexts are unwrapped
            // until an Activity or a non-wrapper is reached, so the identity check against screen
            // can succeed.
            while (!(context instanceof Activity) && context instanceof ContextWrapper) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (dialog instanceof CustomProgress && dialog.isShowing() && context == screen) {
                return true;
            }
        }
        return false;
    }

    /** Picks today plus days in the date dialog the row opens. */
    private static void pickDate(Activity form, int row, int days) {
        App.click(form.findViewById(row));
        View dialog = App.dialog().getWindow().getDecorView();
        Calendar date = Calendar.getInstance();
        // Adding days rolls the month and year over as needed; Calendar.MONTH is zero-based, which
        // matches what updateDate expects.
        date.add(Calendar.DAY_OF_MONTH, days);
        find(dialog, DatePicker.class, null).updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH),
                date.get(Calendar.DAY_OF_MONTH));
        // The dialog is confirmed through the first TextView under its decor view that reads 确定.
        App.click(find(dialog, TextView.class, "确定"));
    }

    /** Answers the question of the named member with the grade in its dialog. */
    private static void answer(ViewGroup questions, String name, String grade) {
        for (int i = 0; i < questions.getChildCount(); i++) {
            View row = questions.getChildAt(i);
            if (App.texts(row).contains(name)) {
                App.click(row.findViewById(R.id.layout_item));
                AdapterView<?> options = find(App.dialog().getWindow().getDecorView(), AdapterView.class, null);
                // The grade's index in this list is the row clicked, so the options dialog must
                // list grades in this order; a grade not in the list gives -1.
                int position = Arrays.asList("不合格", "基本合格", "合格", "优秀").indexOf(grade);
                options.performItemClick(options.getChildAt(position), position, 0);
                App.idle();
            }
        }
    }

    /**
     * Replaces the field's whole text, so typing the vote right again overwrites the earlier "3".
     */
    private static void type(Activity form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    private static String day(int days) {
        Calendar date = Calendar.getInstance();
        date.add(Calendar.DAY_OF_MONTH, days);
        // Uses the default time zone, as pickDate's Calendar does, so the same offset gives the
        // same day string.
        return new SimpleDateFormat("yyyy-MM-dd").format(date.getTime());
    }

    /** The first view under root of the type (and with the text, if given). */
    private static <T extends View> T find(View root, Class<T> type, String text) {
        // Depth-first and parent before children, so the outermost match wins; when text is given,
        // the matched type must be a TextView, or the cast fails.
        if (type.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
