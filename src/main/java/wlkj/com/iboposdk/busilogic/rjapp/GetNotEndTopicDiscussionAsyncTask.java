/*
 * Loads a page of discussion topics that have not ended, using a local table in which TopicStatus
 * false marks an ongoing topic and true an ended one. threadRun first marks stored ongoing topics
 * whose close day has passed as ended. For the first page it then delivers cached ongoing rows
 * before calling getRemoteLists. That method posts the parameter map as JSON, replaces the cached
 * ongoing rows on a first-page response, stores the new rows as ongoing and re-queries the cache
 * for the page it returns. execute validates the map and chooses the direction, changing the map
 * in place.
 */
package wlkj.com.iboposdk.busilogic.rjapp;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import wlkj.com.iboposdk.bean.entity.rjapp.TopicDiscussionBean;
import wlkj.com.iboposdk.db.manager.DaoManagerSingleton;
import wlkj.com.iboposdk.greendao.TopicDiscussionBeanDao;
import wlkj.com.iboposdk.https.HttpsAPI;
import wlkj.com.iboposdk.https.Result;
import wlkj.com.iboposdk.task.AsyncTask;
import wlkj.com.iboposdk.task.TaskCallback;
import wlkj.com.iboposdk.util.ParamsException;

public class GetNotEndTopicDiscussionAsyncTask extends AsyncTask<List<TopicDiscussionBean>> {

    private boolean isMore = false;                                     // 加载更多必须输入时间戳参数且direction 为2
    private TaskCallback<List<TopicDiscussionBean>> callback;
    private Map<String, String> params;

    /**
     * True when threadRun already delivered cached rows; a later server failure is then not
     * reported.
     */
    private boolean isLocalRefresh;
    private final boolean can2refresh = true;                           // 是否可以本地刷新的开关
    private String direction;

    public GetNotEndTopicDiscussionAsyncTask() {}

    public void execute(Map<String, String> executeParams, TaskCallback<List<TopicDiscussionBean>> callback) throws ParamsException {
        this.callback = callback;
        this.params = executeParams;

        if (!(this.params.containsKey("member_id") &&                   // 6个参数是必须的
                                this.params.containsKey("domain") &&
                                this.params.containsKey("wsdl") &&
                                this.params.containsKey("timestamp") &&
                                this.params.containsKey("data_size") &&
                                this.params.containsKey("isMore"))) {
            throw new ParamsException("Parameter combination error: Incomplete parameter. ");
        }

        // Only the text true, in any letter case, turns paging on; the key is dropped from the
        // caller's map so it is not posted.
        this.isMore = Boolean.valueOf(this.params.get("isMore"));
        this.params.remove("isMore");

        if (isMore) {
            // Paging goes backwards from a real timestamp, so 0, the first-page marker, is
            // refused.
            if (Long.parseLong(executeParams.get("timestamp")) == 0) {
                throw new ParamsException("Parameter combination error: if isMore is true, timestamp cannot be 0. ");
            }
            direction = "2";
        } else { direction = "1"; }
        if (callback != null) { onStart(callback); }
    }

    @Override
    protected void threadRun() {
        try {

            long timestamp = Long.parseLong(params.get("timestamp"));
            int data_size = Integer.parseInt(params.get("data_size"));
            List<TopicDiscussionBean> local_lists = null;

            /* 初始话每条数据的过期属性 */
            List<TopicDiscussionBean> all_lists = DaoManagerSingleton.getDaoSession().getTopicDiscussionBeanDao().queryBuilder().where(TopicDiscussionBeanDao.Properties.TopicStatus.eq(false)).build().list();
            // The sweep runs before the cache is read, so topics past their close day are not
            // served as ongoing.
            if (all_lists != null && all_lists.size() > 0) {
                for (int i = 0; i < all_lists.size(); i++) {

                    TopicDiscussionBean dataMode = all_lists.get(i);
                    // CLOSE_TIME is taken as a yyyy-MM-dd day, and appending 23:59:59 keeps a
                    // topic ongoing through its whole close day. A value in another format makes
                    // dateToStamp throw, which ends threadRun with onError before any request is
                    // made.
                    String closeTime = dataMode.getCLOSE_TIME() + " 23:59:59";
                    String currTime = GetNowDate();

                    // 如果结束时间小于当前时间则表示过期  过期的数据直接替换原来的对象
                    if (dateToStamp(closeTime) < dateToStamp(currTime)) {
                        // expireMode is the same object as dataMode; setting TopicStatus true and
                        // storing it moves the row from this list to the ended list.
                        TopicDiscussionBean expireMode = all_lists.get(i);
                        expireMode.setTopicStatus(true);
                        DaoManagerSingleton.getDaoSession().getTopicDiscussionBeanDao().insertOrReplace(expireMode);
                    }
                }
            }

            if (timestamp == 0) {
                // First page only: up to data_size ongoing rows, newest TIMESTAMP first.
                local_lists = DaoManagerSingleton.getDaoSession().getTopicDiscussionBeanDao().queryBuilder().where(TopicDiscussionBeanDao.Properties.TopicStatus.eq(false)).limit(data_size).orderDesc(TopicDiscussionBeanDao.Properties.TIMESTAMP).build().list();
            }

            /* 如果本地存在则返回本地数据  */
            if (local_lists != null && local_lists.size() > 0 && can2refresh) {                  // 第一层if 判断是否有缓存数据
                if (callback != null) { onComplete(callback, local_lists); }
                isLocalRefresh = true;
            } else { isLocalRefresh = false; }

            // The request is made even when cached rows were delivered, so the first page can
            // reach the callback twice.
            getRemoteLists(direction, timestamp, "https://api.example/ibopo-api/rjpro/getUnEndTopDiscussLists");
        } catch (Exception e) { if (callback != null) { onError(callback, "Exception"); } }
    }

