/*
 * Loads the party-life records of one member_id page by page, answering first from the local cache
 * and then from a JSON POST whose results are merged into the table the hots task also reads.
 * execute checks the keys, records isMore and the direction code, and calls onStart. threadRun
 * parses the paging values, saves the timestamp in timestampParam, queries the cache and calls
 * getRemoteLists. Rows written here get STATUS 4 unless they are already 1, and the deletes in
 * getRemoteLists spare rows with STATUS 2. The callback can receive onComplete twice.
 */
package wlkj.com.iboposdk.busilogic.partylife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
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

public class GetPartyLifeMysAsyncTask extends AsyncTask<List<PartyLifeBean>> {

    private final boolean can2refresh = true;
    private boolean isMore = false;// Load more or not, default is false;
    private TaskCallback<List<PartyLifeBean>> callback;
    /**
     * The caller's map, held by reference: execute removes isMore, and getRemoteLists adds
     * direction and rewrites timestamp, so these changes also show in the caller's map.
     */
    private Map<String, String> params;

    private boolean isHot = false;// Load heat or not
    private String direction;// "1" refresh, "2" load more
    private boolean isLocalRefresh;//cache refresh status


    public GetPartyLifeMysAsyncTask(String taskName) {
        super(taskName);
    }

    public GetPartyLifeMysAsyncTask() {
    }

    /**
     * Must run before the task starts, because it stores what threadRun reads. It throws
     * ParamsException without calling onStart when any of the seven keys is missing, or when
     * isMore is true with timestamp 0, since a load-more page needs an older-than bound.
     */
    public void execute(Map<String, String> params, TaskCallback<List<PartyLifeBean>> callback) throws ParamsException {
        this.callback = callback;
        this.params = params;

        //Filter completeness of parameters
        boolean filterComplete = this.params.containsKey("u_member_id")
                && this.params.containsKey("member_id")
                && this.params.containsKey("domain")
                && this.params.containsKey("wsdl")
                && this.params.containsKey("timestamp")
                && this.params.containsKey("data_size")
                && this.params.containsKey("isMore");
        if (!filterComplete)
            throw new ParamsException("Parameter combination error: Incomplete parameter. ");
        // Boolean.valueOf yields true only for a case-insensitive "true", so any other text means
        // a refresh.
        isMore = Boolean.valueOf(this.params.get("isMore"));
        this.params.remove("isMore");//所有网连接参数不需要此参数

        // Excluding case normal
        if (isMore) {
            // A non-numeric timestamp throws NumberFormatException here, which is not a
            // ParamsException and leaves execute as it is.
            if (Long.parseLong(params.get("timestamp")) == 0) {
                throw new ParamsException("Parameter combination error: if isMore is true, timestamp cannot be 0. ");
            }
            // Example: isMore "true" with timestamp "1500" gives direction "2"; isMore "false"
            // gives "1" even for timestamp 0.
            direction = "2";
        } else {
            direction = "1";
        }
        // With a null callback, execute only validates and onStart is not called.
        if (this.callback != null)

            onStart(this.callback);//Start 线程.
    }

