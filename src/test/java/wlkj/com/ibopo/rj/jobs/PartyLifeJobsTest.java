/*
 * Robolectric tests that drive the party-life screens against an ApiServer that is started before
 * each test and stopped after it. The tests cover the tabbed lists and their paging, label filter,
 * tab scope and badge, record detail with likes and comments, the add form's checks, draft, photos
 * and upload, auditing with its status filter, and deleting from my records. Each test logs in,
 * opens a screen by clicking, waits with StandIn.waitFor until request-driven data is shown, and
 * checks rows by id, on-screen text, toasts, and rows in api.store. A few checks read private
 * activity fields by reflection. Pages are found by the ViewPager fragment tag, and drags are
 * built from raw touch events.
 */
package wlkj.com.ibopo.rj.jobs;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.flyco.dialog.widget.ActionSheetDialog;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import apistub.ApiServer;
import me.nereo.multi_image_selector.MultiImageSelectorActivity;
import wlkj.com.ibopo.rj.App;
import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Activity.PartyLifeActivity;
import wlkj.com.ibopo.rj.Activity.PartyLifeAddActivity;
import wlkj.com.ibopo.rj.Activity.PartyLifeCommitteeDetailActivity;
import wlkj.com.ibopo.rj.Activity.PartyLifeDetailActivity;
import wlkj.com.ibopo.rj.Activity.TabActivity;
import wlkj.com.ibopo.rj.Adapter.MyPartyLifeAdapter;
import wlkj.com.ibopo.rj.Event.InnerEvent;
import wlkj.com.ibopo.rj.Utils.PreferenceUtils;
import wlkj.com.ibopo.rj.service.UploadService;
import wlkj.com.iboposdk.StandIn;
import wlkj.com.iboposdk.bean.entity.CommentBean;
import wlkj.com.iboposdk.bean.entity.PartyLifeBean;
import wlkj.com.iboposdk.bean.entity.rjapp.PartyLifeCommitteeBean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Party life: the lists, a record's detail, likes and comments, posting, auditing, my records. */
@RunWith(RobolectricTestRunner.class)
public class PartyLifeJobsTest {
    /**
     * Set by setUp for each test; tests seed or read api.store tables through it.
     */
    private ApiServer api;

    @Before
    public void setUp() throws Exception {
        // A fresh server per test keeps likes, comments, audits and deletes from changing the next
        // test's seeded records.
        api = StandIn.start();
    }

    @After
    public void tearDown() {
        api.stop();
    }

    /**
     * Audited city-wide records come ten to a page, newest first; opening the screen clears the
     * home badge and its stored count.
     */
    @Test
    public void cityWideListPagesAuditedRecordsNewestFirstAndClearsTheBadge() throws Exception {
        TabActivity home = App.loginAs("13800000004", "444444");
        // Storing a count of 3 and posting the visible event makes the home badge show before the
        // screen is opened.
        PreferenceUtils.getInstance().put("party_life_new_message_count", 3);
        EventBus.getDefault().post(new InnerEvent("wlkj.com.ibopo.rj.action.message.partylife.visibie"));
        View badge = home.findViewById(R.id.txt_number_party_life);
        assertEquals(View.VISIBLE, badge.getVisibility());
        App.click(home.findViewById(R.id.org_life));
        ListView list = list((PartyLifeActivity) App.next(home), 0);
        // pl12, pl07, pl06 and pl05 are missing from the first ten; the auditor test shows these
        // are the records not yet passed.
        StandIn.waitFor(() -> ids(list).equals(Arrays.asList("pl16", "pl15", "pl14", "pl13", "pl11", "pl10", "pl09", "pl08", "pl04", "pl03")));
        // Opening the list hides the badge and stores 0; the -1 default would show if the key had
        // been removed.
        assertEquals(View.INVISIBLE, badge.getVisibility());
        assertEquals(0, PreferenceUtils.getInstance().get("party_life_new_message_count", -1));
        // Scrolled to its end, the list loads the next page when pulled up.
        list.setSelection(list.getAdapter().getCount() - 1);
        // Each idle lets the selection and the scroll settle before the next step.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        list.scrollListBy(list.getHeight());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // A negative dy drags upward, which asks for the next page.
        pull(list, -300);
        StandIn.waitFor(() -> list.getAdapter().getCount() > 10);
        // Rows 10 and 11 are the second page, the two oldest records.
        assertEquals(Arrays.asList("pl02", "pl01"), ids(list).subList(10, 12));
    }

