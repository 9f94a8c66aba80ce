/*
 * Fetches party-life records of every status from the server in a single request, with no local
 * cache. execute validates the caller's map, maps isMore to direction "1" or "2", and keeps the
 * map, callback and direction in fields for threadRun, which must therefore run after it.
 * getRemoteLists posts the map as JSON. It passes the callback the parsed list, null when the
 * reply is not successful, or the text "Exception" when anything throws.
 */
package wlkj.com.iboposdk.busilogic.partylife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import okhttp3.MediaType;

import org.json.JSONObject;

import wlkj.com.iboposdk.bean.entity.PartyLifeBean;
import wlkj.com.iboposdk.https.HttpsAPI;
import wlkj.com.iboposdk.https.Result;
import wlkj.com.iboposdk.task.AsyncTask;
import wlkj.com.iboposdk.task.TaskCallback;
import wlkj.com.iboposdk.util.ParamsException;

/**
 * 获取微心声(全部状态)
 */

public class GetPartyLifeByAllStatusProcessAsyncTask  extends AsyncTask<List<PartyLifeBean>> {
    private TaskCallback<List<PartyLifeBean>> callback;
    private String direction;
    private Map<String, String> params;
    private final boolean can2refresh = true;
    private boolean isMore = false;
    private boolean isLocalRefresh;
    long timestampParam = 0;

    public GetPartyLifeByAllStatusProcessAsyncTask() {
    }

    public GetPartyLifeByAllStatusProcessAsyncTask(String TAG) {
        super(TAG);
    }

    /**
     * Keys are checked only for presence, not value. The caller's map loses isMore here and later
     * gains direction and timestamp.
     */
    public void execute(Map<String, String> params, TaskCallback<List<PartyLifeBean>> callback) throws ParamsException {
        this.callback = callback;
        this.params = params;
        boolean isLegal = true
                && this.params.containsKey("u_member_id")
                && this.params.containsKey("domain")
                && this.params.containsKey("wsdl")
                && this.params.containsKey("timestamp")
                && this.params.containsKey("data_size")
                && this.params.containsKey("isMore");
        ;
        if (!isLegal) {
            throw new ParamsException("Parameter combination error: Incomplete parameter. ");
        }
        isMore = Boolean.valueOf(this.params.get("isMore"));
        this.params.remove("isMore");
        // Example: isMore "true" with timestamp "1500" gives direction "2"; isMore "false" gives
        // "1" whatever the timestamp, including 0.
        if (isMore) { //刷新更多，时间戳不能为0
            if (Long.parseLong(params.get("timestamp")) == 0) {
                throw new ParamsException("Parameter combination error: if isMore is true, timestamp cannot be 0. ");
            }
            direction = "2";
        } else {
            direction = "1";
        }

        if (this.callback != null) {
            this.onStart(this.callback);
        }
    }


    @Override
    protected void threadRun() {
        try {
            // Parsing both numbers here sends malformed input to onError before any request is
            // made.
            long timestamp = Long.parseLong(params.get("timestamp"));
            int dataSize = Integer.parseInt(params.get("data_size"));
            //直接请求网络
            timestampParam = timestamp;
            isLocalRefresh = false;
            getRemoteLists(direction, timestamp, "https://party.example/ibopo-api/partyMember/getAllMemberRecordList");
        } catch (Exception e) {
            if (callback != null)
                onError(callback, "Exception");
        }
    }


    private void getRemoteLists(String direction, long timestamp, final String url) {
        try {
            params.put("direction", direction);
            params.put("timestamp", timestamp + "");
            final JSONObject jsonObject = new JSONObject(params);
            Result response = HttpsAPI.postRequest(url, okhttp3.RequestBody.create(
                    MediaType.parse("application/json; charset=utf-8"),
                    jsonObject.toString()));

            // Only the response's success flag is checked. With null data, Gson returns null for a
            // null string, so the callback then gets null.
            if (response.isSuccessful()) {
                String result = response.getData();
                Gson gson = new Gson();
                //将json 转换成javabean
                List<PartyLifeBean> partyLifeBeans = gson.fromJson(result, new TypeToken<List<PartyLifeBean>>() {
                }.getType());
                onComplete(callback, partyLifeBeans);
            } else {
                // Unlike a success, a failed reply reaches the callback as a null list rather than
                // an empty one.
                if (callback != null)
                    onComplete(callback, (List<PartyLifeBean>) null);

            }
        } catch (Exception e) {
            if (callback != null)
                onError(callback, "Exception");
        }
    }
}
