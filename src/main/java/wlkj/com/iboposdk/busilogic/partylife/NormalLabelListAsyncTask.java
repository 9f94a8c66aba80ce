/*
 * Fetches a list of label strings by posting the parameter map as JSON and passing the Gson-parsed
 * list to the callback; nothing is cached. execute needs only domain and calls onStart, and
 * threadRun calls getRemoteLists to make the one request.
 */
package wlkj.com.iboposdk.busilogic.partylife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import wlkj.com.iboposdk.https.HttpsAPI;
import wlkj.com.iboposdk.https.Result;
import wlkj.com.iboposdk.task.AsyncTask;
import wlkj.com.iboposdk.task.TaskCallback;
import wlkj.com.iboposdk.util.ParamsException;

public class NormalLabelListAsyncTask extends AsyncTask<List<String>> {

    private final boolean can2refresh = true;

    private TaskCallback<List<String>> callback;

    private Map<String, String> params;

    /**
     * Never assigned here, so it stays false and both of its checks in getRemoteLists pass.
     */
    private boolean isLocalRefresh;

    public NormalLabelListAsyncTask() {
        super();
    }

    public NormalLabelListAsyncTask(String tag) {
        super(tag);
    }

    public void execute(Map<String, String> params, TaskCallback<List<String>> callback) throws ParamsException {
        this.callback = callback;
        this.params = params;

        // Only domain is required; any other entries are sent unchanged in the body.
        boolean can = this.params.containsKey("domain");

        if (can == false) {
            throw new ParamsException("Parameter combination error: Incomplete parameter. ");
        }

        if (this.callback != null) {
            onStart(callback);
        }
    }


    @Override
    protected void threadRun() {
        try {
            //线上请求
            final String apiUrl = "https://api.partylife.example/ibopo-api/partyMember/getMemberRecordLable";
            getRemoteLists(apiUrl);

        } catch (Exception e) {
            if (callback != null) {
                onError(callback, "Exception");
            }
        }
    }

    private void getRemoteLists(String url) {
        try {
            //参数
            JSONObject object = new JSONObject(this.params);
            Result result = HttpsAPI.postRequest(url, RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString()));
            if (result.isSuccessful()) {

                Gson gson = new Gson();
                List<String> list = gson.fromJson(result.getData(),
                        new TypeToken<List<String>>() {
                        }.getType());

                // This check always passes, so the parsed list is delivered, or null if Gson
                // produced none.
                if (isLocalRefresh == false || (isLocalRefresh == true && can2refresh)) {//缓存更新完毕
                    if (callback != null) {
                        onComplete(callback, (List<String>) list);
                    }
                }

            } else {
                // A failed request reports onComplete(null) rather than onError.
                if (this.isLocalRefresh == false && callback != null) {
                    onComplete(callback, (List<String>) null);
                }
            }

        } catch (Exception ex) {
            // Exceptions from the request or from parsing are reported as onError("Exception").
            if (callback != null) {
                onError(callback, "Exception");
            }
        }
    }
}
