/*
 * Loads a page of company ads, answering from the local greenDAO AD table where it can and
 * otherwise syncing with the server first. The constructor keeps the caller's parameter map.
 * doInBackground reads its direction, timestamp and data_size entries and either returns cached
 * rows or calls getListData. getListData posts the request, applies the server's deletions and
 * upserts to the table, then re-reads the page from it. Results pass through the beanLists and
 * error fields to onPostExecute, which hands them to the OnCallback as success or failure.
 */
package wlkj.com.iboposdk.busilogic;

import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.greendao.query.QueryBuilder;
import org.json.JSONObject;

import wlkj.com.iboposdk.bean.entity.AD;
import wlkj.com.iboposdk.callback.OnCallback;
import wlkj.com.iboposdk.db.manager.DaoManagerSingleton;
import wlkj.com.iboposdk.greendao.ADDao;
import wlkj.com.iboposdk.https.HttpsAPI;
import wlkj.com.iboposdk.https.Result;

public class GetAdsAsyncTask extends AsyncTask<String, Void, Boolean> {
    private OnCallback<List<AD>> asynCallback;
    private String error;
    /**
     * The page handed to onSuccessful, filled either by a local query in doInBackground or by
     * getListData after it syncs.
     */
    private List<AD> beanLists;


    /**
     * Same map instance the caller passed in, so the direction and timestamp that getListData
     * writes are also visible to the caller.
     */
    Map<String, String> mapParams;
    private String strParams;


    /**
     * 直接从服务器获取公司广告集合(1:获取最新;2获取最旧)
     **/
    public GetAdsAsyncTask(Map<String, String> params, OnCallback<List<AD>> callback) {

        this.mapParams = params;
        JSONObject jobP = new JSONObject(params);

        // Initial JSON body; getListData rebuilds it after rewriting direction and timestamp.
        this.strParams = jobP.toString();

        this.asynCallback = callback;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        asynCallback.onStart();
    }

    @Override
    protected Boolean doInBackground(String... params) {
        String url = params[0];//请求路径

        try {
            // Direction 1 asks for newer ads, using the newest cached TIMESTAMP as the cursor.
            // With ads cached up to 1000, the server is asked for items after 1000 with direction
            // 1. With an empty table, time is 0 and direction 2 with timestamp 0 is sent instead.
            if (mapParams.get("direction").equals("1")) {
                AD date = DaoManagerSingleton.getDaoSession().getADDao().queryBuilder().orderDesc(ADDao.Properties.TIMESTAMP).limit(1).unique();
                long time = date != null ? date.getTIMESTAMP() : 0;
                String direction = time > 0 ? "1" : "2";
                return getListData(direction, time, url);
            } else if (mapParams.get("direction").equals("0")) {

                //优先检查本地,如果本地能查出来,则不请求服务器
                List<AD> listAD = DaoManagerSingleton.getDaoSession().getADDao().queryBuilder().where(ADDao.Properties.TIMESTAMP.lt(mapParams.get("timestamp"))).limit(Integer.parseInt(mapParams.get("data_size"))).orderDesc(ADDao.Properties.TIMESTAMP).build().list();
                if (listAD != null && listAD.size() > 0) {

                    beanLists = listAD;
                    return true;
                } else {
                    // Nothing is cached below the requested timestamp, so the server is paged
                    // further back from the oldest cached TIMESTAMP. If the table is empty the
                    // timestamp stays 0, no request is made, and the task falls through to report
                    // success with beanLists still null.
                    long timestamp = 0;
                    AD date = DaoManagerSingleton.getDaoSession().getADDao().queryBuilder().orderAsc(ADDao.Properties.TIMESTAMP).limit(1).unique();
                    timestamp = date != null ? date.getTIMESTAMP() : 0;
                    if (timestamp > 0) {
                        return getListData("2", timestamp, url);
                    }
                }
            }

        } catch (Exception e) {
            error = "Exception";
            return false;

        }
        // Also reached for a direction other than 0 or 1, which likewise reports success without
        // setting beanLists.
        return true;

    }


    /**
     * 直接从服务器获取实时的公司广告集合(1:获取最新;2获取最旧)
     **/
    private boolean getListData(String direction, long timeStamp, String url) {

        try {
            // Overwrites the map's direction and timestamp so that both the request body and the
            // local re-query below use the effective cursor.
            mapParams.put("direction", direction + "");
            mapParams.put("timestamp", timeStamp + "");
            JSONObject jobP = new JSONObject(mapParams);
            strParams = jobP.toString();

            Result result = HttpsAPI.postRequest(url, RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strParams));
            if (result.isSuccessful()) {
                List<AD> list = new Gson().fromJson(result.getData(), new TypeToken<List<AD>>() {
                }.getType());

                for (int i = 0; i < list.size(); i++) {
                    AD bean = (AD) list.get(i);
                    // Rows flagged DEL_FLAG 1 are removed from the cache and all others are
                    // upserted, so the table follows the server's changes.
                    if (bean.getDEL_FLAG().equals("1")) {
                        DaoManagerSingleton.getDaoSession().getADDao().delete(bean);
                    } else {
                        DaoManagerSingleton.getDaoSession().getADDao().insertOrReplace(bean);
                    }


                }

            } else {
                error = result.getError();
            }

            //数据都放在 beanLists中
            QueryBuilder<AD> queryBuilder = DaoManagerSingleton.getDaoSession().getADDao().queryBuilder().orderDesc(ADDao.Properties.TIMESTAMP).limit(Integer.parseInt(mapParams.get("data_size")));
            // Only an older-page request with a real cursor is bounded. Direction 2 with timestamp
            // 500 yields up to data_size ads older than 500, while direction 1 or timestamp 0
            // returns the newest rows.
            if (mapParams.get("direction").equals("2") && !mapParams.get("timestamp").equals("0")) {
                queryBuilder.where(ADDao.Properties.TIMESTAMP.lt(mapParams.get("timestamp")));
            }
            beanLists = queryBuilder.build().list();

            // A failed request still leaves the cached page in beanLists, but the false result
            // sends onPostExecute to onFaild with the server error.
            return result.isSuccessful();
        } catch (Exception e) {
            error = "Exception";
            return false;
        }
    }


    @Override
    protected void onPostExecute(Boolean result) {

        if (result) {
            asynCallback.onSuccessful(beanLists);
        } else {
            asynCallback.onFaild(error);
        }
    }
}
