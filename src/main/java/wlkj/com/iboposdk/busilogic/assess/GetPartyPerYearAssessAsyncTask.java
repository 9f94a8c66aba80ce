/*
 * Fetches one member's organisation assessment summary for the current year, serving the cached
 * copy before the server's copy. execute saves the parameters and callback, signals onStart and
 * validates the required keys. threadRun reads the cached row for member_id, notes in
 * isLocalRefresh whether it was delivered, and then always calls getRemoteLists. That method posts
 * the parameters as JSON, upserts and delivers the parsed record, and lets failures reach the
 * caller as errors only when nothing was delivered before, except for thrown exceptions, which are
 * always reported.
 */
package wlkj.com.iboposdk.busilogic.assess;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import wlkj.com.iboposdk.bean.entity.PartyPerYearAssessBean;
import wlkj.com.iboposdk.db.manager.DaoManagerSingleton;
import wlkj.com.iboposdk.greendao.PartyPerYearAssessBeanDao;
import wlkj.com.iboposdk.https.HttpsAPI;
import wlkj.com.iboposdk.https.Result;
import wlkj.com.iboposdk.task.AsyncTask;
import wlkj.com.iboposdk.task.TaskCallback;
import wlkj.com.iboposdk.util.ParamsException;

/**
 * 组织本年绩效考核
 */

public class GetPartyPerYearAssessAsyncTask extends AsyncTask<PartyPerYearAssessBean> {
    /**
     * Captured by execute; a null callback makes the whole run silent.
     */
    private TaskCallback<PartyPerYearAssessBean> callback;
    private Map<String, String> params;
    /**
     * 此值恒定为true
     */
    private final boolean can2refresh = true;

    /**
     * 本地刷新成功标志
     */
    private boolean isLocalRefresh;


    public GetPartyPerYearAssessAsyncTask() {
    }

    public GetPartyPerYearAssessAsyncTask(String taskName) {
        super(taskName);
    }

    /**
     * onStart is sent before validation, so a missing member_id, org_id, domain or wsdl produces a
     * start followed by ParamsException.
     */
    public void execute(Map<String, String> params, TaskCallback<PartyPerYearAssessBean> callback)
            throws ParamsException {
        this.callback = callback;
        this.params = params;
        if (null != this.callback)
            onStart(this.callback);
        // 检查参数
        boolean fgChecked = this.params.containsKey("member_id")
                && this.params.containsKey("org_id")
                && this.params.containsKey("domain")
                && this.params.containsKey("wsdl");
        if (!fgChecked)
            throw new ParamsException("Parameter combination error: "
                    + "Incomplete parameter. ");
    }

    @Override
    protected void threadRun() {
        // 检索本地数据，如果存在则立即返回
        try {
            // Only member_id filters the cache. limit(1) before unique() keeps unique() from
            // throwing when several rows share that member, and unique() gives null on no match.
            PartyPerYearAssessBean bean = DaoManagerSingleton.getDaoSession().getPartyPerYearAssessBeanDao().queryBuilder().where(PartyPerYearAssessBeanDao.Properties.Member_id.eq(params.get("member_id"))).limit(1).unique();
            if (null != bean) {
                if (null != this.callback)
                    onComplete(this.callback, bean);
                // From here on the caller holds data, so later non-exception failures are muted.
                isLocalRefresh = true;
            } else {
                isLocalRefresh = false;
            }
            // Runs whether or not the cache hit; a hit therefore completes twice when the refresh
            // succeeds.
            getRemoteLists("https://assess-api.example/ibopo-api/statExam/getPartyMonthPerYear");
        } catch (Exception e) {
            // Reports failures of the lookup and any exception escaping getRemoteLists.
            if (null != this.callback)
                onError(this.callback, "Exception");
        }
    }


    /**
     * 获取远程数据
     * 刷新数据
     * 将服务器得到的数据存入本地数据库中
     */
    private void getRemoteLists(String URL) {
        try {
            // Every entry of the parameter map becomes a field of the JSON body.
            JSONObject formJSON = new JSONObject(this.params);
            Result result = HttpsAPI.postRequest(URL, RequestBody.create(MediaType.parse("application/json; charset=utf-8"), formJSON.toString()));
            if (result.isSuccessful()) {
                Gson gson = new Gson();
                // Gson gives null here for a null or empty payload, which the next branch handles.
                PartyPerYearAssessBean bean = gson.fromJson(result.getData(), new TypeToken<PartyPerYearAssessBean>() {
                }.getType());
                if (null != bean) {
                    // Overwrites the row with the same primary key, so the cache keeps one copy of
                    // the refreshed record.
                    DaoManagerSingleton.getDaoSession().getPartyPerYearAssessBeanDao().insertOrReplace(bean);
                    if (null != this.callback)
                        onComplete(this.callback, bean);
                } else if (!isLocalRefresh && null != this.callback) {
                    // An empty successful reply is an error only when the cache was empty.
                    onError(this.callback, "Exception");
                }
            } else {
                // 本地数据是否刷新成功
                if (!isLocalRefresh) {
                    // Example: cache miss plus a failed request gives onError with the server's
                    // error text; a cache hit plus the same failure gives no further callback.
                    if (null != this.callback)
                        onError(this.callback, result.getError());
                }
            }

        } catch (Exception e) {
            // Parse and database failures are reported even after a cached record was delivered.
            if (null != this.callback)
                onError(this.callback, "Exception");
        }
    }
}
