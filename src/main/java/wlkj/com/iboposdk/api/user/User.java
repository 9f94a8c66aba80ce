/*
 * Handles account operations: login, fetching and caching the user profile, SMS verification
 * codes, password reset and a phone-number check. Most methods pass the params and callback to a
 * new task bound to a fixed user endpoint and return nothing. The two local methods read or write
 * the user table through the shared DAO session, synchronously on the calling thread. The remote
 * getUserInfo is built differently: it constructs its task with no arguments and passes params and
 * callback to execute, and it declares ParamsException.
 */
package wlkj.com.iboposdk.api.user;

import java.util.Map;

import wlkj.com.iboposdk.bean.LoginResult;
import wlkj.com.iboposdk.bean.entity.UserBean;
import wlkj.com.iboposdk.busilogic.GetUserInfoAsyncTask;
import wlkj.com.iboposdk.busilogic.LoginAsyncTask;
import wlkj.com.iboposdk.busilogic.user.GetVerifyCodeAsyncTask;
import wlkj.com.iboposdk.busilogic.user.GetVerifyCodeCheckAsyncTask;
import wlkj.com.iboposdk.busilogic.user.IsTelInSystemAsyncTask;
import wlkj.com.iboposdk.busilogic.user.UpdateUserPasswordAsyncTask;
import wlkj.com.iboposdk.callback.OnCallback;
import wlkj.com.iboposdk.db.manager.DaoManagerSingleton;
import wlkj.com.iboposdk.https.HttpBoolResult;
import wlkj.com.iboposdk.task.TaskCallback;
import wlkj.com.iboposdk.util.ParamsException;

public class User {
    /**
     * 登录
     *
     * @param params
     * @param onCallback
     */
    public void login(Map<String, String> params, OnCallback<LoginResult> onCallback) {
        LoginAsyncTask loginAsyncTask = new LoginAsyncTask(params, onCallback);
        loginAsyncTask.execute("https://api.example/ibopo-api/user/login");
    }

    /**
     * 获取用户信息
     *
     * @param params
     * @param callback
     */
    public void getUserInfo(Map<String, String> params, TaskCallback<UserBean> callback) throws ParamsException {
            // The task is constructed with no arguments, and params and callback go to execute
            // instead. A ParamsException, declared by this method, propagates to the caller rather
            // than being reported through the callback.
            new GetUserInfoAsyncTask().execute(params,callback);
    }

    /**
     * 从本地缓存获取用户信息，没有时返回空的用户对象
     *
     * @param name
     * @return
     */
    public UserBean getUserInfo(String name) {
        // This takes the first stored user row, if any. A missing row or any exception during the
        // query yields a fresh UserBean, so callers never receive null.
        try {
             UserBean userBean = DaoManagerSingleton.getDaoSession().getUserBeanDao().queryBuilder()
                    .limit(1)
                    .unique();
            return userBean != null ? userBean : new UserBean();
        } catch (Exception e) {
            return new UserBean();
        }
    }
    /**
     * 更新用户信息
    */
    public void updateUserInfo(UserBean userBean){
        // insertOrReplace overwrites the row with the same key or inserts a new one, so saving a
        // changed profile does not add a second user row.
        DaoManagerSingleton.getDaoSession().getUserBeanDao().insertOrReplace(userBean);
    }

    /**
     * 获取修改密码验证码
     * @param params
     * @param callback
     */
    public void getUpdatePasswordVerifyCode(Map<String,String> params,OnCallback<String> callback){
        GetVerifyCodeAsyncTask getVerifyCodeAsyncTask=new GetVerifyCodeAsyncTask(params,callback);
        getVerifyCodeAsyncTask.execute("https://api.example/ibopo-api/user/getUpdatePasswordSmsVerifyCode");
    }

    /**
     * 检测修改密码验证码
     *
     * @param params
     * @param callback
     */
    public void getVerifyCodeCheck(Map<String,String> params,OnCallback<String> callback){
        GetVerifyCodeCheckAsyncTask getVerifyCodeCheckAsyncTask=new GetVerifyCodeCheckAsyncTask(params,callback);
        getVerifyCodeCheckAsyncTask.execute("https://api.example/ibopo-api/user/checkVerifyCode");

    }

    /**
     * 修改密码提交
     *
     * @param params
     * @param callback
     */
    public void updateUserPassword(Map<String,String> params,OnCallback<String> callback){
        UpdateUserPasswordAsyncTask updateUserPasswordAsyncTask=new UpdateUserPasswordAsyncTask(params,callback);
        updateUserPasswordAsyncTask.execute("https://api.example/ibopo-api/user/resetPassword");
    }

    /**
     * 判断手机号是否已在系统中
     *
     * @param params
     * @param onCallback
     */
    public void isTelInSystem(Map<String,String> params,OnCallback<HttpBoolResult> onCallback){
        IsTelInSystemAsyncTask isTelInSystemAsyncTask=new IsTelInSystemAsyncTask(params,onCallback);
        isTelInSystemAsyncTask.execute("https://api.example/ibopo-api/user/isTelInSystem");
    }

    /**
     * 获取更换手机号验证码
     *
     * @param params
     * @param onCallback
     */
    public void getUpdatePhoneVerifyCode(Map<String,String> params,OnCallback<String> onCallback){
        // This reuses the password-reset verify-code task class against the phone-number SMS
        // endpoint, so both flows deliver their result as a String.
        GetVerifyCodeAsyncTask getVerifyCodeAsyncTask=new GetVerifyCodeAsyncTask(params,onCallback);
        getVerifyCodeAsyncTask.execute("https://api.example/ibopo-api/user/getSmsCodeByTel");
    }
}
