/*
 * Shows the day's learning item: title, release date, HTML content in a WebView, and a learned or
 * not-learned marker. onCreate binds views, then initview sets placeholders (today's date, a
 * no-content title, hidden status text) and configures the WebView. Next, initData reads
 * member_id, wsdl and domain from preferences, stamps create_time, and requests the item through
 * Learn.getDayLearn, which fills learnBean. Tapping the marker image while the item is unlearned
 * marks it learned on screen and reports it with addDayLearn. The two bygone buttons open
 * BygoneActivity with pager "1" or "2".
 */
package wlkj.com.ibopo.rj.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ZoomButtonsController;

import butterknife.ButterKnife;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Utils.PreferenceUtils;
import wlkj.com.ibopo.rj.Utils.ToastUtils;
import wlkj.com.ibopo.rj.Widget.BaseActivity;
import wlkj.com.ibopo.rj.Widget.CustomProgress;
import wlkj.com.ibopo.rj.Widget.TitleBar;
import wlkj.com.iboposdk.api.learn.Learn;
import wlkj.com.iboposdk.bean.entity.LearnBean;
import wlkj.com.iboposdk.callback.OnCallback;
import wlkj.com.iboposdk.task.TaskCallback;

/**
 * 每日一学activity
 **/
public class StudyActivity extends BaseActivity implements TitleBar.BtnClickListener {

