/*
 * Covers vote activities: launching a vote, listing votes, reading a vote's options, showing
 * results, submitting a ballot and checking whether one was already submitted. Each method binds
 * params and callback to a new task and executes it against a fixed content endpoint, returning
 * nothing. Task classes are shared across features: launching and submitting use the same
 * String-result task, and the submitted-status check reuses a party life praise-status task that
 * yields an HttpBoolResult.
 */
package wlkj.com.iboposdk.api.vote;

import java.util.List;
import java.util.Map;

import wlkj.com.iboposdk.bean.entity.VoteBean;
import wlkj.com.iboposdk.bean.entity.VoteDetailBean;
import wlkj.com.iboposdk.bean.entity.VoteInfoBean;
import wlkj.com.iboposdk.busilogic.appraisal.AddDdeliberaterAsyncTask;
import wlkj.com.iboposdk.busilogic.partylife.GetPartyLifePraiseStatusAsyncTask;
import wlkj.com.iboposdk.busilogic.vote.GetVoteDetailAsyncTask;
import wlkj.com.iboposdk.busilogic.vote.GetVoteOptionsAsyncTask;
import wlkj.com.iboposdk.busilogic.vote.GetVotesAsyncTask;
import wlkj.com.iboposdk.callback.OnCallback;
import wlkj.com.iboposdk.https.HttpBoolResult;

public class Vote {

    /**
     * 添加投票
     *
     * @param params
     * @param onCallback
     */
    public void addVote(Map<String, String> params, OnCallback<String> onCallback) {
        // addVote and submitVote share this task class, and only the endpoint decides whether a
        // vote is launched or a ballot is submitted, so edits to the task affect both.
        AddDdeliberaterAsyncTask addDdeliberaterAsyncTask = new AddDdeliberaterAsyncTask(params, onCallback);
        addDdeliberaterAsyncTask.execute("https://api.example/ibopo-api/content/launchVoteActivity");
    }

    /**
     * 获取投票列表
     *
     * @param params
     * @param onCallback
     */
    public void getVoteList(Map<String, String> params, OnCallback<List<VoteBean>> onCallback) {
        GetVotesAsyncTask getVotesAsyncTask = new GetVotesAsyncTask(params, onCallback);
        getVotesAsyncTask.execute("https://api.example/ibopo-api/content/getVoteActivityList");
    }

    /**
     * 获取投票选项
     *
     * @param params
     * @param onCallback
     */
    public void getVoteOptionList(Map<String, String> params, OnCallback<List<VoteInfoBean>> onCallback) {
        GetVoteOptionsAsyncTask getVoteOptionsAsyncTask = new GetVoteOptionsAsyncTask(params, onCallback);
        // Options are read from the activity-detail endpoint as VoteInfoBean items. That is a
        // different type from the VoteDetailBean rows that getVoteDetail returns from the result
        // endpoint.
        getVoteOptionsAsyncTask.execute("https://api.example/ibopo-api/content/getVoteActivityDetailById");
    }

    /**
     * 获取投票详情
     *
     * @param params
     * @param onCallback
     */
    public void getVoteDetail(Map<String, String> params, OnCallback<List<VoteDetailBean>> onCallback) {
        GetVoteDetailAsyncTask getVoteDetailAsyncTask = new GetVoteDetailAsyncTask(params, onCallback);
        getVoteDetailAsyncTask.execute("https://api.example/ibopo-api/content/showVoteResult");
    }

    /**
     * 提交投票
     *
     * @param params
     * @param onCallback
     */
    public void submitVote(Map<String, String> params, OnCallback<String> onCallback) {
        AddDdeliberaterAsyncTask addDdeliberaterAsyncTask = new AddDdeliberaterAsyncTask(params, onCallback);
        addDdeliberaterAsyncTask.execute("https://api.example/ibopo-api/content/submitVoteResult");
    }

    /**
     * 获取是否已提交投票的状态
     *
     * @param params
     * @param onCallback
     */
    public void getVoteStatus(Map<String, String> params, OnCallback<HttpBoolResult> onCallback) {
        // The praise-status task yields an HttpBoolResult. Here it is pointed at the vote
        // endpoint, so the boolean reports the vote's submission state rather than a praise state.
        GetPartyLifePraiseStatusAsyncTask getVoteStatusAsyncTask = new GetPartyLifePraiseStatusAsyncTask(params, onCallback);
        getVoteStatusAsyncTask.execute("https://api.example/ibopo-api/content/hasSubmitVote");
    }
}
