/*
 * Walks the app's interaction screens under Robolectric against a fresh API server for each test.
 * Each test logs in as a given account, opens the interaction screen and moves forward with
 * App.click and App.next. It checks which topics and questions that account is shown, the toasts
 * the posting forms give for missing input, and the rows the app writes into api.store. Lists fill
 * asynchronously, so the tests wait on adapter counts with StandIn.waitFor. Rows are compared by
 * the ids that the ids helper reads reflectively, in order, rather than by screen text.
 */
package wlkj.com.ibopo.rj.jobs;

import android.app.Activity;
import android.app.AlertDialog;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.flyco.dialog.widget.ActionSheetDialog;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import apistub.ApiServer;
import wlkj.com.ibopo.rj.Activity.AddIssueActivity;
import wlkj.com.ibopo.rj.Activity.DisabuseActivity;
import wlkj.com.ibopo.rj.Activity.HotDetailsActivity;
import wlkj.com.ibopo.rj.Activity.HotMyReplyDetailsActivity;
import wlkj.com.ibopo.rj.Activity.IssueDetailsActivity;
import wlkj.com.ibopo.rj.Activity.IssueTopicActivity;
import wlkj.com.ibopo.rj.Activity.LiveClassActivity;
import wlkj.com.ibopo.rj.Activity.TopicActivity;
import wlkj.com.ibopo.rj.Activity.TopicDetailsActivity;
import wlkj.com.ibopo.rj.App;
import wlkj.com.ibopo.rj.Fragment.Fragment_disaduse_hot;
import wlkj.com.ibopo.rj.Fragment.Fragment_disaduse_issue;
import wlkj.com.ibopo.rj.Fragment.Fragment_disaduse_reply;
import wlkj.com.ibopo.rj.Fragment.Fragment_liveclass_live;
import wlkj.com.ibopo.rj.Fragment.Fragment_topic_march;
import wlkj.com.ibopo.rj.Fragment.Fragment_topic_over;
import wlkj.com.ibopo.rj.R;
import wlkj.com.iboposdk.StandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static wlkj.com.ibopo.rj.jobs.OrgLifeJobsTest.choose;
import static wlkj.com.ibopo.rj.jobs.OrgLifeJobsTest.clickRow;
import static wlkj.com.ibopo.rj.jobs.OrgLifeJobsTest.fragment;
import static wlkj.com.ibopo.rj.jobs.OrgLifeJobsTest.interaction;
import static wlkj.com.ibopo.rj.jobs.OrgLifeJobsTest.withText;

/** 互动: topics, questions and answers, the live class. */
@RunWith(RobolectricTestRunner.class)
public class InteractionJobsTest {
    /**
     * Server from StandIn.start. The app reads its data from this server, and the tests read its
     * store to check what the app wrote.
     */
    private ApiServer api;

    /**
     * A new server for each test keeps topics, comments and questions posted by one test out of
     * the next.
     */
    @Before
    public void setUp() throws Exception {
        api = StandIn.start();
    }

    /**
     * Stops this test's server so the next setUp can start its own.
     */
    @After
    public void tearDown() {
        api.stop();
    }

    /** Ongoing topics on 互动 and in 话题; ended ones in their own tab; each only where addressed. */
    @Test
    public void ongoingAndEndedTopics() throws Exception {
        Activity interaction = interaction("13800000002", "222222");
        // The order is checked exactly: tp02 comes before tp01 in the ongoing list on the
        // interaction screen.
        assertEquals("[tp02, tp01]", ids(list(interaction, Fragment_topic_march.class), 2).toString());
        // R.id.study leads to the topics screen. App.next returns the activity the click started.
        App.click(interaction.findViewById(R.id.study));
        Activity topics = App.next(interaction);
        assertTrue(topics instanceof TopicActivity);
        assertEquals("[tp02, tp01]", ids(list(topics, Fragment_topic_march.class), 2).toString());
        // The ended tab holds tp04 and tp03, which appear in neither ongoing list for this
        // account.
        assertEquals("[tp04, tp03]", ids(list(topics, Fragment_topic_over.class), 2).toString());
    }

