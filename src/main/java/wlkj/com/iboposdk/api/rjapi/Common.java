/*
 * Groups the party-affairs lookups: city and organisation lists, publishing scopes, process guides
 * and their details, the organisation tree, and process content. Every method creates a new task,
 * gives it the caller's parameter map and OnCallback, and starts it against one fixed endpoint.
 * Nothing is shared between calls, and no call depends on another. The callback's type argument
 * shows what the caller receives: a list for most calls, but a single bean for the guide detail
 * and the organisation tree.
 */
package wlkj.com.iboposdk.api.rjapi;

import java.util.List;
import java.util.Map;

import wlkj.com.iboposdk.bean.entity.OrgBean;
import wlkj.com.iboposdk.bean.entity.rjapp.OrgTreeBean;
import wlkj.com.iboposdk.bean.entity.rjapp.PartyGuideBean;
import wlkj.com.iboposdk.bean.entity.rjapp.ProcessContentTopBean;
import wlkj.com.iboposdk.bean.entity.rjapp.TopicRangeBean;
import wlkj.com.iboposdk.busilogic.rjapp.GetAllCityPartyOrgsAsyncTask;
import wlkj.com.iboposdk.busilogic.rjapp.GetOrgTreeListAsyncTask;
import wlkj.com.iboposdk.busilogic.rjapp.GetPartyGuideDetailsAsyncTask;
import wlkj.com.iboposdk.busilogic.rjapp.GetPartyGuidesAsyncTask;
import wlkj.com.iboposdk.busilogic.rjapp.GetProcessContentAsyncTask;
import wlkj.com.iboposdk.busilogic.rjapp.GetTopicRangeAsyncTask;
import wlkj.com.iboposdk.callback.OnCallback;

/**
 * 党务指导
 */
public class Common {

    /**
     * 获取所有城市及党组织
     *
     * @param paramSet
     * @param callback
     */
    public void getAllCityPartyOrgList(Map<String, String> paramSet, OnCallback<List<OrgBean>> callback) {
        new GetAllCityPartyOrgsAsyncTask(paramSet, callback).execute("https://server.example/ibopo-api/partyBranch/getAllCityAndPartyOrgLists");
    }

    /**
     * 获取发布范围
     *
     * @param paramSet
     * @param callback
     */
    public void getTopicRangeList(Map<String, String> paramSet, OnCallback<List<TopicRangeBean>> callback) {
        new GetTopicRangeAsyncTask(paramSet, callback).execute("https://server.example/ibopo-api/rjpro/getSelectRolesByMemberId");
    }

    /**
     * 获取流程操作指南列表
     *
     * @param paramSet
     * @param callback
     */
    public void getPartyGuideList(Map<String, String> paramSet, OnCallback<List<PartyGuideBean>> callback) {
        // Delivers a list of PartyGuideBean, the same bean type that getPartyGuideDetail below
        // hands back as a single object, so both calls share one model for guide entries.
        new GetPartyGuidesAsyncTask(paramSet, callback).execute("https://server.example/ibopo-api/rjpro/getChildrensByParentId");
    }

    /**
     * 获取流程操作详情
     *
     * @param paramSet
     * @param callback
     */
    public void getPartyGuideDetail(Map<String, String> paramSet, OnCallback<PartyGuideBean> callback) {
        new GetPartyGuideDetailsAsyncTask(paramSet, callback).execute("https://server.example/ibopo-api/rjpro/getDetailByProcessId");
    }

    /**
     * 获取组织树结构
     *
     * @param paramSet
     * @param callback
     */
    public void getOrgTreeList(Map<String, String> paramSet, OnCallback<OrgTreeBean> callback) {
        // Unlike most calls in this class, the callback receives one OrgTreeBean rather than a
        // list, so the tree arrives as a single object instead of a flat collection.
        new GetOrgTreeListAsyncTask(paramSet, callback).execute("https://server.example/ibopo-api/rjpro/getOrgTreeList");
    }

    /**
     * 获取流程内容
     *
     * @param paramSet
     * @param callback
     */
    public void getProcessContentTop(Map<String, String> paramSet, OnCallback<List<ProcessContentTopBean>> callback) {
        new GetProcessContentAsyncTask(paramSet, callback).execute("https://server.example/ibopo-api/rjpro/getTwoStageChildrensByParentId");
    }

}
