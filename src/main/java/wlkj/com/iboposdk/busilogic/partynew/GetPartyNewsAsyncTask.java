/*
 * Loads a page of news entries of one type, first from the local greenDAO cache and then from a
 * remote JSON endpoint, and delivers the results through a TaskCallback. execute checks the
 * parameter map, removes "isMore", chooses a direction ("1" for refresh, "2" for load more) and
 * calls onStart. threadRun queries the cache, delivers any non-empty cached page and then calls
 * getRemotePartyEdus. That method posts the remaining parameters, writes the returned rows into
 * the cache and queries it again. The isLocalRefresh field carries state between the two steps:
 * once a cached page has been delivered, the result from the network path is not delivered again.
 */
package wlkj.com.iboposdk.busilogic.partynew;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.greendao.query.QueryBuilder;
import org.json.JSONObject;

import wlkj.com.iboposdk.bean.entity.PartyNewBean;
import wlkj.com.iboposdk.db.manager.DaoManagerSingleton;
import wlkj.com.iboposdk.greendao.PartyNewBeanDao;
import wlkj.com.iboposdk.https.HttpsAPI;
import wlkj.com.iboposdk.https.Result;
import wlkj.com.iboposdk.task.AsyncTask;
import wlkj.com.iboposdk.task.TaskCallback;
import wlkj.com.iboposdk.util.ParamsException;

public class GetPartyNewsAsyncTask extends AsyncTask<List<PartyNewBean>> {
    private TaskCallback<List<PartyNewBean>> callback;
    private Map<String, String> params;
    /**
     * Parsed from the "isMore" parameter. When true, the queries select rows older than the
     * timestamp. When false, they select rows newer than it, or the newest rows when the timestamp
     * is 0.
     */
    private boolean isMore = false; //true：加载更多， false： 刷新
    /**
     * Keeps the caller's timestamp so getRemotePartyEdus can tell a first load (0) from a paged
     * one.
     */
    long timestampParam = 0L; //加载的时间戳
    /**
     * Sent to the server as the "direction" parameter: "1" when refreshing, "2" when loading more.
     */
    private String direction;
    private boolean isLocalRefresh; //本地数据加载是否已经更新到界面了

    public GetPartyNewsAsyncTask(String name) {
        super(name);
    }

    public GetPartyNewsAsyncTask() {
    }

    /**
     * All seven keys must be present or ParamsException is thrown. With isMore true, a timestamp
     * that is not a number throws NumberFormatException from Long.parseLong.
     */
    public void execute(Map<String, String> params, TaskCallback<List<PartyNewBean>> callback) throws ParamsException {
        this.callback = callback;
        this.params = params;
        if (!(this.params.containsKey("member_id") && this.params.containsKey("domain") && this.params.containsKey("wsdl") && this.params.containsKey("timestamp") && this.params.containsKey("data_size") && this.params.containsKey("isMore")
                && this.params.containsKey("type")
        )) {
            throw new ParamsException("Parameter combination error: Incomplete parameter. ");
        }
        // Boolean.valueOf gives true only for "true" in any letter case; any other value means
        // refresh. Removing the key keeps it out of the JSON body built later.
        isMore = Boolean.valueOf(this.params.get("isMore"));
        this.params.remove("isMore");
        if (isMore) {
            // Loading more needs a nonzero anchor. For example, isMore "true" with timestamp "0"
            // throws, while timestamp "1700" sets direction "2".
            if (Long.parseLong(params.get("timestamp")) == 0) {
                throw new ParamsException("Parameter combination error: if isMore is true, timestamp cannot be 0. ");
            } else {
                direction = "2";
            }
        } else {
            direction = "1";
        }
        // With a null callback, onStart is not called and the method returns after validation.
        if (callback != null) {
            onStart(callback);
        }
    }

    @Override
    protected void threadRun() {
        try {
            // A bad timestamp or data_size here is caught below and reported as onError
            // "Exception".
            long timestamp = Long.parseLong(params.get("timestamp"));
            int dataSize = Integer.parseInt(params.get("data_size"));
            timestampParam = timestamp;

            //--------本地数据库加载--------
            if (callback != null) {
                // Each variant filters on the "type" parameter, sorts newest first and takes at
                // most data_size rows. Load more keeps TIMESTAMP < timestamp. Refresh with 0 takes
                // the newest rows. Refresh with a nonzero timestamp keeps TIMESTAMP > timestamp.
                List<PartyNewBean> result = null;
                if (isMore) {
                    result = DaoManagerSingleton.getDaoSession().getPartyNewBeanDao().queryBuilder()
                            .where(PartyNewBeanDao.Properties.TIMESTAMP.lt(timestamp))
                            .where(PartyNewBeanDao.Properties.EDUCATION_TYPE_ID.eq(params.get("type")))
                            .limit(dataSize)
                            .orderDesc(PartyNewBeanDao.Properties.TIMESTAMP).build().list();
                } else {
                    if (timestamp == 0) {
                        result = DaoManagerSingleton.getDaoSession().getPartyNewBeanDao().queryBuilder()
                                .where(PartyNewBeanDao.Properties.EDUCATION_TYPE_ID.eq(params.get("type")))
                                .limit(dataSize)
                                .orderDesc(PartyNewBeanDao.Properties.TIMESTAMP).build().list();
                    } else {
                        result = DaoManagerSingleton.getDaoSession().getPartyNewBeanDao().queryBuilder()
                                .where(PartyNewBeanDao.Properties.TIMESTAMP.gt(timestamp))
                                .where(PartyNewBeanDao.Properties.EDUCATION_TYPE_ID.eq(params.get("type")))
                                .limit(dataSize)
                                .orderDesc(PartyNewBeanDao.Properties.TIMESTAMP).build().list();
                    }
                }
                // A non-empty cached page is delivered now and sets isLocalRefresh, so the network
                // result is not delivered a second time. An empty page leaves it false, and the
                // caller then gets the result from the network path.
                if (result != null && result.size() > 0) {
                    onComplete(callback, result);
                    isLocalRefresh = true;
                } else {
                    isLocalRefresh = false;
                }
            }
            //--------接口加载--------
            getRemotePartyEdus(direction, timestamp, "https://api.party-platform.example/ibopo-api/content/getNewsLists");
        } catch (Exception e) {
            // An exception here also skips the remote request.
            if (callback != null) {
                onError(callback, "Exception");
            }
        }
    }

