/*
 * Sends the login params as one JSON POST to the URL given to execute and delivers the parsed
 * LoginResult. onStart fires on the main thread first, and the request and the Gson parse run in
 * the background. Their outcome is left in bean or error for onPostExecute to report through
 * onSuccessful or onFaild.
 */
package wlkj.com.iboposdk.busilogic;

import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import wlkj.com.iboposdk.bean.LoginResult;
import wlkj.com.iboposdk.callback.OnCallback;
import wlkj.com.iboposdk.https.HttpsAPI;
import wlkj.com.iboposdk.https.Result;

/**
 * Logs in and delivers the server's LoginResult; the app stores its ids and upload URLs.
 */
public class LoginAsyncTask extends AsyncTask<String, Void, Boolean> {
    private OnCallback<LoginResult> asynCallback;
    private String strParams;
    private LoginResult bean;
    private String error;

    public LoginAsyncTask(Map<String, String> params, OnCallback<LoginResult> callback) {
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
            // urls[0] must be present; calling execute with no URL throws here and is caught as a
            // failure.
            Result result = HttpsAPI.postRequest(urls[0], RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strParams));
            if (!result.isSuccessful()) {
                error = result.getError();
                return false;
            }
            // If the data does not match LoginResult's JSON shape, Gson throws and the catch below
            // reports the fixed text "Exception" instead of a result.
            bean = new Gson().fromJson(result.getData(), new TypeToken<LoginResult>() {
            }.getType());
            return true;
        } catch (Exception e) {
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
