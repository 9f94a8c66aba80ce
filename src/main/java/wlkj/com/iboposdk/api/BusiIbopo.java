package wlkj.com.iboposdk.api;

import java.util.List;
import java.util.Map;

import wlkj.com.iboposdk.bean.entity.AD;
import wlkj.com.iboposdk.bean.entity.OrgLifeBean;
import wlkj.com.iboposdk.bean.entity.PartyNewBean;
import wlkj.com.iboposdk.busilogic.orglife.ImplGetOpenOrgLifeTask;
import wlkj.com.iboposdk.impl.ImplGetAdsTask;
import wlkj.com.iboposdk.impl.ImplGetPartyEdusTask;
import wlkj.com.iboposdk.task.TaskCallback;
import wlkj.com.iboposdk.util.ParamsException;

/**
 * Entry point for the cache-then-network lists the home screens load. Each call runs a new task, so
 * calls do not share state.
 */
public class BusiIbopo {
    private static BusiIbopo instance;

    private BusiIbopo() {
    }

    public static synchronized BusiIbopo instance() {
        if (instance == null) {
            instance = new BusiIbopo();
        }
        return instance;
    }

    /**
     * Ads. Declares no checked exception: some callers do not catch.
     */
    public void getAdList(Map<String, String> params, TaskCallback<List<AD>> callback) {
        new ImplGetAdsTask().execute(params, callback);
    }

    /**
     * Party education news of one type; throws ParamsException when a required key is missing.
     */
    public void getPartyEduList(Map<String, String> params, TaskCallback<List<PartyNewBean>> callback) throws ParamsException {
        new ImplGetPartyEdusTask().execute(params, callback);
    }

    /**
     * Open organisation-life records of the week; throws ParamsException when a required key is
     * missing.
     */
    public void getOpenOrgLifeList(Map<String, String> params, TaskCallback<List<OrgLifeBean>> callback) throws ParamsException {
        new ImplGetOpenOrgLifeTask().execute(params, callback);
    }
}
