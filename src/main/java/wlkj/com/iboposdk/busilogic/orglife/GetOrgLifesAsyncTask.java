/*
 * Loads a page of org-life records for one org_id, first from the local greenDAO cache and then
 * from a remote POST, and reports the results through the TaskCallback. execute checks the
 * parameter map, takes isMore out of it and picks a direction. threadRun reads that same map and
 * those fields, so execute has to run first. threadRun queries the cache, delivers any hit at
 * once, records in isLocalRefresh whether it did, then calls getRemoteLists, which posts the map,
 * writes the reply into the cache and reads the cache again. One run can therefore call onComplete
 * twice: once from the cache and once after the network.
 */
package wlkj.com.iboposdk.busilogic.orglife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.greendao.query.QueryBuilder;
import org.json.JSONObject;

import wlkj.com.iboposdk.bean.entity.OrgLifeBean;
import wlkj.com.iboposdk.db.manager.DaoManagerSingleton;
import wlkj.com.iboposdk.greendao.OrgLifeBeanDao;
import wlkj.com.iboposdk.https.HttpsAPI;
import wlkj.com.iboposdk.https.Result;
import wlkj.com.iboposdk.task.AsyncTask;
import wlkj.com.iboposdk.task.TaskCallback;
import wlkj.com.iboposdk.util.ParamsException;

/**
 * @describe 获取组织生活
 *
 */
public class GetOrgLifesAsyncTask extends AsyncTask<List<OrgLifeBean>> {
    // 是否可以刷新，默认true
    private final boolean can2refresh = true;
    // 是否从本地刷新数据
    private boolean isLocalRefresh;
    /**
     * "1" for a refresh or first load and "2" for loading older entries; getRemoteLists sends it
     * to the server as the direction field.
     */
    private String direction;
    private TaskCallback<List<OrgLifeBean>> callback;
    private Map<String , String> params;
    /**
     * Set from the caller's "isMore" entry in execute; true pages backwards from timestamp, false
     * refreshes.
     */
    private boolean isMore = false;
    private boolean isHot = false;
    /**
     * Copy of the caller's timestamp made in threadRun; getRemoteLists uses it to tell a full
     * refresh (0) from a windowed request.
     */
    long timestampParam = 0;


    public GetOrgLifesAsyncTask() {
    }

    public GetOrgLifesAsyncTask(String name) {
        super(name);
    }

    /**
     * Throws ParamsException when any of the six keys is missing, or when isMore is true with
     * timestamp 0. The map is kept by reference and changed in place: isMore is removed here, and
     * direction and timestamp are put in later.
     */
    public void execute(Map<String, String> params, TaskCallback<List<OrgLifeBean>> callback) throws ParamsException {
        boolean flag = false;
        this.callback = callback;
        this.params = params;
        flag = this.params.containsKey("org_id")
                && this.params.containsKey("domain")
                && this.params.containsKey("wsdl")
                && this.params.containsKey("timestamp")
                && this.params.containsKey("data_size")
                && this.params.containsKey("isMore");
        if (!flag) {
            throw new ParamsException("Parameter combination error: Incomplete parameter. ");
        }
        // Boolean.valueOf gives true only for "true" in any letter case, so any other text, such
        // as "1", means a refresh.
        isMore = Boolean.valueOf(this.params.get("isMore"));
        // Removed so the flag is not posted in the JSON body that getRemoteLists builds from this
        // map.
        this.params.remove("isMore");

        if (isMore) {
            // Paging back needs a starting point. A non-numeric timestamp makes Long.parseLong
            // throw NumberFormatException, which leaves execute unchecked.
            if (Long.parseLong(params.get("timestamp")) == 0) {
                throw new ParamsException("Parameter combination error: if isMore is true, timestamp cannot be 0. ");
            }
            direction = "2";
        } else {
            direction = "1";
        }

        if (this.callback!=null) {
            onStart(this.callback);
        }
    }

    @Override
    protected void threadRun() {
        List<OrgLifeBean> list;
        try {
            // A non-numeric timestamp or data_size throws here and ends in onError with
            // "Exception", and the remote call is then skipped.
            long timestamp = Long.parseLong(params.get("timestamp"));
            int data_size = Integer.parseInt(params.get("data_size"));
            // 先从本地拿数据，再尝试从远程拿数据。
            timestampParam = timestamp;

            // 优先从本地拿
            if (isMore) {
                // Example: timestamp 1000 and data_size 10 give at most 10 rows of this org with
                // TIMESTAMP below 1000, newest first.
                list = DaoManagerSingleton.getDaoSession().getOrgLifeBeanDao().queryBuilder()
                        .where(OrgLifeBeanDao.Properties.ORG_ID.eq(params.get("org_id")))
                        .where(OrgLifeBeanDao.Properties.TIMESTAMP.lt(timestamp))
                        .limit(data_size)
                        .orderDesc(OrgLifeBeanDao.Properties.TIMESTAMP)
                        .build()
                        .list();
            } else {
                // Timestamp 0 is a first load: the newest data_size rows with no lower bound.
                if (timestamp == 0) {
                    list = DaoManagerSingleton.getDaoSession().getOrgLifeBeanDao().queryBuilder()
                            .where(OrgLifeBeanDao.Properties.ORG_ID.eq(params.get("org_id")))
                            .limit(data_size)
                            .orderDesc(OrgLifeBeanDao.Properties.TIMESTAMP)
                            .build()
                            .list();
                } else {
                    // Otherwise the query takes rows newer than timestamp, still newest first and
                    // capped at data_size.
                    list = DaoManagerSingleton.getDaoSession().getOrgLifeBeanDao().queryBuilder()
                            .where(OrgLifeBeanDao.Properties.ORG_ID.eq(params.get("org_id")))
                            .where(OrgLifeBeanDao.Properties.TIMESTAMP.gt(timestamp))
                            .limit(data_size)
                            .orderDesc(OrgLifeBeanDao.Properties.TIMESTAMP)
                            .build()
                            .list();
                }
            }

            // An empty cache result sends nothing yet, so the caller hears only from
            // getRemoteLists.
            if (null != list && list.size() > 0) {
                if (callback != null) {
                    onComplete(callback, list);
                }
                isLocalRefresh = true;
            } else {
                isLocalRefresh = false;
            }

            // Runs after a cache hit too, so the cache is updated from the server on every run.
            getRemoteLists(direction, timestamp, "https://api.example/ibopo-api/partyBranch/getOrgLifeList");

        } catch (Exception e) {
            if (callback != null) {
                onError(callback, "Exception");
            }
        }
    }

