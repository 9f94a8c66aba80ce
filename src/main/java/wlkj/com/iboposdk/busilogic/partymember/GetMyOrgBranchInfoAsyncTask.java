/*
 * Requests a single MyOrgBranchBean using the member parameters, replaces the cached copy in its
 * table, and reports the object to a TaskCallback. The caller runs execute first; it records the
 * map and callback, fires onStart, then rejects maps lacking a required key. threadRun later
 * performs the POST through getRemoteLists. Server errors pass on the server's message, and
 * exceptions pass on "Exception".
 */
package wlkj.com.iboposdk.busilogic.partymember;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import wlkj.com.iboposdk.bean.entity.MyOrgBranchBean;
import wlkj.com.iboposdk.db.manager.DaoManagerSingleton;
import wlkj.com.iboposdk.https.HttpsAPI;
import wlkj.com.iboposdk.https.Result;
import wlkj.com.iboposdk.task.AsyncTask;
import wlkj.com.iboposdk.task.TaskCallback;
import wlkj.com.iboposdk.util.ParamsException;

public class GetMyOrgBranchInfoAsyncTask  extends AsyncTask<MyOrgBranchBean> {

    private Map<String, String> params;
    private TaskCallback<MyOrgBranchBean> callback;
    /**
     * Gates both result callbacks. It is reset to false in threadRun before each request, so the
     * outcome is always delivered.
     */
    private boolean isLocalRefresh;

    public GetMyOrgBranchInfoAsyncTask(String taskName) {
        super(taskName);
    }

    public GetMyOrgBranchInfoAsyncTask() {
        super();
    }

    /**
     * The callback may be null, in which case every report is skipped. onStart fires before
     * validation, so a ParamsException arrives after onStart.
     */
    public void execute(Map<String, String> params, TaskCallback<MyOrgBranchBean> callback) throws ParamsException {
        this.callback = callback;
        this.params = params;
        if (this.callback != null) {
            onStart(this.callback);
        }
        // 检查params参数
        boolean isParamsOK = true;
        // member_id, domain and wsdl are all required. containsKey accepts a key whose value is
        // null, and a null map fails with NullPointerException rather than ParamsException.
        if (!this.params.containsKey("member_id")){
            isParamsOK = false;
        }
        if (!this.params.containsKey("domain")){
            isParamsOK = false;
        }
        if (!this.params.containsKey("wsdl")){
            isParamsOK = false;
        }
        if (!isParamsOK){
            throw new ParamsException("Parameter combination error: Incomplete parameter. ");
        }
    }

    @Override
    protected void threadRun() {
        try {
            isLocalRefresh = false;
            // Exceptions inside getRemoteLists are caught there, so this catch handles only what
            // escapes it.
            getRemoteLists("https://party-api.example/ibopo-api/partyMember/getMyOrgBranch");
        } catch (Exception e) {
            if (this.callback != null) {
                onError(callback, "Exception");
            }
        }
    }

    private void getRemoteLists(String url) {
        try {
            String strParams = new JSONObject(params).toString();
            Result result = HttpsAPI.postRequest(url, RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strParams));
            if (result.isSuccessful()) {
                MyOrgBranchBean bean = new Gson().fromJson(result.getData(), new TypeToken<MyOrgBranchBean>() {
                }.getType());
                // After deleteAll and one insertOrReplace, the table holds just this response's
                // object. The write happens whether or not a callback exists.
                DaoManagerSingleton.getDaoSession().getMyOrgBranchBeanDao().deleteAll();
                DaoManagerSingleton.getDaoSession().getMyOrgBranchBeanDao().insertOrReplace(bean);
                if (!isLocalRefresh) {
                    if (this.callback != null) {
                        onComplete(callback, bean);
                    }
                }
            } else {
                if (!isLocalRefresh) {
                    if (this.callback != null) {
                        // The old cached row survives a non-successful response because the delete
                        // runs only on success.
                        onError(callback, result.getError());
                    }
                }
            }
        } catch (Exception e) {
            if (this.callback != null) {
                // Covers network, parsing and database errors with one fixed message.
                onError(callback, "Exception");
            }
        }
    }
}
