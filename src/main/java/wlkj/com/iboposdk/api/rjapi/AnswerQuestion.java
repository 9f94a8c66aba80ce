/*
 * Exposes the question-and-answer feature as five calls, and each one builds a fresh task object
 * and starts it, so the class holds no state and the calls may be made in any order. Two calling
 * styles coexist. Three methods hand the parameter map and an OnCallback to the task's constructor
 * and pass the endpoint address to execute. The two list methods that take a TaskCallback instead
 * pass the map and callback to execute, which may throw ParamsException, and leave the endpoint to
 * the task class.
 */
package wlkj.com.iboposdk.api.rjapi;

import java.util.List;
import java.util.Map;

import wlkj.com.iboposdk.bean.entity.rjapp.AnswerQuestionBean;
import wlkj.com.iboposdk.bean.entity.rjapp.AnswerQuestionMyReplyBean;
import wlkj.com.iboposdk.busilogic.rjapp.AddAnswerQuestionAsyncTask;
import wlkj.com.iboposdk.busilogic.rjapp.GetAnswerQuestionMyReplysAsyncTask;
import wlkj.com.iboposdk.busilogic.rjapp.GetAnswerQuestionMysAsyncTask;
import wlkj.com.iboposdk.busilogic.rjapp.GetAnswerQuestionsAsyncTask;
import wlkj.com.iboposdk.callback.OnCallback;
import wlkj.com.iboposdk.task.TaskCallback;
import wlkj.com.iboposdk.util.ParamsException;

/**
 * 问题释疑
 */
public class AnswerQuestion {

    /**
     * 添加问题释疑
     *
     * @param paramSet
     */
    public void addAnswerQuestion(Map<String, String> paramSet, OnCallback<String> callback) {
        new AddAnswerQuestionAsyncTask(paramSet, callback).execute("https://server.example/ibopo-api/rjpro/saveFAQ");
    }

    /**
     * 回复问题释疑
     *
     * @param paramSet
     */
    public void addReplyAnswerQuestion(Map<String, String> paramSet, OnCallback<String> callback) {
        // Reuses the same task class as addAnswerQuestion, so both deliver a String result; only
        // the endpoint differs, which separates posting a question from replying to one.
        new AddAnswerQuestionAsyncTask(paramSet, callback).execute("https://server.example/ibopo-api/rjpro/answerFAQ");
    }

    /**
     * 获取问题释疑我的列表
     *
     * @param paramSet
     * @param callback
     */
    public void getAnswerQuestionMyList(Map<String, String> paramSet, TaskCallback<List<AnswerQuestionBean>> callback) throws ParamsException {
        new GetAnswerQuestionMysAsyncTask().execute(paramSet, callback);
    }

    /**
     * 获取问题释疑列表
     *
     * @param paramSet
     * @param callback
     */
    public void getAnswerQuestionList(Map<String, String> paramSet, TaskCallback<List<AnswerQuestionBean>> callback) throws ParamsException {
        new GetAnswerQuestionsAsyncTask().execute(paramSet, callback);
    }

    /**
     * 获取问题释疑我的回复列表
     *
     * @param paramSet
     * @param callback
     */
    public void getAnswerQuestionMyReplyList(Map<String, String> paramSet, OnCallback<List<AnswerQuestionMyReplyBean>> callback) {
        new GetAnswerQuestionMyReplysAsyncTask(paramSet, callback).execute("https://server.example/ibopo-api/rjpro/getMyFAQAnswerLists");
    }
}
