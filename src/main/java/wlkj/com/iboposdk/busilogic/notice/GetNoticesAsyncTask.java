/*
 * Loads a page of notices for one org type, first from the local greenDAO notice table and then
 * from the server, and keeps the local table in step with the server. execute checks the parameter
 * map and derives the paging mode into fields. threadRun reads those fields, queries the local
 * table and hands any non-empty local result to the callback. It then calls getRemoteLists, which
 * posts the parameters as JSON, stores the returned notices while keeping their read flags, and
 * reports the re-queried rows only if nothing local was reported. execute must be called before
 * threadRun, because threadRun reads the map and mode that execute stores.
 */
package wlkj.com.iboposdk.busilogic.notice;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.greendao.query.QueryBuilder;
import org.json.JSONObject;

import wlkj.com.iboposdk.bean.entity.NoticeBean;
import wlkj.com.iboposdk.db.manager.DaoManagerSingleton;
import wlkj.com.iboposdk.greendao.NoticeBeanDao;
import wlkj.com.iboposdk.https.HttpsAPI;
import wlkj.com.iboposdk.https.Result;
import wlkj.com.iboposdk.task.AsyncTask;
import wlkj.com.iboposdk.task.TaskCallback;
import wlkj.com.iboposdk.util.ParamsException;

/**
 * execute writes params, callback, isMore and direction, and threadRun and getRemoteLists read
 * them, so the task holds the state of a single request between those calls.
 */
public class GetNoticesAsyncTask extends AsyncTask<List<NoticeBean>> {
    private final boolean can2refresh = true;
    //是否从本地拿
    private boolean isLocalRefresh;
    //是否拉取历史
    private boolean isMore = false;
    /**
     * Set in threadRun to the parsed timestamp; getRemoteLists uses it to choose between the
     * first-page query (0) and the range query (any other value).
     */
    long timestampParam = 0;
    /**
     * 数值为 1,表示刷新数据；数值为2,表示下一个数值
     */
    private String direction;
    /**
     * map中参数为: u_member_id;
     * domain;
     * wsdl;
     * org_id ;
     * org_type;
     * timestamp;
     * data_size;
     * isMore
     */
    private Map<String, String> params;
    /**
     * May be null; every onStart, onComplete and onError call below is guarded, so a null callback
     * lets the task run and fill the cache without reporting anything.
     */
    private TaskCallback<List<NoticeBean>> callback;

    public GetNoticesAsyncTask() {

    }

    public GetNoticesAsyncTask(String id) {
        super(id);

    }

    /**
     * @param params 为: u_member_id;
     *               domain;
     *               wsdl;
     *               org_id ;
     *               org_type;
     *               timestamp;
     *               data_size;
     *               isMore
     */
    public void execute(final Map<String, String> params, TaskCallback<List<NoticeBean>> callback) throws ParamsException {
        this.callback = callback;
        this.params = params;
        // Only the presence of each key is checked, not its value; a non-numeric timestamp or
        // data_size fails later with NumberFormatException, either in the isMore check below or
        // inside threadRun, where it becomes onError.
        boolean can2Get = this.params.containsKey("u_member_id")
                && this.params.containsKey("domain")
                && this.params.containsKey("wsdl")
                && this.params.containsKey("org_id")
                && this.params.containsKey("org_type")
                && this.params.containsKey("timestamp")
                && this.params.containsKey("data_size")
                && this.params.containsKey("isMore");
        if (!can2Get)
            throw new ParamsException("Parameter combination error: Incomplete parameter. ");
        // Boolean.valueOf yields true only for "true" in any letter case, so any other value means
        // a refresh. Removing the key changes the caller's own map: isMore is then left out of the
        // JSON body, and the same map fails this check if it is passed in again.
        isMore = Boolean.valueOf(this.params.get("isMore"));
        this.params.remove("isMore");
        if (isMore) {
            // Loading older notices needs an anchor: with isMore "true" and timestamp "1000",
            // direction becomes "2" and only rows older than 1000 are asked for; timestamp "0" is
            // rejected.
            if (Long.parseLong(params.get("timestamp")) == 0)
                throw new ParamsException("Parameter combination error: if isMore is true, timestamp cannot be 0. ");
            direction = "2";
        } else {
            direction = "1";
        }
        // Reached only when validation passed, so a ParamsException leaves onStart uncalled.
        if (this.callback != null)
            onStart(this.callback);
    }


