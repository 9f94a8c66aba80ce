/*
 * Shows one party-life record for audit and lets the reviewer pass or reject it. onCreate reads
 * the record id from the intent, binds the views, sets up the title bar, progress dialog and
 * WebView, then loads the record from the local greenDAO store or from the intent's serialized
 * bean and fills in name, organization, status, HTML content and image grid. Tapping either audit
 * button sends the decision through the SDK's PartyLife call. On success the flag is stored in
 * preferences, an EventBus event is posted and the on-screen status is updated.
 */
package wlkj.com.ibopo.rj.Activity;

import android.annotation.SuppressLint;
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
import wlkj.com.iboposdk.bean.entity.PartyLifeBean;
import wlkj.com.iboposdk.bean.entity.UserBean;
import wlkj.com.iboposdk.callback.OnCallback;
import wlkj.com.iboposdk.db.manager.DaoManagerSingleton;
import wlkj.com.iboposdk.greendao.PartyLifeBeanDao;

public class PartyLifeAllAuditActivity extends BaseActivity implements TitleBar.BtnClickListener {

    /**
     * These view fields are assigned by PartyLifeAllAuditActivity_ViewBinding, so they stay
     * package-private and non-final.
     */
    SimpleDraweeView itemIcon;
    TextView itemName;
    TextView itemOrg;
    TextView itemType;
    WebView webview;
    NineGridTestLayout layoutNineGrid;
    TitleBar titlebar;
    TextView bygoneStudy;

    /**
     * member_id, domain and wsdl are read from preferences in initData and sent with every audit
     * request.
     */
    String member_id;
    String domain;
    String wsdl;
    UserBean userBean = new UserBean();
    /**
     * Cleared in onDestroy; both request callbacks check it so a late response does not touch
     * views of a destroyed screen.
     */
    boolean lifeCycleStatus = true;

    PartyLifeBean partylifeBean;
    /**
     * Comes from the "id" intent extra and serves both as the database lookup key and as the id
     * sent in the audit request.
     */
    String recordId;

