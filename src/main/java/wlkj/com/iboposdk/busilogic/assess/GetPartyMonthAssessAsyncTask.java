/*
 * Loads a party member's monthly assessment, keyed by member_id, giving a cached row from the
 * local database first and then the server's version. execute stores the parameter map and
 * callback and demands member_id, org_id, domain and wsdl. threadRun looks up the cached row by
 * member_id, reports it if found, records that in isLocalRefresh and calls getRemoteLists.
 * getRemoteLists posts the map as JSON, parses one bean, saves it with insertOrReplace and reports
 * it. Errors from the server or an empty reply are reported only when the cache had nothing, so
 * the caller may get onComplete twice but never an error after cached data.
 */
package wlkj.com.iboposdk.busilogic.assess;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.greendao.query.QueryBuilder;
import org.json.JSONObject;

import wlkj.com.iboposdk.bean.entity.PartyMonthAssessBean;
import wlkj.com.iboposdk.db.manager.DaoManagerSingleton;
import wlkj.com.iboposdk.greendao.PartyMonthAssessBeanDao;
import wlkj.com.iboposdk.https.HttpsAPI;
import wlkj.com.iboposdk.https.Result;
import wlkj.com.iboposdk.task.AsyncTask;
import wlkj.com.iboposdk.task.TaskCallback;
import wlkj.com.iboposdk.util.ParamsException;

public class GetPartyMonthAssessAsyncTask extends AsyncTask<PartyMonthAssessBean> {
    public GetPartyMonthAssessAsyncTask() {
        super();
    }

    public GetPartyMonthAssessAsyncTask(String taskName) {
        super(taskName);
    }

    private final boolean can2refresh = true;

    /**
     * Shared by all three methods; each call through it is skipped when it is null.
     */
    private TaskCallback<PartyMonthAssessBean> callback;
    private Map<String, String> params;
    /**
     * True when threadRun has delivered a cached row; getRemoteLists then stays silent on failure.
     */
    private boolean isLocalRefresh;

    /**
     * 'param member_id
     * The party member id of requesting. 【必填】
     * 'param org_id 【必填】
     * 'param wsdl
     */
    public void execute(Map<String, String> param, TaskCallback<PartyMonthAssessBean> callback) throws ParamsException {
        this.callback = callback;
        this.params = param;

        // onStart is sent before the key check, so a ParamsException can follow it.
        if (this.callback != null) {
            onStart(this.callback);
        }
        // org_id is required although the cache lookup below uses only member_id; only the keys'
        // presence is tested.
        boolean isComplete = this.params.containsKey("member_id") && this.params.containsKey("org_id") &&
                this.params.containsKey("domain") && this.params.containsKey("wsdl");

        if (!isComplete) {
            throw new ParamsException("Parameter combination error: Incomplete parameter. ");
        }
    }

    @Override
    protected void threadRun() {
        try {
            // Looks up the first cached row whose Member_id equals the member_id parameter, or
            // null.
            QueryBuilder<PartyMonthAssessBean> qb = DaoManagerSingleton.getDaoSession().getPartyMonthAssessBeanDao().queryBuilder();
            PartyMonthAssessBean entity = qb.where(PartyMonthAssessBeanDao.Properties.Member_id.eq(this.params.get("member_id"))) // member_id
                    .limit(1)
                    .unique();
            // A cached row goes to the caller immediately, before the request starts.
            if (entity != null) {
                if (this.callback != null) {
                    onComplete(this.callback, entity);
                }
                isLocalRefresh = true;

            } else {
                isLocalRefresh = false;
            }

            // The server is asked every time, even after a cache hit.
            getRemoteLists("https://api.example/ibopo-api/statExam/getPartyMonthStatistics");

        } catch (Exception e) {
            if (this.callback != null) {
                onError(this.callback, "Exception");
            }
        }
    }

    private void getRemoteLists(String url) {
        try {
            // Every parameter entry becomes a JSON field of the request body.
            JSONObject jsonObj = new JSONObject(this.params);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObj.toString());
            Result result = HttpsAPI.postRequest(url, body);

            if (result.isSuccessful()) {
                Gson gson = new Gson();
                PartyMonthAssessBean entity = gson.fromJson(result.getData(), new TypeToken<PartyMonthAssessBean>() {
                }.getType());
                if (entity != null) {
                    // Saving before reporting means the next lookup returns this fresh row.
                    DaoManagerSingleton.getDaoSession().getPartyMonthAssessBeanDao().insertOrReplace(entity);
                    if (this.callback != null) {
                        onComplete(this.callback, entity);
                    }
                } else if (!isLocalRefresh && this.callback != null) {
                    onError(this.callback, "Exception");
                }
            } else {
                // The server's error text is forwarded only when the cache was empty as well.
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
