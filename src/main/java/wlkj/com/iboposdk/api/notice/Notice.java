/*
 * Groups notice calls: two list methods that differ only in the task class they construct, both
 * delivering List<NoticeBean> through a TaskCallback, plus a push call that sends params to a
 * fixed endpoint and reports a String.
 */
package wlkj.com.iboposdk.api.notice;

import java.util.List;
import java.util.Map;

import wlkj.com.iboposdk.bean.entity.NoticeBean;
import wlkj.com.iboposdk.busilogic.GetCommonStringAsyncTask;
import wlkj.com.iboposdk.busilogic.notice.GetNoticesAsyncTask;
import wlkj.com.iboposdk.busilogic.notice.GetRjNoticesAsyncTask;
import wlkj.com.iboposdk.callback.OnCallback;
import wlkj.com.iboposdk.task.TaskCallback;
import wlkj.com.iboposdk.util.ParamsException;

public class Notice {

    /**
     * 描述：获取通知列表
     *
     * @param params 参数信息{"active_category":"1,99","member_id":"001"}
     * @exception ParamsException 参数为空或类型不匹配
     */
    public void getNoticelist(Map<String, String> params, TaskCallback<List<NoticeBean>> callback) throws ParamsException {
        GetNoticesAsyncTask getNoticesAsyncTask = new GetNoticesAsyncTask();
        getNoticesAsyncTask.execute(params, callback);
    }

    public void addNoticeInfo(Map<String, String> params, OnCallback<String> callback) {
        // Uses the generic string task, so the callback receives a raw String and no notice bean
        // is built.
        GetCommonStringAsyncTask getCommonStringAsyncTask = new GetCommonStringAsyncTask(params, callback);
        getCommonStringAsyncTask.execute("https://party.example/ibopo-api/content/pushNotice");
    }

    /**
     * 描述：获取通知列表
     *
     * @param params 参数信息{"active_category":"1,99","member_id":"001"}
     * @exception ParamsException 参数为空或类型不匹配
     */
    public void getNoticeRjList(Map<String, String> params, TaskCallback<List<NoticeBean>> callback) throws ParamsException {
        // Takes the same parameter map and callback type as getNoticelist; only the task class
        // differs, so switching between them needs no caller change beyond the method name.
        GetRjNoticesAsyncTask getRjNoticesAsyncTask = new GetRjNoticesAsyncTask();
        getRjNoticesAsyncTask.execute(params, callback);
    }
}
