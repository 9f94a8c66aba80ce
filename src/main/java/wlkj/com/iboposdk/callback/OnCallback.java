package wlkj.com.iboposdk.callback;

/**
 * Callback of the request tasks: onStart before the request, then onSuccessful or onFaild, all on
 * the main thread.
 */
public interface OnCallback<T> {
    void onStart();

    void onSuccessful(T data);

    void onFaild(String error);
}
