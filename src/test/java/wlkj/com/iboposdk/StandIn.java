package wlkj.com.iboposdk;

import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;

import apistub.ApiServer;
import wlkj.com.iboposdk.https.HttpsAPI;

/**
 * Test helper: the API stand-in on a free loopback port, with the SDK pointed at it, and a wait
 * that runs the main looper until a condition holds.
 */
public class StandIn {

    public static ApiServer start() throws Exception {
        ApiServer api = ApiServer.start(0);
        System.setProperty(HttpsAPI.BASE_PROPERTY, api.base());
        return api;
    }

    /** Runs the main looper until done is true; fails after 30 seconds. */
    public static void waitFor(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (!done.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }
}
