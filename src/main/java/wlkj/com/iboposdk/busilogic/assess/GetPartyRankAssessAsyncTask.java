/*
 * Fetches the organisation ranking list: the whole cached table is delivered first, then the
 * server's list replaces it. execute checks the keys before signalling onStart. threadRun
 * completes with the cached rows when there are any and always calls getRemoteLists. That method
 * posts the parameters as JSON, rewrites the table from the parsed list and completes with the
 * list, or with null when it is empty, missing or the request failed. No flag remembers the cache,
 * so a failed refresh completes with null even after cached rows were delivered.
 */
package wlkj.com.iboposdk.busilogic.assess;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import wlkj.com.iboposdk.bean.entity.rjapp.PartyRankAssessBean;
import wlkj.com.iboposdk.db.manager.DaoManagerSingleton;
import wlkj.com.iboposdk.https.HttpsAPI;
import wlkj.com.iboposdk.https.Result;
import wlkj.com.iboposdk.task.AsyncTask;
import wlkj.com.iboposdk.task.TaskCallback;
import wlkj.com.iboposdk.util.ParamsException;

/**
 * 组织排名考核
 */
public class GetPartyRankAssessAsyncTask extends AsyncTask<List<PartyRankAssessBean>> {
    /**
     * Assigned in execute; every notification checks it for null first.
     */
    private TaskCallback<List<PartyRankAssessBean>> callback;
    private Map<String, String> params;


    public GetPartyRankAssessAsyncTask(String taskName) {
        super(taskName);
    }

    public GetPartyRankAssessAsyncTask() {

    }

    /**
     * Validation precedes onStart, so incomplete parameters raise ParamsException with no start
     * signal. org_id is not required, and a null map fails at containsKey.
     */
    public void execute(Map<String, String> params, TaskCallback<List<PartyRankAssessBean>> callback)
            throws ParamsException {
        this.callback = callback;
        this.params = params;
        // 检查参数
        boolean fgChecked = this.params.containsKey("member_id")
                && this.params.containsKey("domain")
                && this.params.containsKey("wsdl");
        if (!fgChecked)
            throw new ParamsException("Parameter combination error: "
                    + "Incomplete parameter. ");
        if (null != this.callback)
            onStart(this.callback);
    }

    @Override
    protected void threadRun() {
        try {
            // Reads every row with no member filter, so the cache holds whatever list was fetched
            // last.
            List<PartyRankAssessBean> lists = DaoManagerSingleton.getDaoSession().getPartyRankAssessBeanDao().queryBuilder().build().list();
            if (null != lists && lists.size() > 0) {
                if (null != callback)
                    onComplete(callback, lists);
            }
            // Called whether or not cached rows were delivered, so a non-empty cache gives two
            // completions.
            getRemoteLists("https://assess-api.example/ibopo-api/rjpro/getMemStatsticList");
        } catch (Exception e) {
            // Lookup failures and exceptions from getRemoteLists both end in onError.
            if (null != callback)
                onError(callback, "Exception");
        }
    }


    /**
     * 获取远程数据
     * 刷新数据
     * 将服务器得到的数据存入本地数据库中
     */
    private void getRemoteLists(String URL) {
        try {
            // The parameter map is rendered as one JSON object for the request body.
            JSONObject formJSON = new JSONObject(params);
            Result result = HttpsAPI.postRequest(URL, RequestBody.create(MediaType.parse("application/json; charset=utf-8"), formJSON.toString()));
            if (result.isSuccessful()) {
                Gson gson = new Gson();
                // Gson yields null for a null or empty payload, and an empty list for [].
                List<PartyRankAssessBean> data = gson.fromJson(result.getData(), new TypeToken<List<PartyRankAssessBean>>() {
                }.getType());
                // Clearing after parsing and before the inserts makes the table mirror the latest
                // server list. A null payload is guarded and leaves the table as it was.
                if (null != data)
                    DaoManagerSingleton.getDaoSession().getPartyRankAssessBeanDao().deleteAll();
                // Upserts by primary key into the freshly cleared table; rows in the list that
                // share a key leave only the last one stored.
                for (int i = 0; null != data && i < data.size(); i++) {
                    PartyRankAssessBean bean = data.get(i);
                    DaoManagerSingleton.getDaoSession().getPartyRankAssessBeanDao().insertOrReplace(bean);
                }
                // Example: a reply of [] clears the table and then completes with null rather than
                // an empty list.
                if (null != data && data.size() > 0) {
                    if (null != callback)
                        onComplete(callback, data);
                } else {
                    if (null != callback)
                        onComplete(callback, null);
                }
            } else {
                // A failed request completes with null instead of reporting an error, even when
                // cached rows were already delivered.
                if (null != callback)
                    onComplete(callback, null);

            }

        } catch (Exception e) {
            // After a partial rewrite, the table keeps only the rows inserted before the
            // exception.
            if (null != callback)
                onError(callback, "Exception");
        }
    }
}
