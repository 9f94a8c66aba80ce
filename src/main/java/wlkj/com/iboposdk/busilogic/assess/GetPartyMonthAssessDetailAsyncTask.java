/*
 * Loads the detail of a party member's monthly assessment, keyed by member_id, from the local
 * table first and then from the server. execute keeps the parameter map and callback and requires
 * member_id, org_id, domain and wsdl. threadRun finds a cached row by MEMBER_ID, reports it, sets
 * isLocalRefresh and calls getRemoteLists, which posts the map as JSON, parses one bean and saves
 * it if present. Unlike its sibling tasks, a successful reply is always reported through
 * onComplete, even when it parses to null. Only a failed request consults isLocalRefresh.
 */
package wlkj.com.iboposdk.busilogic.assess;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.greendao.query.QueryBuilder;
import org.json.JSONObject;

import wlkj.com.iboposdk.bean.entity.PartyMonthAssessDetailBean;
import wlkj.com.iboposdk.db.manager.DaoManagerSingleton;
import wlkj.com.iboposdk.greendao.PartyMonthAssessDetailBeanDao;
import wlkj.com.iboposdk.https.HttpsAPI;
import wlkj.com.iboposdk.https.Result;
import wlkj.com.iboposdk.task.AsyncTask;
import wlkj.com.iboposdk.task.TaskCallback;
import wlkj.com.iboposdk.util.ParamsException;

public class GetPartyMonthAssessDetailAsyncTask extends AsyncTask<PartyMonthAssessDetailBean> {
    public GetPartyMonthAssessDetailAsyncTask() {
        super();
    }

    public GetPartyMonthAssessDetailAsyncTask(String taskName) {
        super(taskName);
    }

    private final boolean can2refresh = true;

    /**
     * Each use is null-checked, so a null callback makes the task run silently.
     */
    private TaskCallback<PartyMonthAssessDetailBean> callback;
    private Map<String, String> params;
    /**
     * Read only on a failed request: when a cached row was delivered, the server's error is
     * withheld.
     */
    private boolean isLocalRefresh;

    /**
     * 'param member_id
     * The party member id of requesting. 【必填】
     * 'param org_id 【必填】
     * 'param wsdl
     */
    public void execute(Map<String, String> param, TaskCallback<PartyMonthAssessDetailBean> callback) throws ParamsException {
        this.callback = callback;
        this.params = param;

        // The callback sees onStart even if the parameter check below throws.
        if (this.callback != null) {
            onStart(this.callback);
        }
        // Presence of the keys is all that is tested; org_id is required but unused by the lookup.
        boolean isComplete = this.params.containsKey("member_id") && this.params.containsKey("org_id") &&
                this.params.containsKey("domain") && this.params.containsKey("wsdl");

        if (!isComplete) {
            throw new ParamsException("Parameter combination error: Incomplete parameter. ");
        }
    }

    @Override
    protected void threadRun() {
        try {
            // Matches on the MEMBER_ID property, so at most one cached row for this member is
            // returned, or null.
            QueryBuilder<PartyMonthAssessDetailBean> qb = DaoManagerSingleton.getDaoSession().getPartyMonthAssessDetailBeanDao().queryBuilder();
            PartyMonthAssessDetailBean entity = qb.where(PartyMonthAssessDetailBeanDao.Properties.MEMBER_ID.eq(this.params.get("member_id"))) // member_id
                    .limit(1)
                    .unique();
            // A cached detail row is reported before the network call begins.
            if (entity != null) {
                if (this.callback != null) {
                    onComplete(this.callback, entity);
                }
                isLocalRefresh = true;

            } else {
                isLocalRefresh = false;
            }

            // The request is issued on every run, whatever the cache held.
            getRemoteLists("https://api.example/ibopo-api/statExam/getPartyMonthStatisticsDetail");

        } catch (Exception e) {
            if (this.callback != null) {
                onError(this.callback, "Exception");
            }
        }
    }

    private void getRemoteLists(String url) {
        try {
            // The parameter map is serialised as the JSON request body.
            JSONObject jsonObj = new JSONObject(this.params);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObj.toString());
            Result result = HttpsAPI.postRequest(url, body);

            if (result.isSuccessful()) {
                Gson gson = new Gson();
                PartyMonthAssessDetailBean entity = gson.fromJson(result.getData(), new TypeToken<PartyMonthAssessDetailBean>() {
                }.getType());
                // A null parse result leaves the cached row untouched.
                if (entity != null) {
                    DaoManagerSingleton.getDaoSession().getPartyMonthAssessDetailBeanDao().insertOrReplace(entity);
                }
                // onComplete runs even with a null entity, so a caller that already got cached
                // data can receive null afterwards.
                if (this.callback != null) {
                    onComplete(this.callback, entity);
                }
            } else {
                // The error text is forwarded only when the cache had no row.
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
