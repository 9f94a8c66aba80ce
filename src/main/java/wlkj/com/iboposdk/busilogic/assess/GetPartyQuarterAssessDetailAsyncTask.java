/*
 * Fetches one member's quarterly team assessment detail, cache first and server second. execute
 * records the parameters and callback, calls onStart and checks that member_id, org_id, domain and
 * wsdl are present. threadRun looks up the cached detail by MEMBER_ID, sets isLocalRefresh when it
 * delivers one, and always proceeds to getRemoteLists. That method posts the parameters as JSON,
 * stores and delivers the parsed detail, and turns empty or failed replies into errors only when
 * the cache had nothing to give.
 */
package wlkj.com.iboposdk.busilogic.assess;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import wlkj.com.iboposdk.bean.entity.PartyQuarterAssessDetailBean;
import wlkj.com.iboposdk.db.manager.DaoManagerSingleton;
import wlkj.com.iboposdk.greendao.PartyQuarterAssessDetailBeanDao;
import wlkj.com.iboposdk.https.HttpsAPI;
import wlkj.com.iboposdk.https.Result;
import wlkj.com.iboposdk.task.AsyncTask;
import wlkj.com.iboposdk.task.TaskCallback;
import wlkj.com.iboposdk.util.ParamsException;

/**
 * 团队季度绩效考核详情统计
 */

public class GetPartyQuarterAssessDetailAsyncTask extends AsyncTask<PartyQuarterAssessDetailBean> {
    /**
     * Stored by execute; the later steps call it only when it is not null.
     */
    private TaskCallback<PartyQuarterAssessDetailBean> callback;
    private Map<String, String> params;

    /**
     * 本地数据是否刷新成功标志
     */
    private boolean isLocalRefresh;

    private final boolean can2refresh = true;


    public GetPartyQuarterAssessDetailAsyncTask() {

    }


    public GetPartyQuarterAssessDetailAsyncTask(String taskName) {
        super(taskName);
    }

    /**
     * Because onStart comes first, a caller with missing keys receives a start signal before the
     * ParamsException is thrown.
     */
    public void execute(Map<String, String> params, TaskCallback<PartyQuarterAssessDetailBean> callback)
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
            // The lookup keys on member_id only; limit(1) guards unique() against several matching
            // rows, and a miss returns null.
            PartyQuarterAssessDetailBean bean = DaoManagerSingleton.getDaoSession().getPartyQuarterAssessDetailBeanDao().queryBuilder().where(PartyQuarterAssessDetailBeanDao.Properties.MEMBER_ID.eq(params.get("member_id"))).limit(1).unique();
            if (null != bean) {
                if (null != callback)
                    onComplete(callback, bean);
                // A delivered cached row makes later empty or failed replies silent.
                isLocalRefresh = true;
            } else {
                isLocalRefresh = false;
            }
            // Called on both a hit and a miss, so a hit plus a successful refresh gives two
            // completions.
            getRemoteLists("https://assess-api.example/ibopo-api/statExam/getPartyMonthStatisticsDetail");
        } catch (Exception e) {
            // Covers the lookup and exceptions escaping getRemoteLists, and reports them even
            // after a cached completion.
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
            // All parameters, including domain and wsdl, are sent as fields of one JSON object.
            JSONObject formJSON = new JSONObject(params);
            Result result = HttpsAPI.postRequest(URL, RequestBody.create(MediaType.parse("application/json; charset=utf-8"), formJSON.toString()));
            if (result.isSuccessful()) {
                Gson gson = new Gson();
                // Gson returns null when the payload is null or empty.
                PartyQuarterAssessDetailBean bean = gson.fromJson(result.getData(), new TypeToken<PartyQuarterAssessDetailBean>() {
                }.getType());
                if (null != bean) {
                    // An existing row with the same primary key is replaced, so the cache never
                    // holds two copies of it.
                    DaoManagerSingleton.getDaoSession().getPartyQuarterAssessDetailBeanDao().insertOrReplace(bean);
                    if (null != callback)
                        onComplete(callback, bean);
                } else if (!isLocalRefresh && null != callback) {
                    // Empty success is reported as an error only to a caller who got no cached
                    // detail.
                    onError(callback, "Exception");
                }
            } else {
                // 本地数据是否刷新成功
                if (!isLocalRefresh) {
                    // Example: cache miss then a failed request gives onError with the server's
                    // message; cache hit then the same failure gives nothing further.
                    if (null != callback)
                        onError(callback, result.getError());
                }
            }

        } catch (Exception e) {
            // Parse and storage exceptions are always reported, whatever the cache delivered.
            if (null != callback)
                onError(callback, "Exception");
        }
    }
}
