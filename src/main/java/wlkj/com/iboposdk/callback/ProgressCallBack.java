package wlkj.com.iboposdk.callback;

/**
 * An OnCallback that also hears the progress (0 to 100) of a download.
 */
public interface ProgressCallBack<T> extends OnCallback<T> {
    void onProgress(int value);
}
