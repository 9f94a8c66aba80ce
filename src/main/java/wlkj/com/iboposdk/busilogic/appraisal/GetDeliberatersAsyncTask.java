/*
 * Fetches the list of people the user is to appraise, caches them in the DeliberateBean table, and
 * returns the list through the OnCallback. The constructor turns the params into the JSON body.
 * doInBackground posts it, replaces the cached rows when the response parses, and picks the
 * result. onPostExecute passes the list or the error to the callback.
 */
package wlkj.com.iboposdk.busilogic.appraisal;

import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import wlkj.com.iboposdk.bean.entity.DeliberateBean;
import wlkj.com.iboposdk.callback.OnCallback;
import wlkj.com.iboposdk.db.manager.DaoManagerSingleton;
import wlkj.com.iboposdk.https.HttpsAPI;
import wlkj.com.iboposdk.https.Result;

/**
 * 获取我要评议的评议人集合
 */
public class GetDeliberatersAsyncTask extends AsyncTask<String, Void, Boolean> {

    private OnCallback<List<DeliberateBean>> asynCallback;
    private String error;
    private String strParams;
    private List<DeliberateBean> bean;

    public GetDeliberatersAsyncTask(Map<String, String> params, OnCallback<List<DeliberateBean>> callback) {
        JSONObject jobP = new JSONObject(params);
        this.strParams = jobP.toString();
        this.asynCallback = callback;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        asynCallback.onStart();
    }

    @Override
    protected Boolean doInBackground(String... params) {
        String url = params[0];//请求路径

        try {
            boolean successful = true;
            Result result = HttpsAPI.postRequest(url, RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strParams));
            // Empty list by default, so after a server error bean1 stays non-null and empty.
            List<DeliberateBean> bean1 = new ArrayList<>();
            if (result.isSuccessful()) {
                bean1 = new Gson().fromJson(result.getData(), new TypeToken<List<DeliberateBean>>() {
                }.getType());
                // Clear-then-insert runs only for a parsed list, so the table holds exactly the
                // last parsed response, while a null parse keeps the old rows.
                if (bean1 != null) {
                    DaoManagerSingleton.getDaoSession().getDeliberateBeanDao().deleteAll();
                    for (int i = 0; i < bean1.size(); i++) {
                        DeliberateBean deliBean = bean1.get(i);
                        DaoManagerSingleton.getDaoSession().getDeliberateBeanDao().insertOrReplace(deliBean);
                    }
                }
            }else {
                error = result.getError();
                successful = false;
            }

            // Fallback to every cached row, used only when the response parsed to null.
            List<DeliberateBean> bean2 =
                    DaoManagerSingleton.getDaoSession().getDeliberateBeanDao().queryBuilder().build().list();
            if (bean1!=null){
                bean = bean1;
            }else {
                bean = bean2;
            }

            // Success follows the server result alone; a false value sends the error text to
            // onFaild.
            return successful;
        } catch (Exception e) {
            error = "Exception";
            return false;
        }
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
