/*
 * Serves the education content. Network calls for ads, education items and education types hand
 * their params and callback to a new task with a fixed endpoint and report back only through the
 * callback. getCacheAdlist instead reads previously stored ads straight from the local database
 * and returns them synchronously.
 */
package wlkj.com.iboposdk.api.studyedu;

import java.util.List;
import java.util.Map;

import wlkj.com.iboposdk.bean.entity.AD;
import wlkj.com.iboposdk.bean.entity.EducationBean;
import wlkj.com.iboposdk.bean.entity.EducationTypeBean;
import wlkj.com.iboposdk.busilogic.GetAdsAsyncTask;
import wlkj.com.iboposdk.busilogic.studyeducation.GetEducationTypesAsyncTask;
import wlkj.com.iboposdk.busilogic.studyeducation.GetEducationsAsyncTask;
import wlkj.com.iboposdk.callback.OnCallback;
import wlkj.com.iboposdk.db.manager.DaoManagerSingleton;
import wlkj.com.iboposdk.greendao.ADDao;

public class StudyEducation {
    /**
     * 获取广告列表
     * @param params
     * @param onCallback
     */
    public void getAdlist(Map<String,String> params, OnCallback<List<AD>> onCallback){
        GetAdsAsyncTask getAdsAsyncTask=new GetAdsAsyncTask(params,onCallback);
        getAdsAsyncTask.execute("https://api.example/ibopo-api/content/getAdLists");
    }

    /**
     * 获取缓存的广告列表
     * @param params
     */
    public List<AD> getCacheAdlist( Map<String, String> params) {
        // The query reads the ad table newest first by TIMESTAMP and caps the rows at data_size;
        // for example, "3" returns at most the three latest ads. A missing or non-numeric
        // data_size makes Integer.parseInt throw NumberFormatException before the query runs.
        List<AD> advlist = DaoManagerSingleton.getDaoSession().getADDao().queryBuilder().
                orderDesc(ADDao.Properties.TIMESTAMP).
                limit(Integer.parseInt(params.get("data_size")))
                .build().list();
        return advlist;
    }

    /**
    * 获取远程教育列表
    * @param params
    * @param onCallback
    */
    public void getEducationList(Map<String,String> params, OnCallback<List<EducationBean>> onCallback){
        GetEducationsAsyncTask getEducationsAsyncTask=new GetEducationsAsyncTask(params,onCallback);
        getEducationsAsyncTask.execute("https://api.example/ibopo-api/content/getRemoteEducationList");
    }

    /**
     * 获取远程教育类型列表
     * @param params
     * @param onCallback
     */
    public void getEducationTypeList(Map<String,String> params, OnCallback<List<EducationTypeBean>> onCallback){
        GetEducationTypesAsyncTask getEducationTypesAsyncTask=new GetEducationTypesAsyncTask(params,onCallback);
        getEducationTypesAsyncTask.execute("https://api.example/ibopo-api/content/getRemoteEducationTypes");
    }
}
