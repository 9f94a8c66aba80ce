/*
 * Wraps the party-member appraisal endpoints: each public method builds a new task object from the
 * caller's parameter map and callback, then starts it with a fixed endpoint URL. The class keeps
 * no fields, so instances are interchangeable and nothing here ties one call to another. Every
 * method returns void, so the caller gets nothing back directly; the callback is handed to the
 * task.
 */
package wlkj.com.iboposdk.api.appraisal;

import java.util.List;
import java.util.Map;

import wlkj.com.iboposdk.bean.entity.DeliberateBean;
import wlkj.com.iboposdk.bean.entity.DeliberateDetailBean;
import wlkj.com.iboposdk.bean.entity.DeliberateInfoBean;
import wlkj.com.iboposdk.busilogic.appraisal.AddDdeliberaterAsyncTask;
import wlkj.com.iboposdk.busilogic.appraisal.GetDeliberaterInfoAsyncTask;
import wlkj.com.iboposdk.busilogic.appraisal.GetDeliberaterOptionsAsyncTask;
import wlkj.com.iboposdk.busilogic.appraisal.GetDeliberatersAsyncTask;
import wlkj.com.iboposdk.busilogic.partylife.GetPartyLifePraiseStatusAsyncTask;
import wlkj.com.iboposdk.callback.OnCallback;
import wlkj.com.iboposdk.https.HttpBoolResult;

public class Appraisal {
	
	/**
	 * 党员评议 - 提交评议
	 */
	public void addDeliberater(Map<String, String> params, OnCallback<String> callback) {
		// Same task class as submitDeliberater, with only the URL different, so both report
		// through an OnCallback<String>.
		new AddDdeliberaterAsyncTask(params, callback).execute("https://api.partyhub.example/ibopo-api/partyMember/saveExamineInf");
	}

	/**
	 * 	党员评议列表
	 * @param params 党员UUID
	 */
	public void getDeliberateList(Map<String, String> params, OnCallback<List<DeliberateBean>> callback) {
		// The params map is passed through unchanged; this method adds no keys and does no checks
		// of its own.
		new GetDeliberatersAsyncTask(params, callback).execute("https://api.partyhub.example/ibopo-api/partyMember/getExamineInfList");
	}

	/**
	 * 获取党员评议题目及答案
	 */
	public void getDeliberateOptionList(Map<String, String> params, OnCallback<List<DeliberateDetailBean>> callback) {
		new GetDeliberaterOptionsAsyncTask(params, callback).execute("https://api.partyhub.example/ibopo-api/partyMember/getExamineInfDetail");
	}

	/**
	 * 	党员评议 - 获取评议详情
	 * @param params 待评议人UUID
	 */
	public void getDeliberateInfo(Map<String, String> params, OnCallback<DeliberateInfoBean> callback) {
		new GetDeliberaterInfoAsyncTask(params, callback).execute("https://api.partyhub.example/ibopo-api/partyMember/getReviewDetailById");
	}

	/**
	 * 党员评议 - 評議
	 */
	public void submitDeliberater(Map<String, String> params, OnCallback<String> callback) {
		new AddDdeliberaterAsyncTask(params, callback).execute("https://api.partyhub.example/ibopo-api/partyMember/submitReview");
	}

	/**
	 * 党员评议 - 判断该用户是否已经提交过评议
	 */
	public void getDeliberaterStatus(Map<String, String> params, OnCallback<HttpBoolResult> callback) {
		// Reuses the party-life praise-status task class, pointed at this module's has-submitted
		// URL, so the answer arrives through an HttpBoolResult callback.
		new GetPartyLifePraiseStatusAsyncTask(params, callback).execute("https://api.partyhub.example/ibopo-api/partyMember/hasSubmitReview");
	}
}
