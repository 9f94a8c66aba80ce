/*
 * Wraps the lucky-draw calls of the remote content service: each public method builds one task
 * from the caller's parameter map and callback, then starts it with that operation's fixed
 * endpoint address. Every method returns void, so the outcome reaches the caller only through the
 * callback. The class holds no fields, so it shares no state between calls and imposes no call
 * order itself. Prize listing, receiving and personal history each come as a plain and a pool-form
 * pair, and each member of a pair uses its own endpoint and its own result type.
 */
package wlkj.com.iboposdk.api.luckdraw;

import java.util.List;
import java.util.Map;

import wlkj.com.iboposdk.bean.entity.MyReceivePrizeBean;
import wlkj.com.iboposdk.bean.entity.MyReceivePrizeNewBean;
import wlkj.com.iboposdk.bean.entity.PrizeBean;
import wlkj.com.iboposdk.bean.entity.PrizeNewBean;
import wlkj.com.iboposdk.busilogic.GetCommonStringAsyncTask;
import wlkj.com.iboposdk.busilogic.luckdraw.GetAllPrizeNewsAsyncTask;
import wlkj.com.iboposdk.busilogic.luckdraw.GetAllPrizesAsyncTask;
import wlkj.com.iboposdk.busilogic.luckdraw.GetMyReceivePrizeNewsAsyncTask;
import wlkj.com.iboposdk.busilogic.luckdraw.GetMyReceivePrizesAsyncTask;
import wlkj.com.iboposdk.callback.OnCallback;

public class LuckDraw {

    /**
     * 描述：获取所有的奖品
     */
    public void getAllPrizeList(Map<String, String> params, OnCallback<List<PrizeBean>> callback){
        // The map is handed to the task unchanged; which keys are required is decided by the task
        // and the server, not by this method.
        GetAllPrizesAsyncTask getAllPrizesAsyncTask = new GetAllPrizesAsyncTask(params, callback);
        getAllPrizesAsyncTask.execute("https://party.example/ibopo-api/content/getAllPrizeLists");
    }

    /**
     * 描述：领取奖品
     */
    public void getReceivePrizeList(Map<String, String> params, OnCallback<String> callback) {
        // The callback gets a plain String rather than a bean, so interpreting the outcome of a
        // receive is left to the caller.
        GetCommonStringAsyncTask getCommonStringAsyncTask = new GetCommonStringAsyncTask(params, callback);
        getCommonStringAsyncTask.execute("https://party.example/ibopo-api/content/receivePrize");
    }

    /**
     * 描述：获取个人领取的奖品列表
     *
     * @param params 参数信息：{member_id：xxxx}
     */
    public void getMyReceivePrizeList(Map<String, String> params, OnCallback<List<MyReceivePrizeBean>> callback) {
        GetMyReceivePrizesAsyncTask getMyReceivePrizesAsyncTask = new GetMyReceivePrizesAsyncTask(params, callback);
        getMyReceivePrizesAsyncTask.execute("https://party.example/ibopo-api/content/getMyReceivePrizeList");
    }

    /**
     * 描述：获取所有的奖品 （池子形式的奖品）
     */
    public void getAllPrizeNewList(Map<String, String> params, OnCallback<List<PrizeNewBean>> callback){
        // The pool-form list uses its own task class and yields PrizeNewBean, so the plain and
        // pool prize lists cannot be mixed in one callback.
        GetAllPrizeNewsAsyncTask getAllPrizeNewsAsyncTask = new GetAllPrizeNewsAsyncTask(params, callback);
        getAllPrizeNewsAsyncTask.execute("https://party.example/ibopo-api/content/getAllPrizeListsNew");
    }

    /**
     * 描述：领取奖品 （池子里的奖品）
     */
    public void getReceivePrizeNewList(Map<String, String> params, OnCallback<String> callback) {
        // The task class is the same as in the plain receive call, so the two receive paths are
        // told apart only by the endpoint address given to execute.
        GetCommonStringAsyncTask getCommonStringAsyncTask = new GetCommonStringAsyncTask(params, callback);
        getCommonStringAsyncTask.execute("https://party.example/ibopo-api/content/receivePrizeNew");
    }

    /**
     * 描述：获取个人领取的奖品列表 （池子里的奖品）
     *
     * @param params 参数信息：{member_id：xxxx}
     */
    public void getMyReceivePrizeNewList(Map<String, String> params, OnCallback<List<MyReceivePrizeNewBean>> callback) {
        GetMyReceivePrizeNewsAsyncTask getMyReceivePrizeNewsAsyncTask = new GetMyReceivePrizeNewsAsyncTask(params, callback);
        getMyReceivePrizeNewsAsyncTask.execute("https://party.example/ibopo-api/content/getMyReceivePrizeListNew");
    }
}
