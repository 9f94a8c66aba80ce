/*
 * Robolectric tests drive the app's assessment screens against a stub API server that setUp starts
 * and tearDown stops around every test. Each test logs in, reaches the personal centre through
 * personage, clicks into a screen, then waits with StandIn.waitFor until the asynchronous replies
 * have filled charts or lists. It then checks the chart labels, rating stars and ranking order.
 * The helpers read a chart's first data set label, read a RatingBar's private rating field by
 * reflection, open the ranking's sort sheet and collect row names in display order.
 */
package wlkj.com.ibopo.rj.jobs;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.data.PieEntry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import apistub.ApiServer;
import wlkj.com.ibopo.rj.App;
import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Activity.ManifestationActivity;
import wlkj.com.ibopo.rj.Activity.OrgRankListActivity;
import wlkj.com.ibopo.rj.Activity.PartyRankListActivity;
import wlkj.com.ibopo.rj.Widget.RatingBar;
import wlkj.com.iboposdk.StandIn;
import wlkj.com.iboposdk.bean.entity.OrgMonthAssessNewRuleBean;
import wlkj.com.iboposdk.db.manager.DaoManagerSingleton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static wlkj.com.ibopo.rj.App.open;
import static wlkj.com.ibopo.rj.App.text;

/** My performance score, member and org ranking, branch statistics, the old-rule screen. */
@RunWith(RobolectricTestRunner.class)
public class AssessmentJobsTest {
    /**
     * Holds the server StandIn.start returns; tearDown stops it after every test, so no test
     * reuses another's server object.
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

    /** M04's rating, monthly radar and yearly chart, and a scoring-item dialog. */
    @Test
    public void performanceShowsMyScores() throws Exception {
        Activity performance = open(personage("13800000004", "444444"), R.id.manifestation);
        RadarChart radar = performance.findViewById(R.id.chart_person_month);
        LineChart year = performance.findViewById(R.id.lineChart_party_year);
        // Both charts fill in only after the server answers, so reading getData() before this wait
        // could hit null.
        StandIn.waitFor(() -> radar.getData() != null && year.getData() != null);
        // This month: 16 + 14 + 15 + 12 + 18 = 75 of 100, 3.75 stars; 学习力 16 of 20 is 80%.
        assertEquals("党员总分:75.0", label(radar));
        // Entry 0 of the first radar data set must be the percentage, not the raw 16 points, or
        // this check within 0.01 fails.
        assertEquals(80f, radar.getData().getDataSetByIndex(0).getEntryForIndex(0).getY(), 0.01f);
        // The stars are the total scaled to five: 75 / 100 * 5 = 3.75.
        assertEquals(3.75f, rating(performance.findViewById(R.id.rating_bar1)), 0.001f);
        // Calendar.MONTH counts from 0, so it indexes the year line directly when that line has
        // one entry per month from January: in March MONTH is 2 and entry 2 must hold this month's
        // 75.
        int month = Calendar.getInstance().get(Calendar.MONTH);
        assertEquals(75f, year.getData().getDataSetByIndex(0).getEntryForIndex(month).getY(), 0.01f);

        // The third scoring item opens a dialog; its decor view must contain 战斗力.
        App.click(performance.findViewById(R.id.layout_person_3));
        assertTrue(App.texts(App.dialog().getWindow().getDecorView()).contains("战斗力"));
    }

    /** The member ranking, me first, then by score; the sort sheet reorders it. */
    @Test
    public void memberRankingSorts() throws Exception {
        Activity performance = open(personage("13800000004", "444444"), R.id.manifestation);
        Activity rank = open(performance, R.id.layout_party_rank);
        assertTrue(rank instanceof PartyRankListActivity);
        View list = rank.findViewById(R.id.mlv);
        // 钱党员 sorts last by score, so seeing it means the whole list has been bound before rows
        // are read.
        StandIn.waitFor(() -> App.texts(list).contains("钱党员"));
        // findViewById returns the first item_* views in the tree, the logged-in member's own row,
        // which gives rank 3, matching 赵党员's third place in the list below.
        assertEquals(Arrays.asList("赵党员", "75", "3"), Arrays.asList(text(rank, R.id.item_name),
                text(rank, R.id.item_score), text(rank, R.id.item_rank)));
        assertEquals(Arrays.asList("张支书", "李书记", "赵党员", "王监督", "孙党员", "钱党员"), names(list));

        // Ascending gives the exact reverse of the default descending list.
        sort(rank, R.id.text_sort_asc);
        assertEquals(Arrays.asList("钱党员", "孙党员", "王监督", "赵党员", "李书记", "张支书"), names(list));
        // Pinyin: li, qian, sun, wang, zhang, zhao.
        sort(rank, R.id.text_sort_pinyin);
        assertEquals(Arrays.asList("李书记", "钱党员", "孙党员", "王监督", "张支书", "赵党员"), names(list));
    }

