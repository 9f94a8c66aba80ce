/*
 * Fetches a member's payment history for earlier months from the server only, caches the rows
 * locally, and completes with a list. execute stores the map and callback, rejects maps missing
 * member_id, domain or wsdl, and then fires onStart. threadRun goes straight to getRemoteLists.
 * That method posts the map as JSON, replaces the history table with the parsed list, and
 * completes with that list or with a new empty list. Server failures also complete with an empty
 * list, while exceptions go to onError.
 */
package wlkj.com.iboposdk.busilogic.partymember;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import wlkj.com.iboposdk.bean.entity.PartyPayHistoryBean;
import wlkj.com.iboposdk.db.manager.DaoManagerSingleton;
import wlkj.com.iboposdk.https.HttpsAPI;
import wlkj.com.iboposdk.https.Result;
import wlkj.com.iboposdk.task.AsyncTask;
import wlkj.com.iboposdk.task.TaskCallback;
import wlkj.com.iboposdk.util.ParamsException;

public class GetPartyPayHistoryListAsyncTask extends AsyncTask<List<PartyPayHistoryBean>> {

    private Map<String, String> params;
    private TaskCallback<List<PartyPayHistoryBean>> callback;
    /**
     * Never assigned in this class, so it stays false. The server-failure branch therefore
     * completes with an empty list whenever a callback is set.
     */
    private boolean isLocalRefresh;
    private final boolean can2refresh = true;

    private boolean isMore = false;
    private boolean isHot = false;
    private String direction;

    public GetPartyPayHistoryListAsyncTask() {
        super();
    }

    public GetPartyPayHistoryListAsyncTask(String executorTaskID) {
        super(executorTaskID);
    }

    /**
     * Here the key check runs before onStart, so a rejected map throws ParamsException without any
     * onStart.
     */
    public void execute(Map<String, String> params, TaskCallback<List<PartyPayHistoryBean>> totalFinisedCombackSet) throws ParamsException {
        this.callback = totalFinisedCombackSet;
        this.params = params;

        boolean paramIsValidate = this.params.containsKey("member_id") && this.params.containsKey("domain") && this.params.containsKey("wsdl");
        if (!paramIsValidate)
            throw new ParamsException("Parameter combination error: Incomplete parameter. ");

        if (this.callback != null)
            onStart(this.callback);

    }

    @Override
    protected void threadRun() {
        try {
            // No cache read precedes the request, so this task reports only what the server
            // returns on each run.
            getRemoteLists("https://api.partyapp.example/ibopo-api/partyMember/getMemberPayBeforMonthes");
        } catch (Exception ex) {
            if (this.callback != null)
                onError(this.callback, "Exception");
        }
    }

    private void getRemoteLists(String url) {
        try {
            // The whole map, including domain and wsdl, is serialised as the JSON body.
            JSONObject paramsJSON = new JSONObject(params);
            MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            RequestBody requestBody = RequestBody.create(JSON, paramsJSON.toString());

            Result result = HttpsAPI.postRequest(url, requestBody);
            if (result.isSuccessful()) {
                // Rows are deleted only after a successful parse, so a parse failure keeps the table.
                Gson gson = new Gson();
                // The anonymous TypeToken subclass captures List<PartyPayHistoryBean>, so Gson
                // builds typed beans rather than generic maps.
                java.lang.reflect.Type type = new TypeToken<List<PartyPayHistoryBean>>() {
                }.getType();
                List<PartyPayHistoryBean> historyBeanList = gson.fromJson(result.getData(), type);
                if (historyBeanList != null)
                    DaoManagerSingleton.getDaoSession().getPartyPayHistoryBeanDao().deleteAll();
                // Rows go in one by one with insertOrReplace, so beans sharing a primary key
                // collapse to the last one in the list.
                for (int i = 0; i < historyBeanList.size(); i++) {
                    PartyPayHistoryBean historyBean = historyBeanList.get(i);
                    DaoManagerSingleton.getDaoSession().getPartyPayHistoryBeanDao().insertOrReplace(historyBean);
                }
                // Both branches complete. A parsed list with entries is passed through, and an
                // empty one is swapped for a fresh ArrayList, so the caller gets onComplete either
                // way.
                if ((historyBeanList != null && historyBeanList.size() > 0)) {
                    if (this.callback != null)
                        onComplete(this.callback, historyBeanList);
                } else {
                    if (this.callback != null)
                        onComplete(this.callback, new ArrayList<>());
                }
            } else {
                //请求并没有异常, 但服务端没有返回
                if (!isLocalRefresh && this.callback != null)
                    onComplete(this.callback, new ArrayList<>());
            }

        } catch (Exception ex) {
            // Any exception from the request, parsing or the DAO reports onError instead of
            // completing.
            if (this.callback != null)
                onError(this.callback, "Exception");
        }
    }

}
