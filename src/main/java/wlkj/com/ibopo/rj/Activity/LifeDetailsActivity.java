/*
 * Shows one branch activity record with its details, photo grid, HTML description and a paged
 * comment list, and lets the user post comments. initData takes the record from the Intent, else
 * from the local database, else from the server, and setDetailView fills the views and loads the
 * first comment page. Comments are requested ten at a time with a timestamp cursor:
 * pull-to-refresh and posting reload from the start, while load-more passes the last shown
 * comment's timestamp. A successful comment updates the stored count, posts an InnerEvent, reloads
 * the comments and fetches the record again.
 */
package wlkj.com.ibopo.rj.Activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ZoomButtonsController;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import wlkj.com.ibopo.rj.Adapter.CommentAdapter;
import wlkj.com.ibopo.rj.Event.InnerEvent;
import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Utils.PreferenceUtils;
import wlkj.com.ibopo.rj.Utils.TDevice;
import wlkj.com.ibopo.rj.Utils.ToastUtils;
import wlkj.com.ibopo.rj.Widget.BaseActivity;
import wlkj.com.ibopo.rj.Widget.CustomProgress;
import wlkj.com.ibopo.rj.Widget.MyListView;
import wlkj.com.ibopo.rj.Widget.TitleBar;
import wlkj.com.ibopo.rj.photoView.NineGridTestLayout;
import wlkj.com.iboposdk.api.orglife.OrgLife;
import wlkj.com.iboposdk.api.partylife.PartyLife;
import wlkj.com.iboposdk.api.user.User;
import wlkj.com.iboposdk.bean.entity.CommentBean;
import wlkj.com.iboposdk.bean.entity.OrgLifeBean;
import wlkj.com.iboposdk.bean.entity.UserBean;
import wlkj.com.iboposdk.callback.OnCallback;
import wlkj.com.iboposdk.db.manager.DaoManagerSingleton;
import wlkj.com.iboposdk.greendao.OrgLifeBeanDao;
import wlkj.com.iboposdk.task.TaskCallback;

/**
 * 功能：支部生活详情界面
 */

public class LifeDetailsActivity extends BaseActivity implements TitleBar.BtnClickListener,View.OnClickListener {

