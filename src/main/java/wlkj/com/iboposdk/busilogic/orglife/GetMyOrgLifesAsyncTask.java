/*
 * Pages through the organization-life records of one org_id, answering from the local greenDAO
 * table first and then refreshing from the server. execute validates six keys, turns isMore into a
 * query direction, and has to run before threadRun, which reads what execute stored. threadRun
 * picks one of three local queries by isMore and timestamp and delivers the result if it is
 * non-empty. It then calls getRemoteLists, which writes the reply into the table and re-runs the
 * matching query, so the callback can receive a second, refreshed page. isLocalRefresh records
 * whether the cache already answered, and failures end in onError with "Exception".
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
 * 请求我的三会一课记录
 */
public class GetMyOrgLifesAsyncTask extends AsyncTask<List<OrgLifeBean>> {
    private TaskCallback<List<OrgLifeBean>> callback;
    private Map<String,String> params;
    /**
     * Being final and true, this always sends threadRun on to the remote request after the local
     * load.
     */
    private final boolean can2refresh = true;							// 可刷新，否，则将从本地数据库读，并连接WebService刷新
    private boolean isMore = false;										// 是否为获取更多
    private String direction;
    /**
     * Copy of the request timestamp that getRemoteLists uses to tell a first load (0) from paging.
     */
    long timestampParam = 0L;
    private boolean isLocalRefresh;

    public GetMyOrgLifesAsyncTask(String taskId){
        super(taskId);
    }

    public GetMyOrgLifesAsyncTask() {
    }


    @Override
    public void execute(Map<String, String> params, TaskCallback<List<OrgLifeBean>> callback) throws ParamsException {
        this.callback = callback;
        this.params = params;

        boolean paramsOk = true;
        paramsOk = paramsOk && this.params.containsKey("org_id") && this.params.containsKey("domain") && this.params.containsKey("wsdl")
                && this.params.containsKey("timestamp") && this.params.containsKey("data_size") && this.params.containsKey("isMore");

        if(!paramsOk){
            throw new ParamsException("Parameter combination error: Incomplete parameter. ");
        }

        // isMore is true only for the text "true" in any letter case, and it is removed from the
        // map so that it is not posted to the server.
        isMore = Boolean.valueOf(this.params.get("isMore"));
        this.params.remove("isMore");

        // Loading more needs a reference point, so timestamp 0 is refused. Direction "2" goes with
        // the older-than query and "1" with the newer-than or first-page query. A non-numeric
        // timestamp throws NumberFormatException here rather than ParamsException.
        if (isMore) {
            long timestamp = Long.parseLong(params.get("timestamp"));
            if (timestamp == 0L) {
                throw new ParamsException("Parameter combination error: if isMore is true, timestamp cannot be 0. ");
            }
            direction = "2";
        } else {
            direction = "1";
        }

        if(this.callback != null){
            onStart(this.callback);
        }
    }

    @Override
    protected void threadRun() {
        try{
            List<OrgLifeBean> list = null;

            long timestamp = Long.parseLong(params.get("timestamp"));
            int dataSize = Integer.parseInt(params.get("data_size"));
            timestampParam = timestamp;

            //本地加载
            if (isMore) {
                list = DaoManagerSingleton.getDaoSession().getOrgLifeBeanDao().queryBuilder()
                        .where(OrgLifeBeanDao.Properties.ORG_ID.eq(params.get("org_id")))
                        .where(OrgLifeBeanDao.Properties.TIMESTAMP.lt(timestamp))
                        .limit(dataSize)
                        .orderDesc(OrgLifeBeanDao.Properties.TIMESTAMP).build().list();
            }else {
                if (timestamp == 0L) {
                    list = DaoManagerSingleton.getDaoSession().getOrgLifeBeanDao().queryBuilder()
                            .where(OrgLifeBeanDao.Properties.ORG_ID.eq(params.get("org_id")))
                            .limit(dataSize)
                            .orderDesc(OrgLifeBeanDao.Properties.TIMESTAMP).build().list();
                } else {
                    list = DaoManagerSingleton.getDaoSession().getOrgLifeBeanDao().queryBuilder()
                            .where(OrgLifeBeanDao.Properties.ORG_ID.eq(params.get("org_id")))
                            .where(OrgLifeBeanDao.Properties.TIMESTAMP.gt(timestamp))
                            .limit(dataSize)
                            .orderDesc(OrgLifeBeanDao.Properties.TIMESTAMP).build().list();
                }

            }

            // Cached rows are shown at once; isLocalRefresh then decides whether a failed remote
            // call still has to answer with null.
            if(list != null && list.size() > 0){
                if(callback != null){
                    onComplete(callback, list);
                }
                isLocalRefresh = true;//本地刷新完毕
            }else {
                isLocalRefresh = false;//本地刷新没有数据
            }

            if (can2refresh) {
                getRemoteLists(direction,timestamp, "https://api.orglife.example/ibopo-api/partyBranch/getOrgLifeList");
            }

        }catch (Exception e){
            if(callback != null){
                onError(callback, "Exception");
            }
        }
    }


