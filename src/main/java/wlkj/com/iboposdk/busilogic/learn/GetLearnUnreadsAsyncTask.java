/*
 * Loads a page of unread learning items, serving cached rows first and then refreshing them from
 * the server. `execute` checks the request map, works out the paging direction and calls `onStart`
 * when a callback is given. `threadRun` reads the local unread rows and delivers them if there are
 * any, then hands off to `getRemoteLists`. `getRemoteLists` posts the same map as JSON, saves the
 * returned rows and delivers a fresh page from the database. The caller can therefore get
 * `onComplete` twice: once from the cache and once after the network refresh.
 */
package wlkj.com.iboposdk.busilogic.learn;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import wlkj.com.iboposdk.bean.entity.LearnBygoneBean;
import wlkj.com.iboposdk.db.manager.DaoManagerSingleton;
import wlkj.com.iboposdk.greendao.LearnBygoneBeanDao;
import wlkj.com.iboposdk.https.HttpsAPI;
import wlkj.com.iboposdk.https.Result;
import wlkj.com.iboposdk.task.AsyncTask;
import wlkj.com.iboposdk.task.TaskCallback;
import wlkj.com.iboposdk.util.ParamsException;

public class GetLearnUnreadsAsyncTask extends AsyncTask<List<LearnBygoneBean>> {

    private TaskCallback<List<LearnBygoneBean>> callback;
    private final boolean can2refresh = true;
    private Map<String, String> params;
    /**
     * Starts false, because a null argument resolves to the String overload of `Boolean.valueOf`.
     * `execute` replaces it with the caller's flag.
     */
    private boolean isMore = Boolean.valueOf(null);
    /**
     * Sent to the server as "direction": "2" when loading older pages and "1" when loading the
     * newest or newer rows.
     */
    private String direction;
    /**
     * Keeps the timestamp that `threadRun` parsed, so `getRemoteLists` can choose between a
     * first-page re-query (0) and an anchored one.
     */
    long timestampParam = 0;
    /**
     * Records whether the cache already delivered rows; a failed server call delivers null only
     * when this is false.
     */
    private boolean isLocalRefresh;

    public GetLearnUnreadsAsyncTask() {
    }

    public GetLearnUnreadsAsyncTask(String executeId) {
        super(executeId);
    }

    public void execute(Map<String, String> params, TaskCallback<List<LearnBygoneBean>> callback) throws ParamsException {
        this.callback = callback;
        this.params = params;
        // All six keys must be present or nothing is scheduled; only their presence is checked
        // here, and the values are parsed later.
        boolean valid = this.params.containsKey("member_id") && this.params.containsKey("domain") && this.params.containsKey("wsdl")
                && this.params.containsKey("timestamp") && this.params.containsKey("data_size") && this.params.containsKey("isMore");

        if (!valid)
            throw new ParamsException("Parameter combination error: Incomplete parameter. ");

        isMore = Boolean.valueOf(this.params.get("isMore"));
        // Removed so the flag is not posted to the server along with the rest of the map.
        this.params.remove("isMore");
        // Paging to older items needs an anchor: with isMore true and timestamp 0 the call is
        // rejected.
        if (isMore) {
            long timestamp = Long.parseLong(params.get("timestamp"));
            if (timestamp == 0)
                throw new ParamsException("Parameter combination error: if isMore is true, timestamp cannot be 0. ");
            direction = "2";
        } else {
            direction = "1";
        }

        if (this.callback != null)
            onStart(this.callback);
    }

    @Override
    protected void threadRun() {


        try {
            long timestamp = Long.parseLong(params.get("timestamp"));
            final int data_size = Integer.parseInt(params.get("data_size"));
            timestampParam = timestamp;
            List<LearnBygoneBean> localData;
            // Older page: unread rows strictly before the anchor, newest first, at most data_size.
            // For example, timestamp 500 and data_size 10 give up to 10 rows with timestamps below
            // 500.
            if (isMore) {
                localData = DaoManagerSingleton.getDaoSession().getLearnBygoneBeanDao().queryBuilder().where(LearnBygoneBeanDao.Properties.ReadStatus.eq(false)).where(LearnBygoneBeanDao.Properties.TIMESTAMP.lt(timestamp)).limit(data_size).orderDesc(LearnBygoneBeanDao.Properties.TIMESTAMP).build().list();

            } else {
                // A zero timestamp means first load: the newest data_size unread rows, with no
                // time bound.
                if (timestamp == 0) {

                    localData = DaoManagerSingleton.getDaoSession().getLearnBygoneBeanDao().queryBuilder().where(LearnBygoneBeanDao.Properties.ReadStatus.eq(false)).limit(data_size).orderDesc(LearnBygoneBeanDao.Properties.TIMESTAMP).build().list();

                } else {


                    // Refresh from a known point: unread rows strictly newer than the timestamp,
                    // newest first.
                    localData = DaoManagerSingleton.getDaoSession().getLearnBygoneBeanDao().queryBuilder().where(LearnBygoneBeanDao.Properties.ReadStatus.eq(false)).where(LearnBygoneBeanDao.Properties.TIMESTAMP.gt(timestamp)).limit(data_size).orderDesc(LearnBygoneBeanDao.Properties.TIMESTAMP).build().list();


                }
            }

            // Delivers cached rows right away so the UI has content before the network call
            // finishes.
            if (null != localData && (localData.size() > 0)) {
                if (callback != null)
                    onComplete(callback, localData);

                isLocalRefresh = true;

            } else {
                isLocalRefresh = false;
            }

            // Runs after the cache read in every case, including when nothing was cached.
            getRemoteLists(direction, (long) timestamp, "https://server.example/api/content/getUnStudyedList");
        } catch (Exception e) {

            if (callback != null)
                onError(callback, "Exception");


        }
    }


