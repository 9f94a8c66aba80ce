package wlkj.com.iboposdk.db.manager;

import android.content.Context;

import wlkj.com.iboposdk.greendao.DaoMaster;
import wlkj.com.iboposdk.greendao.DaoSession;

/**
 * Holds the session of the local greenDAO database that caches the server's data.
 */
public class DaoManagerSingleton {
    private static DaoSession daoSession;

    /**
     * Opens (creating its tables) the database file of the given name and makes it the current one.
     */
    public static synchronized void init(Context context, String name) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context.getApplicationContext(), name);
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public static DaoSession getDaoSession() {
        return daoSession;
    }
}
