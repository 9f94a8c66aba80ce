/*
 * Loads the open organization-life records created since the start of the current week, first from
 * the local greenDAO table and then from a remote endpoint. execute checks that params holds
 * "domain" and "wsdl" and stores the callback and params that threadRun later reads, so execute
 * has to run first. threadRun delivers the cached rows if there are any and records that in
 * isLocalRefresh. getRemoteOpenOrgLife then syncs the server reply into the table, and it hands
 * the remote list to the callback only when nothing came from the cache. Any exception ends in
 * onError with the text "Exception".
 */
package wlkj.com.iboposdk.busilogic.orglife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import wlkj.com.iboposdk.bean.entity.OrgLifeBean;
import wlkj.com.iboposdk.db.manager.DaoManagerSingleton;
import wlkj.com.iboposdk.greendao.OrgLifeBeanDao;
import wlkj.com.iboposdk.https.HttpsAPI;
import wlkj.com.iboposdk.https.Result;
import wlkj.com.iboposdk.task.AsyncTask;
import wlkj.com.iboposdk.task.TaskCallback;
import wlkj.com.iboposdk.util.OpenWeekDateUtils;
import wlkj.com.iboposdk.util.ParamsException;

public class GetMainOpenOrgLifesAsyncTask extends AsyncTask<List<OrgLifeBean>> {
    private TaskCallback<List<OrgLifeBean>> callback;
    private Map<String,String> params;
    private boolean isLocalRefresh;

    public GetMainOpenOrgLifesAsyncTask(String taskId){
        super(taskId);
    }

    public GetMainOpenOrgLifesAsyncTask() {
    }


    @Override
    public void execute(Map<String, String> params, TaskCallback<List<OrgLifeBean>> callback) throws ParamsException {
        this.callback = callback;
        this.params = params;

        boolean paramsOk = true;
        // Only the presence of the two keys is checked, not their values; every entry of params is
        // later posted as the request body.
        paramsOk = paramsOk && this.params.containsKey("domain") && this.params.containsKey("wsdl");

        if(!paramsOk){
            throw new ParamsException("Parameter combination error: Incomplete parameter. ");
        }

        if(this.callback != null){
            onStart(this.callback);
        }
    }

    @Override
    protected void threadRun() {
        try{
            //本地加载
            List<String> dates = OpenWeekDateUtils.get7date();
            String firstDate = dates.get(0);
            // The lower bound for CREATE_TIME is the first date of the week from get7date.
            String weekStartDate = dates.get(0);
            // Cached rows must be open (ISOPEN "1") and created on or after the week's first date,
            // and they come back newest first.
            List<OrgLifeBean> list = DaoManagerSingleton.getDaoSession().getOrgLifeBeanDao().queryBuilder()
                    .where(OrgLifeBeanDao.Properties.ISOPEN.eq("1"))
                    .where(OrgLifeBeanDao.Properties.CREATE_TIME.ge(weekStartDate))
                    .orderDesc(OrgLifeBeanDao.Properties.CREATE_TIME).build().list();

            if(list != null && list.size() > 0){
                if(callback != null){
                    onComplete(callback, list);
                }
                // With this flag set, the remote step only updates the table, so the callback gets
                // a single onComplete in this run.
                isLocalRefresh = true;//本地刷新完毕
            }else {
                isLocalRefresh = false;//本地刷新没有数据
            }

            // The remote sync runs even when the cache already answered, so the table is brought
            // up to date for the next call.
            getRemoteOpenOrgLife("https://api.orglife.example/ibopo-api/partyWork/getOpenOrgLifeListInWeek");

        }catch (Exception e){
            if(callback != null){
                onError(callback, "Exception");
            }
        }
    }

    private void getRemoteOpenOrgLife(String url) {
        try {
            // Every entry of params, including domain and wsdl, becomes a field of the JSON body.
            JSONObject jsonObject = new JSONObject(params);
            Result result = HttpsAPI.postRequest(url, RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString()));

            if (result.isSuccessful()) {

                Gson gson = new Gson();
                List<OrgLifeBean> resultTemp = gson.fromJson(result.getData(),
                        new TypeToken<List<OrgLifeBean>>() {
                        }.getType());

                // Rows whose DEL_FLAG is "1" are deleted locally and dropped from the list; every
                // other row is inserted or replaces the stored row with the same key.
                for (int i = 0; i < resultTemp.size(); i++) {
                    OrgLifeBean bean = resultTemp.get(i);
                    if (bean.getDEL_FLAG().equals("1")){
                        //删除本地
                        DaoManagerSingleton.getDaoSession().getOrgLifeBeanDao().delete(bean);
                        // Decrementing i revisits the slot that the next element shifted into:
                        // removing index 2 of five moves the old index 3 to 2, and i-- followed by
                        // i++ checks index 2 again.
                        resultTemp.remove(i--);
                    }else {
                        //存入本地
                        DaoManagerSingleton.getDaoSession().getOrgLifeBeanDao().insertOrReplace(bean);
                    }
                }

                if (!isLocalRefresh && callback != null) {
                    onComplete(callback, resultTemp);
                }

            } else {
                // A failed reply gives onComplete with null only when the cache had nothing to
                // show; otherwise the failure passes without a callback.
                if (!isLocalRefresh && callback != null) {
                    onComplete(callback, null);
                }
            }
        } catch (Exception ex) {
            if (callback != null) {
                onError(callback, "Exception");
            }
        }
    }
}
