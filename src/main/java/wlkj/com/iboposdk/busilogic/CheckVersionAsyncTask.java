package wlkj.com.iboposdk.busilogic;

import android.os.AsyncTask;

import com.google.gson.Gson;

import java.util.Map;

import wlkj.com.iboposdk.bean.VersionBean;
import wlkj.com.iboposdk.callback.OnCallback;
import wlkj.com.iboposdk.https.HttpsAPI;
import wlkj.com.iboposdk.https.Result;

/**
 * Reads the static version file at the URL given to execute; its whole body is one VersionBean.
 */
public class CheckVersionAsyncTask extends AsyncTask<String, Void, Boolean> {
    private OnCallback<VersionBean> asynCallback;
    private VersionBean bean;
    private String error;

    /**
     * The file is fetched with a plain GET, so the params are not sent.
     */
    public CheckVersionAsyncTask(Map<String, String> params, OnCallback<VersionBean> callback) {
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
            Result result = HttpsAPI.getRequstText(urls[0]);
            if (!result.isSuccessful()) {
                error = result.getError();
                return false;
            }
            bean = new Gson().fromJson(result.getData(), VersionBean.class);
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
