/*
 * Works like the org-type notice task but over every stored notice, without an org-type filter,
 * against a separate server endpoint. execute checks the parameter map and sets the paging mode,
 * and threadRun answers first from the local greenDAO table. getRemoteLists then posts the
 * parameters, stores the server's notices with their read flags kept, and reports only when
 * nothing local was reported. This task uses the same NoticeBeanDao table as GetNoticesAsyncTask,
 * so a first-page refresh here replaces rows that task stored as well.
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

public class GetRjNoticesAsyncTask extends AsyncTask<List<NoticeBean>> {
    private final boolean can2refresh = true;
    //是否从本地拿
    private boolean isLocalRefresh;
    //是否拉取历史
    private boolean isMore = false;
    /**
     * Set in threadRun to the parsed timestamp; 0 makes getRemoteLists run the first-page query,
     * and any other value runs the range query.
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
     * timestamp;
     * data_size;
     * isMore
     */
    private Map<String, String> params;
    private TaskCallback<List<NoticeBean>> callback;

    public GetRjNoticesAsyncTask() {
    }

    public GetRjNoticesAsyncTask(String id) {
        super(id);

    }

    /**
     * @param params 为: u_member_id;
     *               domain;
     *               wsdl;
     *               org_id ;
     *               timestamp;
     *               data_size;
     *               isMore
     */
    public void execute(final Map<String, String> params, TaskCallback<List<NoticeBean>> callback) throws ParamsException {
        this.callback = callback;
        this.params = params;
        // org_type is not required or used here. Every other key must be present, though values
        // are only parsed later.
        boolean can2Get = this.params.containsKey("u_member_id")
                && this.params.containsKey("domain")
                && this.params.containsKey("wsdl")
                && this.params.containsKey("org_id")
                && this.params.containsKey("timestamp")
                && this.params.containsKey("data_size")
                && this.params.containsKey("isMore");
        if (!can2Get)
            throw new ParamsException("Parameter combination error: Incomplete parameter. ");
        // Only "true" in any letter case enables history mode. The key is removed from the
        // caller's map, so that map fails this check if it is passed in unchanged again.
        isMore = Boolean.valueOf(this.params.get("isMore"));
        this.params.remove("isMore");
        if (isMore) {
            // For example, timestamp "0" with isMore "true" is rejected, because history paging
            // needs rows older than a real timestamp.
            if (Long.parseLong(params.get("timestamp")) == 0)
                throw new ParamsException("Parameter combination error: if isMore is true, timestamp cannot be 0. ");
            direction = "2";
        } else {
            direction = "1";
        }
        if (this.callback != null)
            onStart(this.callback);
    }


    @Override
    protected void threadRun() {
        try {
            final long timestamp = Long.parseLong(params.get("timestamp"));
            final int data_size = Integer.parseInt(params.get("data_size"));
            timestampParam = timestamp;
            List<NoticeBean> data = null;
            // Queries run over all stored notices: older than timestamp for history, the newest
            // data_size rows for timestamp 0, or newer than timestamp otherwise, always newest
            // first.
            if (isMore) {
                data = DaoManagerSingleton.getDaoSession().getNoticeBeanDao().queryBuilder().

                        where(NoticeBeanDao.Properties.TIMESTAMP.lt(timestamp)).
                        limit(data_size).
                        orderDesc(NoticeBeanDao.Properties.TIMESTAMP).
                        build().list();

            } else {
                if (timestamp == 0) {
                    data = DaoManagerSingleton.getDaoSession().getNoticeBeanDao().queryBuilder().

                            limit(data_size).
                            orderDesc(NoticeBeanDao.Properties.TIMESTAMP).
                            build().list();
                } else {

                    data = DaoManagerSingleton.getDaoSession().getNoticeBeanDao().queryBuilder().

                            where(NoticeBeanDao.Properties.TIMESTAMP.gt(timestamp)).
                            limit(data_size).
                            orderDesc(NoticeBeanDao.Properties.TIMESTAMP).
                            build().list();
                }
            }
            // Non-empty local rows are delivered now, and isLocalRefresh stops the remote step
            // from delivering a second time.
            if (data != null && data.size() > 0) {
                if (this.callback != null)
                    onComplete(this.callback, data);

                isLocalRefresh = true;
            } else {
                isLocalRefresh = false;
            }
            // Exceptions from parsing, queries or the remote step all end as onError "Exception",
            // possibly after a local onComplete.
            getRemoteLists(direction, timestamp, "https://server.example/api/rjpro/getNotification");
        } catch (Exception e) {
            if (this.callback != null)
                onError(callback, "Exception");
        }
    }

    //拿取远程数据
    private void getRemoteLists(String direction, long timestamp, String url) {
        try {
            // These writes modify the caller's map and become part of the JSON body together with
            // its other remaining keys.
            params.put("direction", direction);
            params.put("timestamp", "" + timestamp);
            JSONObject jsonObject = new JSONObject(params);
            Result result = HttpsAPI.postRequest(url, RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString()));
            if (result.isSuccessful()) {
                List<NoticeBean> noticeBeans = new Gson().fromJson(result.getData(), new TypeToken<List<NoticeBean>>() {
                }.getType());
                // This pass only copies read flags onto the fetched objects; nothing is written
                // until the stored rows are looked up.
                for (int i = 0; i < noticeBeans.size(); i++) {
                    NoticeBean bean = noticeBeans.get(i);
                    // The stored read flag is carried over before any rows are removed.
                    NoticeBean existBean = DaoManagerSingleton.getDaoSession().getNoticeBeanDao().queryBuilder().where(NoticeBeanDao.Properties.ID.eq(bean.getID())).limit(1).unique();
                    if (existBean != null && existBean.getISREAD()) {
                        bean.setISREAD(true);
                    }
                }
                // deleteAll empties the whole notice table, including notices of every org type,
                // and only on a non-empty first-page reply; an empty reply keeps the old rows.
                if (noticeBeans.size() > 0 && timestamp == 0) {
                    DaoManagerSingleton.getDaoSession().getNoticeBeanDao().deleteAll();
                }
                for (int i = 0; i < noticeBeans.size(); i++) {
                    NoticeBean bean = noticeBeans.get(i);
                    DaoManagerSingleton.getDaoSession().getNoticeBeanDao().insertOrReplace(bean);
                }
                List<NoticeBean> data = null;
                // The reply is re-read from the table so delivery uses the same order and
                // data_size cap as the local query.
                if (timestampParam == 0) {
                    data = DaoManagerSingleton.getDaoSession().getNoticeBeanDao().queryBuilder().

                            limit(Integer.parseInt(params.get("data_size"))).
                            orderDesc(NoticeBeanDao.Properties.TIMESTAMP).
                            build().list();

                    if (!isLocalRefresh)
                        if (this.callback != null)
                            onComplete(this.callback, data);
                } else {
                    // isMore picks rows below the sent timestamp (history) or above it (newer),
                    // capped at data_size.
                    QueryBuilder<NoticeBean> queryBuilder = isMore ?
                            DaoManagerSingleton.getDaoSession().getNoticeBeanDao().queryBuilder().
                                    where(NoticeBeanDao.Properties.TIMESTAMP.lt(params.get("timestamp"))).
                                    orderDesc(NoticeBeanDao.Properties.TIMESTAMP).
                                    limit(Integer.parseInt(params.get("data_size"))) :

                            DaoManagerSingleton.getDaoSession().getNoticeBeanDao().queryBuilder().
                                    where(NoticeBeanDao.Properties.TIMESTAMP.gt(params.get("timestamp"))).
                                    orderDesc(NoticeBeanDao.Properties.TIMESTAMP).
                                    limit(Integer.parseInt(params.get("data_size")));

                    if (!isLocalRefresh)
                        if (this.callback != null)
                            onComplete(this.callback, queryBuilder.build().list());
                }
            } else {
                // A failed reply yields an empty list only when nothing local was delivered.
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
