/*
 * Posts the parameters as a JSON body to the first URL given to execute, parses the reply's data
 * into one LearnQuestionsBean and makes it the only row of the local question table. onStart runs
 * on the UI thread before the request. The background step fills bean or error, and onPostExecute
 * passes one of them to onSuccessful or onFaild.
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
import wlkj.com.iboposdk.https.HttpsAPI;
import wlkj.com.iboposdk.https.Result;

/**
 * Starts the monthly exam: reads its first question and, like GetMonthExamNextAsyncTask, keeps only
 * that question in the question table.
 */
public class GetMonthExamOneAsyncTask extends AsyncTask<String, Void, Boolean> {
    private OnCallback<LearnQuestionsBean> asynCallback;
    private String strParams;
    private LearnQuestionsBean bean;
    /**
     * Holds the server's error text or the fixed word "Exception"; it is read only when
     * doInBackground returned false.
     */
    private String error;

    public GetMonthExamOneAsyncTask(Map<String, String> params, OnCallback<LearnQuestionsBean> callback) {
        // The map is serialised here, so later changes to it are not sent.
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
        try {
            // Only urls[0] is read; calling execute with no URL throws here and ends as
            // onFaild("Exception").
            Result result = HttpsAPI.postRequest(urls[0], RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strParams));
            if (!result.isSuccessful()) {
                error = result.getError();
                return false;
            }
            bean = new Gson().fromJson(result.getData(), new TypeToken<LearnQuestionsBean>() {
            }.getType());
            if (bean != null) {
                // Deleting before inserting leaves just this question in the table; a null bean
                // leaves the old rows alone yet still reports success with null.
                DaoManagerSingleton.getDaoSession().getLearnQuestionsBeanDao().deleteAll();
                DaoManagerSingleton.getDaoSession().getLearnQuestionsBeanDao().insertOrReplace(bean);
            }
            return true;
        } catch (Exception e) {
            error = "Exception";
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean succeeded) {
        if (succeeded) {
            asynCallback.onSuccessful(bean);
        } else {
            asynCallback.onFaild(error);
        }
    }
}