    /** A topic's detail and comments; a comment of ten or more characters is added. */
    @Test
    public void topicDetailAndComment() throws Exception {
        Activity topics = topics("13800000004", "444444");
        // This account's title bar hides the add button, while startTopic uses an account that can
        // click it.
        assertEquals(View.GONE, topics.findViewById(R.id.img_right).getVisibility());
        ListView ongoing = list(topics, Fragment_topic_march.class);
        // Called only for its wait, with the ids ignored, so clickRow runs once the single row
        // exists.
        ids(ongoing, 1);
        TopicDetailsActivity detail = (TopicDetailsActivity) clickRow(topics, ongoing, 0);
        ListView comments = detail.findViewById(R.id.mlv);
        // Comments load after the detail opens, so the test waits for the one seeded comment
        // before reading the screen.
        StandIn.waitFor(() -> comments.getAdapter().getCount() == 1);
        List<String> shown = App.texts(detail.getWindow().getDecorView());
        // containsAll allows the screen to hold other texts, and shown.toString() prints all of
        // them if the check fails.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList(
                "如何让志愿服务常态化", "李书记", "结束时间:2099-12-31", "评论：1", "建议每月固定一天开展志愿服务活动。")));

        EditText box = detail.findViewById(R.id.comment);
        // Three characters is below the ten-character minimum, so sending only toasts and adds
        // nothing.
        box.setText("太短了");
        App.click(detail.findViewById(R.id.send));
        assertEquals("评论不能少于十个字", ShadowToast.getTextOfLatestToast());
        // Seventeen characters, above the minimum, so this comment is sent.
        box.setText("可以和社区结对，定期开展志愿服务。");
        App.click(detail.findViewById(R.id.send));
        StandIn.waitFor(() -> comments.getAdapter().getCount() == 2);
        assertTrue(App.texts(detail.getWindow().getDecorView()).contains("评论：2"));
        // The seeded comment plus the new one. This also shows that the clicked row was tp01.
        assertEquals(2, api.store.where("life_comments", "SUBJECT_RECORD_ID", "tp01").size());
    }

    /** The comment rule: an ended topic shows no comment box. */
    @Test
    public void endedTopicTakesNoComments() throws Exception {
        Activity topics = topics("13800000004", "444444");
        ListView ended = list(topics, Fragment_topic_over.class);
        // This account sees only tp03 among ended topics, where the 13800000002 account sees tp04
        // and tp03.
        assertEquals("[tp03]", ids(ended, 1).toString());
        Activity detail = clickRow(topics, ended, 0);
        assertEquals(View.GONE, detail.findViewById(R.id.layout_comment).getVisibility());
    }

    /** A branch manager starts a topic for all members; it shows in the ongoing list. */
    @Test
    public void startTopic() throws Exception {
        Activity topics = topics("13800000001", "111111");
        ListView ongoing = list(topics, Fragment_topic_march.class);
        // Two rows before posting, so the new topic must bring the list to three.
        ids(ongoing, 2);
        App.click(topics.findViewById(R.id.img_right));
        IssueTopicActivity issue = (IssueTopicActivity) App.next(topics);

        // The form checks scope, then end time, then title. Each click stops at the first missing
        // field and toasts it, as the following steps show one field at a time.
        App.click(issue.findViewById(R.id.button_add));
        assertEquals("请选择讨论范围", ShadowToast.getTextOfLatestToast());
        // The click is retried until App.dialog returns an AlertDialog, so the test does not
        // depend on when the scope dialog can first open.
        StandIn.waitFor(() -> {
            App.click(issue.findViewById(R.id.layout_type));
            return App.dialog() instanceof AlertDialog;
        });
        AlertDialog scope = (AlertDialog) App.dialog();
        ListView roles = scope.getListView();
        // The first role is shown as 全体党员 and later stored as discussion_group r01.
        OrgLifeJobsTest.clickItem(roles, 0);
        App.click(withText(scope.getWindow().getDecorView(), "确定"));
        assertEquals("全体党员", ((TextView) issue.findViewById(R.id.text_type)).getText().toString());
        App.click(issue.findViewById(R.id.button_add));
        assertEquals("请选择结束时间", ShadowToast.getTextOfLatestToast());
        App.click(issue.findViewById(R.id.layout_time));
        // The date picker is found by fragment tag "1", and 确定 accepts the date it shows by
        // default.
        DialogFragment picker = (DialogFragment) issue.getSupportFragmentManager().findFragmentByTag("1");
        App.click(withText(picker.getView(), "确定"));
        App.click(issue.findViewById(R.id.button_add));
        assertEquals("请输入讨论题目", ShadowToast.getTextOfLatestToast());
        ((EditText) issue.findViewById(R.id.edtitle)).setText("如何开好支部主题党日");
        ((EditText) issue.findViewById(R.id.edittext_content)).setText("请大家谈谈主题党日活动的好做法。");

        // All three fields are now set, so the post goes through and the form finishes itself.
        App.click(issue.findViewById(R.id.button_add));
        StandIn.waitFor(issue::isFinishing);
        // Index 4 is the fifth row, appended after the four seeded topics.
        JsonObject topic = api.store.table("life_topics").get(4).getAsJsonObject();
        assertEquals("r01", topic.get("discussion_group").getAsString());
        // The ongoing list reloads from the server and puts the new topic's ID at position 0.
        StandIn.waitFor(() -> ongoing.getAdapter().getCount() == 3);
        assertEquals(topic.get("ID").getAsString(), ids(ongoing, 3).get(0));
    }

    /** Hot questions on 互动 and in 答疑解惑, my own questions; a row shows the question and its answer. */
    @Test
    public void hotAndMyQuestions() throws Exception {
        Activity interaction = interaction("13800000004", "444444");
        ListView hot = list(interaction, Fragment_disaduse_hot.class);
        // This account sees four hot questions on the interaction screen, in this exact order.
        assertEquals("[qa04, qa03, qa02, qa01]", ids(hot, 4).toString());
        App.click(interaction.findViewById(R.id.tvexam));
        Activity disabuse = App.next(interaction);
        assertTrue(disabuse instanceof DisabuseActivity);
        // Two pages for this account. In answerQuestion, account 13800000002 also has a reply
        // page.
        assertEquals(2, ((ViewPager) disabuse.findViewById(R.id.vPager)).getAdapter().getCount());
        // My questions holds only qa02 and qa01, a subset of the hot list.
        assertEquals("[qa02, qa01]", ids(list(disabuse, Fragment_disaduse_issue.class), 2).toString());
        ListView hotTab = list(disabuse, Fragment_disaduse_hot.class);
        assertEquals(4, ids(hotTab, 4).size());

        Activity detail = clickRow(disabuse, hotTab, 0);
        assertTrue(detail instanceof HotDetailsActivity);
        List<String> shown = App.texts(detail.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("张支书", "已回复")));
        // The answer text is not among the screen's texts until type_bg is tapped.
        App.click(detail.findViewById(R.id.type_bg));
        assertTrue(App.texts(detail.getWindow().getDecorView()).contains("先报请上级党组织同意，再召开党员大会差额选举产生新一届支委会。"));
    }

    /** Commenting on a question. */
    @Test
    public void commentOnQuestion() throws Exception {
        Activity interaction = interaction("13800000003", "333333");
        ListView hot = list(interaction, Fragment_disaduse_hot.class);
        ids(hot, 4);
        // Row 3 is the last of the four, and the store check below shows it is qa01.
        HotDetailsActivity detail = (HotDetailsActivity) clickRow(interaction, hot, 3);
        ListView comments = detail.findViewById(R.id.mlv);
        StandIn.waitFor(() -> comments.getAdapter().getCount() == 1);
        assertTrue(App.texts(detail.getWindow().getDecorView()).contains("评论：1"));
        EditText box = detail.findViewById(R.id.comment);
        // With an empty box, sending toasts 请输入评论内容. No length rule is exercised for question
        // comments.
        App.click(detail.findViewById(R.id.send));
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        box.setText("补充一下：还要附上思想汇报材料。");
        App.click(detail.findViewById(R.id.send));
        StandIn.waitFor(() -> comments.getAdapter().getCount() == 2);
        assertEquals(2, api.store.where("life_comments", "SUBJECT_RECORD_ID", "qa01").size());
    }

    /** Asking a question of the committee; it shows under my questions. */
    @Test
    public void askQuestion() throws Exception {
        Activity disabuse = disabuse("13800000004", "444444");
        ListView mine = list(disabuse, Fragment_disaduse_issue.class);
        ids(mine, 2);
        App.click(disabuse.findViewById(R.id.img_right));
        AddIssueActivity add = (AddIssueActivity) App.next(disabuse);
        // The ask form checks content first and the structure type second.
        App.click(add.findViewById(R.id.button_add));
        assertEquals("请输入发起问题内容", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.edittext_content)).setText("入党积极分子的培养期是多长时间？");
        App.click(add.findViewById(R.id.button_add));
        assertEquals("请选择结构类型", ShadowToast.getTextOfLatestToast());
        // Retried until the ActionSheetDialog is showing, as in startTopic.
        StandIn.waitFor(() -> {
            App.click(add.findViewById(R.id.layout_type));
            return App.dialog() instanceof ActionSheetDialog;
        });
        // choose picks the sheet entry whose text is 第一党委, which the store then records as ORG_ID
        // c01.
        choose(App.dialog(), "第一党委");

        App.click(add.findViewById(R.id.button_add));
        StandIn.waitFor(add::isFinishing);
        // The fifth faq row, after qa01 to qa04.
        JsonObject faq = api.store.table("life_faqs").get(4).getAsJsonObject();
        assertEquals("c01", faq.get("ORG_ID").getAsString());
        StandIn.waitFor(() -> mine.getAdapter().getCount() == 3);
        assertEquals(faq.get("ID").getAsString(), ids(mine, 3).get(0));
    }

    /** The district manager answers a question put to the district; it then shows as answered. */
    @Test
    public void answerQuestion() throws Exception {
        Activity disabuse = disabuse("13800000002", "222222");
        ListView replies = list(disabuse, Fragment_disaduse_reply.class);
        // The reply tab lists the questions put to this account: qa04 and qa02.
        assertEquals("[qa04, qa02]", ids(replies, 2).toString());
        // Row 1 is qa02, which still has no answer.
        Activity detail = clickRow(disabuse, replies, 1);
        assertTrue(detail instanceof HotMyReplyDetailsActivity);
        assertTrue(App.texts(detail.getWindow().getDecorView()).contains("未回复"));
        // R.id.type on the detail opens the answer form.
        App.click(detail.findViewById(R.id.type));
        IssueDetailsActivity answer = (IssueDetailsActivity) App.next(detail);
        App.click(answer.findViewById(R.id.button_add));
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        ((EditText) answer.findViewById(R.id.edittext_content)).setText("可持流动党员活动证到所在地党组织参加组织生活。");
        App.click(answer.findViewById(R.id.button_add));
        StandIn.waitFor(answer::isFinishing);
        // The answer is saved on qa02's own row in life_faqs.
        assertFalse(api.store.first("life_faqs", "ID", "qa02").get("ANSWER_CONTENT").getAsString().isEmpty());

        // The list item's getANSWER_CONTENT is read reflectively. A non-empty value means the
        // reply list has reloaded since the answer.
        StandIn.waitFor(() -> {
            Object item = replies.getAdapter().getItem(1);
            return !((String) item.getClass().getMethod("getANSWER_CONTENT").invoke(item)).isEmpty();
        });
        // Reopening the same row now shows 已回复 instead of 未回复.
        assertTrue(App.texts(clickRow(disabuse, replies, 1).getWindow().getDecorView()).contains("已回复"));
    }

    /** The live class lists the live-class videos. */
    @Test
    public void liveClass() throws Exception {
        Activity interaction = interaction("13800000004", "444444");
        App.click(interaction.findViewById(R.id.tvliveclass));
        Activity live = App.next(interaction);
        assertTrue(live instanceof LiveClassActivity);
        // The videos sit in a RecyclerView on the Fragment_liveclass_live page, found through the
        // fragment helper.
        RecyclerView videos = fragment(live, Fragment_liveclass_live.class).getView().findViewById(R.id.recyclerView);
        StandIn.waitFor(() -> videos.getAdapter().getItemCount() == 2);
        // A full adapter count does not mean rows are laid out, so App.idle runs before their
        // texts are read.
        App.idle();
        List<String> shown = App.texts(videos);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("直播课堂：党史专题讲座", "直播课堂：党章学习辅导")));
    }

    // ---- helpers

    private static Activity topics(String tel, String password) throws Exception {
        // The same path as ongoingAndEndedTopics: log in, then R.id.study on the interaction
        // screen.
        Activity interaction = interaction(tel, password);
        App.click(interaction.findViewById(R.id.study));
        return App.next(interaction);
    }

    /**
     * Log in, then R.id.tvexam, which opens DisabuseActivity.
     */
    private static Activity disabuse(String tel, String password) throws Exception {
        Activity interaction = interaction(tel, password);
        App.click(interaction.findViewById(R.id.tvexam));
        return App.next(interaction);
    }

    /** The list of the activity's page of the given fragment type. */
    private static ListView list(Activity activity, Class<? extends Fragment> type) {
        // Each page's list has the id mlv. fragment locates the page by its class.
        return fragment(activity, type).getView().findViewById(R.id.mlv);
    }

    /** Waits until the list holds count rows and returns their ids. */
    private static List<String> ids(ListView rows, int count) throws Exception {
        // Waits for the exact count first, so every index read below exists.
        StandIn.waitFor(() -> rows.getAdapter().getCount() == count);
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            Object item = rows.getAdapter().getItem(i);
            // getID is looked up on each item's runtime class, so one helper serves topic and
            // question lists whose item classes differ. The cast expects it to return a String.
            ids.add((String) item.getClass().getMethod("getID").invoke(item));
        }
        return ids;
    }
}
