package wlkj.com.iboposdk.task;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.UUID;

import wlkj.com.iboposdk.util.ParamsException;

/**
 * Base of the SDK's cache-then-network tasks. execute checks the params and calls onStart, which
 * reports the start and runs threadRun on a worker thread; threadRun reports through onComplete and
 * onError, which reach the callback on the main thread. A null callback is ignored.
 */
public abstract class AsyncTask<T> {
    private final String id;

    public AsyncTask() {
        this(UUID.randomUUID().toString());
    }

    public AsyncTask(String id) {
        this.id = id;
    }

    public abstract void execute(Map<String, String> params, TaskCallback<T> callback) throws ParamsException;

    protected abstract void threadRun();

    protected void onStart(TaskCallback<T> callback) {
        if (callback != null) {
            callback.onStart(id);
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                threadRun();
            }
        }, "task-" + id).start();
    }

    protected void onComplete(final TaskCallback<T> callback, final T data) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onComplete(id, data);
            }
        });
    }

    protected void onError(final TaskCallback<T> callback, final String error) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onError(id, error);
            }
        });
    }
}
