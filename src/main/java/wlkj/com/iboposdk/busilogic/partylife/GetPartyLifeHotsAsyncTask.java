/*
 * Fetches the hot party-life records. It first hands back every cached row whose STATUS is "2",
 * then posts the caller's parameters as JSON and merges the answer into the same table. execute
 * only checks that the required keys are present and calls onStart. threadRun reads the cache and
 * calls getRemoteLists, which deletes rows the server flags with DEL_FLAG "1", stores the rest
 * with a STATUS that preserves an earlier 1, and delivers the server list. isMore and direction
 * are never set here; pageNumber and pageSize go to the server unchanged.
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
import wlkj.com.iboposdk.db.manager.DaoManagerSingleton;
import wlkj.com.iboposdk.greendao.PartyLifeBeanDao;
import wlkj.com.iboposdk.https.HttpsAPI;
import wlkj.com.iboposdk.https.Result;
import wlkj.com.iboposdk.task.AsyncTask;
import wlkj.com.iboposdk.task.TaskCallback;
import wlkj.com.iboposdk.util.ParamsException;

public class GetPartyLifeHotsAsyncTask extends AsyncTask<List<PartyLifeBean>> {

    private final boolean can2refresh = true;
    private boolean isMore = false;// Load more or not, default is false;
    private TaskCallback<List<PartyLifeBean>> callback;
    private Map<String, String> params;

    private boolean isHot = false;// Load heat or not
    private String direction;
    private boolean isLocalRefresh;//cache refresh status


    public GetPartyLifeHotsAsyncTask(String taskName) {
        super(taskName);
    }

    public GetPartyLifeHotsAsyncTask() {
    }

    /**
     * Access data source: database first, then network.
     */
    public void execute(Map<String, String> params, TaskCallback<List<PartyLifeBean>> callback) throws ParamsException {
        this.callback = callback;
        this.params = params;

        //Filter completeness of parameters
        boolean filterComplete = this.params.containsKey("u_member_id")
                && this.params.containsKey("domain")
                && this.params.containsKey("wsdl")
                && this.params.containsKey("pageNumber")
                && this.params.containsKey("pageSize");
        if (!filterComplete)
            throw new ParamsException("Parameter combination error: Incomplete parameter. ");
        // No value is parsed here, so only a missing key stops the task at this point.
        if (callback != null)

            onStart(this.callback);//Start 线程.
    }

    @Override
    protected void threadRun() {
        try {

            List<PartyLifeBean> cacheResults = null;
            // cached hot records have status 2
            cacheResults = DaoManagerSingleton
                    .getDaoSession()
                    .getPartyLifeBeanDao()
                    .queryBuilder()
                    .where(PartyLifeBeanDao.Properties.STATUS.eq("2"))
                    .build()
                    .list();
            // A non-empty cache is delivered before the network call, so the callback can receive
            // onComplete twice.
            if (cacheResults != null && cacheResults.size() > 0) {
                if (callback != null)
                    onComplete(callback, cacheResults);//Callback completion cache is not null
                isLocalRefresh = true;
            } else {
                isLocalRefresh = false;
            }


            String servicePath = "https://api.partylife.example/ibopo-api/content/getHotspotRecord";
            getRemoteLists(servicePath);
        } catch (Exception e) {
            if (callback != null)
                onError(callback, "Exception");

        }
    }


    /**
     * Fetches hot records from the network and merges them into the local cache.
     */
    private void getRemoteLists( String servicePath) {
        try {

            JSONObject jsonObject = new JSONObject(params);
            Result result = HttpsAPI.postRequest(servicePath, RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    jsonObject.toString()));
            if (result.isSuccessful()) {
                List<PartyLifeBean> list = new Gson().fromJson(result.getData(), new TypeToken<List<PartyLifeBean>>() {
                }.getType());


                for (int i = 0; i < list.size(); i++) {
                    PartyLifeBean bean = list.get(i);
                    // A null DEL_FLAG throws here, and the batch ends in onError after any rows
                    // already written.
                    if(bean.getDEL_FLAG().equals("1")){//Resolve delete records

                        // delete works on the entity's key, so the server copy removes the cached
                        // row that has the same key.
                        DaoManagerSingleton.getDaoSession().getPartyLifeBeanDao().delete(bean);
                        // Removing the element at i and stepping i back keeps the next element
                        // from being skipped. Example: for [A, B] with A flagged, A is removed at
                        // index 0 and i becomes -1; the loop's increment returns i to 0, so B is
                        // processed.
                        list.remove(i--);
                    }else{
                        PartyLifeBean cacheBean =  DaoManagerSingleton
                                .getDaoSession()
                                .getPartyLifeBeanDao()
                                .queryBuilder()
                                .where(PartyLifeBeanDao.Properties.ID.eq(bean.getID()))
                                .limit(1)
                                .unique();

                        if(cacheBean != null){
                            // 只要重新拉取数据则将数据状态改成初始状态2，但是还是要保持之前的已读未读状态，所以对比服务器和本地的值
                            if(cacheBean.getSTATUS() != 1){
                                bean.setSTATUS(2);
                            }else{
                                bean.setSTATUS(cacheBean.getSTATUS());
                            }

                        }else {
                            bean.setSTATUS(2);
                        }
                        DaoManagerSingleton.getDaoSession().getPartyLifeBeanDao().insertOrReplace(bean);
                    }



                }

                // Delivers the server list without the rows just deleted for DEL_FLAG "1",
                // with their STATUS values as set above.
                onComplete(callback, list);


            } else {
                // When the cache has already answered, a failed response produces no second
                // callback. Otherwise the callback gets null, not an empty list.
                if (!isLocalRefresh) {
                    if (callback != null)
                        onComplete(callback, (List<PartyLifeBean>) null);
                }
            }
        } catch (Exception e) {
            // Exceptions reach the callback only as the fixed text "Exception".
            if (callback != null)
                onError(callback, "Exception");
        }
    }


}
