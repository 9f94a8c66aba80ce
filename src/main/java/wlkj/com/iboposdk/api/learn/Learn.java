/*
 * Gathers the study features: the daily lesson, read and unread history, the monthly exam, and
 * score achievements. Three call styles are mixed: TaskCallback tasks whose execute takes the map
 * and may throw ParamsException, OnCallback tasks started with a fixed endpoint URL, and two
 * update methods that write straight to the local database through the shared DAO session. The
 * class itself keeps no fields, so any state shared between calls lives in that session.
 */
package wlkj.com.iboposdk.api.learn;

import java.util.List;
import java.util.Map;

import wlkj.com.iboposdk.bean.LearnAchievementBean;
import wlkj.com.iboposdk.bean.entity.LearnBean;
import wlkj.com.iboposdk.bean.entity.LearnBygoneBean;
import wlkj.com.iboposdk.bean.entity.LearnQuestionsBean;
import wlkj.com.iboposdk.busilogic.learn.AddDayLearnAsyncTask;
import wlkj.com.iboposdk.busilogic.learn.GetDayLearnAsyncTask;
import wlkj.com.iboposdk.busilogic.learn.GetDayLearnDetailByIdAsyncTask;
import wlkj.com.iboposdk.busilogic.learn.GetLearnAchievementsAsyncTask;
import wlkj.com.iboposdk.busilogic.learn.GetLearnReadsAsyncTask;
import wlkj.com.iboposdk.busilogic.learn.GetLearnUnreadsAsyncTask;
import wlkj.com.iboposdk.busilogic.learn.GetMonthExamMaxAsyncTask;
import wlkj.com.iboposdk.busilogic.learn.GetMonthExamNextAsyncTask;
import wlkj.com.iboposdk.busilogic.learn.GetMonthExamOneAsyncTask;
import wlkj.com.iboposdk.busilogic.learn.GetMonthExamSubmitAsyncTask;
import wlkj.com.iboposdk.callback.OnCallback;
import wlkj.com.iboposdk.db.manager.DaoManagerSingleton;
import wlkj.com.iboposdk.task.TaskCallback;
import wlkj.com.iboposdk.util.ParamsException;

public class Learn {
	/***********每日一学***********/

	public void getDayLearn(Map<String,String> params, TaskCallback<LearnBean>   callback)throws ParamsException{
		new GetDayLearnAsyncTask().execute(params,callback);
	}

	public void updateDayLearn(LearnBean learnBean){
		// Runs on the caller's thread and writes at once; insertOrReplace keeps one row per
		// primary key, so saving the same lesson twice overwrites the row instead of adding a
		// second one.
		DaoManagerSingleton.getDaoSession().getLearnBeanDao().insertOrReplace(learnBean);
	}

	public void getDayLearnDetailById(Map<String, String> params, OnCallback<LearnBygoneBean> callback) {
		new GetDayLearnDetailByIdAsyncTask(params, callback).execute("https://api.partyhub.example/ibopo-api/content/getMryxDetailById");
	}

	public void addDayLearn(Map<String, String> params, OnCallback<String> callback) {
		new AddDayLearnAsyncTask(params, callback).execute("https://api.partyhub.example/ibopo-api/content/studyDailyMryx");
	}

	/**
	 * 已读列表
	 */
	public void getLearnReadList(Map<String, String> params, TaskCallback<List<LearnBygoneBean>>  callback)throws ParamsException{
		new GetLearnReadsAsyncTask().execute(params, callback);
	}
	/**
	 * 未读列表
	 * @throws ParamsException
	 */
	public void getLearnUnreadList(Map<String, String> params, TaskCallback<List<LearnBygoneBean>>  callback)throws ParamsException{
		new GetLearnUnreadsAsyncTask().execute(params, callback);
	}

	public void updateLearnRead(LearnBygoneBean learnBygoneBean){
		// Same pattern for a history entry: a local read-state change replaces the stored row with
		// the same key.
		DaoManagerSingleton.getDaoSession().getLearnBygoneBeanDao().insertOrReplace(learnBygoneBean);
	}

	/**
	 * 党员积分管理系统每月一考中
	 * 获取第一题
	 */
	public void getMonthExamOne(Map<String, String> params, OnCallback<LearnQuestionsBean> callback) {
		// Starts the monthly exam; the comments pair it with getMonthExamNext for later questions
		// and getMonthExamSubmit for the answers, but nothing here enforces that order, since each
		// call is an independent task.
		new GetMonthExamOneAsyncTask(params, callback).execute("https://api.partyhub.example/ibopo-api/content/produceExamReturnOne");
	}
	/**
	 * 获取下一题
	 */
	public void getMonthExamNext(Map<String, String> params, OnCallback<LearnQuestionsBean> callback) {
		new GetMonthExamNextAsyncTask(params, callback).execute("https://api.partyhub.example/ibopo-api/content/getNextQuestion");
	}

	/**
	 * 提交答案
	 */
	public void getMonthExamSubmit(Map<String, String> params, OnCallback<String> callback) {
		// This call submits answers, so its callback type is String rather than
		// LearnQuestionsBean.
		new GetMonthExamSubmitAsyncTask(params, callback).execute("https://api.partyhub.example/ibopo-api/content/submitMyyk");
	}
	/***********成就***********/

	/**
	 * 获取成就列表
	 */
	public void getLearnAchievementList(Map<String, String> params, OnCallback<List<LearnAchievementBean>> callback) {
		new GetLearnAchievementsAsyncTask(params, callback).execute("https://api.partyhub.example/ibopo-api/content/getMemberMyykScoreList");
	}

	/**
	 * 获取本月最高分
	 */
	public void getMonthExamMax(Map<String, String> params, OnCallback<LearnAchievementBean> callback) {
		// Reuses LearnAchievementBean, the element type of the achievement list, for the single
		// monthly best score.
		new GetMonthExamMaxAsyncTask(params, callback).execute("https://api.partyhub.example/ibopo-api/content/getMemberMyykMonthMax");
	}

}
