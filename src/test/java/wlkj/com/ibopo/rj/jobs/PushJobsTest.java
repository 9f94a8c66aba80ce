/*
 * Robolectric tests that feed JPush broadcasts into the app, then check the stored messages, the
 * home badges, preference counters and the message-centre screens. message and push put the JSON
 * extra in an intent, broadcast it from the application and call App.idle, so the receiver's work
 * is done before the test reads state. Each test resets the event bus from HomeJobsTest before the
 * server starts and again after it stops, so subscribers left over from one test are cleared. The
 * count, position and click helpers read a type's stored total, find a type's row and press a
 * dialog button by its text.
 */
package wlkj.com.ibopo.rj.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.List;

import apistub.ApiServer;
import cn.jpush.android.api.JPushInterface;
import wlkj.com.ibopo.rj.App;
import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Activity.MessagePushActivity;
import wlkj.com.ibopo.rj.Activity.MessagePushTypeActivity;
import wlkj.com.ibopo.rj.Activity.PartyLifeDetailActivity;
import wlkj.com.ibopo.rj.Activity.PoliticalBirthdayDetailActivity;
import wlkj.com.ibopo.rj.Activity.TabActivity;
import wlkj.com.ibopo.rj.Utils.PreferenceUtils;
import wlkj.com.iboposdk.StandIn;
import wlkj.com.iboposdk.bean.entity.MessagePushTypeBean;
import wlkj.com.iboposdk.db.manager.DaoManagerSingleton;
import wlkj.com.iboposdk.greendao.MessagePushBeanDao;
import wlkj.com.iboposdk.greendao.PraiseBeanDao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static wlkj.com.ibopo.rj.App.text;

/** Pushes reaching JpushReceiver, the message centre and the political-birthday greeting. */
@RunWith(RobolectricTestRunner.class)
public class PushJobsTest {
    /**
     * LIKE (type 9) and COMMENT (type 11) both end up counted under type 9 in the first test, and
     * ORG_LIFE (type 7) under type 7, giving three stored messages.
     */
    private static final String LIKE = "{\"message_type\":\"9\",\"param_id\":\"pl01\",\"title\":\"支部集中学习党章\",\"member_id\":\"m04\",\"member_name\":\"赵党员\"}";
    private static final String COMMENT = "{\"message_type\":\"11\",\"param_id\":\"pl01\",\"title\":\"支部集中学习党章\",\"member_id\":\"m03\",\"member_name\":\"王监督\"}";
    private static final String ORG_LIFE = "{\"message_type\":\"7\",\"param_id\":\"ol01\",\"title\":\"第一党支部党员大会\",\"member_name\":\"张支书\"}";

    private ApiServer api;

    @Before
    public void setUp() throws Exception {
        // The bus is cleared before the server starts, so subscribers registered earlier do not
        // receive this test's events.
        HomeJobsTest.resetEventBus();
        api = StandIn.start();
    }

    @After
    public void tearDown() throws Exception {
        api.stop();
        HomeJobsTest.resetEventBus();
    }

    @Test
    public void customPushesStoreMessagesAndMoveTheBadges() throws Exception {
        TabActivity home = App.loginAs("13800000001", "111111");
        message(LIKE);
        message(COMMENT);
        message(ORG_LIFE);
        // Types 8, 15 and 17 store no message row, because the table ends with three rows. The
        // badge counts of 1 and the preference values checked below come from these pushes
        // together with ORG_LIFE.
        message("{\"message_type\":\"8\"}");
        message("{\"message_type\":\"15\"}");
        message("{\"message_type\":\"17\"}");

        // text_num shows all three stored messages: two under type 9 and one under type 7.
        assertEquals("3", text(home, R.id.text_num));
        assertEquals("1", text(home, R.id.txt_number_party_life));
        assertEquals("1", text(home, R.id.txt_number_notice));
        assertEquals(1, PreferenceUtils.getInstance().get("my_task_new_message_count", 0));
        assertEquals("true", PreferenceUtils.getInstance().get("org_life_new_status", ""));
        assertEquals(2, count("9"));
        assertEquals(1, count("7"));
        assertEquals(3, DaoManagerSingleton.getDaoSession().getMessagePushBeanDao().count());
        // The praise and notice tables are filled after the pushes, so the test polls until pl01
        // has two praise rows and at least one notice row exists.
        StandIn.waitFor(() -> DaoManagerSingleton.getDaoSession().getPraiseBeanDao().queryBuilder()
                .where(PraiseBeanDao.Properties.SUBJECT_RECORD_ID.eq("pl01")).count() == 2
                && DaoManagerSingleton.getDaoSession().getNoticeBeanDao().count() > 0);

        // Opening notices hides the notice badge and sets notice_new_message_count to 0. The
        // default of -1 in the read tells a missing key apart from zero.
        App.click(home.findViewById(R.id.inform));
        StandIn.waitFor(() -> home.findViewById(R.id.txt_number_notice).getVisibility() != View.VISIBLE);
        assertEquals(0, PreferenceUtils.getInstance().get("notice_new_message_count", -1));
    }