    private CustomProgress customProgress;
    /**
     * True while an audit request is in flight; onClick ignores further taps until a callback
     * resets it.
     */
    private boolean isAddLoading = false;
    TextView bygoneNoneStudy;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audit);
        recordId = getIntent().getStringExtra("id");
        // Must run before initview, because initWebview reads the webview field, which is null
        // until binding assigns it.
        ButterKnife.bind(this);
        initview();
        initData();
    }


    private void initview() {
        TitleBar titleBar = (TitleBar) findViewById(R.id.titlebar);
        titleBar.setTitleBarListener(this);
        titleBar.settitle(getResources().getString(R.string.study_details));
        customProgress = new CustomProgress(this);
        initWebview();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebview() {

        WebSettings webSettings = webview.getSettings();
        webSettings.setLoadsImagesAutomatically(true);
        // Serves cached pages when available and only goes to the network otherwise.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setAllowFileAccess(false);
        webSettings.setDefaultFontSize(15);
        webSettings.setJavaScriptEnabled(false);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDomStorageEnabled(true);
        // Pinch zoom stays enabled while the on-screen zoom buttons are hidden: newer builds use
        // setDisplayZoomControls, older ones hide the ZoomButtonsController's controls.
        if (Build.VERSION.SDK_INT >= 11) {
            webSettings.setDisplayZoomControls(false);
        } else {
            ZoomButtonsController zbc = new ZoomButtonsController(webview);
            zbc.getZoomControls().setVisibility(View.GONE);
        }
        // A value of 0 is fully transparent, so the layout's background shows through.
        webview.setBackgroundColor(0);
        // Returning true after loading the URL into the same view keeps followed links inside this
        // WebView instead of handing them to another app.
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view,String url) {
                view.loadUrl(url);
                return true;
            }
        });
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView webView,String title) {
                super.onReceivedTitle(webView,title);
            }
        });
    }

    protected String getWebViewBody(PartyLifeBean bean) {
        StringBuffer stringBuffer = new StringBuffer();
        // Wraps the record's HTML in a body and div and adds a style rule that makes every image
        // full width and block-level.
        stringBuffer.append("<body class='night' " +
                "style='width:100%;display:block;text-indent:nomal;'><div " +
                "class='contentstyle' id='article_body'  >");
        stringBuffer.append("<style>img{width:100%;display:block;text-indent:nomal;} </style>");
        stringBuffer.append(bean.getCONTENT());
        stringBuffer.append("</div></body>");
        return stringBuffer.toString();
    }

    private void initData() {
        this.member_id = (String) PreferenceUtils.getInstance().get("member_id","");
        this.wsdl = (String) PreferenceUtils.getInstance().get("wsdl","");
        this.domain = (String) PreferenceUtils.getInstance().get("domain","");
        userBean = new User().getUserInfo(member_id);

        // Looks up at most one stored record whose ID equals recordId; unique() yields null when
        // there is none.
        PartyLifeBean  partyLife_bean = DaoManagerSingleton.getDaoSession().getPartyLifeBeanDao().queryBuilder().where(PartyLifeBeanDao.Properties.ID.eq(recordId)).limit(1).unique();
        if (partyLife_bean != null){
            this.partylifeBean = partyLife_bean;
        }else {
            // Falls back to the bean passed in the intent when the local store has no matching
            // record.
            this.partylifeBean = (PartyLifeBean) getIntent().getSerializableExtra("bean");
        }

        if (this.partylifeBean != null) {
            // Flag "2" shows "不通过" and "1" shows "通过", both hiding the two audit buttons. Any
            // other value, such as "0", shows "未审核" and leaves both buttons visible so the record
            // can still be judged.
            if (this.partylifeBean.getPROCESS_FLAG().equals("2")){
                this.itemType.setText("不通过");
                this.bygoneStudy.setVisibility(View.GONE);
                this.bygoneNoneStudy.setVisibility(View.GONE);
            }else if (this.partylifeBean.getPROCESS_FLAG().equals("1")){
                this.itemType.setText("通过");
                this.bygoneStudy.setVisibility(View.GONE);
                this.bygoneNoneStudy.setVisibility(View.GONE);
            }else {
                this.itemType.setText("未审核");
                this.bygoneStudy.setVisibility(View.VISIBLE);
                this.bygoneNoneStudy.setVisibility(View.VISIBLE);
            }
            this.itemName.setText(partylifeBean.getMEMBER_NAME());
            this.itemOrg.setText(partylifeBean.getORG_NAME());
            // The HTML is built locally and loaded with an empty base URL and an empty history
            // URL.
            webview.loadDataWithBaseURL("", getWebViewBody(partylifeBean), "text/html", "UTF-8", "");
            itemIcon.setImageURI(this.partylifeBean.getHEAD_URL());

            String recordFiles = partylifeBean.getRECORD_FILES_ID();
            List<String> list = new ArrayList<String>();
            // A value such as "a.jpg,b.jpg" becomes a two-item list. A null or empty value leaves
            // the list empty, so the grid still receives an empty list.
            if (recordFiles != null && !recordFiles.equals("")){
                String [] pic_array =recordFiles.split(",");
                list =  Arrays.asList(pic_array);
            }
            layoutNineGrid.setUrlList(list);
        }
    }


    // process_flag: 0为未审核,1为通过,2为不通过
    private void handlePartyLife(final String process_flag){
        // The stored member, domain and wsdl values are combined with the chosen flag and the
        // record id to form the request.
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("member_id", this.member_id);
        paramsMap.put("domain", this.domain);
        paramsMap.put("wsdl", this.wsdl);
        paramsMap.put("process_flag", process_flag);
        paramsMap.put("id",this.recordId);

        new PartyLife().handlePartyLife(paramsMap, new OnCallback<String>() {
            @Override
            public void onStart() {
                // The progress dialog is dismissed only in the callbacks, and only while the
                // screen is alive.
                PartyLifeAllAuditActivity.this.customProgress.show();
            }

            @Override
            public void onSuccessful(String message) {
                // The isAddLoading reset sits inside this guard, so it happens only while the
                // screen is still alive.
                if (PartyLifeAllAuditActivity.this.lifeCycleStatus){
                    isAddLoading = false;
                    PartyLifeAllAuditActivity.this.customProgress.dismissWithAnimation();

                    // Saves the new flag under a preference key and posts the update action so
                    // subscribers can refresh the matching item.
                    PreferenceUtils.getInstance().put("partylife_update_handel_item_status", process_flag);
                    EventBus.getDefault().post(new InnerEvent("wlkj.com.ibopo.rj.action.message.partylife.handle.update"));

                    // Only flags "1" and "2" change the bean and the view; a flag such as "0"
                    // leaves the displayed status as it was.
                    if (process_flag.equals("1")){
                        PartyLifeAllAuditActivity.this.partylifeBean.setPROCESS_FLAG("1");
                        PartyLifeAllAuditActivity.this.itemType.setText("通过");
                        PartyLifeAllAuditActivity.this.bygoneStudy.setVisibility(View.GONE);
                        PartyLifeAllAuditActivity.this.bygoneNoneStudy.setVisibility(View.GONE);
                    }else if (process_flag.equals("2")){
                        PartyLifeAllAuditActivity.this.partylifeBean.setPROCESS_FLAG("2");
                        PartyLifeAllAuditActivity.this.itemType.setText("不通过");
                        PartyLifeAllAuditActivity.this.bygoneStudy.setVisibility(View.GONE);
                        PartyLifeAllAuditActivity.this.bygoneNoneStudy.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFaild(String message) {
                // A failure clears the busy flag so the reviewer can retry, and the server's
                // message is shown as an error toast.
                if (PartyLifeAllAuditActivity.this.lifeCycleStatus){
                    isAddLoading = false;
                    PartyLifeAllAuditActivity.this.customProgress.dismissWithAnimation();
                    ToastUtils.showErrorMsg(PartyLifeAllAuditActivity.this, message);
                }
            }
        });
    }


    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bygone_none_study:
                // The reject button sends flag "2" and the approve button sends "1"; each is
                // ignored while a request is pending.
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

    private void backFinish(){
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed with the screen, and clearing lifeCycleStatus makes any pending
        // callback skip its UI work.
        webview.destroy();
        this.lifeCycleStatus = false;
    }

    @Override
    public void leftClick() {
        // The title bar's left button closes the screen.
        backFinish();
    }

    @Override
    public void rightClick() {

    }

}