    @Test
    public void labelFilterReloadsTheTabs() throws Exception {
        // Labels filter all three tabs at once, and the 所有 row clears the filter.
        PartyLifeActivity life = open("13800000004", "444444");
        ListView city = list(life, 0);
        ListView committee = list(life, 1);
        ListView branch = list(life, 2);
        StandIn.waitFor(() -> city.getAdapter().getCount() == 10 && committee.getAdapter().getCount() == 10);
        // the menu lists the labels once the screen's label request has answered
        Field labels = PartyLifeActivity.class.getDeclaredField("NormalLabelList");
        labels.setAccessible(true);
        StandIn.waitFor(() -> !((List<?>) labels.get(life)).isEmpty());
        // img_rightadd opens the label menu; picking 主题党日 reloads every tab with that label.
        App.click(life.findViewById(R.id.img_rightadd));
        App.click(menuRow(life, "主题党日"));
        // Only the branch tab also holds pl05, because the branch list includes records that are
        // not passed.
        StandIn.waitFor(() -> ids(city).equals(Arrays.asList("pl13", "pl08"))
                && ids(committee).equals(Arrays.asList("pl13", "pl08"))
                && ids(branch).equals(Arrays.asList("pl13", "pl08", "pl05")));
        App.click(life.findViewById(R.id.img_rightadd));
        // 所有 removes the filter, and both tabs return to a full page of ten.
        App.click(menuRow(life, "所有"));
        StandIn.waitFor(() -> city.getAdapter().getCount() == 10 && committee.getAdapter().getCount() == 10);
    }

    /**
     * A member without audit rights gets 全市, 党委 and 支部; the committee tab leaves out a record from
     * another organisation.
     */
    @Test
    public void committeeAndBranchTabsOfAMemberWithoutAuditRight() throws Exception {
        // This is a passed record by m04 under organisation x01, stamped now so it sorts newest.
        JsonObject elsewhere = new JsonObject();
        elsewhere.addProperty("ID", "plx");
        elsewhere.addProperty("MEMBER_ID", "m04");
        elsewhere.addProperty("ORG_ID", "x01");
        elsewhere.addProperty("CONTENT", "在另一个党委下的记录，用于检查党委范围。");
        elsewhere.addProperty("LABLE_NAME", "");
        elsewhere.addProperty("PROCESS_FLAG", "1");
        elsewhere.addProperty("DEL_FLAG", "0");
        elsewhere.addProperty("TIMESTAMP", System.currentTimeMillis());
        api.store.table("life_party").add(elsewhere);

        PartyLifeActivity life = open("13800000004", "444444");
        // These three tab titles replace the auditor's 待审核(全市) tab.
        assertEquals(Arrays.asList("全市", "党委", "支部"), App.texts(life.findViewById(R.id.magic_indicator1)));
        ListView city = list(life, 0);
        ListView committee = list(life, 1);
        StandIn.waitFor(() -> city.getAdapter().getCount() > 0 && committee.getAdapter().getCount() > 0);
        // The new record leads the city list but is absent from the committee list, which shows
        // the committee tab is limited to the user's organisation.
        assertEquals("plx", ids(city).get(0));
        assertEquals(Arrays.asList("pl16", "pl15", "pl14", "pl13", "pl11", "pl10", "pl09", "pl08", "pl04", "pl03"), ids(committee));
        ((ViewPager) life.findViewById(R.id.vPager)).setCurrentItem(2);
        ListView branch = list(life, 2);
        // Unlike the city list, the branch list holds pl12, pl06 and pl05.
        StandIn.waitFor(() -> ids(branch).equals(Arrays.asList("pl16", "pl15", "pl13", "pl12", "pl11", "pl09", "pl08", "pl06", "pl05", "pl04")));
    }