    @Override
    protected void threadRun() {
        try {

            // Parsing inside the try sends a bad timestamp or data_size to onError instead of
            // propagating it.
            long timestamp = Long.parseLong(params.get("timestamp"));
            int dateSize = Integer.parseInt(params.get("data_size"));//query size
            // Kept in a field so that getRemoteLists can choose its result query. Its only caller
            // passes the same value as the timestamp argument.
            this.timestampParam = timestamp;
            //local query returns at most data size rows
            List<PartyLifeBean> cacheResults = null;
            // Each branch filters on member_id, sorts newest first and caps at data_size; only the
            // timestamp bound differs. Example: with timestamp 1500, data_size 10 and isMore true,
            // the query returns up to 10 cached rows older than 1500.
            if (isMore) {//Claim more data
                cacheResults = DaoManagerSingleton
                        .getDaoSession()
                        .getPartyLifeBeanDao()
                        .queryBuilder()
                        .where(PartyLifeBeanDao.Properties.MEMBER_ID.eq(params.get("member_id")))
                        .where(PartyLifeBeanDao.Properties.TIMESTAMP.lt(timestamp))//小于
                        .limit(dateSize)
                        .orderDesc(PartyLifeBeanDao.Properties.TIMESTAMP)
                        .build()
                        .list();
            } else {//Pull down refresh data
                if (timestamp == 0) {//首次刷新
                    cacheResults = DaoManagerSingleton
                            .getDaoSession()
                            .getPartyLifeBeanDao()
                            .queryBuilder()
                            .where(PartyLifeBeanDao.Properties.MEMBER_ID.eq(params.get("member_id")))
                            .limit(dateSize)
                            .orderDesc(PartyLifeBeanDao.Properties.TIMESTAMP)
                            .build()
                            .list();
                } else {//Refresh data according to time
                    cacheResults = DaoManagerSingleton
                            .getDaoSession()
                            .getPartyLifeBeanDao()
                            .queryBuilder()
                            .where(PartyLifeBeanDao.Properties.MEMBER_ID.eq(params.get("member_id")))
                            .where(PartyLifeBeanDao.Properties.TIMESTAMP.gt(timestamp))//大于
                            .limit(dateSize)
                            .orderDesc(PartyLifeBeanDao.Properties.TIMESTAMP)
                            .build()
                            .list();
                }

            }

            // Unlike the comments task, the cached rows are delivered without checking an
            // is_load_cache flag.
            if (cacheResults != null && cacheResults.size() > 0) {
                if (callback != null)
                    onComplete(callback, cacheResults);//Callback completion cache is not null
                isLocalRefresh = true;

            } else {
                isLocalRefresh = false;
            }
            String servicePath = "https://api.partylife.example/ibopo-api/partyMember/getMemberRecordList";
            // The network step runs whether or not the cache had rows.
            getRemoteLists(direction, timestamp, servicePath);
        } catch (Exception e) {
            if (callback != null)
                onError(callback, "Exception");

        }
    }

    /**
     * Zero until threadRun sets it; getRemoteLists treats zero as the first page.
     */
    long timestampParam = 0;