    @Override
    protected void threadRun() {
        try {
            // The same timestamp drives the local query here and the remote request, which writes
            // it back into params.
            final long timestamp = Long.parseLong(params.get("timestamp"));
            final int data_size = Integer.parseInt(params.get("data_size"));
            timestampParam = timestamp;
            List<NoticeBean> data = null;
            // History page: for timestamp 1000 and data_size 20, the newest 20 matching rows with
            // TIMESTAMP below 1000, newest first.
            if (isMore) {
                // Org type "02" sees notices of ORG_TYPE_ID "01" and "02"; any other org type sees
                // only rows with its own ID. The same rule is repeated in every query below.
                if (params.get("org_type").equals("02")) {
                    data = DaoManagerSingleton.getDaoSession().getNoticeBeanDao().queryBuilder().
                            whereOr(NoticeBeanDao.Properties.ORG_TYPE_ID.eq("01"), NoticeBeanDao.Properties.ORG_TYPE_ID.eq("02")).

                                    where(NoticeBeanDao.Properties.TIMESTAMP.lt(timestamp)).
                                    limit(data_size).
                                    orderDesc(NoticeBeanDao.Properties.TIMESTAMP).
                                    build().list();
                }else{
                    data = DaoManagerSingleton.getDaoSession().getNoticeBeanDao().queryBuilder().
                            where(NoticeBeanDao.Properties.ORG_TYPE_ID.eq(params.get("org_type"))).
                            where(NoticeBeanDao.Properties.TIMESTAMP.lt(timestamp)).
                            limit(data_size).
                            orderDesc(NoticeBeanDao.Properties.TIMESTAMP).
                            build().list();
                }

            } else {
                // Refresh with timestamp 0 takes the newest data_size rows; a non-zero timestamp
                // takes rows newer than it, capped at data_size and still newest first.
                if (timestamp == 0) {
                    if (params.get("org_type").equals("02")) {
                        data = DaoManagerSingleton.getDaoSession().getNoticeBeanDao().queryBuilder().
                                whereOr(NoticeBeanDao.Properties.ORG_TYPE_ID.eq("01"), NoticeBeanDao.Properties.ORG_TYPE_ID.eq("02")).

                                        limit(data_size).
                                        orderDesc(NoticeBeanDao.Properties.TIMESTAMP).
                                        build().list();
                    }else{
                        data = DaoManagerSingleton.getDaoSession().getNoticeBeanDao().queryBuilder().
                                where(NoticeBeanDao.Properties.ORG_TYPE_ID.eq(params.get("org_type"))).
                                limit(data_size).
                                orderDesc(NoticeBeanDao.Properties.TIMESTAMP).
                                build().list();
                    }
                } else {
                    if (params.get("org_type").equals("02")) {
                        data = DaoManagerSingleton.getDaoSession().getNoticeBeanDao().queryBuilder().
                                whereOr(NoticeBeanDao.Properties.ORG_TYPE_ID.eq("01"), NoticeBeanDao.Properties.ORG_TYPE_ID.eq("02")).
                                where(NoticeBeanDao.Properties.TIMESTAMP.gt(timestamp)).
                                limit(data_size).
                                orderDesc(NoticeBeanDao.Properties.TIMESTAMP).
                                build().list();
                    }else{
                        data = DaoManagerSingleton.getDaoSession().getNoticeBeanDao().queryBuilder().
                                where(NoticeBeanDao.Properties.ORG_TYPE_ID.eq(params.get("org_type"))).
                                where(NoticeBeanDao.Properties.TIMESTAMP.gt(timestamp)).
                                limit(data_size).
                                orderDesc(NoticeBeanDao.Properties.TIMESTAMP).
                                build().list();
                    }

                }
            }
            // A non-empty local result is delivered at once, and isLocalRefresh = true stops
            // getRemoteLists from delivering again. An empty result leaves the delivery to the
            // remote step, so the callback gets one onComplete, from either the local or the
            // remote data.
            if (data != null && data.size() > 0) {
                if (this.callback != null)
                    onComplete(this.callback, data);

                isLocalRefresh = true;
            } else {
                isLocalRefresh = false;
            }
            // The server call runs on the same thread, after the local answer has been delivered.
            getRemoteLists(direction, timestamp, "https://server.example/api/content/getNotification");
        } catch (Exception e) {
            // Any exception, parse errors included, becomes onError with the text "Exception". If
            // local data was already delivered, the callback then gets both onComplete and
            // onError.
            if (this.callback != null)
                onError(callback, "Exception");
        }
    }

