package wlkj.com.iboposdk.busilogic.partylife;

import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import wlkj.com.iboposdk.bean.entity.PartyLifeBean;
import wlkj.com.iboposdk.callback.OnCallback;
import wlkj.com.iboposdk.db.manager.DaoManagerSingleton;
import wlkj.com.iboposdk.greendao.PartyLifeBeanDao;
import wlkj.com.iboposdk.https.HttpsAPI;

/**
 * 用法：
 *   String prames = "{"u_member_id": "xxxxxxxxxxxxx", "id": "xxxxxxxxxxxxxxx", "flag": "xx", "commonParams": { "domain": "xxxx", "wsdl": "/WSUser.asmx", "timezone": "0"}}";
 *  AsyncTaskManager.getInstance().executeTask(new GetPartyLifeByIdAsyncTask(map, new OnCallback<PartyLifeBean>() {
 *             @Override
 *             public void onStart() {
 *                 show("开始获取");
 *             }
 *
 *             @Override
 *             public void onSuccessful(PartyLifeBean partyLifeBean) {
 *                 show(partyLifeBean.toString());
 *             }
 *
 *             @Override
 *             public void onFaild(String err) {
 *                 show("失败:" + err);
 *             }
 *         }));
 **/
public class GetPartyLifeByIdAsyncTask extends AsyncTask<String, Void, Boolean>{
    private String strParams;
    private OnCallback<PartyLifeBean> asynCallback;
    private PartyLifeBean bean;
    private String error;

    public GetPartyLifeByIdAsyncTask(Map<String, String> params, OnCallback<PartyLifeBean> callback){
        // The map is turned into JSON text once, so changes to it after construction do not reach
        // the request.
        strParams = new JSONObject(params).toString();
        asynCallback = callback;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Runs before doInBackground. The callback must not be null.
        asynCallback.onStart();
    }

    @Override
    protected Boolean doInBackground(String... params) {
        // The URL comes from the first execute argument; the body is the JSON built in the
        // constructor.
        String url = params[0];
        boolean result = false;

        try {
            wlkj.com.iboposdk.https.Result okhttpResult = HttpsAPI.postRequest(url, RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strParams));
            new PartyLifeBean();
            if(okhttpResult.isSuccessful()){
                bean = new Gson().fromJson(okhttpResult.getData(), new TypeToken<PartyLifeBean>(){}.getType());
                PartyLifeBean tempBean = DaoManagerSingleton.getDaoSession().getPartyLifeBeanDao().queryBuilder().where(PartyLifeBeanDao.Properties.ID.eq(bean.getID())).limit(1).unique();
                // When a stored copy with the same ID exists, its DEL_FLAG replaces the server's
                // value, and its CONTENT is used only when the server sent none, before saving.
                // The local DEL_FLAG therefore survives a refresh.
                if(null!=tempBean){
                    bean.setDEL_FLAG(tempBean.getDEL_FLAG());
                    if(null==bean.getCONTENT()){
                        bean.setCONTENT(tempBean.getCONTENT());
                    }
                }
                DaoManagerSingleton.getDaoSession().getPartyLifeBeanDao().insertOrReplace(bean);
                result = true;
            }else{
                error = okhttpResult.getError();
            }
        }catch (Exception e){
            // Any failure, including a database error after a successful reply, reports the fixed
            // text "Exception".
            error = "Exception";
        }
        return result;
    }

    @Override
    protected void onPostExecute(Boolean bool) {
        // bool is true only after the record was stored.
        if(bool){
            asynCallback.onSuccessful(bean);
        }else{
            asynCallback.onFaild(error);
        }
    }
}
