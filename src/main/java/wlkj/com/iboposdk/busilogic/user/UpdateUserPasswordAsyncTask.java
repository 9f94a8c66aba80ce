package wlkj.com.iboposdk.busilogic.user;

import android.os.AsyncTask;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import wlkj.com.iboposdk.callback.OnCallback;
import wlkj.com.iboposdk.https.HttpsAPI;
import wlkj.com.iboposdk.https.Result;

/**
 * Resets the user's password and reports the reply's data text.
 */
public class UpdateUserPasswordAsyncTask extends AsyncTask<String, Void, Boolean> {
    private OnCallback<String> asynCallback;
    private String strParams;
    private String data;
    private String error;

    public UpdateUserPasswordAsyncTask(Map<String, String> params, OnCallback<String> callback) {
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
            // The data text as sent: a JSON string keeps its quotes.
            data = result.getData();
            return true;
        } catch (Exception e) {
            error = "Exception";
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean succeeded) {
        if (succeeded) {
            asynCallback.onSuccessful(data);
        } else {
            asynCallback.onFaild(error);
        }
    }
}
