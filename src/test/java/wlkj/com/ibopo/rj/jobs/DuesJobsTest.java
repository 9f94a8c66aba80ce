/*
 * Robolectric tests that drive the party-dues screens through the App helpers against an ApiServer
 * that StandIn.start brings up before each test and tearDown stops. The member test reads this
 * month's summary on FeesActivity and then the earlier months in its popup list. The two
 * branch-manager tests go through CostCollectionActivity to SetCollectionActivity. One records a
 * payment and checks the server store's dues_payments table and the refreshed row status. The
 * other switches month and checks the amount-required rule. The helpers list, row and month find a
 * list view, find a member's row by id and build yyyy-MM month keys.
 */
package wlkj.com.ibopo.rj.jobs;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import apistub.ApiServer;
import wlkj.com.ibopo.rj.Activity.CostCollectionActivity;
import wlkj.com.ibopo.rj.Activity.FeesActivity;
import wlkj.com.ibopo.rj.Activity.SetCollectionActivity;
import wlkj.com.ibopo.rj.Activity.TabActivity;
import wlkj.com.ibopo.rj.App;
import wlkj.com.ibopo.rj.R;
import wlkj.com.iboposdk.StandIn;
import wlkj.com.iboposdk.bean.entity.PartyMemberHistoryBean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static wlkj.com.ibopo.rj.App.open;

