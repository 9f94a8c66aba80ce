/*
 * Front for organisation-life calls, with each method creating a fresh task and starting it once.
 * List calls use the TaskCallback style, where execute takes the params and callback and declares
 * ParamsException. Detail, month view and write calls bind params and an OnCallback in the
 * constructor and pass a fixed endpoint address to execute. The type list and comment list reuse
 * party-life task classes, and the comment post uses the same endpoint address as the party-life
 * comment call, so changing those tasks or that address affects both areas. The class keeps no
 * state.
 */
package wlkj.com.iboposdk.api.orglife;

import java.util.List;
import java.util.Map;

import wlkj.com.iboposdk.bean.entity.CommentBean;
import wlkj.com.iboposdk.bean.entity.OrgLifeBean;
import wlkj.com.iboposdk.bean.entity.PartyLifeTypeBean;
import wlkj.com.iboposdk.bean.entity.PartyMemberBean;
import wlkj.com.iboposdk.busilogic.orglife.AddOrgLifeAsyncTask;
import wlkj.com.iboposdk.busilogic.orglife.GetMainOpenOrgLifesAsyncTask;
import wlkj.com.iboposdk.busilogic.orglife.GetMyOrgLifeDetailByIdAsyncTask;
import wlkj.com.iboposdk.busilogic.orglife.GetMyOrgLifesAsyncTask;
import wlkj.com.iboposdk.busilogic.orglife.GetOrgLifesAsyncTask;
import wlkj.com.iboposdk.busilogic.orglife.GetPartyMemberByOrgsAsyncTask;
import wlkj.com.iboposdk.busilogic.orglife.ImplGetOpenOrgLifeTask;
import wlkj.com.iboposdk.busilogic.orglife.getMoreOpenOrgLifeAsyncTask;
import wlkj.com.iboposdk.busilogic.partylife.GetPartyLifeCommentsAsyncTask;
import wlkj.com.iboposdk.busilogic.partylife.GetPartyLifeTypesAsyncTask;
import wlkj.com.iboposdk.busilogic.partylife.NormalLabelListAsyncTask;
import wlkj.com.iboposdk.callback.OnCallback;
import wlkj.com.iboposdk.task.TaskCallback;
import wlkj.com.iboposdk.util.ParamsException;

public class OrgLife {

    /**
     * 描述：获取组织生活列表
     *
     * @param params 参数信息{"oppooID":"b65e5ef0-a5dd-433d-bab2-d58ae010d6c3","owner_id":"5203","member_id_list":"1,2,3","pageNum":"1","pageSize":"10"}
     * @exception ParamsException 参数为空或类型不匹配
     */
    public void getMainOpenOrgLifelist(Map<String, String> params, TaskCallback<List<OrgLifeBean>> callback) throws ParamsException {
        // Three org-life list methods follow, all documented with the same parameter set and all
        // returning List<OrgLifeBean>; choosing among them is only a choice of task class.
        GetMainOpenOrgLifesAsyncTask getMainOpenOrgLifesAsyncTask = new GetMainOpenOrgLifesAsyncTask();
      getMainOpenOrgLifesAsyncTask.execute(params, callback);
    }

    /**
     * 描述：获取查看更多所有月信息
     */
    public void getMoreOpenOrgLifeList(Map<String, String> params, OnCallback<List<OrgLifeBean>> callback){
        // Unlike the list calls around it, this month view binds params and an OnCallback in the
        // constructor and gets its endpoint address through execute, so the method declares no
        // ParamsException.
        getMoreOpenOrgLifeAsyncTask getMoreOpenOrgLifeAsyncTask = new getMoreOpenOrgLifeAsyncTask(params, callback);
        getMoreOpenOrgLifeAsyncTask.execute("https://party.example/ibopo-api/partyWork/getOpenOrgLifeListInMonth");
    }

    /**
     * 描述：获取组织生活列表
     *
     * @param params 参数信息{"oppooID":"b65e5ef0-a5dd-433d-bab2-d58ae010d6c3","owner_id":"5203","member_id_list":"1,2,3","pageNum":"1","pageSize":"10"}
     * @exception ParamsException 参数为空或类型不匹配
     */
    public void getOpenOrgLifelist(Map<String, String> params, TaskCallback<List<OrgLifeBean>> callback) throws ParamsException {
        // The local is named after the plain org-life task but holds an ImplGetOpenOrgLifeTask;
        // the open list and the plain list construct different classes.
        ImplGetOpenOrgLifeTask getOrgLifesAsyncTask = new ImplGetOpenOrgLifeTask();
        getOrgLifesAsyncTask.execute(params, callback);
    }

    /**
     * 描述：获取组织生活列表
     *
     * @param params 参数信息{"oppooID":"b65e5ef0-a5dd-433d-bab2-d58ae010d6c3","owner_id":"5203","member_id_list":"1,2,3","pageNum":"1","pageSize":"10"}
     * @exception ParamsException 参数为空或类型不匹配
     */
    public void getOrgLifelist(Map<String, String> params, TaskCallback<List<OrgLifeBean>> callback) throws ParamsException {
        GetOrgLifesAsyncTask getOrgLifesAsyncTask = new GetOrgLifesAsyncTask();
        getOrgLifesAsyncTask.execute(params, callback);
    }

