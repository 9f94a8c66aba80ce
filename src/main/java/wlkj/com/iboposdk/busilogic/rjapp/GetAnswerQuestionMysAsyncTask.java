/*
 * Loads one member's question-and-answer records, those whose MEMBER_ID matches member_id, by
 * combining the local greenDAO cache with a server request. execute checks the parameter map,
 * fixes the paging direction and fires onStart. threadRun may deliver cached rows on a first load
 * and then calls getRemoteLists, which posts the request, merges the reply into the cache inside
 * one transaction and delivers rows read back from it. The map and the fields isMore, direction
 * and isLocalRefresh carry state from execute through both later steps, so execute must come
 * first.
 */
package wlkj.com.iboposdk.busilogic.rjapp;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.greendao.query.QueryBuilder;
import org.json.JSONObject;

import wlkj.com.iboposdk.bean.entity.rjapp.AnswerQuestionBean;
import wlkj.com.iboposdk.db.manager.DaoManagerSingleton;
import wlkj.com.iboposdk.greendao.AnswerQuestionBeanDao;
import wlkj.com.iboposdk.https.HttpsAPI;
import wlkj.com.iboposdk.https.Result;
import wlkj.com.iboposdk.task.AsyncTask;
import wlkj.com.iboposdk.task.TaskCallback;
import wlkj.com.iboposdk.util.ParamsException;

/**
 *   Loads the member's own questions and answers, local cache first, then remote.
 */
public class GetAnswerQuestionMysAsyncTask extends AsyncTask<List<AnswerQuestionBean>> {
    /**
     * Set by threadRun when cached rows were already sent; a failed request then sends nothing
     * further.
     */
    private boolean isLocalRefresh;
    /**
     * "2" pages to rows older than timestamp, "1" asks for newer rows or a first load; sent to the
     * server as the direction key.
     */
    private String direction;
    private Map<String, String> params;
    private TaskCallback<List<AnswerQuestionBean>> callback;
    private final boolean can2refresh = true;
    private boolean isMore = false;

    public GetAnswerQuestionMysAsyncTask() {
    }

    /**
     * The caller's map is changed in place: isMore is removed here, and direction and timestamp
     * are written later, so passing the same map to a second call fails the key check for lack of
     * isMore.
     */
    public void execute(Map<String, String> params, TaskCallback<List<AnswerQuestionBean>> callback) throws ParamsException {
        this.callback = callback;
        this.params = params;
        // All six keys must be present; values are parsed only later, and member_id is the filter
        // in every cache query and in the first-load delete.
        boolean b = this.params.containsKey("member_id") && this.params.containsKey("domain") && this.params.containsKey("wsdl")
                && this.params.containsKey("timestamp") && this.params.containsKey("data_size") && this.params.containsKey("isMore");
        if (!b) {
            throw new ParamsException("Parameter combination error: Incomplete parameter. ");
        }
        // Only "true" in any letter case gives true; text such as "1" or "yes" counts as false.
        isMore = Boolean.valueOf(this.params.get("isMore"));
        this.params.remove("isMore");
        if (isMore) {
            long timestamp = Long.parseLong(params.get("timestamp"));
            // Timestamp 0 marks a first load, so it cannot also be the point to page back from.
            if (timestamp == 0) {
                throw new ParamsException("Parameter combination error: if isMore is true, timestamp cannot be 0. ");
            }
            direction = "2";
        } else {
            direction = "1";
        }
        // Every callback call here checks for null, so a null callback runs the work with no
        // notifications.
        if (this.callback != null) {
            onStart(this.callback);
        }
    }

    @Override
    protected void threadRun() {
        try {
            long timestamp = Long.parseLong(params.get("timestamp"));
            int data_size = Integer.parseInt(params.get("data_size"));
            List<AnswerQuestionBean> listLocation=null;
            // Only a first load reads the cache up front. Example: data_size "20" and 5 cached
            // rows for this member means the callback gets those 5 rows before the request is
            // sent, and isLocalRefresh becomes true.
            if (timestamp == 0) {
                listLocation = DaoManagerSingleton.getDaoSession().getAnswerQuestionBeanDao().queryBuilder()
                        .where(AnswerQuestionBeanDao.Properties.MEMBER_ID.eq(params.get("member_id")))
                        .limit(data_size)
                        .orderDesc(AnswerQuestionBeanDao.Properties.TIMESTAMP)
                        .build().list();
            }
            if (listLocation != null && listLocation.size() > 0) {
                if (callback != null) {
                    onComplete(callback, listLocation);
                }
                isLocalRefresh = true;
            } else {
                isLocalRefresh = false;
            }
            String strUrl = "https://api.sdk-host.example/ibopo-api/rjpro/getMyFAQLists";
            getRemoteLists(direction, timestamp, strUrl);
        } catch (Exception e) {
            if (callback != null) {
                onError(callback, "Exception");
            }
        }
    }

