/*
 * Loads open organization-life records (ISOPEN "1") through Android's AsyncTask, using the
 * "direction" entry of the map to choose between refreshing the newest rows ("1") and loading
 * older ones ("0"). doInBackground finds a reference TIMESTAMP in the local table and calls
 * getListData. getListData posts a request, stores the reply, and re-reads a page from the table
 * into beanLists. onPostExecute then reports either beanLists or error. getListData changes the
 * map passed to the constructor in place.
 */
package wlkj.com.iboposdk.busilogic.orglife;

import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.greendao.query.QueryBuilder;
import org.json.JSONObject;

import wlkj.com.iboposdk.bean.entity.OrgLifeBean;
import wlkj.com.iboposdk.callback.OnCallback;
import wlkj.com.iboposdk.db.manager.DaoManagerSingleton;
import wlkj.com.iboposdk.greendao.OrgLifeBeanDao;
import wlkj.com.iboposdk.https.HttpsAPI;
import wlkj.com.iboposdk.https.Result;

public class GetOpenOrgLifesAsyncTask extends AsyncTask<String, Void, Boolean> {
    Map<String, String> mapParams ;
    private OnCallback<List<OrgLifeBean>> asynCallback;
    private String strParams;
    private String error;
    private List<OrgLifeBean> beanLists;

    public GetOpenOrgLifesAsyncTask(Map<String, String> mapParams, OnCallback<List<OrgLifeBean>> asynCallback) {
        this.mapParams = mapParams;
        JSONObject jsonObject = new JSONObject(this.mapParams);
        strParams = jsonObject.toString();
        this.asynCallback = asynCallback;
    }


    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        asynCallback.onStart();
    }

    @Override
    protected Boolean doInBackground(String... params) {
        String url = params[0];

        try {
            // If mapParams has no "direction", get returns null and equals throws; the exception
            // is caught and reported as "Exception".
            if (mapParams.get("direction").equals("1")){//下拉刷新
                long timestamp = 0;
                // The newest cached open row gives the reference point. For example, with a newest
                // TIMESTAMP of 800 the request goes out as direction "1" with timestamp 800. With
                // no open rows, it goes out as direction "2" with timestamp 0.
                OrgLifeBean maxBean = (OrgLifeBean) DaoManagerSingleton.getDaoSession().getOrgLifeBeanDao().queryBuilder()
                        .where(OrgLifeBeanDao.Properties.ISOPEN.eq("1"))
                        .orderDesc(OrgLifeBeanDao.Properties.TIMESTAMP).limit(1).unique();
                //如果本地存有数据
                if (maxBean != null) {
                    timestamp = maxBean.getTIMESTAMP();
                }
                if (timestamp <= 0) {
                    //本地未存有则 从服务器进行更新，这种情况是第一次去请求
                    return getListData("2", timestamp, url);
                } else {
                    //从远程获取最新的数据
                    return getListData("1", timestamp, url);
                }


            }else if (mapParams.get("direction").equals("0")){//上拉加载
                //如果本地未能拿到 从服务器取得下一页的数据，否则取得本地的，加载更多
                List<OrgLifeBean> lists = DaoManagerSingleton.getDaoSession().getOrgLifeBeanDao().queryBuilder().
                        where(OrgLifeBeanDao.Properties.ISOPEN.eq("1"))
                        .where(OrgLifeBeanDao.Properties.TIMESTAMP.lt(mapParams.get("timestamp")))
                        .orderDesc(OrgLifeBeanDao.Properties.TIMESTAMP)
                        .limit(Integer.parseInt(mapParams.get("data_size"))).build().list();

                if (lists != null && lists.size() > 0) {
                    beanLists = lists;
                    return true;
                } else {
                    //本地拿不到数据的情况下 重新去服务器上取得操作
                    OrgLifeBean OpenOrgLife = (OrgLifeBean) DaoManagerSingleton.getDaoSession().getOrgLifeBeanDao().queryBuilder()
                            .where(OrgLifeBeanDao.Properties.ISOPEN.eq("1"))
                            .orderAsc(OrgLifeBeanDao.Properties.TIMESTAMP).limit(1).unique();
                    long timestamp = 0;
                    if (OpenOrgLife != null) {
                        timestamp = OpenOrgLife.getTIMESTAMP();
                    }

                    if (timestamp > 0) {
                        return getListData("2", timestamp, url);
                    }
                }

            }
        } catch (Exception ex) {
            error = "Exception";
            return false;
        }
        // This line is also reached when direction is neither "1" nor "0", so onSuccessful then
        // receives whatever beanLists holds, which is null unless set earlier.
        return true;
    }


    private boolean getListData(String direction, long timestamp, String url) {

        try {
            // The chosen direction and timestamp overwrite the caller's values in mapParams, and
            // the body is rebuilt from the map.
            mapParams.put("direction", "" + direction);
            mapParams.put("timestamp", "" + timestamp);
            JSONObject jsonObject = new JSONObject(mapParams);
            strParams = jsonObject.toString();
            Result result = HttpsAPI.postRequest(url, RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strParams));

            if (result.isSuccessful()) {
                Gson gson = new Gson();
                List<OrgLifeBean> resultTemp = gson.fromJson(result.getData(),
                        new TypeToken<List<OrgLifeBean>>() {
                        }.getType());
                //存入本地数据库的逻辑
                for (int i = 0; i < resultTemp.size(); i++) {
                    OrgLifeBean bean = resultTemp.get(i);
                    DaoManagerSingleton.getDaoSession().getOrgLifeBeanDao().insertOrReplace(bean);
                }

            } else {
                error = result.getError();
            }

            // The table is read back even when the request failed, so beanLists reflects the cache
            // while the return value still reports the failure.
            QueryBuilder<OrgLifeBean> q = DaoManagerSingleton.getDaoSession().getOrgLifeBeanDao().queryBuilder()
                    .where(OrgLifeBeanDao.Properties.ISOPEN.eq("1"))
                    .orderDesc(OrgLifeBeanDao.Properties.TIMESTAMP).limit(Integer.parseInt(mapParams.get("data_size")));
            // Only a direction "2" call with a nonzero timestamp limits the page to rows older
            // than that timestamp; direction "1" and a first load both take the newest data_size
            // rows. For example, direction "2" with timestamp 300 and data_size 10 gives up to 10
            // open rows below 300.
            if (mapParams.get("direction").equals("2")) {
                if (!mapParams.get("timestamp").equals("0")) {
                    q = q.where(OrgLifeBeanDao.Properties.TIMESTAMP.lt(mapParams.get("timestamp")));
                }

            }
            beanLists = q.build().list();

            return result.isSuccessful();

        } catch (Exception ex) {
            error = "Exception";
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean result) {
        // false leads to onFaild with the server's error text or "Exception".
        if (result) {
            asynCallback.onSuccessful(beanLists);
        } else {
            asynCallback.onFaild(error);
        }
    }
}
