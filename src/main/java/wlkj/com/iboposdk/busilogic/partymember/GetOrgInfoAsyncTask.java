/*
 * Loads one organisation record, first from the local greenDAO table and then from the server, and
 * reports it through a TaskCallback. execute stores the parameter map and callback, fires onStart
 * and checks the required keys. threadRun, the AsyncTask hook, delivers any cached row matching
 * org_id and then calls getRemoteLists. getRemoteLists posts the same map as JSON, replaces the
 * table with the parsed record, and reports it only if no cached copy was already sent.
 * isLocalRefresh carries that choice from threadRun into getRemoteLists.
 */
package wlkj.com.iboposdk.busilogic.partymember;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.greendao.query.QueryBuilder;
import org.json.JSONObject;

import wlkj.com.iboposdk.bean.entity.OrgInfoBean;
import wlkj.com.iboposdk.db.manager.DaoManagerSingleton;
import wlkj.com.iboposdk.greendao.OrgInfoBeanDao;
import wlkj.com.iboposdk.https.HttpsAPI;
import wlkj.com.iboposdk.https.Result;
import wlkj.com.iboposdk.task.AsyncTask;
import wlkj.com.iboposdk.task.TaskCallback;
import wlkj.com.iboposdk.util.ParamsException;

public class GetOrgInfoAsyncTask extends AsyncTask<OrgInfoBean> {


    private Map<String, String> params;
    private TaskCallback<OrgInfoBean> callback;
    /**
     * Set in threadRun before getRemoteLists runs. It is true once a cached record has been
     * delivered, which suppresses both the second onComplete and the server-error report.
     */
    private boolean isLocalRefresh;
    private final boolean can2refresh=true;

    public GetOrgInfoAsyncTask() {
        super();
    }

    public GetOrgInfoAsyncTask(String executorTaskID) {
        super(executorTaskID);
    }

    /**
     * onStart fires before the key check, so a caller with a callback sees onStart even when a
     * ParamsException follows. The map must hold member_id, domain and wsdl; threadRun also reads
     * org_id, which this check does not require.
     */
    public void execute(Map<String, String> params, TaskCallback<OrgInfoBean> totalFinisedCombackSet) throws ParamsException {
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

            QueryBuilder<OrgInfoBean> builder = DaoManagerSingleton.getDaoSession().getOrgInfoBeanDao().queryBuilder();
            // limit(1) caps the result at one row, so unique() never meets several matches; no
            // match yields null and leaves delivery to the server response.
            OrgInfoBean infoBean = builder.where(OrgInfoBeanDao.Properties.ORG_ID.eq(params.get("org_id"))).limit(1).unique();

            if (infoBean != null) {
                if (callback != null)
                    onComplete(callback, infoBean);
                isLocalRefresh = true;
            } else {
                //本地与请求都做校验, 不可以同时下发两次
                isLocalRefresh = false;
            }

            // The server is contacted even after a cache hit, so every run refreshes the table;
            // only the callbacks differ between the two cases.
            getRemoteLists("https://api.partyapp.example/ibopo-api/partyBranch/getOrgInfo");

        } catch (Exception ex) {
            if (this.callback != null)
                onError(callback, "Exception" );
        }
    }

    private void getRemoteLists(String url){
        try{

            // The whole parameter map, including domain and wsdl, becomes the JSON request body.
            JSONObject paramsJSON=new JSONObject(params);
            MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            RequestBody requestBody = RequestBody.create(JSON, paramsJSON.toString());

            Result result= HttpsAPI.postRequest(url,requestBody);
            if (result.isSuccessful()){
                Gson gson = new Gson();
                java.lang.reflect.Type type = new TypeToken<OrgInfoBean>(){}.getType();
                OrgInfoBean obtBean = gson.fromJson(result.getData(), type);

                // Deleting everything before inserting keeps at most one organisation row in the
                // table, whatever org_id was requested.
                DaoManagerSingleton.getDaoSession().getOrgInfoBeanDao().deleteAll();
                DaoManagerSingleton.getDaoSession().getOrgInfoBeanDao().insertOrReplace(obtBean);

                // When a cached record was already delivered, the fresh one is only stored, and
                // the caller sees it on a later run.
                if(this.callback!=null&&(!isLocalRefresh))
                    onComplete(this.callback ,obtBean);

            }else{
                    //请求并没有异常, 但服务端没有返回
                    if (!isLocalRefresh && this.callback != null)
                        onError(this.callback, result.getError());
            }

        }catch (Exception ex){
            // Network, parse or database exceptions report onError even if a cached record was
            // delivered earlier in this run.
            if(this.callback !=null)
                onError(this.callback,"Exception" );
        }
    }



}
