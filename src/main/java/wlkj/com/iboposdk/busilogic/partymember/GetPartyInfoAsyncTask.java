/*
 * Fetches the current member's profile with a cache-then-server pattern and hands it to a
 * TaskCallback. execute records the map and callback, fires onStart and checks the required keys.
 * threadRun looks up a stored PartyBean by member_id, delivers it if present, and then always
 * calls getRemoteLists. getRemoteLists posts the map as JSON, overwrites the table with the parsed
 * bean, and completes or reports a server error only when isLocalRefresh shows that nothing came
 * from the cache.
 */
package wlkj.com.iboposdk.busilogic.partymember;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.greendao.query.QueryBuilder;
import org.json.JSONObject;

import wlkj.com.iboposdk.bean.entity.PartyBean;
import wlkj.com.iboposdk.db.manager.DaoManagerSingleton;
import wlkj.com.iboposdk.greendao.PartyBeanDao;
import wlkj.com.iboposdk.https.HttpsAPI;
import wlkj.com.iboposdk.https.Result;
import wlkj.com.iboposdk.task.AsyncTask;
import wlkj.com.iboposdk.task.TaskCallback;
import wlkj.com.iboposdk.util.ParamsException;

public class GetPartyInfoAsyncTask extends AsyncTask<PartyBean>{


    private Map<String, String> params;
    private TaskCallback<PartyBean> callback;
    /**
     * Written by threadRun and read by getRemoteLists. True means the caller already holds a
     * cached bean, so the server result is stored without a second callback.
     */
    private boolean isLocalRefresh;
    private final boolean can2refresh=true;

    public GetPartyInfoAsyncTask() {
        super();
    }

    public GetPartyInfoAsyncTask(String executorTaskID) {
        super(executorTaskID);
    }

    /**
     * onStart runs before validation, so onStart can precede a thrown ParamsException. member_id,
     * domain and wsdl must all be present as keys; their values are not checked.
     */
    public void execute(Map<String, String> params, TaskCallback<PartyBean> totalFinisedCombackSet) throws ParamsException {
        this.callback = totalFinisedCombackSet;
        this.params =params;

        if (this.callback != null)
            onStart(this.callback);

        boolean paramIsValidate=this.params.containsKey("member_id")&&this.params.containsKey("domain")&&this.params.containsKey("wsdl");
        if (!paramIsValidate)
            throw new ParamsException("Parameter combination error: Incomplete parameter. ");

    }
    @Override
    protected void threadRun() {
        try {

            QueryBuilder<PartyBean> builder = DaoManagerSingleton.getDaoSession().getPartyBeanDao().queryBuilder();
            // The lookup uses member_id, the same key execute requires, so a hit belongs to the
            // requesting member.
            PartyBean partyBean = builder.where(PartyBeanDao.Properties.MEMBER_ID.eq(params.get("member_id"))).limit(1).unique();

            if (partyBean != null) {
                if (callback != null)
                    onComplete(callback, partyBean);
                isLocalRefresh = true;
            } else {
                //本地与请求都做校验, 不可以同时下发两次
                isLocalRefresh = false;
            }

            // Runs after the cache step whether or not a row was found, keeping the stored profile
            // current.
            getRemoteLists("https://api.partyapp.example/ibopo-api/partyMember/getMemberInfo");

        } catch (Exception ex) {
            if (this.callback != null)
                onError(callback, "Exception" );
        }
    }



    private void getRemoteLists(String url){
        try{

            // Every entry of the map is sent in the request body, not only member_id.
            JSONObject paramsJSON=new JSONObject(params);

            MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            RequestBody requestBody = RequestBody.create(JSON, paramsJSON.toString());

            Result result=HttpsAPI.postRequest(url,requestBody);

            if (result.isSuccessful()){
                Gson gson = new Gson();
                java.lang.reflect.Type type = new TypeToken<PartyBean>(){}.getType();
                PartyBean obtBean = gson.fromJson(result.getData(), type);

                // Clearing the table first means only the most recently fetched member is cached;
                // a run for a different member_id misses and waits for the server.
                DaoManagerSingleton.getDaoSession().getPartyBeanDao().deleteAll();
                DaoManagerSingleton.getDaoSession().getPartyBeanDao().insertOrReplace(obtBean);

                // After a cache hit, the fresh bean is only persisted, and the caller gets it from
                // the cache on the next run.
                if(this.callback!=null&&(!isLocalRefresh))
                    onComplete(this.callback ,obtBean);

            }else{

                //请求并没有异常, 但服务端没有返回
                if (!isLocalRefresh && this.callback != null)
                    onError(this.callback, result.getError());


            }

        }catch (Exception ex){
            // Any exception during the request, parse or database write reaches onError, even
            // after a cached delivery.
            if(this.callback !=null)
                onError(this.callback,"Exception" );
        }
    }



}
