/*
 * Robolectric tests that log in through App.loginAs, walk from the home tab into the organisation
 * tree and the portal page, and check what the app shows or starts. setUp starts a server with
 * StandIn.start() and tearDown stops it, so each test runs against its own server. The tree test
 * expands nodes with item clicks and reads the node names back through names. The portal test
 * checks the address the WebView recorded and how its WebViewClient handles a tel: link.
 */
package wlkj.com.ibopo.rj.jobs;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import apistub.ApiServer;
import wlkj.com.ibopo.rj.Activity.CloudDataActivity;
import wlkj.com.ibopo.rj.Activity.CourtyardActivity;
import wlkj.com.ibopo.rj.Activity.TabActivity;
import wlkj.com.ibopo.rj.Activity.VROrgActivity;
import wlkj.com.ibopo.rj.App;
import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Widget.multilevelTree.Node;
import wlkj.com.iboposdk.StandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The organisation tree with its VR tours, and the portal page. */
@RunWith(RobolectricTestRunner.class)
public class PortalJobsTest {
    /**
     * The server is started before each test and stopped after it; its base() builds the expected
     * address of the tour file.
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

    // ---- the organisation tree and its VR tours ----

    @Test
    public void orgTreeOpensAVrTour() throws Exception {
        TabActivity home = App.loginAs("13800000004", "444444");
        App.click(home.findViewById(R.id.crowd));
        // App.next returns the activity that the click on home started, so the crowd entry must
        // open the VR organisation screen for the cast to pass.
        VROrgActivity vr = (VROrgActivity) App.next(home);
        ListView tree = vr.findViewById(R.id.listview);
        // The adapter is set only after the tree data arrives, so the test polls before reading
        // rows.
        StandIn.waitFor(() -> tree.getAdapter() != null);
        assertEquals("[市委, 第一党委]", names(tree).toString());
        // Clicking row 1 expands the second top node and shows its child at row 2. Clicking row 2
        // then expands that child, which gives the five rows checked next.
        tree.performItemClick(null, 1, 1);
        tree.performItemClick(null, 2, 2);
        assertEquals("[市委, 第一党委, 第一党总支, 第一党支部, 第二党支部]", names(tree).toString());

        // Row 3 is a branch with a VR tour, so its checkbox is visible; row 4 has no tour, so its
        // checkbox is GONE.
        View branch = tree.getAdapter().getView(3, null, tree);
        assertEquals(View.VISIBLE, branch.findViewById(R.id.cb_vr_tree).getVisibility());
        assertEquals(View.GONE, tree.getAdapter().getView(4, null, tree).findViewById(R.id.cb_vr_tree).getVisibility());
        App.click(branch.findViewById(R.id.cb_vr_tree));
        CloudDataActivity tour = (CloudDataActivity) App.next(vr);
        WebView page = tour.findViewById(R.id.webview);
        // The expected tour address is the server base plus the file path, so it follows whatever
        // port the server runs on.
        assertEquals(api.base() + "/ibopo-fileupload/files/vr_o01.html", shadowOf(page).getLastLoadedUrl());
    }

    // ---- the portal page ----

    @Test
    public void portalPageLoadsAndDialsTelLinks() throws Exception {
        TabActivity home = App.loginAs("13800000004", "444444");
        App.click(home.findViewById(R.id.tvexam));
        Activity portal = App.next(home);
        assertTrue(portal instanceof CourtyardActivity);
        WebView page = portal.findViewById(R.id.webview);
        // Under Robolectric the WebView fetches nothing: it only records the address.
        assertEquals("http://portal.example/interact", shadowOf(page).getLastLoadedUrl());
        // A true result means the client handled the tel: link itself rather than loading it, and
        // the activity then started an ACTION_VIEW intent with the same URI.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "tel:12345"));
        Intent dial = shadowOf(portal).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, dial.getAction());
        assertEquals(Uri.parse("tel:12345"), dial.getData());
    }

    /**
     * Reads every adapter row as a Node, in display order. An empty adapter gives an empty list,
     * and a row of any other type throws ClassCastException.
     */
    static List<String> names(ListView tree) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < tree.getAdapter().getCount(); i++) {
            names.add(((Node) tree.getAdapter().getItem(i)).getName());
        }
        return names;
    }
}
