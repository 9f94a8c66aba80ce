package wlkj.com.iboposdk;

import android.os.AsyncTask;
import android.support.v4.content.FileProvider;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ThreadPoolExecutor;

import apistub.ApiServer;
import wlkj.com.iboposdk.https.HttpsAPI;

/**
 * Test helper: the API stand-in on a free loopback port, with the SDK pointed at it, and a wait
 * that runs the main looper until a condition holds.
 */
public class StandIn {

    public static ApiServer start() throws Exception {
        awaitEarlierTasks();
        forgetEarlierTests();
        ApiServer api = ApiServer.start(0);
        System.setProperty(HttpsAPI.BASE_PROPERTY, api.base());
        return api;
    }

    /**
     * Tasks an earlier test left running end first: none then writes this test's database (the
     * SDK's session is a static) or posts to this test's main looper. What they posted runs now,
     * and their toasts are forgotten.
     */
    private static void awaitEarlierTasks() throws Exception {
        long end = System.currentTimeMillis() + 10000;
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().startsWith("task-")) {
                thread.join(Math.max(1, end - System.currentTimeMillis()));
            }
        }
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        while ((pool.getActiveCount() > 0 || !pool.getQueue().isEmpty()) && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        ShadowLooper.idleMainLooper();
        ShadowToast.reset();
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
