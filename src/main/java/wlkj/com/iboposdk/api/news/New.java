/*
 * Exposes news-related calls in two calling styles. The list call builds a task with no arguments
 * and passes params and a TaskCallback to execute, which declares ParamsException. The history
 * save and detail calls bind params and an OnCallback in the task's constructor and pass a fixed
 * endpoint address to execute.
 */
package wlkj.com.iboposdk.api.news;

import java.util.List;
import java.util.Map;

import wlkj.com.iboposdk.bean.entity.PartyNewBean;
import wlkj.com.iboposdk.busilogic.SetStudyEduHistoryAsyncTask;
import wlkj.com.iboposdk.busilogic.partynew.GetPartyNewsAsyncTask;
import wlkj.com.iboposdk.busilogic.partynew.GetPublicityEducationByIdAsyncTask;
import wlkj.com.iboposdk.callback.OnCallback;
import wlkj.com.iboposdk.task.TaskCallback;
import wlkj.com.iboposdk.util.ParamsException;

public class New {

    /**
     * 描述：获取红色教育列表
     *
     * @param params 参数信息{"party_news_channel":"","member_id"}
     * @exception ParamsException 参数为空或类型不匹配
     */
    public void getPartyNewlist(Map<String, String> params, TaskCallback<List<PartyNewBean>> callback) throws ParamsException {
        // No address is passed here, so this class does not choose the target of the list call;
        // any ParamsException comes out of execute.
        GetPartyNewsAsyncTask getPartyNewsAsyncTask = new GetPartyNewsAsyncTask();
        getPartyNewsAsyncTask.execute(params, callback);
    }

    /**
     * 描述：保存到浏览记录表
     *
     * @param params 参数信息{"content_name":"先进组织","member_id"}
     */
    public void setStudyEduHistory(Map<String, String> params, OnCallback<String> callback) {
        SetStudyEduHistoryAsyncTask setStudyEduHistoryAsyncTask = new SetStudyEduHistoryAsyncTask(params, callback);
        // Saving history reports a String, so the caller decides from that text whether the record
        // was stored.
        setStudyEduHistoryAsyncTask.execute("https://party.example/ibopo-api/content/saveStudyEduHistory");
    }

    /**
     * 描述：根据ID获取党员教育详情
     */
    public void GetPublicityEducationByIdDetail(Map<String, String> params, OnCallback<PartyNewBean> callback) {
        // Returns a single PartyNewBean through the callback, the same bean type the list call
        // yields as list elements.
        GetPublicityEducationByIdAsyncTask getPublicityEducationByIdAsyncTask = new GetPublicityEducationByIdAsyncTask(params, callback);
        getPublicityEducationByIdAsyncTask.execute("https://party.example/ibopo-api/content/getContentDetail");
    }
}
