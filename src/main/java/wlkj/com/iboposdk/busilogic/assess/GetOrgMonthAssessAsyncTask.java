/*
 * Loads an organisation's monthly assessment for the org_id given in the parameters, answering
 * first from the local greenDAO table and then from the server. execute stores the parameter map
 * and the callback and checks the required keys. threadRun later reads those same fields, looks up
 * a cached row and hands off to getRemoteLists, which posts the map as JSON, saves a parsed result
 * and reports it. The isLocalRefresh flag is set before the request and decides whether a failed
 * or empty reply is reported. A caller can receive onComplete twice: once with the cached row and
 * once with the fresh one.
 */
package wlkj.com.iboposdk.busilogic.assess;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.greendao.query.QueryBuilder;
import org.json.JSONObject;

import wlkj.com.iboposdk.bean.entity.OrgMonthAssessBean;
import wlkj.com.iboposdk.db.manager.DaoManagerSingleton;
import wlkj.com.iboposdk.greendao.OrgMonthAssessBeanDao;
import wlkj.com.iboposdk.https.HttpsAPI;
import wlkj.com.iboposdk.https.Result;
import wlkj.com.iboposdk.task.AsyncTask;
import wlkj.com.iboposdk.task.TaskCallback;
import wlkj.com.iboposdk.util.ParamsException;

public class GetOrgMonthAssessAsyncTask extends AsyncTask<OrgMonthAssessBean> {
    public GetOrgMonthAssessAsyncTask() {
        super();
    }

    public GetOrgMonthAssessAsyncTask(String taskName) {
        super(taskName);
    }

    private final boolean can2refresh = true;

    /**
     * Set by execute and read by the worker methods; each callback call is guarded by a null
     * check, so with a null callback the task runs without reporting.
     */
    private TaskCallback<OrgMonthAssessBean> callback;
    private Map<String, String> params;
    /**
     * True once a cached row has been delivered; remote failures are then not reported, so the
     * caller keeps the cached value.
     */
    private boolean isLocalRefresh;

    /**
     * 'param member_id
     * The party member id of requesting. 【必填】
     * 'param org_id 【必填】
     * 'param wsdl
     */
    public void execute(Map<String, String> param, TaskCallback<OrgMonthAssessBean> callback) throws ParamsException {
        this.callback = callback;
        this.params = param;

        // onStart fires before validation, so with a missing key the callback has already seen
        // onStart when ParamsException is thrown.
        if (this.callback != null) {
            onStart(this.callback);
        }
        // Only the presence of the four keys is checked, not their values.
        boolean isComplete = this.params.containsKey("member_id") && this.params.containsKey("org_id") &&
                this.params.containsKey("domain") && this.params.containsKey("wsdl");

        if (!isComplete) {
            throw new ParamsException("Parameter combination error: Incomplete parameter. ");
        }
    }

    @Override
    protected void threadRun() {
        try {
            // Fetches at most one cached row whose Org_id equals the org_id parameter; with
            // limit(1), unique() gives that row or null.
            QueryBuilder<OrgMonthAssessBean> qb = DaoManagerSingleton.getDaoSession().getOrgMonthAssessBeanDao().queryBuilder();
            OrgMonthAssessBean entity = qb.where(OrgMonthAssessBeanDao.Properties.Org_id.eq(this.params.get("org_id"))) // org_id
                    .limit(1)
                    .unique();
            // A cache hit is reported at once, before the network call.
            if (entity != null) {
                if (this.callback != null) {
                    onComplete(this.callback, entity);
                }
                isLocalRefresh = true;

            } else {
                isLocalRefresh = false;
            }

            // The remote request always follows, whether or not a cached row was found.
            getRemoteLists("https://api.example/ibopo-api/statExam/getOrgMonthStatistics");

        } catch (Exception e) {
            if (this.callback != null) {
                onError(this.callback, "Exception");
            }
        }
    }

    private void getRemoteLists(String url) {
        try {
            // Every entry of the parameter map, domain and wsdl included, becomes a field of the
            // JSON body.
            JSONObject jsonObj = new JSONObject(this.params);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObj.toString());
            Result result = HttpsAPI.postRequest(url, body);

            if (result.isSuccessful()) {
                Gson gson = new Gson();
                OrgMonthAssessBean entity = gson.fromJson(result.getData(), new TypeToken<OrgMonthAssessBean>() {
                }.getType());
                if (entity != null) {
                    // The row is written before the callback so that the next run's cache lookup
                    // finds the fresh data.
                    DaoManagerSingleton.getDaoSession().getOrgMonthAssessBeanDao().insertOrReplace(entity);
                    if (this.callback != null) {
                        onComplete(this.callback, entity);
                    }
                } else if (!isLocalRefresh && this.callback != null) {
                    onError(this.callback, "Exception");
                }
            } else {
                // The server's own error text is passed through only when the cache was empty too.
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
