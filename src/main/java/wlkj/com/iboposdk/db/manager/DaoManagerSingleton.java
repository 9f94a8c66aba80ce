package wlkj.com.iboposdk.db.manager;

import android.content.Context;

import wlkj.com.iboposdk.greendao.DaoMaster;
import wlkj.com.iboposdk.greendao.DaoSession;

/**
 * Holds the session of the local greenDAO database that caches the server's data.
 */
public class DaoManagerSingleton {
    private static DaoSession daoSession;
    private static DaoMaster.DevOpenHelper openHelper;

    /**
     * Opens (creating its tables) the database file of the given name and makes it the current one.
     */
    public static synchronized void init(Context context, String name) {
        if (openHelper != null) {
            openHelper.close();
        }
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context.getApplicationContext(), name);
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
        openHelper = helper;
    }

    public static DaoSession getDaoSession() {
        return daoSession;
    }
}
