/*
 * Fetches one member's organisation assessment record for a given year and month. It answers first
 * from the local greenDAO table and then from the server. execute stores the parameters and
 * callback and validates the keys. threadRun looks up the cached row, records in isLocalRefresh
 * whether that row was delivered, and then always calls getRemoteLists. That method posts the
 * parameters as JSON, saves a parsed record and delivers it, and reports failures as errors only
 * when no cached row was delivered, so a caller may receive onComplete twice.
 */
package wlkj.com.iboposdk.busilogic.assess;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import wlkj.com.iboposdk.bean.entity.PartyMonthAssessBean;
import wlkj.com.iboposdk.db.manager.DaoManagerSingleton;
import wlkj.com.iboposdk.greendao.PartyMonthAssessBeanDao;
import wlkj.com.iboposdk.https.HttpsAPI;
import wlkj.com.iboposdk.https.Result;
import wlkj.com.iboposdk.task.AsyncTask;
import wlkj.com.iboposdk.task.TaskCallback;
import wlkj.com.iboposdk.util.ParamsException;

/**
 * 组织月度绩效考核历史纪录
 */

public class GetPartyMonthHistoryAssessAsyncTask extends AsyncTask<PartyMonthAssessBean> {
    /**
     * Set by execute and read by threadRun and getRemoteLists; every notification is skipped while
     * it is null.
     */
    private TaskCallback<PartyMonthAssessBean> callback;
    private Map<String, String> params;
    /**
     * 本地刷新成功标志
     */
    private boolean isLocalRefresh;

    private final boolean can2refresh = true;


    public GetPartyMonthHistoryAssessAsyncTask() {

    }


    public GetPartyMonthHistoryAssessAsyncTask(String taskName) {
        super(taskName);
    }

    /**
     * Stores params and callback for the later run. onStart fires before the key check, so a
     * caller with an incomplete map sees a start and then a ParamsException. A null map fails with
     * NullPointerException at containsKey.
     */
    public void execute(Map<String, String> params, TaskCallback<PartyMonthAssessBean> callback)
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
            // Matches member_id, year and month against the cache. year and month are not among
            // the keys execute checks, so absent ones reach eq as null. unique() yields null when
            // nothing matches.
            PartyMonthAssessBean bean = DaoManagerSingleton.getDaoSession().getPartyMonthAssessBeanDao().queryBuilder().where(PartyMonthAssessBeanDao.Properties.Member_id.eq(params.get("member_id"))).where(PartyMonthAssessBeanDao.Properties.Year.eq(params.get("year"))).where(PartyMonthAssessBeanDao.Properties.Month.eq(params.get("month"))).limit(1).unique();
            if (null != bean) {
                if (null != callback)
                    onComplete(callback, bean);
                // Tells getRemoteLists that the caller already holds data, which mutes its later
                // error reports.
                isLocalRefresh = true;
            } else {
                isLocalRefresh = false;
            }
            // The server is asked even after a cache hit, so a hit gives one onComplete with the
            // stored row and a second one with the fresh row.
            getRemoteLists("https://assess-api.example/ibopo-api/statExam/getPartyMonthStatisticsWithYearAndMonth");
        } catch (Exception e) {
            // Covers the cache lookup and anything escaping getRemoteLists; this error report
            // ignores isLocalRefresh.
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
            // JSONObject(Map) turns every parameter, including domain and wsdl, into a field of
            // the request body.
            JSONObject formJSON = new JSONObject(params);
            Result result = HttpsAPI.postRequest(URL, RequestBody.create(MediaType.parse("application/json; charset=utf-8"), formJSON.toString()));
            if (result.isSuccessful()) {
                Gson gson = new Gson();
                // Gson returns null for a null or empty payload, and the else branch below handles
                // that case.
                PartyMonthAssessBean bean = gson.fromJson(result.getData(), new TypeToken<PartyMonthAssessBean>() {
                }.getType());
                if (null != bean) {
                    // Replaces any row with the same primary key, so a refresh overwrites the
                    // cached record rather than adding another.
                    DaoManagerSingleton.getDaoSession().getPartyMonthAssessBeanDao().insertOrReplace(bean);
                    if (null != callback)
                        onComplete(callback, bean);
                } else if (!isLocalRefresh && null != callback) {
                    // A successful response without a record is an error only for a caller who has
                    // received nothing yet; after a cache hit it passes silently.
                    onError(callback, "Exception");
                }
            } else {
                // 本地数据是否刷新成功
                if (!isLocalRefresh) {
                    // Example: with no cached row and a failed request, the caller gets onError
                    // with the server's error text. With a cached row the failure is silent.
                    if (null != callback)
                        onError(callback, result.getError());
                }
            }

        } catch (Exception e) {
            // Parse or database failures are reported even when a cached row has already
            // completed.
            if (null != callback)
                onError(callback, "Exception");
        }
    }
}