    @Test
    public void pushesRefreshCachedListsAndSkipWhatTheyCannotUse() throws Exception {
        TabActivity home = App.loginAs("13800000001", "111111");
        // The home screen's first news page and ads replace their cached rows when they arrive.
        ListView list = home.findViewById(R.id.mlv);
        ViewPager banner = (ViewPager) ((ViewGroup) home.findViewById(R.id.banner)).getChildAt(0);
        // The home list starts with 10 cached news rows and the banner with 4 pages. Waiting for
        // both makes the later pushes act on a loaded screen.
        StandIn.waitFor(() -> list.getCount() == 10 && banner.getAdapter() != null && banner.getAdapter().getCount() == 4);
        JsonObject news = new JsonObject();
        news.addProperty("ID", "news2_03");
        news.addProperty("EDUCATION_TYPE_ID", "2");
        news.addProperty("CAPTION", "党建动态：新的培训");
        news.addProperty("TIMESTAMP", System.currentTimeMillis());
        // A new news row is added and ad5 is enabled on the server, so the type 2 and type 6
        // pushes below have new data to fetch into the local news and ad tables.
        api.store.table("news").add(news);
        JsonObject ad = api.store.first("ads", "ID", "ad5");
        ad.addProperty("ENABLE", "1");
        message("{\"message_type\":\"2\"}");
        message("{\"message_type\":\"6\"}");
        StandIn.waitFor(() -> DaoManagerSingleton.getDaoSession().getPartyNewBeanDao().load("news2_03") != null
                && DaoManagerSingleton.getDaoSession().getADDao().load("ad5") != null);

        // After this block the message table holds a single row, of type 10, and the type table
        // holds none. The pushes of types 2, 6, 14 and 4, the push without message_type and the
        // non-JSON text therefore store nothing there, and the type 10 message adds no type row.
        message("{\"message_type\":\"10\",\"param_id\":\"pl01\",\"title\":\"支部集中学习党章\",\"member_id\":\"m04\",\"member_name\":\"赵党员\"}");
        message("{\"message_type\":\"14\",\"title\":\"第一党支部党员大会\",\"member_name\":\"王监督\"}");
        message("{\"message_type\":\"4\"}");
        message("{\"param_id\":\"pl01\"}");
        message("not json");
        assertEquals(1, DaoManagerSingleton.getDaoSession().getMessagePushBeanDao().count());
        assertEquals("10", DaoManagerSingleton.getDaoSession().getMessagePushBeanDao().loadAll().get(0).getTYPE_ID());
        assertEquals(0, DaoManagerSingleton.getDaoSession().getMessagePushTypeBeanDao().count());
        // With no message-type rows, the badge shows an empty string rather than 0.
        assertEquals("", text(home, R.id.text_num));
    }

