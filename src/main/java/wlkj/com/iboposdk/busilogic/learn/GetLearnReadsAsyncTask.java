/*
 * Serves a page of read learning entries, first from the local LearnBygoneBean table and then from
 * the server. execute checks the parameter map, removes isMore and turns it into a direction.
 * threadRun parses timestamp and data_size, queries the cache with the timestamp as a cursor and
 * delivers any hits. getRemoteLists posts the map with direction and timestamp, stores the
 * returned rows marked as read and delivers a fresh page from the cache. Because a local hit is
 * delivered first, the callback can be completed twice for one call, and isLocalRefresh limits
 * that only on the failure path.
 */
package wlkj.com.iboposdk.busilogic.learn;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.greendao.query.QueryBuilder;
import org.json.JSONObject;

import wlkj.com.iboposdk.bean.entity.LearnBygoneBean;
import wlkj.com.iboposdk.db.manager.DaoManagerSingleton;
import wlkj.com.iboposdk.greendao.LearnBygoneBeanDao;
import wlkj.com.iboposdk.https.HttpsAPI;
import wlkj.com.iboposdk.https.Result;
import wlkj.com.iboposdk.task.AsyncTask;
import wlkj.com.iboposdk.task.TaskCallback;
import wlkj.com.iboposdk.util.ParamsException;

public class GetLearnReadsAsyncTask extends AsyncTask<List<LearnBygoneBean>> {

    public GetLearnReadsAsyncTask() {
    }

    public GetLearnReadsAsyncTask(String string) {
        super(string);
    }

    private final boolean can2refresh = true;
    private TaskCallback<List<LearnBygoneBean>> callback;
    private Map<String, String> params;
    private String direction;
    private boolean isMore = false;
    /**
     * Set by threadRun and read by getRemoteLists to choose between the full-refresh path and the
     * cursor path.
     */
    long timestampParam = 0;
    private boolean isLocalRefresh;



    /**
     * params refers to the caller's map, so the removal of isMore here and the puts in
     * getRemoteLists change that same map.
     */
    public void execute(Map<String, String> paramMap, TaskCallback<List<LearnBygoneBean>> callback) throws ParamsException {
        this.callback = callback;
        this.params = paramMap;
        boolean correct = params.containsKey("member_id") &&
                params.containsKey("domain") &&
                params.containsKey("wsdl") &&
                params.containsKey("timestamp") &&
                params.containsKey("data_size") &&
                params.containsKey("isMore");
        if (!correct) {
            throw new ParamsException("Parameter combination error: Incomplete parameter. ");
        }

        // Boolean.valueOf is true only for "true" in any letter case; any other text, such as "1",
        // counts as false.
        isMore = Boolean.valueOf(params.get("isMore"));
        params.remove("isMore");
        if(isMore){
            // A non-numeric timestamp throws NumberFormatException here, not ParamsException.
            if (Long.parseLong(paramMap.get("timestamp")) == 0) {
                throw new ParamsException("Parameter combination error: if isMore is true, timestamp cannot be 0. ");
            }
            // isMore "true" with timestamp 500 gives direction "2", which pages to rows older than
            // 500. isMore false gives direction "1", which asks for rows newer than the timestamp,
            // or the newest page when the timestamp is 0.
            direction = "2";
        }else {
            direction = "1";
        }
        if (this.callback != null) {
            onStart(this.callback);
        }
    }

    @Override
    protected void threadRun() {
        try {
            // This local shadows the field, so the field is assigned explicitly on the next line
            // for getRemoteLists.
            long timestampParam = Long.parseLong(params.get("timestamp"));
            int dataSizeParam = Integer.parseInt(params.get("data_size"));

            this.timestampParam = timestampParam;

            List<LearnBygoneBean> learnBygones = new ArrayList<>();
            QueryBuilder<LearnBygoneBean> builder;
            if(isMore){
                builder = DaoManagerSingleton.getDaoSession().getLearnBygoneBeanDao()
                        .queryBuilder()
                        .where(LearnBygoneBeanDao.Properties.ReadStatus.eq(true))
                        .where(LearnBygoneBeanDao.Properties.TIMESTAMP.lt(timestampParam))
                        .limit(dataSizeParam)
                        .orderDesc(LearnBygoneBeanDao.Properties.TIMESTAMP);
                // For example, data_size 10 and timestamp 500 return up to ten read rows with
                // TIMESTAMP below 500, newest first.
                learnBygones = builder.build().list();
            }else {
                if (timestampParam == 0) {
                    // A zero timestamp with isMore false means a first load, which takes the
                    // newest data_size read rows without a cursor.
                    builder = DaoManagerSingleton.getDaoSession().getLearnBygoneBeanDao()
                            .queryBuilder()
                            .where(LearnBygoneBeanDao.Properties.ReadStatus.eq(true))
                            .limit(dataSizeParam)
                            .orderDesc(LearnBygoneBeanDao.Properties.TIMESTAMP);
                    learnBygones = builder.build().list();
                } else {
                    builder = DaoManagerSingleton.getDaoSession().getLearnBygoneBeanDao()
                            .queryBuilder()
                            .where(LearnBygoneBeanDao.Properties.ReadStatus.eq(true))
                            .where(LearnBygoneBeanDao.Properties.TIMESTAMP.gt(timestampParam))
                            .limit(dataSizeParam)
                            .orderDesc(LearnBygoneBeanDao.Properties.TIMESTAMP);
                    learnBygones = builder.build().list();
                }
            }

            if (null != learnBygones && learnBygones.size() > 0) {
                if (callback != null) {
                    onComplete(callback,learnBygones);
                }
                // Records that the callback already has a page, which the failure branch of
                // getRemoteLists checks so it does not send a null afterwards.
                isLocalRefresh = true;
            } else {
                isLocalRefresh = false;
            }
            getRemoteLists(direction, timestampParam, "https://rjzhdj.71zhihui.com/ibopo-api/content/getStudyedList");
        } catch (Exception e) {
            if (callback != null) {
                onError(callback, "Exception");
            }
        }
    }

