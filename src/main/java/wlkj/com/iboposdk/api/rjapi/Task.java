/*
 * Reads pending tasks, either as a list or as one detail, and submits a task's result. Each call
 * starts a new task with the caller's map and OnCallback against a fixed endpoint, and no state is
 * kept between calls.
 */
package wlkj.com.iboposdk.api.rjapi;

import java.util.List;
import java.util.Map;

import wlkj.com.iboposdk.bean.entity.rjapp.TaskBean;
import wlkj.com.iboposdk.busilogic.GetCommonStringAsyncTask;
import wlkj.com.iboposdk.busilogic.rjapp.GetTaskDetailAsyncTask;
import wlkj.com.iboposdk.busilogic.rjapp.GetTaskListAsyncTask;
import wlkj.com.iboposdk.callback.OnCallback;

/**
 * 待办任务
 */
public class Task {

    /**
     * 获取待办任务列表
     *
     * @param paramSet
     * @param callback
     */
    public void getTaskList(Map<String, String> paramSet, OnCallback<List<TaskBean>> callback) {
        new GetTaskListAsyncTask(paramSet, callback).execute("https://server.example/ibopo-api/rjpro/getMyTaskList");
    }

    /**
     * 获取待办任务详情
     *
     * @param paramSet
     * @param callback
     */
    public void getTaskDetail(Map<String, String> paramSet, OnCallback<TaskBean> callback) {
        new GetTaskDetailAsyncTask(paramSet, callback).execute("https://server.example/ibopo-api/rjpro/getMyTaskInfo");
    }

    /**
     * 提交待办任务结果
     *
     * @param paramSet
     * @param callback
     */
    public void addTaskOperatorDetail(Map<String, String> paramSet, OnCallback<String> callback) {
        // Submitting uses the generic GetCommonStringAsyncTask from the shared busilogic package
        // rather than a task-specific class, so the reply reaches the callback as a plain String.
        new GetCommonStringAsyncTask(paramSet, callback).execute("https://server.example/ibopo-api/rjpro/submitStageOperatorDetail");
    }
}
