/*
 * A general in-app browser. onCreate sets the bar's title from the title extra, configures the
 * WebView, and then loads contentUrl; when that extra is missing or empty, the page stays blank.
 * Link taps stay inside the same WebView, so the back key can walk the page history before it
 * closes the screen. onDestroy releases the WebView.
 */
package wlkj.com.ibopo.rj.Activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Widget.BaseActivity;
import wlkj.com.ibopo.rj.Widget.TitleBar;

/**
 * 网页浏览：extras title（标题）, contentUrl（加载的网址）
 */
public class WebActivity extends BaseActivity implements TitleBar.BtnClickListener {

    TitleBar titlebar;
    WebView webview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        // initview must run before initWebview, which reads the webview field that initview sets.
        initview();
        initWebview();
        String contentUrl = getIntent().getStringExtra("contentUrl");
        if (!TextUtils.isEmpty(contentUrl)) {
            webview.loadUrl(contentUrl);
        }
    }

    private void initview() {
        titlebar = (TitleBar) findViewById(R.id.titlebar);
        titlebar.setTitleBarListener(this);
        titlebar.settitle(getIntent().getStringExtra("title"));
        webview = (WebView) findViewById(R.id.webview);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebview() {
        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setLoadsImagesAutomatically(true);
        // A wide viewport with overview mode fits pages laid out at desktop width to the screen.
        // Pinch zoom stays on while the on-screen zoom buttons are hidden.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAllowFileAccess(true);
        settings.setDomStorageEnabled(true);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the url here and returning true keeps every followed link in this
                // WebView instead of an outside app. That is what gives canGoBack its history.
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    public void leftClick() {
        finish();
    }

    @Override
    public void rightClick() {

    }

    /**
     * Back walks the page history first and closes the screen only at its start.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webview.canGoBack()) {
            webview.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy, while the activity still exists.
        webview.destroy();
        super.onDestroy();
    }
}
