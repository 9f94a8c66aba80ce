package wlkj.com.ibopo.rj.Widget;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.Toast;

/**
 * "Press back again to exit": the first back press shows a toast, a second one within two
 * seconds finishes the activity.
 */
public class DoubleClickExitHelper {
    private static final long EXIT_WINDOW_MS = 2000;

    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean waitingSecondClick = false;
    private Toast toast;

    private final Runnable resetRunnable = new Runnable() {
        @Override
        public void run() {
            waitingSecondClick = false;
            if (toast != null) {
                toast.cancel();
            }
        }
    };

    public DoubleClickExitHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * Handles the back key and returns true; any other key is left to the caller (false).
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        if (waitingSecondClick) {
            handler.removeCallbacks(resetRunnable);
            if (toast != null) {
                toast.cancel();
            }
            activity.finish();
        } else {
            waitingSecondClick = true;
            toast = Toast.makeText(activity, "再按一次退出程序", Toast.LENGTH_SHORT);
            toast.show();
            handler.postDelayed(resetRunnable, EXIT_WINDOW_MS);
        }
        return true;
    }
}
