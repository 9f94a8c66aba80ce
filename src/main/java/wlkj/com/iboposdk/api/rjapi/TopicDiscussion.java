/*
 * Adds topic-discussion entries and lists topics that are still open or already closed. Adding
 * follows the OnCallback style, with a fixed endpoint passed to execute. Both list calls use the
 * TaskCallback style: they pass the map and callback to execute, which can throw ParamsException,
 * and leave the endpoint to each task class.
 */
package wlkj.com.iboposdk.api.rjapi;

import java.util.List;
import java.util.Map;

import wlkj.com.iboposdk.bean.entity.rjapp.TopicDiscussionBean;
import wlkj.com.iboposdk.busilogic.rjapp.AddTopicDiscussionAsyncTask;
import wlkj.com.iboposdk.busilogic.rjapp.GetAlreadyEndTopicDiscussionAsyncTask;
import wlkj.com.iboposdk.busilogic.rjapp.GetNotEndTopicDiscussionAsyncTask;
import wlkj.com.iboposdk.callback.OnCallback;
import wlkj.com.iboposdk.task.TaskCallback;
import wlkj.com.iboposdk.util.ParamsException;

/**
 * 议题讨论
 */
public class TopicDiscussion {

    /**
     * 添加议题讨论
     *
     * @param paramSet
     */
    public void addTopicDiscussion(Map<String, String> paramSet, OnCallback<String> callback) {
        new AddTopicDiscussionAsyncTask(paramSet, callback).execute("https://server.example/ibopo-api/rjpro/pushTopDiscussRecord");
    }

    /**
     * 获取待讨论议题discuss
     *
     * @param paramSet
     * @param callback
     */
    public void getNotEndTopicDiscussionList(Map<String, String> paramSet, TaskCallback<List<TopicDiscussionBean>> callback) throws ParamsException {
        new GetNotEndTopicDiscussionAsyncTask().execute(paramSet, callback);
    }

    /**
     * 获取已讨论议题discuss
     *
     * @param paramSet
     * @param callback
     */
    public void getAlreadyEndAnswerQuestionList(Map<String, String> paramSet, TaskCallback<List<TopicDiscussionBean>> callback) throws ParamsException {
        // Counterpart of the open-topic list: it uses the same TaskCallback style and
        // TopicDiscussionBean type, but is fed by the already-ended task.
        new GetAlreadyEndTopicDiscussionAsyncTask().execute(paramSet, callback);
    }

}
