package wlkj.com.iboposdk.task;

/**
 * Receives the progress of an AsyncTask on the main thread. id is the task's id. onComplete may
 * come twice: cached rows first, then the server's.
 */
public abstract class TaskCallback<T> {

    protected void onStart(String id) {
    }

    protected void onComplete(String id, T data) {
        callBackSuccess(data);
    }

    protected void onError(String id, String error) {
        callBackFailure(id, error);
    }

    public void callBackSuccess(T data) {
    }

    public void callBackFailure(String code, String error) {
    }
}
