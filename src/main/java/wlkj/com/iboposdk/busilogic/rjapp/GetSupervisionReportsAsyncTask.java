package wlkj.com.iboposdk.busilogic.rjapp;

import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import wlkj.com.iboposdk.bean.entity.rjapp.SupervisionReportBean;
import wlkj.com.iboposdk.callback.OnCallback;
import wlkj.com.iboposdk.db.manager.DaoManagerSingleton;
import wlkj.com.iboposdk.https.HttpsAPI;
import wlkj.com.iboposdk.https.Result;

/**
 * Reads a page of supervision reports (all or the member's own; the endpoint decides) and upserts them
 * into the SupervisionReportBean table, where AcceptDetailsActivity and ComplaintActivity look a
 * report up by ID.
 */
public class GetSupervisionReportsAsyncTask extends AsyncTask<String, Void, Boolean> {
    private OnCallback<List<SupervisionReportBean>> asynCallback;
    private String strParams;
    private List<SupervisionReportBean> bean;
    private String error;

    public GetSupervisionReportsAsyncTask(Map<String, String> params, OnCallback<List<SupervisionReportBean>> callback) {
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
            bean = new Gson().fromJson(result.getData(), new TypeToken<List<SupervisionReportBean>>() {
            }.getType());
            // Upsert, not replace-all: the list is paged, and rows of earlier pages must stay
            // readable by key.
            if (bean != null) {
                DaoManagerSingleton.getDaoSession().getSupervisionReportBeanDao().insertOrReplaceInTx(bean);
            }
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
