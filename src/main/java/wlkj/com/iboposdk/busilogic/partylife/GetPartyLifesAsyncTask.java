/*
 * Android AsyncTask that loads a page of PartyLifeBean rows, syncing with the server when the
 * cache cannot answer alone. The constructor stores the parameter map and callback. onPreExecute
 * calls onStart, and doInBackground receives the URL as its first argument. A "direction" of "1"
 * refreshes from the newest cached row. A "direction" of "0" serves an older page from the cache,
 * or fetches one when the cache has none. getListData posts the request, applies deletions and
 * upserts, and re-reads a page. beanLists and error are written in the background and read by
 * onPostExecute to pick onSuccessful or onFaild.
 */
package wlkj.com.iboposdk.busilogic.partylife;

import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.greendao.query.QueryBuilder;
import org.json.JSONObject;

import wlkj.com.iboposdk.bean.entity.PartyLifeBean;
import wlkj.com.iboposdk.callback.OnCallback;
import wlkj.com.iboposdk.db.manager.DaoManagerSingleton;
import wlkj.com.iboposdk.greendao.PartyLifeBeanDao;
import wlkj.com.iboposdk.https.HttpsAPI;
import wlkj.com.iboposdk.https.Result;

public class GetPartyLifesAsyncTask extends AsyncTask<String, Void, Boolean> {

    private OnCallback<List<PartyLifeBean>> asynCallback;

    private String error;
    private String strParams;
    /**
     * Must hold direction and data_size, plus timestamp for direction "0". getListData overwrites
     * direction and timestamp in it.
     */
    Map<String, String> mapParams;
    /**
     * Stays null on paths that set nothing, and onSuccessful then receives null.
     */
    private List<PartyLifeBean> beanLists;

    public GetPartyLifesAsyncTask(Map<String, String> params,OnCallback<List<PartyLifeBean>> callback) {
        this.mapParams=params;
        //参数
        JSONObject object = new JSONObject(params);
        strParams=object.toString();

        asynCallback=callback;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Called without a null check, so the callback passed to the constructor must not be null.
        asynCallback.onStart();
    }

    @Override
    protected Boolean doInBackground(String... params) {
        // The URL is the first execute argument, so at least one argument is required.
        String apiUrl=params[0];
        try {
            //查询本地数据库是否有数据,以一条最新的的数据作为数据网络请求的参数
            if (mapParams.get("direction").equals("1")) {//上拉刷新
                //按时间排列条件
                PartyLifeBean sonLifeBean = DaoManagerSingleton
                        .getDaoSession()
                        .getPartyLifeBeanDao()
                        .queryBuilder()
                        .orderDesc(PartyLifeBeanDao.Properties.TIMESTAMP)
                        .limit(1)
                        .unique();
                // The newest cached timestamp, or 0 when the cache is empty.
                long local_timestamp = 0;
                if (sonLifeBean != null) {
                    local_timestamp = sonLifeBean.getTIMESTAMP();
                }
                // For example, a newest cached row at 500 asks the server for rows after 500 with
                // direction "1". An empty cache asks with direction "2" and timestamp 0.
                String local_direction = "1";
                //本地没有的数据
                if (local_timestamp <= 0) {
                    local_direction = "2";
                }
                return getListData(local_direction,  local_timestamp,apiUrl);
            } else if (mapParams.get("direction").equals("0")) {//下拉加载
                // Older page served from the cache: rows before the caller's timestamp, newest
                // first, at most data_size. When this finds rows, no request is made.
                List<PartyLifeBean> localLists = DaoManagerSingleton
                        .getDaoSession()
                        .getPartyLifeBeanDao()
                        .queryBuilder()
                        .where(PartyLifeBeanDao.Properties.TIMESTAMP.lt(mapParams.get("timestamp")))
                        .limit(Integer.parseInt(mapParams.get("data_size")))
                        .orderDesc(PartyLifeBeanDao.Properties.TIMESTAMP)
                        .build()
                        .list();
                if (localLists != null && localLists.size() > 0) {
                    beanLists = localLists;
                } else {
                    //按时间正序排
                    PartyLifeBean sonLifeBean = DaoManagerSingleton
                            .getDaoSession()
                            .getPartyLifeBeanDao()
                            .queryBuilder()
                            .orderAsc(PartyLifeBeanDao.Properties.TIMESTAMP)
                            .limit(1)
                            .unique();
                    long local_timestamp = 0;
                    if (sonLifeBean != null) {
                        local_timestamp = sonLifeBean.getTIMESTAMP();
                    }

                    // With an empty cache nothing is requested, and the method falls through to
                    // return true with beanLists still null.
                    if (local_timestamp > 0) {
                        return getListData("2", local_timestamp,apiUrl);
                    }
                }
            }
            // Paths that make no request end in onSuccessful with whatever the cache holds.
            return true;
        } catch (Exception e) {

            error = "Exception";
            return false;
        }
    }

    private boolean getListData(String direction, long timestamp,String apiUrl) {
        List<PartyLifeBean> listBegin = null;
        try {
            //方向
            mapParams.put("direction", "" + direction);
            //时间戳
            mapParams.put("timestamp", "" + timestamp);

            JSONObject object = new JSONObject(mapParams);
            strParams=object.toString();

            Result result = HttpsAPI.postRequest(apiUrl, RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strParams));
            if (result.isSuccessful()) {

                Gson gson = new Gson();
                List<PartyLifeBean> list = gson.fromJson(result.getData(),
                        new TypeToken<List<PartyLifeBean>>() {
                        }.getType());
                // Rows flagged DEL_FLAG "1" are removed from the cache and all others are
                // upserted. A null DEL_FLAG throws and ends in onFaild("Exception").
                for (int i = 0; i < list.size(); i++) {
                    PartyLifeBean imMag = list.get(i);
                    if (imMag.getDEL_FLAG().equals("1")) {
                        DaoManagerSingleton
                                .getDaoSession()
                                .getPartyLifeBeanDao()
                                .delete(imMag);
                    } else {
                        //创建表或更新表
                        DaoManagerSingleton
                                .getDaoSession()
                                .getPartyLifeBeanDao()
                                .insertOrReplace(imMag);
                    }
                }
            } else {
                // The server's error is kept, but the cache is still queried. The false return
                // below makes onFaild discard that list.
                error = result.getError();
            }


            //服务端返回的数据导入到数据库
            //直接从本地查询，公用一个方法
            QueryBuilder<PartyLifeBean> queryBuilder = DaoManagerSingleton
                    .getDaoSession()
                    .getPartyLifeBeanDao()
                    .queryBuilder()
                    .orderDesc(PartyLifeBeanDao.Properties.TIMESTAMP)
                    .limit(Integer.parseInt(mapParams.get("data_size")));

            // Direction is read back from the map just written, so only an older-page request with
            // a real anchor adds the strictly-older filter. Timestamp "0" returns the newest page.
            if(mapParams.get("direction").equals("2"))
            {
                if(!mapParams.get("timestamp").equals("0"))
                {
                    queryBuilder=queryBuilder
                            .where(PartyLifeBeanDao.Properties.TIMESTAMP.lt(mapParams.get("timestamp")));
                }
            }

            listBegin = queryBuilder
                    .build()
                    .list();

            beanLists=listBegin;

            // The page is delivered only when the request itself succeeded.
            return result.isSuccessful();


        } catch (Exception ex) {
            error = "Exception";
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean result) {
        // Runs on the main thread after doInBackground and reports exactly one of the two
        // outcomes.
        if (result) {
            asynCallback.onSuccessful(beanLists);
        } else {

            asynCallback.onFaild(error);
        }
    }

}
