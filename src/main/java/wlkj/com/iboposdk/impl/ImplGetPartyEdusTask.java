/*
 * Serves a page of party education news of one EDUCATION_TYPE_ID, first from the local greenDAO
 * table and then from the server. It has three modes keyed by isMore and timestamp: initial load
 * (timestamp 0), newer items (after the cursor) and older items (isMore, before the cursor).
 * execute validates and normalises the parameter map and picks the direction. threadRun reads
 * those fields, delivers any cached page, records whether it did so in isLocalRefresh, and calls
 * getRemotePartyEdus, which stores the reply and queries the table again. The callback may receive
 * onComplete twice in one run.
 */
package wlkj.com.iboposdk.impl;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.greendao.query.QueryBuilder;
import org.json.JSONObject;

import wlkj.com.iboposdk.bean.entity.PartyNewBean;
import wlkj.com.iboposdk.db.manager.DaoManagerSingleton;
import wlkj.com.iboposdk.greendao.PartyNewBeanDao;
import wlkj.com.iboposdk.https.HttpsAPI;
import wlkj.com.iboposdk.https.Result;
import wlkj.com.iboposdk.task.AsyncTask;
import wlkj.com.iboposdk.task.TaskCallback;
import wlkj.com.iboposdk.util.ParamsException;

/**
 * Obtain a list of party education news.
 */

public class ImplGetPartyEdusTask extends AsyncTask<List<PartyNewBean>> {

    public ImplGetPartyEdusTask() {
    }

    public ImplGetPartyEdusTask(String urlString) {
        super(urlString);
    }


    private TaskCallback<List<PartyNewBean>> callback;
    private Map<String, String> params;
    private String direction;
    private boolean isMore = false;

    private boolean isLocalRefresh;

    /**
     * All seven keys must be present or ParamsException is thrown; apart from timestamp when
     * isMore is set, values are not checked here. "isMore" is removed from the caller's map so it
     * is not posted to the server. Example: isMore "true" with timestamp "0" throws, while isMore
     * "false" gives direction "1".
     */
    public void execute(Map<String, String> params, TaskCallback<List<PartyNewBean>> callback) throws ParamsException {

        this.callback = callback;
        this.params = params;

        boolean ok = this.params.containsKey("member_id") &&
                this.params.containsKey("domain") &&
                this.params.containsKey("wsdl") &&
                this.params.containsKey("timestamp") &&
                this.params.containsKey("data_size") &&
                this.params.containsKey("isMore") &&
                this.params.containsKey("type");

        if (!ok) {
            throw new ParamsException("Parameter combination error: Incomplete parameter. ");
        }

        // Boolean.valueOf is true only for "true", ignoring case, so any other value such as "1"
        // or "yes" selects the refresh path.
        isMore = Boolean.valueOf(this.params.get("isMore"));

        this.params.remove("isMore");

        if (isMore) {

            // A non-numeric timestamp throws NumberFormatException here rather than
            // ParamsException.
            long timestamp = Long.parseLong(params.get("timestamp"));

            if (timestamp == 0) {
                throw new ParamsException("Parameter combination error: if isMore is true, timestamp cannot be 0. ");
            }

            direction = "2";

        } else {
            direction = "1";
        }

        if (this.callback != null) {
            ImplGetPartyEdusTask.this.onStart(callback);
        }
    }


    /**
     * Holds the timestamp the caller passed, so getRemotePartyEdus can tell an initial load (0)
     * from a cursor-based one.
     */
    long timestampParam = 0;

    protected void threadRun() {
        try {


            long timestamp = Long.parseLong(params.get("timestamp"));

            int dataSize = Integer.parseInt(params.get("data_size"));

            timestampParam = timestamp;

            List<PartyNewBean> localTasks = null;

            // Local reads happen only when a callback exists; without one, isLocalRefresh stays
            // false and only the remote fetch runs.
            if (ImplGetPartyEdusTask.this.callback != null) {
                // Each query returns at most data_size items of this type, newest first. For
                // example, with timestamp 1000 and data_size 10, isMore gives the ten newest items
                // older than 1000; otherwise it gives the ten newest newer than 1000, or the ten
                // newest overall when timestamp is 0.
                if (isMore) {
                    localTasks = DaoManagerSingleton.getDaoSession()
                            .getPartyNewBeanDao()
                            .queryBuilder()
                            .where(PartyNewBeanDao.Properties.TIMESTAMP.lt(timestamp))
                            .where(PartyNewBeanDao.Properties.EDUCATION_TYPE_ID.eq(params.get("type")))
                            .limit(dataSize)
                            .orderDesc(PartyNewBeanDao.Properties.TIMESTAMP)
                            .build()
                            .list();

                } else {
                    if (timestamp == 0) {
                        localTasks = DaoManagerSingleton.getDaoSession()
                                .getPartyNewBeanDao()
                                .queryBuilder()
                                .where(PartyNewBeanDao.Properties.EDUCATION_TYPE_ID.eq(params.get("type")))
                                .limit(dataSize)
                                .orderDesc(PartyNewBeanDao.Properties.TIMESTAMP)
                                .build()
                                .list();
                    } else {
                        localTasks = DaoManagerSingleton.getDaoSession()
                                .getPartyNewBeanDao()
                                .queryBuilder()
                                .where(PartyNewBeanDao.Properties.TIMESTAMP.gt(timestamp))
                                .where(PartyNewBeanDao.Properties.EDUCATION_TYPE_ID.eq(params.get("type")))
                                .limit(dataSize)
                                .orderDesc(PartyNewBeanDao.Properties.TIMESTAMP)
                                .build()
                                .list();
                    }
                }

                // An empty cache result is not delivered, and the false isLocalRefresh then lets
                // the remote result be delivered instead.
                if ((localTasks != null && localTasks.size() > 0)) {
                    onComplete(callback, localTasks);
                    isLocalRefresh = true;
                } else {
                    isLocalRefresh = false;
                }

            }


            // The caller's original timestamp is sent even when local items were found, so the
            // server is asked for the same window.
            getRemotePartyEdus(direction, timestamp, "https://api.example/ibopo-api/content/getNewsLists");


        } catch (Exception e) {
            if (ImplGetPartyEdusTask.this.callback != null) {
                ImplGetPartyEdusTask.this.onError(ImplGetPartyEdusTask.this.callback, "Exception");
            }
        }
    }

