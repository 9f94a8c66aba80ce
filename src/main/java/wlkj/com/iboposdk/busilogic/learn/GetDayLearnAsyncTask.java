/*
 * Delivers today's daily learning item, first from the local LearnBean cache and then from the
 * server. execute only stores the parameter map and callback, which threadRun and getRemoteLists
 * read later, so execute must come first. threadRun looks up a row whose RELEASE_DATE is today and
 * delivers it if found. It records in isLocalRefresh whether it found one, and then calls
 * getRemoteLists. getRemoteLists stores the server item, keeps its read status, and completes the
 * callback only if nothing local was delivered.
 */
package wlkj.com.iboposdk.busilogic.learn;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import wlkj.com.iboposdk.bean.entity.LearnBean;
import wlkj.com.iboposdk.db.manager.DaoManagerSingleton;
import wlkj.com.iboposdk.greendao.LearnBeanDao;
import wlkj.com.iboposdk.https.HttpsAPI;
import wlkj.com.iboposdk.https.Result;
import wlkj.com.iboposdk.task.AsyncTask;
import wlkj.com.iboposdk.task.TaskCallback;
import wlkj.com.iboposdk.util.ParamsException;

public class GetDayLearnAsyncTask extends AsyncTask<LearnBean> {
    public GetDayLearnAsyncTask(String string) {
        super(string);
    }

    public GetDayLearnAsyncTask() {
    }

    private final boolean can2refresh = true;
    private TaskCallback<LearnBean> callback;
    private Map<String, String> params;
    private String direction;
    private boolean isMore = false;
    private boolean isHot = false;
    private boolean isLocalRefresh;

    /**
     * The parameter map is not checked here; it is sent to the server as given.
     */
    public void execute(Map<String, String> paramMap, TaskCallback<LearnBean> callback) throws ParamsException {
        this.callback = callback;
        this.params = paramMap;

        if (this.callback != null) {
            onStart(this.callback);
        }
    }

    @Override
    protected void threadRun() {
        try {
            // The date is formatted with the default time zone to match RELEASE_DATE. If several
            // rows share the date, only the first one is read here.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String releaseDate = sdf.format(new Date());
            LearnBean learnBean = DaoManagerSingleton.getDaoSession().getLearnBeanDao().queryBuilder().where(LearnBeanDao.Properties.RELEASE_DATE.eq(releaseDate)).limit(1).build().unique();

            if (null != learnBean ) {
                if (callback != null) {
                    onComplete(callback,learnBean);
                }
                // Tells getRemoteLists the callback already has a result, so a later server reply
                // updates only the cache.
                isLocalRefresh = true;
            } else {
                isLocalRefresh = false;
            }
            // The remote fetch runs even after a local hit, so the cached row is refreshed for the
            // next call.
            getRemoteLists("https://rjzhdj.71zhihui.com/ibopo-api/content/getMryxPoint");
        } catch (Exception e) {
            if (callback != null) {
                // The callback receives the fixed text "Exception", whatever the cause.
                onError(callback, "Exception");
            }
        }
    }

    /**
     * 获取远程接口数据
     *
     * @param URL
     */
    private void getRemoteLists(final String URL) {
        try {
            JSONObject json = new JSONObject(params);
            Result result = HttpsAPI.postRequest(URL, RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString()));
            LearnBean responseEntity;
            if (result.isSuccessful()) {
                Gson gson = new Gson();
                // A null parse result makes the getID call below throw, which ends in onError.
                responseEntity = gson.fromJson(result.getData(), new TypeToken<LearnBean>() {}.getType());
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String releaseDate = sdf.format(new Date());

                LearnBean learnBean = DaoManagerSingleton.getDaoSession().getLearnBeanDao().queryBuilder().where(LearnBeanDao.Properties.ID.eq(responseEntity.getID())).build().unique();
                //如果本地有数据并且状态是已读则，则讲远端取到的数据的状态改为已读
                if (null != learnBean && learnBean.getSTATUS()) {
                    responseEntity.setSTATUS(true);
                }
                // Other rows cached for today are dropped so that the date stays unique.
                DaoManagerSingleton.getDaoSession().getLearnBeanDao().deleteInTx(DaoManagerSingleton.getDaoSession().getLearnBeanDao().queryBuilder().where(LearnBeanDao.Properties.RELEASE_DATE.eq(releaseDate), LearnBeanDao.Properties.ID.notEq(responseEntity.getID())).list());
                // Inserting after the delete leaves today's date with this row and, at most, rows
                // of other dates.
                DaoManagerSingleton.getDaoSession().getLearnBeanDao().insertOrReplace(responseEntity);

                // unique() expects at most one row for today, which the delete above keeps for
                // rows of the same date. If the server item carries a different date, this can be
                // null.
                LearnBean learnBeans = DaoManagerSingleton.getDaoSession().getLearnBeanDao().queryBuilder().where(LearnBeanDao.Properties.RELEASE_DATE.eq(releaseDate)).build().unique();

                if (!isLocalRefresh && callback != null) {
                    onComplete(callback, learnBeans);
                }
            } else {
                if (!isLocalRefresh && callback != null) {
                    // On a failed request with no local row, the callback completes with null
                    // instead of onError, and the server error text is not passed on.
                    onComplete(callback, (LearnBean)null);
                }
            }
        } catch (Exception e) {
            if (callback != null) {
                onError(callback, "Exception");
            }
        }
    }
}
