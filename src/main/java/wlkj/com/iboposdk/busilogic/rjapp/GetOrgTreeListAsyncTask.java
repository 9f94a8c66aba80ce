/*
 * Fetches the organisation tree with an Android AsyncTask. The constructor turns the parameter map
 * into a JSON string once, and onPreExecute calls onStart. doInBackground posts that string to the
 * first URL passed to execute and parses an OrgTreeBean, and onPostExecute reports either the bean
 * or the error text.
 */
package wlkj.com.iboposdk.busilogic.rjapp;

import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import wlkj.com.iboposdk.bean.entity.rjapp.OrgTreeBean;
import wlkj.com.iboposdk.callback.OnCallback;
import wlkj.com.iboposdk.https.HttpsAPI;
import wlkj.com.iboposdk.https.Result;

public class GetOrgTreeListAsyncTask extends AsyncTask<String, Void, Boolean> {
    /**
     * 请求参数
     */
    private String strParams;

    /**
     * 回调方法
     */
    private OnCallback<OrgTreeBean> asynCallback;

    /**
     * 返回数据
     */
    private OrgTreeBean bean;

    /**
     * 服务器返回的错误信息
     */
    private String error;

    /**
     * 创建异步获取组织树任务
     *
     * @param params   请求参数对象,key为参数名称，value为参数值
     * @param callback 回调接口，onStart()会在doInBackground之前先执行；
     *                 onSuccessful()或onFaild()会在doInBackground之后执行。
     */
    public GetOrgTreeListAsyncTask(Map<String, String> params, OnCallback<OrgTreeBean> callback) {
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
        // execute must be given at least one URL; only the first is used, and with none this index
        // throws outside the try.
        String url = urls[0];
        try {
            // 向服务器请求获取组织树数据
            Result result = HttpsAPI.postRequest(url, RequestBody.create(
                    MediaType.parse("application/json; charset=utf-8"),
                    strParams));
            new OrgTreeBean();
            if (result.isSuccessful()) {
                bean = new Gson().fromJson(result.getData(), new TypeToken<OrgTreeBean>() {}.getType());
                succeeded = true;
            } else { error = result.getError(); }

        } catch (Exception e) { error = "Exception"; }
        // error holds the server's error text on a failed response, or "Exception" when the
        // request or parsing throws; bean stays null in both cases.
        return succeeded;
    }

    @Override
    protected void onPostExecute(Boolean succeeded) {
        // 返回给客户端的方法
        if (succeeded) { asynCallback.onSuccessful(bean); }
        else { asynCallback.onFaild(error); }
    }
}