    /**
     * Mutates the shared params map. After the put calls, the body holds member_id, domain, wsdl,
     * data_size, type, direction and timestamp.
     */
    private void getRemotePartyEdus(String direction, long timestamp, String urlGetPartyTeach) {
        try {
            params.put("direction", direction);
            params.put("timestamp", ((timestamp + "")));
            JSONObject jsonObject = new JSONObject(params);

            Result result = HttpsAPI.postRequest(urlGetPartyTeach, RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString()));

            // The data field is parsed as a JSON array of news beans.
            if (result.isSuccessful()) {
                Gson gson = new Gson();
                List<PartyNewBean> newsBeanLists = gson.fromJson(result.getData(), new TypeToken<List<PartyNewBean>>() {
                }.getType());

                // Only a first load that returns items clears the cache. Only rows of this type are
                // removed, and an empty response keeps the old rows.
                if (newsBeanLists.size() > 0 && timestamp == 0) {
                    DaoManagerSingleton.getDaoSession().getPartyNewBeanDao().queryBuilder()
                            .where(PartyNewBeanDao.Properties.EDUCATION_TYPE_ID.eq(params.get("type")))
                            .buildDelete().executeDeleteWithoutDetachingEntities();
                }
                // insertOrReplace overwrites a cached row with the same key, so items sent again
                // are updated rather than duplicated.
                for (int i = 0; i < newsBeanLists.size(); i++) {
                    PartyNewBean partyNewBean = newsBeanLists.get(i);
                    DaoManagerSingleton.getDaoSession().getPartyNewBeanDao().insertOrReplace(partyNewBean);
                }

                // On a first load, the newest data_size rows of the type are read back from the
                // cache. This is the same query threadRun used, now including the fresh rows.
                if (timestampParam == 0) {
                    QueryBuilder<PartyNewBean> qb1 = DaoManagerSingleton.getDaoSession().getPartyNewBeanDao().queryBuilder()
                            .where(PartyNewBeanDao.Properties.EDUCATION_TYPE_ID.eq(params.get("type")))
                            .orderDesc(PartyNewBeanDao.Properties.TIMESTAMP).limit(Integer.parseInt(params.get("data_size")));
                    // Delivered only when threadRun had no cached page to deliver.
                    if (!isLocalRefresh && callback != null) {
                        onComplete(callback, qb1.build().list());
                    }

                } else {
                    // The stored timestamp string is used as an anchor, with the same lt/gt choice
                    // as threadRun. The page is therefore built from the merged cache rather than
                    // from the raw response.
                    QueryBuilder<PartyNewBean> qb1 = isMore ? DaoManagerSingleton.getDaoSession().getPartyNewBeanDao().queryBuilder()
                            .where(PartyNewBeanDao.Properties.EDUCATION_TYPE_ID.eq(params.get("type")))
                            .where(PartyNewBeanDao.Properties.TIMESTAMP.lt(params.get("timestamp")))
                            .orderDesc(PartyNewBeanDao.Properties.TIMESTAMP).limit(Integer.parseInt(params.get("data_size")))
                            : DaoManagerSingleton.getDaoSession().getPartyNewBeanDao().queryBuilder()
                            .where(PartyNewBeanDao.Properties.EDUCATION_TYPE_ID.eq(params.get("type")))
                            .where(PartyNewBeanDao.Properties.TIMESTAMP.gt(params.get("timestamp")))
                            .orderDesc(PartyNewBeanDao.Properties.TIMESTAMP).limit(Integer.parseInt(params.get("data_size")));
                    if (!isLocalRefresh && callback != null) {
                        onComplete(callback, qb1.build().list());
                    }
                }
            } else {
                // On a failed request the caller gets null only if nothing was delivered from the
                // cache; otherwise the failure is not reported.
                if (!isLocalRefresh && callback != null) {
                    onComplete(callback, (List<PartyNewBean>) null);
                }
            }
        } catch (Exception e) {
            // Parse or database errors are reported here even when a cached page was already
            // delivered in threadRun.
            if (callback != null) {
                onError(callback, "Exception");
            }
        }
    }

}
