/*
 * Loads ads whose CONTENT_TYPE is "0" to "3" from the local greenDAO store and delivers them
 * first. It then asks the server for ads, replaces the stored set with the reply, and delivers the
 * list read back from the store. execute stores the parameter map and callback in fields that
 * threadRun and getRemoteAds later read, so it must be called first. The callback can therefore
 * receive onComplete twice: once with cached ads and once after the network round trip, or with
 * null if the server reports failure.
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

import wlkj.com.iboposdk.bean.entity.AD;
import wlkj.com.iboposdk.db.manager.DaoManagerSingleton;
import wlkj.com.iboposdk.greendao.ADDao;
import wlkj.com.iboposdk.https.HttpsAPI;
import wlkj.com.iboposdk.https.Result;
import wlkj.com.iboposdk.task.AsyncTask;
import wlkj.com.iboposdk.task.TaskCallback;

/**
 * Obtain a list of ADs.
 */

public class ImplGetAdsTask extends AsyncTask<List<AD>> {

    public ImplGetAdsTask(String url) {
        super(url);
    }

    public ImplGetAdsTask() {
        super();
    }


    private TaskCallback<List<AD>> callback;
    private Map<String, String> params;


    /**
     * Keeps the caller's map itself, which getRemoteAds later fills with "direction" and
     * "timestamp" keys, and calls onStart only when a callback is given.
     */
    public void execute(Map<String, String> params, TaskCallback<List<AD>> callback) {

        this.callback = callback;
        this.params = params;

        if (this.callback != null) {
            ImplGetAdsTask.this.onStart(callback);
        }
    }


    protected void threadRun() {
        try {
            // "2" is sent when the cache is empty and switches to "1" once cached ads have been
            // delivered; the timestamp sent is always 0.
            String direction = "2";

            long timestamp = 0;

            // Uses the same filter and order as the read-back after the remote fetch: SORT
            // ascending, then newest TIMESTAMP first among equal SORT values.
            List<AD> localADs = DaoManagerSingleton.getDaoSession()
                    .getADDao()
                    .queryBuilder()
                    .whereOr(ADDao.Properties.CONTENT_TYPE.eq("0"),
                            ADDao.Properties.CONTENT_TYPE.eq("1"),
                            ADDao.Properties.CONTENT_TYPE.eq("2"),
                            ADDao.Properties.CONTENT_TYPE.eq("3"))
                    .orderAsc(ADDao.Properties.SORT)
                    .orderDesc(ADDao.Properties.TIMESTAMP)
                    .build().list();

            if (localADs != null && localADs.size() > 0) {
                if (ImplGetAdsTask.this.callback != null) {
                    ImplGetAdsTask.this.onComplete(this.callback, localADs);
                }
                direction = "1";
            }
            getRemoteAds(direction, timestamp, "https://api.example/ibopo-api/content/getAdLists");

        } catch (Exception e) {
            if (this.callback != null) {
                ImplGetAdsTask.this.onError(this.callback, "Exception");
            }
        }
    }

    /**
     * Posts params as a JSON body and returns true only if the server reported success and no
     * exception followed. A thrown exception, including one from a malformed reply, ends in
     * onError with "Exception".
     */
    private boolean getRemoteAds(String direction, long timestamp, String url) {
        boolean result_state = false;


        try {

            params.put("direction", direction);
            params.put("timestamp", timestamp + "");

            JSONObject json = new JSONObject(params);

            Result result = HttpsAPI.postRequest(url,
                    RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                            json.toString()));


            if (result.isSuccessful()) {

                String data = result.getData();

                Gson gson = new Gson();

                List<AD> ads = gson.fromJson(data, new TypeToken<List<AD>>() {
                }.getType());

                // An empty reply leaves the stored ads untouched, while any non-empty reply wipes
                // the whole ADDao table first, so stored ads absent from the reply are dropped.
                if (ads.size() > 0) {
                    DaoManagerSingleton.getDaoSession().getADDao().deleteAll();
                }

                for (int i = 0; i < ads.size(); i++) {
                    AD ad = ads.get(i);
                    DaoManagerSingleton.getDaoSession().getADDao().insertOrReplace(ad);
                }

                QueryBuilder<AD> queryBuilder = DaoManagerSingleton.getDaoSession()
                        .getADDao()
                        .queryBuilder()
                        .whereOr(ADDao.Properties.CONTENT_TYPE.eq("0"),
                                ADDao.Properties.CONTENT_TYPE.eq("1"),
                                ADDao.Properties.CONTENT_TYPE.eq("2"),
                                ADDao.Properties.CONTENT_TYPE.eq("3"))
                        .orderAsc(ADDao.Properties.SORT)
                        .orderDesc(ADDao.Properties.TIMESTAMP);


                if (ImplGetAdsTask.this.callback != null) {
                    onComplete(ImplGetAdsTask.this.callback, queryBuilder.build().list());
                }


            } else {

                if (ImplGetAdsTask.this.callback != null) {
                    onComplete(ImplGetAdsTask.this.callback, null);
                }
            }


            result_state = result.isSuccessful();
        } catch (Exception e) {

            if (ImplGetAdsTask.this.callback != null) {
                ImplGetAdsTask.this.onError(ImplGetAdsTask.this.callback, "Exception");
            }

        }

        return result_state;

    }

}
