/*
 * Shows one stored reply record and lets the user submit an answer to it. onCreate reads the
 * record id from the "id" intent extra, binds views, configures the WebView, then looks the record
 * up in the local greenDAO database and renders its author, avatar, relative time and HTML
 * content. Tapping the add button checks for text, blocks a second submission with isAddLoading,
 * and posts domain, wsdl, faq_id and the answer text through AnswerQuestion. On success it posts
 * an InnerEvent on EventBus and closes the screen; the WebView is destroyed in onDestroy.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ZoomButtonsController;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cjj.MaterialRefreshLayout;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import wlkj.com.ibopo.rj.Event.InnerEvent;
import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Utils.PreferenceUtils;
import wlkj.com.ibopo.rj.Utils.StringUtils;
import wlkj.com.ibopo.rj.Utils.ToastUtils;
import wlkj.com.ibopo.rj.Widget.BaseActivity;
import wlkj.com.ibopo.rj.Widget.CustomProgress;
import wlkj.com.ibopo.rj.Widget.TitleBar;
import wlkj.com.iboposdk.api.rjapi.AnswerQuestion;
import wlkj.com.iboposdk.bean.entity.rjapp.AnswerQuestionMyReplyBean;
import wlkj.com.iboposdk.callback.OnCallback;
import wlkj.com.iboposdk.db.manager.DaoManagerSingleton;
import wlkj.com.iboposdk.greendao.AnswerQuestionMyReplyBeanDao;

/**
 * 问题答疑详情
 */

