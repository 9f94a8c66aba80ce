/*
 * Fetches the user's profile from a fixed endpoint, replaces the cached UserBean row with it, and
 * reports through the TaskCallback using the base task's onStart, onComplete and onError. execute
 * has to come first, because it stores the params and callback that threadRun and getRemoteLists
 * read. It also signals the start and checks the parameters.
 */
package wlkj.com.iboposdk.busilogic;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import wlkj.com.iboposdk.bean.entity.UserBean;
import wlkj.com.iboposdk.db.manager.DaoManagerSingleton;
import wlkj.com.iboposdk.https.HttpsAPI;
import wlkj.com.iboposdk.https.Result;
import wlkj.com.iboposdk.task.AsyncTask;
import wlkj.com.iboposdk.task.TaskCallback;
import wlkj.com.iboposdk.util.ParamsException;

/**
 * 用户信息，可以刷新
 */
public class GetUserInfoAsyncTask extends AsyncTask<UserBean> {
    private Map<String, String> params;

    private TaskCallback<UserBean> callback;
    private boolean isLocalRefresh;

    private final boolean can2refresh = true;

    public GetUserInfoAsyncTask() {
        super();
    }

    public GetUserInfoAsyncTask(String uuid) {
        super(uuid);
    }

    /**
     * onStart is called before validation, so a caller missing member_id, domain or wsdl sees the
     * start signal and then a ParamsException.
     */
    public void execute(Map<String, String> params, TaskCallback<UserBean> callback) throws ParamsException {
        this.callback = callback;
        this.params = params;
        if (this.callback != null) {
            onStart(this.callback);
        }

        //验证参数
        boolean validParams = params.containsKey("member_id") && params.containsKey("domain") && params.containsKey("wsdl");

        if (!validParams) {
            throw new ParamsException("Parameter combination error: Incomplete parameter. ");
        }

    }

    @Override
    protected void threadRun() {
        try {

            // Cleared before each fetch so that getRemoteLists delivers the server result through
            // onComplete.
            isLocalRefresh = false;
            getRemoteLists("https://sdk-host.example/ibopo-api/user/getUserInfo");

        } catch (Exception e) {
            if (callback != null) {
                onError(callback, "Exception");
            }
        }

    }



    /**
     * 从接口获取数据
     *
     * @param url
     */
    private void getRemoteLists(String url) {
        try {
            JSONObject jobP = new JSONObject(this.params);

            // The whole params map is sent as the JSON body.
            Result result = HttpsAPI.postRequest(url, RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jobP.toString()));
            if (result.isSuccessful()) {
                UserBean bean = new Gson().fromJson(result.getData(), new TypeToken<UserBean>() {
                }.getType());

                // Clearing the table first leaves exactly one cached user, the latest one fetched.
                DaoManagerSingleton.getDaoSession().getUserBeanDao().deleteAll();
                DaoManagerSingleton.getDaoSession().getUserBeanDao().insertOrReplace(bean);

                //如果现在不是本地数据,则马上返回线上数据
                if (!isLocalRefresh && callback != null) {
                    onComplete(callback, bean);
                }

            } else {

                //请求失败,回调错误信息
                if (callback != null) {
                    // Each failure path reports only when a callback was given; with a null
                    // callback the error is not passed on.
                    onError(callback, result.getError());
                }

            }

        } catch (Exception e) {
            if (callback != null) {
                onError(callback, "Exception");
            }
        }
    }

}
