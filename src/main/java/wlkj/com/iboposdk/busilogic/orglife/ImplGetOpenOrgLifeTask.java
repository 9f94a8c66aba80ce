/*
 * Lists open org-life records (ISOPEN "1") from the OrgLifeBean cache that GetOrgLifesAsyncTask
 * also fills, then from a remote POST keyed by u_member_id. execute validates the map, strips
 * isMore and sets direction. threadRun reads the cache within a date window from
 * OpenWeekDateUtils, then calls getRemoteOpenOrgLife, which stores the server's rows and reads the
 * cache again. Because can2refresh is false, a run calls onComplete at most once: with the cached
 * rows if there were any, otherwise with the remote result.
 */
package wlkj.com.iboposdk.busilogic.orglife;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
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
import wlkj.com.iboposdk.util.OpenWeekDateUtils;
import wlkj.com.iboposdk.util.ParamsException;

public class ImplGetOpenOrgLifeTask extends AsyncTask<List<OrgLifeBean>> {
    /*禁止刷新：本地已有数据时不再回调远程查询结果*/
    private final boolean can2refresh = false;
    /**
     * True when the cache query in threadRun returned rows and delivered them.
     * getRemoteOpenOrgLife checks it to decide whether to deliver again or to report a failure.
     */
    private boolean isLocalRefresh;
    private String direction;
    private TaskCallback<List<OrgLifeBean>> callback;
    private Map<String , String> params;
    /**
     * Set from the caller's "isMore" entry; true pages backwards from timestamp.
     */
    private boolean isMore = false;


    public ImplGetOpenOrgLifeTask() {
    }

    public ImplGetOpenOrgLifeTask(String name) {
        super(name);
    }

    /**
     * Needs u_member_id, domain, wsdl, timestamp, data_size and isMore; a missing key, or isMore
     * true with timestamp 0, throws ParamsException. The map is changed in place.
     */
    public void execute(Map<String, String> params, TaskCallback<List<OrgLifeBean>> callback) throws ParamsException {
        boolean flag = false;
        this.callback = callback;
        this.params = params;
        flag = this.params.containsKey("u_member_id")
                && this.params.containsKey("domain")
                && this.params.containsKey("wsdl")
                && this.params.containsKey("timestamp")
                && this.params.containsKey("data_size")
                && this.params.containsKey("isMore");
        if (!flag) {
            throw new ParamsException("Parameter combination error: Incomplete parameter. ");
        }
        isMore = Boolean.valueOf(this.params.get("isMore"));
        // Removed so the flag does not go into the posted JSON.
        this.params.remove("isMore");

        // direction "2" pages to older entries and "1" refreshes, the same codes
        // GetOrgLifesAsyncTask sends.
        if (isMore) {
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
            int data_size = Integer.parseInt(params.get("data_size"));
            // Only the first and seventh entries are used, as inclusive bounds on CREATE_TIME. The
            // list must have at least seven entries, otherwise get throws and the task reports
            // onError. This cache read ignores timestamp and u_member_id: it takes the newest
            // data_size open rows in that window.
            List<String> weekDateList = OpenWeekDateUtils.get7date();
            // 优先从本地拿
            list = DaoManagerSingleton.getDaoSession().getOrgLifeBeanDao().queryBuilder()
                    .where(OrgLifeBeanDao.Properties.ISOPEN.eq("1"))
                    .where(OrgLifeBeanDao.Properties.CREATE_TIME.ge(weekDateList.get(0)))
                    .where(OrgLifeBeanDao.Properties.CREATE_TIME.le(weekDateList.get(6)))
                    .limit(data_size)
                    .orderDesc(OrgLifeBeanDao.Properties.TIMESTAMP)
                    .build()
                    .list();

            // An empty result leaves isLocalRefresh false, which lets the remote result, or an
            // empty list on failure, reach the caller.
            if (null != list && list.size() > 0) {
                if (callback != null) {
                    onComplete(callback, list);
                }
                isLocalRefresh = true;
            } else {
                isLocalRefresh = false;
            }

            Log.e("ImplGetOpenOrgLifeTask","getRemoteOpenOrgLife");
            // Passes the caller's timestamp. A timestamp of 0 takes the timestamp == 0 branches below.
            getRemoteOpenOrgLife(direction, Long.parseLong(params.get("timestamp")), "https://api.example/ibopo-api/partyWork/getOpenOrgRecordList");

        } catch (Exception e) {
            if (callback != null) {
                onError(callback, "Exception");
            }
        }
    }

