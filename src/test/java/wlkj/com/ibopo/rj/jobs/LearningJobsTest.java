/*
 * Drives the daily-lesson and topic-education screens as account 13800000004 under Robolectric,
 * with a fresh API server per test. Lesson tests reach StudyActivity through the home banner and
 * check the learned mark in three places: on screen, in the server's lesson_learned table and in
 * the local LearnBean cache. Past-lesson paging is driven by a synthetic swipe. Section tests go
 * through the 主题教育 tile, switch tabs by clicking indicator titles, and read rows by rendering
 * adapter views. They read WebView content through Robolectric shadows and poll study_history for
 * the records the app writes when content is opened.
 */
package wlkj.com.ibopo.rj.jobs;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import apistub.ApiServer;
import wlkj.com.ibopo.rj.Activity.BasicActivity;
import wlkj.com.ibopo.rj.Activity.BygoneActivity;
import wlkj.com.ibopo.rj.Activity.CyclopediaDetailsActivity;
import wlkj.com.ibopo.rj.Activity.FirstStoryActivity;
import wlkj.com.ibopo.rj.Activity.GeneActivity;
import wlkj.com.ibopo.rj.Activity.LearnActivity;
import wlkj.com.ibopo.rj.Activity.LearnDetailActivity;
import wlkj.com.ibopo.rj.Activity.SpiritActivity;
import wlkj.com.ibopo.rj.Activity.StudyActivity;
import wlkj.com.ibopo.rj.Activity.TabActivity;
import wlkj.com.ibopo.rj.Activity.WebActivity;
import wlkj.com.ibopo.rj.Activity.WikipediaDetailsActivity;
import wlkj.com.ibopo.rj.App;
import wlkj.com.ibopo.rj.R;
import wlkj.com.iboposdk.StandIn;
import wlkj.com.iboposdk.db.manager.DaoManagerSingleton;
import wlkj.com.iboposdk.greendao.LearnBeanDao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static wlkj.com.ibopo.rj.App.text;

/** Daily learning and the topic-education sections. */
@RunWith(RobolectricTestRunner.class)
public class LearningJobsTest {
    /**
     * The server started for each test. Tests seed its store before opening screens and read it
     * back afterwards.
     */
    private ApiServer api;

    /**
     * A new server per test, so rows that pastLessonsPageOnPullUp adds or
     * noLessonReleasedTodayLeavesNothingToMark removes do not leak into other tests.
     */
    @Before
    public void setUp() throws Exception {
        api = StandIn.start();
    }

    /**
     * Stops the server so the next test can start its own.
     */
    @After
    public void tearDown() {
        api.stop();
    }

    /** The home banner's first ad (CONTENT_TYPE "2") opens today's lesson. */
    private StudyActivity openStudy() throws Exception {
        TabActivity home = App.loginAs("13800000004", "444444");
        // The banner's first child is the ViewGroup of banner pages. The test waits until it holds
        // a page before clicking.
        ViewGroup pager = (ViewGroup) ((ViewGroup) home.findViewById(R.id.banner)).getChildAt(0);
        StandIn.waitFor(() -> pager.getChildCount() > 0);
        App.click(pager.getChildAt(0));
        // The cast holds because the first ad leads to the lesson screen.
        return (StudyActivity) App.next(home);
    }

