/*
 * Front for party-life calls: each method builds one task and starts it. List results come through
 * a TaskCallback, while single records, write outcomes and the praise check come through an
 * OnCallback. Two list methods choose their task from the domain entry in params: the value rjdj
 * goes to a separate task, and anything else, including a missing key, goes to the default one.
 * Every write here (creating, handling, commenting, praising, unpraising and deleting) goes
 * through AddPartyLifeAsyncTask with a different endpoint address, so changing that task affects
 * all six. No state is kept between calls.
 */
package wlkj.com.iboposdk.api.partylife;

import java.util.List;
import java.util.Map;

import wlkj.com.iboposdk.bean.entity.CommentBean;
import wlkj.com.iboposdk.bean.entity.PartyLifeBean;
import wlkj.com.iboposdk.bean.entity.PartyLifeTypeBean;
import wlkj.com.iboposdk.bean.entity.PraiseBean;
import wlkj.com.iboposdk.bean.entity.rjapp.PartyLifeCommitteeBean;
import wlkj.com.iboposdk.busilogic.partylife.AddPartyLifeAsyncTask;
import wlkj.com.iboposdk.busilogic.partylife.GetPartyLifeByAllProcessAsyncTask;
import wlkj.com.iboposdk.busilogic.partylife.GetPartyLifeByAllStatusProcessAsyncTask;
import wlkj.com.iboposdk.busilogic.partylife.GetPartyLifeByCommitteesAsyncTask;
import wlkj.com.iboposdk.busilogic.partylife.GetPartyLifeByCommitteesProcessAsyncTask;
import wlkj.com.iboposdk.busilogic.partylife.GetPartyLifeByCommitteesStatusProcessAsyncTask;
import wlkj.com.iboposdk.busilogic.partylife.GetPartyLifeByIdAsyncTask;
import wlkj.com.iboposdk.busilogic.partylife.GetPartyLifeByOrgRjsAsyncTask;
import wlkj.com.iboposdk.busilogic.partylife.GetPartyLifeByOrgsAsyncTask;
import wlkj.com.iboposdk.busilogic.partylife.GetPartyLifeCommentsAsyncTask;
import wlkj.com.iboposdk.busilogic.partylife.GetPartyLifeHotsAsyncTask;
import wlkj.com.iboposdk.busilogic.partylife.GetPartyLifeMysAsyncTask;
import wlkj.com.iboposdk.busilogic.partylife.GetPartyLifePraiseStatusAsyncTask;
import wlkj.com.iboposdk.busilogic.partylife.GetPartyLifePraisesAsyncTask;
import wlkj.com.iboposdk.busilogic.partylife.GetPartyLifeTypesAsyncTask;
import wlkj.com.iboposdk.busilogic.partylife.GetPartyMemberLiveByRjdjsTask;
import wlkj.com.iboposdk.callback.OnCallback;
import wlkj.com.iboposdk.https.HttpBoolResult;
import wlkj.com.iboposdk.impl.ImplGetPartyMemberLivesTask;
import wlkj.com.iboposdk.task.TaskCallback;
import wlkj.com.iboposdk.util.ParamsException;

public class PartyLife {

    /**
     * 描述：获取党日列表
     *
     * @param params 参数信息{"oppooID":"b65e5ef0-a5dd-433d-bab2-d58ae010d6c3","filter":"...","member_id":"1","state":"0","type_id":"101","work_id":"5203","province":"11","city":"1102","sub_area":"13576",pageNum":"1","pageSize":"10"}
     * @exception ParamsException 参数为空或类型不匹配
     */
    public void getPartyMemberLives(Map<String, String> params, TaskCallback<List<PartyLifeBean>> callback) throws ParamsException {
        // Calling equals on the literal means a missing domain key does not throw: get returns
        // null and the comparison is simply false. For example, domain=rjdj picks the rjdj task,
        // while domain=other or no domain entry picks ImplGetPartyMemberLivesTask. The params map
        // itself must not be null, since get is called on it.
        if("rjdj".equals(params.get("domain"))){
            GetPartyMemberLiveByRjdjsTask getPartyMemberLiveByRjdjsTask = new GetPartyMemberLiveByRjdjsTask();
            // The same map reference, domain entry included, is passed on; nothing is removed
            // before the task runs.
            getPartyMemberLiveByRjdjsTask.execute(params, callback);
        }else{
            ImplGetPartyMemberLivesTask getPartyMemberLivesTask = new ImplGetPartyMemberLivesTask();
            // Both branches take the same params and callback, so the caller receives
            // List<PartyLifeBean> whichever task ran.
            getPartyMemberLivesTask.execute(params, callback);
        }
    }