/** My party dues; a branch manager recording dues collected. */
@RunWith(RobolectricTestRunner.class)
public class DuesJobsTest {
    /**
     * Server for the current test; the manager test reads its store to see what the app actually
     * submitted.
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

    // ---- my party dues ----

    @Test
    public void myDuesThisMonthAndEarlierMonths() throws Exception {
        TabActivity home = App.loginAs("13800000004", "444444");
        // Two taps from home, the personal tab and then the fee entry; the cast fails if that tap
        // opens any other screen.
        FeesActivity fees = (FeesActivity) open(open(home, R.id.personage), R.id.feepay);
        View summary = fees.findViewById(R.id.layout_fees);
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so +1 gives the shown month, unpadded: in March 2025 this
        // waits for "2025年3月党费".
        StandIn.waitFor(() -> App.texts(summary).contains(now.get(Calendar.YEAR) + "年" + (now.get(Calendar.MONTH) + 1) + "月党费"));
        List<String> shown = App.texts(summary);
        assertTrue(shown.contains("姓名：赵党员"));
        assertTrue(shown.contains("应缴党费：20.00元"));
        assertTrue(shown.contains("0.00元"));

        App.click(fees.findViewById(R.id.text_month));
        // The month chooser is a popup window rather than a child of the activity, so it is
        // reached through the shadow application's latest popup.
        ListView months = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.mlv);
        // Waits for six earlier months to load asynchronously.
        StandIn.waitFor(() -> months.getAdapter().getCount() == 6);
        List<String> last = App.texts(months.getAdapter().getView(0, null, months));
        // Row 0 is last month; month(-1) in March 2025 gives "2025-02", so the caption looked for
        // is "2025-02月党费".
        assertTrue(last.contains(month(-1) + "月党费"));
        assertTrue(last.contains("20.00元"));
        assertTrue(App.texts(months.getAdapter().getView(2, null, months)).contains("0.00元"));
    }

    // ---- dues collected, recorded by a branch manager ----

    @Test
    public void branchManagerRecordsDuesOfAMember() throws Exception {
        TabActivity home = App.loginAs("13800000001", "111111");
        Activity branch = open(open(home, R.id.personage), R.id.mybranch);
        CostCollectionActivity collection = (CostCollectionActivity) open(branch, R.id.cost_collection);
        AbsListView members = collection.findViewById(R.id.mlv);
        StandIn.waitFor(() -> members.getAdapter().getCount() == 4);
        // Looked up by member id so the test does not depend on the adapter's order.
        int m04 = row(members.getAdapter(), "m04");
        assertTrue(App.texts(members.getAdapter().getView(m04, null, members)).contains("未缴纳"));

        // The row clicked here is one the adapter builds anew, not the one attached to the list.
        App.click(members.getAdapter().getView(m04, null, members).findViewById(R.id.visibility_type));
        SetCollectionActivity set = (SetCollectionActivity) App.next(collection);
        EditText cost = set.findViewById(R.id.cost);
        // The amount is filled asynchronously; 20.00 matches the dues shown for the member.
        StandIn.waitFor(() -> cost.getText().toString().equals("20.00"));
        App.click(set.findViewById(R.id.payment));
        // Submitting with no payment method chosen is refused with this toast.
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        App.click(set.findViewById(R.id.radio_2));
        App.click(set.findViewById(R.id.payment));
        // The screen finishing marks the submission as done, so the store can be read after this.
        StandIn.waitFor(set::isFinishing);
        List<String> paid = new ArrayList<>();
        // Each recorded payment is flattened to "month money method"; in March 2025 the expected
        // entry is "2025-03 20.00 2", the 2 coming from radio_2.
        for (JsonObject p : api.store.where("dues_payments", "MEMBER_ID", "m04")) {
            paid.add(p.get("WHICH_MONTH").getAsString() + " " + p.get("MONEY").getAsString() + " " + p.get("PAY_METHOD").getAsString());
        }
        assertTrue(paid.contains(month(0) + " 20.00 2"));
        // The row index is resolved again on each poll because the list reloads after the payment.
        StandIn.waitFor(() -> App.texts(members.getAdapter().getView(row(members.getAdapter(), "m04"), null, members)).contains("已缴纳"));
    }

    @Test
    public void collectionByOtherMonthAndAmountRequired() throws Exception {
        App.loginAs("13800000001", "111111");
        // Opened straight by Intent, skipping the menus; the login above still runs first so the
        // screen has a signed-in user.
        CostCollectionActivity collection = (CostCollectionActivity) App.open(
                new Intent(RuntimeEnvironment.getApplication(), CostCollectionActivity.class));
        AbsListView members = collection.findViewById(R.id.mlv);
        StandIn.waitFor(() -> members.getAdapter().getCount() == 4);
        App.click(collection.findViewById(R.id.text_month));
        // Here the month picker is a dialog, so its list is searched for in the dialog's decor
        // view.
        ListView picker = list(App.dialog().getWindow().getDecorView());
        // The picker offers this year's months: the one before this, or February in January.
        int thisMonth = Calendar.getInstance().get(Calendar.MONTH);
        // In April thisMonth is 3, so previous is 2, the position of March; in January thisMonth
        // is 0 and previous is 1, February.
        int previous = thisMonth == 0 ? 1 : thisMonth - 1;
        picker.performItemClick(picker.getAdapter().getView(previous, null, picker), previous, 0);
        App.idle();
        // The reload is done when the first row's month is previous + 1 as a plain string, e.g.
        // "3" for March.
        StandIn.waitFor(() -> members.getAdapter().getCount() == 4
                && ((PartyMemberHistoryBean) members.getAdapter().getItem(0)).getMonth().equals(String.valueOf(previous + 1)));
        // m04 paid last month (seed), not February.
        View m04 = members.getAdapter().getView(row(members.getAdapter(), "m04"), null, members);
        assertTrue(App.texts(m04).contains(thisMonth == 0 ? "未缴纳" : "已缴纳"));

        App.click(m04.findViewById(R.id.visibility_type));
        SetCollectionActivity set = (SetCollectionActivity) App.next(collection);
        EditText cost = set.findViewById(R.id.cost);
        // Only waits for some prefilled amount; the value is cleared below anyway.
        StandIn.waitFor(() -> cost.getText().length() > 0);
        assertEquals((previous + 1) + "月", ((TextView) set.findViewById(R.id.month)).getText().toString());
        // The amount is cleared while a payment method is chosen, so the only missing input is the
        // amount.
        cost.setText("");
        App.click(set.findViewById(R.id.radio_1));
        App.click(set.findViewById(R.id.payment));
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        // A rejected submit leaves the screen open.
        assertFalse(set.isFinishing());
    }

    // ---- helpers ----

    /** The first list view under root. */
    static ListView list(View root) {
        // Depth-first, the root itself first, then children in order.
        if (root instanceof ListView) {
            return (ListView) root;
        }
        // The instanceof test sits in the loop condition, so a non-group view runs no iterations
        // and falls through to null.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            ListView found = list(((ViewGroup) root).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The row of the member in a CostCollectionActivity list. */
    static int row(ListAdapter adapter, String memberId) {
        // Linear scan; the first row with a matching member id wins.
        for (int i = 0; i < adapter.getCount(); i++) {
            if (((PartyMemberHistoryBean) adapter.getItem(i)).getMember_id().equals(memberId)) {
                return i;
            }
        }
        // Failing with the id names the missing member in the test report.
        throw new AssertionError(memberId);
    }

    /** yyyy-MM of this month plus offset. */
    static String month(int offset) {
        Calendar c = Calendar.getInstance();
        // Pinning the day to 1 makes the result depend on nothing but year and month; offset -1 in
        // January 2025 gives December 2024.
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.add(Calendar.MONTH, offset);
        // Zero-padded, e.g. "2025-02", unlike the unpadded months in the 年/月 captions.
        return new SimpleDateFormat("yyyy-MM").format(c.getTime());
    }
}
