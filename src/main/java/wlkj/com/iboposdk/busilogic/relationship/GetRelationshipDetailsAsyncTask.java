/*
 * Posts a JSON body built from a parameter map to the URL passed to execute, parses the reply as a
 * list of relationship details and replaces the whole local relationship table with it. The
 * Android AsyncTask lifecycle sets the order: onPreExecute signals the start, doInBackground does
 * the network and database work, and onPostExecute hands either the chosen list or the error text
 * to the callback. The fields error and bean carry results from the background step to that final
 * callback.
 */
package wlkj.com.iboposdk.busilogic.relationship;

import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import wlkj.com.iboposdk.bean.entity.RelationshipDetailBean;
import wlkj.com.iboposdk.callback.OnCallback;
import wlkj.com.iboposdk.db.manager.DaoManagerSingleton;
import wlkj.com.iboposdk.https.HttpsAPI;
import wlkj.com.iboposdk.https.Result;

/**
 *   Fetches relationship details and caches them in the local database.
 */
public class GetRelationshipDetailsAsyncTask extends AsyncTask<String, Void, Boolean> {
    /**
     * JSON text of the constructor's map, built once and sent unchanged as the request body.
     */
    private String strParams;
    private String error;
    /**
     * Called with no null check in onPreExecute and onPostExecute, so it must not be null.
     */
    private OnCallback<List<RelationshipDetailBean>> asynCallback;
    /**
     * Set only near the end of doInBackground and read by onPostExecute only when the task
     * succeeded.
     */
    private List<RelationshipDetailBean> bean;

    public GetRelationshipDetailsAsyncTask(Map<String,String> params, OnCallback<List<RelationshipDetailBean>> asynCallback) {
        JSONObject jsonParams = new JSONObject(params);
        strParams = jsonParams.toString();
        this.asynCallback = asynCallback;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        asynCallback.onStart();
    }

    @Override
    protected Boolean doInBackground(String... params) {
        boolean isSuccessful = false;
        // Only the first execute argument is read, as the endpoint URL; execute with no arguments
        // fails here, before the try block.
        String url = params[0];
        try {
            Result result = HttpsAPI.postRequest(url, RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strParams));
            // Starts as an empty list, so a failed request falls through to the cached rows in the
            // fallback below.
            List<RelationshipDetailBean> RelationshipDetailList = new ArrayList<>();
            if (result.isSuccessful()) {
                Gson gson = new Gson();
                java.lang.reflect.Type type = new TypeToken<List<RelationshipDetailBean>>(){}.getType();
                RelationshipDetailList = gson.fromJson(result.getData(), type);
                if (RelationshipDetailList == null) {
                    throw new IllegalStateException("No relationship details in response");
                }
                // The table is emptied once the response has been parsed. If parsing throws or
                // gives no list, the task fails and the table keeps its rows.
                DaoManagerSingleton.getDaoSession().getRelationshipDetailBeanDao().deleteAll();
                for (int i = 0; i < RelationshipDetailList.size(); i++) {
                    RelationshipDetailBean RelationshipDetailBean = RelationshipDetailList.get(i);
                    DaoManagerSingleton.getDaoSession().getRelationshipDetailBeanDao().insertOrReplace(RelationshipDetailBean);
                }
                isSuccessful = true;
            } else {
                error = result.getError();
            }

            List<RelationshipDetailBean> listLocation = DaoManagerSingleton.getDaoSession().getRelationshipDetailBeanDao().queryBuilder().build().list();
            // A non-empty parsed list wins; otherwise the rows read back from the table are used.
            // After a successful empty reply the table was just cleared, so bean is empty; after a
            // failed request bean holds the cached rows, but onPostExecute reports the error and
            // does not pass them on.
            if (RelationshipDetailList.size() > 0) {
                bean = RelationshipDetailList;
            } else {
                bean = listLocation;
            }
        } catch (Exception e) {
            // Every exception, including the missing-list case above, ends here with the fixed
            // text "Exception", replacing any server error already stored.
            error = "Exception";
            isSuccessful = false;
        }
        return isSuccessful;
    }

    @Override
    protected void onPostExecute(Boolean result) {
                if(result){
                    asynCallback.onSuccessful(bean);

                }else{
                    asynCallback.onFaild(error);
                }

    }

}
