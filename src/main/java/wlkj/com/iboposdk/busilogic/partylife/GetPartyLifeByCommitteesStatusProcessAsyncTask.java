/*
 * Loads a page of committee party-life records filtered by process_flag. It reads the local
 * greenDAO table first and then the server, so the callback can receive onComplete twice: once
 * with cached rows, and once with rows reread after the server reply is stored. execute validates
 * and copies the parameters, fixes the paging direction and fires onStart. threadRun must run
 * after it, because it reads the params map and direction that execute sets. threadRun queries the
 * cache, records in isLocalRefresh whether it found rows, and hands over to getRemoteLists, which
 * posts the same parameters, saves the reply and queries the table again with the same filter.
 */
package wlkj.com.iboposdk.busilogic.partylife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.greendao.query.QueryBuilder;
import org.json.JSONObject;

import wlkj.com.iboposdk.bean.entity.rjapp.PartyLifeCommitteeBean;
import wlkj.com.iboposdk.db.manager.DaoManagerSingleton;
import wlkj.com.iboposdk.greendao.PartyLifeCommitteeBeanDao;
import wlkj.com.iboposdk.https.HttpsAPI;
import wlkj.com.iboposdk.https.Result;
import wlkj.com.iboposdk.task.AsyncTask;
import wlkj.com.iboposdk.task.TaskCallback;
import wlkj.com.iboposdk.util.ParamsException;

public class GetPartyLifeByCommitteesStatusProcessAsyncTask extends AsyncTask<List<PartyLifeCommitteeBean>> {
    private TaskCallback<List<PartyLifeCommitteeBean>> callback;
    private Map<String,String> params;
    private boolean isMore;
    /**
     * Always true, so the final delivery check in getRemoteLists reduces to whether a callback is
     * set.
     */
    private final boolean can2refresh = true;
    /**
     * Copy of the request timestamp made in threadRun; getRemoteLists tests it for 0 to choose a
     * full reread.
     */
    long timestampParam;
    private String direction;
    /**
     * True when the cache query in threadRun returned at least one row and that list was already
     * sent; it decides whether a failed server reply still produces an onComplete.
     */
    private boolean isLocalRefresh;

    public GetPartyLifeByCommitteesStatusProcessAsyncTask(){
        isMore = false;timestampParam=0;
        }