    /**
     * 描述：根据ID获取党日详情
     */
    public void GetPartyLifeByIdDetail(Map<String, String> params, OnCallback<PartyLifeBean> callback) {
        // Delivers one PartyLifeBean via the callback and, unlike the list calls, declares no
        // ParamsException.
        GetPartyLifeByIdAsyncTask getPartyLifeAsyncTask = new GetPartyLifeByIdAsyncTask(params, callback);
        getPartyLifeAsyncTask.execute("https://party.example/ibopo-api/content/getPartyLifeById");
    }

    /**
     * 描述：获取党日热门列表
     *
     * @param params 参数信息{"oppooID":"b65e5ef0-a5dd-433d-bab2-d58ae010d6c3","filter":"...","member_id":"1","state":"0","type_id":"101","work_id":"5203","province":"11","city":"1102","sub_area":"13576",pageNum":"1","pageSize":"10"}
     * @exception ParamsException 参数为空或类型不匹配
     */
    public void getPartyLifeHotlist(Map<String, String> params, TaskCallback<List<PartyLifeBean>> callback) throws ParamsException {
        // The hot list takes the same documented parameters as the main list but has no domain
        // switch, so every domain value reaches this one task.
        GetPartyLifeHotsAsyncTask getPartyLifeHotsAsyncTask = new GetPartyLifeHotsAsyncTask();
        getPartyLifeHotsAsyncTask.execute(params, callback);
    }

    /**
     * 描述：根据委员（人大或政协）获取党日列表
     *
     * @param params 参数信息{"memberId":"1","pageStart":"1","committeeType":"2","pageSize":"10"}
     * @exception ParamsException 参数为空或类型不匹配
     */
    public void getPartyLifeByCommitteeList(Map<String, String> params, TaskCallback<List<PartyLifeCommitteeBean>> callback) throws ParamsException {
        // Per the documented params, committee lists return PartyLifeCommitteeBean rather than
        // PartyLifeBean and page with pageStart instead of pageNum. The three committee methods
        // differ only in the task class they build.
        GetPartyLifeByCommitteesAsyncTask getPartyLifeCommitteesAsyncTask = new GetPartyLifeByCommitteesAsyncTask();
        getPartyLifeCommitteesAsyncTask.execute(params, callback);
    }

    /**
     * 描述：根据委员（人大或政协）获取未开展党日列表
     *
     * @param params 参数信息{"memberId":"1","pageStart":"1","committeeType":"2","pageSize":"10"}
     * @exception ParamsException 参数为空或类型不匹配
     */
    public void getPartyLifeByCommitteeProcessList(Map<String, String> params, TaskCallback<List<PartyLifeCommitteeBean>> callback) throws ParamsException {
        GetPartyLifeByCommitteesProcessAsyncTask getPartyLifeByCommitteesProcessAsyncTask = new GetPartyLifeByCommitteesProcessAsyncTask();
        getPartyLifeByCommitteesProcessAsyncTask.execute(params, callback);
    }

