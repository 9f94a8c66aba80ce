/*
 * Tests the app's start under Robolectric against an ApiServer that StandIn.start creates before
 * each test and stop closes after it. A fresh install shows a consent dialog: accepting leads
 * through the guide pages to LoginActivity, refusing finishes the launcher. A remembered login
 * goes straight to TabActivity with the member's org id stored. App's launch, click and next
 * helpers drive each screen.
 */
package wlkj.com.ibopo.rj;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import apistub.ApiServer;
import wlkj.com.ibopo.rj.Activity.LoginActivity;
import wlkj.com.ibopo.rj.Adapter.GuidanceAdapter;
import wlkj.com.ibopo.rj.Activity.TabActivity;
import wlkj.com.ibopo.rj.Activity.TransitionActivity;
import wlkj.com.ibopo.rj.Utils.PreferenceUtils;
import wlkj.com.ibopo.rj.Widget.GuidanceActivity;
import wlkj.com.iboposdk.StandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The start: consent, guide and login on a fresh install; the home screen on a remembered login. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private ApiServer api;

    @Before
    public void setUp() throws Exception {
        api = StandIn.start();
    }

    @After
    public void tearDown() {
        api.stop();
    }

    @Test
    public void freshInstallAsksConsentThenGuidesToLogin() throws Exception {
        TransitionActivity launcher = App.launch();
        // The consent dialog is shown after launch returns, so the test polls for it instead of
        // reading it at once.
        StandIn.waitFor(() -> App.dialog() != null);
        Dialog consent = App.dialog();
        assertTrue(App.texts(consent.getWindow().getDecorView()).contains("同意"));

        App.click(consent.findViewById(R.id.affirm));
        Activity guide = App.next(launcher);
        assertTrue(guide instanceof GuidanceActivity);
        ViewPager pages = guide.findViewById(R.id.vPager);
        // Jumps straight to the last guide page, the only one the test expects to hold the enter
        // button.
        pages.setCurrentItem(pages.getAdapter().getCount() - 1);
        // Runs the page change the pager posted, so the last page's view is laid out before its
        // button is clicked.
        App.idle();
        // The adapter keeps one View per page, so the last entry is the page that was just shown.
        List<View> all = ((GuidanceAdapter) pages.getAdapter()).getData();
        App.click(all.get(all.size() - 1).findViewById(R.id.btn_guide_enter));
        assertTrue(App.next(guide) instanceof LoginActivity);
    }

    @Test
    public void refusingConsentCloses() throws Exception {
        TransitionActivity launcher = App.launch();
        StandIn.waitFor(() -> App.dialog() != null);
        App.click(App.dialog().findViewById(R.id.cancel));
        // Refusing leaves no screen to go to; the launcher finishing is the only effect checked.
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void rememberedLoginOpensTheHomeScreen() throws Exception {
        TabActivity home = App.loginAs("13800000004", "444444");
        assertTrue(App.texts(home.getWindow().getDecorView()).contains("通知公告"));
        // loginAs already waits for org_id, so this checks its value, o01 for this member, not
        // just that it is set.
        assertEquals("o01", PreferenceUtils.getInstance().get("org_id", ""));
    }
}
