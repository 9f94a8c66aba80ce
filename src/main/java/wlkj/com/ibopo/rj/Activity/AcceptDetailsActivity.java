/*
 * Shows one supervision report stored in the local greenDAO database and lets the user mark it as
 * handled. onCreate reads the record id from the launching intent and binds the views. initView
 * then sets up the title bar, the progress dialog, the WebView and pull-to-refresh, and initData
 * loads the record by id and fills the views. A click on the button calls
 * updateSupervisionReportStatus, which sends the member, domain and wsdl values that initData read
 * from preferences, together with the record id. On success it writes the record back with status
 * "1" and reruns initData, so the screen redraws in its handled state.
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
import android.widget.TextView;
import android.widget.ZoomButtonsController;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Utils.PreferenceUtils;
import wlkj.com.ibopo.rj.Utils.StringUtils;
import wlkj.com.ibopo.rj.Utils.ToastUtils;
import wlkj.com.ibopo.rj.Widget.BaseActivity;
import wlkj.com.ibopo.rj.Widget.CustomProgress;
import wlkj.com.ibopo.rj.Widget.TitleBar;
import wlkj.com.ibopo.rj.photoView.NineGridTestLayout;
import wlkj.com.iboposdk.api.rjapi.SupervisionReport;
import wlkj.com.iboposdk.bean.entity.rjapp.SupervisionReportBean;
import wlkj.com.iboposdk.callback.OnCallback;
import wlkj.com.iboposdk.db.manager.DaoManagerSingleton;
import wlkj.com.iboposdk.greendao.SupervisionReportBeanDao;

public class AcceptDetailsActivity extends BaseActivity implements TitleBar.BtnClickListener{

    @BindView(R.id.refresh)
    MaterialRefreshLayout refresh;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.type)
    TextView type;
    @BindView(R.id.layout_nine_grid)
    NineGridTestLayout layoutNineGrid;
    @BindView(R.id.report_type)
    TextView reportType;
    @BindView(R.id.report_name)
    TextView reportName;
    @BindView(R.id.report_branch)
    TextView reportBranch;
    @BindView(R.id.report_identity)
    TextView reportIdentity;
    @BindView(R.id.report_tel)
    TextView reportTel;
    @BindView(R.id.btn_guide_enter)
    Button btnGuideEnter;
    @BindView(R.id.webview)
    WebView webview;

    /**
     * Shown in the request's onStart callback and dismissed in both its success and failure
     * callbacks.
     */
    private CustomProgress customProgress;
    Context context;

    SupervisionReportBean supervisionReportBean;
    String recordId;

    /**
     * Filled by initData from preferences and read only when the status update is sent, so
     * initData must have run before the button can do anything useful.
     */
    String member_id;
    String domain;
    String wsdl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accept_details);
        context = this;
        // Key for both the database lookup in initData and the supervisoin_id request parameter;
        // it is read before initData runs.
        recordId = getIntent().getStringExtra("id");

        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {

        TitleBar titleBar= (TitleBar)findViewById(R.id.titlebar);
        titleBar.setTitleBarListener(this);
        titleBar.settitle("监督举报详情");

        customProgress = new CustomProgress(this);
        initWebview();
        // Both handlers end the spinner at once, so pulling neither reloads nor pages any data.
        refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                refresh.finishRefresh();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                refresh.finishRefreshLoadMore();

            }
        });

    }

    private void initWebview() {
        WebSettings webSettings = webview.getSettings();
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setAllowFileAccess(true);
        webSettings.setDefaultFontSize(15);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDomStorageEnabled(true);
        // setDisplayZoomControls exists from API 11 on; older versions hide the controller's
        // buttons instead, so pinch zoom works without on-screen buttons either way.
        if (Build.VERSION.SDK_INT >= 11) {
            webSettings.setDisplayZoomControls(false);
        } else {
            ZoomButtonsController zoomButtonsController = new ZoomButtonsController(webview);
            zoomButtonsController.getZoomControls().setVisibility(View.GONE);
        }
        // Colour value 0 is fully transparent ARGB, which lets the layout behind show through the
        // page.
        webview.setBackgroundColor(00);
        webview.setWebViewClient(new WebViewClient() {
            // Loading the URL into this view and returning true keeps followed links inside the
            // WebView instead of handing them to another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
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

    private void initData() {
        member_id= (String) PreferenceUtils.getInstance().get("member_id","");
        wsdl = (String) PreferenceUtils.getInstance().get("wsdl","");
        domain= (String) PreferenceUtils.getInstance().get("domain","");

        // unique() returns null when no row has this ID, and in that case the method leaves every
        // view untouched.
        SupervisionReportBean entity = DaoManagerSingleton.getDaoSession().getSupervisionReportBeanDao().queryBuilder()
                .where(SupervisionReportBeanDao.Properties.ID.eq(recordId))
                .limit(1)
                .unique();
        if (entity != null) {
            supervisionReportBean = entity;
            title.setText(supervisionReportBean.getMEMBERNAME());
            // Status "0" shows the unhandled label and the button; any other value shows the
            // handled label and hides the button. The redraw after a successful update relies on
            // this branch.
            if (supervisionReportBean.getSTATUS().equals("0")){
                type.setText("未处理");
                btnGuideEnter.setVisibility(View.VISIBLE);
            }else {
                type.setText("已处理");
                btnGuideEnter.setVisibility(View.GONE);
            }
            StringUtils.friendly_time(supervisionReportBean.getCREATE_TIME());

            // The report content is HTML; getWebViewBody wraps it, and it is loaded with empty
            // base and history URLs.
            webview.loadDataWithBaseURL("",getWebViewBody(supervisionReportBean), "text/html",
                "UTF-8","");



            String filesid = supervisionReportBean.getRECORD_FILES_ID();
            List<String> urlList = new ArrayList<>();
            // The file ids are comma separated, so "a,b" gives two grid entries. A null or empty
            // field still passes an empty list, so the grid is always set.
            if (filesid != null && (!filesid.equals(""))) {
                urlList = Arrays.asList(filesid.split(","));
                layoutNineGrid.setUrlList(urlList);
            }else {
                layoutNineGrid.setUrlList(urlList);
            }

            // ISREAL "0" hides the reporter lines and the name title; any other value fills each
            // line from the record and shows the title.
            if (supervisionReportBean.getISREAL().equals("0")){
                reportType.setVisibility(View.GONE);
                reportName.setVisibility(View.GONE);
                reportBranch.setVisibility(View.GONE);
                reportIdentity.setVisibility(View.GONE);
                reportTel.setVisibility(View.GONE);
                title.setVisibility(View.GONE);

            }else {
                reportType.setText("举报方式：实名举报");
                reportName.setText("举报人："+supervisionReportBean.getMEMBERNAME());
                reportBranch.setText("所属支部："+supervisionReportBean.getORG_NAME());
                reportIdentity.setText("身份证号："+supervisionReportBean.getCARD_ID());
                reportTel.setText("举报人电话："+supervisionReportBean.getMOBILE_TEL());
                title.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Wraps the stored content in a body and a div and adds a style rule that stretches every img
     * to full width, so large pictures fit the screen.
     */
    protected String getWebViewBody(SupervisionReportBean entity) {
        StringBuffer myHtmlString = new StringBuffer();
        myHtmlString
                .append("<body class='night' style='width:100%;display:block;text-indent:nomal;'>")
                .append("<div class='contentstyle' id='article_body'  >")
                .append("<style>")
                .append("img{width:100%;display:block;text-indent:nomal;}")
                .append(" </style>")
                .append(entity.getPROBLEM_CONTENT())
                .append("</div>" + "</body>");

        return myHtmlString.toString();
    }

    /**
     * Reads fields set by onCreate and initData; the supervisionReportBean used in the success
     * callback is set only once initData has found the record.
     */
    private void updateSupervisionReportStatus() {
        Map<String,String> paramMap = new HashMap<>();
        paramMap.put("member_id", member_id);
        paramMap.put("domain",domain);
        paramMap.put("wsdl",wsdl);
        paramMap.put("supervisoin_id",recordId);

        SupervisionReport supervisionReport = new SupervisionReport();
        supervisionReport.updateSupervisionReportStatus(paramMap, new OnCallback<String>() {
            @Override
            public void onSuccessful(String obj) {
                customProgress.dismissWithAnimation();
                supervisionReportBean.setSTATUS("1");

                // insertOrReplace overwrites the row with the same key, so the initData query that
                // follows reads the new status and hides the button.
                DaoManagerSingleton.getDaoSession().getSupervisionReportBeanDao().insertOrReplace(supervisionReportBean);
                initData();
            }

            @Override
            public void onStart() {
                customProgress.show();
            }

            @Override
            public void onFaild(String msg) {
                customProgress.dismissWithAnimation();
                ToastUtils.showErrorMsg(AcceptDetailsActivity.this,msg);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the WebView after the activity's own teardown.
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
     * The switch holds only the one button id; the generated binding wires only this button to
     * this method.
     */
    @OnClick(R.id.btn_guide_enter)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_guide_enter:
                updateSupervisionReportStatus();
                break;
        }
    }
}
