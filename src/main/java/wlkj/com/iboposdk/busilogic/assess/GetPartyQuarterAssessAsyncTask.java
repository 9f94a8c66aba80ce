/*
 * Fetches one member's quarterly assessment record, delivering the cached row first and then a
 * fresh one from the server. execute keeps the parameters and callback, signals onStart and then
 * checks the required keys. threadRun queries the cache by member_id, sets isLocalRefresh to show
 * whether the caller already has data, and always continues to getRemoteLists. There the
 * parameters are posted as JSON, a parsed record is upserted and delivered, and an empty or failed
 * reply becomes an error only when the cache had nothing.
 */
package wlkj.com.iboposdk.busilogic.assess;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import wlkj.com.iboposdk.bean.entity.PartyQuarterAssessBean;
import wlkj.com.iboposdk.db.manager.DaoManagerSingleton;
import wlkj.com.iboposdk.greendao.PartyQuarterAssessBeanDao;
import wlkj.com.iboposdk.https.HttpsAPI;
import wlkj.com.iboposdk.https.Result;
import wlkj.com.iboposdk.task.AsyncTask;
import wlkj.com.iboposdk.task.TaskCallback;
import wlkj.com.iboposdk.util.ParamsException;

/**
 * 个人季度绩效考核
 */

public class GetPartyQuarterAssessAsyncTask extends AsyncTask<PartyQuarterAssessBean> {
    /**
     * Filled in by execute and used by both later steps; while null, no callback fires.
     */
    private TaskCallback<PartyQuarterAssessBean> callback;
    private Map<String, String> params;

    /**
     * 本地数据是否刷新成功标志
     */
    private boolean isLocalRefresh;

    private final boolean can2refresh = true;


    public GetPartyQuarterAssessAsyncTask() {
    }

    public GetPartyQuarterAssessAsyncTask(String taskName) {
        super(taskName);
    }

    /**
     * The start signal precedes validation, so incomplete parameters show a start and then
     * ParamsException; a null map throws NullPointerException instead.
     */
    public void execute(Map<String, String> params, TaskCallback<PartyQuarterAssessBean> callback)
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
            // Filters on member_id alone, so one cached row stands for the member whatever the
            // quarter. limit(1) keeps unique() from failing on duplicates.
            PartyQuarterAssessBean bean = DaoManagerSingleton.getDaoSession().getPartyQuarterAssessBeanDao().queryBuilder().where(PartyQuarterAssessBeanDao.Properties.Member_id.eq(params.get("member_id"))).limit(1).unique();
            if (null != bean) {
                if (null != callback)
                    onComplete(callback, bean);
                // Signals getRemoteLists that later empty or failed replies need no error report.
                isLocalRefresh = true;
            } else {
                isLocalRefresh = false;
            }
            // Always refreshes from the server, so a cache hit followed by a successful request
            // completes twice.
            getRemoteLists("https://assess-api.example/ibopo-api/statExam/getPartyQuarterStatistics");
        } catch (Exception e) {
            // Exceptions from the cache or from getRemoteLists are reported regardless of
            // isLocalRefresh.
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
            // The request body is the parameter map rendered as a JSON object.
            JSONObject formJSON = new JSONObject(params);
            Result result = HttpsAPI.postRequest(URL, RequestBody.create(MediaType.parse("application/json; charset=utf-8"), formJSON.toString()));
            if (result.isSuccessful()) {
                Gson gson = new Gson();
                // A null or empty payload yields null from Gson.
                PartyQuarterAssessBean bean = gson.fromJson(result.getData(), new TypeToken<PartyQuarterAssessBean>() {
                }.getType());
                if (null != bean) {
                    // Replaces the cached row that has the same primary key, keeping a single
                    // copy.
                    DaoManagerSingleton.getDaoSession().getPartyQuarterAssessBeanDao().insertOrReplace(bean);
                    if (null != callback)
                        onComplete(callback, bean);
                } else if (!isLocalRefresh && null != callback) {
                    // Success without a record counts as an error only when nothing was served
                    // from the cache.
                    onError(callback, "Exception");
                }
            } else {
                // 本地数据是否刷新成功
                if (!isLocalRefresh) {
                    // Example: an empty cache and a failed request give onError with
                    // result.getError(); with a cached row the failure ends the run silently.
                    if (null != callback)
                        onError(callback, result.getError());
                }
            }

        } catch (Exception e) {
            // Even after a cached completion, a parse or database failure still produces onError.
            if (null != callback)
                onError(callback, "Exception");
        }
    }
}