    /**
     * A city row, a committee row, and a record opened by id alone all show author, likers,
     * comment and images.
     */
    @Test
    public void recordDetailShowsImagesLikersAndComments() throws Exception {
        PartyLifeActivity life = open("13800000004", "444444");
        ListView city = list(life, 0);
        StandIn.waitFor(() -> city.getAdapter().getCount() > 0);
        Activity detail = tap(life, city, 0);
        assertTrue(detail instanceof PartyLifeDetailActivity);
        // Row 0 is pl16, which has three likers and one image.
        shows(detail, "张支书", "李书记,赵党员,王监督", "会议精神传达及时，下阶段工作清楚明了。", 1);

        ListView committee = list(life, 1);
        StandIn.waitFor(() -> committee.getAdapter().getCount() > 0);
        Activity committeeDetail = tap(life, committee, 0);
        // A committee row opens a different detail activity, yet shows the same record data.
        assertTrue(committeeDetail instanceof PartyLifeCommitteeDetailActivity);
        shows(committeeDetail, "张支书", "李书记,赵党员,王监督", "会议精神传达及时，下阶段工作清楚明了。", 1);

        // From a message only the id comes: the record is fetched when it is not cached.
        Intent byId = new Intent(life, PartyLifeDetailActivity.class).putExtra("id", "pl01");
        // pl01 has two likers and two images.
        shows(App.open(byId), "张支书", "赵党员,李书记", "支部学习扎实，值得其他支部借鉴。", 2);
    }

    /**
     * A like or unlike is ignored while the previous one is still waiting, and the liker list
     * follows each change.
     */
    @Test
    public void likeAndUnlikeOneRequestAtATime() throws Exception {
        // Only m04 likes pl16.
        for (JsonObject like : api.store.where("life_praises", "SUBJECT_RECORD_ID", "pl16")) {
            // Deleting every other liker leaves m04, the logged-in 赵党员, as the only liker of pl16.
            if (!like.get("MEMBER_ID").getAsString().equals("m04")) {
                api.store.table("life_praises").remove(like);
            }
        }
        PartyLifeActivity life = open("13800000004", "444444");
        ListView city = list(life, 0);
        StandIn.waitFor(() -> city.getAdapter().getCount() > 0);
        Activity detail = tap(life, city, 0);
        TextView likers = detail.findViewById(R.id.text_like);
        ImageView praise = detail.findViewById(R.id.praise);
        // like_1 is the icon shown while the current user likes the record.
        StandIn.waitFor(() -> likers.getText().toString().equals("赵党员") && icon(praise) == R.mipmap.like_1);
        // A second tap while the first is in flight does nothing.
        praise.performClick();
        praise.performClick();
        // After both taps have settled the store has no likes; had the second tap also been sent
        // it would have liked again, so only one request ran.
        StandIn.waitFor(() -> !busy(detail));
        assertEquals(0, likes("pl16").size());
        // With no likers, the whole like row is hidden and the icon turns to like_2.
        assertEquals(View.GONE, detail.findViewById(R.id.layout_like_all).getVisibility());
        assertEquals(R.mipmap.like_2, icon(praise));
        assertTrue(praise.isShown());
        App.click(praise);
        StandIn.waitFor(() -> !busy(detail));
        // A single tap after the busy flag clears likes again, storing m04 and showing its name.
        assertEquals(Arrays.asList("m04"), likes("pl16"));
        assertEquals("赵党员", likers.getText().toString());
    }

    @Test
    public void commentChecksLengthThenPosts() throws Exception {
        PartyLifeActivity life = open("13800000004", "444444");
        ListView committee = list(life, 1);
        StandIn.waitFor(() -> committee.getAdapter().getCount() > 0);
        Activity detail = tap(life, committee, 0);
        EditText box = detail.findViewById(R.id.comment);
        App.click(detail.findViewById(R.id.send));
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        // Six characters padded to sixteen with spaces still fails, so the check counts without
        // the surrounding spaces.
        box.setText("     好活动好活动     ");
        App.click(detail.findViewById(R.id.send));
        assertEquals("评论不能少于十个字", ShadowToast.getTextOfLatestToast());
        // Fifteen characters pass.
        box.setText("这次活动组织得很好，值得学习。");
        App.click(detail.findViewById(R.id.send));
        ListView comments = detail.findViewById(R.id.mlv);
        StandIn.waitFor(() -> "发表评论成功！".equals(ShadowToast.getTextOfLatestToast()));
        // One seeded comment plus the new one makes two, and the new one is row 0, so comments are
        // listed newest first.
        StandIn.waitFor(() -> comments.getAdapter().getCount() == 2);
        assertEquals("这次活动组织得很好，值得学习。", ((CommentBean) comments.getAdapter().getItem(0)).getCOMMENT_CONTENT());
        assertEquals(2, api.store.where("life_comments", "SUBJECT_RECORD_ID", "pl16").size());
        // A successful post empties the input box.
        assertEquals("", box.getText().toString());
    }

