/*
 * Posts the caller's parameter map as a JSON body to a fixed server endpoint and hands the parsed
 * list of OrgBean to a TaskCallback. execute stores the map and callback and signals onStart, and
 * the request runs later in threadRun through getRemoteLists. Nothing is cached locally. A
 * non-successful server response completes with an empty list rather than an error.
 */
package wlkj.com.iboposdk.busilogic.partymember;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import wlkj.com.iboposdk.bean.entity.OrgBean;
import wlkj.com.iboposdk.https.HttpsAPI;
import wlkj.com.iboposdk.https.Result;
import wlkj.com.iboposdk.task.AsyncTask;
import wlkj.com.iboposdk.task.TaskCallback;
import wlkj.com.iboposdk.util.ParamsException;

public class GetClildOrgListByOrgIdAsyncTask extends AsyncTask<List<OrgBean>> {

    private final boolean can2refresh = true;
    /**
     * May be null; every callback call is guarded, so the request then runs without reporting
     * anything.
     */
    private TaskCallback<List<OrgBean>> callback;
    private Map<String, String> params;

    public GetClildOrgListByOrgIdAsyncTask() {
        super();
    }

    public GetClildOrgListByOrgIdAsyncTask(String threadName) {
        super(threadName);
    }

    /**
     * Does no parameter check and starts no request; it only stores the inputs for threadRun and,
     * if a callback was given, reports onStart.
     */
    public void execute(final Map<String, String> params, final TaskCallback<List<OrgBean>> callback) throws ParamsException {
        this.callback = callback;
        this.params = params;
        if (this.callback != null) {
            onStart(this.callback);
        }
    }

    @Override
    protected void threadRun() {
        try {
            // getRemoteLists catches its own exceptions, so this handler only sees failures raised
            // outside it.
            getRemoteLists("https://party-api.example/ibopo-api/partyWork/getChildOrgListByPOrgId");
            return;
        } catch (Exception e) {
            if (this.callback != null) {
                onError(callback, "Exception");
                return;
            }
        }
    }

    private void getRemoteLists(String url) {
        try {
            String strParams = new JSONObject(params).toString();
            Result result = HttpsAPI.postRequest(url, RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strParams));
            if (result.isSuccessful()) {
                // Gson returns null for null or blank data, which the check below turns into an
                // empty list.
                List<OrgBean> list = new Gson().fromJson(result.getData(), new TypeToken<List<OrgBean>>() {
                }.getType());
                // an empty result is reported as a completion with an empty list
                if (this.callback != null) {
                    onComplete(callback, list != null ? list : new ArrayList<OrgBean>());
                }
            } else {
                if (this.callback != null) {
                    // The server's error text is dropped here, so the caller sees the same empty
                    // completion as for an empty list.
                    onComplete(callback, new ArrayList<>());
                }
            }
        } catch (Exception e) {
            if (this.callback != null) {
                // Network, JSON and parse failures all report the fixed message "Exception".
                onError(callback, "Exception");
            }
        }
    }
}