    //拿取远程数据
    private void getRemoteLists(String direction, long timestamp, String url) {
        try {
            // These writes go into the caller's map. The JSON body therefore carries every
            // remaining key (u_member_id, domain, wsdl, org_id, org_type, data_size) plus
            // direction and the timestamp as a decimal string.
            params.put("direction", direction);
            params.put("timestamp", "" + timestamp);
            JSONObject jsonObject = new JSONObject(params);
            Result result = HttpsAPI.postRequest(url, RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString()));
            if (result.isSuccessful()) {
                List<NoticeBean> noticeBeans = new Gson().fromJson(result.getData(), new TypeToken<List<NoticeBean>>() {
                }.getType());
                // Only a non-empty reply to a first-page load clears the cache, so an empty reply
                // keeps the old rows. Only the rows this org type sees are removed.
                List<NoticeBean> oldBeans = new ArrayList<>();
                if (noticeBeans.size() > 0 && timestamp == 0) {
                    QueryBuilder<NoticeBean> oldQuery = DaoManagerSingleton.getDaoSession().getNoticeBeanDao().queryBuilder();
                    if (params.get("org_type").equals("02"))
                        oldQuery.whereOr(NoticeBeanDao.Properties.ORG_TYPE_ID.eq("01"), NoticeBeanDao.Properties.ORG_TYPE_ID.eq("02"));
                    else
                        oldQuery.where(NoticeBeanDao.Properties.ORG_TYPE_ID.eq(params.get("org_type")));
                    oldBeans = oldQuery.list();
                    DaoManagerSingleton.getDaoSession().getNoticeBeanDao().deleteInTx(oldBeans);
                }
                for (int i = 0; i < noticeBeans.size(); i++) {
                    NoticeBean bean = noticeBeans.get(i);
                    // The read flag is kept from the stored copy, or from the copy removed above.
                    NoticeBean existBean = DaoManagerSingleton.getDaoSession().getNoticeBeanDao().queryBuilder().where(NoticeBeanDao.Properties.ID.eq(bean.getID())).limit(1).unique();
                    // IDs are compared through String.valueOf, so matching does not depend on
                    // whether the ID is boxed or primitive.
                    if (existBean == null)
                        for (NoticeBean old : oldBeans)
                            if (String.valueOf(old.getID()).equals(String.valueOf(bean.getID())))
                                existBean = old;
                    if (existBean != null && existBean.getISREAD()) {
                        bean.setISREAD(true);
                    }
                    // insertOrReplace overwrites a stored row with the same key, so notices
                    // fetched again are updated rather than duplicated.
                    DaoManagerSingleton.getDaoSession().getNoticeBeanDao().insertOrReplace(bean);
                }
                List<NoticeBean> data = null;
                // The delivered list is read back from the table rather than taken from the reply,
                // so it follows the same org-type filter, order and data_size cap as the local
                // query.
                if (timestampParam == 0) {
                    if (params.get("org_type").equals("02")) {
                        data = DaoManagerSingleton.getDaoSession().getNoticeBeanDao().queryBuilder().
                                whereOr(NoticeBeanDao.Properties.ORG_TYPE_ID.eq("01"), NoticeBeanDao.Properties.ORG_TYPE_ID.eq("02")).

                                        limit(Integer.parseInt(params.get("data_size"))).
                                        orderDesc(NoticeBeanDao.Properties.TIMESTAMP).
                                        build().list();
                    }else{
                        data = DaoManagerSingleton.getDaoSession().getNoticeBeanDao().queryBuilder().
                                where(NoticeBeanDao.Properties.ORG_TYPE_ID.eq(params.get("org_type"))).
                                limit(Integer.parseInt(params.get("data_size"))).
                                orderDesc(NoticeBeanDao.Properties.TIMESTAMP).
                                build().list();
                    }


                    // Delivered only when threadRun found nothing locally. Otherwise the stored
                    // rows wait for the next call.
                    if (!isLocalRefresh)
                        if (this.callback != null)
                            onComplete(this.callback, data);
                } else {
                    // isMore picks TIMESTAMP below the sent timestamp (history) or above it (newer
                    // rows), and org type "02" again widens the filter to "01" and "02". The bound
                    // is the string written into params from timestamp.
                    QueryBuilder<NoticeBean> queryBuilder = isMore ?
                            params.get("org_type").equals("02") ?
                                    DaoManagerSingleton.getDaoSession().getNoticeBeanDao().queryBuilder().
                                            whereOr(NoticeBeanDao.Properties.ORG_TYPE_ID.eq("01"), NoticeBeanDao.Properties.ORG_TYPE_ID.eq("02")).
                                            where(NoticeBeanDao.Properties.TIMESTAMP.lt(params.get("timestamp"))).
                                            orderDesc(NoticeBeanDao.Properties.TIMESTAMP).
                                            limit(Integer.parseInt(params.get("data_size"))) :
                                    DaoManagerSingleton.getDaoSession().getNoticeBeanDao().queryBuilder().
                                            where(NoticeBeanDao.Properties.ORG_TYPE_ID.eq(params.get("org_type"))).
                                            where(NoticeBeanDao.Properties.TIMESTAMP.lt(params.get("timestamp"))).
                                            orderDesc(NoticeBeanDao.Properties.TIMESTAMP).
                                            limit(Integer.parseInt(params.get("data_size"))) :

                            params.get("org_type").equals("02") ?
                                    DaoManagerSingleton.getDaoSession().getNoticeBeanDao().queryBuilder().
                                            whereOr(NoticeBeanDao.Properties.ORG_TYPE_ID.eq("01"), NoticeBeanDao.Properties.ORG_TYPE_ID.eq("02")).
                                            where(NoticeBeanDao.Properties.TIMESTAMP.gt(params.get("timestamp"))).
                                            orderDesc(NoticeBeanDao.Properties.TIMESTAMP).
                                            limit(Integer.parseInt(params.get("data_size")))
                                    : DaoManagerSingleton.getDaoSession().getNoticeBeanDao().queryBuilder().
                                    where(NoticeBeanDao.Properties.ORG_TYPE_ID.eq(params.get("org_type"))).
                                    where(NoticeBeanDao.Properties.TIMESTAMP.gt(params.get("timestamp"))).
                                    orderDesc(NoticeBeanDao.Properties.TIMESTAMP).
                                    limit(Integer.parseInt(params.get("data_size")));
                    if (!isLocalRefresh)
                        if (this.callback != null)
                            onComplete(this.callback, queryBuilder.build().list());
                }
            } else {
                // A failed reply reports an empty list, but only if no local rows were delivered;
                // otherwise the callback hears nothing more.
                if (!isLocalRefresh) {
                    if (this.callback != null)
                        onComplete(this.callback, new ArrayList<>());

                }
            }
        } catch (Exception e) {
            if (this.callback != null)
                onError(callback, "Exception");
        }
    }
}