    @Test
    public void messageCentreListsTypesOpensAndDeletesMessages() throws Exception {
        TabActivity home = App.loginAs("13800000001", "111111");
        message(LIKE);
        message(COMMENT);
        message(ORG_LIFE);
        assertEquals("3", text(home, R.id.text_num));

        // The search button on home opens the list of message types.
        App.click(home.findViewById(R.id.search));
        Activity types = App.next(home);
        assertTrue(types instanceof MessagePushTypeActivity);
        ListView typeList = types.findViewById(R.id.mlv);
        // There are two rows, type 9 (LIKE and COMMENT) and type 7 (ORG_LIFE). position finds type
        // 9 because the test does not rely on the row order.
        assertEquals(2, typeList.getCount());
        int likes = position(typeList, "9");
        assertTrue(App.texts(typeList.getChildAt(likes)).contains("2"));

        // Opening type 9 removes its two messages from the home badge, which leaves the one type 7
        // message.
        HomeJobsTest.clickRow(typeList, likes);
        assertEquals("1", text(home, R.id.text_num));
        Activity messages = App.next(types);
        assertTrue(messages instanceof MessagePushActivity);
        ListView list = messages.findViewById(R.id.mlv);
        // App.idle lets the list load its rows before the count is read.
        App.idle();
        assertEquals(2, list.getCount());
        assertTrue(App.texts(list).contains("赵党员点赞了支部集中学习党章"));

        // Row 1 opens PartyLifeDetailActivity, with the record id taken from param_id.
        HomeJobsTest.clickRow(list, 1);
        Intent detail = Shadows.shadowOf(messages).getNextStartedActivity();
        assertEquals(PartyLifeDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("pl01", detail.getStringExtra("id"));
        // App.open starts the detail intent itself, so the loaded record text can be checked.
        Activity record = App.open(detail);
        StandIn.waitFor(() -> App.texts(record.getWindow().getDecorView()).contains("学习教育"));

        // title_right puts the list into edit mode with a check box on each row. Checking the
        // first row, deleting and confirming leaves one type 9 message in both the list and the
        // database.
        App.click(messages.findViewById(R.id.title_right));
        App.click(((ViewGroup) list.getChildAt(0)).findViewById(R.id.check_options));
        App.click(messages.findViewById(R.id.button_delete));
        clickText(App.dialog(), "确定");
        assertEquals(1, list.getCount());
        assertEquals(1, DaoManagerSingleton.getDaoSession().getMessagePushBeanDao().queryBuilder()
                .where(MessagePushBeanDao.Properties.TYPE_ID.eq("9")).count());

        // Clearing removes every stored message of the type, not only the first page of 20.
        for (int i = 0; i < 20; i++) {
            // Twenty more type 9 pushes, each with a different title, bring the type to 21 stored
            // messages, one more than a page of 20.
            message(LIKE.replace("支部集中学习党章", "第" + i + "次学习"));
        }
        App.click(messages.findViewById(R.id.text_clean_all));
        clickText(App.dialog(), "确定");
        assertEquals(0, list.getCount());
        assertNull(DaoManagerSingleton.getDaoSession().getMessagePushTypeBeanDao().load("9"));
        // The one row left is the type 7 message, and the type 9 row of the type table is gone as
        // well.
        assertEquals(1, DaoManagerSingleton.getDaoSession().getMessagePushBeanDao().count());
    }

    @Test
    public void tappedBirthdayNotificationGreetsAndIsKept() throws Exception {
        TabActivity home = App.loginAs("13800000003", "333333");
        // The birthday push carries a key, shown as the joining date, and a value, shown as the
        // name in the greeting.
        String greeting = "{\"key\":\"2010-07-01\",\"value\":\"王监督\"}";
        // After the received and opened broadcasts, the greeting dialog is showing and one message
        // is counted on the badge.
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, greeting);
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, greeting);
        List<String> texts = App.texts(App.dialog().getWindow().getDecorView());
        assertTrue(texts.contains("王监督同志"));
        assertTrue(texts.toString().contains("你于2010-07-01光荣加入中国共产党"));
        assertEquals("1", text(home, R.id.text_num));

        App.click(home.findViewById(R.id.search));
        Activity types = App.next(home);
        // Row 0 is used in both lists because this user's only stored message is the birthday
        // greeting.
        HomeJobsTest.clickRow(types.findViewById(R.id.mlv), 0);
        Activity messages = App.next(types);
        HomeJobsTest.clickRow(messages.findViewById(R.id.mlv), 0);
        Activity detail = App.next(messages);
        assertTrue(detail instanceof PoliticalBirthdayDetailActivity);
        assertTrue(App.texts(detail.getWindow().getDecorView()).contains("王监督同志"));
    }

    /**
     * Returns the stored NUM of a type's row, or 0 when the type has no row, as after the type is
     * cleared.
     */
    private static int count(String type) {
        MessagePushTypeBean bean = DaoManagerSingleton.getDaoSession().getMessagePushTypeBeanDao().load(type);
        return bean == null ? 0 : bean.getNUM();
    }

    /**
     * Returns the index of the first row whose type id matches, or -1 if none does. Every row must
     * be a MessagePushTypeBean.
     */
    private static int position(ListView list, String type) {
        for (int i = 0; i < list.getCount(); i++) {
            if (((MessagePushTypeBean) list.getItemAtPosition(i)).getTYPE_ID().equals(type)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Presses the first view in the dialog whose text is exactly text, then calls App.idle so the
     * dialog's action finishes before any assertion.
     */
    private static void clickText(Dialog dialog, String text) {
        click(dialog.getWindow().getDecorView(), text);
        App.idle();
    }

    /**
     * Searches depth-first in child order and returns performClick's result for the first matching
     * TextView, buttons included since they extend TextView. Returns false when no view matches.
     */
    private static boolean click(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (click(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** A JPush custom message with the given extra, as JPush hands it to the app. */
    static void message(String extra) {
        push(JPushInterface.ACTION_MESSAGE_RECEIVED, extra);
    }

    /**
     * The JSON goes under JPushInterface.EXTRA_EXTRA, the extra the receiver reads. App.idle
     * follows the broadcast so the work the receiver queued runs before the caller checks state.
     */
    static void push(String action, String extra) {
        Intent intent = new Intent(action);
        intent.putExtra(JPushInterface.EXTRA_EXTRA, extra);
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        App.idle();
    }
}