    /**
     * Sends params as JSON and stores every returned item with insertOrReplace. It then reads the
     * page back from the table, so the callback gets stored data in the same order and size as the
     * local read. Errors from the request or from parsing end in onError with "Exception".
     */
    private void getRemotePartyEdus(String direction, long timestamp, String url) {

        try {


            params.put("direction", direction);
            params.put("timestamp", timestamp + "");

            JSONObject json = new JSONObject(params);

            Result result = HttpsAPI.postRequest(url,
                    RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString()));

            if (result.isSuccessful()) {

                String data = result.getData();

                Gson gson = new Gson();

                List<PartyNewBean> list = gson.fromJson(data, new TypeToken<List<PartyNewBean>>() {
                }.getType());

                // Only a refresh from timestamp 0 with a non-empty response clears stored items,
                // and it clears only items of this type.
                if (list.size() > 0 && timestamp == 0) {
                    DaoManagerSingleton.getDaoSession().getPartyNewBeanDao().queryBuilder()
                            .where(PartyNewBeanDao.Properties.EDUCATION_TYPE_ID.eq(params.get("type")))
                            .buildDelete().executeDeleteWithoutDetachingEntities();
                }

                for (int i = 0; i < list.size(); i++) {
                    PartyNewBean partyNewBean = list.get(i);
                    DaoManagerSingleton.getDaoSession().getPartyNewBeanDao().insertOrReplace(partyNewBean);
                }

                // On an initial load the page read back is always delivered, even if a cached page
                // was already shown, so the caller receives a second, refreshed list.
                if (timestampParam == 0) {
                    QueryBuilder<PartyNewBean> queryBuilder = DaoManagerSingleton.getDaoSession()
                            .getPartyNewBeanDao()
                            .queryBuilder()
                            .where(PartyNewBeanDao.Properties.EDUCATION_TYPE_ID.eq(params.get("type")))
                            .orderDesc(PartyNewBeanDao.Properties.TIMESTAMP)
                            .limit(Integer.parseInt(params.get("data_size")));

                    if (ImplGetPartyEdusTask.this.callback != null) {
                        onComplete(callback, queryBuilder.build().list());
                    }
                } else {

                    QueryBuilder<PartyNewBean> queryBuilder;

                    // Selects the same window as the local read in threadRun, but takes it from
                    // the map's timestamp value, which equals the original because it was written
                    // back unchanged.
                    if (isMore) {
                        queryBuilder = DaoManagerSingleton.getDaoSession()
                                .getPartyNewBeanDao()
                                .queryBuilder()
                                .where(PartyNewBeanDao.Properties.EDUCATION_TYPE_ID.eq(params.get("type")))
                                .where(PartyNewBeanDao.Properties.TIMESTAMP.lt(params.get("timestamp")))
                                .orderDesc(PartyNewBeanDao.Properties.TIMESTAMP)
                                .limit(Integer.parseInt(params.get("data_size")));


                    } else {
                        queryBuilder = DaoManagerSingleton.getDaoSession()
                                .getPartyNewBeanDao()
                                .queryBuilder()
                                .where(PartyNewBeanDao.Properties.EDUCATION_TYPE_ID.eq(params.get("type")))
                                .where(PartyNewBeanDao.Properties.TIMESTAMP.gt(params.get("timestamp")))
                                .orderDesc(PartyNewBeanDao.Properties.TIMESTAMP)
                                .limit(Integer.parseInt(params.get("data_size")));


                    }

                    /**
                     * Only deliver the remote result if nothing was shown from the local cache.
                     */

                    if (!isLocalRefresh) {
                        if (ImplGetPartyEdusTask.this.callback != null) {
                            onComplete(callback, queryBuilder.build().list());
                        }
                    }

                }

            } else {

                // A failed request is reported as onComplete with null, not onError, and only when
                // no cached page was shown.
                if (!isLocalRefresh) {
                    if (ImplGetPartyEdusTask.this.callback != null) {
                        onComplete(callback, null);
                    }
                }

            }


        } catch (Exception e) {

            if (ImplGetPartyEdusTask.this.callback != null) {
                ImplGetPartyEdusTask.this.onError(ImplGetPartyEdusTask.this.callback, "Exception");
            }

        }


    }

}
