package wlkj.com.ibopo.rj;

import android.app.Activity;
import android.app.Dialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import apistub.ApiServer;
import wlkj.com.ibopo.rj.Activity.TransitionActivity;
import wlkj.com.iboposdk.StandIn;
import wlkj.com.iboposdk.https.HttpsAPI;

/**
 * The start command (README): starts the API stand-in on this machine, then the app as Android
 * does from its launcher, and prints the screen it lands on and what that screen shows.
 * -Dtel=... -Dpassword=... start it as a remembered login of that member.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        ApiServer api = ApiServer.start(Integer.getInteger("port", 0));
        System.setProperty(HttpsAPI.BASE_PROPERTY, api.base());
        System.out.println("API stand-in: " + api.base());
        if (System.getProperty("tel") != null) {
            App.remember(System.getProperty("tel"), System.getProperty("password", ""));
        }
        TransitionActivity launcher = App.launch();
        StandIn.waitFor(() -> App.dialog() != null || Shadows.shadowOf(launcher).peekNextStartedActivity() != null);
        Dialog dialog = App.dialog();
        if (dialog != null) {
            System.out.println("screen: " + launcher.getClass().getSimpleName() + ", a dialog shows:");
            print(App.texts(dialog.getWindow().getDecorView()));
        } else {
            Activity screen = App.next(launcher);
            System.out.println("screen: " + screen.getClass().getSimpleName());
            print(App.texts(screen.getWindow().getDecorView()));
        }
        api.stop();
    }

    private static void print(Iterable<String> texts) {
        for (String text : texts) {
            System.out.println("  " + text.replace('\n', ' '));
        }
    }
}
