/*
 * Exposes member and organisation assessment statistics (monthly, quarterly, yearly, rankings, and
 * the points-based rule set) as thin pass-through methods. Unlike the URL-driven facades
 * elsewhere, every method here creates a new no-argument task and calls its execute with the map
 * and a TaskCallback, so the endpoint is not chosen in this class. Every method declares
 * ParamsException and can only get it from that task's constructor or execute call, so it reaches
 * the caller directly and must be handled there.
 */
package wlkj.com.iboposdk.api.assess;

import java.util.List;
import java.util.Map;

import wlkj.com.iboposdk.bean.entity.OrgMonthAssessBean;
import wlkj.com.iboposdk.bean.entity.OrgMonthAssessNewRuleBean;
import wlkj.com.iboposdk.bean.entity.PartyMonthAssessBean;
import wlkj.com.iboposdk.bean.entity.PartyMonthAssessDetailBean;
import wlkj.com.iboposdk.bean.entity.PartyMonthAssessNewRuleBean;
import wlkj.com.iboposdk.bean.entity.PartyPerYearAssessBean;
import wlkj.com.iboposdk.bean.entity.PartyQuarterAssessBean;
import wlkj.com.iboposdk.bean.entity.PartyQuarterAssessDetailBean;
import wlkj.com.iboposdk.bean.entity.PartyScoreRankAssessBean;
import wlkj.com.iboposdk.bean.entity.rjapp.OrgRankAssessBean;
import wlkj.com.iboposdk.bean.entity.rjapp.PartyRankAssessBean;
import wlkj.com.iboposdk.busilogic.assess.GetOrgMonthAssessAsyncTask;
import wlkj.com.iboposdk.busilogic.assess.GetOrgMonthAssessNewRuleAsyncTask;
import wlkj.com.iboposdk.busilogic.assess.GetOrgRankAssessAsyncTask;
import wlkj.com.iboposdk.busilogic.assess.GetPartyMonthAssessAsyncTask;
import wlkj.com.iboposdk.busilogic.assess.GetPartyMonthAssessDetailAsyncTask;
import wlkj.com.iboposdk.busilogic.assess.GetPartyMonthAssessNewRuleAsyncTask;
import wlkj.com.iboposdk.busilogic.assess.GetPartyMonthHistoryAssessAsyncTask;
import wlkj.com.iboposdk.busilogic.assess.GetPartyMonthScoreRankInOrgAssessAsyncTask;
import wlkj.com.iboposdk.busilogic.assess.GetPartyPerYearAssessAsyncTask;
import wlkj.com.iboposdk.busilogic.assess.GetPartyQuarterAssessAsyncTask;
import wlkj.com.iboposdk.busilogic.assess.GetPartyQuarterAssessDetailAsyncTask;
import wlkj.com.iboposdk.busilogic.assess.GetPartyRankAssessAsyncTask;
import wlkj.com.iboposdk.task.TaskCallback;
import wlkj.com.iboposdk.util.ParamsException;

public class PartyAssess {

	/**
	 * 获取单月党员考核统计；
	 */
	public void getPartyMonthAssess(Map<String, String> map, TaskCallback<PartyMonthAssessBean> callback) throws ParamsException {
		// A fresh task is built on each call, so no request state is shared between calls made
		// through this class.
		new GetPartyMonthAssessAsyncTask().execute(map, callback);
	}

	/**
	 * 根据年份和月份获取个人党员考核统计；
	 */
	public void getPartyMonthStatisticsWithYearAndMonth(Map<String, String> map, TaskCallback<PartyMonthAssessBean> callback) throws ParamsException{
		// Differs from getPartyMonthAssess only in the task class; this method neither adds nor
		// checks the year and month keys, and the map goes to the task as given.
		new GetPartyMonthHistoryAssessAsyncTask().execute(map, callback);
	}
	/**
	 * 组织当月党员考核得分排行榜；
	 */
	public void getPartyMonthScoreRankInOrg(Map<String, String> map, TaskCallback<List<PartyScoreRankAssessBean>> callback) throws ParamsException{
		// The result is a list of rank entries; this method neither sorts nor trims it.
		new GetPartyMonthScoreRankInOrgAssessAsyncTask().execute(map, callback);
	}
	
	/**
	 * 组织当月考核得分和直接支部学习完成情况；
	 */
	public void getPartyMonthAssessDetail(Map<String, String> map, TaskCallback<PartyMonthAssessDetailBean> callback) throws ParamsException{
		new GetPartyMonthAssessDetailAsyncTask().execute(map, callback);
	}
	
	/**
	 * 获取单季度党员考核得分统计汇总；
	 */
	public void getPartyQuarterAssess(Map<String, String> map, TaskCallback<PartyQuarterAssessBean> callback) throws ParamsException {
		new GetPartyQuarterAssessAsyncTask().execute(map, callback);
	}
	
	/**
	 * 获取单季度党员考核得分统计详情；
	 */
	public void getPartyQuarterAssessDetail(Map<String, String> map, TaskCallback<PartyQuarterAssessDetailBean> callback)throws ParamsException {
		new GetPartyQuarterAssessDetailAsyncTask().execute(map, callback);
	}
	/**
	 * 获取全年个人党员考核得分统计；
	 */
	public void getPartyPerYearAssess(Map<String, String> map, TaskCallback<PartyPerYearAssessBean> callback)throws ParamsException {
		new GetPartyPerYearAssessAsyncTask().execute(map, callback);
	}
	
	/**
	 * 获取单月组织考核得分统计；
	 */
	public void getOrgMonthAssess(Map<String, String> map, TaskCallback<OrgMonthAssessBean> callback) throws ParamsException {
		new GetOrgMonthAssessAsyncTask().execute(map, callback);
	}


	/**
	 * Member ranking; the list element type comes from the rjapp bean package, not the entity
	 * package used by the statistics methods above.
	 */
	public void getPartyRank(Map<String, String> params,TaskCallback<List<PartyRankAssessBean>> callback)
			throws ParamsException {
		new GetPartyRankAssessAsyncTask().execute(params, callback);
	}

	/**
	 * Organisation counterpart of getPartyRank, with the same call shape and the same
	 * ParamsException contract.
	 */
	public void getOrgRank(Map<String, String> params, TaskCallback<List<OrgRankAssessBean>> callback) throws ParamsException {
		new GetOrgRankAssessAsyncTask().execute(params, callback);
	}
/******************党领导干部积分制考核******************/
	/**
	 * 获取单月党员考核统计；
	 */
	public void getPartyMonthStatisticsNewRule(Map<String, String> map, TaskCallback<PartyMonthAssessNewRuleBean> callback)throws ParamsException{
		// Points-based variant of the monthly member statistics: same map-and-callback shape as
		// getPartyMonthAssess, but a separate task class and a separate result bean.
		new GetPartyMonthAssessNewRuleAsyncTask().execute(map, callback);
	}

	/**
	 * 组织当月考核得分-积分制；
	 */
	public void getOrgMonthStatisticsNewRule(Map<String, String> map, TaskCallback<OrgMonthAssessNewRuleBean> callback)throws ParamsException{
		// Points-based organisation statistics, paired with getOrgMonthAssess the same way the two
		// member methods are paired.
		new GetOrgMonthAssessNewRuleAsyncTask().execute(map, callback);
	}
	
}