    /**
     * 描述：根据委员（人大或政协）获取已开展&已上报党日列表
     *
     * @param params 参数信息{"memberId":"1","pageStart":"1","committeeType":"2","pageSize":"10"}
     * @exception ParamsException 参数为空或类型不匹配
     */
    public void getPartyLifeByCommitteeStatusProcessList(Map<String, String> params, TaskCallback<List<PartyLifeCommitteeBean>> callback) throws ParamsException {
        // This is the counterpart of the previous method and takes the same parameter shape; only
        // the task class separates the held-or-reported list from the not-yet-held one.
        GetPartyLifeByCommitteesStatusProcessAsyncTask getPartyLifeByCommitteesStatusProcessAsyncTask = new GetPartyLifeByCommitteesStatusProcessAsyncTask();
        getPartyLifeByCommitteesStatusProcessAsyncTask.execute(params, callback);
    }

    /**
     * 描述：根据全局获取未开展党日列表
     *
     * @param params 参数信息{"oppooID":"b65e5ef0-a5dd-433d-bab2-d58ae010d6c3","filter":"...","member_id":"1","state":"0","type_id":"101","work_id":"5203","province":"11","city":"1102","sub_area":"13576",pageNum":"1","pageSize":"10"}
     * @exception ParamsException 参数为空或类型不匹配
     */
    public void getPartyLifeByAllProcessList(Map<String, String> params, TaskCallback<List<PartyLifeBean>> callback) throws ParamsException {
        // This method and the next are the global counterparts of the two committee process lists;
        // they are likewise split only by task class but return PartyLifeBean.
        GetPartyLifeByAllProcessAsyncTask getPartyLifeByAllProcessAsyncTask = new GetPartyLifeByAllProcessAsyncTask();
        getPartyLifeByAllProcessAsyncTask.execute(params, callback);
    }

    /**
     * 描述：根据全局获取已开展&已上报党日列表
     *
     * @param params 参数信息{"oppooID":"b65e5ef0-a5dd-433d-bab2-d58ae010d6c3","filter":"...","member_id":"1","state":"0","type_id":"101","work_id":"5203","province":"11","city":"1102","sub_area":"13576",pageNum":"1","pageSize":"10"}
     * @exception ParamsException 参数为空或类型不匹配
     */
    public void getPartyLifeByAllStatusProcessList(Map<String, String> params, TaskCallback<List<PartyLifeBean>> callback) throws ParamsException {
        GetPartyLifeByAllStatusProcessAsyncTask getPartyLifeByAllStatusProcessAsyncTask = new GetPartyLifeByAllStatusProcessAsyncTask();
        getPartyLifeByAllStatusProcessAsyncTask.execute(params, callback);
    }

    /**
     * 描述：上报或者驳回
     *
     * @param params 参数信息{"handle_code":"5","pl_id":"1f2e7b6b-1ef9-4a6d-a04b-6b79a5133449","handler":"8004774","handle_opinion":"","handle_time":"142998172","candidate_id":"8004774","config_id":"5324","current_node_id":"6935"}
     */
    public void handlePartyLife(Map<String, String> params, OnCallback<String> callback) {
        // Handling a record reuses the creation task. The local named like its class shadows the
        // type name for the rest of the method, so AddPartyLifeAsyncTask here means the instance.
        AddPartyLifeAsyncTask AddPartyLifeAsyncTask = new AddPartyLifeAsyncTask(params, callback);
        AddPartyLifeAsyncTask.execute("https://party.example/ibopo-api/rjpro/partyLifeHandle");
    }

    /**
     * 描述：获取党日列表
     *
     * @param params 参数信息{"oppooID":"b65e5ef0-a5dd-433d-bab2-d58ae010d6c3","owner_id":"5203","member_id_list":"1,2,3","pageNum":"1","pageSize":"10"}
     * @exception ParamsException 参数为空或类型不匹配
     */
    public void getPartyLifeByOrglist(Map<String, String> params, TaskCallback<List<PartyLifeBean>> callback) throws ParamsException {
        // Works like the switch in getPartyMemberLives: the literal rjdj selects the rjdj
        // organisation task, and any other value or a missing key selects the default one. A null
        // map throws before either task is built.
        if("rjdj".equals(params.get("domain"))){
            GetPartyLifeByOrgRjsAsyncTask getPartyLifeByOrgRjsAsyncTask = new GetPartyLifeByOrgRjsAsyncTask();
            getPartyLifeByOrgRjsAsyncTask.execute(params, callback);
        }else{
            GetPartyLifeByOrgsAsyncTask getPartyLifeByOrgsAsyncTask = new GetPartyLifeByOrgsAsyncTask();
            getPartyLifeByOrgsAsyncTask.execute(params, callback);
        }
    }

