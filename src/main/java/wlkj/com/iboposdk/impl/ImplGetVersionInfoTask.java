/*
 * Fetches a version descriptor as text from a fixed URL, parses it with Gson into VersionBean and
 * passes it to onComplete, or passes the server's error text to onError. execute stores the
 * callback that threadRun uses, so it must run first.
 */
package wlkj.com.iboposdk.impl;

import com.google.gson.Gson;

import java.util.Map;

import wlkj.com.iboposdk.bean.VersionBean;
import wlkj.com.iboposdk.https.HttpsAPI;
import wlkj.com.iboposdk.https.Result;
import wlkj.com.iboposdk.task.AsyncTask;
import wlkj.com.iboposdk.task.TaskCallback;

/**
 * Obtain the latest version information.
 */

public class ImplGetVersionInfoTask extends AsyncTask<VersionBean> {

    public ImplGetVersionInfoTask(String url) {
        super(url);
    }

    public ImplGetVersionInfoTask() {
        super();
    }


    private TaskCallback<VersionBean> callback;
    private Map<String, String> params;


    public void execute(Map<String, String> params, TaskCallback<VersionBean> callback) {

        this.callback = callback;
        this.params = params;


        // Unlike the list tasks, this calls onStart even when callback is null.
        ImplGetVersionInfoTask.this.onStart(callback);

    }


    protected void threadRun() {

        try {

            Result result = HttpsAPI.getRequstText("https://static.example/product/version.json");

            // Only the exception path checks callback for null; success and server failure pass
            // the callback through as it is.
            if (result.isSuccessful()) {

                String data = result.getData();

                Gson gson = new Gson();

                VersionBean version = gson.fromJson(data, VersionBean.class);
                onComplete(ImplGetVersionInfoTask.this.callback, version);

            } else {
                String e = result.getError();
                onError(ImplGetVersionInfoTask.this.callback, e);
            }

        } catch (Exception e) {
            if (this.callback != null) {
                ImplGetVersionInfoTask.this.onError(this.callback, "Exception");
            }

        }

    }


}
