/*
 * Maps each party-member operation onto one server endpoint by creating a fresh task on every call
 * and starting it, so the class keeps no state and calls do not depend on one another. Most
 * methods give the task the params map and callback in its constructor and pass the endpoint URL
 * to execute. getPartyInfo, getPartyMonthPay and getPartyPayHistoryList instead call
 * execute(params, callback) on a task built with no arguments, leave the endpoint to that task and
 * declare ParamsException. Every method returns void, so results can reach the caller only through
 * the callback it passes in.
 */
package wlkj.com.iboposdk.api.partymember;

import java.util.List;
import java.util.Map;

import wlkj.com.iboposdk.bean.entity.PartyBean;
import wlkj.com.iboposdk.bean.entity.PartyMemberHistoryBean;
import wlkj.com.iboposdk.bean.entity.PartyMemberPaySetBean;
import wlkj.com.iboposdk.bean.entity.PartyMonthPayBean;
import wlkj.com.iboposdk.bean.entity.PartyPayHistoryBean;
import wlkj.com.iboposdk.busilogic.GetCommonStringAsyncTask;
import wlkj.com.iboposdk.busilogic.partymember.GetMemberHistoryListAsyncTask;
import wlkj.com.iboposdk.busilogic.partymember.GetMemberMoneyByMemberIdAsyncTask;
import wlkj.com.iboposdk.busilogic.partymember.GetMemberPaySetListAsyncTask;
import wlkj.com.iboposdk.busilogic.partymember.GetPartyInfoAsyncTask;
import wlkj.com.iboposdk.busilogic.partymember.GetPartyMonthPayAsyncTask;
import wlkj.com.iboposdk.busilogic.partymember.GetPartyPayHistoryListAsyncTask;
import wlkj.com.iboposdk.callback.OnCallback;
import wlkj.com.iboposdk.task.TaskCallback;
import wlkj.com.iboposdk.util.ParamsException;

public class PartyMember {
    /**
     * Uses the generic string task, as do deletePartyMember, setMemberPaySetMoney,
     * setMemberShipdues and saveAppFadeBack, so the callback is typed for a plain String rather
     * than a parsed bean.
     */
    public void addPartyMember(Map<String, String> params, OnCallback<String> callback) {
        new GetCommonStringAsyncTask(params, callback).execute("https://party-api.example/ibopo-api/partyMember/addPartyMember");
    }

    public void deletePartyMember(Map<String, String> params, OnCallback<String> callback) {
        new GetCommonStringAsyncTask(params, callback).execute("https://party-api.example/ibopo-api/partyMember/deleteMember");
    }

    //获取党员概况
    public void getPartyInfo(Map<String, String> params, TaskCallback<PartyBean> callback) throws ParamsException {
        // No endpoint is chosen here, and the params map is handed to execute rather than to the
        // constructor. The declared ParamsException lets any such exception from the task reach
        // the caller directly.
        new GetPartyInfoAsyncTask().execute(params, callback);
    }

    //获取党员交党费列表
    public void getMemberPaySetList(Map<String, String> params, OnCallback<List<PartyMemberPaySetBean>> callback) {
        // Follows the URL-driven pattern with a dedicated task, so the callback is typed as a list
        // of pay-set beans.
        new GetMemberPaySetListAsyncTask(params, callback).execute("https://party-api.example/ibopo-api/partyMember/getMemberPaySetLists");
    }

    /**
     * 设置支部缴党费金额
     * @param params
     * @param callback
     */
    public void setMemberPaySetMoney(Map<String, String> params, OnCallback<String> callback) {
        new GetCommonStringAsyncTask(params, callback).execute("https://party-api.example/ibopo-api/partyMember/setPartyPayMoney");
    }

    public void getMemberPayHistoryList(Map<String, String> params, OnCallback<List<PartyMemberHistoryBean>> callback){
        new GetMemberHistoryListAsyncTask(params,callback).execute("https://party-api.example/ibopo-api/partyMember/getPayedHistoryList");
    }

    public void getMemberMoneyByMemberId(Map<String, String> params, OnCallback<String> callback){
        // A dedicated task is used here, yet the callback is still typed as String, like the
        // generic string endpoints.
        new GetMemberMoneyByMemberIdAsyncTask(params,callback).execute("https://party-api.example/ibopo-api/partyMember/getMemberPayMoneyByMemberId");
    }

    /**
     * 缴党费发起请求
     * @param params
     * @param callback
     */
    public void setMemberShipdues(Map<String, String> params, OnCallback<String> callback){
        new GetCommonStringAsyncTask(params,callback).execute("https://party-api.example/ibopo-api/partyMember/PayMembershipDues");
    }

    /**
     * 获取党支部月缴党费金额
     *
     * @param params
     */
    public void getPartyMonthPay(Map<String, String> params, TaskCallback<PartyMonthPayBean> callback) throws ParamsException {
        new GetPartyMonthPayAsyncTask().execute(params,callback);
    }

    /**
     * 获取党支部已缴党费历史列表
     *
     * @param params
     */
    public void getPartyPayHistoryList(Map<String, String> params, TaskCallback<List<PartyPayHistoryBean>> callback) throws ParamsException {
        // Follows the same no-URL pattern as getPartyInfo; the callback's list type matches the
        // paid-history beans.
        new GetPartyPayHistoryListAsyncTask().execute(params,callback);
    }


    /**
     * 意见反馈
     * @param params
     * @param callback
     */
    public void saveAppFadeBack(Map<String, String> params, OnCallback<String> callback){
        // Posts to a content endpoint instead of a partyMember one, but still goes through the
        // generic string task.
        new GetCommonStringAsyncTask(params,callback).execute("https://party-api.example/ibopo-api/content/saveAppFadeBack");
    }

}
