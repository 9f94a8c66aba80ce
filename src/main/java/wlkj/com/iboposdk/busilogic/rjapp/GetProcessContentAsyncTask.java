/*
 * Fetches process content as a list of ProcessContentTopBean with an Android AsyncTask, without
 * touching the local database. The constructor serializes the parameters to JSON once, and
 * onPreExecute calls onStart. doInBackground posts to the first URL given to execute, and
 * onPostExecute passes the list to onSuccessful or the error text to onFaild.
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

import wlkj.com.iboposdk.bean.entity.rjapp.ProcessContentTopBean;
import wlkj.com.iboposdk.callback.OnCallback;
import wlkj.com.iboposdk.https.HttpsAPI;
import wlkj.com.iboposdk.https.Result;

public class GetProcessContentAsyncTask extends AsyncTask<String, Void, Boolean> {
    /**
     * 请求参数
     */
    private String strParams;

    /**
     * 回调方法
     */
    private OnCallback<List<ProcessContentTopBean>> asynCallback;

    /**
     * 返回数据
     */
    private List<ProcessContentTopBean> bean;

    /**
     * 服务器返回的错误信息
     */
    private String error;

    /**
     * 创建异步获取流程内容任务
     * @param params   请求参数对象,key为参数名称，value为参数值
     * @param callback 回调接口，onStart()会在doInBackground之前先执行；
     *                 onSuccessful()或onFaild()会在doInBackground之后执行。
     */
    public GetProcessContentAsyncTask(Map<String, String> params, OnCallback<List<ProcessContentTopBean>> callback) {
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
            // Starts empty, so bean is an empty list rather than null after a failed response;
            // that path still goes to onFaild, which does not use it.
            List<ProcessContentTopBean> obj = new ArrayList<>();
            if (result.isSuccessful()) {
                obj = new Gson().fromJson(result.getData(), new TypeToken<List<ProcessContentTopBean>>() {}.getType());
                // succeeded is set only after Gson has parsed the data; a parse exception jumps to
                // the catch and reports "Exception".
                succeeded = true;
            } else { error = result.getError(); }

            // bean holds the parsed list, which is empty when the server returns an empty list.
            bean = obj;

        } catch (Exception e) { error = "Exception"; }
        return succeeded;
    }

    @Override
    protected void onPostExecute(Boolean succeeded) {
        // 返回给客户端的方法
        if (succeeded) { asynCallback.onSuccessful(bean); }
        else { asynCallback.onFaild(error); }
    }
}
