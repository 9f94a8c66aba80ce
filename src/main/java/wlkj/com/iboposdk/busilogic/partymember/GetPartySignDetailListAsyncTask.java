/*
 * Supplies the list of sign-in detail records, first from the local table and then from the
 * server, through a TaskCallback. execute stores the map and callback and fires onStart without
 * checking any keys. threadRun clears cacheDelivered, delivers every stored row if the table is
 * non-empty, and calls getRemoteList. getRemoteList posts the map as JSON, replaces the table with
 * the parsed list and completes with it. On a server failure it completes with an empty list only
 * if the cache delivered nothing.
 */
package wlkj.com.iboposdk.busilogic.partymember;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.greendao.query.QueryBuilder;
import org.json.JSONObject;

import wlkj.com.iboposdk.bean.entity.PartySignDetailBean;
import wlkj.com.iboposdk.db.manager.DaoManagerSingleton;
import wlkj.com.iboposdk.https.HttpsAPI;
import wlkj.com.iboposdk.https.Result;
import wlkj.com.iboposdk.task.AsyncTask;
import wlkj.com.iboposdk.task.TaskCallback;

public class GetPartySignDetailListAsyncTask extends AsyncTask<List<PartySignDetailBean>> {

    private TaskCallback<List<PartySignDetailBean>> callback;
    private Map<String, String> params;
    /**
     * Shared between threadRun and getRemoteList. True means a non-empty cached list already
     * reached the callback in this run.
     */
    private boolean cacheDelivered;

    @SuppressWarnings("unused")
    public GetPartySignDetailListAsyncTask(String executorTaskID){
        super(executorTaskID);
    }

    public GetPartySignDetailListAsyncTask(){ super(); }

    @SuppressWarnings("unused")
    public void execute(Map<String, String> params, TaskCallback<List<PartySignDetailBean>> callback){
        this.callback = callback;
        this.params = params;

        if(this.callback != null){
            onStart(this.callback);
        }
    }

    @Override
    protected void threadRun() {
        // Reset at the start of each run so that a reused instance does not carry an earlier
        // delivery into the failure branch.
        cacheDelivered = false;
        try {
            QueryBuilder<PartySignDetailBean> queryBuilder =
                    DaoManagerSingleton.getDaoSession().getPartySignDetailBeanDao().queryBuilder();
            // build().list() loads every stored row with no filter. Only a non-empty result counts
            // as a hit, so an empty table skips straight to the server.
            List<PartySignDetailBean> partySignDetailBeans = queryBuilder.build().list();
            if((partySignDetailBeans != null) && (partySignDetailBeans.size() > 0)){
                if (callback != null) {
                    onComplete(callback, partySignDetailBeans);
                    // Set only inside the callback check, because the flag guards a fallback that
                    // itself needs a callback.
                    cacheDelivered = true;
                }

            }

            // The server is queried after the cache step in every run; its boolean result is not
            // used here.
            getRemoteList("https://api.partyapp.example/ibopo-api/content/getSignedDetail");
        } catch (Exception e) {
            if (this.callback != null)
                onError(callback, "Exception");
        }
    }

    /**
     * 远程获取签到详情列表并缓存到本地
     */
    private boolean getRemoteList(String url) {
        // Returns result.isSuccessful() after handling the response, or false when any exception
        // is caught.
        try {
            JSONObject paramsJSON = new JSONObject(params);

            MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            RequestBody requestBody = RequestBody.create(JSON, paramsJSON.toString());

            Result result = HttpsAPI.postRequest(url, requestBody);
            if (result.isSuccessful()) {
                Gson gson = new Gson();
                java.lang.reflect.Type type = new TypeToken<List<PartySignDetailBean>>(){}.getType();
                List<PartySignDetailBean> partySignDetailBeans = gson.fromJson(result.getData(), type);
                // On success the table is replaced and the callback completes even after a cached
                // delivery, so a caller can receive two lists: cached first, then fresh.
                DaoManagerSingleton.getDaoSession().getPartySignDetailBeanDao().deleteAll();
                for(int i = 0; i < partySignDetailBeans.size(); i++){
                    PartySignDetailBean partySignDetailBean = partySignDetailBeans.get(i);
                    DaoManagerSingleton.getDaoSession().getPartySignDetailBeanDao().insertOrReplace(partySignDetailBean);
                }

                if (callback != null) {
                    onComplete(callback, partySignDetailBeans);
                }
            } else {
                //请求并没有异常, 但服务端没有返回
                if (callback != null && !cacheDelivered) {
                    // A server failure completes with an empty list only when no cached list
                    // was delivered.
                    onComplete(callback, new ArrayList<PartySignDetailBean>());
                }
            }
            // Reflects only the HTTP outcome. A successful response that is then stored and
            // delivered also returns true.
            return result.isSuccessful();
        } catch (Exception e) {
            // Exceptions from the request, Gson or the DAO report onError whether or not a cached
            // list was already delivered.
            if (callback != null) {
                onError(callback, "Exception");
            }
            return false;
        }
    }
}
