/*
 * Loads product introduction entries (AD rows with CONTENT_TYPE "4") from the local cache, then
 * syncs with a remote endpoint and delivers the refreshed cache. threadRun delivers any cached
 * rows first and derives the direction and timestamp from them. getRemoteAds posts the caller's
 * params plus those two values, applies deletions and upserts, and delivers a fresh query of the
 * cache. A caller can therefore receive onComplete twice, or onComplete for the cached rows
 * followed by onError.
 */
package wlkj.com.iboposdk.busilogic.person;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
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

public class GetProductIntroductionsTask extends AsyncTask<List<AD>> {
    private TaskCallback<List<AD>> callback;
    private Map<String, String> params;

    public GetProductIntroductionsTask(String name) {
        super(name);
    }

    public GetProductIntroductionsTask() {
    }

    /**
     * No parameters are checked here. The map must accept put calls, because getRemoteAds adds
     * "direction" and "timestamp" to it.
     */
    public void execute(Map<String, String> params, TaskCallback<List<AD>> callback) {
        this.callback = callback;
        this.params = params;
        if (callback != null) {
            onStart(callback);
        }
    }

    @Override
    protected void threadRun() {
        try {
            long timestamp = 0;
            // Sorted by SORT ascending, with ties broken newest first.
            List<AD> result = DaoManagerSingleton.getDaoSession().getADDao().queryBuilder()
                    .where(ADDao.Properties.CONTENT_TYPE.eq("4"))
                    .orderAsc(ADDao.Properties.SORT)
                    .orderDesc(ADDao.Properties.TIMESTAMP).build().list();

            String direction;
            // The timestamp comes from the first row, meaning the lowest SORT and then the newest
            // within it, not necessarily the largest timestamp. For example, rows (SORT 1, ts 500)
            // and (SORT 2, ts 900) give 500 with direction "1". An empty cache sends 0 with
            // direction "2".
            if (result != null && result.size() > 0) {
                if (callback != null) {
                    onComplete(callback, result);
                }
                timestamp = result.get(0).getTIMESTAMP();
                direction = "1";
            } else {
                direction = "2";
            }
            getRemoteAds(direction, timestamp, "https://api.party-platform.example/ibopo-api/content/getProductInfoLists");
        } catch (Exception e) {
            // An exception in the local query skips the remote request.
            if (callback != null) {
                onError(callback, "Exception");
            }
        }
    }

    /**
     * Returns whether the request succeeded; threadRun does not use the value.
     */
    private boolean getRemoteAds(String direction, long timestamp, String url) {
        try {
            params.put("direction", direction);
            params.put("timestamp", ((timestamp + "")));
            JSONObject jsonObject = new JSONObject(params);

            Result result = HttpsAPI.postRequest(url, RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString()));

            if (result.isSuccessful()) {
                Gson gson = new Gson();
                List<AD> resultList = gson.fromJson(result.getData(), new TypeToken<List<AD>>() {
                }.getType());

                for (int i = 0; i < resultList.size(); i++) {
                    AD ad = resultList.get(i);
                    // An item flagged deleted (DEL_FLAG "1") or disabled (ENABLE "0") is removed
                    // by key, and all other items are upserted. A null DEL_FLAG or ENABLE throws
                    // and is reported through the catch as "Exception".
                    if (ad.getDEL_FLAG().equals("1") || ad.getENABLE().equals("0")) {
                        DaoManagerSingleton.getDaoSession().getADDao().delete(ad);
                    } else {
                        DaoManagerSingleton.getDaoSession().getADDao().insertOrReplace(ad);
                    }
                }
                // Uses the same filter and order as threadRun, so the second delivery has the same
                // shape as the first.
                QueryBuilder<AD> qb1 = DaoManagerSingleton.getDaoSession().getADDao().queryBuilder()
                        .where(ADDao.Properties.CONTENT_TYPE.eq("4"))
                        .orderAsc(ADDao.Properties.SORT)
                        .orderDesc(ADDao.Properties.TIMESTAMP);
                if (callback != null) {
                    onComplete(callback, qb1.build().list());
                }
            } else {
                if (callback != null) {
                    // A failed request is reported as an error.
                    onError(callback, result.getError());
                }
            }
            return result.isSuccessful();
        } catch (Exception e) {
            // Parse or database errors arrive here after the cached rows may already have been
            // delivered.
            if (callback != null) {
                onError(callback, "Exception");
            }
            return false;
        }
    }
}
