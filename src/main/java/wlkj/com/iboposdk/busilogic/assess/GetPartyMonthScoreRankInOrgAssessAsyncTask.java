/*
 * Fetches the organisation score ranking list. It serves the whole cached table first and then
 * replaces the table with the server's list. execute validates the keys and signals onStart.
 * threadRun reads every cached row, sets isLocalRefresh and always calls getRemoteLists. That
 * method posts the parameters as JSON, rewrites the table from the parsed list and completes with
 * it, or with null when the list is empty or missing. A failed request completes with null only
 * when the cache was empty, while exceptions go to onError.
 */
package wlkj.com.iboposdk.busilogic.assess;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import wlkj.com.iboposdk.bean.entity.PartyScoreRankAssessBean;
import wlkj.com.iboposdk.db.manager.DaoManagerSingleton;
import wlkj.com.iboposdk.https.HttpsAPI;
import wlkj.com.iboposdk.https.Result;
import wlkj.com.iboposdk.task.AsyncTask;
import wlkj.com.iboposdk.task.TaskCallback;
import wlkj.com.iboposdk.util.ParamsException;

/**
 * 组织月度绩效考核分数排名
 */

public class GetPartyMonthScoreRankInOrgAssessAsyncTask extends AsyncTask<List<PartyScoreRankAssessBean>> {
    /**
     * Assigned in execute; both threadRun and getRemoteLists skip notifying while it is null.
     */
    private TaskCallback<List<PartyScoreRankAssessBean>> callback;
    private Map<String, String> params;
    /**
     * 此值恒定为true
     */
    private final boolean can2refresh = true;
    private String direction;
    /**
     * 本地数据是否刷新成功标志
     */
    private boolean isLocalRefresh;

    private boolean isMore = false;

    private boolean isHot = false;

    public GetPartyMonthScoreRankInOrgAssessAsyncTask() {
    }

    public GetPartyMonthScoreRankInOrgAssessAsyncTask(String taskName) {
        super(taskName);
    }

    /**
     * The keys are checked before onStart here, so an incomplete map throws ParamsException with
     * no start signal. org_id is not required. A null map fails at containsKey with
     * NullPointerException.
     */
    public void execute(Map<String, String> params, TaskCallback<List<PartyScoreRankAssessBean>> callback)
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

    /**
     * Delivers whatever is cached, then always asks the server. With a non-empty cache the
     * callback completes twice, or once when the request then fails.
     */
    @Override
    protected void threadRun() {
        // 检索本地数据，如果存在则立即返回
        try {
            // Loads every row with no member_id filter, so the cache holds the last list fetched,
            // whichever member asked for it.
            List<PartyScoreRankAssessBean> lists = DaoManagerSingleton.getDaoSession().getPartyScoreRankAssessBeanDao().queryBuilder().build().list();
            if (null != lists && lists.size() > 0) {
                if (null != callback)
                    onComplete(callback, lists);
                // Read by getRemoteLists to decide whether a failed request still owes the caller
                // a completion.
                isLocalRefresh = true;
            } else {
                isLocalRefresh = false;
            }
            getRemoteLists("https://assess-api.example/ibopo-api/statExam/getPartyMonthScoreRankInOrg");
        } catch (Exception e) {
            // Catches cache read failures and anything escaping getRemoteLists, whether or not
            // cached rows were delivered.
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
            // The whole parameter map, domain and wsdl included, becomes the JSON request body.
            JSONObject formJSON = new JSONObject(params);
            Result result = HttpsAPI.postRequest(URL, RequestBody.create(MediaType.parse("application/json; charset=utf-8"), formJSON.toString()));
            if (result.isSuccessful()) {
                Gson gson = new Gson();
                // The TypeToken keeps the element type, so Gson builds PartyScoreRankAssessBean
                // objects rather than maps; a null or empty payload parses to null.
                List<PartyScoreRankAssessBean> data = gson.fromJson(result.getData(), new TypeToken<List<PartyScoreRankAssessBean>>() {
                }.getType());

                // Clears the table once the list has been parsed and before inserting, so it holds
                // exactly the latest server list, and rows the server dropped do not linger. A
                // null payload leaves the table as it was.
                if (null != data)
                    DaoManagerSingleton.getDaoSession().getPartyScoreRankAssessBeanDao().deleteAll();
                // Each row is upserted by primary key. Because the table was just cleared, rows in
                // the list that share a key leave only the last one stored.
                for (int i = 0; null != data && i < data.size(); i++) {
                    PartyScoreRankAssessBean bean = data.get(i);
                    DaoManagerSingleton.getDaoSession().getPartyScoreRankAssessBeanDao().insertOrReplace(bean);
                }
                // Example: a payload of [] parses to an empty list, so the table is cleared above
                // and the callback completes with null, not with an empty list.
                if (null != data && data.size() > 0) {
                    if (null != callback)
                        onComplete(callback, data);
                } else {
                    if (null != callback)
                        onComplete(callback, null);
                }


            } else {
                // 本地数据是否刷新成功
                if (!isLocalRefresh) {
                    // A failed request completes with null rather than reporting an error, and
                    // only when the caller has not already received cached rows.
                    if (null != callback)
                        onComplete(callback, null);
                }
            }
        } catch (Exception e) {
            // Reached by parse or database failures. If deleteAll already ran, the table keeps
            // only the rows written before the failure.
            if (null != callback)
                onError(callback, "Exception");
        }

    }
}
