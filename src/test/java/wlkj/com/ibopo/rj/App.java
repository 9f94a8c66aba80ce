package wlkj.com.ibopo.rj;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import wlkj.com.ibopo.rj.Activity.TabActivity;
import wlkj.com.ibopo.rj.Activity.TransitionActivity;
import wlkj.com.ibopo.rj.Utils.PreferenceUtils;
import wlkj.com.iboposdk.StandIn;

/**
 * Test helper: drives the app as Android does under Robolectric, against the API stand-in.
 */
public class App {

    /** Makes the next start a remembered login of tel, as a login with its password leaves it. */
    public static void remember(String tel, String password) {
        PreferenceUtils.getInstance().put("welcome", false);
        PreferenceUtils.getInstance().put("RememberLogin", true);
        PreferenceUtils.getInstance().put("tel", tel);
        PreferenceUtils.getInstance().put("password", password);
    }

    /** Starts the launcher as Android does. */
    public static TransitionActivity launch() {
        return Robolectric.buildActivity(TransitionActivity.class).setup().get();
    }

    /**
     * Starts the app logged in as tel (a remembered login) and waits for its user info. The home
     * screen reads the member's ids once, when created; on a real remembered start they are stored
     * from the last login, so it is created once this start's login has stored them.
     */
    public static TabActivity loginAs(String tel, String password) throws Exception {
        remember(tel, password);
        PreferenceUtils.getInstance().put("member_id", null);
        PreferenceUtils.getInstance().put("org_id", null);
        TransitionActivity launcher = launch();
        StandIn.waitFor(() -> !"".equals(PreferenceUtils.getInstance().get("member_id", "")));
        TabActivity tab = (TabActivity) next(launcher);
        StandIn.waitFor(() -> !"".equals(PreferenceUtils.getInstance().get("org_id", "")));
        return tab;
    }

    /** Waits until from starts another activity, and creates that one as Android would. */
    public static Activity next(Activity from) throws Exception {
        final Intent[] started = new Intent[1];
        StandIn.waitFor(() -> (started[0] = Shadows.shadowOf(from).getNextStartedActivity()) != null);
        return open(started[0]);
    }

    /** Creates, starts and resumes the activity the intent names. */
    @SuppressWarnings("unchecked")
    public static Activity open(Intent intent) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** Clicks the view of id in from and returns the screen it starts. */
    public static Activity open(Activity from, int id) throws Exception {
        click(from.findViewById(id));
        return next(from);
    }

    /** The text of the TextView of id. */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The dialog showing now, or null. */
    public static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** Runs what is due on the main looper. */
    public static void idle() {
        ShadowLooper.idleMainLooper();
    }

    /** Clicks the view and runs what that posts. */
    public static void click(View view) {
        view.performClick();
        idle();
    }

    /** The texts the shown views under root hold, in order. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