    /**
     * 获取远程接口数据
     *
     * @param URL : 接口URL地址
     */
    private void getRemoteLists(final String direction, final long timestamp, final String URL) {
        try {
            params.put("direction", direction);
            // Writes the parsed timestamp back as text, so the cursor queries below read the same
            // value from the map.
            params.put("timestamp", timestamp + "");

            JSONObject json = new JSONObject(params);
            Result result = HttpsAPI.postRequest(URL, RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString()));

            List<LearnBygoneBean> responseEntity;
            if (result.isSuccessful()) {
                Gson gson = new Gson();
                responseEntity = gson.fromJson(result.getData(), new TypeToken<List<LearnBygoneBean>>() {}.getType());

                // Only a non-empty first-load reply replaces the whole cache. Paged or incremental
                // replies are merged into the existing rows, and an empty first-load reply keeps
                // the old rows.
                if(responseEntity.size()>0 && timestamp ==0){
                    DaoManagerSingleton.getDaoSession().getLearnBygoneBeanDao().deleteAll();
                }
                LearnBygoneBean dbEntity;
                for (int i = 0; i < responseEntity.size(); i++) {
                    dbEntity = responseEntity.get(i);
                    // Every stored row is flagged as read, because the local queries select only
                    // ReadStatus true.
                    dbEntity.setReadStatus(true);
                    // Rows with STATUS "0" or "2" are not stored. A null STATUS throws here and
                    // the request ends in onError.
                    if (dbEntity.getSTATUS().equals("0") || dbEntity.getSTATUS().equals("2")) {
                        continue;
                    }
                    DaoManagerSingleton.getDaoSession().getLearnBygoneBeanDao().insertOrReplace(dbEntity);
                }
                // On a first load the callback gets the newest data_size read rows from the
                // refreshed cache, not the raw server list.
                if (timestampParam == 0){
                    List<LearnBygoneBean> list = DaoManagerSingleton.getDaoSession().getLearnBygoneBeanDao()
                            .queryBuilder()
                            .where(LearnBygoneBeanDao.Properties.ReadStatus.eq(true))
                            .limit(Integer.parseInt(params.get("data_size")))
                            .orderDesc(LearnBygoneBeanDao.Properties.TIMESTAMP).build().list();
                    if (callback != null) {
                        onComplete(callback, list);
                    }
                } else {
                    QueryBuilder<LearnBygoneBean> builder;
                    if(isMore){
                        builder = DaoManagerSingleton.getDaoSession().getLearnBygoneBeanDao()
                                .queryBuilder()
                                .where(LearnBygoneBeanDao.Properties.ReadStatus.eq(true))
                                .where(LearnBygoneBeanDao.Properties.TIMESTAMP.lt(params.get("timestamp")))
                                .orderDesc(LearnBygoneBeanDao.Properties.TIMESTAMP)
                                .limit(Integer.parseInt(params.get("data_size")));
                    }else {
                        builder = DaoManagerSingleton.getDaoSession().getLearnBygoneBeanDao()
                                .queryBuilder()
                                .where(LearnBygoneBeanDao.Properties.ReadStatus.eq(true))
                                .where(LearnBygoneBeanDao.Properties.TIMESTAMP.gt(params.get("timestamp")))
                                .orderDesc(LearnBygoneBeanDao.Properties.TIMESTAMP)
                                .limit(Integer.parseInt(params.get("data_size")));
                    }
                    if (!isLocalRefresh || isLocalRefresh) {
                        if (callback != null) {
                            // After a paged or incremental request, the callback gets the cache
                            // page for the same cursor. It is re-queried after the insert so it
                            // includes the newly stored rows.
                            List<LearnBygoneBean> list = builder.build().list();
                            onComplete(callback, list);
                        }
                    }
                }
            } else {
                // A failed request completes with a null list only if threadRun found nothing
                // locally; otherwise the earlier local page stands and the failure is not
                // reported.
                if (!isLocalRefresh && callback != null) {
                    List<LearnBygoneBean> list = null;
                    onComplete(callback, list);
                }
            }
        } catch (Exception e) {
            if (callback != null) {
                // Any exception, including a JSON or database error, reaches the callback as the
                // fixed text "Exception".
                onError(callback, "Exception");
            }
        }
    }
}
