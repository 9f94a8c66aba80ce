package wlkj.com.iboposdk;

import android.support.v4.content.FileProvider;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.Callable;

import apistub.ApiServer;
import wlkj.com.iboposdk.https.HttpsAPI;

/**
 * Test helper: the API stand-in on a free loopback port, with the SDK pointed at it, and a wait
 * that runs the main looper until a condition holds.
 */
public class StandIn {

    public static ApiServer start() throws Exception {
        forgetEarlierTests();
        ApiServer api = ApiServer.start(0);
        System.setProperty(HttpsAPI.BASE_PROPERTY, api.base());
        return api;
    }

    /**
     * Statics outlive a test in the same JVM: screens of earlier tests stay registered on EventBus
     * and would answer this test's events, and FileProvider keeps the roots of an earlier app.
     */
    @SuppressWarnings("unchecked")
    private static void forgetEarlierTests() throws Exception {
        Field subscribers = EventBus.class.getDeclaredField("typesBySubscriber");
        subscribers.setAccessible(true);
        for (Object subscriber : new ArrayList<>(((Map<Object, ?>) subscribers.get(EventBus.getDefault())).keySet())) {
            EventBus.getDefault().unregister(subscriber);
        }
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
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