    /**
     * 描述：获取个人组织生活列表
     *
     * @param params 参数信息{"member_id":"1","branch_id":"1","amount":"10","page":"1"}
     * @exception ParamsException 参数为空或类型不匹配
     */
    public void getMyOrgLifelist(Map<String, String> params, TaskCallback<List<OrgLifeBean>> callback) throws ParamsException {
        // Per the documented params, the personal list pages with amount and page, unlike the
        // pageNum and pageSize keys of the branch lists.
        GetMyOrgLifesAsyncTask getMyOrgLifesAsyncTask = new GetMyOrgLifesAsyncTask();
        getMyOrgLifesAsyncTask.execute(params, callback);
    }
    /**
     * 描述：获取个人组织生活详情
     *
     * @param params 参数信息{"member_id":"1","msg_id":"99e2af80-cfc6-98f0-852c-05929dc7ed4f"}
     */
    public void GetMyOrgLifeDetailById(Map<String, String> params, OnCallback<OrgLifeBean> callback) {
        // Delivers a single OrgLifeBean through the callback rather than a list.
        GetMyOrgLifeDetailByIdAsyncTask getMyOrgLifeDetailByIdAsyncTask = new GetMyOrgLifeDetailByIdAsyncTask(params, callback);
        getMyOrgLifeDetailByIdAsyncTask.execute("https://party.example/ibopo-api/partyBranch/getOrgLifeDetailList");
    }

    /**
     * 描述：获取党员列表
     *
     * @param params 参数信息{"branchId":"1"}
     * @exception ParamsException 参数为空或类型不匹配
     */
    public void getPartyMemberByOrglist(Map<String, String> params, TaskCallback<List<PartyMemberBean>> callback) throws ParamsException {
        GetPartyMemberByOrgsAsyncTask getPartyMemberByOrgsAsyncTask = new GetPartyMemberByOrgsAsyncTask();
        getPartyMemberByOrgsAsyncTask.execute(params, callback);
    }

    /**
     * 描述：获取党日类型列表
     *
     * @param params 参数信息{"belong_branch_id":"b65e5ef0-a5dd-433d-bab2-d58ae010d6c3","pageNum":"1","pageSize":"10","creator_id":"1"}
     * @exception ParamsException 参数为空或类型不匹配
     */
    public void getOrgLifeTypelist(Map<String, String> params, TaskCallback<List<PartyLifeTypeBean>> callback) throws ParamsException {
        // Reuses the party-life type task, so org-life and party-life type lists share one code
        // path; PartyLife.getPartyLifeTypelist builds the same class.
        GetPartyLifeTypesAsyncTask getPartyLifeTypesAsyncTask = new GetPartyLifeTypesAsyncTask();
        getPartyLifeTypesAsyncTask.execute(params, callback);
    }
    /**
     * 描述：获取标签列表
     *
     * @param params 参数信息{"type":"","creator_id":"1"}
     * @exception ParamsException 参数为空或类型不匹配
     */
    public void getNormalLabelList(Map<String, String> params, TaskCallback<List<String>> callback) throws ParamsException {
        // Labels arrive as List<String>, so no bean mapping is involved on the caller's side.
        NormalLabelListAsyncTask normalLabelListAsyncTask = new NormalLabelListAsyncTask();
        normalLabelListAsyncTask.execute(params, callback);
    }

    /**
     * 描述：发起组织生活
     *
     * @param params 参数信息{"writor":15004800,"dutyType":"","attendedCount":"0",
     * "dutyPeople":["..."],"remark":"","type_id":"186","province":"11",
     * "city":"1131","sub_area":"13598","work_id":"d20368e1-9c93-4972-811c-f42be33151234","branch_id":"b65e5ef0-a5dd-433d-bab2-d58ae010d6c3"}
     */
    public void addOrgLife(Map<String, String> params, OnCallback<String> callback) {
        // The local variable has the same name as its class, so from here to the end of the method
        // AddOrgLifeAsyncTask refers to the instance, and the execute call is an instance call.
        AddOrgLifeAsyncTask AddOrgLifeAsyncTask = new AddOrgLifeAsyncTask(params, callback);
        AddOrgLifeAsyncTask.execute("https://party.example/ibopo-api/partyBranch/pushOrglifeRecord");
    }

    /**
     * 描述：发表组织生活评论
     *
     * @param params 参数信息{"member_id":"823","content_id":"0ac6360d-5b78-41a4-98e6-e3e8b9aed47a","reply_id":"0","reply_content":"留言创建单元测试0709a","state":1,"grade_point":0,"reply_code":2}
     */
    public void addOrgLifeComment(Map<String, String> params, OnCallback<String> callback) {
        // Posting a comment reuses the org-life creation task with a different endpoint. This
        // address is identical to the one PartyLife.addPartyLifeComment passes to
        // AddPartyLifeAsyncTask.
        AddOrgLifeAsyncTask addOrgLifeAsyncTask = new AddOrgLifeAsyncTask(params, callback);
        addOrgLifeAsyncTask.execute("https://party.example/ibopo-api/partyMember/comment");
    }

    /**
     * 描述：获取组织生活评论列表
     *
     * @param params 参数信息{"workInfoId":"b65e5ef0-a5dd-433d-bab2-d58ae010d6c3"}
     * @exception ParamsException 参数为空或类型不匹配
     */
    public void getOrgLifeCommentList(Map<String, String> params, TaskCallback<List<CommentBean>> callback) throws ParamsException {
        // Org-life comment lists are fetched by the party-life comment task, the same class
        // PartyLife.getPartyLifeCommentList uses.
        GetPartyLifeCommentsAsyncTask getPartyLifeCommentsAsyncTask = new GetPartyLifeCommentsAsyncTask();
        getPartyLifeCommentsAsyncTask.execute(params, callback);
    }
}
