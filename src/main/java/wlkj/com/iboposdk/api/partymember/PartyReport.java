/*
 * Covers member sign-in: querying the current sign-in status, signing in, and listing sign-in
 * details, each through a new task started per call. The status query and the sign-in both take
 * callbacks typed for PartyReportStatusBean, so one callback implementation can serve either call.
 * The detail list calls execute(params, callback) with no URL and, unlike the similar methods in
 * PartyMember, declares no checked exception.
 */
package wlkj.com.iboposdk.api.partymember;

import java.util.List;
import java.util.Map;

import wlkj.com.iboposdk.bean.entity.PartyReportStatusBean;
import wlkj.com.iboposdk.bean.entity.PartySignDetailBean;
import wlkj.com.iboposdk.busilogic.GetPartyReportAsyncTask;
import wlkj.com.iboposdk.busilogic.GetPartyReportStatusAsyncTask;
import wlkj.com.iboposdk.busilogic.partymember.GetPartySignDetailListAsyncTask;
import wlkj.com.iboposdk.callback.OnCallback;
import wlkj.com.iboposdk.task.TaskCallback;

public class PartyReport {
    //查询党员当前签到状态
    public void getPartyReportStatus(Map<String, String> params, OnCallback<PartyReportStatusBean> callback) {
        new GetPartyReportStatusAsyncTask(params,callback).execute("https://party-api.example/ibopo-api/partyMember/getSignedStatus");
    }
    //党员签到
    public void getPartyReport(Map<String, String> params, OnCallback<PartyReportStatusBean> callback) {
        new GetPartyReportAsyncTask(params,callback).execute("https://party-api.example/ibopo-api/partyMember/reportToParty");

    }
    //获取签到情况列表
    public void getPartySignDetailList(Map<String, String> params, TaskCallback<List<PartySignDetailBean>> callback){
        new GetPartySignDetailListAsyncTask().execute(params, callback);
    }
}
