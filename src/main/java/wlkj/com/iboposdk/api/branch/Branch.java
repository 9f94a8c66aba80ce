/*
 * Offers two organisation-branch queries, each forwarding the caller's map and callback to a new
 * task started with a fixed endpoint URL; the class holds no state.
 */
package wlkj.com.iboposdk.api.branch;

import java.util.List;
import java.util.Map;

import wlkj.com.iboposdk.bean.OrgCountDataBean;
import wlkj.com.iboposdk.bean.entity.OrgBean;
import wlkj.com.iboposdk.busilogic.branch.GetAllOrgListByDomainsAsyncTask;
import wlkj.com.iboposdk.busilogic.branch.GetOrgCountDataListsAsyncTask;
import wlkj.com.iboposdk.callback.OnCallback;

public class Branch {
	
	/**
	 * 根据管理员id，获取该管理员管理下的所有支部(包含管理员的本地本级支部)
	 * @param params 管理员id
	 */
	public void getAllOrgListByDomainList(Map<String, String> params, OnCallback<List<OrgBean>> callback) {
		// Params are forwarded unchanged, so the administrator id must already be in the map;
		// nothing here adds it.
		new GetAllOrgListByDomainsAsyncTask(params, callback).execute("https://api.partyhub.example/ibopo-api/partyBranch/getAllOrgListByDomain");
	}

	/**
	 * 管理员获取本机构/辖属机构部门各人员级别 - 党员：正式党员、预备党员； - 其他：预吸收、可吸收、重点培养
	 */
	public void getOrgCountDataList(Map<String, String> params, OnCallback<OrgCountDataBean> callback) {
		new GetOrgCountDataListsAsyncTask(params, callback).execute("https://api.partyhub.example/ibopo-api/partyBranch/getOrgCountData");
	}

}
