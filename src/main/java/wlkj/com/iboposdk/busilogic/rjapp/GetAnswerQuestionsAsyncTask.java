/*
 * Loads a page of hot FAQ entries, serving locally cached rows first when the first page is asked
 * for and then refreshing from the server. execute checks and reshapes the caller's parameter map
 * and picks the direction; threadRun reads the cache and hands off to getRemoteLists, which posts
 * the same map as JSON, rewrites the cache and re-queries it. On the first page the callback can
 * therefore get onComplete twice: once with cached rows and once with the refreshed rows. The
 * params map is state shared by all three methods and is changed in place.
 */
package wlkj.com.iboposdk.busilogic.rjapp;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import wlkj.com.iboposdk.bean.entity.rjapp.AnswerQuestionBean;
import wlkj.com.iboposdk.db.manager.DaoManagerSingleton;
import wlkj.com.iboposdk.greendao.AnswerQuestionBeanDao;
import wlkj.com.iboposdk.https.HttpsAPI;
import wlkj.com.iboposdk.https.Result;
import wlkj.com.iboposdk.task.AsyncTask;
import wlkj.com.iboposdk.task.TaskCallback;
import wlkj.com.iboposdk.util.ParamsException;

public class GetAnswerQuestionsAsyncTask extends AsyncTask<List<AnswerQuestionBean>> {

    private boolean isMore = false;                                     // 加载更多必须输入时间戳参数且direction 为2
    private TaskCallback<List<AnswerQuestionBean>> callback;
    private Map<String, String> params;
    /**
     * Set by threadRun when cached rows were already delivered; getRemoteLists reads it to decide
     * whether a server failure is reported.
     */
    private boolean isLocalRefresh;
    private final boolean can2refresh = true;                           // 是否可以本地刷新的开关
    /**
     * "1" for a refresh and "2" for paging to older rows; it is posted to the server as the
     * direction parameter.
     */
    private String direction;

    public GetAnswerQuestionsAsyncTask() {}

    public void execute(Map<String, String> executeParams, TaskCallback<List<AnswerQuestionBean>> callback) throws ParamsException {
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

        // Boolean.valueOf yields true only for the text true in any letter case, so any other
        // value means a refresh. The key is removed from the caller's map so it is not posted.
        this.isMore = Boolean.valueOf(this.params.get("isMore"));
        this.params.remove("isMore");

        if (isMore) {
            // Paging goes backwards from a real timestamp, so 0, the first-page marker, is
            // refused; a non-numeric timestamp throws NumberFormatException out of execute.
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
            List<AnswerQuestionBean> local_lists = null;

            /* 读取本地数据  */
            if (timestamp == 0) {
                // Only the first page (timestamp 0) reads the cache: up to data_size rows, newest
                // TIMESTAMP first.
                local_lists = DaoManagerSingleton.getDaoSession().getAnswerQuestionBeanDao().queryBuilder().limit(data_size).orderDesc(AnswerQuestionBeanDao.Properties.TIMESTAMP).build().list();
            }

            /* 如果本地存在则返回本地数据  */
            if (local_lists != null && local_lists.size() > 0 && can2refresh) {
                if (callback != null) { onComplete(callback, local_lists); }
                isLocalRefresh = true;
            } else { isLocalRefresh = false; }

            // The request is made even after cached rows went out, so the caller sees the cached
            // page and then the server's.
            getRemoteLists(direction, timestamp, "https://api.example/ibopo-api/rjpro/getHotFAQLists");
        } catch (Exception e) { if (callback != null) { onError(callback, "Exception"); } }
    }

    private void getRemoteLists(String _direction, long timestamp, String url) {
        try {
            // direction and the parsed timestamp are written into the shared map so they join the
            // JSON body next to member_id, domain, wsdl and data_size.
            params.put("direction", _direction);
            params.put("timestamp", timestamp + "");
            JSONObject json = new JSONObject(params);
            Result result = HttpsAPI.postRequest(url, RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString()));

            if (result.isSuccessful()) {
                List<AnswerQuestionBean> lists = new Gson().fromJson(result.getData(), new TypeToken<List<AnswerQuestionBean>>() {}.getType());

                // One transaction: the my-questions list, which shares this table, never reads it half refilled.
                DaoManagerSingleton.getDaoSession().runInTx(() -> {
                    /* 头次加载如果存在 就清空本地缓存数据 */
                    if (lists.size() > 0 && timestamp == 0) { DaoManagerSingleton.getDaoSession().getAnswerQuestionBeanDao().deleteAll(); }

                    for (int i = 0; i < lists.size(); i++) {
                        AnswerQuestionBean itemData = lists.get(i);
                        itemData.setSTATUS(1);                                                               // 被读取过设置 STATUS = 1
                        DaoManagerSingleton.getDaoSession().getAnswerQuestionBeanDao().insertOrReplace(itemData);
                    }
                });

                List<AnswerQuestionBean> mLists;

                // The page is read back from the cache, not taken from the response, so it can
                // include rows stored earlier. For example, with timestamp 1000, data_size 10 and
                // isMore true, it holds the ten newest cached rows with TIMESTAMP below 1000; with
                // isMore false, it holds rows above 1000.
                if (timestamp == 0) {
                    mLists = DaoManagerSingleton.getDaoSession().getAnswerQuestionBeanDao().queryBuilder().limit(Integer.parseInt(params.get("data_size"))).orderDesc(AnswerQuestionBeanDao.Properties.TIMESTAMP).build().list();
                    if (callback != null) { onComplete(callback, mLists); }
                } else {
                    if (isMore) {
                        mLists = DaoManagerSingleton.getDaoSession().getAnswerQuestionBeanDao().queryBuilder().where(AnswerQuestionBeanDao.Properties.TIMESTAMP.lt(params.get("timestamp"))).orderDesc(AnswerQuestionBeanDao.Properties.TIMESTAMP).limit(Integer.parseInt(params.get("data_size"))).build().list();
                    } else { mLists = DaoManagerSingleton.getDaoSession().getAnswerQuestionBeanDao().queryBuilder().where(AnswerQuestionBeanDao.Properties.TIMESTAMP.gt(params.get("timestamp"))).orderDesc(AnswerQuestionBeanDao.Properties.TIMESTAMP).limit(Integer.parseInt(params.get("data_size"))).build().list(); }

                    // can2refresh is true, so this condition holds in every case and the page is
                    // always delivered.
                    if ((can2refresh && isLocalRefresh) || !isLocalRefresh) {
                        if (callback != null) { onComplete(callback, mLists); }
                    }
                }
            } else {
                // A failed request is reported as onComplete with null only when no cached rows
                // went out first; otherwise the cached page stands and nothing more is sent.
                if (!isLocalRefresh) { if (callback != null) { onComplete(callback, (List<AnswerQuestionBean>) null); } }
            }
        } catch (Exception e) { if (callback != null) { onError(callback, "Exception"); } }
    }
}