    @Test
    public void postRecordWithPhotosChecksInputKeepsDraftAndUploads() throws Exception {
        // The add form checks type, content, length, then photos; it keeps a draft, removes a
        // photo in the viewer, posts, and uploads.
        PartyLifeActivity life = open("13800000004", "444444");
        App.click(life.findViewById(R.id.img_right));
        PartyLifeAddActivity add = (PartyLifeAddActivity) App.next(life);
        App.click(add.findViewById(R.id.button_add));
        // Checks come in order: type first, then content, content length, and at least one photo.
        assertEquals("请选择组织类型", ShadowToast.getTextOfLatestToast());
        pickType(add, "志愿服务");
        App.click(add.findViewById(R.id.button_add));
        assertEquals("请输入纪实内容", ShadowToast.getTextOfLatestToast());
        EditText content = add.findViewById(R.id.edittext_content);
        // Four characters padded with spaces fail the ten-character minimum.
        content.setText("     理发服务     ");
        App.click(add.findViewById(R.id.button_add));
        assertEquals("内容不能少于10个字", ShadowToast.getTextOfLatestToast());
        content.setText("到社区开展义务理发志愿服务，受到居民好评。");
        App.click(add.findViewById(R.id.button_add));
        assertEquals("至少上传一张图片", ShadowToast.getTextOfLatestToast());

        // Leaving keeps a draft of the content and type.
        App.click(add.findViewById(R.id.title_left));
        assertTrue(add.isFinishing());
        App.click(life.findViewById(R.id.img_right));
        add = (PartyLifeAddActivity) App.next(life);
        assertEquals("到社区开展义务理发志愿服务，受到居民好评。", ((EditText) add.findViewById(R.id.edittext_content)).getText().toString());
        assertEquals("志愿服务", ((TextView) add.findViewById(R.id.text_type)).getText().toString());

        // Two photos from the selector; one is deleted again in the viewer.
        Shadows.shadowOf(add.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        GridView grid = add.findViewById(R.id.multiGridView);
        // Tapping item 0 of the empty grid starts the image selector, which is read from the
        // shadow.
        grid.performItemClick(null, 0, 0);
        Intent pick = Shadows.shadowOf(add).getNextStartedActivity();
        assertEquals(MultiImageSelectorActivity.class.getName(), pick.getComponent().getClassName());
        ArrayList<String> photos = new ArrayList<>(Arrays.asList(photo("a.png"), photo("b.png")));
        Shadows.shadowOf(add).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT, photos));
        // Two photos make three grid items, so the grid holds one more cell than it has photos.
        assertEquals(3, grid.getAdapter().getCount());
        // Item 0 is now a photo, so tapping it opens the viewer instead of the selector.
        grid.performItemClick(null, 0, 0);
        Intent view = Shadows.shadowOf(add).getNextStartedActivity();
        Activity viewer = App.open(view);
        // In the viewer, title_right removes the shown photo and title_left finishes with a
        // result; handing that result back drops the grid to two items.
        App.click(viewer.findViewById(R.id.title_right));
        App.click(viewer.findViewById(R.id.title_left));
        assertTrue(viewer.isFinishing());
        Shadows.shadowOf(add).receiveResult(view, Shadows.shadowOf(viewer).getResultCode(), Shadows.shadowOf(viewer).getResultIntent());
        assertEquals(2, grid.getAdapter().getCount());

        ((EditText) add.findViewById(R.id.edittext_label)).setText("义务理发");
        App.click(add.findViewById(R.id.button_add));
        // The record is found by its unique label, because its id is set by the server.
        StandIn.waitFor(() -> !api.store.where("life_party", "LABLE_NAME", "义务理发").isEmpty());
        JsonObject record = api.store.where("life_party", "LABLE_NAME", "义务理发").get(0);
        assertEquals("m04", record.get("MEMBER_ID").getAsString());
        // New records are stored with PROCESS_FLAG "0" and the author's member id.
        assertEquals("0", record.get("PROCESS_FLAG").getAsString());
        assertEquals("200200", record.get("type_id").getAsString());