    /**
     * The view fields below are assigned by StudyActivity_ViewBinding during ButterKnife.bind.
     */
    TitleBar titlebar;
    TextView time;
    TextView whetherStudy;
    TextView title;
    WebView webview;
    ImageView imageicon;
    TextView bygoneStudy;
    TextView bygoneNoneStudy;
    LinearLayout bottomview;
    private Context context;
    CustomProgress dialog;
    /**
     * create_time is stamped when the screen loads its data and end_time when the marker is
     * tapped; both use "yyyy-MM-dd HH:mm:ss" and are sent together by addDayLearn.
     */
    String create_time = "";
    String end_time = "";
    private String domain;
    private String wsdl;
    private String member_id;
    /**
     * Stays null until getDayLearn returns non-null data; onClick checks it before calling
     * addDayLearn, which dereferences it.
     */
    LearnBean learnBean;
    /**
     * Set to false in onDestroy so that a failure arriving later from addDayLearn shows no toast.
     */
    boolean lifeCycleStatus = true;//用来控制生命周期，解决异步问题

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study);
        ButterKnife.bind(this);
        context = this;
        initview();
        initData();
    }

    private void initview() {
        TitleBar titlebar = (TitleBar) findViewById(R.id.titlebar);
        titlebar.setTitleBarListener(this);
        titlebar.settitle(getResources().getString(R.string.study));

        initWebview();
        // Created before initData so the request's onStart callback can show it.
        dialog = new CustomProgress(context);
        title.setText("暂无今日一学内容");
        whetherStudy.setVisibility(View.GONE);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        time.setText(format.format(new Date()));
        // Resource 0 clears the background, so no marker shows until the loaded item turns out to
        // be unlearned.
        imageicon.setBackgroundResource(0);
    }

    private void initWebview() {
        WebSettings webSettings = webview.getSettings();
        webSettings.setLoadsImagesAutomatically(true); //支持自动加载图片
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK); //优先使用缓存
        webSettings.setAllowFileAccess(true);  //设置可以访问文件
        webSettings.setDefaultFontSize(15);  //设置 WebView 中字体的默认大小
        webSettings.setJavaScriptEnabled(true);//设置支持Javascript

        // 设置出现缩放工具
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        // 开启 DOM storage API 功能
        webSettings.setDomStorageEnabled(true);

        // On API 11 and later the on-screen zoom buttons are hidden while pinch zoom stays
        // enabled; older versions hide them through ZoomButtonsController.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            webSettings.setDisplayZoomControls(false);
        else {
            ZoomButtonsController zbc = new ZoomButtonsController(webview);
            zbc.getZoomControls().setVisibility(View.GONE);
        }
        // Colour 0 is fully transparent, letting the layout behind show through.
        webview.setBackgroundColor(0);

        // Every link is loaded inside this WebView, and returning true marks the navigation as
        // handled here.
        webview.setWebViewClient(new WebViewClient() {
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });
    }




    private void initData() {
        member_id = (String) PreferenceUtils.getInstance().get("member_id", "");
        wsdl = (String) PreferenceUtils.getInstance().get("wsdl", "");
        domain = (String) PreferenceUtils.getInstance().get("domain", "");
        // This open time is later sent as create_time, and the tap time as end_time.
        create_time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        getDayLearn();
    }

    /**
     * 每日一学取天
     */
    private void getDayLearn() {
        Map<String, String> params = new HashMap();
        params.put("member_id", member_id);
        params.put("domain", domain);
        params.put("wsdl", wsdl);
        try {
            new Learn().getDayLearn(params, new TaskCallback<LearnBean>() {
                @Override
                public void onComplete(String s, LearnBean data) {
                    // On null data the placeholders from initview stay; the progress dialog is
                    // dismissed either way.
                    if (data != null) {
                        learnBean = data;
                        whetherStudy.setVisibility(View.VISIBLE);
                        time.setText(data.getRELEASE_DATE());
                        title.setText(data.getTITLE());
                        webview.loadDataWithBaseURL("", getWebViewBody(learnBean), "text/html", "UTF-8", "");

                        // STATUS true means already learned, so the marker is cleared. Otherwise
                        // the marker image shows, and tapping it records the learning.
                        if (data.getSTATUS()) {
                            imageicon.setBackgroundResource(0);
                            whetherStudy.setText("已学");
                        } else {
                            imageicon.setBackgroundResource(R.mipmap.yxtb_3);
                            whetherStudy.setText("未学");
                        }
                    }
                    dialog.dismissWithAnimation();
                }

                @Override
                public void onStart(String s) {
                    dialog.show();
                }

                @Override
                public void onError(String s, String message) {
                    dialog.dismissWithAnimation();
                    ToastUtils.showErrorMsg(StudyActivity.this, message);
                }
            });
        } catch (Exception e) {
            // Catches exceptions raised while starting the request, outside the callback's own
            // onError path.
            Log.e("StudyActivity", "getDayLearn failed", e);
            dialog.dismissWithAnimation();
            ToastUtils.showErrorMsg(StudyActivity.this, e.getMessage());
        }
    }

    //新增每日一学
    private void addDayLearn() {
        end_time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        Map<String, String> params = new HashMap<>();
        params.put("domain", domain);
        params.put("wsdl", wsdl);
        params.put("member_id", member_id);
        // Needs learnBean to be non-null, which the imageicon branch of onClick checks before
        // calling this.
        params.put("knownledge_point_id", learnBean.getKNOWN_ID());
        params.put("create_time", create_time);
        params.put("end_time", end_time);
        new Learn().addDayLearn(params, new OnCallback<String>() {
            @Override
            public void onSuccessful(String s) {
                // On server success, the local bean is marked learned and passed to
                // Learn.updateDayLearn.
                learnBean.setSTATUS(true);
                new Learn().updateDayLearn(learnBean);
            }

            @Override
            public void onFaild(String message) {
                if (lifeCycleStatus)
                    ToastUtils.showErrorMsg(StudyActivity.this, message);
            }

            @Override
            public void onStart() {

            }
        });
    }

    //获取网页显示数据
    protected String getWebViewBody(LearnBean data) {
        StringBuffer sb = new StringBuffer();
        sb.append("<body class='night'>");
        sb.append("<div class='contentstyle' id='article_body'>");
        sb.append("<style>img{width:100%;display:block;text-indent:nomal;}</style>");
        // The content is inserted unescaped; the style forces every image to full width, not just
        // capping it.
        sb.append(data.getCONTENT());
        sb.append("</div></body>");
        return sb.toString();
    }

    /**
     * Reached through the binding's click listeners on the marker image and the two bygone text
     * views.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bygone_study:
                Intent bygoneStudy = new Intent(context, BygoneActivity.class);
                bygoneStudy.putExtra("pager", "1");
                startActivity(bygoneStudy);
                break;
            case R.id.bygone_none_study:
                Intent bygoneNoneStudy = new Intent(context, BygoneActivity.class);
                bygoneNoneStudy.putExtra("pager", "2");
                startActivity(bygoneNoneStudy);
                break;
            case R.id.imageicon:
                // Acts only for a loaded, unlearned item; the screen switches to "已学" before the
                // request finishes.
                if (learnBean != null && !learnBean.getSTATUS()) {
                    imageicon.setBackgroundResource(0);
                    whetherStudy.setText("已学");
                    addDayLearn();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        webview.destroy();
        // After this, addDayLearn's failure callback skips its toast.
        lifeCycleStatus = false;
    }

    @Override
    public void leftClick() {
        finish();
    }

    @Override
    public void rightClick() {

    }
}