    /**
     * 描述：获取个人党日列表
     *
     * @param params 参数信息{"member_id":"1","branch_id":"1","amount":"10","page":"1"}
     * @exception ParamsException 参数为空或类型不匹配
     */
    public void getPartyLifeMylist(Map<String, String> params, TaskCallback<List<PartyLifeBean>> callback) throws ParamsException {
        // Per the documented params, the personal list pages with amount and page, unlike the
        // branch-wide lists.
        GetPartyLifeMysAsyncTask getPartyLifeMysAsyncTask = new GetPartyLifeMysAsyncTask();
        getPartyLifeMysAsyncTask.execute(params, callback);
    }

    /**
     * 描述：获取党日类型列表
     *
     * @param params 参数信息{"belong_branch_id":"b65e5ef0-a5dd-433d-bab2-d58ae010d6c3","pageNum":"1","pageSize":"10","creator_id":"1"}
     * @exception ParamsException 参数为空或类型不匹配
     */
    public void getPartyLifeTypelist(Map<String, String> params, TaskCallback<List<PartyLifeTypeBean>> callback) throws ParamsException {
        // Same task class as OrgLife.getOrgLifeTypelist, so both areas share one type-list
        // implementation.
        GetPartyLifeTypesAsyncTask getPartyLifeTypesAsyncTask = new GetPartyLifeTypesAsyncTask();
        getPartyLifeTypesAsyncTask.execute(params, callback);
    }

    /**
     * 描述：发起党日
     *
     * @param params 参数信息{"writor":15004800,"dutyType":"","attendedCount":"0",
    "dutyPeople":["..."],"remark":"","type_id":"186","province":"11",
    "city":"1131","sub_area":"13598","work_id":"d20368e1-9c93-4972-811c-f42be33151234","branch_id":"b65e5ef0-a5dd-433d-bab2-d58ae010d6c3"}
     */
    public void addPartyLife(Map<String, String> params, OnCallback<String> callback) {
        AddPartyLifeAsyncTask AddPartyLifeAsyncTask = new AddPartyLifeAsyncTask(params, callback);
        // Creating, commenting, praising, cancelling a praise and deleting all construct
        // AddPartyLifeAsyncTask. Only the endpoint address passed to execute tells them apart, and
        // each reports a String.
        AddPartyLifeAsyncTask.execute("https://party.example/ibopo-api/partyMember/pushMemberRecord");
    }

    /**
     * 描述：发表党日评论
     *
     * @param params 参数信息{"member_id":"823","content_id":"0ac6360d-5b78-41a4-98e6-e3e8b9aed47a","reply_id":"0","reply_content":"留言创建单元测试0709a","state":1,"grade_point":0,"reply_code":2}
     */
    public void addPartyLifeComment(Map<String, String> params, OnCallback<String> callback) {
        AddPartyLifeAsyncTask AddPartyLifeAsyncTask = new AddPartyLifeAsyncTask(params, callback);
        // This endpoint address is the same one OrgLife.addOrgLifeComment passes to its own task,
        // so both comment calls reach one address.
        AddPartyLifeAsyncTask.execute("https://party.example/ibopo-api/partyMember/comment");
    }