    private void getRemoteLists(String direction, long timestamp, String strUrl) {
        try {
            // Writes into the shared map, so the JSON body carries direction and the timestamp as
            // text along with the caller's other keys, without isMore.
            params.put("direction", direction);
            params.put("timestamp", "" + timestamp);
            JSONObject jsonParams = new JSONObject(params);
            Result result = HttpsAPI.postRequest(strUrl, RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonParams.toString()));
            if (result.isSuccessful()) {
                Gson gson = new Gson();
                Type type = new TypeToken<List<AnswerQuestionBean>>() {
                }.getType();
                // A reply whose data parses to null throws at size() inside the transaction, so
                // nothing is committed and onError follows.
                List<AnswerQuestionBean> AnswerQuestionList = gson.fromJson(result.getData(), type);
                // One transaction: the hot list, which shares this table, never reads it half refilled.
                DaoManagerSingleton.getDaoSession().runInTx(() -> {
                    // This member's rows are cleared only on the first load, and only if the server
                    // returned rows; the hot list's rows of other members stay. An empty response
                    // keeps the old cache.
                    if (AnswerQuestionList.size() > 0 && timestamp == 0) {
                        DaoManagerSingleton.getDaoSession().getAnswerQuestionBeanDao().queryBuilder()
                                .where(AnswerQuestionBeanDao.Properties.MEMBER_ID.eq(params.get("member_id")))
                                .buildDelete().executeDeleteWithoutDetachingEntities();
                    }
                    for (int i = 0; i < AnswerQuestionList.size(); i++) {
                        AnswerQuestionBean AnswerQuestionBean = AnswerQuestionList.get(i);

                        // The stored row with the same ID decides the status that is kept. A stored
                        // status of 1 stays 1, and any other stored status becomes 3, so a stored 2 is
                        // saved as 3. A row not yet stored keeps the server's status. On the first
                        // load this member's rows are already cleared here, so nothing is carried over.
                        AnswerQuestionBean data = DaoManagerSingleton.getDaoSession().getAnswerQuestionBeanDao().queryBuilder().where(AnswerQuestionBeanDao.Properties.ID.eq(AnswerQuestionBean.getID())).limit(1).unique();
                        if(data!=null) {
                            if (data.getSTATUS() != 1) {
                                AnswerQuestionBean.setSTATUS(3);
                            } else {
                                AnswerQuestionBean.setSTATUS(1);
                            }
                        }
                        DaoManagerSingleton.getDaoSession().getAnswerQuestionBeanDao().insertOrReplace(AnswerQuestionBean);
                    }
                });

                // Read after the transaction has committed, so the rows carry the merged statuses;
                // after an empty reply they are this member's old cached rows.
                if (timestamp == 0) {
                    List<AnswerQuestionBean> listLocation = DaoManagerSingleton.getDaoSession().getAnswerQuestionBeanDao().queryBuilder()
                            .where(AnswerQuestionBeanDao.Properties.MEMBER_ID.eq(params.get("member_id")))
                            .limit(Integer.parseInt(params.get("data_size")))
                            .orderDesc(AnswerQuestionBeanDao.Properties.TIMESTAMP)
                            .build().list();

                    if (callback != null) {
                        onComplete(callback, listLocation);
                    }
                } else {
                    QueryBuilder<AnswerQuestionBean> queryBuilder = null;
                    // Example: timestamp 500 with isMore true reads this member's rows with
                    // TIMESTAMP below 500, newest first, at most data_size; with isMore false it
                    // reads rows above 500.
                    if (isMore) {
                        queryBuilder = DaoManagerSingleton.getDaoSession().getAnswerQuestionBeanDao().queryBuilder()
                                .where(AnswerQuestionBeanDao.Properties.MEMBER_ID.eq(params.get("member_id")))
                                .where(AnswerQuestionBeanDao.Properties.TIMESTAMP.lt(params.get("timestamp")))
                                .orderDesc(AnswerQuestionBeanDao.Properties.TIMESTAMP)
                                .limit(Integer.parseInt(params.get("data_size")));
                    } else {
                        queryBuilder = DaoManagerSingleton.getDaoSession().getAnswerQuestionBeanDao().queryBuilder()
                                .where(AnswerQuestionBeanDao.Properties.MEMBER_ID.eq(params.get("member_id")))
                                .where(AnswerQuestionBeanDao.Properties.TIMESTAMP.gt(params.get("timestamp")))
                                .orderDesc(AnswerQuestionBeanDao.Properties.TIMESTAMP)
                                .limit(Integer.parseInt(params.get("data_size")));
                    }
                    List<AnswerQuestionBean> listLocation = queryBuilder.build().list();
                    // Every arm below delivers listLocation in the same way, so can2refresh and
                    // isLocalRefresh do not change the result of a paged load.
                    if (can2refresh) {
                        if (isLocalRefresh) {
                            if (callback != null) {
                                onComplete(callback, listLocation);
                            }
                        } else {
                            if (callback != null) {
                                onComplete(callback, listLocation);
                            }
                        }
                    } else {
                        if (callback != null) {
                            onComplete(callback, listLocation);
                        }
                    }
                }
            } else if (!isLocalRefresh) {
                if (callback != null) {
                    onComplete(callback, new ArrayList<AnswerQuestionBean>());
                }
            }
        } catch (Exception e) {
            // Any exception from parsing, the transaction or the queries ends with the fixed text
            // "Exception"; on a first load the callback may already have had cached rows.
            if (callback != null) {
                onError(callback, "Exception");
            }
        }
    }
}
