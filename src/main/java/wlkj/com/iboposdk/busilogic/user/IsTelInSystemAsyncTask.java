package wlkj.com.iboposdk.busilogic.user;

import android.os.AsyncTask;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import wlkj.com.iboposdk.callback.OnCallback;
import wlkj.com.iboposdk.https.HttpBoolResult;
import wlkj.com.iboposdk.https.HttpsAPI;
import wlkj.com.iboposdk.https.Result;

/**
 * Asks whether a phone number ("tel") is already in the system. The reply's data is that answer (a
 * JSON boolean, true = already in the system).
 * It is delivered as HttpBoolResult(!inSystem, inSystem): ChangePhoneActivity goes on with the number
 * change when isSuccessful() (the number is free) and otherwise shows "该党员已注册". A failed request
 * goes to onFaild with the server's error.
 */
public class IsTelInSystemAsyncTask extends AsyncTask<String, Void, Boolean> {
    private OnCallback<HttpBoolResult> asynCallback;
    private String strParams;
    private HttpBoolResult bean;
    private String error;

    public IsTelInSystemAsyncTask(Map<String, String> params, OnCallback<HttpBoolResult> callback) {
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
            String text = result.getData() == null ? "" : result.getData().replace("\"", "").trim();
            boolean inSystem = "true".equalsIgnoreCase(text) || "1".equals(text);
            bean = new HttpBoolResult(!inSystem, inSystem);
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
