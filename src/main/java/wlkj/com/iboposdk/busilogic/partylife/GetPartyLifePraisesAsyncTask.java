/*
 * Loads a page of praise records for one record_id from the local greenDAO cache, then from a
 * remote POST, and reports results through the TaskCallback. execute checks the parameter map and
 * turns isMore into a direction: "2" pages to older rows and "1" refreshes. It then calls onStart.
 * threadRun reads the cache, reports any cached page, and passes control to getRemoteLists, which
 * merges the server rows into the cache and re-reads it. The caller's params map is shared and
 * changed along the way. When the cache has rows and the request succeeds, the callback gets
 * onComplete twice: cached rows first, then refreshed rows.
 */
package wlkj.com.iboposdk.busilogic.partylife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import wlkj.com.iboposdk.bean.entity.PraiseBean;
import wlkj.com.iboposdk.db.manager.DaoManagerSingleton;
import wlkj.com.iboposdk.greendao.PraiseBeanDao;
import wlkj.com.iboposdk.https.HttpsAPI;
import wlkj.com.iboposdk.https.Result;
import wlkj.com.iboposdk.task.AsyncTask;
import wlkj.com.iboposdk.task.TaskCallback;
import wlkj.com.iboposdk.util.ParamsException;

public class GetPartyLifePraisesAsyncTask extends AsyncTask<List<PraiseBean>> {

    /**
     * Because this is a final true, the check before the second onComplete in getRemoteLists
     * always passes, so a cached delivery is always followed by the refreshed one.
     */
    private final boolean can2refresh = true;

    private TaskCallback<List<PraiseBean>> callback;

    private Map<String, String> params;

    /**
     * Set in execute and read by both threadRun and getRemoteLists to choose between the
     * older-page and refresh queries.
     */
    private boolean isMore = false;

    private String direction;

    /**
     * True when threadRun has already delivered cached rows for this run.
     */
    private boolean isLocalRefresh;

    public GetPartyLifePraisesAsyncTask() {
        super();
    }

    public GetPartyLifePraisesAsyncTask(String tag) {
        super(tag);
    }

    /**
     * Requires record_id, domain, wsdl, timestamp, data_size and isMore. It changes the caller's
     * map: isMore is removed here, and direction and timestamp are rewritten later. A missing key,
     * or isMore true with timestamp 0, throws ParamsException. A non-numeric timestamp with isMore
     * true throws NumberFormatException from here.
     */
    public void execute(Map<String, String> params, TaskCallback<List<PraiseBean>> callback) throws ParamsException {
        this.callback = callback;
        this.params = params;

        boolean can = this.params.containsKey("record_id")
                && this.params.containsKey("domain")
                && this.params.containsKey("wsdl")
                && this.params.containsKey("timestamp")
                && this.params.containsKey("data_size")
                && this.params.containsKey("isMore");

        if (can == false) {
            throw new ParamsException("Parameter combination error: Incomplete parameter. ");
        }

        // Boolean.valueOf is true only for "true", ignoring case; anything else means refresh. The
        // key is removed so it is not sent in the JSON body.
        this.isMore = Boolean.valueOf(this.params.get("isMore"));
        this.params.remove("isMore");

        if (this.isMore == true) {

            // For example, isMore "true" with timestamp "1700" gives direction "2", while
            // timestamp "0" is rejected because an older page needs an anchor row.
            long timestampParam = Long.parseLong(params.get("timestamp"));
            if (timestampParam == 0) {
                throw new ParamsException("Parameter combination error: if isMore is true, timestamp cannot be 0. ");
            } else {
                this.direction = "2";
            }
        } else {
            this.direction = "1";
        }

        // A null callback is allowed, and every report in this task is guarded the same way.
        if (this.callback != null) {
            onStart(callback);
        }
    }


    @Override
    protected void threadRun() {
        try {
            // A bad timestamp or data_size throws here and is reported as onError("Exception") by
            // the catch below.
            long timestampParam = Long.parseLong(params.get("timestamp"));
            int data_sizeParam = Integer.parseInt(params.get("data_size"));

            List<PraiseBean> testDatas = null;

            // Older page: rows strictly before the anchor timestamp, newest first, at most
            // data_size of them.
            if (this.isMore == true) {
                testDatas = DaoManagerSingleton
                        .getDaoSession()
                        .getPraiseBeanDao()
                        .queryBuilder()
                        .where(PraiseBeanDao.Properties.SUBJECT_RECORD_ID.eq(params.get("record_id")))
                        .where(PraiseBeanDao.Properties.TIMESTAMP.lt(timestampParam))
                        .limit(data_sizeParam)
                        .orderDesc(PraiseBeanDao.Properties.TIMESTAMP)
                        .build()
                        .list();

            } else {//刷新处理

                // Timestamp 0 means there is no anchor, so the newest data_size rows are returned.
                if (timestampParam == 0) {//首次刷新
                    testDatas = DaoManagerSingleton
                            .getDaoSession()
                            .getPraiseBeanDao()
                            .queryBuilder()
                            .where(PraiseBeanDao.Properties.SUBJECT_RECORD_ID.eq(params.get("record_id")))
                            .limit(data_sizeParam)
                            .orderDesc(PraiseBeanDao.Properties.TIMESTAMP)
                            .build()
                            .list();

                } else {

                    // Refresh with an anchor: only rows strictly newer than it. Because of the
                    // descending order plus limit, anchor 100 with rows 101 to 110 and data_size 3
                    // gives 110, 109, 108.
                    testDatas = DaoManagerSingleton
                            .getDaoSession()
                            .getPraiseBeanDao()
                            .queryBuilder()
                            .where(PraiseBeanDao.Properties.SUBJECT_RECORD_ID.eq(params.get("record_id")))
                            .where(PraiseBeanDao.Properties.TIMESTAMP.gt(timestampParam))
                            .limit(data_sizeParam)
                            .orderDesc(PraiseBeanDao.Properties.TIMESTAMP)
                            .build()
                            .list();

                }

            }


            // An empty cache gives no early callback, so the caller waits for the remote result.
            if (testDatas != null && testDatas.size() > 0) {
                if (callback != null) {
                    onComplete(callback, (List<PraiseBean>) testDatas);
                }
                this.isLocalRefresh = true;
            } else {
                this.isLocalRefresh = false;
            }

            //线上请求
            final String apiUrl = "https://api.partylife.example/ibopo-api/content/getZanList";
            // The remote request runs even when cached rows were already delivered.
            getRemoteLists(direction, timestampParam, apiUrl);

        } catch (Exception e) {
            if (callback != null) {
                onError(callback, "Exception");
            }
        }
    }