    /** The rows a list's adapter holds, as text per row (what getView puts on screen). */
    private static List<String> rows(ListView list) {
        // Each row is built fresh with a null convertView, so its texts come from the adapter's
        // data. They are joined with "|" so a check can match neighbouring texts such as a title
        // followed by 已学.
        List<String> rows = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            rows.add(String.join("|", App.texts(adapter.getView(i, null, list))));
        }
        return rows;
    }

    private static Activity clickRow(Activity from, ListView list, int position) throws Exception {
        // The click is performed with a freshly built row view, and the position is passed as both
        // position and id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        return App.next(from);
    }

    @Test
    public void todaysLessonIsMarkedLearned() throws Exception {
        StudyActivity study = openStudy();
        // Today's lesson starts unlearned, and the text is polled because it arrives after the
        // server load.
        StandIn.waitFor(() -> "未学".equals(text(study, R.id.whether_study)));
        assertEquals("坚定理想信念", text(study, R.id.title));

        // Tapping the icon flips the mark on screen at once. The table write is awaited
        // separately.
        App.click(study.findViewById(R.id.imageicon));
        assertEquals("已学", text(study, R.id.whether_study));
        // Three learned rows for m04, the same count pastLessonReadMovesToLearned reaches after
        // reading one past lesson.
        StandIn.waitFor(() -> api.store.where("lesson_learned", "MEMBER_ID", "m04").size() == 3);
        // The answer marks the cached lesson learned; a screen opened before that shows the cache.
        StandIn.waitFor(() -> DaoManagerSingleton.getDaoSession().getLearnBeanDao().queryBuilder()
                .where(LearnBeanDao.Properties.STATUS.eq(true)).count() == 1);

        // A new StudyActivity from the same intent must show 已学, which depends on the cache update
        // awaited above.
        StudyActivity again = (StudyActivity) App.open(study.getIntent());
        StandIn.waitFor(() -> "已学".equals(text(again, R.id.whether_study)));
    }

    @Test
    public void pastLessonReadMovesToLearned() throws Exception {
        StudyActivity study = openStudy();
        // bygone_none_study opens the unlearned past lessons, and there are four of them.
        App.click(study.findViewById(R.id.bygone_none_study));
        BygoneActivity unlearned = (BygoneActivity) App.next(study);
        ListView list = unlearned.findViewById(R.id.mlv);
        StandIn.waitFor(() -> list.getAdapter().getCount() == 4);
        assertTrue(rows(list).get(1).contains("牢记初心使命"));

        // Opening row 1 records it learned on the server, bringing m04's lesson_learned rows to
        // three.
        LearnDetailActivity detail = (LearnDetailActivity) clickRow(unlearned, list, 1);
        assertEquals("牢记初心使命", text(detail, R.id.text_title));
        StandIn.waitFor(() -> api.store.where("lesson_learned", "MEMBER_ID", "m04").size() == 3);

        // The study screen is still open, so its bygone_study button leads to the learned list.
        App.click(study.findViewById(R.id.bygone_study));
        BygoneActivity learned = (BygoneActivity) App.next(study);
        ListView done = learned.findViewById(R.id.mlv);
        StandIn.waitFor(() -> done.getAdapter().getCount() == 3);
        // The lesson just read comes first in the learned list and carries the 已学 mark.
        assertTrue(rows(done).get(0).contains("牢记初心使命|已学"));
    }

    @Test
    public void noLessonReleasedTodayLeavesNothingToMark() throws Exception {
        // Removing the first lessons row leaves no lesson released today.
        api.store.table("lessons").remove(0);
        StudyActivity study = openStudy();
        // The newest lesson (yesterday's) arrives and is cached, but only today's is shown.
        StandIn.waitFor(() -> DaoManagerSingleton.getDaoSession().getLearnBeanDao().count() == 1);
        // After the cache holds its single row, App.idle lets the screen finish before the
        // empty-state checks.
        App.idle();
        assertEquals("暂无今日一学内容", text(study, R.id.title));
        assertEquals(View.GONE, study.findViewById(R.id.whether_study).getVisibility());
        // With no lesson to mark, tapping the icon leaves the mark hidden.
        App.click(study.findViewById(R.id.imageicon));
        assertEquals(View.GONE, study.findViewById(R.id.whether_study).getVisibility());
    }

    @Test
    public void pastLessonsPageOnPullUp() throws Exception {
        // Adds eight lessons, 10 to 17 days old, with ids kp10 to kp17. For example, i = 10 gives
        // now minus 864,000,000 ms, ten days back.
        for (int i = 10; i < 18; i++) {
            long time = System.currentTimeMillis() - i * 86400000L;
            JsonObject lesson = new JsonObject();
            lesson.addProperty("KNOWN_ID", "kp" + i);
            lesson.addProperty("TITLE", "往期" + i);
            lesson.addProperty("CONTENT", "<p>往期</p>");
            // RELEASE_DATE holds the day only, CREATE_TIME adds the time of day, and TIMESTAMP is
            // the same moment in milliseconds.
            lesson.addProperty("RELEASE_DATE", new SimpleDateFormat("yyyy-MM-dd").format(new Date(time)));
            lesson.addProperty("CREATE_TIME", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time)));
            lesson.addProperty("TIMESTAMP", time);
            api.store.table("lessons").add(lesson);
        }
        StudyActivity study = openStudy();
        App.click(study.findViewById(R.id.bygone_none_study));
        BygoneActivity unlearned = (BygoneActivity) App.next(study);
        ListView list = unlearned.findViewById(R.id.mlv);
        // The first page stops at ten rows, although the store now holds more unlearned lessons.
        StandIn.waitFor(() -> list.getAdapter().getCount() == 10);
        // The list is scrolled to its last row so that a pull-up at the bottom can request the
        // next page.
        list.setSelection(9);
        App.idle();

        View refresh = unlearned.findViewById(R.id.refresh);
        // All four events share downTime t and are spaced 10 ms apart.
        long t = SystemClock.uptimeMillis();
        float x = refresh.getWidth() / 2f;
        // The swipe starts 10 px above the refresh view's bottom edge, at its horizontal middle.
        float y = refresh.getHeight() - 10;
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        // The finger moves up 30 px, then 400 px, and lifts at the same spot. This is an upward
        // drag long enough to trigger load-more.
        float[] ys = {y, y - 30, y - 400, y - 400};
        for (int i = 0; i < 4; i++) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, actions[i], x, ys[i], 0));
        }
        // The second page adds the two remaining lessons.
        StandIn.waitFor(() -> list.getAdapter().getCount() == 12);
        List<String> rows = rows(list);
        // Rows 9 to 11 are the oldest lessons, with 往期17 at the very end.
        assertTrue(rows.get(9).contains("往期15") && rows.get(11).contains("往期17"));
    }

    /** Home's 主题教育 tile as m04. */
    private LearnActivity learn() throws Exception {
        TabActivity home = App.loginAs("13800000004", "444444");
        // Home's first news page replaces its type's rows in the news cache table the sections' lists also use.
        ListView news = home.findViewById(R.id.mlv);
        // Waiting for all ten news rows makes sure home's write to the shared cache is done before
        // a section reads it.
        StandIn.waitFor(() -> news.getCount() == 10);
        App.click(home.findViewById(R.id.tveduction));
        return (LearnActivity) App.next(home);
    }

    /**
     * Opens the 主题教育 screen, then the tile with the given id, and returns the activity that tile
     * starts.
     */
    private Activity tile(int id) throws Exception {
        LearnActivity learn = learn();
        App.click(learn.findViewById(id));
        return App.next(learn);
    }

    /** Clicks the tab title at index, as a user switches tabs. */
    private static void tab(Activity activity, int index) {
        // The title's clickable view is four levels down: the indicator, its navigator, the
        // navigator's title container, and the container's child at index. A change to the
        // indicator's layout breaks this path.
        ViewGroup navigator = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.magic_indicator1)).getChildAt(0);
        App.click(((ViewGroup) ((ViewGroup) navigator.getChildAt(0)).getChildAt(index)).getChildAt(0));
    }

    private static Fragment page(Activity activity, int index) {
        // Callers read the returned fragment's view, so getItem must hand back the page the pager
        // has attached.
        return ((FragmentPagerAdapter) ((ViewPager) activity.findViewById(R.id.vPager)).getAdapter()).getItem(index);
    }

    private static ListView list(Fragment fragment) {
        // Valid only once the fragment has a view.
        return fragment.getView().findViewById(R.id.mlv);
    }

    /**
     * Waits until the tab's list shows count rows. The tabs' first pages load at once into the news
     * cache table they share; a tab that ends short is pulled to refresh, as a user does.
     */
    private static void waitRows(Fragment fragment, int count) throws Exception {
        // The view and list are taken once and reused on each poll.
        View root = fragment.getView();
        ListView list = root.findViewById(R.id.mlv);
        StandIn.waitFor(() -> {
            int shown = list.getAdapter().getCount();
            // The test pulls only when loading has finished short, that is, when some rows are
            // shown or the empty-data view is visible. With zero rows and no empty view it keeps
            // waiting. Example: count 2 with one row shown means a pull of 300.
            if (shown != count && (shown > 0 || root.findViewById(R.id.nulldata).getVisibility() == View.VISIBLE)) {
                HomeJobsTest.pull(root.findViewById(R.id.refresh), 300);
            }
            return shown == count;
        });
    }

    /** The page a fragment's WebView was last given, once it has one. */
    private static String html(Fragment fragment) throws Exception {
        // Waits like the View overload.
        return html(fragment.getView());
    }

    private static String html(Activity activity) throws Exception {
        return html(activity.getWindow().getDecorView());
    }

    /**
     * The WebView is found by id under the given root.
     */
    private static String html(View root) throws Exception {
        WebView web = root.findViewById(R.id.webview);
        // Waits until the app has called loadDataWithBaseURL, then returns the data of that last
        // call rather than a loaded URL.
        StandIn.waitFor(() -> Shadows.shadowOf(web).getLastLoadDataWithBaseURL() != null);
        return Shadows.shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    /**
     * Scans m04's study_history rows for an exact TYPE and RECORD_ID match. It is called inside
     * waitFor because the app writes history asynchronously.
     */
    private boolean studied(String type, String recordId) {
        for (JsonObject h : api.store.where("study_history", "MEMBER_ID", "m04")) {
            if (h.get("TYPE").getAsString().equals(type) && h.get("RECORD_ID").getAsString().equals(recordId)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void educationArticlesByCategory() throws Exception {
        // The R.id.document tile opens a list titled 政策文件 with two rows.
        Activity daily = tile(R.id.document);
        assertTrue(App.texts(daily.findViewById(R.id.titlebar)).contains("政策文件"));
        ListView list = daily.findViewById(R.id.mlv);
        StandIn.waitFor(() -> list.getAdapter().getCount() == 2);
        assertTrue(rows(list).get(0).contains("政策文件：党员教育管理工作条例"));

        BasicActivity article = (BasicActivity) clickRow(daily, list, 0);
        assertEquals("政策文件：党员教育管理工作条例", text(article, R.id.text_title));
        // Opening the article records TYPE "15" with RECORD_ID news15_02 in study_history.
        StandIn.waitFor(() -> studied("15", "news15_02"));

        // FirstStoryActivity is opened directly with educationType "19" and a title, rather than
        // through a tile.
        Intent story = new Intent(daily, FirstStoryActivity.class)
                .putExtra("educationType", "19").putExtra("titleStr", "初心故事");
        Activity first = App.open(story);
        ListView stories = first.findViewById(R.id.mlv);
        StandIn.waitFor(() -> stories.getAdapter().getCount() == 2);
        assertTrue(rows(stories).get(1).contains("初心故事：老党员的坚守"));
        assertTrue(clickRow(first, stories, 1) instanceof BasicActivity);
    }

    @Test
    public void spiritSectionTabs() throws Exception {
        Activity spirit = tile(R.id.spirit);
        assertTrue(spirit instanceof SpiritActivity);
        // Captions are indexed by page. Page 1 is a WebView page with no list, so its caption is
        // null and the loop skips it.
        String[] captions = {"专家解读：全面从严治党的重要意义", null, "心得体会：参加主题教育的收获", "题库：党史知识100题"};
        for (int i : new int[]{0, 2, 3}) {
            waitRows(page(spirit, i), 2);
            assertTrue(rows(list(page(spirit, i))).get(0).contains(captions[i]));
        }
        // A list row on page 3 also opens BasicActivity.
        assertTrue(clickRow(spirit, list(page(spirit, 3)), 0) instanceof BasicActivity);

        // The test clicks tab 1 before reading its page, and html waits for the page's content.
        tab(spirit, 1);
        String red = html(page(spirit, 1));
        assertTrue(red.contains("红色诵读：沁园春·雪"));
        // The video's address is built from the server base plus the file path, so the page links
        // to this test's server.
        assertTrue(red.contains(api.base() + "/ibopo-fileupload/files/edu7_02.mp4"));
        StandIn.waitFor(() -> studied("10", "edu7_02"));
    }

    @Test
    public void videoTabs() throws Exception {
        // The R.id.study tile here opens a three-tab video screen.
        Activity movie = tile(R.id.study);
        String[] videos = {"edu3_02.mp4", "edu5_02.mp4", "edu6_02.mp4"};
        String[] history = {"14", "15", "16"};
        for (int i = 0; i < 3; i++) {
            tab(movie, i);
            assertTrue(html(page(movie, i)).contains(videos[i]));
            // For "edu3_02.mp4", substring(3, 7) is "3_02", which gives RECORD_ID "edu3_02".
            String id = "edu" + videos[i].substring(3, 7);
            // A copy of i, because the lambda needs an effectively final value.
            int n = i;
            StandIn.waitFor(() -> studied(history[n], id));
        }
    }

    @Test
    public void cityBookhouseOpensABook() throws Exception {
        // Three books. Row 0 opens WebActivity on an HTML file served from the test server.
        Activity books = tile(R.id.city_bookhouse);
        ListView list = books.findViewById(R.id.mlv);
        StandIn.waitFor(() -> list.getAdapter().getCount() == 3);
        assertTrue(rows(list).get(0).contains("城市书房：党的历史"));

        WebActivity web = (WebActivity) clickRow(books, list, 0);
        assertTrue(App.texts(web.findViewById(R.id.titlebar)).contains("城市书房：党的历史"));
        assertEquals(api.base() + "/ibopo-fileupload/files/edu10_03.html",
                Shadows.shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void newsBroadcastPage() throws Exception {
        // This tile loads a fixed external page into its WebView, titled 要闻播报.
        Activity news = tile(R.id.news);
        assertTrue(App.texts(news.findViewById(R.id.titlebar)).contains("要闻播报"));
        assertEquals("http://www.12371.cn/cxsm/gzbs/",
                Shadows.shadowOf((WebView) news.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void partyAffairsGuide() throws Exception {
        Activity guide = tile(R.id.notice);
        ListView headings = guide.findViewById(R.id.listview);
        // Laid-out child counts are used here rather than adapter counts, because later steps
        // reach into the row views themselves.
        StandIn.waitFor(() -> headings.getChildCount() == 2);
        assertTrue(App.texts(headings.getChildAt(0)).contains("组织建设"));
        // Clicking heading 0 expands it. Its entries are a list nested inside that row.
        headings.performItemClick(headings.getChildAt(0), 0, 0);
        ListView entries = headings.getChildAt(0).findViewById(R.id.mlv);
        StandIn.waitFor(() -> entries.getChildCount() == 2);
        // Entry 0 leads to WikipediaDetailsActivity titled 换届选举.
        App.click(entries.getChildAt(0).findViewById(R.id.text));

        WikipediaDetailsActivity steps = (WikipediaDetailsActivity) App.next(guide);
        assertTrue(App.texts(steps.findViewById(R.id.titleBar)).contains("换届选举"));
        RecyclerView tiles = steps.findViewById(R.id.xRecyclerView);
        StandIn.waitFor(() -> tiles.getChildCount() == 2);
        // Each tile holds its own nested RecyclerView of child steps.
        RecyclerView children = tiles.getChildAt(0).findViewById(R.id.recyclerView);
        StandIn.waitFor(() -> children.getChildCount() == 2);
        // Clicking child step 1 only toasts its text and opens no screen.
        App.click(children.getChildAt(1).findViewById(R.id.text));
        assertEquals("成立选举工作小组", ShadowToast.getTextOfLatestToast());
        // Tile 1's content view opens the detail page, whose HTML holds the election text.
        App.click(tiles.getChildAt(1).findViewById(R.id.content_view));

        Activity detail = App.next(steps);
        assertTrue(html(detail).contains("差额选举产生新一届支部委员会"));

        // CyclopediaDetailsActivity is opened directly with id g11. The header of row 1 leads to
        // the same detail text.
        Activity started = App.open(new Intent(guide, CyclopediaDetailsActivity.class)
                .putExtra("id", "g11").putExtra("title", "换届选举"));
        ListView rows = started.findViewById(R.id.listview);
        StandIn.waitFor(() -> rows.getChildCount() == 2);
        App.click(rows.getChildAt(1).findViewById(R.id.header_text));
        assertTrue(html(App.next(started)).contains("差额选举产生新一届支部委员会"));
    }

    @Test
    public void redGeneSection() throws Exception {
        Activity gene = tile(R.id.gene);
        assertTrue(gene instanceof GeneActivity);
        // The lists are taken before waitRows. They stay the same ListView objects, so their rows
        // can be read afterwards.
        ListView stories = list(page(gene, 0));
        ListView sites = list(page(gene, 1));
        waitRows(page(gene, 0), 2);
        waitRows(page(gene, 1), 2);
        assertTrue(rows(stories).get(0).contains("红色故事：半条被子"));
        assertTrue(rows(sites).get(0).contains("红色景点：烈士陵园"));

        // Tabs 2 and 3 are WebView video pages. Opening them records history types "12" and "13".
        tab(gene, 2);
        assertTrue(html(page(gene, 2)).contains("edu1_02.mp4"));
        tab(gene, 3);
        assertTrue(html(page(gene, 3)).contains("edu2_02.mp4"));
        StandIn.waitFor(() -> studied("12", "edu1_02") && studied("13", "edu2_02"));

        WebView web = page(gene, 3).getView().findViewById(R.id.webview);
        // The WebChromeClient the page installed is read back from the shadow and driven directly.
        WebChromeClient chrome = Shadows.shadowOf(web).getWebChromeClient();
        // Showing a custom view, the full-screen video path, hides the title bar. Hiding it makes
        // the title bar visible again.
        chrome.onShowCustomView(new View(gene), () -> { });
        assertEquals(View.GONE, gene.findViewById(R.id.titlebar).getVisibility());
        chrome.onHideCustomView();
        assertEquals(View.VISIBLE, gene.findViewById(R.id.titlebar).getVisibility());
    }
}
