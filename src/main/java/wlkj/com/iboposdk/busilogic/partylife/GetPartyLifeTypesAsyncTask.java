/*
 * Fetches activity types for a given "type" value. Cached rows whose SORT equals type are reported
 * first. The parameters are then posted to the server, the whole type table is replaced with the
 * response, and the rows matching SORT are reported again. execute checks domain, wsdl and type
 * and calls onStart. threadRun reads the cache, records in isLocalRefresh whether it delivered
 * anything, and calls getRemoteLists, which uses that flag to decide whether a failed request
 * should still report null.
 */
package wlkj.com.iboposdk.busilogic.partylife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import wlkj.com.iboposdk.bean.entity.PartyLifeTypeBean;
import wlkj.com.iboposdk.db.manager.DaoManagerSingleton;
import wlkj.com.iboposdk.greendao.PartyLifeTypeBeanDao;
import wlkj.com.iboposdk.https.HttpsAPI;
import wlkj.com.iboposdk.https.Result;
import wlkj.com.iboposdk.task.AsyncTask;
import wlkj.com.iboposdk.task.TaskCallback;
import wlkj.com.iboposdk.util.ParamsException;

public class GetPartyLifeTypesAsyncTask extends AsyncTask<List<PartyLifeTypeBean>> {

    /**
     * Being a final true, it makes the check before the refreshed delivery pass whether or not
     * cached rows were already sent.
     */
    private final boolean can2refresh = true;

    private TaskCallback<List<PartyLifeTypeBean>> callback;

    private Map<String, String> params;

    private boolean isLocalRefresh;

    public GetPartyLifeTypesAsyncTask() {
        super();
    }

    public GetPartyLifeTypesAsyncTask(String tag) {
        super(tag);
    }

    public void execute(Map<String, String> params, TaskCallback<List<PartyLifeTypeBean>> callback) throws ParamsException {
        this.callback = callback;
        this.params = params;

        // Only the presence of these keys is checked. The map is not changed and is sent as is.
        boolean can = this.params.containsKey("domain")
                && this.params.containsKey("wsdl")
                && this.params.containsKey("type");

        if (can == false) {
            throw new ParamsException("Parameter combination error: Incomplete parameter. ");
        }

        if (this.callback != null) {
            onStart(callback);
        }
    }


    @Override
    protected void threadRun() {
        try {

            // The SORT column is compared with the type string, so only rows of the requested kind
            // are delivered.
            List<PartyLifeTypeBean> testDatas = DaoManagerSingleton
                    .getDaoSession()
                    .getPartyLifeTypeBeanDao()
                    .queryBuilder()
                    .where(PartyLifeTypeBeanDao.Properties.SORT.eq(params.get("type")))
                    .build()
                    .list();

            if (testDatas != null && testDatas.size() > 0) {
                if (callback != null) {
                    onComplete(callback, (List<PartyLifeTypeBean>) testDatas);
                }
                this.isLocalRefresh = true;
            } else {
                this.isLocalRefresh = false;
            }

            //线上请求
            final String apiUrl = "https://api.partylife.example/ibopo-api/content/getActivityTypes";
            getRemoteLists(apiUrl);

        } catch (Exception e) {
            if (callback != null) {
                onError(callback, "Exception");
            }
        }
    }

    private void getRemoteLists(String url) {
        try {
            //参数
            JSONObject object = new JSONObject(this.params);
            Result result = HttpsAPI.postRequest(url, RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString()));
            if (result.isSuccessful()) {

                Gson gson = new Gson();
                List<PartyLifeTypeBean> list = gson.fromJson(result.getData(),
                        new TypeToken<List<PartyLifeTypeBean>>() {
                        }.getType());

                // deleteAll clears every row of the table, not only this type's, so types of other
                // kinds stay absent until a later fetch stores them again.
                DaoManagerSingleton
                        .getDaoSession()
                        .getPartyLifeTypeBeanDao()
                        .deleteAll();

                // If Gson yields null, list.size() throws; the catch then reports
                // onError("Exception") after the table was already cleared.
                for (int i = 0; i < list.size(); i++) {
                    PartyLifeTypeBean imMag = list.get(i);
                    DaoManagerSingleton
                            .getDaoSession()
                            .getPartyLifeTypeBeanDao()
                            .insertOrReplace(imMag);

                }

                List<PartyLifeTypeBean> remoteLists = null;


                    // The same SORT filter is applied again, so response rows of other sorts are
                    // stored but not returned.
                    remoteLists = DaoManagerSingleton
                            .getDaoSession()
                            .getPartyLifeTypeBeanDao()
                            .queryBuilder()
                            .where(PartyLifeTypeBeanDao.Properties.SORT.eq(params.get("type")))
                            .build()
                            .list();

                    if (isLocalRefresh == false || (isLocalRefresh == true && can2refresh)) {//缓存更新完毕
                        if (callback != null) {
                            onComplete(callback, (List<PartyLifeTypeBean>) remoteLists);
                        }
                    }



            } else {
                // When the request fails, null is reported only if no cached rows were delivered;
                // otherwise the cached result stands and no further callback is sent.
                if (this.isLocalRefresh == false && callback != null) {
                    onComplete(callback, (List<PartyLifeTypeBean>) null);
                }
            }

        } catch (Exception ex) {
            if (callback != null) {
                onError(callback, "Exception");
            }
        }
    }
}