    /**
     * Adds direction and timestamp to params, so the body carries every caller key except isMore.
     * An unsuccessful result reports onComplete with null only when no cached rows were shown. Any
     * exception, including one from a null or unparsable reply, goes to onError.
     */
    private void getRemoteLists(String direction, long timestamp, String address) {
        try {
            QueryBuilder<OrgLifeBean> builder;
            params.put("direction", direction);
            params.put("timestamp", timestamp + "");
            JSONObject json = new JSONObject(params);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
            Result result = HttpsAPI.postRequest(address, body);
            if (result.isSuccessful()) {
                List<OrgLifeBean> list = new Gson().fromJson(result.getData(), new TypeToken<List<OrgLifeBean>>() {
                }.getType());
                //当是刷新时，清除之前的数据
                if (list.size()>0 && timestamp==0){
                    // Clears rows of org_id only, and only when a refresh returns
                    // at least one row. An empty reply keeps the old cache.
                    DaoManagerSingleton.getDaoSession().getOrgLifeBeanDao().queryBuilder()
                            .where(OrgLifeBeanDao.Properties.ORG_ID.eq(params.get("org_id")))
                            .buildDelete()
                            .executeDeleteWithoutDetachingEntities();
                }
                //插入总的缓存表
                OrgLifeBean orgLifeBean = null;
                // insertOrReplace keys on the entity's primary key, so rows already cached are
                // overwritten rather than duplicated.
                for (int i = 0; i < list.size(); i++) {
                    orgLifeBean = list.get(i);
                    DaoManagerSingleton.getDaoSession().getOrgLifeBeanDao().insertOrReplace(orgLifeBean);
                }
                // 如果是刷新，则直接进行查询
                if (timestampParam == 0) {
                    // On a refresh the org's whole cache is read again, newest first and limited
                    // to data_size, so the new rows are merged with any rows the delete kept.
                    List<OrgLifeBean> mList = DaoManagerSingleton.getDaoSession().getOrgLifeBeanDao().queryBuilder()
                            .where(OrgLifeBeanDao.Properties.ORG_ID.eq(params.get("org_id")))
                            .limit(Integer.parseInt(params.get("data_size")))
                            .orderDesc(OrgLifeBeanDao.Properties.TIMESTAMP)
                            .build()
                            .list();
                    if (callback != null) {
                        onComplete(callback, mList);
                    }
                } else {
                    //网络请求之后查缓存，显示的内容
                    if (isMore) {
                        // Same window as the cache query in threadRun, but read after the insert
                        // so that newly stored rows appear.
                        builder = DaoManagerSingleton.getDaoSession().getOrgLifeBeanDao().queryBuilder()
                                .where(OrgLifeBeanDao.Properties.ORG_ID.eq(params.get("org_id")))
                                .where(OrgLifeBeanDao.Properties.TIMESTAMP.lt(params.get("timestamp")))
                                .orderDesc(OrgLifeBeanDao.Properties.TIMESTAMP)
                                .limit(Integer.parseInt(params.get("data_size")));
                    } else {
                        // 下拉刷新数据
                        builder = DaoManagerSingleton.getDaoSession().getOrgLifeBeanDao().queryBuilder()
                                .where(OrgLifeBeanDao.Properties.ORG_ID.eq(params.get("org_id")))
                                .where(OrgLifeBeanDao.Properties.TIMESTAMP.gt(params.get("timestamp")))
                                .orderDesc(OrgLifeBeanDao.Properties.TIMESTAMP)
                                .limit(Integer.parseInt(params.get("data_size")));
                    }
                    List<OrgLifeBean> mList = builder.build().list();
                    // The second delivery is skipped only when can2refresh is false and cached
                    // rows were already shown.
                    if (isLocalRefresh) {
                        if (!can2refresh) {
                            return;
                        }
                    }
                    if (callback != null) {
                        onComplete(callback, mList);
                    }
                }

            } else {
                // When the cache had rows, the caller keeps those and no failure is reported.
                if (!isLocalRefresh) {
                    if (callback != null) {
                        onComplete(callback, null);
                    }
                }
            }
        } catch (Exception e) {
            if (callback != null) {
                onError(callback, "Exception");
            }
        }
    }


}
