/*
 * Shows one party-life record for review and lets the reviewer mark it passed or failed. The
 * record id comes from the "id" intent extra. initData first looks for the record in the local
 * greenDAO database and falls back to a serialized "bean" extra, then fills the name,
 * organization, status, avatar, HTML content and picture grid. A pass or fail click calls
 * handlePartyLife; on success it posts an update event on EventBus and changes the shown status in
 * place. isAddLoading blocks a second submission until a callback arrives, and lifeCycleStatus
 * keeps callbacks from touching views after onDestroy.
 */
package wlkj.com.ibopo.rj.Activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.ZoomButtonsController;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import wlkj.com.ibopo.rj.Event.InnerEvent;
import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Utils.PreferenceUtils;
import wlkj.com.ibopo.rj.Utils.ToastUtils;
import wlkj.com.ibopo.rj.Widget.BaseActivity;
import wlkj.com.ibopo.rj.Widget.CustomProgress;
import wlkj.com.ibopo.rj.Widget.TitleBar;
import wlkj.com.ibopo.rj.photoView.NineGridTestLayout;
import wlkj.com.iboposdk.api.partylife.PartyLife;
import wlkj.com.iboposdk.api.user.User;
import wlkj.com.iboposdk.bean.entity.UserBean;
import wlkj.com.iboposdk.bean.entity.rjapp.PartyLifeCommitteeBean;
import wlkj.com.iboposdk.callback.OnCallback;
import wlkj.com.iboposdk.db.manager.DaoManagerSingleton;
import wlkj.com.iboposdk.greendao.PartyLifeCommitteeBeanDao;

public class AuditActivity extends BaseActivity implements TitleBar.BtnClickListener {

