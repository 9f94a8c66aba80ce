/*
 * Robolectric tests of the SDK on its own, with a plain Application, so no app screens are
 * involved. Login and user-info calls go to a local API server, and the tests check that callbacks
 * arrive on the main thread, that refusals carry the server's message, that a missing parameter
 * throws ParamsException, and that the greenDAO session opens with empty tables. setUp starts the
 * server and opens the SDK database under a test name. Each call records into a Heard or Task
 * collector, and StandIn.waitFor runs the main looper until that collector's done flag is set.
 */
package wlkj.com.iboposdk;

import android.app.Application;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

import apistub.ApiServer;
import wlkj.com.iboposdk.api.user.User;
import wlkj.com.iboposdk.bean.LoginResult;
import wlkj.com.iboposdk.bean.entity.UserBean;
import wlkj.com.iboposdk.callback.OnCallback;
import wlkj.com.iboposdk.db.manager.DaoManagerSingleton;
import wlkj.com.iboposdk.task.TaskCallback;
import wlkj.com.iboposdk.util.ParamsException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** The SDK alone, on a plain Application. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SdkCoreTest {
    private ApiServer api;

    @Before
    public void setUp() throws Exception {
        api = StandIn.start();
        // Opened in setUp, after the server starts, so every test has a DAO session, including the
        // table count test.
        DaoManagerSingleton.init(RuntimeEnvironment.getApplication(), "sdk-core.db");
    }

    @After
    public void tearDown() {
        api.stop();
    }

    /** Collects what an OnCallback hears, and on which thread. */
    static class Heard<T> implements OnCallback<T> {
        /**
         * onMain is recorded only when the final callback runs, not on onStart.
         */
        boolean started, done, onMain;
        T data;
        String error;

        public void onStart() {
            started = true;
        }

        public void onSuccessful(T data) {
            this.data = data;
            finish();
        }

        public void onFaild(String error) {
            this.error = error;
            finish();
        }

        private void finish() {
            // Comparing loopers shows whether the final callback ran on the main thread; under
            // Robolectric, work posted there runs only when waitFor idles the looper.
            onMain = Looper.myLooper() == Looper.getMainLooper();
            done = true;
        }
    }

    /**
     * Sends the three parameters that login takes and blocks until a result or an error arrives;
     * waitFor throws after 30 seconds.
     */
    private Heard<LoginResult> login(String tel, String password) throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("tel", tel);
        params.put("password", password);
        params.put("mobile_type", "android");
        final Heard<LoginResult> heard = new Heard<>();
        new User().login(params, heard);
        StandIn.waitFor(() -> heard.done);
        return heard;
    }

    @Test
    public void loginSucceedsOnTheMainThreadWithTheRightPasswordOnly() throws Exception {
        Heard<LoginResult> ok = login("13800000004", "444444");
        assertTrue(ok.started && ok.onMain);
        assertEquals("m04", ok.data.getMemberId());
        assertEquals("rjdj", ok.data.getDomain());

        Heard<LoginResult> wrong = login("13800000004", "000000");
        assertTrue(wrong.onMain);
        assertNull(wrong.data);
        assertEquals("手机号或密码错误", wrong.error);
    }

    /** Collects what a TaskCallback hears, and on which thread. */
    static class Task<T> extends TaskCallback<T> {
        String started;
        boolean done, onMain;
        T data;
        String error;

        /**
         * A non-null id proves that onStart ran, which a plain flag would not say of the id.
         */
        @Override
        protected void onStart(String id) {
            started = id;
        }

        @Override
        protected void onComplete(String id, T data) {
            this.data = data;
            finish();
        }

        @Override
        protected void onError(String id, String error) {
            this.error = error;
            finish();
        }

        private void finish() {
            onMain = Looper.myLooper() == Looper.getMainLooper();
            done = true;
        }
    }

    /**
     * These three keys make a complete request; the params test removes wsdl to show that a
     * missing key throws.
     */
    private Map<String, String> member(String id) {
        Map<String, String> params = new HashMap<>();
        params.put("member_id", id);
        params.put("domain", "rj");
        params.put("wsdl", "rj");
        return params;
    }

    @Test
    public void taskDeliversOnTheMainThreadAndCachesTheReply() throws Exception {
        final Task<UserBean> heard = new Task<>();
        new User().getUserInfo(member("m01"), heard);
        StandIn.waitFor(() -> heard.done);
        assertTrue(heard.started != null && heard.onMain);
        assertEquals("张支书", heard.data.getMEMBER_NAME());
        // The server's record for m01 carries four org ids.
        assertEquals(4, heard.data.getOrgIds().size());
        // the reply was cached, and the local read gives it back
        assertEquals("张支书", new User().getUserInfo("any").getMEMBER_NAME());
    }

    @Test
    public void taskReportsTheServersRefusalOnTheMainThread() throws Exception {
        final Task<UserBean> heard = new Task<>();
        new User().getUserInfo(member("nobody"), heard);
        StandIn.waitFor(() -> heard.done);
        assertTrue(heard.onMain);
        assertNull(heard.data);
        assertEquals("用户不存在", heard.error);
    }

    @Test
    public void taskWithoutARequiredParamThrowsParamsException() {
        Map<String, String> params = member("m01");
        params.remove("wsdl");
        try {
            // No callback is passed, since the call itself is expected to throw.
            new User().getUserInfo(params, null);
            fail();
        } catch (ParamsException expected) {
            assertTrue(expected.getMessage().contains("Incomplete parameter"));
        }
    }

    @Test
    public void sessionOpensWithEveryDaoAndItsTable() {
        // The session must hold 72 DAOs, and every table must be empty at the start of a test.
        assertEquals(72, DaoManagerSingleton.getDaoSession().getAllDaos().size());
        for (org.greenrobot.greendao.AbstractDao<?, ?> dao : DaoManagerSingleton.getDaoSession().getAllDaos()) {
            assertEquals(0, dao.count());
        }
    }
}
