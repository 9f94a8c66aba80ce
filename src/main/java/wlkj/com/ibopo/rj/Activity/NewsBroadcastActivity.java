/*
 * Shows a fixed external news page inside a WebView under a title bar. onCreate binds the views,
 * sets the title, and then configures and loads the WebView. Links open in the same WebView. The
 * hardware back key walks back through its history before closing the screen. The WebView is
 * destroyed when the activity is destroyed.
 */
package wlkj.com.ibopo.rj.Activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ZoomButtonsController;

import butterknife.BindView;
import butterknife.ButterKnife;

import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Widget.BaseActivity;
import wlkj.com.ibopo.rj.Widget.TitleBar;

public class NewsBroadcastActivity extends BaseActivity implements TitleBar.BtnClickListener {

    @BindView(R.id.webview)
    WebView webview;

    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newsbroadcast);
        ButterKnife.bind(this);
        context = this;
        initview();
        initWebview();

    }

    private void initview() {
        TitleBar titlebar = (TitleBar) findViewById(R.id.titlebar);
        titlebar.setTitleBarListener(this);
        titlebar.settitle("要闻播报");
    }

    private void initWebview() {
        WebSettings settings = webview.getSettings();
        // Zoom is enabled so pinch zoom works; the on-screen zoom buttons are hidden further down.
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);
        settings.setLoadsImagesAutomatically(true);//图片自动加载
        // A cached copy is used whenever one exists, even if it is stale; the network is used only
        // on a cache miss.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setAllowFileAccess(true);
        settings.setDefaultFontSize(15);
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        settings.setDomStorageEnabled(true);
        webview.loadUrl("http://www.12371.cn/cxsm/gzbs/");
        // Below API 11 setDisplayZoomControls does not exist, so the built-in controller's buttons
        // are hidden directly instead.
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
                // Loading the link in this view and returning true keeps navigation inside the app
                // instead of handing the URL to another app.
                view.loadUrl(url);
                return true;
            }
        });

        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView webView, String s) {
                super.onReceivedTitle(webView, s);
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

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back first pops the WebView history. Only when there is nothing left to go back to
            // does the screen close, after which the key is still passed to the superclass.
            if (webview.canGoBack()) {
                webview.goBack();
                return true;
            } else {
                finish();
            }

        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        int sdkVersion = Build.VERSION.SDK_INT;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // destroy runs after super.onDestroy to release the WebView's resources; the view must not
        // be used after this.
        webview.destroy();
    }
}
