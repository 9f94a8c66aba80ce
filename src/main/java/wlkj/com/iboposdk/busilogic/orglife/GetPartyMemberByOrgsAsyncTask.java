/*
 * Fetches the party members of one org_id, first from the local cache and then from a remote POST,
 * with no paging or limit. execute checks the map and calls onStart. threadRun delivers any cached
 * members at once and sets isLocalRefresh, then calls getRemoteLists. That method replaces the
 * org's cached members with the server's list and delivers the cache as read again. After a cache
 * hit, a successful reply reaches the callback as a second onComplete.
 */
package wlkj.com.iboposdk.busilogic.orglife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import wlkj.com.iboposdk.bean.entity.PartyMemberBean;
import wlkj.com.iboposdk.db.manager.DaoManagerSingleton;
import wlkj.com.iboposdk.greendao.PartyMemberBeanDao;
import wlkj.com.iboposdk.https.HttpsAPI;
import wlkj.com.iboposdk.https.Result;
import wlkj.com.iboposdk.task.AsyncTask;
import wlkj.com.iboposdk.task.TaskCallback;
import wlkj.com.iboposdk.util.ParamsException;

/**
 * @describe 获取组织下的党员
 *
 */
public class GetPartyMemberByOrgsAsyncTask extends AsyncTask<List<PartyMemberBean>> {
    // 是否可以刷新，默认true
    private final boolean can2refresh = true;
    // 是否从本地刷新数据
    private boolean isLocalRefresh;
    private TaskCallback<List<PartyMemberBean>> callback;
    private Map<String , String> params;



    public GetPartyMemberByOrgsAsyncTask() {
    }

    public GetPartyMemberByOrgsAsyncTask(String name) {
        super(name);
    }

    /**
     * Requires domain, wsdl and org_id, otherwise it throws ParamsException; any extra keys stay
     * in the map and are posted as they are.
     */
    public void execute(Map<String, String> params, TaskCallback<List<PartyMemberBean>> callback) throws ParamsException {
        boolean flag = false;
        this.callback = callback;
        this.params = params;
        flag = this.params.containsKey("domain")
                && this.params.containsKey("wsdl")
                && this.params.containsKey("org_id");
        if (!flag) {
            throw new ParamsException("Parameter combination error: Incomplete parameter. ");
        }
        if (this.callback!=null) {
            onStart(this.callback);
        }
    }

    @Override
    protected void threadRun() {
        List<PartyMemberBean> list;
        try {
            // 优先从本地拿
            list = DaoManagerSingleton.getDaoSession().getPartyMemberBeanDao().queryBuilder()
                    .where(PartyMemberBeanDao.Properties.ORG_ID.eq(params.get("org_id")))
                    .build()
                    .list();

            // Unlike the org-life tasks this read has no limit, so every cached member of the org
            // is returned.
            if (null != list && list.size() > 0) {
                if (callback != null) {
                    onComplete(callback, list);
                }
                isLocalRefresh = true;
            } else {
                isLocalRefresh = false;
            }

            // Also called after a cache hit, so the cache is updated from the server on every run.
            getRemoteLists("https://api.example/ibopo-api/partyMember/getPartyMembersByOrgId");

        } catch (Exception e) {
            if (callback != null) {
                onError(callback, "Exception");
            }
        }
    }

    private void getRemoteLists(String address) {
        try {
            JSONObject json = new JSONObject(params);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
            Result result = HttpsAPI.postRequest(address, body);
            if (result.isSuccessful()) {
                List<PartyMemberBean> list = new Gson().fromJson(result.getData(), new TypeToken<List<PartyMemberBean>>() {
                }.getType());
                // Runs on every successful reply, even an empty one, so an empty server list
                // clears the org's cached members and the caller then receives an empty list.
                DaoManagerSingleton.getDaoSession().getPartyMemberBeanDao().queryBuilder()
                        .where(PartyMemberBeanDao.Properties.ORG_ID.eq(params.get("org_id")))
                        .buildDelete()
                        .executeDeleteWithoutDetachingEntities();
                //插入总的缓存表
                PartyMemberBean partyMemberBean = null;
                // insertOrReplace lets an entry with the same key as an existing row overwrite it.
                for (int i = 0; i < list.size(); i++) {
                    partyMemberBean = list.get(i);
                    DaoManagerSingleton.getDaoSession().getPartyMemberBeanDao().insertOrReplace(partyMemberBean);
                }
                // 从缓存中查询该组织的党员
                List<PartyMemberBean> mList = DaoManagerSingleton.getDaoSession().getPartyMemberBeanDao().queryBuilder()
                        .where(PartyMemberBeanDao.Properties.ORG_ID.eq(params.get("org_id")))
                        .build()
                        .list();
                if (callback != null) {
                    onComplete(callback, mList);
                }
            } else {
                // A failed request reports null only when nothing came from the cache; otherwise
                // the cached list already delivered stands.
                if (!isLocalRefresh) {
                    if (callback != null) {
                        onComplete(callback, null);
                    }
                }
            }
        } catch (Exception e) {
            // Exceptions, such as a null or unparsable reply body, end here as onError with
            // "Exception".
            if (callback != null) {
                onError(callback, "Exception");
            }
        }
    }


}
