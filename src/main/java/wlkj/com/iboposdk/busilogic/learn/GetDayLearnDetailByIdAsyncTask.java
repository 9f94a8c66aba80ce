/*
 * Fetches one past learning item by id, stores it as the only row of the LearnBygoneBean table and
 * delivers it through the callback. The map is both the JSON body and the source of the "id" used
 * to read the row back. doInBackground fills bean or error, and onPostExecute reads them.
 */
package wlkj.com.iboposdk.busilogic.learn;

import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import wlkj.com.iboposdk.bean.entity.LearnBygoneBean;
import wlkj.com.iboposdk.callback.OnCallback;
import wlkj.com.iboposdk.db.manager.DaoManagerSingleton;
import wlkj.com.iboposdk.greendao.LearnBygoneBeanDao;
import wlkj.com.iboposdk.https.HttpsAPI;
import wlkj.com.iboposdk.https.Result;

public class GetDayLearnDetailByIdAsyncTask extends AsyncTask<String, Void, Boolean> {
    private String strParams;
    private OnCallback<LearnBygoneBean> asynCallback;
    private String error;
    private LearnBygoneBean bean;
    Map<String, String> mapParams;

    public GetDayLearnDetailByIdAsyncTask(Map<String, String> mapParams, OnCallback<LearnBygoneBean> asynCallback) {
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
        // The first execute argument must be the URL; this read is outside the try.
        String url = strings[0];
        try {
            // Starts as an empty bean so it is never null when the request fails; on failure it is
            // not delivered anyway, since false is returned.
            LearnBygoneBean list = new LearnBygoneBean();
            Result result = HttpsAPI.postRequest(url, RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strParams));
            if (result.isSuccessful()) {
                Gson gson = new Gson();
                list = gson.fromJson(result.getData(), new TypeToken<LearnBygoneBean>() {}.getType());
                // deleteAll clears every cached LearnBygoneBean row, including those other tasks
                // stored, so the table holds just this item afterwards.
                DaoManagerSingleton.getDaoSession().getLearnBygoneBeanDao().deleteAll();
                DaoManagerSingleton.getDaoSession().getLearnBygoneBeanDao().insertOrReplace(list);
            }else{
                error = result.getError();
            }
            // The stored row is looked up by the map's "id", not by the parsed item's own ID, so
            // the two must agree to read it back.
            List<LearnBygoneBean> lists = DaoManagerSingleton.getDaoSession().getLearnBygoneBeanDao()
                    .queryBuilder().where(LearnBygoneBeanDao.Properties.ID.eq(mapParams.get("id"))).build().list();
            if (lists.size()>0){
                this.bean = lists.get(0);
            }else {
                // No row has that id, for example because the server item has a different ID. The
                // parsed bean is then delivered directly.
                this.bean = list;
            }
            return result.isSuccessful();
        } catch (Exception e) {
            error = "Exception";
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean aBoolean) {
        if (aBoolean) {
            asynCallback.onSuccessful(bean);
        } else {
            asynCallback.onFaild(error);
        }
    }
}