    private void getRemoteLists(String direction,long timestamp,String url) {
        try {
            // direction and timestamp are written into params, so the posted body carries them
            // alongside org_id, domain, wsdl and data_size.
            params.put("direction", direction);
            params.put("timestamp", timestamp + "");
            JSONObject jsonObject = new JSONObject(params);
            Result result = HttpsAPI.postRequest(url, RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString()));
            if (result.isSuccessful()) {
                Gson gson = new Gson();
                List<OrgLifeBean> resultTemp = gson.fromJson(result.getData(),
                        new TypeToken<List<OrgLifeBean>>() {
                        }.getType());

                // On a first load with a non-empty reply, the rows of this org_id are cleared.
                // An empty reply keeps the cache.
                if (resultTemp.size() > 0 && timestamp == 0) {
                    // In greenDAO, executeDeleteWithoutDetachingEntities deletes the rows in SQL
                    // without removing entities already held in the session.
                    DaoManagerSingleton.getDaoSession().getOrgLifeBeanDao().queryBuilder()
                            .where(OrgLifeBeanDao.Properties.ORG_ID.eq(params.get("org_id")))
                            .buildDelete().executeDeleteWithoutDetachingEntities();
                }
                // Each returned bean is inserted, or replaces the stored row with the same key.
                for (int i = 0; i < resultTemp.size(); i++) {
                    OrgLifeBean bean = resultTemp.get(i);
                    DaoManagerSingleton.getDaoSession().getOrgLifeBeanDao().insertOrReplace(bean);
                }

                // After a first load, the newest data_size rows of the org are read back from the
                // table, so the callback gets the merged cache rather than the raw reply.
                if (timestampParam == 0) {
                    List<OrgLifeBean> lists = DaoManagerSingleton.getDaoSession().getOrgLifeBeanDao().queryBuilder()
                            .where(OrgLifeBeanDao.Properties.ORG_ID.eq(params.get("org_id")))
                            .limit(Integer.parseInt(params.get("data_size")))
                            .orderDesc(OrgLifeBeanDao.Properties.TIMESTAMP).build().list();

                    if (callback != null) {
                        onComplete(callback, lists);
                    }
                } else {
                    // For paging, the same older-than or newer-than filter as the local load is
                    // applied to the updated table, with the timestamp now read back from params.
                    QueryBuilder<OrgLifeBean> queryBuilder = null;
                    if (isMore) {
                        queryBuilder = DaoManagerSingleton.getDaoSession().getOrgLifeBeanDao().queryBuilder()
                                .where(OrgLifeBeanDao.Properties.ORG_ID.eq(params.get("org_id")))
                                .where(OrgLifeBeanDao.Properties.TIMESTAMP.lt(params.get("timestamp")))
                                .orderDesc(OrgLifeBeanDao.Properties.TIMESTAMP)
                                .limit(Integer.parseInt(params.get("data_size")));
                    } else {
                        queryBuilder = DaoManagerSingleton.getDaoSession().getOrgLifeBeanDao().queryBuilder()
                                .where(OrgLifeBeanDao.Properties.ORG_ID.eq(params.get("org_id")))
                                .where(OrgLifeBeanDao.Properties.TIMESTAMP.gt(params.get("timestamp")))
                                .orderDesc(OrgLifeBeanDao.Properties.TIMESTAMP)
                                .limit(Integer.parseInt(params.get("data_size")));
                    }

                    // The callback gets this refreshed page whether or not the cache had already
                    // answered, so onComplete can fire twice in one run.
                    if (!isLocalRefresh || isLocalRefresh) {
                        if (callback != null) {
                            onComplete(callback, queryBuilder.build().list());
                        }
                    }
                }

            } else {
                // A failed reply answers with null only if the cache delivered nothing.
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
