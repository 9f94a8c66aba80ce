/*
 * Fetches the next monthly-exam question from the server and caches it as the only stored
 * question. If no question could be parsed, it falls back to the stored row whose ROW_INDEX is the
 * current index plus one. Android's `AsyncTask` calls `onStart` on the callback before the
 * background work begins, and reports success or failure on the callback after it finishes.
 */
package wlkj.com.iboposdk.busilogic.learn;

import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import wlkj.com.iboposdk.bean.entity.LearnQuestionsBean;
import wlkj.com.iboposdk.callback.OnCallback;
import wlkj.com.iboposdk.db.manager.DaoManagerSingleton;
import wlkj.com.iboposdk.greendao.LearnQuestionsBeanDao;
import wlkj.com.iboposdk.https.HttpsAPI;

public class GetMonthExamNextAsyncTask extends AsyncTask<String, Void, Boolean> {
    private OnCallback<LearnQuestionsBean> asynCallback;
    private String strParams;
    private LearnQuestionsBean bean;
    private String error;
    /**
     * Kept alongside the JSON body because `doInBackground` reads "row_index" from it to find the
     * next stored question.
     */
    Map<String, String> mapParams;

    public GetMonthExamNextAsyncTask(Map<String, String> map, OnCallback<LearnQuestionsBean> asynCallback) {
        this.mapParams = map;
        // The request body is fixed here, so changing the map after construction does not change
        // what is posted.
        this.strParams = new JSONObject(map).toString();
        this.asynCallback = asynCallback;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        this.asynCallback.onStart();
    }

    @Override
    protected Boolean doInBackground(String... strings) {
        Boolean result = false;
        // The URL is the first argument given to `execute`.
        String url = strings[0];
        try {
            LearnQuestionsBean listBean = new LearnQuestionsBean();
            wlkj.com.iboposdk.https.Result result_data = HttpsAPI.postRequest(url, RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strParams));

            if (result_data.isSuccessful()) {
                result = true;
                listBean = new Gson().fromJson(result_data.getData(), new TypeToken<LearnQuestionsBean>() {
                }.getType());
                if (listBean != null) {
                    // A parsed question replaces every stored question, so the table then holds
                    // just this one row.
                    DaoManagerSingleton.getDaoSession().getLearnQuestionsBeanDao().deleteAll();
                    DaoManagerSingleton.getDaoSession().getLearnQuestionsBeanDao().insertOrReplace(listBean);
                }

            } else {
                error = result_data.getError();
            }
            // The next row is one past the caller's index; for example, row_index "3" looks up
            // ROW_INDEX "4". A missing or non-numeric row_index throws, and the catch turns even a
            // successful post into a failure.
            int withIndex = Integer.parseInt(mapParams.get("row_index")) + 1;
            LearnQuestionsBean oneData = DaoManagerSingleton.getDaoSession().getLearnQuestionsBeanDao().queryBuilder().where(LearnQuestionsBeanDao.Properties.ROW_INDEX.eq("" + withIndex)).limit(1).unique();
            // The parsed question wins. The stored row is used only when parsing gave null, in
            // which case the table was not cleared.
            if (listBean != null) {
                this.bean = listBean;
            } else {
                this.bean = oneData;
            }
        } catch (Exception e) {
            result = false;
            error = "Exception";
        }

        return result;
    }

    @Override
    protected void onPostExecute(Boolean result) {
        if (result) {
            asynCallback.onSuccessful(bean);
        } else {
            // `error` holds the server's message or "Exception" when the background step threw.
            asynCallback.onFaild(error);
        }
    }
}
