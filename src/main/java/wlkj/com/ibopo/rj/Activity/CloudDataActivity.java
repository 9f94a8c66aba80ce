/*
 * Full-screen WebView that loads the URL passed in the "vrUrl" extra. initWebview sets zoom,
 * caching, JavaScript and DOM storage and keeps link navigation inside the same WebView. The back
 * key walks the WebView history before closing the screen. Both title_left and the title bar's
 * left button finish the activity, and the WebView is destroyed in onDestroy.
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
import android.widget.TextView;
import android.widget.ZoomButtonsController;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Widget.BaseActivity;
import wlkj.com.ibopo.rj.Widget.TitleBar;

public class CloudDataActivity extends BaseActivity implements TitleBar.BtnClickListener {

    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.title_left)
    TextView titleLeft;

    Context context;
    String vrUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clouddata);
        ButterKnife.bind(this);
        context=this;
        vrUrl=getIntent().getStringExtra("vrUrl");
        initview();
        // Settings are applied before loadUrl so they already hold for the first page.
        initWebview();
        webview.loadUrl(vrUrl);
    }

    private void initWebview() {
        WebSettings ws = webview.getSettings();
        ws.setBuiltInZoomControls(true); // 显示放大缩小 controler
        ws.setSupportZoom(true); // 可以缩放

        ws.setLoadsImagesAutomatically(true); // 支持自动加载图片
        // A cached copy is used even when it has expired; the network is used only when nothing is
        // cached.
        ws.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK); // 优先使用缓存
        ws.setAllowFileAccess(true);
        ws.setDefaultFontSize(15);
        ws.setJavaScriptEnabled(true);// 支持js
        ws.setSupportZoom(true);
        ws.setDomStorageEnabled(true);//设置可以使用localStorage

        int sdk = Build.VERSION.SDK_INT;
        // On API 11 and above the on-screen zoom buttons are hidden while pinch zoom stays on;
        // older versions hide the controls through a ZoomButtonsController.
        if (sdk >= 11) {
            ws.setDisplayZoomControls(false);
        }else {
            ZoomButtonsController zoom = new ZoomButtonsController(webview);
            zoom.getZoomControls().setVisibility(View.GONE);
        }
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link is loaded in this WebView and true is returned, so navigation never
                // leaves the app.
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

    private void initview() {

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
            // Back goes through the page history first; once there is no history left, the
            // activity finishes and the event goes on to super.
            if (webview.canGoBack()) {
                webview.goBack();
                return true;
            }else finish();
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    protected void onPause() {
        super.onPause();
        int sdk = Build.VERSION.SDK_INT;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed after super.onDestroy returns.
        webview.destroy();
    }

    @OnClick(R.id.title_left)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left:
                finish();
                break;
        }
    }
}
