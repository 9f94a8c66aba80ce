/*
 * Loads a page of party-life records for one org_id, first from the local greenDAO table and then
 * from the server. The callback can therefore get onComplete twice: once with cached rows, then
 * with rows reread after the reply is stored. execute validates the parameters, fixes the paging
 * direction and fires onStart, and it must run before threadRun, which reads the params map and
 * direction. threadRun records in isLocalRefresh whether the cache had rows. getRemoteLists then
 * posts the same parameters, upserts each returned record and rereads the table with the matching
 * filter. A full reload deletes nothing, so records the server no longer returns stay in the
 * table.
 */
package wlkj.com.iboposdk.busilogic.partylife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.greendao.query.QueryBuilder;
import org.json.JSONObject;

import wlkj.com.iboposdk.bean.entity.PartyLifeBean;
import wlkj.com.iboposdk.db.manager.DaoManagerSingleton;
import wlkj.com.iboposdk.greendao.PartyLifeBeanDao;
import wlkj.com.iboposdk.https.HttpsAPI;
import wlkj.com.iboposdk.https.Result;
import wlkj.com.iboposdk.task.AsyncTask;
import wlkj.com.iboposdk.task.TaskCallback;
import wlkj.com.iboposdk.util.ParamsException;

public class GetPartyLifeByOrgsAsyncTask extends AsyncTask<List<PartyLifeBean>> {
    private TaskCallback<List<PartyLifeBean>> callback;
    private Map<String,String> params;
    private boolean isMore,isHot;
    /**
     * Always true, so the last delivery check depends only on a callback being set.
     */
    private final boolean can2refresh = true;
    long timestampParam;
    private String direction;
    /**
     * Set when the cache query returned rows that were already sent; a failed server reply then
     * produces no further onComplete.
     */
    private boolean isLocalRefresh;

    public GetPartyLifeByOrgsAsyncTask(){
        isMore = false;isHot = false;timestampParam=0;
        }

    public GetPartyLifeByOrgsAsyncTask(String threadkey){
        super(threadkey);
        isMore = false;isHot = false;timestampParam=0;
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

        // The caller's map is used directly, so the isMore removal here and the direction and
        // timestamp puts later change it too.
        this.params = params;
        if(!(this.params.containsKey("u_member_id")&&this.params.containsKey("domain")&&this.params.containsKey("wsdl")&&
                this.params.containsKey("timestamp")&&this.params.containsKey("data_size")
                &&this.params.containsKey("org_id")&&this.params.containsKey("isMore"))){
            throw new ParamsException("Parameter combination error: Incomplete parameter. ");
        }

        // Boolean.valueOf accepts only "true" in any letter case; any other value means a refresh.
        isMore = Boolean.valueOf(this.params.get("isMore"));
        this.params.remove("isMore");
        if(isMore){//加载更多
            if(Long.parseLong(params.get("timestamp"))==0){//加载更多时，时间戳不能=0
            throw new ParamsException("Parameter combination error: if isMore is true, timestamp cannot be 0. ");
        }
            // "2" pairs with the older-than-timestamp query and "1" with the full or newer query;
            // both are sent as the direction field.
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

            List<PartyLifeBean> temps = null;
            if(isMore){//加载更多
                 // Older page: up to data_size rows of this org with TIMESTAMP strictly below the
                 // given one, newest first; e.g. timestamp 1000 and size 10 give up to ten rows
                 // stamped before 1000.
                 temps = DaoManagerSingleton.getDaoSession().getPartyLifeBeanDao().queryBuilder()
                         .where(PartyLifeBeanDao.Properties.ORG_ID.eq(orgId))
                        .where(PartyLifeBeanDao.Properties.TIMESTAMP.lt(timestamp))
                        .limit(data_size)
                        .orderDesc(PartyLifeBeanDao.Properties.TIMESTAMP)
                        .build().list();
            }else{//下拉刷新（可以刷新所有包括timestamp为0时）
                // Timestamp 0 takes the newest data_size rows of the org with no time filter.
                if(timestamp == 0){//下拉刷新全部
                     temps = DaoManagerSingleton.getDaoSession().getPartyLifeBeanDao().queryBuilder()
                            .where(PartyLifeBeanDao.Properties.ORG_ID.eq(orgId))
                            .limit(data_size)
                            .orderDesc(PartyLifeBeanDao.Properties.TIMESTAMP)
                            .build().list();
                }else{//下拉刷新局部新数据
                     // Descending order with a limit keeps the newest rows above the timestamp; if
                     // more than data_size rows are newer, the ones just after it are left out.
                     temps = DaoManagerSingleton.getDaoSession().getPartyLifeBeanDao().queryBuilder()
                             .where(PartyLifeBeanDao.Properties.ORG_ID.eq(orgId))
                            .where(PartyLifeBeanDao.Properties.TIMESTAMP.gt(timestamp))
                            .limit(data_size)
                            .orderDesc(PartyLifeBeanDao.Properties.TIMESTAMP)
                            .build().list();
                }

            }
            // Cached rows are sent at once; the server is asked in every case.
            if(null!=temps&&temps.size()>0){
                if(null!=callback){
                    onComplete(callback, temps);
                }
                isLocalRefresh=true;
            }else{
                isLocalRefresh=false;
            }
            getRemoteLists(direction, timestamp, addressdefault);
        } catch (Exception e) {
            if(null!=callback) onError(callback, "Exception");
        }
    }

