/*
 * Serves party-life records for a committee from a local greenDAO table first, then refreshes that
 * table from the server. execute validates the map and sets direction and isMore. threadRun
 * queries the cache around the timestamp cursor, reports any rows at once, records that in
 * isLocalRefresh, and then calls getRemoteLists. That method posts the map, stores the server rows
 * with insertOrReplace, and reads the same page again from the table, so the callback can fire
 * twice: once with cached rows and once with the merged result. isLocalRefresh decides whether a
 * failed request still has to report an empty list.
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

import wlkj.com.iboposdk.bean.entity.rjapp.PartyLifeCommitteeBean;
import wlkj.com.iboposdk.db.manager.DaoManagerSingleton;
import wlkj.com.iboposdk.greendao.PartyLifeCommitteeBeanDao;
import wlkj.com.iboposdk.https.HttpsAPI;
import wlkj.com.iboposdk.https.Result;
import wlkj.com.iboposdk.task.AsyncTask;
import wlkj.com.iboposdk.task.TaskCallback;
import wlkj.com.iboposdk.util.ParamsException;

/**
 * 处理根据委员会获取微心声数据的异步任务（先返回本地缓存，再请求网络）
 */

public class GetPartyLifeByCommitteesProcessAsyncTask extends AsyncTask<List<PartyLifeCommitteeBean>> {

    private TaskCallback<List<PartyLifeCommitteeBean>> callback;
    private String direction;
    private Map<String, String> params;
    private final boolean can2refresh = true;
    private boolean isMore = false;
    /**
     * True when threadRun already sent cached rows to the callback; getRemoteLists then stays
     * silent if the request fails.
     */
    private boolean isLocalRefresh;
    /**
     * Holds the request timestamp so getRemoteLists can tell a first page (0) from a later one
     * after the map has been rewritten.
     */
    long timestampParam = 0;

    public GetPartyLifeByCommitteesProcessAsyncTask() {
    }

    public GetPartyLifeByCommitteesProcessAsyncTask(String TAG) {
        super(TAG);

    }

    /**
     * Every key, committee_id included, must be present; isMore is removed from the caller's map
     * and turned into direction.
     */
    public void execute(Map<String, String> params, TaskCallback<List<PartyLifeCommitteeBean>> callback) throws ParamsException {
        this.callback = callback;
        this.params = params;
        boolean isLegal = this.params.containsKey("u_member_id")
                && this.params.containsKey("domain")
                && this.params.containsKey("wsdl")
                && this.params.containsKey("timestamp")
                && this.params.containsKey("data_size")
                && this.params.containsKey("committee_id")
                && this.params.containsKey("isMore");

        if (!isLegal) {
            throw new ParamsException("Parameter combination error: Incomplete parameter. ");
        }
        isMore = Boolean.valueOf(this.params.get("isMore"));
        this.params.remove("isMore");
        if (isMore) { //刷新更多，时间戳不能为0
            if (Long.parseLong(params.get("timestamp")) == 0) {
                throw new ParamsException("Parameter combination error: if isMore is true, timestamp cannot be 0. ");
            }
            direction = "2";
        } else {
            direction = "1";
        }

        if (this.callback != null) {
            this.onStart(this.callback);
        }
    }


    @Override
    protected void threadRun() {
        try {
            long timestamp = Long.parseLong(params.get("timestamp"));
            int dataSize = Integer.parseInt(params.get("data_size"));
            timestampParam = timestamp;
            List<PartyLifeCommitteeBean> list;

            // Example with cached timestamps 100 to 500 in steps of 100, cursor 300 and data_size
            // 2: lt keeps the older rows, ordered newest first, so 200 and then 100.
            if (isMore) { //刷新更多——上拉加载
                list = DaoManagerSingleton.getDaoSession().getPartyLifeCommitteeBeanDao()
                        .queryBuilder()
                        .where(PartyLifeCommitteeBeanDao.Properties.TIMESTAMP.lt(timestamp))
                        .limit(dataSize)
                        .orderDesc(PartyLifeCommitteeBeanDao.Properties.TIMESTAMP)
                        .build()
                        .list();
            } else {  //直接刷新——下拉刷新
                // A cursor of 0 means no page has been seen yet, so the newest data_size rows of
                // the table are returned.
                if (timestamp == 0) { //首次进入页面，加载的是本地最新的数据
                    list = DaoManagerSingleton.getDaoSession().getPartyLifeCommitteeBeanDao()
                            .queryBuilder()
                            .limit(dataSize)
                            .orderDesc(PartyLifeCommitteeBeanDao.Properties.TIMESTAMP)
                            .build()
                            .list();
                } else {  //加载比该时间戳更新的数据
                    // With the same data, gt(300) keeps 400 and 500, and descending order with
                    // limit 2 returns 500 then 400, the newest rows above the cursor.
                    list = DaoManagerSingleton.getDaoSession().getPartyLifeCommitteeBeanDao()
                            .queryBuilder()
                            .where(PartyLifeCommitteeBeanDao.Properties.TIMESTAMP.gt(timestamp))
                            .limit(dataSize)
                            .orderDesc(PartyLifeCommitteeBeanDao.Properties.TIMESTAMP)
                            .build()
                            .list();
                }
            }

            // An empty or null result sends nothing yet, so the caller waits for the network step
            // for its first answer.
            if (list != null && list.size() > 0) { //本地有数据，立即通知调用方回调
                if (callback != null)
                    onComplete(callback, list);
                isLocalRefresh = true;
            } else { //本地无数据
                isLocalRefresh = false;
            }
            // Called directly on this thread, so the request starts only after onComplete has been
            // called with any local rows.
            getRemoteLists(direction, timestamp, "https://party.example/ibopo-api/rjpro/getMemberRecordListByCommittee");
        } catch (Exception e) {
            if (callback != null)
                onError(callback, "Exception");
        }
    }