    public GetPartyLifeByCommitteesStatusProcessAsyncTask(String threadkey){
        super(threadkey);
        isMore = false;timestampParam=0;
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
    public void execute(Map<String, String> params, TaskCallback<List<PartyLifeCommitteeBean>> callback) throws ParamsException {
        this.callback = callback;

        // Copying keeps the caller's map unchanged when isMore is removed here and when direction
        // and timestamp are put in later.
        this.params = new HashMap<>(params);
        // All seven keys must be present; their values are not checked here beyond the timestamp
        // rule below.
        if(!(this.params.containsKey("u_member_id")&&this.params.containsKey("domain")&&this.params.containsKey("wsdl")&&
                this.params.containsKey("timestamp")&&this.params.containsKey("data_size")
                &&this.params.containsKey("committee_id")&&this.params.containsKey("isMore"))){
            throw new ParamsException("Parameter combination error: Incomplete parameter. ");
        }

        // Boolean.valueOf is true only for "true" in any letter case, so a value such as "yes"
        // selects a refresh. The flag is removed so it is not sent in the request body.
        isMore = Boolean.valueOf(this.params.get("isMore"));
        this.params.remove("isMore");
        if(isMore){//加载更多
            // Reads the caller's map, which holds the same value; a non-numeric timestamp throws
            // NumberFormatException out of execute.
            if(Long.parseLong(params.get("timestamp"))==0){//加载更多时，时间戳不能=0
            throw new ParamsException("Parameter combination error: if isMore is true, timestamp cannot be 0. ");
        }
            // "2" goes with the older-than-timestamp query and "1" with the full or
            // newer-than-timestamp query; getRemoteLists sends it as the direction field.
            direction ="2";
        }else{//下拉刷新（可以刷新所有包括timestamp为0时）
            direction="1";
        }
        if(null != this.callback) onStart(this.callback);
    }

    @Override
    protected void threadRun() {
        try {
            // Parse failures here are caught below and end in onError with "Exception".
            long timestamp = Long.parseLong(params.get("timestamp"));
            int data_size = Integer.parseInt(params.get("data_size"));
            String orgId = params.get("org_id");
            timestampParam = timestamp;

            List<PartyLifeCommitteeBean> temps = null;
            if(isMore){//加载更多
                 // Older page: at most data_size rows with TIMESTAMP strictly below the given one,
                 // newest first; e.g. timestamp 1000 and data_size 10 return up to ten rows
                 // stamped below 1000.
                 temps = DaoManagerSingleton.getDaoSession().getPartyLifeCommitteeBeanDao().queryBuilder()
                        .where(PartyLifeCommitteeBeanDao.Properties.PROCESS_FLAG.eq(params.get("process_flag")))
                        .where(PartyLifeCommitteeBeanDao.Properties.TIMESTAMP.lt(timestamp))
                        .limit(data_size)
                        .orderDesc(PartyLifeCommitteeBeanDao.Properties.TIMESTAMP)
                        .build().list();
            }else{//下拉刷新（可以刷新所有包括timestamp为0时）
                // Timestamp 0 applies no time filter and takes the newest data_size rows.
                if(timestamp == 0){//下拉刷新全部
                     temps = DaoManagerSingleton.getDaoSession().getPartyLifeCommitteeBeanDao().queryBuilder()
                            .where(PartyLifeCommitteeBeanDao.Properties.PROCESS_FLAG.eq(params.get("process_flag")))
                            .limit(data_size)
                            .orderDesc(PartyLifeCommitteeBeanDao.Properties.TIMESTAMP)
                            .build().list();
                }else{//下拉刷新局部新数据
                     // Because the order is descending and limited, only the newest data_size rows
                     // above the timestamp come back, not the ones just after it.
                     temps = DaoManagerSingleton.getDaoSession().getPartyLifeCommitteeBeanDao().queryBuilder()
                            .where(PartyLifeCommitteeBeanDao.Properties.PROCESS_FLAG.eq(params.get("process_flag")))
                            .where(PartyLifeCommitteeBeanDao.Properties.TIMESTAMP.gt(timestamp))
                            .limit(data_size)
                            .orderDesc(PartyLifeCommitteeBeanDao.Properties.TIMESTAMP)
                            .build().list();
                }

            }
            // Cached rows are sent right away; the server call below happens either way.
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

    private static final String addressdefault  = "https://partylife.example/ibopo-api/rjpro/getMemberRecordListByCommittee";
    private void getRemoteLists(final String direction, final long timestamp, final String urladdress){
        try{
            params.put("direction",direction);
            params.put("timestamp",""+timestamp);

            JSONObject obj = new JSONObject(params);
            MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
            RequestBody body = RequestBody.create(mediaType, obj.toString());

            Result result = HttpsAPI.postRequest(urladdress,body);
            if(result.isSuccessful()){

                // Gson builds the list from the data string; a parse failure lands in the catch
                // and ends in onError.
                List<PartyLifeCommitteeBean> temps = new Gson().fromJson(result.getData(), new TypeToken<List<PartyLifeCommitteeBean>>(){}.getType());
                // A non-empty full reload (timestamp 0) clears the rows of this process_flag only.
                // An empty reply keeps the old rows.
                if(temps.size()>0&&timestamp==0){
                    DaoManagerSingleton.getDaoSession().getPartyLifeCommitteeBeanDao().queryBuilder()
                            .where(PartyLifeCommitteeBeanDao.Properties.PROCESS_FLAG.eq(params.get("process_flag")))
                            .buildDelete().executeDeleteWithoutDetachingEntities();
                }
                // insertOrReplace overwrites a stored row with the same key, so repeated pages do
                // not duplicate rows.
                for(int i=0;i<temps.size();i++){
                    PartyLifeCommitteeBean bean = temps.get(i);
                    DaoManagerSingleton.getDaoSession().getPartyLifeCommitteeBeanDao().insertOrReplace(bean);
                }
                // After a full reload the newest data_size rows are reread, so the second result
                // can also include stored rows the server did not return.
                if(timestampParam==0){
                    List<PartyLifeCommitteeBean> temps1 = DaoManagerSingleton.getDaoSession().getPartyLifeCommitteeBeanDao().queryBuilder()
                            .where(PartyLifeCommitteeBeanDao.Properties.PROCESS_FLAG.eq(params.get("process_flag")))
                            .limit(Integer.parseInt(params.get("data_size")))
                            .orderDesc(PartyLifeCommitteeBeanDao.Properties.TIMESTAMP)
                            .build().list();
                    if(null!=callback) onComplete(callback, temps1);
                }else{
                    // Otherwise the reread uses the same side of the timestamp as the cache query,
                    // taking the timestamp from the params map as stored for the request.
                    QueryBuilder<PartyLifeCommitteeBean> qb;
                    if(isMore){//加载更多
                         qb = DaoManagerSingleton.getDaoSession().getPartyLifeCommitteeBeanDao().queryBuilder()
                                .where(PartyLifeCommitteeBeanDao.Properties.PROCESS_FLAG.eq(params.get("process_flag")))
                                .where(PartyLifeCommitteeBeanDao.Properties.TIMESTAMP.lt(params.get("timestamp")))
                                .orderDesc(PartyLifeCommitteeBeanDao.Properties.TIMESTAMP).limit(Integer.parseInt(params.get("data_size")));
                    }else{//下拉刷新
                         qb = DaoManagerSingleton.getDaoSession().getPartyLifeCommitteeBeanDao().queryBuilder()
                                .where(PartyLifeCommitteeBeanDao.Properties.PROCESS_FLAG.eq(params.get("process_flag")))
                                .where(PartyLifeCommitteeBeanDao.Properties.TIMESTAMP.gt(params.get("timestamp")))
                                .orderDesc(PartyLifeCommitteeBeanDao.Properties.TIMESTAMP).limit(Integer.parseInt(params.get("data_size")));
                    }
                    // Since can2refresh is true, this reduces to a non-null callback, so fresh
                    // rows are sent even when cached rows were already delivered.
                    if((!isLocalRefresh||(isLocalRefresh&&can2refresh))&&null!=callback){
                        onComplete(callback, qb.build().list());
                    }

                }
            }else{
                // On a failed reply, a caller who already got cached rows gets nothing more;
                // otherwise onComplete receives null, not an empty list.
                if(!isLocalRefresh&&null!=callback){
                    onComplete(callback,null);
                }
            }
        }catch (Exception e){
            // An error here can follow an earlier onComplete with cached rows.
            if(null!=callback) onError(callback, "Exception");
        }
    }
}
