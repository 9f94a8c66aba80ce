/*
 * Posts the parameter map as JSON to the URL given to execute, parses the reply as a list of
 * OrgBean records and rewrites the local organization table with it. onPreExecute signals the
 * start, doInBackground does the request and the database work and fills bean or error, and
 * onPostExecute passes one of them to the callback.
 */
package wlkj.com.iboposdk.busilogic.rjapp;

import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import wlkj.com.iboposdk.bean.entity.OrgBean;
import wlkj.com.iboposdk.callback.OnCallback;
import wlkj.com.iboposdk.db.manager.DaoManagerSingleton;
import wlkj.com.iboposdk.https.HttpsAPI;
import wlkj.com.iboposdk.https.Result;

/**
 *   获取市级党组织信息
 */
public class GetAllCityPartyOrgsAsyncTask extends AsyncTask<String, Void, Boolean> {
    /**
     * Request body, serialized once from the constructor's map.
     */
    private String strParams;
    private String error;
    /**
     * Called with no null check in onPreExecute and onPostExecute, so it must not be null.
     */
    private OnCallback<List<OrgBean>> asynCallback;
    private List<OrgBean> bean;

    public GetAllCityPartyOrgsAsyncTask(Map<String,String> params, OnCallback<List<OrgBean>> asynCallback) {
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
        // Only the first execute argument is read, as the URL; no argument fails here, before the
        // try block.
        String url = params[0];
        try {
            Result result = HttpsAPI.postRequest(url, RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strParams));
            // Stays this empty list when the request fails, which sends bean to the cached rows.
            List<OrgBean> allCityPartyOrgsList = new ArrayList<>();
            if (result.isSuccessful()) {
                Gson gson = new Gson();
                java.lang.reflect.Type type = new TypeToken<List<OrgBean>>(){}.getType();
                allCityPartyOrgsList = gson.fromJson(result.getData(), type);
                // The table is emptied only after parsing succeeds. A parse failure or a null
                // list therefore keeps the previous rows.
                if (allCityPartyOrgsList != null) {
                    DaoManagerSingleton.getDaoSession().getOrgBeanDao().deleteAll();
                    for (int i = 0; i < allCityPartyOrgsList.size(); i++) {
                        OrgBean orgBean = allCityPartyOrgsList.get(i);
                        DaoManagerSingleton.getDaoSession().getOrgBeanDao().insertOrReplace(orgBean);
                    }
                }
                // Also set when the data parses to null, so such a reply counts as success, keeps
                // the old table, and through the fallback below returns the old cached rows.
                isSuccessful = true;
            } else {
                error = result.getError();
            }

            // The cached list is used only when the parsed list is empty or null. After a successful
            // empty response, the table was just cleared, so bean is empty. On failure, bean is set
            // but onPostExecute reports the error.
            List<OrgBean> listLocation = DaoManagerSingleton.getDaoSession().getOrgBeanDao().queryBuilder().build().list();
            if (allCityPartyOrgsList != null && allCityPartyOrgsList.size() > 0) {
                bean = allCityPartyOrgsList;
            } else {
                bean = listLocation;
            }
        } catch (Exception e) {
            // Every exception, from the request, parsing or the database, ends with this fixed
            // text in place of any server error.
            error = "Exception";
            isSuccessful = false;
        }
        return isSuccessful;
    }

    @Override
    protected void onPostExecute(Boolean result) {
                // True hands bean to onSuccessful; false hands the stored error text to onFaild.
                if(result){
                    asynCallback.onSuccessful(bean);

                }else{
                    asynCallback.onFaild(error);
                }

    }

}