    /** Branch info, the branch's rating and radar, and the manager panel for a branch manager. */
    @Test
    public void branchInfoShowsMonthlyScore() throws Exception {
        Activity personage = personage("13800000001", "111111");
        // A stored score with empty fields is passed over until the server's reply replaces it.
        DaoManagerSingleton.getDaoSession().getOrgMonthAssessNewRuleBeanDao().insertOrReplace(
                new OrgMonthAssessNewRuleBean("o01", "", "", "", "", "", "", "", "", "", "", "", ""));
        Activity branch = open(personage, R.id.mybranch);
        RadarChart radar = branch.findViewById(R.id.chart_person_month);
        // Waiting on both the radar data and the member count means the server's reply has
        // replaced the blank stored score.
        StandIn.waitFor(() -> radar.getData() != null && text(branch, R.id.party_count).equals("4人"));
        assertEquals("第一党支部(村支部)", text(branch, R.id.branch));
        assertEquals("张支书", text(branch, R.id.orgSecretary));
        // o01 this month: 18 + 17 + 16 + 15 + 17 = 83.
        assertEquals("支部总分:83.0", label(radar));
        // 83 / 100 * 5 = 4.15 stars.
        assertEquals(4.15f, rating(branch.findViewById(R.id.rating_bar1)), 0.001f);
        assertEquals(View.VISIBLE, branch.findViewById(R.id.layout_manager).getVisibility());
    }

    /** A plain member sees the branch without the manager panel. */
    @Test
    public void branchHidesManagerPanelFromMembers() throws Exception {
        Activity branch = open(personage("13800000004", "444444"), R.id.mybranch);
        // Checking only after the count arrives means the screen has loaded its data before the
        // panel's visibility is read.
        StandIn.waitFor(() -> text(branch, R.id.party_count).equals("4人"));
        assertEquals(View.GONE, branch.findViewById(R.id.layout_manager).getVisibility());
    }

    /** The org ranking: my branch first, then the branches by score. */
    @Test
    public void orgRanking() throws Exception {
        Activity branch = open(personage("13800000001", "111111"), R.id.mybranch);
        Activity rank = open(branch, R.id.layout_org_rank);
        assertTrue(rank instanceof OrgRankListActivity);
        View list = rank.findViewById(R.id.mlv);
        StandIn.waitFor(() -> App.texts(list).contains("第二党支部"));
        // The own-branch row at the top carries the same 83 the branch screen shows, at rank 1.
        assertEquals(Arrays.asList("第一党支部", "83", "1"), Arrays.asList(text(rank, R.id.item_name),
                text(rank, R.id.item_score), text(rank, R.id.item_rank)));
        sort(rank, R.id.text_sort_asc);
        // With two branches, ascending puts 第二党支部 first, so its score is below 83.
        assertEquals(Arrays.asList("第二党支部", "第一党支部"), names(list));
    }

    /** ManifestationActivity, started, shows this month's old-rule score. */
    @Test
    public void manifestationShowsOldRuleScores() throws Exception {
        Activity personage = personage("13800000004", "444444");
        // Started by an explicit Intent from the logged-in personal centre rather than by a click.
        Activity screen = App.open(new Intent(personage, ManifestationActivity.class));
        PieChart month = screen.findViewById(R.id.chart_person_month);
        PieChart quarter = screen.findViewById(R.id.chart_person_quarter);
        // Both pies are filled by separate replies, so the wait covers each one.
        StandIn.waitFor(() -> month.getData() != null && quarter.getData() != null);
        // m04 this month: 8 + 15 + 3 + 52 = 78, 3.9 stars; slices in the order zch, xxjy, zdl, yxl.
        assertEquals(3.9f, rating(screen.findViewById(R.id.rating_bar1)), 0.001f);
        assertEquals("52.0", ((PieEntry) month.getData().getDataSetByIndex(0).getEntryForIndex(0)).getLabel());
    }

    /**
     * Logs in as tel and clicks the personage view on the home screen, returning the personal
     * centre.
     */
    static Activity personage(String tel, String password) throws Exception {
        return open(App.loginAs(tel, password), R.id.personage);
    }

    /**
     * The assessment screens put the total score in the first data set's label, for example
     * 党员总分:75.0.
     */
    private static String label(Chart<?> chart) {
        return chart.getData().getDataSetByIndex(0).getLabel();
    }

    /**
     * Reads the field by reflection; getDeclaredField throws NoSuchFieldException if the widget
     * has no field named rating.
     */
    private static float rating(RatingBar bar) throws Exception {
        Field rating = RatingBar.class.getDeclaredField("rating");
        rating.setAccessible(true);
        return rating.getFloat(bar);
    }

    /** Opens the sort sheet from the title bar and picks an order. */
    private static void sort(Activity rank, int order) {
        // The title bar's right image opens the sort dialog; the chosen order is found in that
        // dialog, and idle lets the list redraw before names reads it.
        App.click(rank.findViewById(R.id.img_right));
        App.click(App.dialog().findViewById(order));
        App.idle();
    }

    /** The name shown in each row of the ranking. */
    private static List<String> names(View list) {
        // Idle first so pending adapter updates have reached the rows; only rows present as child
        // views are counted.
        App.idle();
        List<String> names = new ArrayList<>();
        ViewGroup rows = (ViewGroup) list;
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Each row must hold a TextView with id item_name, or the cast or getText fails.
            names.add(((TextView) rows.getChildAt(i).findViewById(R.id.item_name)).getText().toString());
        }
        return names;
    }
}
