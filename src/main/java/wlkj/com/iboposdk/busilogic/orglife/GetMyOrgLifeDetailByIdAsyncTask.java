/*
 * Fetches one organization-life record through Android's AsyncTask, using the URL passed to
 * execute. onPreExecute calls onStart, and doInBackground posts the JSON built in the constructor
 * and stores a successful reply with insertOrReplace. onPostExecute then reports either the bean
 * or the error text on the UI thread.
 */
package wlkj.com.iboposdk.busilogic.orglife;

import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import wlkj.com.iboposdk.bean.entity.OrgLifeBean;
import wlkj.com.iboposdk.callback.OnCallback;
import wlkj.com.iboposdk.db.manager.DaoManagerSingleton;
import wlkj.com.iboposdk.https.HttpsAPI;
import wlkj.com.iboposdk.https.Result;

public class GetMyOrgLifeDetailByIdAsyncTask extends AsyncTask<String, Void, Boolean> {
    Map<String, String> params ;
    private OnCallback<OrgLifeBean> asynCallback;
    private String strParams;
    private String error;
    private OrgLifeBean bean;

    public GetMyOrgLifeDetailByIdAsyncTask(Map<String, String> mapParams, OnCallback<OrgLifeBean> asynCallback) {
        JSONObject jsonObject = new JSONObject(mapParams);
        params = mapParams;
        // The body is serialized once, here, so changes made to the map after construction do not
        // reach the request.
        strParams = jsonObject.toString();
        this.asynCallback = asynCallback;
    }


    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        asynCallback.onStart();
    }

    @Override
    protected Boolean doInBackground(String... params) {
        // The first execute argument is the URL; this parameter hides the params field.
        String url = params[0];
        boolean requestResult = false;
        try {

            Result result = HttpsAPI.postRequest(url, RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strParams));

            OrgLifeBean resultTemp = new OrgLifeBean();
            if (result.isSuccessful()) {
                Gson gson = new Gson();
                resultTemp = gson.fromJson(result.getData(),
                        new TypeToken<OrgLifeBean>() {
                        }.getType());

                DaoManagerSingleton.getDaoSession().getOrgLifeBeanDao().insertOrReplace(resultTemp);

                bean = resultTemp;

                requestResult = true;
            } else {
                // error keeps the server's message, while any exception, including a failed parse
                // or database write, yields "Exception" instead.
                error = result.getError();
            }

        } catch (Exception ex) {
            error = "Exception";
        }

        return requestResult;
    }

    @Override
    protected void onPostExecute(Boolean result) {
        // bean and error are set in doInBackground, which finishes before onPostExecute runs.
        if (result) {
            asynCallback.onSuccessful(bean);
        } else {
            asynCallback.onFaild(error);
        }
    }
}
