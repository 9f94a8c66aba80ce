package wlkj.com.ibopo.rj.Utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts for information and errors. A null context (a detached fragment) shows nothing.
 */
public class ToastUtils {

    public static void showToast(Context context, String msg) {
        show(context, msg);
    }

    public static void showInfoMsg(Context context, String msg) {
        show(context, msg);
    }

    public static void showErrorMsg(Context context, String msg) {
        show(context, msg);
    }

    /**
     * Shows an SDK failure message: its fixed failure strings get readable text, any other
     * message (the server's own error text) is shown as it is.
     */
    public static void showErrorCodeMsg(Context context, String msg) {
        show(context, errorText(msg));
    }

    static String errorText(String msg) {
        if (msg == null || msg.length() == 0 || "Exception".equals(msg)) {
            return "服务器异常，请稍后重试";
        }
        if ("网络连接超时!".equals(msg)) {
            return "网络连接超时，请检查网络后重试";
        }
        return msg;
    }

    private static void show(Context context, String msg) {
        if (context == null || msg == null) {
            return;
        }
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
