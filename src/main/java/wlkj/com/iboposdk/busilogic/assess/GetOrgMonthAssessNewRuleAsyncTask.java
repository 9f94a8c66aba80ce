/*
 * Loads an organisation's monthly assessment under the new rule, keyed by org_id, serving a cached
 * row from the local database before asking the server. execute records the parameter map and
 * callback and requires member_id, org_id, domain and wsdl. threadRun uses those fields to query
 * the cache, sets isLocalRefresh, then calls getRemoteLists. getRemoteLists posts the map as JSON,
 * parses the reply into one bean, stores it with insertOrReplace and reports it. When the cache
 * already supplied data, empty or failed replies stay silent, so onComplete may come once from the
 * cache and again from the server.
 */
package wlkj.com.iboposdk.busilogic.assess;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.greendao.query.QueryBuilder;
import org.json.JSONObject;

import wlkj.com.iboposdk.bean.entity.OrgMonthAssessNewRuleBean;
import wlkj.com.iboposdk.db.manager.DaoManagerSingleton;
import wlkj.com.iboposdk.greendao.OrgMonthAssessNewRuleBeanDao;
import wlkj.com.iboposdk.https.HttpsAPI;
import wlkj.com.iboposdk.https.Result;
import wlkj.com.iboposdk.task.AsyncTask;
import wlkj.com.iboposdk.task.TaskCallback;
import wlkj.com.iboposdk.util.ParamsException;

public class GetOrgMonthAssessNewRuleAsyncTask extends AsyncTask<OrgMonthAssessNewRuleBean> {
    public GetOrgMonthAssessNewRuleAsyncTask() {
        super();
    }

    public GetOrgMonthAssessNewRuleAsyncTask(String taskName) {
        super(taskName);
    }

    /**
     * Every use is null-checked, so a null callback makes the task run without any notification.
     */
    private TaskCallback<OrgMonthAssessNewRuleBean> callback;
    private Map<String, String> params;
    /**
     * Records whether threadRun already delivered a cached row; getRemoteLists reads it to decide
     * whether a remote failure must be reported.
     */
    private boolean isLocalRefresh;

    /**
     * 'param member_id
     * The party member id of requesting. 【必填】
     * 'param org_id 【必填】
     * 'param wsdl
     */
    public void execute(Map<String, String> param, TaskCallback<OrgMonthAssessNewRuleBean> callback) throws ParamsException {
        this.callback = callback;
        this.params = param;

        // The callback gets onStart even when the key check below then throws ParamsException.
        if (this.callback != null) {
            onStart(this.callback);
        }
        // Only key presence matters here; a key mapped to null still passes.
        boolean isComplete = this.params.containsKey("member_id") && this.params.containsKey("org_id") &&
                this.params.containsKey("domain") && this.params.containsKey("wsdl");

        if (!isComplete) {
            throw new ParamsException("Parameter combination error: Incomplete parameter. ");
        }
    }

    @Override
    protected void threadRun() {
        try {
            // Queries the new-rule table for the first row whose Org_id matches the org_id
            // parameter; unique() returns null when there is none.
            QueryBuilder<OrgMonthAssessNewRuleBean> qb = DaoManagerSingleton.getDaoSession().getOrgMonthAssessNewRuleBeanDao().queryBuilder();
            OrgMonthAssessNewRuleBean entity = qb.where(OrgMonthAssessNewRuleBeanDao.Properties.Org_id.eq(this.params.get("org_id"))) // org_id
                    .limit(1)
                    .unique();
            // The cached row is handed over before any network work, so the caller sees data
            // without waiting for the request.
            if (entity != null) {
                if (this.callback != null) {
                    onComplete(this.callback, entity);
                }
                isLocalRefresh = true;

            } else {
                isLocalRefresh = false;
            }

            // The request is made on every run, cache hit or not.
            getRemoteLists("https://api.example/ibopo-api/statExam/getOrgMonthStatisticsNewRule");

        } catch (Exception e) {
            if (this.callback != null) {
                onError(this.callback, "Exception");
            }
        }
    }

    private void getRemoteLists(String url) {
        try {
            // The whole parameter map is sent as the JSON request body.
            JSONObject jsonObj = new JSONObject(this.params);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObj.toString());
            Result result = HttpsAPI.postRequest(url, body);

            if (result.isSuccessful()) {
                Gson gson = new Gson();
                OrgMonthAssessNewRuleBean entity = gson.fromJson(result.getData(), new TypeToken<OrgMonthAssessNewRuleBean>() {
                }.getType());
                if (entity != null) {
                    // The fresh row is saved before being reported, replacing what the next lookup
                    // will return.
                    DaoManagerSingleton.getDaoSession().getOrgMonthAssessNewRuleBeanDao().insertOrReplace(entity);
                    if (this.callback != null) {
                        onComplete(this.callback, entity);
                    }
                } else if (!isLocalRefresh && this.callback != null) {
                    onError(this.callback, "Exception");
                }
            } else {
                // result.getError() is forwarded only if no cached row was delivered.
                if (!isLocalRefresh) {
                    //本地网络同时没有数据，错误信息透传出来
                    if (this.callback != null) {
                        onError(this.callback, result.getError());
                    }
                }

            }
        } catch (Exception e) {
            if (this.callback != null) {
                onError(this.callback, "Exception");
            }
        }
    }
}
