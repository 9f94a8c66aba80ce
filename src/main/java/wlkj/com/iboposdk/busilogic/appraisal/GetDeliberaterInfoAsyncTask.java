/*
 * Fetches the detail record for one appraisal, identified by examine_id, caches it as the only row
 * of the DeliberateInfoBean table, and hands it to the OnCallback. The constructor serialises the
 * params into the JSON body and keeps examine_id for the local lookup. doInBackground posts the
 * request, stores the result and picks the bean. onPostExecute delivers that bean on success or
 * the error text otherwise.
 */
package wlkj.com.iboposdk.busilogic.appraisal;

import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import wlkj.com.iboposdk.bean.entity.DeliberateInfoBean;
import wlkj.com.iboposdk.callback.OnCallback;
import wlkj.com.iboposdk.db.manager.DaoManagerSingleton;
import wlkj.com.iboposdk.greendao.DeliberateInfoBeanDao;
import wlkj.com.iboposdk.https.HttpsAPI;
import wlkj.com.iboposdk.https.Result;

/**
 * 获取我要评议的具体信息
 */
public class GetDeliberaterInfoAsyncTask extends AsyncTask<String, Void, Boolean> {
    private DeliberateInfoBean bean;

    private OnCallback<DeliberateInfoBean> asynCallback;
    private String error;
    private String strParams;
    /**
     * Used to look up the cached row that matches the requested appraisal.
     */
    private String examineId;

    public GetDeliberaterInfoAsyncTask(Map<String, String> params, OnCallback<DeliberateInfoBean> callback) {
        this.examineId = params.get("examine_id");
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
            // Starts as an empty bean, so after a failed request bean1 is non-null and is what
            // ends up in bean.
            DeliberateInfoBean bean1 = new DeliberateInfoBean();
            if (result.isSuccessful()) {
                bean1 = new Gson().fromJson(result.getData(), new TypeToken<DeliberateInfoBean>() {
                }.getType());
                // The table is cleared before the insert, leaving only the latest fetched record.
                DaoManagerSingleton.getDaoSession().getDeliberateInfoBeanDao().deleteAll();
                DaoManagerSingleton.getDaoSession().getDeliberateInfoBeanDao().insertOrReplace(bean1);
            }else {
                error = result.getError();
                successful = false;
            }

            // When rows are cached, the parsed response wins and the row matching examineId is
            // used only when parsing produced null. An empty table yields a new empty bean.
            if (DaoManagerSingleton.getDaoSession().getDeliberateInfoBeanDao().queryBuilder().list().size()>0){
                DeliberateInfoBean bean2 = DaoManagerSingleton.getDaoSession().getDeliberateInfoBeanDao().queryBuilder().where(
                        DeliberateInfoBeanDao.Properties.Examine_id.eq(examineId)).limit(1).unique();
                if (bean1!=null){
                    bean = bean1;
                }else {
                    bean = bean2;
                }
            }
            else {
                bean = new DeliberateInfoBean();
            }

            // False when the server reported an error, so onPostExecute calls onFaild and the
            // chosen bean is not delivered.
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