        // The upload service sends the photo under the record's files id.
        Intent[] upload = new Intent[1];
        Application app = add.getApplication();
        StandIn.waitFor(() -> (upload[0] = Shadows.shadowOf(app).getNextStartedService()) != null);
        // The service started by the post is run here by hand with startCommand.
        Robolectric.buildService(UploadService.class, upload[0]).create().startCommand(0, 1);
        StandIn.waitFor(() -> !api.store.where("uploads", "uuid", record.get("files_uuid").getAsString()).isEmpty());
        assertEquals(1, api.store.where("uploads", "uuid", record.get("files_uuid").getAsString()).size());
        // Posting clears the draft status to ""; the "x" default would show if the key were
        // missing.
        assertEquals("", add.getSharedPreferences("add_party_life_draft", Context.MODE_PRIVATE).getString("add_party_life_draft_status", "x"));
        // The new label is saved to the labels kept in preferences.
        assertEquals(Arrays.asList("义务理发"), PreferenceUtils.getObjectFromShare(add, "partyLabelList"));

        // The branch list shows it, with its photo.
        ListView branch = list(life, 2);
        ((ViewPager) life.findViewById(R.id.vPager)).setCurrentItem(2);
        StandIn.waitFor(() -> ids(branch).contains(record.get("ID").getAsString()));
        // A downward pull refreshes the branch list, so row 0 gets the uploaded file's path.
        pull(branch, 300);
        StandIn.waitFor(() -> ((PartyLifeBean) branch.getAdapter().getItem(0)).getRECORD_FILES_ID().contains("/ibopo-fileupload/files/"));
    }

    @Test
    public void auditorPassesAndRejectsWithStatusFilter() throws Exception {
        PartyLifeActivity life = open("13800000001", "111111");
        // Only auditors get the 待审核(全市) tab.
        assertTrue(App.texts(life.findViewById(R.id.magic_indicator1)).contains("待审核(全市)"));
        ((ViewPager) life.findViewById(R.id.vPager)).setCurrentItem(1);
        ListView audit = list(life, 1);
        StandIn.waitFor(() -> audit.getAdapter().getCount() == 10);
        // The audit tab lists all ten newest records, including pl12 and pl07, which are not
        // passed.
        assertEquals(Arrays.asList("pl16", "pl15", "pl14", "pl13", "pl12", "pl11", "pl10", "pl09", "pl08", "pl07"), ids(audit));
        // The status radio buttons belong to the tab's view two levels above the list.
        View tab = (View) audit.getParent().getParent();
        App.click(tab.findViewById(R.id.radio_not_examine));
        // The not-examined filter leaves pl07 and pl05.
        StandIn.waitFor(() -> ids(audit).equals(Arrays.asList("pl07", "pl05")));

        Activity record = tap(life, audit, 0);
        assertEquals("未审核", ((TextView) record.findViewById(R.id.item_type)).getText().toString());
        // bygone_study passes the record: its flag becomes "1", the button is hidden, and the
        // audit row shows 通过.
        App.click(record.findViewById(R.id.bygone_study));
        StandIn.waitFor(() -> "通过".equals(((TextView) record.findViewById(R.id.item_type)).getText().toString()));
        assertEquals("1", api.store.first("life_party", "ID", "pl07").get("PROCESS_FLAG").getAsString());
        assertEquals(View.GONE, record.findViewById(R.id.bygone_study).getVisibility());
        assertTrue(App.texts(audit).contains("通过"));

        Activity other = tap(life, audit, 1);
        // bygone_none_study rejects pl05, storing flag "2".
        App.click(other.findViewById(R.id.bygone_none_study));
        StandIn.waitFor(() -> "2".equals(api.store.first("life_party", "ID", "pl05").get("PROCESS_FLAG").getAsString()));
        App.click(tab.findViewById(R.id.radio_not_pass));
        // The not-passed filter now holds pl05 with pl12 and pl06.
        StandIn.waitFor(() -> ids(audit).equals(Arrays.asList("pl12", "pl06", "pl05")));
        Activity rejected = tap(life, audit, 0);
        assertEquals("不通过", ((TextView) rejected.findViewById(R.id.item_type)).getText().toString());
        assertEquals(View.GONE, rejected.findViewById(R.id.bygone_none_study).getVisibility());

        // The passed record shows in the city list on the next pull.
        ((ViewPager) life.findViewById(R.id.vPager)).setCurrentItem(0);
        ListView city = list(life, 0);
        // A downward pull reloads the city list, which now includes the newly passed pl07.
        pull(city, 300);
        StandIn.waitFor(() -> ids(city).contains("pl07"));
    }

    @Test
    public void myRecordsAndDeletingOne() throws Exception {
        TabActivity home = App.loginAs("13800000004", "444444");
        App.click(home.findViewById(R.id.personage));
        Activity personage = App.next(home);
        App.click(personage.findViewById(R.id.mylife));
        Activity mine = App.next(personage);
        // Opening my records shows a toast telling the user that a long press deletes.
        assertEquals("长按生活记录可删除", ShadowToast.getTextOfLatestToast());
        RecyclerView rows = mine.findViewById(R.id.xRecyclerView);
        MyPartyLifeAdapter adapter = (MyPartyLifeAdapter) rows.getAdapter();
        // These are m04's records of every status, newest first.
        StandIn.waitFor(() -> myIds(adapter).equals(Arrays.asList("pl15", "pl12", "pl08", "pl05", "pl02")));

        // A long press opens a confirm dialog, and its 确定 button deletes pl15 from the list and
        // the store.
        rows.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        App.idle();
        View dialog = App.dialog().getWindow().getDecorView();
        App.click(withText(dialog, "确定"));
        StandIn.waitFor(() -> myIds(adapter).equals(Arrays.asList("pl12", "pl08", "pl05", "pl02")));
        assertEquals(null, api.store.first("life_party", "ID", "pl15"));

        // After the delete, row 0 is pl12, and the detail is started with only its id.
        App.click(rows.findViewHolderForAdapterPosition(0).itemView);
        Activity detail = App.next(mine);
        assertTrue(detail instanceof PartyLifeDetailActivity);
        assertEquals("pl12", detail.getIntent().getStringExtra("id"));
    }

    /** Logs in as tel and opens the party-life screen from the home tile. */
    private static PartyLifeActivity open(String tel, String password) throws Exception {
        TabActivity home = App.loginAs(tel, password);
        App.click(home.findViewById(R.id.org_life));
        return (PartyLifeActivity) App.next(home);
    }

    /** The list of the tab at index, once its fragment has a view. */
    private static ListView list(FragmentActivity activity, int index) throws Exception {
        // FragmentPagerAdapter gives each page the tag "android:switcher:<pager id>:<position>",
        // so a page is found by its index.
        String tag = "android:switcher:" + R.id.vPager + ":" + index;
        // A one-item array lets the lambda keep the fragment it found.
        Fragment[] page = new Fragment[1];
        // Waits until the page is attached and has made its view; this wait would not end for a
        // page that is never created.
        StandIn.waitFor(() -> (page[0] = activity.getSupportFragmentManager().findFragmentByTag(tag)) != null
                && page[0].getView() != null);
        return page[0].getView().findViewById(R.id.mlv);
    }

    private static List<String> myIds(MyPartyLifeAdapter adapter) {
        List<String> ids = new ArrayList<>();
        // Reads the adapter's own list, so rows are counted even when they are off screen.
        for (PartyLifeBean bean : adapter.getStringList()) {
            ids.add(bean.getID());
        }
        return ids;
    }

    /** The shown view under root whose text is text. */
    private static View withText(View root, String text) {
        // The search is depth-first in child order and returns the first match, or null when
        // nothing matches.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Opens the type sheet of the add screen and picks the type named name. */
    private static void pickType(Activity add, String name) throws Exception {
        // The click is repeated until an action sheet is showing, since one click may not open it
        // yet.
        StandIn.waitFor(() -> {
            App.click(add.findViewById(R.id.layout_type));
            return App.dialog() instanceof ActionSheetDialog;
        });
        ListView types = findList(App.dialog().getWindow().getDecorView());
        // The index comes from the order of the list's texts and is used both as the position and
        // as the row view.
        int index = App.texts(types).indexOf(name);
        types.performItemClick(types.getChildAt(index), index, index);
        App.idle();
    }

    /**
     * Returns the first ListView found depth-first, the root included, or null when there is none.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A small picture file, as the image selector hands back. */
    private static String photo(String name) throws Exception {
        // Uses a fixed name in the cache dir, so the same name overwrites the same file.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        }
        return file.getPath();
    }

    /** Taps row index of list and opens the screen the tap starts. */
    private static Activity tap(Activity from, ListView list, int index) throws Exception {
        // A fresh row view is built for the click, so the row does not need to be laid out;
        // App.idle runs the click's posted work before the new screen is read.
        list.performItemClick(list.getAdapter().getView(index, null, list), index, index);
        App.idle();
        return App.next(from);
    }

    /** Members who like the record, in the stand-in. */
    private List<String> likes(String recordId) {
        List<String> members = new ArrayList<>();
        // Reads likes from the store, not from the screen, so tests can tell what the server kept.
        for (JsonObject like : api.store.where("life_praises", "SUBJECT_RECORD_ID", recordId)) {
            members.add(like.get("MEMBER_ID").getAsString());
        }
        return members;
    }

    /** Waits until the detail screen shows the author, the likers, a comment and that many images. */
    private static void shows(Activity detail, String author, String likers, String comment, int images) throws Exception {
        TextView likeText = detail.findViewById(R.id.text_like);
        // The wait ends only when likers, comment and author are all shown, so partial loading
        // does not pass.
        StandIn.waitFor(() -> likeText.getText().toString().equals(likers)
                && App.texts(detail.findViewById(R.id.mlv)).contains(comment)
                && ((TextView) detail.findViewById(R.id.item_name)).getText().toString().equals(author));
        // Only VISIBLE cells of the nine-grid count as images.
        assertEquals(images, visibleChildren(detail.findViewById(R.id.layout_nine_grid)));
    }

    /** Whether the detail screen still waits for a like or unlike to finish. */
    private static boolean busy(Activity detail) throws Exception {
        // Reads a private flag by reflection; NoSuchFieldException is thrown if the activity class
        // does not declare it.
        Field flag = detail.getClass().getDeclaredField("likeViewStatus");
        flag.setAccessible(true);
        return flag.getBoolean(detail);
    }

    private static int icon(ImageView view) {
        // Gives the drawable's resource id, so the icon can be compared with R.mipmap values.
        return Shadows.shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static int visibleChildren(ViewGroup group) {
        int n = 0;
        for (int i = 0; i < group.getChildCount(); i++) {
            // GONE and INVISIBLE children are both left out of the count.
            n += group.getChildAt(i).getVisibility() == View.VISIBLE ? 1 : 0;
        }
        return n;
    }

    /** The row of the label menu showing text. */
    private static View menuRow(Activity activity, String text) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The label menu is taken from the decor view's last child, and its rows from that child's
        // first child.
        ViewGroup menu = (ViewGroup) ((ViewGroup) decor.getChildAt(decor.getChildCount() - 1)).getChildAt(0);
        for (int i = 0; i < menu.getChildCount(); i++) {
            View row = menu.getChildAt(i);
            if (row instanceof TextView && text.equals(((TextView) row).getText().toString())) {
                return row;
            }
        }
        // Fails the test when no menu row has the text.
        throw new AssertionError("no menu row " + text);
    }

    /** Drags over the view: dy > 0 pulls down (refresh), dy < 0 pulls up (load more). */
    private static void pull(View view, float dy) {
        // Every event shares down time t and the events are spaced 10 ms apart, so they read as
        // one gesture.
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        // Events go to the list's parent, the layout that handles the drag, not to the list
        // itself.
        View layout = (View) view.getParent();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Moving half way first, then the rest, gives the layout two moves to follow.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y + dy / 2, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x, y + dy, 0));
        App.idle();
    }

    private static List<String> ids(ListView list) {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            // Committee tabs hold PartyLifeCommitteeBean items and the other tabs hold
            // PartyLifeBean, so both kinds give an id.
            ids.add(item instanceof PartyLifeBean ? ((PartyLifeBean) item).getID() : ((PartyLifeCommitteeBean) item).getID());
        }
        return ids;
    }
}