    SimpleDraweeView itemIcon;
    TextView itemName;
    TextView itemOrg;
    TextView itemType;
    WebView webview;
    NineGridTestLayout layoutNineGrid;
    TitleBar titlebar;
    UserBean userBean = new UserBean();
    PartyLifeCommitteeBean partylifeBean;
    TextView bygoneStudy;
    TextView bygoneNoneStudy;
    private CustomProgress customProgress;
    String member_id, wsdl, domain, recordId;
    /**
     * Stays true until onDestroy; both request callbacks check it before touching views.
     */
    boolean lifeCycleStatus = true;
    /**
     * Set when a submission starts and cleared in either callback, so extra taps while a request
     * is in flight are ignored.
     */
    private boolean isAddLoading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audit);
        this.recordId = getIntent().getStringExtra("id");
        // Binding has to happen before initview, because initWebview reads the bound webview
        // field.
        ButterKnife.bind(this);
        initview();
        initData();
    }

    private void initview() {
        TitleBar mTitleBar = (TitleBar) findViewById(R.id.titlebar);
        mTitleBar.setTitleBarListener(this);
        mTitleBar.settitle(getResources().getString(R.string.study_details));
        customProgress = new CustomProgress(this);
        initWebview();
    }

    private void initWebview() {
        /*webview*/
        WebSettings webset = webview.getSettings();
        webset.setLoadsImagesAutomatically(true);//自动加载图片
        // Uses cached pages whenever they exist, even if expired, and loads from the network only
        // otherwise.
        webset.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webset.setAllowFileAccess(false);
        webset.setDefaultFontSize(15);   //设置默认字体大小
        webset.setJavaScriptEnabled(false);
        webset.setSupportZoom(true);
        webset.setBuiltInZoomControls(true);//支持内置缩放控件
        webset.setDomStorageEnabled(true);//启用DOM存储
        // From API 11 the on-screen zoom buttons can be hidden while pinch zoom keeps working;
        // older versions hide them through a ZoomButtonsController instead.
        if (Build.VERSION.SDK_INT >= 11) {
            webset.setDisplayZoomControls(false);  //是否显示缩放控件
        } else {
            final ZoomButtonsController localZoomButtonsController = new ZoomButtonsController(webview);
            localZoomButtonsController.getZoomControls().setVisibility(View.GONE);
        }
        // Color 0 is fully transparent, so the layout behind the WebView shows through.
        webview.setBackgroundColor(0);
        //WebView加载web资源
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links open inside this WebView rather than another app; returning true marks the
                // URL as handled here.
                view.loadUrl(url);
                return true;
            }
        });
        //设置WebChromeClient
        webview.setWebChromeClient(new WebChromeClient() {
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });
    }

    /**
     * 获取Body标签的内容
     *
     * @param promotDetail 含有html内容的记录
     * @return 返回的Body标签内容，含有其他标签
     */
    protected String getWebViewBody(PartyLifeCommitteeBean promotDetail) {
        // Wraps the record's CONTENT in a body and div, with an inline style that makes every img
        // full width so pictures fit the screen.
        StringBuffer body = new StringBuffer();
        body.append("<body class='night' style='width:100%;display:block;text-indent:nomal;'>");
        body.append("<div class='contentstyle' id='article_body'  >");
        body.append("<style>img{width:100%;display:block;text-indent:nomal;} </style>");
        body.append(promotDetail.getCONTENT());
        body.append("</div>").append("</body>");
        return body.toString();
    }

    private void initData() {
        member_id = (String) PreferenceUtils.getInstance().get("member_id", "");
        wsdl = (String) PreferenceUtils.getInstance().get("wsdl", "");
        domain = (String) PreferenceUtils.getInstance().get("domain", "");
        User user = new User();
        userBean = user.getUserInfo(member_id);
        // limit(1).unique() returns at most one row, and null when no stored record has this id.
        PartyLifeCommitteeBean bean =
                (PartyLifeCommitteeBean) DaoManagerSingleton.
                        getDaoSession().
                        getPartyLifeCommitteeBeanDao().
                        queryBuilder().where(PartyLifeCommitteeBeanDao.
                        Properties.ID.eq(recordId)).
                        limit(1).unique();
        if (bean != null) {
            partylifeBean = bean;
        } else {
            partylifeBean = (PartyLifeCommitteeBean) getIntent().getSerializableExtra("bean");
        }
        if (partylifeBean != null) {
            // PROCESS_FLAG "2" means failed, "1" means passed and any other value means not yet
            // reviewed; the pass and fail buttons show only in that last case, so only unreviewed
            // records can be submitted here.
            if (partylifeBean.getPROCESS_FLAG().equals("2")) {
                itemType.setText("不通过");
                bygoneStudy.setVisibility(View.GONE);
                bygoneNoneStudy.setVisibility(View.GONE);
            } else if (partylifeBean.getPROCESS_FLAG().equals("1")) {
                itemType.setText("通过");
                bygoneStudy.setVisibility(View.GONE);
                bygoneNoneStudy.setVisibility(View.GONE);
            } else {
                itemType.setText("未审核");
                bygoneStudy.setVisibility(View.VISIBLE);
                bygoneNoneStudy.setVisibility(View.VISIBLE);
            }
            itemName.setText(partylifeBean.getMEMBER_NAME());
            itemOrg.setText(partylifeBean.getORG_NAME());
            //webview
            webview.loadDataWithBaseURL("",
                    getWebViewBody(partylifeBean),
                    "text/html",
                    "UTF-8", "");
            itemIcon.setImageURI(partylifeBean.getHEAD_URL());
            // RECORD_FILES_ID is a comma-separated list, so "a,b" gives two grid entries; a null
            // or empty value gives an empty list and no pictures.
            String pictruesStr = partylifeBean.getRECORD_FILES_ID();
            List<String> urlList = new ArrayList<>();
            if (pictruesStr != null && !pictruesStr.equals("")) {
                List<String> pictruesList = Arrays.asList(pictruesStr.split(","));
                urlList = pictruesList;
            }
            layoutNineGrid.setUrlList(urlList);
        }
    }

    /**
     * bygone_none_study submits "2" (fail) and bygone_study submits "1" (pass); both go through
     * the isAddLoading guard.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bygone_none_study:
                if (!isAddLoading) {
                    isAddLoading = true;
                    handlePartyLife("2");
                }
                break;
            case R.id.bygone_study:
                if (!isAddLoading) {
                    isAddLoading = true;
                    handlePartyLife("1");
                }
                break;
        }
    }

    //审核通过或不通过
    private void handlePartyLife(final String process_flag) {
        Map<String, String> map = new HashMap<>();
        map.put("member_id", member_id);
        map.put("domain", domain);
        map.put("wsdl", wsdl);
        map.put("process_flag", process_flag);
        // recordId comes from the intent, even when the displayed bean came from the "bean" extra.
        map.put("id", recordId);
        PartyLife pl = new PartyLife();
        pl.handlePartyLife(map, new OnCallback<String>() {
            @Override
            public void onSuccessful(String s) {
                // After onDestroy nothing is updated, so callbacks that arrive late do not touch
                // destroyed views.
                if (lifeCycleStatus) {
                    isAddLoading = false;
                    customProgress.dismissWithAnimation();
                    // Other screens subscribed to InnerEvent can react to this action string, for
                    // example by refreshing their lists.
                    EventBus.getDefault().post(new
                            InnerEvent("wlkj.com.ibopo.rj." +
                            "action.message.partylife.handle.update"));
                    // The local bean and the views are updated with the same flag mapping initData
                    // uses, so the record is not reloaded and both buttons disappear.
                    if (process_flag.equals("1")) {
                        partylifeBean.setPROCESS_FLAG("1");
                        itemType.setText("通过");
                        bygoneStudy.setVisibility(View.GONE);
                        bygoneNoneStudy.setVisibility(View.GONE);
                    } else if (process_flag.equals("2")) {
                        partylifeBean.setPROCESS_FLAG("2");
                        itemType.setText("不通过");
                        bygoneStudy.setVisibility(View.GONE);
                        bygoneNoneStudy.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onStart() {
                customProgress.show();
            }

            @Override
            public void onFaild(String message) {
                // Clearing isAddLoading on failure lets the reviewer try again after the error
                // toast.
                if (lifeCycleStatus) {
                    isAddLoading = false;
                    customProgress.dismissWithAnimation();
                    ToastUtils.showErrorMsg(AuditActivity.this, message);
                }
            }
        });
    }


    private void backFinish() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is released here, and the flag set below stops any pending request callback
        // from using the views.
        webview.destroy();
        lifeCycleStatus = false;
    }

    @Override
    public void leftClick() {
        backFinish();
    }


    @Override
    public void rightClick() {

    }
}