    private void getRemoteLists(String _direction, long timestamp, String url) {
        try {
            params.put("direction", _direction);
            params.put("timestamp", timestamp + "");
            JSONObject json = new JSONObject(params);
            Result result = HttpsAPI.postRequest(url, RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString()));

            if (result.isSuccessful()) {
                List<TopicDiscussionBean> lists = new Gson().fromJson(result.getData(), new TypeToken<List<TopicDiscussionBean>>() {}.getType());

                /* 头次加载如果存在 就清空本地缓存数据 */
                // Only the ongoing rows: the ended list's rows share this table.
                if (lists.size() > 0 && timestamp == 0) { DaoManagerSingleton.getDaoSession().getTopicDiscussionBeanDao().queryBuilder().where(TopicDiscussionBeanDao.Properties.TopicStatus.eq(false)).buildDelete().executeDeleteWithoutDetachingEntities(); }

                /* 过期属性 */
                for (int i = 0; i < lists.size(); i++) {
                    TopicDiscussionBean itemData = lists.get(i);
                    // Every incoming row is stored as ongoing whatever its close day; the next
                    // threadRun sweep marks it ended if that day has passed.
                    itemData.setTopicStatus(false);                                                     // 是否过期 默认开始是没过期的
                    DaoManagerSingleton.getDaoSession().getTopicDiscussionBeanDao().insertOrReplace(itemData);
                }

                List<TopicDiscussionBean> mLists;

                if (timestamp == 0) {
                    // The returned page is read back from the cache and limited to ongoing rows.
                    // For example, with isMore true, timestamp 1000 and data_size 10, it holds the
                    // ten newest ongoing rows with TIMESTAMP below 1000.
                    mLists = DaoManagerSingleton.getDaoSession().getTopicDiscussionBeanDao().queryBuilder().where(TopicDiscussionBeanDao.Properties.TopicStatus.eq(false)).limit(Integer.parseInt(params.get("data_size"))).orderDesc(TopicDiscussionBeanDao.Properties.TIMESTAMP).build().list();
                    if (callback != null) { onComplete(callback, mLists); }
                } else {
                    if (isMore) {
                        mLists = DaoManagerSingleton.getDaoSession().getTopicDiscussionBeanDao().queryBuilder().where(TopicDiscussionBeanDao.Properties.TopicStatus.eq(false)).where(TopicDiscussionBeanDao.Properties.TIMESTAMP.lt(params.get("timestamp"))).orderDesc(TopicDiscussionBeanDao.Properties.TIMESTAMP).limit(Integer.parseInt(params.get("data_size"))).build().list();
                    } else { mLists = DaoManagerSingleton.getDaoSession().getTopicDiscussionBeanDao().queryBuilder().where(TopicDiscussionBeanDao.Properties.TopicStatus.eq(false)).where(TopicDiscussionBeanDao.Properties.TIMESTAMP.gt(params.get("timestamp"))).orderDesc(TopicDiscussionBeanDao.Properties.TIMESTAMP).limit(Integer.parseInt(params.get("data_size"))).build().list(); }

                    // can2refresh is true, so this holds in every case and the page is always
                    // delivered.
                    if ((can2refresh && isLocalRefresh) || !isLocalRefresh) {
                        if (callback != null) { onComplete(callback, mLists); }
                    }
                }
            } else {
                // Failure is reported as an empty list rather than null, and only when no cached
                // rows were delivered.
                if (!isLocalRefresh) { if (callback != null) { onComplete(callback, new ArrayList<TopicDiscussionBean>()); } }
            }
        } catch (Exception e) { if (callback != null) { onError(callback, "Exception"); } }
    }

    /**
     * Formats the current time in the pattern that dateToStamp parses, in the default time zone,
     * so both sides of the expiry comparison are read alike.
     */
    public String GetNowDate(){
        Date currentTime = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");        // 存储格式
        return formatter.format(currentTime);
    }

    /**
     * Parses yyyy-MM-dd HH:mm:ss text in the default time zone into milliseconds since the epoch;
     * text that does not match throws ParseException.
     */
    public static long dateToStamp(String dateTime) throws ParseException {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return formatter.parse(dateTime).getTime();
    }
}
