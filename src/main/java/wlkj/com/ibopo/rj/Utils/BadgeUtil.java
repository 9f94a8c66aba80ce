package wlkj.com.ibopo.rj.Utils;

import android.app.Notification;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Shows the unread count on the launcher icon. Each launcher has its own way; on a launcher
 * without badges nothing happens.
 */
public class BadgeUtil {

    /**
     * count is clamped to 0..99; 0 clears the badge. On MIUI the count travels in the
     * notification, so that notification must be the one posted next.
     */
    public static void setBadgeCount(Notification notification, Context context, int count) {
        if (context == null) {
            return;
        }
        int badge = Math.max(0, Math.min(count, 99));
        String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
        if (manufacturer.contains("xiaomi")) {
            setXiaomiBadge(notification, badge);
        } else if (manufacturer.contains("huawei") || manufacturer.contains("honor")) {
            setHuaweiBadge(context, badge);
        } else {
            setBroadcastBadge(context, badge);
        }
    }

    private static void setXiaomiBadge(Notification notification, int count) {
        if (notification == null) {
            return;
        }
        try {
            Field field = notification.getClass().getDeclaredField("extraNotification");
            Object extra = field.get(notification);
            Method method = extra.getClass().getDeclaredMethod("setMessageCount", int.class);
            method.invoke(extra, count);
        } catch (Exception e) {
            // not MIUI's Notification
        }
    }

    private static void setHuaweiBadge(Context context, int count) {
        String launcher = launcherClassName(context);
        if (launcher == null) {
            return;
        }
        try {
            Bundle extra = new Bundle();
            extra.putString("package", context.getPackageName());
            extra.putString("class", launcher);
            extra.putInt("badgenumber", count);
            context.getContentResolver().call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"),
                    "change_badge", null, extra);
        } catch (Exception e) {
            // launcher without the badge provider
        }
    }

    /**
     * The BADGE_COUNT_UPDATE broadcast read by Samsung, LG and several other launchers.
     */
    private static void setBroadcastBadge(Context context, int count) {
        String launcher = launcherClassName(context);
        if (launcher == null) {
            return;
        }
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        intent.putExtra("badge_count", count);
        intent.putExtra("badge_count_package_name", context.getPackageName());
        intent.putExtra("badge_count_class_name", launcher);
        context.sendBroadcast(intent);
    }

    private static String launcherClassName(Context context) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch == null) {
            return null;
        }
        ComponentName component = launch.getComponent();
        return component == null ? null : component.getClassName();
    }
}
