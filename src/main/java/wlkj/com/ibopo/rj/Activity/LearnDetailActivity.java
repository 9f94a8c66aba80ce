/*
 * Shows one study item taken from the local database: its title and creation time go into text
 * views and its HTML content into a WebView. onCreate reads the record id and read flag from the
 * Intent, initview sets up the title bar and WebView and loads the record by id, and initData then
 * fills the views, so initview must run first. For an item that arrives unread, the current time
 * is stamped and the study record is uploaded at once. On success the item is marked read and
 * stored locally.
 */
package wlkj.com.ibopo.rj.Activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.ZoomButtonsController;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Utils.PreferenceUtils;
import wlkj.com.ibopo.rj.Utils.ToastUtils;
import wlkj.com.ibopo.rj.Widget.BaseActivity;
import wlkj.com.ibopo.rj.Widget.TitleBar;
import wlkj.com.iboposdk.api.learn.Learn;
import wlkj.com.iboposdk.bean.entity.LearnBygoneBean;
import wlkj.com.iboposdk.callback.OnCallback;
import wlkj.com.iboposdk.db.manager.DaoManagerSingleton;
import wlkj.com.iboposdk.greendao.LearnBygoneBeanDao;

/**
 * 功能：专题学习详情
 */
public class LearnDetailActivity extends BaseActivity implements TitleBar.BtnClickListener {

    /* UI绑定 */
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.text_time)
    TextView textTime;
    @BindView(R.id.webview)
    WebView webview;

    /* 初始化参数 */
    private String member_id;
    private String wsdl;
    private String domain;

    /* 本地变量声明 */
    LearnBygoneBean learnBygoneBean;
    //传递进来的学习ID
    String recordId;
    /**
     * Incremented once per link the WebView intercepts; onCreate resets it to zero after initData
     * has run.
     */
    int counts = 0;
    //开始学习的时间、结束学习的时间
    String create_time = "", end_time = "";
    /*
    *是否已经读过
    */
    boolean isRead = false;
    /**
     * Cleared in onDestroy so a late upload failure does not show a toast on a destroyed activity.
     */
    boolean lifeCycleStatus = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learn_detail);
        ButterKnife.bind(this);
        /*接收传递来的参数*/
        Intent intent = getIntent();
        recordId = intent.getStringExtra("id");
        // Defaults to false, so an Intent without the flag treats the item as unread and starts
        // the upload.
        isRead = intent.getBooleanExtra("isread", false);
        initview();
        initData();
        counts = 0;
    }

    private void initview() {
        /*UI初始化*/
        TitleBar titlebar = (TitleBar) findViewById(R.id.titlebar);
        titlebar.setTitleBarListener(this);
        titlebar.settitle(getResources().getString(R.string.learn_detail));
        initWebview();
        // Takes at most one row whose ID equals recordId; initData dereferences the result
        // directly, so that row must already exist locally.
        learnBygoneBean = DaoManagerSingleton.getDaoSession().getLearnBygoneBeanDao().queryBuilder()
                .where(LearnBygoneBeanDao.Properties.ID.eq(recordId)).limit(1).unique();
    }

    /**
     * Preferences default to empty strings when a key is missing. For an unread item the start
     * time is stamped and addDayLearn is called right away in the same pass.
     */
    private void initData() {
        /*参数find*/
        member_id = (String) PreferenceUtils.getInstance().get("member_id", "");
        wsdl = (String) PreferenceUtils.getInstance().get("wsdl", "");
        domain = (String) PreferenceUtils.getInstance().get("domain", "");
        /*数据setdata*/
        textTitle.setText(learnBygoneBean.getTITLE());
        textTime.setText(learnBygoneBean.getCREATE_TIME());
        // The HTML comes from getWebViewBody and is loaded as UTF-8 text with an empty base URL.
        webview.loadDataWithBaseURL("", getWebViewBody(learnBygoneBean), "text/html", "UTF-8", "");

        /*本地记录学习时间*/
        if (!isRead) {
            //若未读过，本地进行时间记录
            create_time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            //上传学习参数
            addDayLearn();
        }
    }

    /**
     * 初始化webView样式
     */
    private void initWebview() {
        /* webview设置*/
        WebSettings setting = webview.getSettings();
        setting.setJavaScriptEnabled(true); //设定支持javascript
        setting.setBuiltInZoomControls(true);
        setting.setSupportZoom(true);
        setting.setLoadsImagesAutomatically(true);
        setting.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        setting.setAllowFileAccess(true);
        setting.setDefaultFontSize(15);
        //设定支持javascript
        setting.setJavaScriptEnabled(true);
        //设置使页面支持缩放
        setting.setSupportZoom(true);
        //设置出现缩放工具
        setting.setBuiltInZoomControls(true);
        // 结合DOM storage
        setting.setDomStorageEnabled(true);
        //隐藏缩放按钮
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // From API 11 the on-screen zoom buttons are hidden while pinch zoom stays on; older
            // builds hide the controls of a ZoomButtonsController instead.
            setting.setDisplayZoomControls(false);
        } else {
            ZoomButtonsController zoomButtonsController = new ZoomButtonsController(webview);
            zoomButtonsController.getZoomControls().setVisibility(View.GONE);
        }
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Keeps followed links inside this WebView, counts them, and returns true to mark
                // the load as handled here.
                view.loadUrl(url);
                counts++;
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

    /**
     * 组装webView加载的html
     */
    protected String getWebViewBody(LearnBygoneBean knownledgeBean) {
        // CONTENT is inserted as raw HTML inside a body and div, with an inline style that makes
        // each img a full-width block.
        StringBuffer myHtmlString = new StringBuffer();
        myHtmlString.append("<body class='night'>");
        myHtmlString.append("<div class='contentstyle' id='article_body'>");
        myHtmlString.append("<style>img{width:100%;display:block;text-indent:nomal;}</style>");
        myHtmlString.append(knownledgeBean.getCONTENT());
        myHtmlString.append("</div>");
        myHtmlString.append("</body>");
        return myHtmlString.toString();
    }


    /**
     * 上传参数
     */
    private void addDayLearn() {

        // Stamped at upload time; since initData calls this right after setting create_time, the
        // two times differ only by the code run in between.
        end_time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        Map<String, String> params = new HashMap<>();
        params.put("domain", domain);
        params.put("wsdl", wsdl);
        params.put("member_id", member_id);
        params.put("knownledge_point_id", learnBygoneBean.getID());
        params.put("create_time", create_time);
        params.put("end_time", end_time);
        // On success the bean is flagged read and saved through updateLearnRead; onStart does
        // nothing.
        new Learn().addDayLearn(params, new OnCallback<String>() {
            @Override
            public void onSuccessful(String data) {
                Log.i("getDayLearnDetailById", "");
                //标记为已读并更新本地
                learnBygoneBean.setReadStatus(true);
                new Learn().updateLearnRead(learnBygoneBean);
            }

            @Override
            public void onFaild(String reason) {
                if (lifeCycleStatus)
                    ToastUtils.showErrorMsg(LearnDetailActivity.this, reason);

            }

            @Override
            public void onStart() {

            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed after the superclass teardown, then the flag stops any later
        // failure toast.
        webview.destroy();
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
