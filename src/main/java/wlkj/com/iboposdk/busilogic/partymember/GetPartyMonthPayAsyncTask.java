/*
 * Retrieves the member's payment record for the current month, serving a cached copy first and
 * then refreshing from the server. execute stores the map and callback, calls onStart and checks
 * the required keys. threadRun treats any stored PartyMonthPayBean as a hit, delivers it, and
 * always calls getRemoteLists. getRemoteLists posts the map as JSON, replaces the table with the
 * parsed bean and completes with it. It reports a server error only when nothing was delivered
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

import wlkj.com.iboposdk.bean.entity.PartyMonthPayBean;
import wlkj.com.iboposdk.db.manager.DaoManagerSingleton;
import wlkj.com.iboposdk.https.HttpsAPI;
import wlkj.com.iboposdk.https.Result;
import wlkj.com.iboposdk.task.AsyncTask;
import wlkj.com.iboposdk.task.TaskCallback;
import wlkj.com.iboposdk.util.ParamsException;

public class GetPartyMonthPayAsyncTask extends AsyncTask<PartyMonthPayBean> {


    private Map<String, String> params;
    private TaskCallback<PartyMonthPayBean> callback;
    /**
     * Set by threadRun; it is consulted in getRemoteLists only for the server-failure branch,
     * since the success branch completes in every case.
     */
    private boolean isLocalRefresh;
    private final boolean can2refresh=true;

    public GetPartyMonthPayAsyncTask() {
        super();
    }

    public GetPartyMonthPayAsyncTask(String executorTaskID) {
        super(executorTaskID);
    }

    /**
     * onStart is called before the key check, so a ParamsException may follow an onStart. Only the
     * presence of member_id, domain and wsdl is tested.
     */
    public void execute(Map<String, String> params, TaskCallback<PartyMonthPayBean> totalFinisedCombackSet) throws ParamsException {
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

            QueryBuilder<PartyMonthPayBean> builder = DaoManagerSingleton.getDaoSession().getPartyMonthPayBeanDao().queryBuilder();
            // There is no where clause, so any stored record counts as a hit regardless of the
            // member_id in params.
            PartyMonthPayBean payBean = builder.limit(1).unique();

            if (payBean != null) {
                if (callback != null)
                    onComplete(callback, payBean);
                isLocalRefresh = true;
            } else {
                //本地与请求都做校验, 不可以同时下发两次
                isLocalRefresh = false;
            }

            // Reached after the cache step in every run, so the stored month record is refreshed
            // each time.
            getRemoteLists("https://api.partyapp.example/ibopo-api/partyMember/getMemberPayThisMonth");

        } catch (Exception ex) {
            if (this.callback != null)
                onError(callback, "Exception" );
        }
    }

    private void getRemoteLists(String url){
        try{

            JSONObject paramsJSON=new JSONObject(params);

            MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            RequestBody requestBody = RequestBody.create(JSON, paramsJSON.toString());

            Result result= HttpsAPI.postRequest(url,requestBody);
            if (result.isSuccessful()){
                Gson gson = new Gson();
                java.lang.reflect.Type type = new TypeToken<PartyMonthPayBean>(){}.getType();
                PartyMonthPayBean monthPayBean = gson.fromJson(result.getData(), type);

                // The table is emptied before inserting, so it never holds more than the latest
                // month record.
                DaoManagerSingleton.getDaoSession().getPartyMonthPayBeanDao().deleteAll();
                DaoManagerSingleton.getDaoSession().getPartyMonthPayBeanDao().insertOrReplace(monthPayBean);
                // The three alternatives cover every combination of isLocalRefresh and
                // can2refresh. Thus whenever a callback is set, a successful fetch always
                // completes, even after a cached delivery, and a caller can receive onComplete
                // twice, cache first and server second.
                if((isLocalRefresh&&can2refresh)||(isLocalRefresh&&!can2refresh)||(!isLocalRefresh))
                if(this.callback!=null)
                    onComplete(this.callback ,monthPayBean);

            }else{

                //请求并没有异常, 但服务端没有返回
                if (!isLocalRefresh && this.callback != null)
                    onError(this.callback, result.getError());

            }

        }catch (Exception ex){
            // Exceptions from the request, Gson or the DAO become onError regardless of whether a
            // cached record was delivered.
            if(this.callback !=null)
                onError(this.callback,"Exception" );
        }
    }



}
