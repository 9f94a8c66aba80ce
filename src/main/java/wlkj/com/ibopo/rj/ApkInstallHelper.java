package wlkj.com.ibopo.rj;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * Cleans up and installs the APK downloaded by the in-app update.
 */
public class ApkInstallHelper {
    private static final String APK_MIME = "application/vnd.android.package-archive";

    /**
     * Deletes the file or the directory (with its content) at path; a missing path is ignored.
     */
    public static void delete(Context context, String path) {
        if (path == null) {
            return;
        }
        deleteFile(new File(path));
    }

    private static void deleteFile(File file) {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteFile(child);
                }
            }
        }
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * Opens the system installer on the APK at path. When path is a directory, its newest .apk is
     * installed. From Android 7 the file is shared through the app's FileProvider
     * (authority "<package>.provider").
     */
    public static void installApk(Context context, String path) {
        if (path == null) {
            return;
        }
        File apk = new File(path);
        if (apk.isDirectory()) {
            apk = newestApk(apk);
        }
        if (apk == null || !apk.isFile()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, APK_MIME);
        context.startActivity(intent);
    }

    private static File newestApk(File dir) {
        File newest = null;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile() && file.getName().endsWith(".apk")
                        && (newest == null || file.lastModified() > newest.lastModified())) {
                    newest = file;
                }
            }
        }
        return newest;
    }
}
