/*
 * Fetches the topic range list with an Android AsyncTask and mirrors it in a local table.
 * doInBackground posts the JSON parameters built in the constructor to the first URL. On success
 * it replaces the whole table with the response before reading the table back. onPreExecute calls
 * onStart, and onPostExecute passes the list to onSuccessful or the error text to onFaild.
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

import wlkj.com.iboposdk.bean.entity.rjapp.TopicRangeBean;
import wlkj.com.iboposdk.callback.OnCallback;
import wlkj.com.iboposdk.db.manager.DaoManagerSingleton;
import wlkj.com.iboposdk.https.HttpsAPI;
import wlkj.com.iboposdk.https.Result;

public class GetTopicRangeAsyncTask extends AsyncTask<String, Void, Boolean> {

    /**
     * 请求参数
     */
    private String strParams;

    /**
     * 回调方法
     */
    private OnCallback<List<TopicRangeBean>> asynCallback;

    /**
     * 返回数据
     */
    private List<TopicRangeBean> bean;

    /**
     * 服务器返回的错误信息
     */
    private String error;

    /**
     * 创建异步获取话题范围任务
     *
     * @param params   请求参数对象,key为参数名称，value为参数值
     * @param callback 回调接口，onStart()会在doInBackground之前先执行；
     *                 onSuccessful()或onFaild()会在doInBackground之后执行。
     */
    public GetTopicRangeAsyncTask(Map<String, String> params, OnCallback<List<TopicRangeBean>> callback) {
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
            // Starts empty so the size check below has a list to test when the request fails.
            List<TopicRangeBean> obj = new ArrayList<>();
            if (result.isSuccessful()) {

                obj = new Gson().fromJson(result.getData(), new TypeToken<List<TopicRangeBean>>() {}.getType());

                // Cleared on every successful response, even an empty one, so rows the server no
                // longer returns do not remain.
                DaoManagerSingleton.getDaoSession().getTopicRangeBeanDao().deleteAll();

                for (int i = 0; i < obj.size(); i++) {
                    TopicRangeBean itemData = obj.get(i);
                    DaoManagerSingleton.getDaoSession().getTopicRangeBeanDao().insertOrReplace(itemData);
                }
                // succeeded is set before the local read; an exception in that read clears it
                // again and reports failure.
                succeeded = true;
            } else { error = result.getError(); }
        /* 获取本地存储的所有数据 */

            List<TopicRangeBean> all_data_obj = DaoManagerSingleton.getDaoSession().getTopicRangeBeanDao().queryBuilder().build().list();
            // A non-empty response is returned as parsed. After a successful empty response the
            // table was just cleared, so bean is empty. After a failed response obj stays empty
            // and bean takes the stored rows, though the caller receives onFaild.
            if (obj.size() > 0) { bean = obj; }
            else {  bean = all_data_obj; }

        } catch (Exception e) { succeeded = false; error = "Exception"; }
        return succeeded;
    }

    @Override
    protected void onPostExecute(Boolean succeeded) {
        // 返回给客户端的方法
        if (succeeded) { asynCallback.onSuccessful(bean); }
        else { asynCallback.onFaild(error); }
    }
}
