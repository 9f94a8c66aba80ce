/*
 * Sends supervision reports and reads them back through four calls, and each call starts a fresh
 * task with the caller's map and OnCallback. The two write calls share
 * AddSupervisionReportAsyncTask and deliver a String. The two list calls share
 * GetSupervisionReportsAsyncTask and yield SupervisionReportBean lists, so each pair differs only
 * in its endpoint.
 */
package wlkj.com.iboposdk.api.rjapi;

import java.util.List;
import java.util.Map;

import wlkj.com.iboposdk.bean.entity.rjapp.SupervisionReportBean;
import wlkj.com.iboposdk.busilogic.rjapp.AddSupervisionReportAsyncTask;
import wlkj.com.iboposdk.busilogic.rjapp.GetSupervisionReportsAsyncTask;
import wlkj.com.iboposdk.callback.OnCallback;

/**
 * 监督检举
 */
public class SupervisionReport {

    /**
     * 添加监督检举
     *
     * @param paramSet
     * @param callback
     */
    public void addSupervisionReport(Map<String, String> paramSet, OnCallback<String> callback) {
        new AddSupervisionReportAsyncTask(paramSet, callback).execute("https://server.example/ibopo-api/rjpro/addSupervision");
    }

    /**
     * 监督检举列表
     *
     * @param paramSet
     * @param callback
     */
    public void getSupervisionReportList(Map<String, String> paramSet, OnCallback<List<SupervisionReportBean>> callback) {
        new GetSupervisionReportsAsyncTask(paramSet, callback).execute("https://server.example/ibopo-api/rjpro/getAllSupervisionLists");
    }

    /**
     * 获取我的监督检举列表
     *
     * @param paramSet
     * @param callback
     */
    public void getSupervisionReportMyList(Map<String, String> paramSet, OnCallback<List<SupervisionReportBean>> callback) {
        // Only the endpoint differs from getSupervisionReportList, so both lists are parsed the
        // same way.
        new GetSupervisionReportsAsyncTask(paramSet, callback).execute("https://server.example/ibopo-api/rjpro/getMySupervisionLists");
    }

    /**
     * 监督检举状态修改
     *
     * @param paramSet
     * @param callback
     */
    public void updateSupervisionReportStatus(Map<String, String> paramSet, OnCallback<String> callback) {
        // A status change goes through the add task, so its result reaches the callback as the
        // same String as a new report.
        new AddSupervisionReportAsyncTask(paramSet, callback).execute("https://server.example/ibopo-api/rjpro/updateSupervisionState");
    }

}
