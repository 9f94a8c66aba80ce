/*
 * Shows a fixed web portal inside a WebView under a title bar. onCreate inflates the layout, binds
 * views, wires the title bar, then configures the WebView and starts loading the page. Links stay
 * inside the same WebView, except tel: links, which are handed to the system as a VIEW intent. The
 * back key walks back through the WebView history before it closes the screen, and onDestroy
 * releases the WebView.
 */
package wlkj.com.ibopo.rj.Activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ZoomButtonsController;

import butterknife.ButterKnife;

import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Widget.BaseActivity;
import wlkj.com.ibopo.rj.Widget.TitleBar;

public class CourtyardActivity extends BaseActivity implements TitleBar.BtnClickListener {

    WebView webview;
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_courtyard);
        ButterKnife.bind(this);
        // Kept as a Context for code that needs one; it refers to this activity for its whole
        // lifetime.
        context = this;
        initview();
        initWebview();
    }

    private void initview() {
        TitleBar titleBar = (TitleBar) findViewById(R.id.titlebar);
        titleBar.setTitleBarListener(this);
        titleBar.settitle("干群连心");
    }

    /**
     * Dereferences webview at once, so the field must already be assigned when onCreate reaches
     * this call.
     */
    private void initWebview() {
        WebSettings settings = webview.getSettings();
        settings.setBuiltInZoomControls(true);//设置WebView是否需要Zoom按钮
        settings.setSupportZoom(true);//设置WebView是否需要支持缩放
        settings.setLoadsImagesAutomatically(true);//设置WebView是否加载图片资源
        // LOAD_CACHE_ELSE_NETWORK serves any cached copy, even a stale one, and goes to the
        // network only when nothing is cached.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setAllowFileAccess(true);
        settings.setDefaultFontSize(15);// 默认字体
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        settings.setDomStorageEnabled(true);
        webview.loadUrl("http://portal.example/interact");

        // setDisplayZoomControls exists only from API 11. Below that, the zoom buttons are hidden
        // through a ZoomButtonsController instead. Built-in zoom stays enabled, so pinch zoom
        // works without on-screen buttons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            settings.setDisplayZoomControls(false);
        } else {
            ZoomButtonsController zoomButtonsController = new ZoomButtonsController(webview);
            zoomButtonsController.getZoomControls().setVisibility(View.GONE);
        }
        webview.setWebViewClient(new WebViewClient() {

            // Returning true tells the WebView the app has handled the URL itself. tel: URLs go to
            // whatever app handles dialing, and every other URL is reloaded here rather than in an
            // external browser.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return true;
                }
                view.loadUrl(url); // 在当前的webview中跳转到新的url

                return true;
            }
        });

        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {  //获得标题
                super.onReceivedTitle(view, title);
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
    public boolean onKeyDown(int paramInt, KeyEvent keyEvent) {
        // If the page has history, back goes one page back and the event is consumed. Otherwise
        // finish() is called and the event still reaches the superclass.
        if (paramInt == KeyEvent.KEYCODE_BACK) {
            if (webview.canGoBack()) {
                webview.goBack();
                return true;
            } else
                finish();
        }
        return super.onKeyDown(paramInt, keyEvent);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the WebView's resources after the activity itself is torn down.
        webview.destroy();
    }
}