    private void getRemoteLists(String direction, long timestamp, String url) {
        try {
            // Adds the paging fields to the caller's map, and the whole map becomes the JSON body.
            params.put("direction", direction);

            params.put("timestamp", timestamp + "");


            JSONObject jsonObject = new JSONObject(params);

            Result result = HttpsAPI.postRequest(url, RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString()));
            if (result.isSuccessful()) {
                List<LearnBygoneBean> learnBygoneBeans = new Gson().fromJson(result.getData(), new TypeToken<List<LearnBygoneBean>>() {
                }.getType());

                // A non-empty reply to a first-page request (timestamp 0) wipes the local table,
                // so stored rows mirror the server. An empty reply keeps the old rows.
                if ((learnBygoneBeans.size() > 0) && (timestamp == 0)) {
                    DaoManagerSingleton.getDaoSession().getLearnBygoneBeanDao().deleteAll();//清空本地学习未读信息列表
                }
                for (int i = 0; i < learnBygoneBeans.size(); i++) {
                    LearnBygoneBean learnBygoneBean = learnBygoneBeans.get(i);//保存/更新网络获取的数据
                    //防止数据库的默认值false被覆盖
                    learnBygoneBean.setReadStatus(false);
                    // Rows with STATUS "0" or "2" are not stored, and a null STATUS throws here,
                    // which ends in `onError`.
                    if (learnBygoneBean.getSTATUS().equals("0") || learnBygoneBean.getSTATUS().equals("2")) {
                        continue;
                    }
                    DaoManagerSingleton.getDaoSession().getLearnBygoneBeanDao().insertOrReplace(learnBygoneBean);

                }

                // The first-page case re-reads the newest unread rows from the table that was just
                // rewritten.
                if (timestampParam == 0) {
                    List<LearnBygoneBean> data = DaoManagerSingleton.getDaoSession().getLearnBygoneBeanDao().queryBuilder().where(LearnBygoneBeanDao.Properties.ReadStatus.eq(false)).limit(Integer.parseInt(params.get("data_size"))).orderDesc(LearnBygoneBeanDao.Properties.TIMESTAMP).build().list();
                    if (callback != null)
                        onComplete(callback, data);

                } else {
                    // Repeats the same older-or-newer window as `threadRun`, now over the updated
                    // table.
                    org.greenrobot.greendao.query.QueryBuilder<LearnBygoneBean> stringQueryBuilder = isMore ? DaoManagerSingleton.getDaoSession().getLearnBygoneBeanDao().queryBuilder().where(LearnBygoneBeanDao.Properties.ReadStatus.eq(false)).where(LearnBygoneBeanDao.Properties.TIMESTAMP.lt(params.get("timestamp"))).orderDesc(LearnBygoneBeanDao.Properties.TIMESTAMP).limit(Integer.parseInt(params.get("data_size"))) : DaoManagerSingleton.getDaoSession().getLearnBygoneBeanDao().queryBuilder().where(LearnBygoneBeanDao.Properties.ReadStatus.eq(false)).where(LearnBygoneBeanDao.Properties.TIMESTAMP.gt(params.get("timestamp"))).orderDesc(LearnBygoneBeanDao.Properties.TIMESTAMP).limit(Integer.parseInt(params.get("data_size")));

                    // The condition holds in both cases, so the refreshed page is delivered
                    // whether or not cached rows were sent.
                    if (((isLocalRefresh == true)) || (isLocalRefresh == false)) {
                        if (callback != null)
                            onComplete(callback, stringQueryBuilder.build().list());

                    }


                }


            } else {
                // On a server failure, a null list is delivered only if the cache had nothing to
                // show; otherwise the cached page stands.
                if ((isLocalRefresh == false)) {
                    if (callback != null) {
                        onComplete(callback, (List<LearnBygoneBean>) null);
                    }
                }

            }
        } catch (Exception e) {


            if (callback != null)
                onError(callback, "Exception");


        }


    }


}
