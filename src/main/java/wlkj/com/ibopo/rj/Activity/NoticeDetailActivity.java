/*
 * Displays one stored notice and marks it as read. onCreate takes the notice id from the intent.
 * initview sets up the WebView, loads the notice from the local database, sets the title from its
 * organization type, and saves it as read. initData then fills the text views and renders the
 * notice body as HTML. When this visit changed the read flag, leaving through either back path
 * returns result code 10003 so the caller can refresh.
 */
package wlkj.com.ibopo.rj.Activity;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.ZoomButtonsController;

import butterknife.BindView;
import butterknife.ButterKnife;

import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Widget.BaseActivity;
import wlkj.com.ibopo.rj.Widget.TitleBar;
import wlkj.com.iboposdk.bean.entity.NoticeBean;
import wlkj.com.iboposdk.db.manager.DaoManagerSingleton;
import wlkj.com.iboposdk.greendao.NoticeBeanDao;

/**
 * @Description: 通知详情界面
 */

public class NoticeDetailActivity extends BaseActivity implements TitleBar.BtnClickListener {


    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.text_type)
    TextView textType;
    @BindView(R.id.text_time)
    TextView textTime;
    @BindView(R.id.webview)
    WebView webview;

    /**
     * True only when this visit flipped the notice from unread to read; decides whether result
     * 10003 is sent on exit.
     */
    private boolean viewIsUpdate = false;
    NoticeBean noticeBean;
    /**
     * Key of the notice to show, from the "id" intent extra; it must be set before initview
     * queries the database.
     */
    String recordId;
    int counts = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_detail);
        ButterKnife.bind(this);

        recordId = getIntent().getStringExtra("id");
        // initview must run before initData, because initData reads the noticeBean that initview
        // loads.
        initview();
        initData();
        counts =0;
    }

    private void initview() {
        TitleBar titlebar = (TitleBar) findViewById(R.id.titlebar);
        titlebar.setTitleBarListener(this);
        initWebview();

        /**
         * 通知详情页试图显示
         * ---------------------------------------------------------------------------
         */
        noticeBean = DaoManagerSingleton.getDaoSession().getNoticeBeanDao().queryBuilder().where(NoticeBeanDao.Properties.ID.eq(recordId))
                .limit(1).unique();
        // Only the organization type codes "04", "03" and "01" set a title; any other code leaves
        // the title bar text unchanged. The lookup expects a stored notice with the given id and
        // returns at most one row.
        if (noticeBean.getORG_TYPE_ID().equals("04"))
            titlebar.settitle("市委");
        if (noticeBean.getORG_TYPE_ID().equals("03"))
            titlebar.settitle("党(工)委");
        if (noticeBean.getORG_TYPE_ID().equals("01"))
            titlebar.settitle("党(总)支部");
        // The read flag is persisted at once with insertOrReplace, so reopening the same notice
        // finds it already read and does not flag an update again.
        if (!noticeBean.getISREAD()) {
            noticeBean.setISREAD(true);
            DaoManagerSingleton.getDaoSession().getNoticeBeanDao().insertOrReplace(noticeBean);
            viewIsUpdate = true;
        }

    }

    /**
     * 详情界面数据填充
     */
    private void initData() {
        textTitle.setText(noticeBean.getSUBJECT());
        textType.setText(noticeBean.getORG_NAME());
        textTime.setText(noticeBean.getCREATE_TIME());
        // The body comes from getWebViewBody and is passed as inline HTML with an empty base URL,
        // encoded as UTF-8.
        webview.loadDataWithBaseURL("", getWebViewBody(noticeBean), "text/html", "UTF-8", "");
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebview() {
        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);
        // Zoom is disabled here, unlike the news screen, so the body stays at the page width.
        settings.setBuiltInZoomControls(false);
        settings.setSupportZoom(false);
        settings.setLoadsImagesAutomatically(true);//图片自动加载
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setAllowFileAccess(true);
        settings.setDefaultFontSize(15);
        settings.setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT < 11) {
            ZoomButtonsController zoomButtonsController = new ZoomButtonsController(webview);
            zoomButtonsController.getZoomControls().setVisibility(View.GONE);
        } else {
            settings.setDisplayZoomControls(false);
        }
        webview.setWebViewClient(new WebViewClient() {
            //当点击webview内的link时，传递url给新页面加载
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links open inside the same WebView; counts records how many were followed.
                view.loadUrl(url);
                counts++;
                return true;
            }
        });

        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView webView, String s) {
                super.onReceivedTitle(webView, s);
                int currentCounts = counts;
            }
        });
    }

    protected String getWebViewBody(NoticeBean noticeBean) {
        // Wraps the stored HTML fragment in a body and div. The inline style stretches every image
        // to the full width as a block so wide pictures do not overflow.
        StringBuffer sb = new StringBuffer();
        sb.append("<body class='night'><div class='contentstyle' id='article_body'>");
        sb.append("<style>img{width:100%;display:block;text-indent:nomal;}</style>");
        // The DATA field is inserted as is, so it must already be HTML markup.
        sb.append(noticeBean.getDATA());
        sb.append("</div></body>");
        return sb.toString();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        webview.destroy();
    }

    @Override
    public void leftClick() {
        if (viewIsUpdate) {
            // The original intent is returned as the result data together with code 10003.
            setResult(10003, getIntent());
        }
        finish();
    }

    @Override
    public void rightClick() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Mirrors leftClick for the hardware back key, so both exits report the read change
            // the same way; the key then still reaches the superclass.
            if (viewIsUpdate) {
                setResult(10003, getIntent());
            }
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
