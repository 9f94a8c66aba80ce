/*
 * Fetches a list of PartyMemberPaySetBean from the URL given to execute, stores it in the local
 * table, and reports through an OnCallback. Parameters are serialized to a JSON string in the
 * constructor, so later edits to the caller's map have no effect. doInBackground returns whether
 * the server call and all inserts succeeded. It leaves the list or the message in fields that
 * onPostExecute passes to onSuccessful or onFaild.
 */
package wlkj.com.iboposdk.busilogic.partymember;

import android.annotation.SuppressLint;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import wlkj.com.iboposdk.bean.entity.PartyMemberPaySetBean;
import wlkj.com.iboposdk.callback.OnCallback;
import wlkj.com.iboposdk.db.manager.DaoManagerSingleton;
import wlkj.com.iboposdk.https.HttpsAPI;
import wlkj.com.iboposdk.https.Result;

@SuppressLint("StaticFieldLeak")
public class GetMemberPaySetListAsyncTask extends AsyncTask<String, Void, Boolean> {

    /**
     * Called without null checks in onPreExecute and onPostExecute, so a callback must be
     * supplied.
     */
    private OnCallback<List<PartyMemberPaySetBean>> asynCallback;
    private String strParams;
    private List<PartyMemberPaySetBean> bean;
    private String error;

    public GetMemberPaySetListAsyncTask(Map<String, String> params, OnCallback<List<PartyMemberPaySetBean>> callback) {
        strParams = new JSONObject(params).toString();
        asynCallback = callback;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        asynCallback.onStart();
    }

    @Override
    protected Boolean doInBackground(String... urls) {
        Boolean isSuccessful = false;
        // Only the first URL is used. Calling execute with none throws here, before the try block,
        // so onFaild is never called.
        String url = urls[0];

        try {

            // This local shadows the field. After a non-successful response it stays this empty
            // list, and that is what the field receives.
            List<PartyMemberPaySetBean> bean = new ArrayList<>();
            Result result = HttpsAPI.postRequest(url, RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strParams));
            if (result.isSuccessful()) {
                // The table is cleared once the list has been parsed and before the new rows go in,
                // so after success it holds exactly the server's list; insertOrReplace collapses
                // rows with the same key.
                bean = new Gson().fromJson(result.getData(), new TypeToken<List<PartyMemberPaySetBean>>() {
                }.getType());
                if (bean == null) {
                    // Raised when the data parses to null, as with null or blank data. The catch
                    // then reports "Exception" before the table has been cleared.
                    throw new IllegalStateException("No pay set list in response");
                }
                DaoManagerSingleton.getDaoSession().getPartyMemberPaySetBeanDao().deleteAll();

                for (int i = 0; i < bean.size(); i++) {
                    PartyMemberPaySetBean partyMemberPaySetBean = bean.get(i);
                    DaoManagerSingleton.getDaoSession().getPartyMemberPaySetBeanDao().insertOrReplace(partyMemberPaySetBean);
                }
                isSuccessful = true;
            } else {
                // On a server-side failure the stored rows are not touched, and this text reaches
                // onFaild.
                this.error = result.getError();
            }

            // 查询本地数据
            List<PartyMemberPaySetBean> queryBeans = DaoManagerSingleton.getDaoSession().getPartyMemberPaySetBeanDao().queryBuilder().build().list();
            if(bean != null){
                this.bean = bean;
            }else{
                this.bean = queryBeans;
            }
        } catch (Exception e) {
            // Any failure, including one part-way through the inserts, leaves the list field as it
            // was before this run.
            error = "Exception";
            isSuccessful = false;
        }
        return isSuccessful;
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
