/*
 * Posts a member record-list request and passes the parsed PartyLifeBean list straight to the
 * callback without touching the local database. execute requires u_member_id, domain, wsdl,
 * timestamp, data_size and isMore. It maps isMore to direction "2" or "1", rejects isMore with
 * timestamp 0, removes isMore and calls onStart. threadRun parses the numeric parameters and calls
 * getRemotePartyMemberLives, which adds direction and timestamp to the map and sends it as the
 * JSON body.
 */
package wlkj.com.iboposdk.busilogic.partylife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import wlkj.com.iboposdk.bean.entity.PartyLifeBean;
import wlkj.com.iboposdk.https.HttpsAPI;
import wlkj.com.iboposdk.https.Result;
import wlkj.com.iboposdk.task.AsyncTask;
import wlkj.com.iboposdk.task.TaskCallback;
import wlkj.com.iboposdk.util.ParamsException;

public class GetPartyMemberLiveByRjdjsTask extends AsyncTask<List<PartyLifeBean>> {

    private TaskCallback<List<PartyLifeBean>> callback;

    private Map<String, String> params;

    private boolean isMore = false;

    private String direction;

    private boolean isLocalRefresh;
    /**
     * Set from the parsed timestamp in threadRun; the local variable of the same name in execute
     * does not touch it.
     */
    long timestampParam = 0l;

    public GetPartyMemberLiveByRjdjsTask() {
        super();
    }

    public GetPartyMemberLiveByRjdjsTask(String tag) {
        super(tag);
    }

    public void execute(Map<String, String> params, TaskCallback<List<PartyLifeBean>> callback) throws ParamsException {
        this.callback = callback;
        this.params = params;

        boolean can = this.params.containsKey("u_member_id")
                && this.params.containsKey("domain")
                && this.params.containsKey("wsdl")
                && this.params.containsKey("timestamp")
                && this.params.containsKey("data_size")
                && this.params.containsKey("isMore");

        if (can == false) {
            throw new ParamsException("Parameter combination error: Incomplete parameter. ");
        }

        // Only "true", ignoring case, selects the older-page direction. The key is removed so it
        // is not sent to the server.
        this.isMore = Boolean.valueOf(this.params.get("isMore"));
        this.params.remove("isMore");

        if (this.isMore == true) {

            long timestampParam = Long.parseLong(params.get("timestamp"));
            if (timestampParam == 0) {
                throw new ParamsException("Parameter combination error: if isMore is true, timestamp cannot be 0. ");
            } else {
                this.direction = "2";
            }
        } else {
            this.direction = "1";
        }

        if (this.callback != null) {
            onStart(callback);
        }
    }


    @Override
    protected void threadRun() {
        try {
            long timestampParam = Long.parseLong(params.get("timestamp"));
            // A non-numeric data_size throws here and is reported as onError("Exception") before
            // any request is sent.
            int data_sizeParam = Integer.parseInt(params.get("data_size"));
            this.timestampParam = timestampParam;

            // No cached rows are delivered by this task, so this stays false.
            isLocalRefresh = false;
            //线上请求
            final String apiUrl = "https://api.partylife.example/ibopo-api/partyMember/getAllMemberRecordList";
            getRemotePartyMemberLives(direction, timestampParam, apiUrl,true);

        } catch (Exception e) {
            if (callback != null) {
                onError(callback, "Exception");
            }
        }
    }

    private void getRemotePartyMemberLives(String direction, long timestamp, String url, boolean isCache) {
        try {

            this.params.put("direction", direction);
            // The timestamp is sent as the decimal form of the parsed long, not the caller's
            // original text.
            this.params.put("timestamp", "" + timestamp);

            //参数
            JSONObject object = new JSONObject(this.params);
            Result result = HttpsAPI.postRequest(url, RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString()));
            // The request must succeed and return non-null data before it is parsed.
            if (result.isSuccessful() && result.getData() != null) {

                Gson gson = new Gson();
                List<PartyLifeBean> list = gson.fromJson(result.getData(),
                        new TypeToken<List<PartyLifeBean>>() {
                        }.getType());

                // The parsed list goes to the caller as is, with no local storage or paging.
                onComplete(callback, list);

            } else {
                // A failed or empty response is reported as onComplete(null), not onError.
                if (callback != null) {
                    onComplete(callback, (List<PartyLifeBean>) null);
                }
            }

        } catch (Exception ex) {
            if (callback != null) {
                onError(callback, "Exception");
            }
        }
    }
}