    /**
     * Network request refresh data, start direction:1、Downward refresh: refresh from the newest record;2、Pull up drop-down refresh: refresh from the oldest returned data of the previous request
     *
     * @param direction (Network request refresh data, start direction:1、Downward refresh: refresh from the latest records; 2. Pull up drop-down refresh: refresh from the oldest returned data of the previous request)
     * @param timestamp Timestamp, 0 means starting from scratch
     */
    private void getRemoteLists(String direction, long timestamp, String servicePath) {
        try {
            // These entries become part of the JSON body built next. The timestamp is
            // re-serialized from the parsed long, so "0015" is sent as "15".
            params.put("direction", direction);
            params.put("timestamp", timestamp + "");
            JSONObject jsonObject = new JSONObject(params);
            Result result = HttpsAPI.postRequest(servicePath, RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    jsonObject.toString()));
            if (result.isSuccessful()) {
                List<PartyLifeBean> list = new Gson().fromJson(result.getData(), new TypeToken<List<PartyLifeBean>>() {
                }.getType());

                // Removes this member's cached rows that are missing from the returned page,
                // leaving the hots task's STATUS 2 rows. It runs only for a non-empty first page.
                if (list.size() > 0 && timestamp == 0) {//Resolve delete records
                    // Collects the returned IDs so the delete spares them. Example: the server
                    // returns IDs 5 and 7. A cached row of this member with ID 9 and STATUS 4 is
                    // deleted, a row with ID 9 and STATUS 2 is kept, and rows 5 and 7 are then
                    // overwritten by the loop below.
                    List<Object> ids = new ArrayList<>();
                    for (PartyLifeBean item : list) {
                        ids.add(item.getID());
                    }
                    DaoManagerSingleton.getDaoSession().getPartyLifeBeanDao().queryBuilder()
                            .where(PartyLifeBeanDao.Properties.MEMBER_ID.eq(params.get("member_id")),
                                    PartyLifeBeanDao.Properties.ID.notIn(ids),
                                    PartyLifeBeanDao.Properties.STATUS.notEq(2))
                            .buildDelete().executeDeleteWithoutDetachingEntities();
                }
                for (int i = 0; i < list.size(); i++) {
                    // The cache lookup below matches on ID alone, not on member_id, so it also
                    // finds a row with the same ID that the hots task stored.
                    PartyLifeBean bean = list.get(i);
                    // Rows already cached are found here, so earlier read state is kept.
                    PartyLifeBean cacheBean =  DaoManagerSingleton
                            .getDaoSession()
                            .getPartyLifeBeanDao()
                            .queryBuilder()
                            .where(PartyLifeBeanDao.Properties.ID.eq(bean.getID()))
                            .limit(1)
                            .unique();

                    // A cached STATUS of 1 is kept. Any other cached value, including a hot row's
                    // 2, is rewritten as 4, and so is any row not yet cached.
                    if(cacheBean != null){
                        // 只要重新拉取数据则将数据状态改成初始状态4，但是还是要保持之前的已读未读状态，所以对比服务器和本地的值
                        if(cacheBean.getSTATUS() != 1){
                            bean.setSTATUS(4);
                        }else{
                            bean.setSTATUS(cacheBean.getSTATUS());
                        }

                    }else {
                        bean.setSTATUS(4);
                    }
                    // insertOrReplace replaces a row with the same key, so the server copy
                    // overwrites the cached one instead of adding a duplicate.
                    DaoManagerSingleton.getDaoSession().getPartyLifeBeanDao().insertOrReplace(bean);

                }

                // For the first page, the callback gets the newest data_size cached rows of this
                // member after the merge. This includes the member's STATUS 2 rows, because only
                // member_id is filtered.
                if (timestampParam == 0) {
                    List<PartyLifeBean> cacheResults = DaoManagerSingleton
                            .getDaoSession()
                            .getPartyLifeBeanDao()
                            .queryBuilder()
                            .where(PartyLifeBeanDao.Properties.MEMBER_ID.eq(params.get("member_id")))
                            .limit(Integer.parseInt(params.get("data_size")))
                            .orderDesc(PartyLifeBeanDao.Properties.TIMESTAMP)//查询全部
                            .build()
                            .list();
                    if (callback != null) {
                        onComplete(callback, cacheResults);
                    }
                } else {
                    // Load-more returns cached rows older than the timestamp, and a later refresh
                    // returns rows newer than it, matching the threadRun filters. Example: a
                    // refresh with timestamp 1500 and data_size 10 gives up to 10 rows newer than
                    // 1500, newest first.
                    QueryBuilder<PartyLifeBean> commentBeanQueryBuilder = isMore ?
                            DaoManagerSingleton
                                    .getDaoSession()
                                    .getPartyLifeBeanDao()
                                    .queryBuilder()
                                    .where(PartyLifeBeanDao.Properties.MEMBER_ID.eq(params.get("member_id")))
                                    .where(PartyLifeBeanDao.Properties.TIMESTAMP.lt(params.get("timestamp")))//小于
                                    .orderDesc(PartyLifeBeanDao.Properties.TIMESTAMP)
                                    .limit(Integer.parseInt(params.get("data_size")))
                            :
                            DaoManagerSingleton
                                    .getDaoSession()
                                    .getPartyLifeBeanDao()
                                    .queryBuilder()
                                    .where(PartyLifeBeanDao.Properties.MEMBER_ID.eq(params.get("member_id")))
                                    .where(PartyLifeBeanDao.Properties.TIMESTAMP.gt(params.get("timestamp")))//大于
                                    .orderDesc(PartyLifeBeanDao.Properties.TIMESTAMP)
                                    .limit(Integer.parseInt(params.get("data_size")));

                    if (callback != null) {
                        onComplete(callback, commentBeanQueryBuilder.build().list());
                    }
                }
            } else {
                // A failed response removes this member's cached rows, hot rows excluded, and is
                // then reported as an error rather than an empty list.
                DaoManagerSingleton.getDaoSession().getPartyLifeBeanDao().queryBuilder()
                        .where(PartyLifeBeanDao.Properties.MEMBER_ID.eq(params.get("member_id")),
                                PartyLifeBeanDao.Properties.STATUS.notEq(2))
                        .buildDelete().executeDeleteWithoutDetachingEntities();//我的这个缓存删掉
                // Unlike the comments task, a failed response ends in onError, after the delete
                // has already run.
                if (callback != null) {
                    onError(callback, "Exception");
                }
            }
        } catch (Exception e) {

            // Exceptions reach the callback only as the fixed text "Exception".
            if (callback != null) {
                onError(callback, "Exception");
            }
        }
    }


}