    private void getRemoteLists(String direction, final long timestamp, final String url) {
        try {
            params.put("direction", direction);
            params.put("timestamp", timestamp + "");
            final JSONObject jsonObject = new JSONObject(params);
            // The JSON body carries every remaining map entry, committee_id, direction and the
            // cursor included, each as a string.
            Result response = HttpsAPI.postRequest(url, RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString()));
            if (response.isSuccessful()) {
                String result = response.getData();
                Gson gson = new Gson();
                //将json 转换成javabean
                List<PartyLifeCommitteeBean> partyLifeBeans = gson.fromJson(result, new TypeToken<List<PartyLifeCommitteeBean>>() {
                }.getType());
                // A first page replaces the whole cache, even when it is empty. A null body makes
                // size() throw, and that is reported through onError.
                if (timestamp == 0)
                    DaoManagerSingleton.getDaoSession().getPartyLifeCommitteeBeanDao().deleteAll();
                // insertOrReplace overwrites a cached row that has the same key, so rows already
                // seen are refreshed rather than duplicated.
                for (int i = 0; i < partyLifeBeans.size(); i++) {
                    PartyLifeCommitteeBean microdebateInserted = partyLifeBeans.get(i);
                    DaoManagerSingleton.getDaoSession().getPartyLifeCommitteeBeanDao().insertOrReplace(microdebateInserted);
                }

                // After a first page is stored, the callback gets the newest data_size rows of the
                // whole table rather than the raw server list.
                if (timestampParam == 0) { //首次进入，刷新(直接返回本地最新数据)
                    List<PartyLifeCommitteeBean> list = DaoManagerSingleton.getDaoSession().getPartyLifeCommitteeBeanDao()
                            .queryBuilder()
                            .limit(Integer.parseInt(params.get("data_size")))
                            .orderDesc(PartyLifeCommitteeBeanDao.Properties.TIMESTAMP)
                            .build()
                            .list();
                    if (callback != null) { //返回数据
                        onComplete(callback, list);

                    }
                } else { //非首次进入
                    // The later-page queries repeat the cache step's lt or gt filter, using the
                    // timestamp from the map, now over the table merged with the server rows.
                    QueryBuilder<PartyLifeCommitteeBean> qb;
                    if (isMore) { //上拉加载
                        qb = DaoManagerSingleton.getDaoSession().getPartyLifeCommitteeBeanDao()
                                .queryBuilder()
                                .where(PartyLifeCommitteeBeanDao.Properties.TIMESTAMP.lt(params.get("timestamp")))
                                .orderDesc(PartyLifeCommitteeBeanDao.Properties.TIMESTAMP)
                                .limit(Integer.parseInt(params.get("data_size")));
                    } else { //下拉刷新
                        qb = DaoManagerSingleton.getDaoSession().getPartyLifeCommitteeBeanDao()
                                .queryBuilder()
                                .where(PartyLifeCommitteeBeanDao.Properties.TIMESTAMP.gt(params.get("timestamp")))
                                .orderDesc(PartyLifeCommitteeBeanDao.Properties.TIMESTAMP)
                                .limit(Integer.parseInt(params.get("data_size")));
                    }
                    // Both branches deliver the same query, so whenever a callback exists it gets
                    // the merged page, whether or not cached rows went out before.
                    if (!isLocalRefresh && callback != null) { //本地无数据，第一次加载。直接返回
                        onComplete(callback, qb.build().list());
                    } else if (isLocalRefresh && callback != null) { //本地有数据，第N次加载。如果网络请求成功且有数据返回，则更新
                        onComplete(callback, qb.build().list());
                    }
                }
            } else {
                // When cached rows were already sent, a failed reply sends nothing more, so the
                // caller keeps the cached page.
                if (!isLocalRefresh && callback != null) {  //本地无数据，通知业务层返回空
                    onComplete(callback, new ArrayList<PartyLifeCommitteeBean>());
                }
            }
        } catch (Exception e) {
            // Any failure here, including a NumberFormatException from data_size or a database
            // error, reaches the callback as "Exception", possibly after cached rows were
            // delivered.
            if (callback != null)
                onError(callback, "Exception");
        }
    }
}
