/*
 * A single stateless call that fetches the full module (domain) list by handing the map and
 * callback to a new task with a fixed URL.
 */
package wlkj.com.iboposdk.api.common;

import java.util.List;
import java.util.Map;

import wlkj.com.iboposdk.bean.entity.DomainBean;
import wlkj.com.iboposdk.busilogic.common.GetAllDomainsAsyncTask;
import wlkj.com.iboposdk.callback.OnCallback;

public class Common {

	/**
	 * 统计模块：获取所有的模块
	 */
	public void getAllDomainList(Map<String, String> params, OnCallback<List<DomainBean>> callback) {
		new GetAllDomainsAsyncTask(params, callback).execute("https://api.partyhub.example/ibopo-api/user/getAllDomain");
	}
}
