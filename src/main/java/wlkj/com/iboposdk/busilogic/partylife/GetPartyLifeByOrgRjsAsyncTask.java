/*
 * Validates the paging parameters, then posts them to the org life-list endpoint and hands the
 * parsed list straight to the callback, with no database read or write. execute must run before
 * threadRun, which reads the params map and direction that execute sets. The callback receives
 * onStart, then one onComplete or onError.
 */
package wlkj.com.iboposdk.busilogic.partylife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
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

public class GetPartyLifeByOrgRjsAsyncTask extends AsyncTask<List<PartyLifeBean>> {
    private TaskCallback<List<PartyLifeBean>> callback;
    private Map<String,String> params;
    private boolean isMore,isHot;
    private final boolean can2refresh = true;
    long timestampParam;
    private String direction;
    private boolean isLocalRefresh;

    public GetPartyLifeByOrgRjsAsyncTask(){
        isMore = false;
        isHot = false;
        timestampParam=0;
        }

    public GetPartyLifeByOrgRjsAsyncTask(String threadkey){
        super(threadkey);
        isMore = false;
        isHot = false;
        timestampParam=0;
    }

    /**
     * 用法：
     * Map<String,String> params = new HashMap<>();
     * params.put("timestamp",timestamp);
     * params.put("isMore","true");
     * params.put("data_size",data_size);
     *
     * @param params       参数 -必填
     * @param callback     回调接口 -必填
     * @throws ParamsException
     */
    public void execute(Map<String, String> params, TaskCallback<List<PartyLifeBean>> callback) throws ParamsException {
        this.callback = callback;

        // The caller's map is kept, not copied, so removing isMore and later putting direction and
        // timestamp change the caller's map as well.
        this.params = params;
        if(!(this.params.containsKey("u_member_id")&&this.params.containsKey("domain")&&this.params.containsKey("wsdl")&&
                this.params.containsKey("timestamp")&&this.params.containsKey("data_size")
                &&this.params.containsKey("org_id")&&this.params.containsKey("isMore"))){
            throw new ParamsException("Parameter combination error: Incomplete parameter. ");
        }

        // Only "true", in any letter case, means load more; the key is removed so it is not sent.
        isMore = Boolean.valueOf(this.params.get("isMore"));
        this.params.remove("isMore");
        if(isMore){//加载更多
            if(Long.parseLong(params.get("timestamp"))==0){//加载更多时，时间戳不能=0
            throw new ParamsException("Parameter combination error: if isMore is true, timestamp cannot be 0. ");
        }
            // "2" requests older records and needs a non-zero timestamp; "1" is used otherwise,
            // including timestamp 0.
            direction ="2";
        }else{//下拉刷新（可以刷新所有包括timestamp为0时）
            direction="1";
        }
        if(null != this.callback) onStart(this.callback);
    }

    @Override
    protected void threadRun() {
        try {
            long timestamp = Long.parseLong(params.get("timestamp"));
            int data_size = Integer.parseInt(params.get("data_size"));
            String orgId = params.get("org_id");
            timestampParam = timestamp;

            // No cache is read here, so isLocalRefresh is always false for this task.
            isLocalRefresh=false;
            getRemoteLists(direction, timestamp, addressdefault);
        } catch (Exception e) {
            if(null!=callback) onError(callback, "Exception");
        }
    }

    private static final String addressdefault  = "https://partylife.example/ibopo-api/partyBranch/getMemberLifeListByOrgId";
    private void getRemoteLists(final String direction, final long timestamp, final String urladdress){
        try{
            params.put("direction",direction);
            // Rewriting timestamp from the parsed long normalizes its text, e.g. "0050" becomes
            // "50".
            params.put("timestamp",""+timestamp);

            JSONObject obj = new JSONObject(params);
            MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
            RequestBody body = RequestBody.create(mediaType, obj.toString());

            Result result = HttpsAPI.postRequest(urladdress,body);
            // A successful reply with null data is treated like a failure.
            if(result.isSuccessful()&&result.getData()!=null){
                List<PartyLifeBean> temps = new Gson().fromJson(result.getData(), new TypeToken<List<PartyLifeBean>>(){}.getType());
                onComplete(callback, temps);

            }else{
                // Failure delivers an empty list rather than null, so callers can iterate the
                // result without a null check.
                if(null!=callback) onComplete(callback,new ArrayList<PartyLifeBean>());
            }
        }catch (Exception e){
            // Parse or network exceptions end in onError with "Exception".
            if(null!=callback) onError(callback, "Exception");
        }
    }
}
