/*
 * Shows one article from the intent extras: title and time go into text views, an optional header
 * image is shown from a url, and the HTML content is rendered in a WebView. If both type and id
 * are present, the reading is then recorded through TDevice. onCreate reads the id and type,
 * builds the views and applies the WebView settings in initview, and only then fills the views in
 * initData, so the WebView is configured before any content is loaded. The back key first steps
 * back through the WebView's own history before leaving, and onDestroy destroys the WebView.
 */
package wlkj.com.ibopo.rj.Activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Utils.TDevice;
import wlkj.com.ibopo.rj.Widget.BaseActivity;
import wlkj.com.ibopo.rj.Widget.TitleBar;

/**
 * 文章详情：标题、时间、图片和富文本内容
 * Extras (all Strings, from a PartyNewBean): id, text (CAPTION), time (CREATE_TIME), url (IMG_URL),
 * type (EDUCATION_TYPE_ID), content (RICH_CONTENT). Opening the page records the reading.
 */
public class BasicActivity extends BaseActivity implements TitleBar.BtnClickListener {

    TitleBar titlebar;
    TextView textTitle;
    TextView textTime;
    SimpleDraweeView image;
    WebView webview;

    String recordId;
    String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basic);
        recordId = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        initview();
        initData();
    }

    private void initview() {
        titlebar = (TitleBar) findViewById(R.id.titlebar);
        titlebar.setTitleBarListener(this);
        titlebar.settitle(getString(R.string.article_detail));
        textTitle = (TextView) findViewById(R.id.text_title);
        textTime = (TextView) findViewById(R.id.text_time);
        image = (SimpleDraweeView) findViewById(R.id.image);
        webview = (WebView) findViewById(R.id.webview);
        initWebview();
    }

    private void initData() {
        textTitle.setText(getIntent().getStringExtra("text"));
        textTime.setText(getIntent().getStringExtra("time"));
        String url = getIntent().getStringExtra("url");
        // An empty or missing url sets the image to GONE rather than INVISIBLE, so it takes no
        // space in the layout.
        if (TextUtils.isEmpty(url)) {
            image.setVisibility(View.GONE);
        } else {
            image.setVisibility(View.VISIBLE);
            image.setImageURI(url);
        }
        // getWebViewBody wraps the content so its images scale to the view width, and UTF-8 is
        // given as the encoding for the Chinese text.
        webview.loadDataWithBaseURL("", getWebViewBody(getIntent().getStringExtra("content")), "text/html", "UTF-8", "");

        // Same record as the other education detail views: (education type, record id).
        if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(recordId)) {
            TDevice.setStudyEduHistory(type, recordId);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebview() {
        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(false);
        settings.setSupportZoom(false);
        settings.setLoadsImagesAutomatically(true);
        // A cached copy is used whenever one exists, even a stale one, and the network is used
        // only when nothing is cached.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setAllowFileAccess(true);
        settings.setDefaultFontSize(15);
        settings.setDomStorageEnabled(true);
        settings.setDisplayZoomControls(false);
        // Links tapped in the content open inside this WebView instead of an external browser,
        // which builds the history that onKeyDown walks back through.
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }

    /**
     * A null content gives an empty body instead of the text "null".
     */
    protected String getWebViewBody(String content) {
        StringBuffer sb = new StringBuffer();
        sb.append("<body class='night'><div class='contentstyle' id='article_body'>");
        // The inline style stretches every img to the full content width and puts each image on
        // its own line.
        sb.append("<style>img{width:100%;display:block;text-indent:nomal;}</style>");
        sb.append(content == null ? "" : content);
        sb.append("</div></body>");
        return sb.toString();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed after the super call, and the field must not be used after this
        // point.
        webview.destroy();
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
        // On the article itself canGoBack is false, so the default handling closes the page; after
        // a tapped link, back returns to the previous page first.
        if (keyCode == KeyEvent.KEYCODE_BACK && webview.canGoBack()) {
            webview.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
