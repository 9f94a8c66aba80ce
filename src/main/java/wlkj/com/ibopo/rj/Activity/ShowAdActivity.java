/*
 * Shows an ad page in a WebView. Depending on the "type" intent extra, the page is either inline
 * HTML wrapped by getWebViewBody or an address loaded directly. onCreate binds views through
 * ButterKnife, then initview configures the WebView and its clients before initData loads content,
 * so the first load already uses those settings. The inner chrome client moves HTML5 full-screen
 * video into the fl_video FrameLayout, hiding the title bar and going full screen, and undoes all
 * of that on hide. nVideoView is the shared state both callbacks test to know whether a custom
 * view is showing.
 */
package wlkj.com.ibopo.rj.Activity;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Widget.BaseActivity;
import wlkj.com.ibopo.rj.Widget.TitleBar;

public class ShowAdActivity extends BaseActivity implements TitleBar.BtnClickListener {


    /**
     * Assigned by ShowAdActivity_ViewBinding during ButterKnife.bind, so it is package-visible
     * rather than private.
     */
    TitleBar titlebar;
    WebView webView;

    private String adUrl;
    /**
     * Non-null exactly while a full-screen custom view is attached to mLayout; onShowCustomView
     * and onHideCustomView check it to avoid adding or removing twice.
     */
    private View nVideoView = null;
    private FrameLayout mLayout;
    /**
     * "0" means the url extra carries HTML markup; any other value is loaded as an address.
     */
    String type  = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_detail);
        // Must come before initview, which dereferences titlebar and webView filled in by the
        // binding.
        ButterKnife.bind(this);

        initview();
        initData();
    }

    private void initview() {
        mLayout = (FrameLayout) findViewById(R.id.fl_video);

        titlebar.setTitleBarListener(this);
        initWebview();
    }
    private void initData() {
        adUrl = getIntent().getStringExtra("url");
        type = getIntent().getStringExtra("type");
        if(type.equals("0")){
            // The extra is wrapped as an HTML body and rendered with an empty base URL instead of
            // being fetched.
            webView.loadDataWithBaseURL("", getWebViewBody(adUrl), "text/html", "UTF-8", "");
        }else{
            webView.loadUrl(adUrl);
        }
    }

    private void initWebview() {
        WebSettings webSettings = webView.getSettings();

        //设置可与Js交互
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setAllowFileAccess(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);// 开启 DOM storage API 功能
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);// 使用默认缓存模式
        webSettings.setUserAgentString(null);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);


        // The chrome client handles full-screen video, while the view client keeps navigation
        // inside this WebView.
        webView.setWebChromeClient(new AdWebChromeClient());
        webView.setWebViewClient(new AdWebViewClient());
    }

    /**
     * Places the argument unescaped as raw HTML inside a body and div, with a style capping image
     * width at 100% so wide images fit the screen.
     */
    protected String getWebViewBody(String url) {
        StringBuffer sb = new StringBuffer();
        sb.append("<body class='night'>");
        sb.append("<div class='contentstyle' id='article_body'>");
        sb.append("<style>img{max-width: 100%;display:block;text-indent:nomal;}</style>");
        sb.append(url);
        sb.append("</div></body>");
        return sb.toString();
    }

    @Override
    public void leftClick() {
        this.finish();
    }

    @Override
    public void rightClick() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        webView.onPause();
        webView.freeMemory();
        webView.removeAllViews();
        webView.destroy();
        webView = null;

    }

    class AdWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning false lets the WebView load every navigation itself.
            return false;
        }
    }

    class AdWebChromeClient extends WebChromeClient {

        private CustomViewCallback customViewCallback;

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            super.onShowCustomView(view, callback);

            // A second show request while one is active is refused by telling its callback the
            // view is already hidden.
            if (nVideoView != null) {
                callback.onCustomViewHidden();
                return;
            }
            nVideoView = view;
            nVideoView.setVisibility(View.VISIBLE);
            customViewCallback = callback;

            mLayout.addView(nVideoView);
            mLayout.setVisibility(View.VISIBLE);
            mLayout.bringToFront();

            titlebar.setVisibility(View.GONE);

            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);

            // Flips orientation relative to the current one: portrait becomes landscape, anything
            // else becomes portrait.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }

        @Override
        public void onHideCustomView() {
            if (nVideoView == null) {
                return;
            }
            // Exceptions from the callback are swallowed so the layout restoration below still
            // runs.
            try {
                customViewCallback.onCustomViewHidden();
            } catch (Exception e) {}
            nVideoView.setVisibility(View.GONE);
            mLayout.removeView(nVideoView);
            nVideoView = null;
            mLayout.setVisibility(View.GONE);
            titlebar.setVisibility(View.VISIBLE);
            // Always returns to portrait, whatever orientation was in use before the video.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            // Clears only the full-screen bit in the window attributes, leaving other flags
            // untouched.
            attributes.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(attributes);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }


    }
}