    private static final String addressdefault  = "https://partylife.example/ibopo-api/partyBranch/getMemberLifeListByOrgId";
    private void getRemoteLists(final String direction, final long timestamp, final String urladdress){
        try{
            params.put("direction",direction);
            params.put("timestamp",""+timestamp);

            JSONObject obj = new JSONObject(params);
            MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
            RequestBody body = RequestBody.create(mediaType, obj.toString());

            Result result = HttpsAPI.postRequest(urladdress,body);
            if(result.isSuccessful()){
                List<PartyLifeBean> temps = new Gson().fromJson(result.getData(), new TypeToken<List<PartyLifeBean>>(){}.getType());

                // Each record is upserted by key, so a record seen again replaces its stored copy.
                for(int i=0;i<temps.size();i++){
                    PartyLifeBean bean = temps.get(i);
                    PartyLifeBean tempBean = DaoManagerSingleton.getDaoSession().getPartyLifeBeanDao().queryBuilder().where(PartyLifeBeanDao.Properties.ID.eq(bean.getID())).limit(1).unique();
                    DaoManagerSingleton.getDaoSession().getPartyLifeBeanDao().insertOrReplace(bean);
                }
                // A full reload rereads the newest data_size rows of the org, which may include
                // stored rows absent from this reply.
                if(timestampParam==0){
                    List<PartyLifeBean> temps1 = DaoManagerSingleton.getDaoSession().getPartyLifeBeanDao().queryBuilder()
                            .where(PartyLifeBeanDao.Properties.ORG_ID.eq(params.get("org_id")))
                            .limit(Integer.parseInt(params.get("data_size")))
                            .orderDesc(PartyLifeBeanDao.Properties.TIMESTAMP)
                            .build().list();
                    if(null!=callback) onComplete(callback, temps1);
                }else{
                    // Otherwise the reread repeats the cache query's side of the timestamp, using
                    // the timestamp string stored in params for the request.
                    QueryBuilder<PartyLifeBean> qb;
                    if(isMore){//加载更多
                         qb = DaoManagerSingleton.getDaoSession().getPartyLifeBeanDao().queryBuilder()
                                .where(PartyLifeBeanDao.Properties.ORG_ID.eq(params.get("org_id")))
                                .where(PartyLifeBeanDao.Properties.TIMESTAMP.lt(params.get("timestamp")))
                                .orderDesc(PartyLifeBeanDao.Properties.TIMESTAMP).limit(Integer.parseInt(params.get("data_size")));
                    }else{//下拉刷新
                         qb = DaoManagerSingleton.getDaoSession().getPartyLifeBeanDao().queryBuilder()
                                 .where(PartyLifeBeanDao.Properties.ORG_ID.eq(params.get("org_id")))
                                .where(PartyLifeBeanDao.Properties.TIMESTAMP.gt(params.get("timestamp")))
                                .orderDesc(PartyLifeBeanDao.Properties.TIMESTAMP).limit(Integer.parseInt(params.get("data_size")));
                    }
                    // With can2refresh true this is just a null check, so the refreshed page
                    // follows any cached one.
                    if((!isLocalRefresh||(isLocalRefresh&&can2refresh))&&null!=callback){
                        onComplete(callback, qb.build().list());
                    }

                }
            }else{
                // After a failed reply, only a caller who got no cached rows is told, and with
                // null rather than an empty list.
                if(!isLocalRefresh&&null!=callback){
                    onComplete(callback,null);
                }
            }
        }catch (Exception e){
            // Any exception, including a reply Gson cannot parse, ends in onError with
            // "Exception", possibly after cached rows were delivered.
            if(null!=callback) onError(callback, "Exception");
        }
    }
}