    /* UI绑定 */
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.text_person)
    TextView textPerson;
    @BindView(R.id.text_type)
    TextView textType;
    @BindView(R.id.text_time)
    TextView textTime;
    @BindView(R.id.text_person_str)
    TextView textPersonStr;
    @BindView(R.id.text_person_number)
    TextView textPersonNumber;
    @BindView(R.id.text_partke_str)
    TextView textPartkeStr;
    @BindView(R.id.layout_nine_grid)
    NineGridTestLayout layoutNineGrid;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.text_end_time)
    TextView textEndTime;
    @BindView(R.id.layout_comment)
    LinearLayout layoutComment;
    @BindView(R.id.mlv)
    MyListView mlv;
    @BindView(R.id.text_comment_str)
    TextView textCommentStr;
    @BindView(R.id.praise)
    ImageView praise;
    @BindView(R.id.comment)
    EditText comment;
    @BindView(R.id.send)
    TextView send;
    @BindView(R.id.refresh)
    MaterialRefreshLayout refresh;
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    /* 初始化参数 */
    String member_id;
    String wsdl;
    String domain;

    /*本地变量声明*/
    String recordId;
    /**
     * Replaced in initData by the Intent extra, the database row or the server result;
     * setDetailView, the comment callback and setPartkeList all read it.
     */
    OrgLifeBean orgLifeBean=new OrgLifeBean();
    UserBean userBean=new UserBean();
    private String commentStr;

    /**
     * Every non-null page the comment loader returns is appended here, across refreshes too;
     * setPartkeList reads commenter names from it.
     */
    List<CommentBean> commentBeanList = new ArrayList<>();
    /**
     * Load-more cursor: the TIMESTAMP of the last comment shown, or "0" when the list is empty.
     */
    String timestamp;
    private CustomProgress customProgress;
    private CommentAdapter mAdapter;
    /**
     * Set false in onDestroy so failures of the detail request stop showing toasts once the screen
     * is gone.
     */
    boolean lifeCycleStatus=true;
    /**
     * Accumulates commenter names for setPartkeList and is deduplicated in place there.
     */
    List<String> partkeList=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_life_details);
        // The id is read before initData, which uses it for the database query, the server request
        // and the history call.
        recordId = getIntent().getStringExtra("id");
        ButterKnife.bind(this);
        initview();
        initData();
    }

    private void initview() {
        /*UI初始化*/
        TitleBar titlebar = (TitleBar) findViewById(R.id.titlebar);
        titlebar.setTitleBarListener(this);
        titlebar.settitle(getResources().getString(R.string.life_details));
        praise = (ImageView) findViewById(R.id.praise);
        comment = (EditText) findViewById(R.id.comment);
        // The praise button is always hidden on this screen.
        praise.setVisibility(View.GONE);
        customProgress=new CustomProgress(this);
        mAdapter=new CommentAdapter(this);
        mlv.setAdapter(mAdapter);

        /* webview设置*/
        initWebview();
        /*上拉加载下拉刷新*/
        refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                //下拉刷新
                getOrgLifeCommentList(false,"0",true);
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // With nothing shown the cursor is "0", which the callback treats as a first page
                // and replaces the list. Otherwise the last item's TIMESTAMP becomes the cursor,
                // so a last comment stamped 1500 sends "1500" and the returned rows are appended.
                if(mAdapter.getListData().isEmpty()){
                    timestamp="0";
                    refresh.finishRefreshLoadMore();
                }else{
                    timestamp=Long.toString(((CommentBean) mAdapter.getListData().get( mAdapter.getCount()-1)).getTIMESTAMP());
                }
                getOrgLifeCommentList(true,timestamp,true);
            }
        });
    }

    private void initWebview() {
        /* webview设置*/
        WebSettings setting = webview.getSettings();
        setting.setJavaScriptEnabled(true); //设定支持javascript
        setting.setBuiltInZoomControls(true);
        setting.setSupportZoom(true);
        setting.setLoadsImagesAutomatically(true);
        setting.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // The WebView gets cache-first loading, file access, JavaScript, DOM storage and zoom
        // without on-screen buttons.
        setting.setAllowFileAccess(true);
        setting.setDefaultFontSize(15);

        //设定支持javascript
        setting.setJavaScriptEnabled(true);
        //设置使页面支持缩放
        setting.setSupportZoom(true);
        //设置出现缩放工具
        setting.setBuiltInZoomControls(true);
        // 结合DOM storage
        setting.setDomStorageEnabled(true);
        //隐藏缩放按钮
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            setting.setDisplayZoomControls(false);
        } else {
            ZoomButtonsController zoomButtonsController = new ZoomButtonsController(webview);
            zoomButtonsController.getZoomControls().setVisibility(View.GONE);
        }

        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Followed links open inside this WebView; returning true tells it the load was
                // handled here.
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
     * 组装webView加载的html
     */
    protected String getWebViewBody(OrgLifeBean bean) {
        StringBuffer myHtmlString = new StringBuffer();
        myHtmlString.append("<body class='night'>");
        myHtmlString.append("<div class='contentstyle' id='article_body'>");
        myHtmlString.append("<style>img{width:100%;display:block;text-indent:nomal;}</style>");
        // DESCRIPTION is inserted as raw HTML inside the wrapper; the inline style makes each
        // image full width.
        myHtmlString.append(bean.getDESCRIPTION());
        myHtmlString.append("</div>");
        myHtmlString.append("</body>");
        return myHtmlString.toString();
    }

    private void initData() {
        /*基本参数*/
        member_id = (String) PreferenceUtils.getInstance().get("member_id", "");
        wsdl = (String) PreferenceUtils.getInstance().get("wsdl", "");
        domain = (String) PreferenceUtils.getInstance().get("domain", "");
        // Preferences default to empty strings when a key is missing.
        userBean = new User().getUserInfo(member_id);
        /*数据获取*/
        List<OrgLifeBean> list = DaoManagerSingleton.getDaoSession().getOrgLifeBeanDao().queryBuilder().where(OrgLifeBeanDao.Properties.ID.eq(recordId)).list();
        orgLifeBean= (OrgLifeBean) getIntent().getSerializableExtra("bean");
        if (orgLifeBean==null){
            if (list.size()>0){
                orgLifeBean=list.get(0);
            }
        }
        if (orgLifeBean!=null) {
            //参数设置
            setDetailView();
        }else {
            //数据获取
            GetMyOrgLifeDetailById();
        }
        // Runs whichever source supplied the record, including before a server fetch has
        // completed.
        TDevice.setStudyEduHistory("21",recordId);
    }

    /**
     * 数据设置
     * */
    private void setDetailView() {
        textPerson.setText("主  持  人："+orgLifeBean.getCOMPERE_NAME());
        textType.setText("会议类型："+orgLifeBean.getTYPE_NAME());
        textTime.setText("活动时间："+orgLifeBean.getACTIVITY_TIME());
        textTitle.setText(orgLifeBean.getSUBJECT());
        textPersonStr.setText(orgLifeBean.getPARTAKE_NAMES());
        textPersonNumber.setText("现场参与");
        textPartkeStr.setText(orgLifeBean.getONLINE_JOIN());
        webview.loadDataWithBaseURL("", getWebViewBody(orgLifeBean), "text/html", "UTF-8", "");
        textEndTime.setText(orgLifeBean.getCREATE_TIME());
        //图片九宫格设置
        String filesStr = orgLifeBean.getRECORD_FILES_ID();
        List<String> imageUrls = new ArrayList<>();
        // A comma-separated string such as "a,b" becomes ["a","b"]; null or empty leaves an empty
        // list, so the grid gets no images. Arrays.asList returns a fixed-size list.
        if (filesStr != null && !filesStr.equals("")) {
            imageUrls = Arrays.asList(filesStr.split(","));
        }
        // After the grid is set, the first comment page is loaded with cache allowed.
        layoutNineGrid.setUrlList(imageUrls);

        //评论设置
        getOrgLifeCommentList(false, "0", true);
    }


    private void GetMyOrgLifeDetailById() {
        Map<String, String> params = new HashMap<>();
        params.put("member_id", member_id);
        params.put("domain", domain);
        params.put("wsdl", wsdl);
        params.put("id", recordId);

        // On success the server bean replaces orgLifeBean and setDetailView redraws every view,
        // which also reloads the first comment page.
        new OrgLife().GetMyOrgLifeDetailById(params, new OnCallback<OrgLifeBean>() {
            @Override
            public void onSuccessful(OrgLifeBean data) {
                orgLifeBean=data;
                setDetailView();
            }

            @Override
            public void onFaild(String reason) {
                if (lifeCycleStatus)
                    ToastUtils.showErrorMsg(LifeDetailsActivity.this,reason);

            }

            @Override
            public void onStart() {

            }
        });
    }

    /**
     * 发布评论
     * @param text  评论内容
     */
    private void addPartyLifeComment(String text){
        Map<String,String> params=new HashMap<>();
        params.put("member_id",member_id);
        params.put("domain",domain);
        params.put("wsdl",wsdl);
        params.put("type","2");
        params.put("record_id",recordId);
        params.put("reply_record_id",recordId);
        params.put("content",text);

        new PartyLife().addPartyLifeComment(params, new OnCallback<String>() {
            @Override
            public void onSuccessful(String data) {
                //评论一次，orgLifeBean评论数+1
                orgLifeBean.setCOMMENT_NUM(orgLifeBean.getCOMMENT_NUM()+1);
                // The whole bean is saved with the raised count, and an InnerEvent with the
                // orglife action is posted for listeners elsewhere. The first page is then
                // reloaded without cache, the input is cleared, and the record is fetched again,
                // whose setDetailView reloads the comments once more.
                DaoManagerSingleton.getDaoSession().getOrgLifeBeanDao().insertOrReplace(orgLifeBean);
                EventBus.getDefault().post(new InnerEvent("wlkj.com.ibopo.rj.action.message.orglife"));
                //刷新列表
                getOrgLifeCommentList(false,"0",false);
                comment.getText().clear();
                customProgress.dismissWithAnimation();
                ToastUtils.showInfoMsg(LifeDetailsActivity.this,"发表评论成功！");
                GetMyOrgLifeDetailById();
            }

            @Override
            public void onStart() {
                // The progress shown here is dismissed on both the success and the failure path.
                customProgress.show();
            }

            @Override
            public void onFaild(String reason) {
                customProgress.dismissWithAnimation();
                ToastUtils.showErrorMsg(LifeDetailsActivity.this,reason);
            }
        });
    }

    /**
     * 获取评论列表
     */
    private void getOrgLifeCommentList(final boolean isMore, final String strTimestamp, boolean isLoadCache) {
        // Requests up to ten comments for recordId. isMore and the timestamp cursor choose between
        // a fresh first page and an appended page, and isLoadCache is passed on as is_load_cache.
        Map<String, String> params = new HashMap<>();
        params.put("record_id", recordId);
        params.put("u_member_id", member_id);
        params.put("member_id", member_id);
        params.put("domain", domain);
        params.put("wsdl", wsdl);
        params.put("data_size", "10");
        params.put("timestamp", strTimestamp);
        params.put("isMore", isMore ? "true" : "false");
        params.put("is_load_cache", isLoadCache ? "true" : "false");
        try {
            new OrgLife().getOrgLifeCommentList(params, new TaskCallback<List<CommentBean>>() {
                @Override
                public void onComplete(String policyId, List<CommentBean> data) {
                    // The spinner that matches the request kind is stopped first, whatever data
                    // arrived.
                    if (isMore) {
                        refresh.finishRefreshLoadMore();
                    } else {
                        refresh.finishRefresh();
                    }
                    if (data != null) {
                        commentBeanList.addAll(data);
                        // Only a load-more with a real cursor keeps the existing rows; any other
                        // call, including load-more from an empty list with "0", clears the
                        // adapter before adding.
                        if (isMore && !strTimestamp.equals("0")) {
                        } else {

                            mAdapter.clearListData();
                        }
                        mAdapter.addListData(data);
                        mAdapter.notifyDataSetChanged();

                    } else {
                        // A null result empties the list on a first-page load but leaves it
                        // untouched on an appended load.
                        if (isMore && !strTimestamp.equals("0")) {
                        } else {
                            mAdapter.clearListData();
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }

                @Override
                public void onError(String errorCode, String errorMessage) {
                    if (isMore) {
                        refresh.finishRefreshLoadMore();
                    } else {
                        refresh.finishRefresh();
                    }
                    ToastUtils.showErrorMsg(LifeDetailsActivity.this, errorMessage);

                }
            });
        } catch (Exception e) {
            // Exceptions thrown while starting the request are caught, and nothing is shown or
            // logged.
            e.getMessage();
        }


    }

    /**
     * Finds commenters who are not among the listed participants. Names from commentBeanList are
     * added to partkeList and deduplicated, and each remaining name missing from the comma-split
     * PARTAKE_NAMES is joined into textPartkeStr. For example, comments by A, B and A with
     * PARTAKE_NAMES "A,C" give the text "B".
     */
    private void setPartkeList() {
        //获取评论人员的名称
        for (int i=0;i<commentBeanList.size();i++){
            String name=commentBeanList.get(i).getNAME();
            partkeList.add(name);
        }
        //评论人员去重
        List<String> newParts=new ArrayList<>();
        // removeDuplicate works in place and returns the same list, so newParts and partkeList are
        // one object.
        newParts=removeDuplicate(partkeList);

        //获取应参与会议的成员名称
        String[] dutys = new String[0];
        // A null PARTAKE_NAMES leaves the array empty, so every commenter counts as unmatched.
        if ((orgLifeBean.getPARTAKE_NAMES() != null))
            dutys = orgLifeBean.getPARTAKE_NAMES().split(",");
        //判断异常人员
        String ycParts="";
        for (int i=0;i<newParts.size();i++){
            boolean f=false;
            String newstr=newParts.get(i);
            for (int j=0;j<dutys.length;j++){
                if (dutys[j].equals(newstr)){
                    f=true;
                }
            }
            if (!f){
                // A comma follows each unmatched name unless it is the last entry of newParts.
                if (i==newParts.size()-1) {
                    ycParts = ycParts+newstr;
                }else {
                    ycParts = ycParts+newstr+",";
                }
            }
        }
        textPartkeStr.setText(ycParts);
    }

    //去重
    public static List removeDuplicate(List list){
        // For each position i, the inner loop scans from the end down to i+1 and removes items
        // equal to it; walking backward keeps the remaining indices valid after a removal. The
        // first occurrence survives and order is kept: [A,B,A,C,B] becomes [A,B,C,B] after i=0 and
        // [A,B,C] after i=1. An empty list skips the loop.
        for(int i=0;i<list.size()-1;i++) {
            for(int j= list.size()-1;j>i;j--){
                if(list.get(j).equals(list.get(i))){
                    list.remove(j);
                }
            }
        }
        return list;
    }

    @Override
    protected void onDestroy() {
        if (webview != null) {
            // Loading is stopped and the WebView destroyed before the superclass teardown; the
            // flag then blocks later failure toasts.
            webview.stopLoading();
            webview.destroy();
        }
        super.onDestroy();
        lifeCycleStatus=false;
    }

    @Override
    public void onClick(View v) {
        // The trimmed text must be non-empty and at least ten characters long: "好" is refused as
        // too short, while ten characters or more are posted.
        if (v.getId()==R.id.send){
            commentStr=comment.getText().toString().trim();
            if (commentStr.isEmpty()){
                ToastUtils.showInfoMsg(LifeDetailsActivity.this,"请输入评论内容");
            }else if (commentStr.length()<10){
                ToastUtils.showInfoMsg(LifeDetailsActivity.this,"评论不能少于十个字");
            }else {
                addPartyLifeComment(commentStr);
            }
        }

    }

    @Override
    public void leftClick() {
        // The left title button closes the screen; the right one does nothing.
        finish();
    }

    @Override
    public void rightClick() {

    }





}
