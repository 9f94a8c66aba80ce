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

import wlkj.com.iboposdk.bean.entity.rjapp.PartyGuideBean;
import wlkj.com.iboposdk.callback.OnCallback;
import wlkj.com.iboposdk.db.manager.DaoManagerSingleton;
import wlkj.com.iboposdk.https.HttpsAPI;
import wlkj.com.iboposdk.https.Result;

/**
 * Fetches the guide list and, on success, replaces the whole local PartyGuideBean table with it.
 */
public class GetPartyGuidesAsyncTask extends AsyncTask<String, Void, Boolean> {

    /**
     * 请求参数
     */
    private String strParams;

    /**
     * 回调方法
     */
    private OnCallback<List<PartyGuideBean>> asynCallback;

    /**
     * 返回数据
     */
    private List<PartyGuideBean> bean;

    /**
     * 服务器返回的错误信息
     */
    private String error;

    /**
     * 创建异步获取指南列表任务
     * @param params   请求参数对象,key为参数名称，value为参数值
     * @param callback 回调接口，onStart()会在doInBackground之前先执行；
     *                 onSuccessful()或onFaild()会在doInBackground之后执行。
     */
    public GetPartyGuidesAsyncTask(Map<String, String> params, OnCallback<List<PartyGuideBean>> callback) {
        strParams = new JSONObject(params).toString();
        this.asynCallback = callback;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // 异步前执行的方法，完成一些准备工作
        asynCallback.onStart();
    }

    @Override
    protected Boolean doInBackground(String... urls) {
        Boolean succeeded = false;
        String url = urls[0];

        try {
            Result result = HttpsAPI.postRequest(url, RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strParams));
            List<PartyGuideBean> obj = new ArrayList<>();
            if (result.isSuccessful()) {

                obj = new Gson().fromJson(result.getData(), new TypeToken<List<PartyGuideBean>>() {}.getType());
                // The table is cleared on every successful response with a list, even an empty
                // one, before the new rows are written. A null list leaves the stored rows.
                if (obj != null) {
                    DaoManagerSingleton.getDaoSession().getPartyGuideBeanDao().deleteAll();

                    for (int i = 0; i < obj.size(); i++) {
                        PartyGuideBean itemData = obj.get(i);
                        DaoManagerSingleton.getDaoSession().getPartyGuideBeanDao().insertOrReplace(itemData);
                    }
                }
                // succeeded is set before the local read below, so an exception there still
                // reports success, with bean possibly unset.
                succeeded = true;
            } else { error = result.getError(); }

            // When the server list is empty or null, the stored rows are used. After a successful
            // response with a list the table holds only what was just written.
            List<PartyGuideBean> all_data_obj = DaoManagerSingleton.getDaoSession().getPartyGuideBeanDao().queryBuilder().build().list();
            if (obj != null && obj.size() > 0) { bean = obj; }
            else { bean = all_data_obj; }
        } catch (Exception e) { error = "Exception"; }
        return succeeded;
    }

    /**
     * On failure the stored rows are not passed on; the callback gets only the error text.
     */
    @Override
    protected void onPostExecute(Boolean succeeded) {
        // 返回给客户端的方法
        if (succeeded) { asynCallback.onSuccessful(bean); }
        else { asynCallback.onFaild(error); }
    }
}
