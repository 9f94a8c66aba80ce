/*
 * Fetches the party-life records of one committee from the server, with no local cache. execute
 * requires committee_id besides the common keys, converts isMore into direction, and stores the
 * state that threadRun reads, so execute comes first. getRemoteLists sends the whole map,
 * committee_id included, as a JSON body. It reports the parsed list, null on an unsuccessful or
 * empty reply, or the text "Exception" on a thrown error.
 */
package wlkj.com.iboposdk.busilogic.partylife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import okhttp3.MediaType;

import org.json.JSONObject;

import wlkj.com.iboposdk.bean.entity.rjapp.PartyLifeCommitteeBean;
import wlkj.com.iboposdk.https.HttpsAPI;
import wlkj.com.iboposdk.https.Result;
import wlkj.com.iboposdk.task.AsyncTask;
import wlkj.com.iboposdk.task.TaskCallback;
import wlkj.com.iboposdk.util.ParamsException;

/**
 * 根据委员会获取微心声
 */

public class GetPartyLifeByCommitteesAsyncTask extends AsyncTask<List<PartyLifeCommitteeBean>> {
    private TaskCallback<List<PartyLifeCommitteeBean>> callback;
    private String direction;
    private Map<String, String> params;
    private final boolean can2refresh = true;
    private boolean isMore = false;
    private boolean isLocalRefresh;
    long timestampParam = 0;

    public GetPartyLifeByCommitteesAsyncTask() {

    }

    public GetPartyLifeByCommitteesAsyncTask(String TAG) {
        super(TAG);

    }

    /**
     * When a key is missing, execute throws ParamsException before touching the callback, so
     * onStart is reached only with a complete map.
     */
    public void execute(Map<String, String> params, TaskCallback<List<PartyLifeCommitteeBean>> callback) throws ParamsException {
        this.callback = callback;
        this.params = params;
        boolean isLegal = this.params.containsKey("u_member_id")
                && this.params.containsKey("domain")
                && this.params.containsKey("wsdl")
                && this.params.containsKey("timestamp")
                && this.params.containsKey("data_size")
                && this.params.containsKey("committee_id")
                && this.params.containsKey("isMore");

        if (!isLegal) {
            throw new ParamsException("Parameter combination error: Incomplete parameter. ");
        }
        isMore = Boolean.valueOf(this.params.get("isMore"));
        this.params.remove("isMore");
        // Loading more must start from an existing cursor: timestamp 0 with isMore true is
        // rejected, while 0 with isMore false is the first page.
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
            // A NumberFormatException from either parse is caught below and reported as onError,
            // so no request is sent.
            long timestamp = Long.parseLong(params.get("timestamp"));
            int dataSize = Integer.parseInt(params.get("data_size"));
            timestampParam = timestamp;
            isLocalRefresh = false;
            getRemoteLists(direction, timestamp, "https://party.example/ibopo-api/rjpro/getMemberRecordListByCommittee");
        } catch (Exception e) {
            if (callback != null)
                onError(callback, "Exception");
        }
    }


    private void getRemoteLists(String direction, final long timestamp, final String url) {
        try {
            // These puts overwrite the map entries, so a reused map keeps this direction and the
            // normalised timestamp, e.g. "0015" becomes "15".
            params.put("direction", direction);
            params.put("timestamp", timestamp + "");
            final JSONObject jsonObject = new JSONObject(params);
            Result response = HttpsAPI.postRequest(url, okhttp3.RequestBody.create(
                    MediaType.parse("application/json; charset=utf-8"),
                    jsonObject.toString()));

            // Gson parses the reply only when it is successful and its data is non-null; anything
            // else falls through to the null result below.
            if (response.isSuccessful() && response.getData() != null) {
                String result = response.getData();
                Gson gson = new Gson();
                //将json 转换成javabean
                List<PartyLifeCommitteeBean> partyLifeBeans = gson.fromJson(result, new TypeToken<List<PartyLifeCommitteeBean>>() {
                }.getType());
                onComplete(callback, partyLifeBeans);
            } else {
                if (callback != null)   //本地无数据，责通知业务层返回空
                    onComplete(callback, (List<PartyLifeCommitteeBean>) null);
            }
        } catch (Exception e) {
            if (callback != null)
                onError(callback, "Exception");
        }
    }

}
