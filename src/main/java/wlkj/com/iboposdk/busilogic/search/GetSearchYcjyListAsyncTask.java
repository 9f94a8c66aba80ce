/*
 * Searches remote-education items in a background POST and returns them as a list of
 * EducationBean. The constructor fixes the JSON body. onStart is called on the main thread before
 * the request, doInBackground stores either the parsed list or an error text, and onPostExecute
 * turns the returned flag into one call of onSuccessful or onFaild.
 */
package wlkj.com.iboposdk.busilogic.search;

import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import wlkj.com.iboposdk.bean.entity.EducationBean;
import wlkj.com.iboposdk.callback.OnCallback;
import wlkj.com.iboposdk.https.HttpsAPI;
import wlkj.com.iboposdk.https.Result;

/**
 * Searches remote education. Results are not cached.
 */
public class GetSearchYcjyListAsyncTask extends AsyncTask<String, Void, Boolean> {
    /**
     * Called only on the main thread, from onPreExecute and onPostExecute, never from
     * doInBackground.
     */
    private OnCallback<List<EducationBean>> asynCallback;
    private String strParams;
    private List<EducationBean> bean;
    private String error;

    public GetSearchYcjyListAsyncTask(Map<String, String> params, OnCallback<List<EducationBean>> callback) {
        // The map is serialised here, so later changes to it are not sent.
        strParams = new JSONObject(params).toString();
        asynCallback = callback;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        asynCallback.onStart();
    }

    @Override
    protected Boolean doInBackground(String... urls) {
        try {
            Result result = HttpsAPI.postRequest(urls[0], RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strParams));
            if (!result.isSuccessful()) {
                error = result.getError();
                return false;
            }
            bean = new Gson().fromJson(result.getData(), new TypeToken<List<EducationBean>>() {
            }.getType());
            return true;
        } catch (Exception e) {
            // Every exception, from the network, from Gson or from a missing URL argument,
            // collapses into this one fixed text.
            error = "Exception";
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean succeeded) {
        if (succeeded) {
            asynCallback.onSuccessful(bean);
        } else {
            asynCallback.onFaild(error);
        }
    }
}