    /**
     * Posts params with direction and timestamp, stores the reply, then builds one of three cache
     * queries: timestamp 0 reads the newest open rows, isMore reads rows older than timestamp, and
     * otherwise it reads rows newer than timestamp. Unlike threadRun, none of these bounds
     * CREATE_TIME. When no cached rows were shown, a failed reply gives an empty list rather than
     * null.
     */
    private void getRemoteOpenOrgLife(String direction, long timestamp, String address) {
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
                    // A non-empty reply clears the open entries (ISOPEN "1") of every org; the
                    // other org-life rows cached by GetOrgLifesAsyncTask stay.
                    DaoManagerSingleton.getDaoSession().getOrgLifeBeanDao().queryBuilder()
                            .where(OrgLifeBeanDao.Properties.ISOPEN.eq("1"))
                            .buildDelete().executeDeleteWithoutDetachingEntities();
                }
                //插入总的缓存表
                OrgLifeBean orgLifeBean = null;
                // insertOrReplace overwrites rows with the same key, including rows first stored
                // by GetOrgLifesAsyncTask.
                for (int i = 0; i < list.size(); i++) {
                    orgLifeBean = list.get(i);
                    DaoManagerSingleton.getDaoSession().getOrgLifeBeanDao().insertOrReplace(orgLifeBean);
                }
                // 如果是刷新，则直接进行查询
                if (timestamp == 0) {
                    // Example: timestamp 0 and data_size 10 return the 10 newest open rows in the
                    // cache, across all orgs, since nothing filters by org.
                    builder = DaoManagerSingleton.getDaoSession().getOrgLifeBeanDao().queryBuilder()
                            .where(OrgLifeBeanDao.Properties.ISOPEN.eq("1"))
                            .limit(Integer.parseInt(params.get("data_size")))
                            .orderDesc(OrgLifeBeanDao.Properties.TIMESTAMP);
                } else {
                    //网络请求之后查缓存，显示的内容
                    if (isMore) {
                        // Example: timestamp 1000 returns up to data_size open rows with TIMESTAMP
                        // below 1000, newest first.
                        builder = DaoManagerSingleton.getDaoSession().getOrgLifeBeanDao().queryBuilder()
                                .where(OrgLifeBeanDao.Properties.ISOPEN.eq("1"))
                                .where(OrgLifeBeanDao.Properties.TIMESTAMP.lt(params.get("timestamp")))
                                .orderDesc(OrgLifeBeanDao.Properties.TIMESTAMP)
                                .limit(Integer.parseInt(params.get("data_size")));
                    } else {
                        // 下拉刷新数据
                        builder = DaoManagerSingleton.getDaoSession().getOrgLifeBeanDao().queryBuilder()
                                .where(OrgLifeBeanDao.Properties.ISOPEN.eq("1"))
                                .where(OrgLifeBeanDao.Properties.TIMESTAMP.gt(params.get("timestamp")))
                                .orderDesc(OrgLifeBeanDao.Properties.TIMESTAMP)
                                .limit(Integer.parseInt(params.get("data_size")));
                    }
                }
                // The builder is only run below, so when this returns no cache query is made,
                // although the reply has already been stored.
                if (isLocalRefresh) {
                    if (!can2refresh) {
                        return;
                    }
                }
                if (callback != null) {
                    onComplete(callback, builder.build().list());
                }
            } else {
                // With cached rows already shown, a failure sends nothing. Without them, the
                // caller gets an empty list.
                if (!isLocalRefresh) {
                    if (callback != null) {
                        onComplete(callback, new ArrayList<>());
                    }
                }
            }
        } catch (Exception e) {
            // Parse errors, a null reply list or a bad data_size end here as onError with
            // "Exception".
            if (callback != null) {
                onError(callback, "Exception");
            }
        }
    }


}
