/*
 * Runs searches over several content kinds. Each public method hands the caller's params map and
 * callback to a newly built task object, then calls execute with a fixed search endpoint. Because
 * every method returns void, results reach the caller only through the callback. The class holds
 * no state, so instances are interchangeable and the methods may be called in any order. Three of
 * the methods share one task class and one result type and differ only in the endpoint they pass.
 */
package wlkj.com.iboposdk.api.search;

import java.util.List;
import java.util.Map;

import wlkj.com.iboposdk.bean.entity.EducationBean;
import wlkj.com.iboposdk.bean.entity.LearnBygoneBean;
import wlkj.com.iboposdk.bean.entity.OrgBean;
import wlkj.com.iboposdk.bean.entity.OrgLifeBean;
import wlkj.com.iboposdk.bean.entity.PartyLifeBean;
import wlkj.com.iboposdk.bean.entity.PartyMemberBean;
import wlkj.com.iboposdk.bean.entity.PartyNewBean;
import wlkj.com.iboposdk.busilogic.search.GetSearchLearnListAsyncTask;
import wlkj.com.iboposdk.busilogic.search.GetSearchOrgLifeListAsyncTask;
import wlkj.com.iboposdk.busilogic.search.GetSearchOrgListAsyncTask;
import wlkj.com.iboposdk.busilogic.search.GetSearchPartyLifeListAsyncTask;
import wlkj.com.iboposdk.busilogic.search.GetSearchPartyMemberListAsyncTask;
import wlkj.com.iboposdk.busilogic.search.GetSearchPartyNewListAsyncTask;
import wlkj.com.iboposdk.busilogic.search.GetSearchYcjyListAsyncTask;
import wlkj.com.iboposdk.callback.OnCallback;

public class Search {

    /**
     * The class has no fields, so the no-argument constructor has nothing to set up, and callers
     * may create one instance or many.
     */
    public Search(){}

    /**
     * 搜索党员列表
     * @param params
     * @param onCallback
     */
    public void getSearchPartyMemberList(Map<String, String> params, OnCallback<List<PartyMemberBean>> onCallback){
        // The params map and callback are bound to the task at construction, while execute
        // supplies only the endpoint, so the endpoint string alone decides which search runs.
        GetSearchPartyMemberListAsyncTask getSearchPartyMemberListAsyncTask=new GetSearchPartyMemberListAsyncTask(params,onCallback);
        getSearchPartyMemberListAsyncTask.execute("https://api.example/ibopo-api/content/searchPartyMember");
    }

    /**
     * 搜索党组织列表
     * @param params
     * @param onCallback
     */
    public void getSearchOrgList(Map<String, String> params, OnCallback<List<OrgBean>> onCallback){
        GetSearchOrgListAsyncTask getSearchOrgListAsyncTask=new GetSearchOrgListAsyncTask(params,onCallback);
        getSearchOrgListAsyncTask.execute("https://api.example/ibopo-api/content/searchOrg");
    }

    /**
     * 搜索三会一课列表
     * @param params
     * @param onCallback
     */
    public void getSearchPartyLifeList(Map<String, String> params, OnCallback<List<PartyLifeBean>> onCallback){
        // The callback's element type must match what this task class produces, so the task class
        // and the endpoint here have to be changed together.
        GetSearchPartyLifeListAsyncTask getSearchPartyLifeListAsyncTask=new GetSearchPartyLifeListAsyncTask(params,onCallback);
        getSearchPartyLifeListAsyncTask.execute("https://api.example/ibopo-api/content/searchPartyLife");
    }

    /**
     * 搜索组织生活列表
     * @param params
     * @param onCallback
     */
    public void getSearchOrgLifeList(Map<String, String> params, OnCallback<List<OrgLifeBean>> onCallback){
        GetSearchOrgLifeListAsyncTask getSearchOrgLifeListAsyncTask=new GetSearchOrgLifeListAsyncTask(params,onCallback);
        getSearchOrgLifeListAsyncTask.execute("https://api.example/ibopo-api/content/searchOrgLife");
    }

    /**
     * 搜索基层探索列表
     * @param params
     * @param onCallback
     */
    public void getSearchPartyNewJcttList(Map<String, String> params, OnCallback<List<PartyNewBean>> onCallback){
        // This uses the same task class as the two other PartyNewBean searches, with only the
        // endpoint suffix differing, so a change to how that task handles results affects all
        // three searches at once.
        GetSearchPartyNewListAsyncTask getSearchPartyNewListAsyncTask=new GetSearchPartyNewListAsyncTask(params,onCallback);
        getSearchPartyNewListAsyncTask.execute("https://api.example/ibopo-api/content/searchEducation_JCTT");
    }

    /**
     * 搜索工作宽列表
     * @param params
     * @param onCallback
     */
    public void getSearchPartyNewWdkList(Map<String, String> params, OnCallback<List<PartyNewBean>> onCallback){
        // This reuses the shared PartyNewBean search task and selects the WDK variant purely
        // through the endpoint path.
        GetSearchPartyNewListAsyncTask getSearchPartyNewListAsyncTask=new GetSearchPartyNewListAsyncTask(params,onCallback);
        getSearchPartyNewListAsyncTask.execute("https://api.example/ibopo-api/content/searchEducation_WDK");
    }

    /**
     * 搜索远程教育列表
     * @param params
     * @param onCallback
     */
    public void getSearchYcjyList(Map<String, String> params, OnCallback<List<EducationBean>> onCallback){
        // Unlike the three PartyNewBean searches, this one has its own task class and yields
        // EducationBean items, the same element type that StudyEducation's remote education list
        // returns.
        GetSearchYcjyListAsyncTask getSearchYcjyListAsyncTask=new GetSearchYcjyListAsyncTask(params,onCallback);
        getSearchYcjyListAsyncTask.execute("https://api.example/ibopo-api/content/searchEducation_YCJY");
    }

    /**
     * 搜索党员学帆列表
     * @param params
     * @param onCallback
     */
    public void getSearchPartyNewDyxfList(Map<String, String> params, OnCallback<List<PartyNewBean>> onCallback){
        // This is the third user of the shared PartyNewBean task, set apart only by the DYXF
        // endpoint suffix.
        GetSearchPartyNewListAsyncTask getSearchPartyNewListAsyncTask=new GetSearchPartyNewListAsyncTask(params,onCallback);
        getSearchPartyNewListAsyncTask.execute("https://api.example/ibopo-api/content/searchEducation_DYXF");
    }

    /**
     * 搜索学习列表
     * @param params
     * @param onCallback
     */
    public void getSearchLearnList(Map<String, String> params, OnCallback<List<LearnBygoneBean>> onCallback){
        // Results are typed as LearnBygoneBean, so the caller's callback must accept a list of
        // that type.
        GetSearchLearnListAsyncTask getSearchLearnListAsyncTask=new GetSearchLearnListAsyncTask(params,onCallback);
        getSearchLearnListAsyncTask.execute("https://api.example/ibopo-api/content/searchDailyLearning");
    }
}
