/*
 * Fetches the organisation list, caches it in the local OrgBean table and gives the callback
 * either that list or a keyword search of the cache. The constructor turns the map into a JSON
 * body. doInBackground posts it to the URL passed to execute, rewrites the table and sets
 * beanLists or error. onPostExecute, which Android runs after doInBackground, reads those fields.
 */
package wlkj.com.iboposdk.busilogic.branch;

import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;
import org.json.JSONObject;

import wlkj.com.iboposdk.bean.entity.OrgBean;
import wlkj.com.iboposdk.callback.OnCallback;
import wlkj.com.iboposdk.db.manager.DaoManagerSingleton;
import wlkj.com.iboposdk.greendao.OrgBeanDao;
import wlkj.com.iboposdk.https.HttpsAPI;
import wlkj.com.iboposdk.https.Result;

public class GetAllOrgListByDomainsAsyncTask extends AsyncTask<String, Void, Boolean> {
    private String strParams;
    private OnCallback<List<OrgBean>> asynCallback;
    private String error;
    private List<OrgBean> beanLists;
    /**
     * Read only for its "keyword" entry during the local name search.
     */
    Map<String, String> mapParams;

    public GetAllOrgListByDomainsAsyncTask(Map<String, String> mapParams, OnCallback<List<OrgBean>> asynCallback) {
        this.mapParams = mapParams;
        JSONObject json = new JSONObject(mapParams);
        strParams = json.toString();
        this.asynCallback = asynCallback;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        asynCallback.onStart();
    }

    @Override
    protected Boolean doInBackground(String... strings) {
        // The URL must be the first argument to execute; this read sits outside the try, so a call
        // with no arguments is not turned into onFaild.
        String url = strings[0];
        try {
            Result result = HttpsAPI.postRequest(url, RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strParams));
            List<OrgBean> list = new ArrayList<>();
            if (result.isSuccessful()) {
                Gson gson = new Gson();
                list = gson.fromJson(result.getData(), new TypeToken<List<OrgBean>>() {}.getType());
                // Clearing before inserting makes the table hold only the latest server list. A
                // failed request or a null list leaves the old rows in place.
                if (list != null) {
                    DaoManagerSingleton.getDaoSession().getOrgBeanDao().deleteAll();
                    for (int i = 0; i < list.size(); i++) {
                        OrgBean orgBean = list.get(i);
                        DaoManagerSingleton.getDaoSession().getOrgBeanDao().insertOrReplace(orgBean);
                    }
                }
            }else{
                error = result.getError();
            }
            // 根据关键字搜索所有域下的机构门店
            if (DaoManagerSingleton.getDaoSession().getOrgBeanDao().queryBuilder().list().size() > 0) {
                QueryBuilder<OrgBean> qb4 = DaoManagerSingleton.getDaoSession().getOrgBeanDao().queryBuilder()
                        .where(OrgBeanDao.Properties.ORG_NAME.like("%" + mapParams.get("keyword") + "%"));
                Query<OrgBean> organizationQuery = qb4.build();
                // A non-empty server list is returned as it is, without the keyword filter; the
                // filtered cache is used when the server list was empty, null or never parsed.
                if (list != null && list.size() > 0) {
                    beanLists = list;
                } else {
                    beanLists = organizationQuery.list();
                }
            } else {
                beanLists = new ArrayList<>();
            }
            // A failed request still returns false here even when the cache search found rows, so
            // onPostExecute reports error and not beanLists.
            return result.isSuccessful();
        } catch (Exception e) {
            error = "Exception";
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean aBoolean) {
        if (aBoolean) {
            asynCallback.onSuccessful(beanLists);
        } else {
            asynCallback.onFaild(error);
        }
    }
}
