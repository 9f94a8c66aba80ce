/*
 * Loads a party member's monthly assessment under the new rule, keyed by member_id, first from the
 * local database and then from the server. execute stores the parameter map and callback and needs
 * only member_id, domain and wsdl. threadRun queries the cache by member_id, reports a hit, sets
 * isLocalRefresh and calls getRemoteLists. getRemoteLists posts the parameters as JSON, parses one
 * bean, stores it with insertOrReplace and reports it. When cached data was delivered, an empty or
 * failed reply is not reported, so the caller sees at most two onComplete calls and no error after
 * the cached one.
 */
package wlkj.com.iboposdk.busilogic.assess;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.greendao.query.QueryBuilder;
import org.json.JSONObject;

import wlkj.com.iboposdk.bean.entity.PartyMonthAssessNewRuleBean;
import wlkj.com.iboposdk.db.manager.DaoManagerSingleton;
import wlkj.com.iboposdk.greendao.PartyMonthAssessNewRuleBeanDao;
import wlkj.com.iboposdk.https.HttpsAPI;
import wlkj.com.iboposdk.https.Result;
import wlkj.com.iboposdk.task.AsyncTask;
import wlkj.com.iboposdk.task.TaskCallback;
import wlkj.com.iboposdk.util.ParamsException;

public class GetPartyMonthAssessNewRuleAsyncTask extends AsyncTask<PartyMonthAssessNewRuleBean> {
    public GetPartyMonthAssessNewRuleAsyncTask() {
        super();
    }

    public GetPartyMonthAssessNewRuleAsyncTask(String taskName) {
        super(taskName);
    }

    /**
     * Every callback invocation checks this for null first, so the task can run without a
     * listener.
     */
    private TaskCallback<PartyMonthAssessNewRuleBean> callback;
    private Map<String, String> params;
    /**
     * Set before the request; when true, getRemoteLists suppresses error reports for empty or
     * failed replies.
     */
    private boolean isLocalRefresh;

    /**
     * 'param member_id
     * The party member id of requesting. 【必填】
     * 'param wsdl
     */
    public void execute(Map<String, String> param, TaskCallback<PartyMonthAssessNewRuleBean> callback) throws ParamsException {
        this.callback = callback;
        this.params = param;

        // onStart fires before the key check, so a ParamsException may follow it.
        if (this.callback != null) {
            onStart(this.callback);
        }
        // Unlike the older party task, org_id is not required; only the keys' presence is checked.
        boolean isComplete = this.params.containsKey("member_id") &&
                this.params.containsKey("domain") && this.params.containsKey("wsdl");

        if (!isComplete) {
            throw new ParamsException("Parameter combination error: Incomplete parameter. ");
        }
    }

    @Override
    protected void threadRun() {
        try {
            // Finds the first new-rule row whose Member_id equals the member_id parameter;
            // unique() gives null when none exists.
            QueryBuilder<PartyMonthAssessNewRuleBean> qb = DaoManagerSingleton.getDaoSession().getPartyMonthAssessNewRuleBeanDao().queryBuilder();
            PartyMonthAssessNewRuleBean entity = qb.where(PartyMonthAssessNewRuleBeanDao.Properties.Member_id.eq(this.params.get("member_id"))) // member_id
                    .limit(1)
                    .unique();
            // A cache hit is passed on before the request, so data appears without waiting for the
            // network.
            if (entity != null) {
                if (this.callback != null) {
                    onComplete(this.callback, entity);
                }
                isLocalRefresh = true;

            } else {
                isLocalRefresh = false;
            }

            // The server is queried on every run.
            getRemoteLists("https://api.example/ibopo-api/statExam/getPartyMonthStatisticsNewRule");

        } catch (Exception e) {
            if (this.callback != null) {
                onError(this.callback, "Exception");
            }
        }
    }

    private void getRemoteLists(String url) {
        try {
            // All parameter entries are sent as fields of the JSON body.
            JSONObject jsonObj = new JSONObject(this.params);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObj.toString());
            Result result = HttpsAPI.postRequest(url, body);

            if (result.isSuccessful()) {
                Gson gson = new Gson();
                PartyMonthAssessNewRuleBean entity = gson.fromJson(result.getData(), new TypeToken<PartyMonthAssessNewRuleBean>() {
                }.getType());
                if (entity != null) {
                    // The fresh row is stored before reporting, so the next run's lookup returns
                    // it.
                    DaoManagerSingleton.getDaoSession().getPartyMonthAssessNewRuleBeanDao().insertOrReplace(entity);
                    if (this.callback != null) {
                        onComplete(this.callback, entity);
                    }
                } else if (!isLocalRefresh && this.callback != null) {
                    onError(this.callback, "Exception");
                }
            } else {
                // The server's error text is forwarded only when no cached row was delivered.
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
