/*
 * Shows the HTML content of one party guide entry in a WebView. The record id comes from the "id"
 * extra and the title from the "title" extra, cut to 15 characters. initView sets up the title
 * bar, the progress dialog and the WebView. initData then reads wsdl and domain from preferences
 * and requests the detail with the id as process_id. On success the entry's CONTENT is wrapped by
 * getWebViewBody and loaded into the WebView as an HTML string.
 */
package wlkj.com.ibopo.rj.Activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ZoomButtonsController;

import butterknife.ButterKnife;

import java.util.HashMap;
import java.util.Map;

import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Utils.PreferenceUtils;
import wlkj.com.ibopo.rj.Utils.ToastUtils;
import wlkj.com.ibopo.rj.Widget.BaseActivity;
import wlkj.com.ibopo.rj.Widget.CustomProgress;
import wlkj.com.ibopo.rj.Widget.TitleBar;
import wlkj.com.iboposdk.api.rjapi.Common;
import wlkj.com.iboposdk.bean.entity.rjapp.PartyGuideBean;
import wlkj.com.iboposdk.callback.OnCallback;

public class CyclopediaDetailsItemActivity extends BaseActivity implements TitleBar.BtnClickListener {

    TitleBar titlebar;
    WebView webview;
    Context context;
    String recordId;
    private CustomProgress customProgress;
    private String wsdl, domain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cyclopedia_details_item);
        ButterKnife.bind(this);
        context = this;
        recordId = getIntent().getStringExtra("id");
        initView();
        initData();

    }

    private void initView() {
        TitleBar titleBar = (TitleBar) findViewById(R.id.titlebar);
        titleBar.setTitleBarListener(this);
        String str = getIntent().getStringExtra("title");
        // The "title" extra must be present, or length() fails on null. A 20-character title keeps
        // only its first 15 UTF-16 characters; one of 15 or fewer is shown whole.
        if (str.length() > 15) {
            str = str.substring(0, 15);
        }
        titleBar.settitle(str);

        customProgress = new CustomProgress(this);

        // Called from initView so the WebView is configured before initData's request can deliver
        // content to it.
        initWebview();
    }

    private void initData() {
        wsdl = (String) PreferenceUtils.getInstance().get("wsdl", "");
        domain = (String) PreferenceUtils.getInstance().get("domain", "");

        getPartyGuideDetail();
    }

    private void initWebview() {
        WebSettings settings = webview.getSettings();
        settings.setLoadsImagesAutomatically(true);//设置WebView是否加载图片资源
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setAllowFileAccess(true);
        settings.setDefaultFontSize(15);// 默认字体
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);//设置WebView是否需要Zoom按钮

        settings.setDomStorageEnabled(true);
        // Same version split as elsewhere: on API 11 and up the zoom buttons are turned off
        // through settings, while older versions hide them through a ZoomButtonsController.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            settings.setDisplayZoomControls(false);
        } else {
            ZoomButtonsController zoomButtonsController = new ZoomButtonsController(webview);
            zoomButtonsController.getZoomControls().setVisibility(View.GONE);
        }
        webview.setWebViewClient(new WebViewClient() {

            // Every URL reloads inside this WebView and returning true marks it handled, so tapped
            // links never leave the screen.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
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

    /**
     * Wraps an HTML fragment in a body tag with class night and a div with id article_body. An
     * inline style stretches every image to full width as a block. For "<p>a</p>" the result is
     * the body and div, then the style element, then "<p>a</p>", then the closing tags. No html or
     * head element is added.
     */
    protected String getWebViewBody(String str) {
        StringBuffer sb = new StringBuffer();
        // StringBuffer.append of a null String appends the text "null", so missing content would
        // render that word.
        sb.append("<body class='night'><div class='contentstyle' id='article_body'>").append("<style>img{width:100%;display:block;text-indent:nomal;}</style>"
        ).append(str).append("</div></body>");
        return sb.toString();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the WebView after the activity is torn down.
        webview.destroy();
    }

    @Override
    public void leftClick() {
        finish();
    }

    private void getPartyGuideDetail() {
        Map<String, String> param = new HashMap<>();
        param.put("domain", domain);
        param.put("wsdl", wsdl);
        // The record id is sent under the key process_id here, not parent_id as in the list
        // screen.
        param.put("process_id", recordId);
        new Common().getPartyGuideDetail(param, new OnCallback<PartyGuideBean>() {
            @Override
            public void onSuccessful(PartyGuideBean bean) {
                customProgress.dismissWithAnimation();
                if (bean != null) {
                    // An empty base URL and history URL are passed with text/html in UTF-8. A null
                    // bean leaves the WebView blank.
                    webview.loadDataWithBaseURL("", getWebViewBody(bean.getCONTENT()), "text/html", "UTF-8", "");
                }
            }

            @Override
            public void onStart() {
                customProgress.show();
            }

            @Override
            public void onFaild(String errorMsg) {
                customProgress.dismissWithAnimation();
                ToastUtils.showErrorMsg(CyclopediaDetailsItemActivity.this, errorMsg);
            }
        });
    }

    @Override
    public void rightClick() {

    }
}
