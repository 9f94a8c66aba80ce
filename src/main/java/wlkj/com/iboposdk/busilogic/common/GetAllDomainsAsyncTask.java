/*
 * Runs the domain request off the main thread and reports through the callback: onStart before the
 * work, then onSuccessful or onFaild after it. doInBackground writes bean or error, and
 * onPostExecute reads them once Android has finished the background step.
 */
package wlkj.com.iboposdk.busilogic.common;

import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import wlkj.com.iboposdk.bean.entity.DomainBean;
import wlkj.com.iboposdk.callback.OnCallback;
import wlkj.com.iboposdk.db.manager.DaoManagerSingleton;
import wlkj.com.iboposdk.https.HttpsAPI;
import wlkj.com.iboposdk.https.Result;

/**
 * Posts the map as JSON and refreshes the cached domain table on success. It returns the server
 * list, or the cached rows when that list is empty or null.
 */
public class GetAllDomainsAsyncTask extends AsyncTask<String, Void, Boolean> {
    private String strParams;
    private OnCallback<List<DomainBean>> asynCallback;
    private String error;
    private List<DomainBean> bean;

    public GetAllDomainsAsyncTask(Map<String, String> map, OnCallback<List<DomainBean>> asynCallback) {
        JSONObject json = new JSONObject(map);
        strParams = json.toString();
        this.asynCallback = asynCallback;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        asynCallback.onStart();
    }

    @Override
    protected Boolean doInBackground(String... strings) {
        // The URL must be passed as the first argument to execute; it is read before the try, so a
        // call without it is not reported through onFaild.
        String url = strings[0];
        try {
            Result result = HttpsAPI.postRequest(url, RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strParams));
            List<DomainBean> list = new ArrayList<>();
            if (result.isSuccessful()) {
                Gson gson = new Gson();
                // Gson returns null when the data is null, which leaves the cache untouched and
                // sends the cached rows onward.
                list = gson.fromJson(result.getData(), new TypeToken<List<DomainBean>>() {}.getType());
                // Clearing first drops domains the server no longer returns. A failed request
                // or a null list leaves the cache untouched.
                if (list != null) {
                    DaoManagerSingleton.getDaoSession().getDomainBeanDao().deleteAll();
                    for (int i = 0; i < list.size(); i++) {
                        DomainBean domainBean = list.get(i);
                        DaoManagerSingleton.getDaoSession().getDomainBeanDao().insertOrReplace(domainBean);
                    }
                }
            }else{
                error = result.getError();
            }
            // Read after the refresh, so it already holds the server rows when the request
            // succeeded. For example, if the server returns three domains, the table now holds
            // those three. If it returns an empty list, the table was cleared and this is empty
            // too.
            List<DomainBean> datas = DaoManagerSingleton.getDaoSession().getDomainBeanDao().queryBuilder().build().list();
            // On a failed request bean still gets the cached rows, but the false return makes
            // onPostExecute call onFaild, so they are not delivered.
            if (list != null && list.size() > 0) {
                bean = list;
            } else {
                bean = datas;
            }
            return result.isSuccessful();
        } catch (Exception e) {
            // Any exception, from the network, parsing or the database, is reported as the fixed
            // text "Exception" and not its message.
            error = "Exception";
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean aBoolean) {
        if (aBoolean) {
            asynCallback.onSuccessful(bean);
        } else {
            asynCallback.onFaild(error);
        }
    }
}
