/*
 * Wraps the exam requests: listing exam types, drawing practice questions and drawing mock-exam
 * questions. The practice and mock calls come in pairs. Each pair shares one task class and result
 * type and differs only in the endpoint, so a first-question call and its next-question call give
 * the caller the same bean shape. Each call starts a new task and keeps no state in this class.
 */
package wlkj.com.iboposdk.api.rjapi;

import java.util.List;
import java.util.Map;

import wlkj.com.iboposdk.bean.entity.rjapp.ExaminationOrderBean;
import wlkj.com.iboposdk.bean.entity.rjapp.ExaminationTypeBean;
import wlkj.com.iboposdk.bean.entity.rjapp.ExaminePracticeBean;
import wlkj.com.iboposdk.busilogic.rjapp.examination.GetAllExamTypesAsyncTask;
import wlkj.com.iboposdk.busilogic.rjapp.examination.GetExaminePracticesAsyncTask;
import wlkj.com.iboposdk.busilogic.rjapp.examination.GetOrderExamListsAsyncTask;
import wlkj.com.iboposdk.callback.OnCallback;

/**
 * 考试
 */
public class Examination {

    /**
     * 获取所有考试类型列表
     *
     * @param paramSet
     * @param callback
     */
    public void getAllExamTypeList(Map<String, String> paramSet, OnCallback<List<ExaminationTypeBean>> callback) {
        new GetAllExamTypesAsyncTask(paramSet, callback).execute("https://server.example/ibopo-api/rjpro/getAllExamTypes");
    }

    /**
     * 获取练习试题
     *
     * @param paramSet
     * @param callback
     */
    public void getOrderExamList(Map<String, String> paramSet, OnCallback<ExaminePracticeBean> callback) {
        new GetExaminePracticesAsyncTask(paramSet, callback).execute("https://server.example/ibopo-api/rjpro/orderExamList");
    }

    /**
     * 获取下一题
     *
     * @param paramSet
     * @param callback
     */
    public void getNextQuestion(Map<String, String> paramSet, OnCallback<ExaminePracticeBean> callback) {
        // Shares GetExaminePracticesAsyncTask with getOrderExamList, so the next practice question
        // is parsed into the same ExaminePracticeBean as the first set.
        new GetExaminePracticesAsyncTask(paramSet, callback).execute("https://server.example/ibopo-api/rjpro/getNextQuestion");
    }

    /**
     * 获取模拟考试试题
     *
     * @param paramSet
     * @param callback
     */
    public void getMockExamList(Map<String, String> paramSet, OnCallback<ExaminationOrderBean> callback) {
        new GetOrderExamListsAsyncTask(paramSet, callback).execute("https://server.example/ibopo-api/rjpro/mockExamList");
    }

    /**
     * 获取模拟考试下一题
     *
     * @param paramSet
     * @param callback
     */
    public void getMockNextQuestion(Map<String, String> paramSet, OnCallback<ExaminationOrderBean> callback) {
        // Mirrors the practice pairing for mock exams: this call and getMockExamList both use
        // GetOrderExamListsAsyncTask and yield ExaminationOrderBean.
        new GetOrderExamListsAsyncTask(paramSet, callback).execute("https://server.example/ibopo-api/rjpro/getMockNextQuestion");
    }
}