public class IssueDetailsActivity extends BaseActivity implements TitleBar.BtnClickListener {
    Context context;
    /**
     * Stays null when no stored row matches recordId; it is set only in initData.
     */
    AnswerQuestionMyReplyBean answerQuestionBean;
    /**
     * Value of the "id" extra, or null if the extra is absent; it is used both as the database key
     * and as faq_id in the reply request.
     */
    String recordId;
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.item_icon)
    SimpleDraweeView itemIcon;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.webview)
    WebView webview;

    @BindView(R.id.refresh)
    MaterialRefreshLayout refresh;
    @BindView(R.id.edittext_content)
    EditText edittextContent;
    @BindView(R.id.button_add)
    Button buttonAdd;
    String member_id, domain, wsdl;
    private CustomProgress customProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_issue_details);
        context = this;
        recordId = getIntent().getStringExtra("id");
        // Bound after setContentView and before initView and initData, both of which use bound
        // views such as webview and name.
        ButterKnife.bind(this);


        initView();

        // Runs after initView, so the WebView settings are already applied when the content is
        // loaded.
        initData();
    }

    private void initView() {
        TitleBar titleBar = (TitleBar) findViewById(R.id.titlebar);
        titleBar.setTitleBarListener(this);
        titleBar.settitle("答复");


        customProgress = new CustomProgress(this);

        initWebview();
    }


    private void initData() {
        member_id = (String) PreferenceUtils.getInstance().get("member_id", "");
        wsdl = (String) PreferenceUtils.getInstance().get("wsdl", "");
        domain = (String) PreferenceUtils.getInstance().get("domain", "");


        // Matches on ID and limits the result to one row, so unique() returns that row or null
        // instead of failing when several rows match.
        AnswerQuestionMyReplyBean tempAnswerQuestionBean = DaoManagerSingleton.getDaoSession().getAnswerQuestionMyReplyBeanDao().queryBuilder().where(AnswerQuestionMyReplyBeanDao.Properties.ID.eq(recordId)).limit(1).unique();
        // When nothing matches, the header and WebView stay empty, but the reply box still works
        // with the same recordId.
        if (tempAnswerQuestionBean != null) {
            answerQuestionBean = tempAnswerQuestionBean;
            name.setText(answerQuestionBean.getMEMBERNAME());
            itemIcon.setImageURI(answerQuestionBean.getHEAD_URL());
            String times = StringUtils.friendly_time(answerQuestionBean.getCREATE_TIME());
            time.setText(times);
            // The HTML is loaded with a UTF-8 charset, so non-ASCII content displays correctly.
            webview.loadDataWithBaseURL("", getWebViewBody(answerQuestionBean), "text/html", "UTF-8", "");

        }
    }

    /**
     * Wraps the stored content in a body and a div, with a style rule that stretches every img to
     * 100% width so pictures fit the screen. CONTENT is appended without escaping, so any markup
     * in it renders as HTML.
     */
    protected String getWebViewBody(AnswerQuestionMyReplyBean item) {
        StringBuffer body = new StringBuffer();
        body.append("<body class='night' style='width:100%;display:block;text-indent:nomal;'><div class='contentstyle' id='article_body'  >");

        body.append("<style>img{width:100%;display:block;text-indent:nomal;} " +
                "</style>");
        body.append(item.getCONTENT());
        body.append("</div></body>");


        return body.toString();
    }

    /**
     * Sets JavaScript and file access off and pinch zoom on, reads from the cache before the
     * network, and uses a default font size of 15.
     */
    private void initWebview() {
        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(false);
        settings.setBuiltInZoomControls(true);                                  //支持缩放
        settings.setSupportZoom(true);                                          //是否可以缩放，默认true
        settings.setLoadsImagesAutomatically(true);                             //支持自动加载图片
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setAllowFileAccess(false);
        settings.setDefaultFontSize(15);
        settings.setJavaScriptEnabled(false);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDomStorageEnabled(true);

        // From Honeycomb on, setDisplayZoomControls(false) hides the on-screen zoom buttons while
        // keeping pinch zoom. Older versions lack that call, so the controls of a
        // ZoomButtonsController are hidden instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            settings.setDisplayZoomControls(false);
        } else {
            ZoomButtonsController zoomButtonsController = new ZoomButtonsController(webview);
            zoomButtonsController.getZoomControls().setVisibility(View.GONE);
        }
        webview.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps tapped links inside this WebView
                // instead of handing them to another app.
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
    /**
     * Set when a submission starts and cleared only on failure; success closes the activity, so
     * repeated taps during a request send nothing more.
     */
    private boolean isAddLoading = false;

    private void setAdd() {
        // Only exactly empty text is rejected; text of spaces only still gets submitted.
        if (edittextContent.getText().toString().equals("")) {
            ToastUtils.showErrorMsg(this, "请输入内容");
            return;
        }


        if (isAddLoading == false) {
            isAddLoading = true;
            addReplyAnswerQuestion();
        }
    }

    //提交留言信息(人提交的答复)
    private void addReplyAnswerQuestion() {
        // The stored record id goes out as faq_id, and the EditText text is read again at send
        // time as answer_content.
        Map<String, String> data = new HashMap<>();
        data.put("domain", domain);
        data.put("wsdl", wsdl);
        data.put("faq_id", recordId);
        data.put("answer_content", edittextContent.getText().toString());
        new AnswerQuestion().addReplyAnswerQuestion(data, new OnCallback<String>() {
            @Override
            public void onSuccessful(String result) {
                customProgress.dismissWithAnimation();
                // The event is posted before finish, so listeners that use this action string can
                // refresh their issue data while this screen closes.
                EventBus.getDefault().post(new InnerEvent("wlkj.com.ibopo.rj.action.message.issue.update"));
                finish();
            }

            @Override
            public void onStart() {
                // onStart shows the progress dialog that both outcome callbacks dismiss.
                customProgress.show();
            }

            @Override
            public void onFaild(String reason) {
                customProgress.dismissWithAnimation();
                // Cleared only here, so the user can retry after a failure.
                isAddLoading = false;
                ToastUtils.showErrorMsg(IssueDetailsActivity.this, reason);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is released when the activity is destroyed, because the activity owns it for
        // its whole lifetime.
        webview.destroy();
    }

    @Override
    public void leftClick() {
        finish();
    }

    @Override
    public void rightClick() {

    }

    /**
     * Only button_add is bound here, so the switch has a single case.
     */
    @OnClick(R.id.button_add)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_add:
                setAdd();
                break;
        }

    }
}
