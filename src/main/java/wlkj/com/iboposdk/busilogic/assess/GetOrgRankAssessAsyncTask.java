/*
 * Loads the organisation ranking list, first returning whatever rows the local table holds and
 * then replacing them with the list from the server. execute stores the parameter map and
 * callback, requires member_id, domain and wsdl, and only then fires onStart. threadRun reads
 * every cached row, reports them if any exist, and calls getRemoteLists. getRemoteLists posts the
 * map as JSON, parses a list, rewrites the table from it and reports the list. Unlike the
 * single-row tasks, a failed or empty reply is reported as onComplete with null rather than
 * onError, whether or not cached rows were delivered.
 */
package wlkj.com.iboposdk.busilogic.assess;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.greendao.query.QueryBuilder;
import org.json.JSONObject;

import wlkj.com.iboposdk.bean.entity.rjapp.OrgRankAssessBean;
import wlkj.com.iboposdk.db.manager.DaoManagerSingleton;
import wlkj.com.iboposdk.https.HttpsAPI;
import wlkj.com.iboposdk.https.Result;
import wlkj.com.iboposdk.task.AsyncTask;
import wlkj.com.iboposdk.task.TaskCallback;
import wlkj.com.iboposdk.util.ParamsException;

public class GetOrgRankAssessAsyncTask extends AsyncTask<List<OrgRankAssessBean>> {
    public GetOrgRankAssessAsyncTask() {
        super();
    }

    public GetOrgRankAssessAsyncTask(String taskName) {
        super(taskName);
    }

    /**
     * Null-checked before each use, so a null callback silences the task.
     */
    private TaskCallback<List<OrgRankAssessBean>> callback;
    private Map<String, String> params;

    /**
     * 'param member_id
     * The party member id of requesting. 【必填】
     * 'param wsdl
     */
    public void execute(Map<String, String> param, TaskCallback<List<OrgRankAssessBean>> callback) throws ParamsException {
        this.callback = callback;
        this.params = param;
        // Key presence only is checked; org_id is not required for this list.
        boolean isComplete = this.params.containsKey("member_id") && this.params.containsKey("domain") && this.params.containsKey("wsdl");

        // Validation comes before onStart here, so a caller whose keys are incomplete never
        // receives onStart.
        if (!isComplete) {
            throw new ParamsException("Parameter combination error: Incomplete parameter. ");
        }

        if (this.callback != null) {
            onStart(this.callback);
        }
    }

    @Override
    protected void threadRun() {
        try {

            QueryBuilder<OrgRankAssessBean> qb = DaoManagerSingleton.getDaoSession().getOrgRankAssessBeanDao().queryBuilder();
            // Reads the whole table without filtering, so rows from any earlier request are
            // returned regardless of the current parameters.
            List<OrgRankAssessBean> list = qb.build().list();
            // An empty or null cache gives no callback here; the caller then waits for the remote
            // result.
            if (list != null && list.size() > 0) {
                if (this.callback != null) {
                    onComplete(this.callback, list);
                }
            }

            // The remote request runs on every call, after any cached delivery.
            getRemoteLists("https://api.example/ibopo-api/rjpro/getOrgStatsticList");

        } catch (Exception e) {
            if (this.callback != null) {
                onError(this.callback, "Exception");
            }
        }
    }

    private void getRemoteLists(String url) {
        try {
            // The parameter map is sent as the JSON body of the post.
            JSONObject jsonObj = new JSONObject(this.params);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObj.toString());
            Result result = HttpsAPI.postRequest(url, body);

            if (result.isSuccessful()) {
                Gson gson = new Gson();
                // Gson parses the payload into a list of beans using the TypeToken's generic type.
                List<OrgRankAssessBean> list = gson.fromJson(result.getData(), new TypeToken<List<OrgRankAssessBean>>() {
                }.getType());

                // The table is cleared only once a list has been parsed; a null parse result keeps
                // the cached rows. Each entry is written one at a time.
                if (list != null) {
                    DaoManagerSingleton.getDaoSession().getOrgRankAssessBeanDao().deleteAll();
                    for (int i = 0; i < list.size(); i++) {
                        OrgRankAssessBean entity = list.get(i);
                        DaoManagerSingleton.getDaoSession().getOrgRankAssessBeanDao().insertOrReplace(entity);
                    }
                }


                // An empty list is reported as null, so the caller cannot tell an empty ranking
                // from a failure.
                if (list != null && list.size() > 0) {
                    if (this.callback != null) {
                        onComplete(this.callback, list);
                    }
                } else {
                    if (this.callback != null) {
                        onComplete(this.callback, (List<OrgRankAssessBean>) null);
                    }
                }


            } else {
                // A failed request is reported as onComplete with null, not onError, and the
                // server's error text is dropped.
                if (this.callback != null) {
                    onComplete(this.callback, (List<OrgRankAssessBean>) null);
                }
            }
        } catch (Exception e) {
            if (this.callback != null) {
                onError(this.callback, "Exception");
            }
        }
    }
}
