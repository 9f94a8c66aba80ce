/*
 * Refreshes the cached organisation list from a remote endpoint and returns the cached
 * organisations whose ORG_NAME contains the "keyword" parameter. On success, the whole OrgBean
 * table is replaced by the response. On failure, the table is left as it was and error holds the
 * server's message. The filtered cache query runs in both cases. Only a successful request
 * delivers the list through onSuccessful; otherwise onFaild receives the error.
 */
package wlkj.com.iboposdk.busilogic.person;

import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import wlkj.com.iboposdk.bean.entity.OrgBean;
import wlkj.com.iboposdk.callback.OnCallback;
import wlkj.com.iboposdk.db.manager.DaoManagerSingleton;
import wlkj.com.iboposdk.greendao.OrgBeanDao;
import wlkj.com.iboposdk.https.HttpsAPI;
import wlkj.com.iboposdk.https.Result;

public class GetPartyReportCirclesAsyncTask extends AsyncTask<String, Void, Boolean> {
    private OnCallback<List<OrgBean>> asynCallback;
    Map<String, String> mapParams;
    private String strParams, error;
    private List<OrgBean> beanLists;

    public GetPartyReportCirclesAsyncTask(Map<String, String> mapParams, OnCallback<List<OrgBean>> asynCallback) {
        this.mapParams = mapParams;
        JSONObject jsonObject = new JSONObject(mapParams);
        this.strParams = jsonObject.toString();
        this.asynCallback = asynCallback;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        asynCallback.onStart();

    }

    @Override
    protected Boolean doInBackground(String... strings) {
        String url = strings[0];
        try {
            Result result = HttpsAPI.postRequest(url, RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strParams));

            if (result.isSuccessful()) {
                Gson gson = new Gson();
                List<OrgBean> beanLists = gson.fromJson(result.getData(), new TypeToken<List<OrgBean>>() {
                }.getType());
                // A null parse result throws before deleteAll, so the cached rows are kept and the
                // catch block reports "Exception".
                if (beanLists == null) {
                    throw new IllegalStateException("No org list in response");
                }
                // Clearing the table before inserting means organisations missing from the
                // response drop out of the cache.
                DaoManagerSingleton.getDaoSession().getOrgBeanDao().deleteAll();
                for (int i = 0; i < beanLists.size(); i++) {
                    OrgBean orgBean = beanLists.get(i);
                    DaoManagerSingleton.getDaoSession().getOrgBeanDao().insertOrReplace(orgBean);
                }

            } else {
                error = result.getError();
            }

            // Matches names containing the keyword anywhere. For example, keyword "abc" builds the
            // pattern "%abc%".
            beanLists = DaoManagerSingleton.getDaoSession().getOrgBeanDao().queryBuilder().where(OrgBeanDao.Properties.ORG_NAME.like("%" + this.mapParams.get("keyword") + "%")).build().list();
            // The filtered list is computed on failure too, but onPostExecute only delivers it
            // when this returns true.
            return result.isSuccessful();
        } catch (Exception e) {
            error = "Exception";
            return false;
        }

    }

    @Override
    protected void onPostExecute(Boolean isSuccess) {
        if (isSuccess) {
            asynCallback.onSuccessful(beanLists);
        } else {
            asynCallback.onFaild(error);
        }
    }

}
