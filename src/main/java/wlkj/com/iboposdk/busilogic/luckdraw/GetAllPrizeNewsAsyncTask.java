/*
 * Downloads the full list of prize news and caches it locally, replacing the previous copy.
 * `onPreExecute` signals the callback, and `doInBackground` posts the JSON-encoded map to the URL
 * passed to `execute` and rewrites the table. `onPostExecute` then reports the result. Success
 * carries the parsed list, or the stored rows when the parsed list is empty.
 */
package wlkj.com.iboposdk.busilogic.luckdraw;

import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import wlkj.com.iboposdk.bean.entity.PrizeNewBean;
import wlkj.com.iboposdk.callback.OnCallback;
import wlkj.com.iboposdk.db.manager.DaoManagerSingleton;
import wlkj.com.iboposdk.https.HttpsAPI;

public class GetAllPrizeNewsAsyncTask extends AsyncTask<String, Void, Boolean> {
    private OnCallback<List<PrizeNewBean>> asynCallback;
    /**
     * JSON form of the request map, built once in the constructor and posted unchanged.
     */
    private String strParams;
    /**
     * The list handed to `onSuccessful`; it is set even when the request fails, but is only
     * delivered on success.
     */
    private List<PrizeNewBean> bean;
    private String error;

    public GetAllPrizeNewsAsyncTask(Map<String, String> map, OnCallback<List<PrizeNewBean>> asynCallback) {
        this.strParams = new JSONObject(map).toString();
        this.asynCallback = asynCallback;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        this.asynCallback.onStart();
    }

    @Override
    protected Boolean doInBackground(String... strings) {
        Boolean result = false;
        // The endpoint comes from the first argument to `execute`.
        String url = strings[0];
        try {
            wlkj.com.iboposdk.https.Result result_data = HttpsAPI.postRequest(url, RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strParams));
            List<PrizeNewBean> listBean = new ArrayList<>();
            if (result_data.isSuccessful()) {
                result = true;
                listBean = new Gson().fromJson(result_data.getData(), new TypeToken<List<PrizeNewBean>>() {
                }.getType());
                if (listBean != null) {
                    // A successful non-null reply clears the table before inserting, so rows the
                    // server no longer returns disappear.
                    DaoManagerSingleton.getDaoSession().getPrizeNewBeanDao().deleteAll();
                }
                // A null parse result leaves the stored rows untouched.
                for (int i = 0; listBean != null && i < listBean.size(); i++) {
                    PrizeNewBean prizeNewBean = listBean.get(i);
                    DaoManagerSingleton.getDaoSession().getPrizeNewBeanDao().insertOrReplace(prizeNewBean);

                }
            } else {
                error = result_data.getError();
            }
            // Reads the table back after any save, so on a parse result of null the caller still
            // gets the previously stored news.
            List<PrizeNewBean> allData = DaoManagerSingleton.getDaoSession().getPrizeNewBeanDao().queryBuilder().build().list();

            // An empty server list has already emptied the table, so the fallback also yields an
            // empty list in that case.
            if ((listBean != null) && (listBean.size() > 0)) {
                this.bean = listBean;
            } else {
                this.bean = allData;
            }
        } catch (Exception e) {
            // Any exception, including one from the database, turns the run into a failure, even
            // if the post succeeded.
            result = false;
            error = "Exception";
        }

        return result;
    }

    @Override
    protected void onPostExecute(Boolean result) {
        if (result) {
            asynCallback.onSuccessful(bean);
        } else {
            asynCallback.onFaild(error);
        }
    }
}
