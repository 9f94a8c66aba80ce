/*
 * Robolectric tests for the home screen against an ApiServer that StandIn.start brings up per
 * test, with EventBus's static default instance cleared both before start and after stop. Tests
 * that set the network type through the shadow ConnectivityManager log in from a fresh launch and
 * then count rows in the greenDAO tables to see whether the login prefetched into the local
 * caches. The other tests log in through App.loginAs and then use pull gestures on the refresh
 * view to page and reload the news list. They also open notices and check read flags in
 * NoticeBeanDao, step through the ad banner and check the target activity of each page, and time
 * the back key.
 */
package wlkj.com.ibopo.rj.jobs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ScrollView;

import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.TimeUnit;

import apistub.ApiServer;
import wlkj.com.ibopo.rj.App;
import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Activity.BasicActivity;
import wlkj.com.ibopo.rj.Activity.NoticeDetailActivity;
import wlkj.com.ibopo.rj.Activity.ShowAdActivity;
import wlkj.com.ibopo.rj.Activity.StudyActivity;
import wlkj.com.ibopo.rj.Activity.TabActivity;
import wlkj.com.ibopo.rj.Activity.VideoDetailActivity;
import wlkj.com.ibopo.rj.Utils.PreferenceUtils;
import wlkj.com.iboposdk.StandIn;
import wlkj.com.iboposdk.bean.entity.PartyNewBean;
import wlkj.com.iboposdk.db.manager.DaoManagerSingleton;
import wlkj.com.iboposdk.greendao.DaoSession;
import wlkj.com.iboposdk.greendao.NoticeBeanDao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The home screen: the Wi-Fi prefetch, news lists, notices, the ad banner and leaving with back. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    private ApiServer api;

    @Before
    public void setUp() throws Exception {
        // Cleared before the server starts so screens from earlier tests get no events from this
        // one.
        resetEventBus();
        api = StandIn.start();
    }

    @After
    public void tearDown() throws Exception {
        api.stop();
        // Cleared again after stop so this test's screens stay unsubscribed for the next test.
        resetEventBus();
    }

    @Test
    public void wifiLoginFillsTheLocalCaches() throws Exception {
        // Set before logging in, because the prefetch is checked after this login; the chosen type
        // is also saved under network_type.
        network(ConnectivityManager.TYPE_WIFI);
        login("13800000004", "444444");
        DaoSession db = DaoManagerSingleton.getDaoSession();
        // Waits for every cache at once, including exactly four ads.
        StandIn.waitFor(() -> db.getADDao().count() == 4 && db.getNoticeBeanDao().count() > 0
                && db.getPartyNewBeanDao().count() > 0 && db.getPartyLifeTypeBeanDao().count() > 0
                && db.getOrgLifeBeanDao().count() > 0);
        assertEquals("WIFI", PreferenceUtils.getInstance().get("network_type", ""));
    }

    @Test
    public void mobileLoginPrefetchesNothing() throws Exception {
        network(ConnectivityManager.TYPE_MOBILE);
        ListView list = login("13800000004", "444444").findViewById(R.id.mlv);
        // The first news page shows on mobile while both notice and life caches stay empty.
        StandIn.waitFor(() -> list.getCount() == 10);
        assertEquals(0, DaoManagerSingleton.getDaoSession().getNoticeBeanDao().count());
        assertEquals(0, DaoManagerSingleton.getDaoSession().getPartyLifeBeanDao().count());
    }

    @Test
    public void newsListsRefreshPageAndOpenAnArticle() throws Exception {
        TabActivity home = App.loginAs("13800000004", "444444");
        ListView list = home.findViewById(R.id.mlv);
        StandIn.waitFor(() -> list.getCount() == 10);
        assertEquals("第一党支部开展义务植树活动", caption(list, 0));

        ((ScrollView) home.findViewById(R.id.scroll_view)).scrollTo(0, 100000);
        pull(home.findViewById(R.id.refresh), -300);
        // The second page adds a single item, 10 becoming 11.
        StandIn.waitFor(() -> list.getCount() == 11);
        assertEquals("第一党支部开展主题党日活动", caption(list, 10));

        // Lets the main looper run a second of queued work before the next gesture.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ((ScrollView) home.findViewById(R.id.scroll_view)).scrollTo(0, 0);
        // A news item inserted straight into the server store with the current timestamp, so a
        // pull-down refresh should list it first.
        JsonObject added = new JsonObject();
        added.addProperty("ID", "news3_12");
        added.addProperty("EDUCATION_TYPE_ID", "3");
        added.addProperty("CAPTION", "第一党支部开展新春慰问");
        added.addProperty("CREATE_TIME", "2025-02-12 09:03:00");
        added.addProperty("TIMESTAMP", System.currentTimeMillis());
        added.addProperty("DEL_FLAG", "0");
        api.store.table("news").add(added);
        pull(home.findViewById(R.id.refresh), 300);
        // A refresh reloads the first page only, so the list is back to 10 items with the new one
        // on top.
        StandIn.waitFor(() -> "第一党支部开展新春慰问".equals(caption(list, 0)) && list.getCount() == 10);
        assertEquals("第一党支部开展义务植树活动", caption(list, 1));

        App.click(home.findViewById(R.id.life));
        StandIn.waitFor(() -> list.getCount() == 3);
        assertEquals("时政要闻：全国春耕生产工作会议召开", caption(list, 0));
        clickRow(list, 0);
        Activity article = App.next(home);
        assertTrue(article instanceof BasicActivity);
        assertTrue(App.texts(article.getWindow().getDecorView()).contains("时政要闻：全国春耕生产工作会议召开"));
        // Opening an article records a study_history row for that news id on the server.
        StandIn.waitFor(() -> api.store.first("study_history", "RECORD_ID", "news1_03") != null);
    }

    @Test
    public void noticeListOpensANoticeAndMarksItRead() throws Exception {
        TabActivity home = App.loginAs("13800000004", "444444");
        ListView list = home.findViewById(R.id.mlv);
        // The first news page, loaded at start, would replace the notices if it came after them.
        StandIn.waitFor(() -> list.getCount() == 10);
        App.click(home.findViewById(R.id.inform));
        // The notice list replaces the news list in the same view, with seven notices.
        StandIn.waitFor(() -> list.getCount() == 7);
        assertEquals("支部党员大会通知", caption(list, 0));
        assertTrue(App.texts(list).contains("第一党支部"));

        clickRow(list, 0);
        // The detail screen is started for a result, so its intent is taken from the shadow and
        // opened by hand.
        Intent intent = Shadows.shadowOf(home).getNextStartedActivityForResult().intent;
        Activity detail = App.open(intent);
        assertTrue(detail instanceof NoticeDetailActivity);
        List<String> texts = App.texts(detail.getWindow().getDecorView());
        assertTrue(texts.contains("党(总)支部"));
        assertTrue(texts.contains("支部党员大会通知"));
        // Opening the first notice, id n07, sets its read flag in the local database.
        assertTrue(DaoManagerSingleton.getDaoSession().getNoticeBeanDao().queryBuilder()
                .where(NoticeBeanDao.Properties.ID.eq("n07")).unique().getISREAD());

        // A notice read here stays read when a pull refresh stores the server's list again.
        int unread = 0;
        while (!"关于做好年度党员统计工作的通知".equals(caption(list, unread))) {
            unread++;
        }
        clickRow(list, unread);
        App.open(Shadows.shadowOf(home).getNextStartedActivityForResult().intent);
        // A copy of n07 under a new id gives the refresh a new row to store; deepCopy leaves n07
        // itself unchanged.
        JsonObject added = api.store.first("notices", "ID", "n07").deepCopy();
        added.addProperty("ID", "n99");
        api.store.table("notices").add(added);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        pull(home.findViewById(R.id.refresh), 300);
        NoticeBeanDao notices = DaoManagerSingleton.getDaoSession().getNoticeBeanDao();
        // The new id appearing locally shows the refresh has stored the server's list again.
        StandIn.waitFor(() -> notices.queryBuilder().where(NoticeBeanDao.Properties.ID.eq("n99")).count() == 1);
        // n02 is checked by id to still carry its read flag after that store.
        assertTrue(notices.queryBuilder().where(NoticeBeanDao.Properties.ID.eq("n02")).unique().getISREAD());
    }

    @Test
    public void bannerOpensEachAdByItsContentType() throws Exception {
        TabActivity home = App.loginAs("13800000004", "444444");
        ViewPager pages = (ViewPager) ((ViewGroup) home.findViewById(R.id.banner)).getChildAt(0);
        // The ViewPager is the banner's first child; waits until its adapter exists and holds four
        // pages.
        StandIn.waitFor(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 4);

        // Expected target per banner page, in page order; the last two pages both open
        // ShowAdActivity.
        Class<?>[] opens = {StudyActivity.class, VideoDetailActivity.class, ShowAdActivity.class, ShowAdActivity.class};
        for (int i = 0; i < opens.length; i++) {
            // No smooth scroll, so the pager's scroll offset lands on page i at once.
            pages.setCurrentItem(i, false);
            App.idle();
            App.click(shownPage(pages));
            // getNextStartedActivity takes the intent off the queue, so each pass sees only the
            // one its click started.
            Intent started = Shadows.shadowOf(home).getNextStartedActivity();
            assertEquals(opens[i].getName(), started.getComponent().getClassName());
            App.open(started);
        }
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() throws Exception {
        TabActivity home = App.loginAs("13800000004", "444444");
        // The first press only warns.
        back(home);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        // Advancing 2.1 s passes the two-second window, so the next press counts as a first press
        // again.
        ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS);
        back(home);
        assertFalse(home.isFinishing());
        back(home);
        // A second press within the window finishes the home screen.
        assertTrue(home.isFinishing());
    }

    /** The page the pager shows now. */
    private static View shownPage(ViewPager pages) {
        for (int i = 0; i < pages.getChildCount(); i++) {
            // Pages are laid side by side, so the shown one starts where the pager is scrolled:
            // with a width of 1080, page 2 has left 2160 when scrollX is 2160.
            if (pages.getChildAt(i).getLeft() == pages.getScrollX()) {
                return pages.getChildAt(i);
            }
        }
        // Null when no child lines up, e.g. mid-scroll.
        return null;
    }

    /** Logs in on the login screen of a fresh start; the home screen it opens. */
    private static TabActivity login(String tel, String password) throws Exception {
        // Skipping the welcome flag makes the screen after launch the login screen.
        PreferenceUtils.getInstance().put("welcome", false);
        Activity login = App.next(App.launch());
        ((EditText) login.findViewById(R.id.name)).setText(tel);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        App.click(login.findViewById(R.id.login));
        return (TabActivity) App.next(login);
    }

    private static void network(int type) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Reports a connected active network of the given type.
        Shadows.shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    private static void back(Activity activity) {
        // Down and up are both sent so the key arrives as a full press.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        App.idle();
    }

    private static String caption(ListView list, int position) {
        // Returns null past the end, so waits can poll before the list has filled.
        return list.getCount() > position ? ((PartyNewBean) list.getItemAtPosition(position)).getCAPTION() : null;
    }

    /** Taps the list row at position, as a finger does. */
    static void clickRow(ListView list, int position) {
        // Idling first lays out rows; the position is used as a child index, which matches only
        // while the list shows its first row at the top.
        App.idle();
        list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
        App.idle();
    }

    /** Drags a finger dy pixels down (up if negative) over the view and lets go. */
    static void pull(View layout, float dy) {
        // All events share down time t and step 10 ms apart.
        long t = SystemClock.uptimeMillis();
        // The drag starts at the view's centre.
        float x = layout.getWidth() / 2f;
        float y = layout.getHeight() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Moves halfway and then the full distance before lifting.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y + dy / 2, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x, y + dy, 0));
        // Runs the refresh or load work the gesture started.
        App.idle();
    }

    /** Drops the subscribers that screens of other tests left registered (EventBus is a static). */
    static void resetEventBus() throws Exception {
        // Setting the static defaultInstance to null makes the next EventBus.getDefault() build a
        // new bus with no subscribers.
        Field instance = EventBus.class.getDeclaredField("defaultInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }
}
