/*
 * Splash screen that decides where the app goes at launch. With a network connection it first asks
 * the server for the latest version. Without one, or once the version check lets it pass, it reads
 * stored preferences to pick a route. A newer server version shows an update dialog whose buttons
 * either continue to that routing or post an InnerEvent on EventBus; this same activity receives
 * the event on the main thread, downloads the package into the external cache and hands it to the
 * installer. The routing step opens the agreement dialog on first run, the login screen when no
 * remembered login is set, or the main tab screen plus a background re-login that refreshes the
 * stored member, server and organisation-role preferences.
 */
package wlkj.com.ibopo.rj.Activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.jaeger.library.StatusBarUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import wlkj.com.ibopo.rj.ApkInstallHelper;
import wlkj.com.ibopo.rj.Event.InnerEvent;
import wlkj.com.ibopo.rj.IbopoApplication;
import wlkj.com.ibopo.rj.JpushSingleton;
import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Utils.PreferenceUtils;
import wlkj.com.ibopo.rj.Utils.ToastUtils;
import wlkj.com.ibopo.rj.Widget.CustomProgress;
import wlkj.com.ibopo.rj.Widget.GuidanceActivity;
import wlkj.com.iboposdk.api.update.OnlineUpdate;
import wlkj.com.iboposdk.api.user.User;
import wlkj.com.iboposdk.api.version.VersionCheck;
import wlkj.com.iboposdk.bean.LoginResult;
import wlkj.com.iboposdk.bean.OrgIdBean;
import wlkj.com.iboposdk.bean.UpdateFileBean;
import wlkj.com.iboposdk.bean.VersionBean;
import wlkj.com.iboposdk.bean.VersionUserBean;
import wlkj.com.iboposdk.bean.entity.UserBean;
import wlkj.com.iboposdk.callback.OnCallback;
import wlkj.com.iboposdk.callback.ProgressCallBack;
import wlkj.com.iboposdk.task.TaskCallback;

