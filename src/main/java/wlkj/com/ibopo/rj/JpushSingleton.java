/*
 * Wraps JPush setup and the registration of a user's alias and tags. initialize stores the context
 * in a static field and starts the push service. setJPushAliasAndTags later uses that context, so
 * initialize must be called first. Results arrive later in mAliasCallback, which only logs
 * failures.
 */
package wlkj.com.ibopo.rj;

import android.content.Context;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import java.util.HashSet;
import java.util.Set;

import wlkj.com.ibopo.rj.Utils.PreferenceUtils;
import wlkj.com.iboposdk.bean.OrgIdBean;
import wlkj.com.iboposdk.bean.entity.UserBean;

public class JpushSingleton {

    private static Context appcontext;

    /**
     * Code 0 means success and logs nothing; 6002 gets its own timeout message and any other code
     * gets a generic one, all at error level.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs = null;
            switch (code) {
                case 0:
                    break;

                case 6002:
                    logs = "Set alias and tags timed out, errorCode = " + code;
                    break;

                default:
                    logs = "Failed with errorCode = " + code;
            }
            if (logs != null) {
                Log.e("JpushSingleton", logs);
            }
        }

    };

    /**
     * The holder class loads on the first getInstance call, so the instance is created lazily, and
     * class initialisation ensures it is created only once.
     */
    private static class SingletonHolder{
        static final JpushSingleton INSTANCE = new JpushSingleton();
    }

    public static JpushSingleton getInstance(){
        return SingletonHolder.INSTANCE;
    }

    public static void initialize(Context context,boolean isDebug) {
        appcontext = context;
        JPushInterface.setDebugMode(isDebug);
        JPushInterface.init(context);
    }


    public void setJPushAliasAndTags(UserBean userBean){
        String org_id =(String) PreferenceUtils.getInstance().get("org_id", "");
        // A null stored value is replaced by the default, so no null goes into the tag set.
        if (org_id == null){
            org_id = "";
        }
        // A HashSet drops duplicates: org ids A and B plus a stored main org A give the tags {A,
        // B}.
        Set<String> tagSet = new HashSet<String>();
        // When the org id list is null, no alias or tags are sent at all.
        if (userBean.getOrgIds() != null){
            for (int j = 0; j < userBean.getOrgIds().size(); j++) {
                tagSet.add(((OrgIdBean) userBean.getOrgIds().get(j)).getOrgId());
            }
            //添加主支部标签
            tagSet.add(org_id);
            // The alias is the stored member id with surrounding spaces removed.
            String alias = PreferenceUtils.getInstance().get("member_id","").toString().trim();
            JPushInterface.setAliasAndTags(appcontext,alias,tagSet,mAliasCallback);
        }
    }
}
