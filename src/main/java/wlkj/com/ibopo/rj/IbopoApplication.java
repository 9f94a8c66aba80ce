package wlkj.com.ibopo.rj;

import android.app.Application;

import com.dou361.dialogui.DialogUIUtils;
import com.facebook.drawee.backends.pipeline.Fresco;

import wlkj.com.ibopo.rj.Utils.PreferenceUtils;
import wlkj.com.iboposdk.db.manager.DaoManagerSingleton;

/**
 * Application: sets up the libraries and the per-user local database.
 */
public class IbopoApplication extends Application {
    /** Database used before anyone has logged in on this device. */
    private static final String DEFAULT_DATABASE = "ibopo.db";

    private static IbopoApplication instance;

    private String databaseName;

    public static IbopoApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        PreferenceUtils.init(this);
        Fresco.initialize(this);
        JpushSingleton.initialize(this, Constants.PRINT_LOG);
        DialogUIUtils.init(this);
        // The remembered user's database, so DaoManagerSingleton.getDaoSession() is never null.
        setDatabase((String) PreferenceUtils.getInstance().get("tel", ""));
    }

    /**
     * Opens the local database of the given phone number ("<tel>.db"), so each user has their
     * own cached data; an empty tel opens the default database. Reopening the current one does
     * nothing.
     */
    public synchronized void setDatabase(String tel) {
        String name = tel == null || tel.trim().length() == 0 ? DEFAULT_DATABASE : tel.trim() + ".db";
        if (name.equals(databaseName) && DaoManagerSingleton.getDaoSession() != null) {
            return;
        }
        DaoManagerSingleton.init(this, name);
        databaseName = name;
    }
}
