/*
 * Loads the comments of one record_id for a paged list, answering first from the local greenDAO
 * cache and then from a JSON POST whose result is merged into that cache. execute checks the
 * parameter map, records whether the call is a load-more, sets the matching direction code, then
 * calls onStart. threadRun reads the cache and hands over to getRemoteLists. Both steps share the
 * params map, which getRemoteLists also changes before sending it as the request body. The
 * callback can receive onComplete twice, once with cached rows and once with the reloaded page,
 * and exceptions in either step are reported through onError.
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

import wlkj.com.iboposdk.bean.entity.CommentBean;
import wlkj.com.iboposdk.db.manager.DaoManagerSingleton;
import wlkj.com.iboposdk.greendao.CommentBeanDao;
import wlkj.com.iboposdk.https.HttpsAPI;
import wlkj.com.iboposdk.https.Result;
import wlkj.com.iboposdk.task.AsyncTask;
import wlkj.com.iboposdk.task.TaskCallback;
import wlkj.com.iboposdk.util.ParamsException;

public class GetPartyLifeCommentsAsyncTask extends AsyncTask<List<CommentBean>> {

    private final boolean can2refresh = true;
    private boolean isMore = false;// Load more or not, default is false;
    private TaskCallback<List<CommentBean>> callback;
    /**
     * The caller's map, held by reference: execute removes isMore from it, and getRemoteLists adds
     * direction and rewrites timestamp, so the caller's map carries these changes too.
     */
    private Map<String, String> params;

    private boolean isHot = false;// Load heat or not
    private String direction;// "1" refresh, "2" load more
    private boolean isLocalRefresh;//cache refresh status


    public GetPartyLifeCommentsAsyncTask(String taskName) {
        super(taskName);
    }

    public GetPartyLifeCommentsAsyncTask() {
    }

    /**
     * Must run before the task starts, because it stores the map and callback that threadRun
     * reads. It throws ParamsException without calling onStart when a required key is missing, or
     * when isMore is true with timestamp 0, since a load-more page needs an older-than bound.
     */
    public void execute(Map<String, String> params, TaskCallback<List<CommentBean>> callback) throws ParamsException {
        this.callback = callback;
        this.params = params;

        //Filter completeness of parameters
        boolean filterComplete = this.params.containsKey("record_id")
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
            // parseLong throws NumberFormatException for a non-numeric timestamp; that is not a
            // ParamsException and leaves execute as it is.
            if (Long.parseLong(params.get("timestamp")) == 0) {
                throw new ParamsException("Parameter combination error: if isMore is true, timestamp cannot be 0. ");
            }
            // Example: isMore "true" with timestamp "1500" gives direction "2"; isMore "false"
            // gives "1" for any timestamp, including 0 for the first page.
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

            // Because parsing happens inside the try, a bad timestamp or data_size ends in onError
            // instead of propagating.
            long timestamp = Long.parseLong(params.get("timestamp"));
            int dateSize = Integer.parseInt(params.get("data_size"));//query size

            //local query returns at most data size rows
            List<CommentBean> cacheResults = null;
            // All three branches filter on record_id, sort newest first and cap at data_size; they
            // differ only in the timestamp bound. Example: with timestamp 1500, data_size 10 and
            // isMore true, the query returns up to 10 cached comments older than 1500.
            if (isMore) {//Claim more data
                cacheResults = DaoManagerSingleton
                        .getDaoSession()
                        .getCommentBeanDao()
                        .queryBuilder()
                        .where(CommentBeanDao.Properties.SUBJECT_RECORD_ID.eq(params.get("record_id")))
                        .where(CommentBeanDao.Properties.TIMESTAMP.lt(timestamp))//小于
                        .limit(dateSize)
                        .orderDesc(CommentBeanDao.Properties.TIMESTAMP)
                        .build()
                        .list();
            } else {//Pull down refresh data
                if (timestamp == 0) {//first refresh
                    cacheResults = DaoManagerSingleton
                            .getDaoSession()
                            .getCommentBeanDao()
                            .queryBuilder()
                            .where(CommentBeanDao.Properties.SUBJECT_RECORD_ID.eq(params.get("record_id")))
                            .limit(dateSize)
                            .orderDesc(CommentBeanDao.Properties.TIMESTAMP)
                            .build()
                            .list();
                } else {//Refresh data according to time
                    // A non-zero refresh timestamp returns only cached comments newer than it.
                    cacheResults = DaoManagerSingleton
                            .getDaoSession()
                            .getCommentBeanDao()
                            .queryBuilder()
                            .where(CommentBeanDao.Properties.SUBJECT_RECORD_ID.eq(params.get("record_id")))
                            .where(CommentBeanDao.Properties.TIMESTAMP.gt(timestamp))//大于
                            .limit(dateSize)
                            .orderDesc(CommentBeanDao.Properties.TIMESTAMP)
                            .build()
                            .list();
                }
            }

            if (cacheResults != null && cacheResults.size() > 0) {
                // Boolean.valueOf returns false for a missing is_load_cache, so cached rows go to
                // the callback only when the caller sends "true". The key is not removed, so it is
                // also sent in the request body.
                if (callback != null && Boolean.valueOf(params.get("is_load_cache")))
                    onComplete(callback, cacheResults);//Callback completion cache is not null
                isLocalRefresh = true;

            } else {
                isLocalRefresh = false;
            }
            String servicePath = "https://api.partylife.example/ibopo-api/content/getCommentList";
            // The network step runs whether or not the cache had rows.
            getRemoteLists(direction, timestamp, servicePath);
        } catch (Exception e) {
            if (callback != null)
                onError(callback, "Exception");

        }
    }


    /**
     * Network request refresh data, start direction:1、Downward refresh: refresh from the newest record;2、Pull up drop-down refresh: refresh from the oldest returned data of the previous request
     *
     * @param direction (Network request refresh data, start direction:1、Downward refresh: refresh from the latest records; 2. Pull up drop-down refresh: refresh from the oldest returned data of the previous request)
     * @param timestamp Timestamp, 0 means starting from scratch
     */
    private void getRemoteLists(String direction, long timestamp, String servicePath) {
        try {
            // Writing these two entries into the shared map puts them in the JSON body built next.
            // The timestamp is re-serialized from the parsed long, so "0015" is sent as "15".
            params.put("direction", direction);
            params.put("timestamp", timestamp + "");
            JSONObject jsonObject = new JSONObject(params);
            Result result = HttpsAPI.postRequest(servicePath, RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    jsonObject.toString()));
            if (result.isSuccessful()) {
                List<CommentBean> list = new Gson().fromJson(result.getData(), new TypeToken<List<CommentBean>>() {
                }.getType());

                // Only the first page (timestamp 0) with a non-empty response clears the cache.
                // Only the cached rows of this record_id are removed. An empty
                // response leaves the cache untouched.
                if (list.size() > 0 && timestamp == 0) {//Resolve delete records

                    DaoManagerSingleton.getDaoSession().getCommentBeanDao().queryBuilder()
                            .where(CommentBeanDao.Properties.SUBJECT_RECORD_ID.eq(params.get("record_id")))
                            .buildDelete().executeDeleteWithoutDetachingEntities();//Delete this record's rows
                }

                // insertOrReplace replaces a row with the same key, so a comment that is already
                // cached is overwritten with the server copy and not duplicated.
                for (int i = 0; i < list.size(); i++) {
                    CommentBean bean = list.get(i);

                    DaoManagerSingleton.getDaoSession().getCommentBeanDao().insertOrReplace(bean);

                }

                // The callback receives what the cache now holds, not the raw response. For the
                // first page, that is the newest data_size comments of this record_id.
                if (timestamp == 0) {
                    List<CommentBean> cacheResults = DaoManagerSingleton
                            .getDaoSession()
                            .getCommentBeanDao()
                            .queryBuilder()
                            .where(CommentBeanDao.Properties.SUBJECT_RECORD_ID.eq(params.get("record_id")))
                            .limit(Integer.parseInt(params.get("data_size")))
                            .orderDesc(CommentBeanDao.Properties.TIMESTAMP)//查询全部
                            .build()
                            .list();
                    if (callback != null) {
                        onComplete(callback, cacheResults);
                    }
                } else {
                    // For load-more, this returns cached comments older than the timestamp. For a
                    // later refresh, it returns the newest data_size comments with no lower bound,
                    // unlike the newer-than filter that threadRun used.
                    QueryBuilder<CommentBean> commentBeanQueryBuilder = isMore ?
                            DaoManagerSingleton
                                    .getDaoSession()
                                    .getCommentBeanDao()
                                    .queryBuilder()
                                    .where(CommentBeanDao.Properties.SUBJECT_RECORD_ID.eq(params.get("record_id")))
                                    .where(CommentBeanDao.Properties.TIMESTAMP.lt(params.get("timestamp")))//小于
                                    .orderDesc(CommentBeanDao.Properties.TIMESTAMP)
                                    .limit(Integer.parseInt(params.get("data_size")))
                            :
                            DaoManagerSingleton
                                    .getDaoSession()
                                    .getCommentBeanDao()
                                    .queryBuilder()
                                    .where(CommentBeanDao.Properties.SUBJECT_RECORD_ID.eq(params.get("record_id")))
                                    .orderDesc(CommentBeanDao.Properties.TIMESTAMP)
                                    .limit(Integer.parseInt(params.get("data_size")));

                    if (callback != null) {
                        onComplete(callback, commentBeanQueryBuilder.build().list());
                    }
                }
            } else {
                // An unsuccessful result is delivered as an empty list, not as an error, and the
                // cache is left unchanged.
                if (callback != null) {
                    onComplete(callback, new ArrayList<CommentBean>());
                }
            }
        } catch (Exception e) {

            // Any exception from the request, the parsing or the database work is reported only as
            // the fixed text "Exception".
            if (callback != null) {
                onError(callback, "Exception");
            }
        }
    }


}