public class TransitionActivity extends Activity {
    private String version;
    private ProgressBar circleProgressBar;
   private LinearLayout downloadlayout;
   private Context context;
   private CustomProgress customProgress;
    /**
     * Set to false in onDestroy. The version-check callbacks and the download failure handler
     * check it so they skip routing, dialogs and toasts once the activity is gone.
     */
    boolean lifeCycleStatus=true;
    /**
     * Server version record kept from the version check, so the update dialog buttons and
     * showInfoMsg can later read its force-update flag, targeted-user list and file URL.
     */
    VersionBean versionBean;
    /**
     * Filled by autoLogin's success callback and then read by getUserInfo, so getUserInfo must run
     * only after these three are set.
     */
    private  String member_id;
    private String domain;
    private String wsdl;
    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_transition);
        context=this;
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        StatusBarUtil.setTranslucent(this,0);
        // Paired with the unregister in onDestroy. This registration is what lets a posted
        // DONLOAD_UPDATE_PACKGE event reach onEventMainThread in this activity.
        EventBus.getDefault().register(this);
        customProgress=new CustomProgress(context);
         downloadlayout=findViewById(R.id.downloadlayout);
        downloadlayout.getBackground().setAlpha(150);  //设置透明度
        // Offline launches skip the version check and route immediately. Online launches route
        // only after getversion's callback finds no newer version, the user declines a non-forced
        // update, or the check fails.
        boolean gotoKeep=isNetworkConnected(context);
        if(gotoKeep){
            getversion();
        }else{
            checkLogin();
        }

        // The circular bar sits inside downloadlayout, which stays hidden until downloadApk
        // reports its first progress value.
        circleProgressBar=findViewById(R.id.circleProgressBar);
        circleProgressBar.setProgress(100);
        RelativeLayout transition = (RelativeLayout) findViewById(R.id.transition);
        //加载动画
        Animation alphaAnim = AnimationUtils.loadAnimation(this, R.anim.alpha);
        //启动动画
        transition.startAnimation(alphaAnim);
    }
    /**
     * Returns true only when a context is given and the system reports an active network that is
     * available. A null context or no active network gives false.
     */
    public boolean isNetworkConnected(Context context) {
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return mNetworkInfo.isAvailable();
            }
        }
        return false;
    }

    private void checkLogin() {
        int loginWay = getLoginWay();
        gotoNext(loginWay);
    }
    /**
     * Maps the route code from getLoginWay to a screen. 2 opens the main tabs and then starts
     * autoLogin, 3 opens the login screen, 4 shows the agreement dialog, and any other value opens
     * the main tabs without a re-login.
     */
    private void gotoNext(int loginWay) {
        switch (loginWay) {
            case 2:
                // Navigation does not wait for the login result; autoLogin's callbacks arrive
                // after this activity has finished and only write preferences.
                jumpToMainActivity();
                autoLogin();
                break;
            case 3:
                jumpToLoginActivity();
                break;
            case 4:
                // Agreement and privacy notice text, rendered as HTML by showAgreementDialog.
                String content="<p>　　请你务必审慎阅读、充分理解“用户协议”和“隐私政策”各条款，包括但不限于:为了向你提供即时通讯、内容分享等服务，我们需要收集你的设备信息、操作日志等个人信息。你可以在“设置”中查看、变更、删除个人信息。</p>" +
                        "<div>　　你可阅读设置中《用户协议》和《隐私政策》了解详细信息。如你同意，请点击“同意”开始接受我们的服务。</div>";
                showAgreementDialog(content);
                break;
            default:
                jumpToMainActivity();
                break;
        }
    }

    /**
     * First run takes priority: while "welcome" is unset or true the result is 4, whatever the
     * remembered-login flag says. After that, a false or missing "RememberLogin" gives 3 and a
     * true one gives 2. Example: welcome=false with RememberLogin=true returns 2.
     */
    private int getLoginWay() {
        if (isFirstRun()) {
            return 4;
        }
        if (!isRememberPassword()) {
            return 3;
        }
        if (isRememberPassword()) {
            return 2;
        }
        return 0;
    }

    /**
     * Defaults to true, so a fresh install with no stored value counts as a first run.
     */
    protected boolean isFirstRun() {
        return (boolean) PreferenceUtils.getInstance().get("welcome", true);
    }

    /**
     * Defaults to false. autoLogin's success path writes it back as true.
     */
    protected boolean isRememberPassword() {
        return (boolean) PreferenceUtils.getInstance().get("RememberLogin", false);
    }

    protected void jumpToNavigActivity() {
        // Called from the agreement dialog's affirm button. Finishing here removes the splash
        // screen from the back stack.
        Intent intent = new Intent(this, GuidanceActivity.class);
        startActivity(intent);
        finish();
    }
    protected void jumpToLoginActivity() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }
    protected void jumpToMainActivity() {
        // Selects the local database by the stored phone number before the tab screen starts. With
        // no stored number, the empty string is passed.
        String tel=(String) PreferenceUtils.getInstance().get("tel","");
        IbopoApplication.getInstance().setDatabase(tel);
        Intent intent = new Intent(this, TabActivity.class);
        startActivity(intent);
        finish();
    }
    private void autoLogin() {
        // Re-sends the stored phone number and password together with device details. On success
        // it rewrites the login preferences, including RememberLogin=true, and chains to
        // getUserInfo. On failure it does nothing, so the stored values stay as they were.
        final String tel = (String) PreferenceUtils.getInstance().get("tel", "");
        final String password = (String) PreferenceUtils.getInstance().get("password", "");
        // SDK level sent as text under mobile_os; for example, level 30 becomes "30".
        String mobileMODEL = Build.VERSION.SDK_INT + "";
        String mobileMANUFACTOR = Build.MANUFACTURER;
        Map<String, String> map = new HashMap<>();
        map.put("tel",tel);
        map.put("password", password);
        map.put("mobile_type","android");
        map.put("mobile_os",mobileMODEL);   //手机操作系统版本
        map.put("manufactor",mobileMANUFACTOR);
        User user = new User();
        user.login(map, new OnCallback<LoginResult>() {
            @Override
            public void onStart() {
            }
            @Override
            public void onSuccessful(LoginResult result) {
               Log.d("",result.toString());
               // Kept in fields as well as preferences because getUserInfo builds its request from
               // these fields.
               member_id=result.getMemberId();
               domain=result.getDomain();
               wsdl=result.getWsdl();
               PreferenceUtils.getInstance().put("member_id",member_id);
               PreferenceUtils.getInstance().put("domain",domain);
               PreferenceUtils.getInstance().put("wsdl",wsdl);
               PreferenceUtils.getInstance().put("tel",tel);
               PreferenceUtils.getInstance().put("password",password);
               PreferenceUtils.getInstance().put("RememberLogin",true);
               PreferenceUtils.getInstance().put("file_upload_url",result.getFILEUPLOAD_URL());
                PreferenceUtils.getInstance().put("file_upload_api",result.getFILEUPLOAD_HEADURL());
               getUserInfo();

            }
            @Override
            public void onFaild(String msg) {
            }
        });
    }
    /**
     * Fetches the profile for the member saved by autoLogin and rebuilds the role preferences. All
     * four manager flags are first reset to "false", then set to "true" for each manager org type
     * 01 to 04 found, so a role the server no longer reports is cleared. Example: manager types
     * [01, 03] leave is_org_manager and is_committee_manager "true" and the other two "false".
     */
    private void getUserInfo() {
        Map<String, String> params=new HashMap<>();
        params.put("member_id",member_id);
        params.put("domain",domain);
        params.put("wsdl",wsdl);
        try{
            User user=new User();
            user.getUserInfo(params, new TaskCallback<UserBean>() {
                @Override
                public void onComplete(String resultCode, UserBean userBean) {
                    if(userBean!=null){
                        PreferenceUtils.getInstance().put("domain_name",userBean.getAREA_NAME());
                        PreferenceUtils.getInstance().put("org_id",userBean.getORG_ID());
                        PreferenceUtils.getInstance().put("org_name",userBean.getORG_NAME());
                        PreferenceUtils.getInstance().put("is_org_manager","false");
                        PreferenceUtils.getInstance().put("is_headquarters_manager","false");
                        PreferenceUtils.getInstance().put("is_committee_manager","false");
                        PreferenceUtils.getInstance().put("is_district_manager","false");
                        //添加角色标签 和 别名
                        JpushSingleton.getInstance().setJPushAliasAndTags(userBean);
                        List<OrgIdBean> orgIds=userBean.getManagerOrgIds();
                        if(orgIds!=null){
                            for(int i=0;i<orgIds.size();i++){
                                if(orgIds.get(i).getOrgType().equals("01")){
                                    PreferenceUtils.getInstance().put("is_org_manager","true");
                                }
                                if(orgIds.get(i).getOrgType().equals("02")){
                                    PreferenceUtils.getInstance().put("is_headquarters_manager","true");
                                }
                                if(orgIds.get(i).getOrgType().equals("03")){
                                    PreferenceUtils.getInstance().put("is_committee_manager","true");
                                }
                                if(orgIds.get(i).getOrgType().equals("04")){
                                    PreferenceUtils.getInstance().put("is_district_manager","true");
                                }
                            }
                        }

                        // For membership orgs, each type 01 to 04 stores its type code and org id.
                        // If a type appears more than once, the later entry overwrites the earlier
                        // one. Types whose entries are absent keep any previously stored values.
                        List<OrgIdBean> orgIds2=userBean.getOrgIds();
                        if(orgIds2!=null){
                            for(int i=0;i<orgIds2.size();i++){
                                if(orgIds2.get(i).getOrgType().equals("01")){
                                    PreferenceUtils.getInstance().put("party_org_type","01");
                                    PreferenceUtils.getInstance().put("party_org_id",orgIds2.get(i).getOrgId());
                                }
                                if(orgIds2.get(i).getOrgType().equals("02")){
                                    PreferenceUtils.getInstance().put("party_headquarters_type","02");
                                    PreferenceUtils.getInstance().put("party_headquarters_id",orgIds2.get(i).getOrgId());
                                }

                                if(orgIds2.get(i).getOrgType().equals("03")){
                                    PreferenceUtils.getInstance().put("party_committee_type","03");
                                    PreferenceUtils.getInstance().put("party_committee_id",orgIds2.get(i).getOrgId());
                                }

                                if(orgIds2.get(i).getOrgType().equals("04")){
                                    PreferenceUtils.getInstance().put("party_district_type","04");
                                    PreferenceUtils.getInstance().put("party_district_id",orgIds2.get(i).getOrgId());
                                }
                            }
                        }
                    }

                }

                @Override
                public void onError(String s, String s1) {
                    // A failed profile request only shows a toast; the role and org preferences
                    // keep their earlier values.
                    ToastUtils.showErrorMsg(TransitionActivity.this,"网络错误！");
                }
            });

        }catch (Exception e){
            e.getMessage();
        }

    }

    /**
     * Queries the server version with an empty parameter map. On success it clears the cached
     * package directory, reads the installed version name, and either shows the update dialog when
     * the server version is strictly higher or continues to routing. On failure it routes straight
     * to login.
     */
    private void getversion() {
        Map<String, String> params = new HashMap<>();
        VersionCheck versionCheck = new VersionCheck();
        versionCheck.getVersionRj(params, new OnCallback<VersionBean>() {
            @Override
            public void onStart() {
                Log.i("VersionCheck","");
            }
            @Override
            public void onSuccessful(VersionBean session) {
                if(!lifeCycleStatus){
                    return;
                }
                //删除缓存的apk包
                ApkInstallHelper.delete(context,getExternalCacheDir().getAbsolutePath()+"/sps_v");

                try{
                    //获取当前app的版本号
                   version=getVersionName();
                   // versionBean must be set before the dialog buttons run, because their handlers
                   // read it rather than the session parameter.
                   versionBean=session;
                }catch (Exception e){
                    e.printStackTrace();
                }
                // Example: server "1.10.0" against installed "1.9" compares 10 with 9 and shows
                // the dialog. An equal or lower server version continues to routing.
                if (compareVersion(session.getVName(), version) > 0){//如果版本号大于当前app的版本号
                    //提示，是否下载更新
                    NormalDialogStyleTwo(session.getFileUrl(),session.getVDesciption());
                }else{
                    checkLogin();
                }
            }
            @Override
            public void onFaild(String msg) {
              if(lifeCycleStatus){
                  checkLogin();
              }
            }
        });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        lifeCycleStatus=false;
    }
    // 获得当前版本号
    private String getVersionName() throws Exception {
        //获取PackageManager的实例
        PackageManager packageManager = getPackageManager();
        //用PackageManager 得到PackageInfo对象
        PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(), 0);

        return packInfo.versionName;
    }
    /**
     * Compares dotted version strings part by part as integers, padding the shorter one with
     * zeros, and returns -1, 0 or 1. Example: "2.1" and "2.1.0" give 0, and "2.10" against "2.9"
     * gives 1 because 10 > 9. Each part must parse as an int, otherwise Integer.parseInt throws
     * NumberFormatException.
     */
    private static int compareVersion(String a, String b) {
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            int x = i < pa.length ? Integer.parseInt(pa[i]) : 0;
            int y = i < pb.length ? Integer.parseInt(pb[i]) : 0;
            if (x != y) {
                return x < y ? -1 : 1;
            }
        }
        return 0;
    }
    private void NormalDialogStyleTwo(String apkurl,String content) {
        // Touching outside does not close the update prompt, so the user has to choose one of its
        // buttons.
        final NormalDialog normalDialog = new NormalDialog(context);
        normalDialog.setCanceledOnTouchOutside(false);
        normalDialog.content(content)//
                .titleLineColor(getResources().getColor(R.color.theme))
                .titleLineHeight(0.6f)
                .title("有新版本发布,是否立即下载！")
                .titleTextColor(getResources().getColor(R.color.theme))
                .style(NormalDialog.STYLE_ONE)
                .titleTextSize(17)
                .contentTextSize(16)
                .show();
        // The first listener handles declining and the second handles accepting. Both dismiss the
        // dialog before deciding what comes next.
        normalDialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        normalDialog.dismiss();
                        // A missing force-update flag or the exact string "false" lets the user
                        // skip and continue routing. Any other value opens showInfoMsg, whose
                        // single button starts the download.
                        if(versionBean.getIs_force_update()!=null){
                            if(versionBean.getIs_force_update().equals("false")){
                                //非强制更新，进行登录
                                checkLogin();
                            }else{
                                //确认需要更新，这不能关闭dialog
                                showInfoMsg("请更新最新版本，否则将导致部分功能无法使用！！！\n建议在WIFI网络下更新！！！");
                            }
                        }else{
                            //不需要强制更新，进行登录
                            checkLogin();
                        }

                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        normalDialog.dismiss();
                        // Targeted rollout: when is_update_all is exactly "false", the download
                        // starts only if the stored phone number matches a tel in update_user;
                        // every other user continues to routing. A missing flag or any other value
                        // downloads for everyone.
                        if(versionBean.getIs_update_all()!=null){
                            if(versionBean.getIs_update_all().equals("false")){
                                String teluser=(String)PreferenceUtils.getInstance().get("tel","");
                                List<VersionUserBean> userBeans=versionBean.getUpdate_user();
                                boolean isupdateuser=false;
                                for(int i=0;i<userBeans.size();i++){
                                   if(teluser.equals(userBeans.get(i).getTel())){
                                       isupdateuser=true;
                                   }
                                }
                                if(isupdateuser){
                                    // Posting the event instead of calling downloadApk directly
                                    // sends the request through the EventBus subscription below,
                                    // which runs on the main thread.
                                    EventBus.getDefault().post(new InnerEvent("DONLOAD_UPDATE_PACKGE",apkurl));
                                }else{
                                    checkLogin();
                                }

                            }else{
                                EventBus.getDefault().post(new InnerEvent("DONLOAD_UPDATE_PACKGE",apkurl));
                            }
                        }else{
                            EventBus.getDefault().post(new InnerEvent("DONLOAD_UPDATE_PACKGE",apkurl));
                        }
                    }
                });
    }
    /**
     * Single-button notice used for forced updates. Confirming posts the download event with
     * versionBean's file URL, so versionBean must already be set.
     */
    public void showInfoMsg(String content){
        final NormalDialog normalDialog = new NormalDialog(context);
        normalDialog.setCanceledOnTouchOutside(false);
        normalDialog.content(content)
                .titleLineHeight(1.0f)
                .btnNum(1)
                .titleLineColor(getResources().getColor(R.color.theme))
                .titleTextSize(17)
                .btnText("确认")
                .titleTextColor(getResources().getColor(R.color.theme))
                .titleTextColor(getResources().getColor(R.color.theme))
                .show();
        normalDialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        normalDialog.dismiss();
                        //下载apk包
                        EventBus.getDefault().post(new InnerEvent("DONLOAD_UPDATE_PACKGE",versionBean.getFileUrl()));
                    }
                });
    }

    //隐私声明
    private void showAgreementDialog(String content) {
        // Cancel dismisses the dialog and finishes this activity without opening another screen;
        // affirm opens the guidance screen. Touching outside does not close the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_agreement, null);
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();
        alertDialog.setContentView(contentView);
        // Clearing FLAG_ALT_FOCUSABLE_IM lets views in the custom layout bring up the soft
        // keyboard.
        alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        alertDialog.setCanceledOnTouchOutside(false);
        TextView text = (TextView) contentView.findViewById(R.id.text);
        // API 24 and later use the fromHtml overload that takes a mode; older versions use the
        // overload without one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            text.setText(Html.fromHtml(content,
                    Html.FROM_HTML_MODE_COMPACT, null, null));
        } else {
            text.setText(Html.fromHtml(content, null, null));
        }
        contentView.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
               finish();
            }
        });
        contentView.findViewById(R.id.affirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                jumpToNavigActivity();
            }
        });
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(InnerEvent event) {
        if(event.getEvent().equals("DONLOAD_UPDATE_PACKGE")){
            downloadApk(event.getMsg());
        }
    }

    /**
     * Downloads the package as updatezhdw.apk into sps_v under the external cache, the same
     * directory getversion clears on the next successful check. Success hides the overlay, passes
     * the result's destination to the installer and finishes the activity. Failure hides the
     * overlay and shows a toast only while the activity is alive.
     */
    private void downloadApk(String fileurl) {
        Map<String, String> params=new HashMap<>();
        params.put("fileurl",  fileurl);
        params.put("destFileDir",getExternalCacheDir().getAbsolutePath()+"/sps_v");
        params.put("destFileName","updatezhdw.apk");
        OnlineUpdate onlineUpdate=new OnlineUpdate();
        onlineUpdate.start(params, new ProgressCallBack<UpdateFileBean>() {
            @Override
            public void onStart() {
               Log.i("UpdateFileBean","onStart");
            }

            @Override
            public void onProgress(int value) {
                // Visibility is set on every progress tick, so the overlay appears with the first
                // reported value.
                downloadlayout.setVisibility(View.VISIBLE);
                circleProgressBar.setProgress(value);
            }

            @Override
            public void onSuccessful(UpdateFileBean result) {
                downloadlayout.setVisibility(View.GONE);
                Log.i("UpdateFileBean",result.toString());
                //安装apk包
                ApkInstallHelper.installApk(context,result.getDestFileDir());
                finish();
            }

            @Override
            public void onFaild(String msg) {
                downloadlayout.setVisibility(View.GONE);
              if(lifeCycleStatus){
                  ToastUtils.showErrorMsg(TransitionActivity.this,msg);
              }
            }
        });
    }
}
