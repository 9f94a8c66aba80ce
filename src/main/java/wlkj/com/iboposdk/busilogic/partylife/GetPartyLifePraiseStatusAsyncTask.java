package wlkj.com.iboposdk.busilogic.partylife;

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
 * Asks a yes/no status: has the member praised this record (isZan), submitted this vote
 * (hasSubmitVote) or submitted this appraisal (hasSubmitReview). The endpoint decides which.
 * The reply's data is that answer; it is delivered as HttpBoolResult(true, answer), and the callers
 * read getData(). A failed request goes to onFaild with the server's error.
 */
public class GetPartyLifePraiseStatusAsyncTask extends AsyncTask<String, Void, Boolean> {
    private OnCallback<HttpBoolResult> asynCallback;
    private String strParams;
    private HttpBoolResult bean;
    private String error;

    public GetPartyLifePraiseStatusAsyncTask(Map<String, String> params, OnCallback<HttpBoolResult> callback) {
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
            bean = new HttpBoolResult(true, toBoolean(result.getData()));
            return true;
        } catch (Exception e) {
            error = "Exception";
            return false;
        }
    }

    /**
     * The data is a JSON boolean; true or 1, bare or quoted, counts as yes, anything else as no.
     */
    private static boolean toBoolean(String data) {
        String text = data == null ? "" : data.replace("\"", "").trim();
        return "true".equalsIgnoreCase(text) || "1".equals(text);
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
