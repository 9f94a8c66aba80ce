/*
 * Fetches version information from static JSON files. Each of the four methods builds a
 * CheckVersionAsyncTask with the caller's params and callback and differs only in which file it
 * requests, so every variant is delivered as the same VersionBean type.
 */
package wlkj.com.iboposdk.api.version;

import java.util.Map;

import wlkj.com.iboposdk.bean.VersionBean;
import wlkj.com.iboposdk.busilogic.CheckVersionAsyncTask;
import wlkj.com.iboposdk.callback.OnCallback;

public class VersionCheck {

    /**
     * 检测版本
     *
     * @param params
     * @param onCallback
     */
    public void getVersion(Map<String,String> params, OnCallback<VersionBean> onCallback){
        // This method requests the unsuffixed file, while the methods below request files named
        // with _rj, _ux and _test suffixes. Switching between them changes only which file is
        // read, not the task or result type.
        CheckVersionAsyncTask checkVersionAsyncTask=new CheckVersionAsyncTask(params,onCallback);
        checkVersionAsyncTask.execute("https://static.example/product/version.json");
    }

    /**
     * 检测版本
     *
     * @param params
     * @param onCallback
     */
    public void getVersionRj(Map<String,String> params, OnCallback<VersionBean> onCallback){
        CheckVersionAsyncTask checkVersionAsyncTask=new CheckVersionAsyncTask(params,onCallback);
        checkVersionAsyncTask.execute("https://static.example/product/version_rj.json");
    }

    /**
     * 检测版本
     *
     * @param params
     * @param onCallback
     */
    public void getVersionUx(Map<String,String> params, OnCallback<VersionBean> onCallback){
        CheckVersionAsyncTask checkVersionAsyncTask=new CheckVersionAsyncTask(params,onCallback);
        checkVersionAsyncTask.execute("https://static.example/product/version_ux.json");
    }

    /**
     * 检测版本
     *
     * @param params
     * @param onCallback
     */
    public void getVersionTest(Map<String,String> params, OnCallback<VersionBean> onCallback){
        CheckVersionAsyncTask checkVersionAsyncTask=new CheckVersionAsyncTask(params,onCallback);
        checkVersionAsyncTask.execute("https://static.example/product/version_test.json");
    }
}