    /**
     * 描述：获取党日评论列表
     *
     * @param params 参数信息{"workInfoId":"b65e5ef0-a5dd-433d-bab2-d58ae010d6c3"}
     * @exception ParamsException 参数为空或类型不匹配
     */
    public void getPartyLifeCommentList(Map<String, String> params, TaskCallback<List<CommentBean>> callback) throws ParamsException {
        GetPartyLifeCommentsAsyncTask getPartyLifeCommentsAsyncTask = new GetPartyLifeCommentsAsyncTask();
        // OrgLife.getOrgLifeCommentList builds this same comment task.
        getPartyLifeCommentsAsyncTask.execute(params, callback);
    }

    /**
     * 描述：是否点赞
     *
     * @param params 参数信息{"member_id":"15004800","content_id":"0ac6360d-5b78-41a4-98e6-e3e8b9aed47a","code":"7"}
     */
    public void getPartyLifePraiseStatus(Map<String, String> params, OnCallback<HttpBoolResult> callback) {
        // The only call in this class that reports an HttpBoolResult; the praise state comes back
        // as that type instead of a String.
        GetPartyLifePraiseStatusAsyncTask getPartyLifePraiseStatusAsyncTask = new GetPartyLifePraiseStatusAsyncTask(params, callback);
        getPartyLifePraiseStatusAsyncTask.execute("https://party.example/ibopo-api/partyMember/isZan");
    }

    /**
     * 描述：发表党日点赞
     *
     * @param params 参数信息{"pointClick_id":"90a94349d3d7ab7eb132b2e9b4e26339","pointPrsee_id":"a952afcf-71f6-497d-a93b-39b42ebb4f93","pointParise_code":8,"pointParise_time":143663100,"pointParise_type":1,"candidate_id":15004800}
     */
    public void addPartyLifePraise(Map<String, String> params, OnCallback<String> callback) {
        AddPartyLifeAsyncTask AddPartyLifeAsyncTask = new AddPartyLifeAsyncTask(params, callback);
        // Per their docs, praise and cancel take different parameter shapes. Adding uses the
        // pointClick, pointPrsee and pointParise keys, while cancelling uses member_id and
        // content_id, like the status check.
        AddPartyLifeAsyncTask.execute("https://party.example/ibopo-api/partyMember/zan");
    }

    /**
     * 描述：取消党日点赞
     *
     * @param params 参数信息{"member_id":"15004800","content_id":"0ac6360d-5b78-41a4-98e6-e3e8b9aed47a"}
     */
    public void cancelPartyLifePraise(Map<String, String> params, OnCallback<String> callback) {
        AddPartyLifeAsyncTask AddPartyLifeAsyncTask = new AddPartyLifeAsyncTask(params, callback);
        AddPartyLifeAsyncTask.execute("https://party.example/ibopo-api/partyMember/cancelZan");
    }

    /**
     * 描述：获取党日点赞列表
     *
     * @param params 参数信息{"workInfoId":"b65e5ef0-a5dd-433d-bab2-d58ae010d6c3"}
     * @exception ParamsException 参数为空或类型不匹配
     */
    public void getPartyLifePraiseList(Map<String, String> params, TaskCallback<List<PraiseBean>> callback) throws ParamsException {
        GetPartyLifePraisesAsyncTask getPartyLifePraisesAsyncTask = new GetPartyLifePraisesAsyncTask();
        // The praise list uses the TaskCallback style, so unlike the praise writes it declares
        // ParamsException from execute.
        getPartyLifePraisesAsyncTask.execute(params, callback);
    }

    /**
     * 描述：删除党日
     *
     * @param params 参数信息{"source_type":"会议记录","state":"1","merge_id":"001"}
     */
    public void deletePartyLife(Map<String, String> params, OnCallback<String> callback) {
        AddPartyLifeAsyncTask AddPartyLifeAsyncTask = new AddPartyLifeAsyncTask(params, callback);
        // Deletion is another write through the shared creation task; the outcome arrives as a
        // String, with no bean parsing here.
        AddPartyLifeAsyncTask.execute("https://party.example/ibopo-api/partyMember/deleteMemberLife");
    }
}