    private void getRemoteLists(String direction, long timestamp, String url) {
        try {

            // The body carries the direction worked out in execute. The timestamp is rewritten as
            // the decimal form of the parsed long, so "007" is sent as "7".
            this.params.put("direction", direction);
            this.params.put("timestamp", "" + timestamp);

            //参数
            JSONObject object = new JSONObject(this.params);
            // JSONObject serializes every remaining map entry, including domain and wsdl, as the
            // request body.
            Result result = HttpsAPI.postRequest(url, RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString()));
            if (result.isSuccessful()) {

                Gson gson = new Gson();
                List<PraiseBean> list = gson.fromJson(result.getData(),
                        new TypeToken<List<PraiseBean>>() {
                        }.getType());

                // On a first load with a non-empty response, the cached rows for this record_id
                // are cleared. An empty response leaves the cache as it is.
                if (list != null && list.size() > 0 && timestamp == 0) {//说明是首次，首次则重置，再填充
                    // Only rows of this record_id are deleted, and the deletion happens before the
                    // new rows are inserted.
                    DaoManagerSingleton
                            .getDaoSession()
                            .getPraiseBeanDao()
                            .queryBuilder()
                            .where(PraiseBeanDao.Properties.SUBJECT_RECORD_ID.eq(params.get("record_id")))
                            .buildDelete()
                            .executeDeleteWithoutDetachingEntities();
                }

                // A null list from Gson is treated as empty.
                for (int i = 0; list != null && i < list.size(); i++) {
                    PraiseBean imMag = list.get(i);
                    // insertOrReplace upserts by entity key, so rows already cached are
                    // overwritten rather than duplicated.
                    DaoManagerSingleton
                            .getDaoSession()
                            .getPraiseBeanDao()
                            .insertOrReplace(imMag);

                }

                List<PraiseBean> remoteLists = null;

                // A non-zero timestamp re-runs the same window as threadRun, now over the merged
                // cache, so the second delivery matches the first query's shape.
                if (timestamp != 0) {
                    if (isMore == true) {
                        remoteLists = DaoManagerSingleton
                                .getDaoSession()
                                .getPraiseBeanDao()
                                .queryBuilder()
                                .where(PraiseBeanDao.Properties.SUBJECT_RECORD_ID.eq(params.get("record_id")))
                                .where(PraiseBeanDao.Properties.TIMESTAMP.lt(params.get("timestamp")))
                                .orderDesc(PraiseBeanDao.Properties.TIMESTAMP)
                                .limit(Integer.parseInt(params.get("data_size")))
                                .build()
                                .list();

                    } else {

                        remoteLists = DaoManagerSingleton
                                .getDaoSession()
                                .getPraiseBeanDao()
                                .queryBuilder()
                                .where(PraiseBeanDao.Properties.SUBJECT_RECORD_ID.eq(params.get("record_id")))
                                .where(PraiseBeanDao.Properties.TIMESTAMP.gt(params.get("timestamp")))
                                .orderDesc(PraiseBeanDao.Properties.TIMESTAMP)
                                .limit(Integer.parseInt(params.get("data_size")))
                                .build()
                                .list();

                    }

                    if (isLocalRefresh == false || (isLocalRefresh == true && can2refresh)) {//缓存更新完毕
                        if (callback != null) {
                            onComplete(callback, (List<PraiseBean>) remoteLists);
                        }
                    }

                } else {

                    // The first-load path returns the newest data_size rows after the merge, and
                    // always reports them.
                    remoteLists = DaoManagerSingleton
                            .getDaoSession()
                            .getPraiseBeanDao()
                            .queryBuilder()
                            .where(PraiseBeanDao.Properties.SUBJECT_RECORD_ID.eq(params.get("record_id")))
                            .limit(Integer.parseInt(params.get("data_size")))
                            .orderDesc(PraiseBeanDao.Properties.TIMESTAMP)
                            .build()
                            .list();

                    if (callback != null) {
                        onComplete(callback, (List<PraiseBean>) remoteLists);
                    }

                }

            } else {
                // A failed request is reported as onComplete(null), not onError, so a caller may
                // receive cached rows followed by null.
                if (callback != null) {
                    onComplete(callback, (List<PraiseBean>) null);
                }
            }

        } catch (Exception ex) {
            // Any failure during parsing, a database write or the re-query ends in
            // onError("Exception").
            if (callback != null) {
                onError(callback, "Exception");
            }
        }
    }
}
