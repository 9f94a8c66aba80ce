/*
 * Gathers the personal-profile and report-transfer calls, each creating a new task per call so the
 * class keeps no state. Most methods pass the params and callback to the task's constructor and a
 * fixed endpoint URL to execute. The avatar upload builds its URL from a value inside params, and
 * the product-introduction list uses execute(params, callback) with no URL. Several task classes
 * serve two endpoints each (report and cancel-report lists, report and cancel-report handling, add
 * and cancel report circle), so a change to one of those tasks affects both calls.
 */
package wlkj.com.iboposdk.api.person;

import java.util.List;
import java.util.Map;

import wlkj.com.iboposdk.bean.PartyAvatorBean;
import wlkj.com.iboposdk.bean.ReportStateBean;
import wlkj.com.iboposdk.bean.entity.AD;
import wlkj.com.iboposdk.bean.entity.OrgBean;
import wlkj.com.iboposdk.bean.entity.PartyIntegralInfoBean;
import wlkj.com.iboposdk.bean.entity.ReportOrgBean;
import wlkj.com.iboposdk.busilogic.person.GetPartyReportCircleStateAsyncTask;
import wlkj.com.iboposdk.busilogic.person.GetPartyReportCirclesAsyncTask;
import wlkj.com.iboposdk.busilogic.person.GetProductIntroductionsTask;
import wlkj.com.iboposdk.busilogic.person.GetReportOrgsAsyncTask;
import wlkj.com.iboposdk.busilogic.person.UpdatePartyITelAsyncTask;
import wlkj.com.iboposdk.busilogic.person.UpdatePartyInfoAsyncTask;
import wlkj.com.iboposdk.busilogic.person.UploadPartyAvatorAsyncTask;
import wlkj.com.iboposdk.busilogic.person.addPartyReportCircleAsyncTask;
import wlkj.com.iboposdk.busilogic.person.getPartyIntegralAsyncTask;
import wlkj.com.iboposdk.busilogic.person.handleReportProcessAsyncTask;
import wlkj.com.iboposdk.callback.OnCallback;
import wlkj.com.iboposdk.task.TaskCallback;

public class Person {
    public void uploadPartyAvator(Map<String, String> params, OnCallback<PartyAvatorBean> callback) {
        // The URL is the "file_upload_api" value from params with "uploadImg" appended directly,
        // so that value must already end with a path separator. A base ending in "/" gets
        // "uploadImg" right after it. If the key is absent, string concatenation yields
        // "nulluploadImg". The same map, key included, is also given to the task.
        new UploadPartyAvatorAsyncTask(params, callback).execute(params.get("file_upload_api") + "uploadImg");
    }

    //编辑党员信息
    public void updatePartyInfo(Map<String, String> params, OnCallback<String> callback) {
        new UpdatePartyInfoAsyncTask(params, callback).execute("https://party-api.example/ibopo-api/partyMember/editPartyBaseInfo");
    }

    //修改党员电话
    public void updatePartyTel(Map<String, String> params, OnCallback<String> callback) {
        new UpdatePartyITelAsyncTask(params, callback).execute("https://party-api.example/ibopo-api/partyMember/updateMemberTel");
    }

    /**
     * 获取当前可上报党小组列表
     *
     * @param params
     * @param callback
     */
    public void getPartyReportCircleList(Map<String, String> params, OnCallback<List<OrgBean>> callback) {
        new GetPartyReportCirclesAsyncTask(params, callback).execute("https://party-api.example/ibopo-api/partyBranch/getCanReportOrgList");
    }

    /**
     * 查询所上传支部的状态
     *
     * @param params
     * @param callback
     */
    public void getPartyReportCircleState(Map<String, String> params, OnCallback<ReportStateBean> callback) {
        new GetPartyReportCircleStateAsyncTask(params, callback).execute("https://party-api.example/ibopo-api/partyMember/getMemberReportState");
    }

    /**
     * 党小组上传
     *
     * @param params
     * @param callback
     */
    public void addPartyReportCircle(Map<String, String> params, OnCallback<String> callback) {
        // Shares its task class with cancelPartyReportCircle; only the endpoint tells the two
        // operations apart.
        new addPartyReportCircleAsyncTask(params, callback).execute("https://party-api.example/ibopo-api/partyBranch/reportToOrgReply");
    }

    /**
     * 取消正从上传的党小组
     *
     * @param params
     * @param callback
     */
    public void cancelPartyReportCircle(Map<String, String> params, OnCallback<String> callback) {
        // Reuses the add task, so the callback gets the same String result type as an add.
        new addPartyReportCircleAsyncTask(params, callback).execute("https://party-api.example/ibopo-api/partyBranch/cancelReportOrg");
    }

    //获取待己处理的上报转接流程
    public void getReportOrgList(Map<String, String> params, OnCallback<List<ReportOrgBean>> callback) {
        // Shares GetReportOrgsAsyncTask with getCancelReportOrgList, so both lists are typed as
        // ReportOrgBean.
        new GetReportOrgsAsyncTask(params, callback).execute("https://party-api.example/ibopo-api/partyWork/getReportOrgLists");
    }

    //获取待己处理的取消上报转接流程
    public void getCancelReportOrgList(Map<String, String> params, OnCallback<List<ReportOrgBean>> callback) {
        new GetReportOrgsAsyncTask(params, callback).execute("https://party-api.example/ibopo-api/partyWork/getCancelReportOrgLists");
    }

    //处理上报转接流程
    public void handleReportProcess(Map<String, String> params, OnCallback<String> callback) {
        // Shares its task class with handleCancelReportProcess; the endpoint alone selects which
        // flow is handled.
        new handleReportProcessAsyncTask(params, callback).execute("https://party-api.example/ibopo-api/partyWork/handleReportProcess");
    }

    //处理取消上报转接流程
    public void handleCancelReportProcess(Map<String, String> params, OnCallback<String> callback) {
        new handleReportProcessAsyncTask(params, callback).execute("https://party-api.example/ibopo-api/partyWork/handleCancelReportProcess");
    }

    //党员积分接口
    public void getPartyIntegral(Map<String, String> params, OnCallback<PartyIntegralInfoBean> callback) {
        new getPartyIntegralAsyncTask(params, callback).execute("https://party-api.example/ibopo-api/statExam/getPartyIntegral");
    }

    //党建产品介绍
    public void getProductIntroductionList(Map<String, String> params, TaskCallback<List<AD>> callback) {
        // No endpoint is chosen here, and the params map goes to execute rather than to a
        // constructor.
        new GetProductIntroductionsTask().execute(params,callback);
    }
}
