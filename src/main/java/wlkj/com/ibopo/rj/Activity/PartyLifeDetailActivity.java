/*
 * Shows one party-life record chosen by the intent's id: HTML content in a WebView, author
 * details, an image grid, the list of members who praised it and a paged comment list. It also
 * lets the user toggle their own praise and post a comment. onCreate reads the id, sets up the
 * views and then calls initData. initData takes the record from the local greenDAO table, else
 * from the intent extra, else from the server, then requests the praise status, the praise list
 * and the first comment page. A praise toggle updates the screen before its network call and rolls
 * back if the call fails, while likeViewStatus blocks further taps until the request settles.
 * Successful changes adjust the cached PRAISE_NUM or COMMENT_NUM, post InnerEvent broadcasts and
 * refetch from the server.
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
import android.widget.TextView;
import android.widget.ZoomButtonsController;

import butterknife.ButterKnife;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.facebook.drawee.view.SimpleDraweeView;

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
import wlkj.com.ibopo.rj.Utils.StringUtils;
import wlkj.com.ibopo.rj.Utils.ToastUtils;
import wlkj.com.ibopo.rj.Widget.BaseActivity;
import wlkj.com.ibopo.rj.Widget.CustomProgress;
import wlkj.com.ibopo.rj.Widget.MyListView;
import wlkj.com.ibopo.rj.Widget.TitleBar;
import wlkj.com.ibopo.rj.photoView.NineGridTestLayout;
import wlkj.com.iboposdk.api.partylife.PartyLife;
import wlkj.com.iboposdk.api.user.User;
import wlkj.com.iboposdk.bean.entity.CommentBean;
import wlkj.com.iboposdk.bean.entity.PartyLifeBean;
import wlkj.com.iboposdk.bean.entity.PraiseBean;
import wlkj.com.iboposdk.bean.entity.UserBean;
import wlkj.com.iboposdk.bean.entity.rjapp.PartyLifeCommitteeBean;
import wlkj.com.iboposdk.callback.OnCallback;
import wlkj.com.iboposdk.db.manager.DaoManagerSingleton;
import wlkj.com.iboposdk.greendao.PartyLifeBeanDao;
import wlkj.com.iboposdk.greendao.PartyLifeCommitteeBeanDao;
import wlkj.com.iboposdk.greendao.PraiseBeanDao;
import wlkj.com.iboposdk.https.HttpBoolResult;
import wlkj.com.iboposdk.task.TaskCallback;

public class PartyLifeDetailActivity extends BaseActivity implements TitleBar.BtnClickListener,View.OnClickListener {
    MyListView mlv;
    MaterialRefreshLayout refresh;
    NineGridTestLayout layoutNineGrid;
    WebView webview;
    SimpleDraweeView itemIcon;
    TextView itemName, itemOrg, itemType, itemTime;
    private ImageView praise;
    TextView textLike;
    LinearLayout layoutLikeAll;
    private EditText comment;
    /**
     * Mirrors the server's praise status for the current member; onClick reads it to choose
     * between cancelling and adding a praise.
     */
    boolean isLike=false;
    /**
     * True while a praise toggle is in flight. onClick sets it, and a failure or a completed
     * praise-list fetch clears it.
     */
    boolean likeViewStatus=false;
    private CommentAdapter mAdapter;
    UserBean userBean=new UserBean();
    /**
     * Holds only the last page received; the adapter keeps the accumulated comment list.
     */
    List<CommentBean> commentBeanList=new ArrayList<>();
    /**
     * Members shown under the record. AutoAddPraise and AutoCancelPraise edit it locally, and each
     * praise-list fetch replaces it.
     */
    List<PraiseBean> praiseBeanList = new ArrayList<>();
    PartyLifeBean partylifeBean;
    /**
     * timestamp is the load-more cursor, recordId comes from the intent, and wsdl and domain come
     * from preferences; wsdl and domain are sent with every request.
     */
    String timestamp, member_id,recordId, wsdl, domain;
    private String commentStr;
    private CustomProgress customProgress;
    /**
     * Set to true after each successful praise add or cancel.
     */
    private boolean viewIsUpdate=false;
    /**
     * Set to false in onDestroy so that callbacks arriving after the screen is gone skip their
     * error toasts where they check it.
     */
    boolean lifeCycleStatus=true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_party_life_detail);
        // Read before initData because every query and request keys on it; it is null if the
        // launching intent has no "id" extra.
        recordId=getIntent().getStringExtra("id");
        // Binding runs before initview, because initview dereferences mlv, refresh and webview.
        ButterKnife.bind(this);
        initview();
        initData();
    }

    private void initview() {
        TitleBar titlebar = (TitleBar) findViewById(R.id.titlebar);
        titlebar.setTitleBarListener(this);
        titlebar.settitle(getResources().getString(R.string.party_life_detail));
        praise=(ImageView)findViewById(R.id.praise);
        comment = (EditText) findViewById(R.id.comment);
        mAdapter = new CommentAdapter(this);
        mlv.setAdapter(mAdapter);
        customProgress=new CustomProgress(this);
        initWebview();
        refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Pull-to-refresh reloads the whole praise list and the first comment page, using
                // timestamp "0" and allowing the cache.
                getPartyLifePraiseList();
                getPartyLifeCommentList(false, "0",true);

            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // An empty list sends "0" and stops the load-more spinner at once; the request
                // then acts as a first-page load, because "0" makes onComplete clear before
                // adding.
                if (mAdapter.getListData().isEmpty()) {
                    timestamp = "0";
                    refresh.finishRefreshLoadMore();
                } else {
                    // The cursor is the TIMESTAMP of the last loaded comment. For example, a last
                    // item with TIMESTAMP 1500 sends "1500" with isMore true, and the returned
                    // page is appended.
                    timestamp = Long.toString(mAdapter.getListData().get(mAdapter.getCount() - 1).getTIMESTAMP());
                }
                getPartyLifeCommentList(true, timestamp,true);
            }
        });
    }
    private void initWebview() {
        WebSettings websetting = webview.getSettings();
        websetting.setLoadsImagesAutomatically(true);
        // Uses cached content whenever it is present, even if expired, and goes to the network
        // only on a miss.
        websetting.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // File access and JavaScript are both off, since the page is built only from the record's
        // HTML content.
        websetting.setAllowFileAccess(false);
        websetting.setDefaultFontSize(15);
        websetting.setJavaScriptEnabled(false);
        websetting.setSupportZoom(true);
        websetting.setBuiltInZoomControls(true);
        websetting.setDomStorageEnabled(true);
        // On API 11 and later, the on-screen zoom buttons are hidden while pinch zoom stays on;
        // older devices hide the controls of a ZoomButtonsController instead.
        if (Build.VERSION.SDK_INT >= 11) {
            websetting.setDisplayZoomControls(false);
        } else {
            ZoomButtonsController zbc = new ZoomButtonsController(webview);
            zbc.getZoomControls().setVisibility(View.GONE);
        }
        // A colour of 0 is fully transparent, so the activity background shows behind the HTML.
        webview.setBackgroundColor(0);
        webview.setWebViewClient(new WebViewClient() {
            // Opens tapped links inside this WebView; returning true tells the WebView the app has
            // handled the URL.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        webview.setWebChromeClient(new WebChromeClient() {
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });
    }

    /**
     * Wraps CONTENT in a body and div and adds a rule giving every img a width of 100%, so
     * embedded pictures scale to the WebView width. CONTENT is inserted as raw HTML.
     */
    protected String getWebViewBody(PartyLifeBean bean) {
        StringBuffer sb = new StringBuffer();
        sb.append("<body class='night' style='width:100%;display:block;text-indent:nomal;'>")
                .append("<div class='contentstyle' id='article_body'  >");
        sb.append("<style>img{width:100%;display:block;text-indent:nomal;} </style>");
        sb.append(bean.getCONTENT()).append("</div></body>");
        return sb.toString();
    }
    private void initData() {
        // Each preference defaults to ""; member_id also selects the local user profile used for
        // praise entries.
        member_id=(String)PreferenceUtils.getInstance().get("member_id","");
        wsdl=(String)PreferenceUtils.getInstance().get("wsdl","");
        domain=(String)PreferenceUtils.getInstance().get("domain","");
        userBean=new User().getUserInfo(member_id);
        // The local table is checked first, so a record already cached by a list screen is shown
        // without a network call.
        List<PartyLifeBean> records = DaoManagerSingleton.getDaoSession().getPartyLifeBeanDao().queryBuilder().where(PartyLifeBeanDao.Properties.ID.eq(recordId)).list();
        if (records.size() > 0) {
            partylifeBean = records.get(0);
        }else {
            partylifeBean=(PartyLifeBean)getIntent().getSerializableExtra("bean");
        }
        // When neither the database nor the intent supplies a bean, the server is asked, and
        // setDetailView runs later in that callback.
        if(partylifeBean!=null){
          setDetailView();
        }else {
            GetPartyLifeByIdDetail();
        }
        // These three requests need only recordId, so they run however the bean was obtained.
        getPartyLifePraiseStatus();
        getPartyLifePraiseList();
        getPartyLifeCommentList(false, "0",true);
    }
    private void setDetailView(){
        itemType.setText(partylifeBean.getACTY_TYPE_NAME());
        itemName.setText(partylifeBean.getMEMBER_NAME());
        itemOrg.setText(partylifeBean.getORG_NAME());
        // Both the base URL and the history URL are empty, so the HTML is rendered without an
        // origin.
        webview.loadDataWithBaseURL("", getWebViewBody(partylifeBean), "text/html", "UTF-8", "");
        String time = StringUtils.friendly_time(partylifeBean.getCREATE_TIME());
        itemTime.setText(time);
        itemIcon.setImageURI(partylifeBean.getHEAD_URL());
        // RECORD_FILES_ID is a comma-separated list of image URLs; for example, "a.jpg,b.jpg"
        // gives two grid cells, while null or "" gives an empty grid.
        String urlStr = partylifeBean.getRECORD_FILES_ID();
        List<String> urlList = new ArrayList<>();
        if (urlStr == null || urlStr.equals("")) {
            urlList = new ArrayList<>();
        } else {
            urlList = Arrays.asList(urlStr.split(","));
        }
        layoutNineGrid.setUrlList(urlList);
    }
    //按ID获取党生活详情
    private void GetPartyLifeByIdDetail() {
        Map<String, String> parame = new HashMap<>();
        parame.put("member_id", member_id);
        parame.put("domain", domain);
        parame.put("wsdl", wsdl);
        parame.put("id",recordId);
        PartyLife PartyLife = new PartyLife();
        PartyLife.GetPartyLifeByIdDetail(parame, new OnCallback<PartyLifeBean>() {
            @Override
            public void onSuccessful(PartyLifeBean bean) {
                // Stored in the field so that later praise and comment success handlers can update
                // its counts; until it arrives, those handlers skip the count update.
                partylifeBean=bean;
                setDetailView();
            }

            @Override
            public void onFaild(String error) {
                if(lifeCycleStatus) {
                    ToastUtils.showErrorMsg(PartyLifeDetailActivity.this, error);
                }
            }

            @Override
            public void onStart() {
            }
        });
    }

    //获取党生活点赞状态
    private void getPartyLifePraiseStatus() {
        Map<String, String> mapParame = new HashMap<>();
        mapParame.put("member_id", member_id);
        mapParame.put("domain", domain);
        mapParame.put("wsdl", wsdl);
        mapParame.put("type", "1");
        mapParame.put("record_id", recordId);
        PartyLife PartyLife = new PartyLife();
        PartyLife.getPartyLifePraiseStatus(mapParame, new OnCallback<HttpBoolResult>() {
            @Override
            public void onSuccessful(HttpBoolResult entity) {
                if(entity!=null){
                    // A data value of true marks the record as already praised and shows like_1;
                    // false shows like_2. A null entity leaves both the flag and the icon
                    // unchanged.
                    if(entity.getData()){
                        isLike=true;
                        praise.setImageDrawable(getResources().getDrawable(R.mipmap.like_1));
                    }else {
                        isLike=false;
                        praise.setImageDrawable(getResources().getDrawable(R.mipmap.like_2));
                    }
                }
            }

            @Override
            public void onFaild(String error) {
                if(lifeCycleStatus){
                    ToastUtils.showErrorMsg(PartyLifeDetailActivity.this, error);
                }
            }

            @Override
            public void onStart() {
            }
        });
    }

    private void insertPartyLifeCommitteeBean() {
        // Copies this record's current counts into the committee table row with the same ID; if no
        // such row exists, nothing is written. Callers invoke it only when partylifeBean is
        // non-null, because it reads from that bean.
        PartyLifeCommitteeBean bean = DaoManagerSingleton.getDaoSession().getPartyLifeCommitteeBeanDao().queryBuilder().where(PartyLifeCommitteeBeanDao.Properties.ID.eq(recordId)).limit(1).unique();
        if (bean != null) {
            bean.setPRAISE_NUM(partylifeBean.getPRAISE_NUM());
            bean.setCOMMENT_NUM(partylifeBean.getCOMMENT_NUM());
            DaoManagerSingleton.getDaoSession().getPartyLifeCommitteeBeanDao().insertOrReplace(bean);
        }
    }
    //点赞
    private void addPartyLifePraise() {
        Map<String, String> mapParame = new HashMap<>();
        mapParame.put("member_id", member_id);
        mapParame.put("domain", domain);
        mapParame.put("wsdl", wsdl);
        mapParame.put("type", "1");
        mapParame.put("record_id", recordId);
        PartyLife PartyLife = new PartyLife();
        PartyLife.addPartyLifePraise(mapParame, new OnCallback<String>() {
            @Override
            public void onSuccessful(String entity) {
                //更新列表点赞数字
                EventBus.getDefault().post(new InnerEvent("wlkj.com.ibopo.rj.action.message.partylife.update"));
                // Two action strings are posted, so subscribers to either one refresh their
                // counts.
                EventBus.getDefault().post(new InnerEvent("wlkj.com.ibopo.rj.action.message.partylife.committee.update"));
                isLike=true;
                praise.setImageDrawable(getResources().getDrawable(R.mipmap.like_1));
                //更新内容点赞
                if (partylifeBean != null) {
                    // Increments the cached count and writes it back. For example, PRAISE_NUM 4
                    // becomes 5 in the PartyLifeBean table and is then copied to the committee
                    // row.
                    partylifeBean.setPRAISE_NUM(partylifeBean.getPRAISE_NUM() + 1);
                    DaoManagerSingleton.getDaoSession().getPartyLifeBeanDao().insertOrReplace(partylifeBean);
                    insertPartyLifeCommitteeBean();
                }
                viewIsUpdate=true;
                // Refetches the server list, which replaces the entry added locally; its
                // onComplete clears likeViewStatus, so the button stays locked until then.
                getPartyLifePraiseList();
            }
            @Override
            public void onFaild(String error) {
                // Rollback: removes the current member's entry added in onClick, restores the
                // unliked icon and unlocks the button.
                AutoCancelPraise();
                likeViewStatus=false;
                if(lifeCycleStatus){
                    ToastUtils.showErrorMsg(PartyLifeDetailActivity.this, error);
                }
            }

            @Override
            public void onStart() {
            }
        });
    }
    //取消点赞
    private void cancelPartyLifePraise() {
        Map<String, String> mapParame = new HashMap<>();
        mapParame.put("member_id", member_id);
        mapParame.put("domain", domain);
        mapParame.put("wsdl", wsdl);
        mapParame.put("type", "1");
        mapParame.put("record_id", recordId);
        PartyLife PartyLife = new PartyLife();
        PartyLife.cancelPartyLifePraise(mapParame, new OnCallback<String>() {
            @Override
            public void onSuccessful(String entity) {
                //更新列表点赞数字
                EventBus.getDefault().post(new InnerEvent("wlkj.com.ibopo.rj.action.message.partylife.update"));
                EventBus.getDefault().post(new InnerEvent("wlkj.com.ibopo.rj.action.message.partylife.committee.update"));
                isLike = false;
                praise.setImageDrawable(getResources().getDrawable(R.mipmap.like_2));
                if (partylifeBean != null) {
                    // Decrements the cached count; for example, 5 becomes 4, which is stored and
                    // copied to the committee row.
                    partylifeBean.setPRAISE_NUM(partylifeBean.getPRAISE_NUM() - 1);
                    DaoManagerSingleton.getDaoSession().getPartyLifeBeanDao().insertOrReplace(partylifeBean);
                    insertPartyLifeCommitteeBean();
                }
                // Removes the local PraiseBean for this record and member. Any exception from the
                // lookup or the delete is ignored, so the list refresh below still runs.
                try {
                PraiseBean bean=DaoManagerSingleton.getDaoSession().getPraiseBeanDao().queryBuilder()
                                .where(PraiseBeanDao.Properties.SUBJECT_RECORD_ID.eq(recordId))
                                .where(PraiseBeanDao.Properties.MEMBER_ID.eq(member_id)).limit(1).unique();
                DaoManagerSingleton.getDaoSession().getPraiseBeanDao().delete(bean);
                }catch (Exception e){

                }
                viewIsUpdate=true;
                getPartyLifePraiseList();
            }

            @Override
            public void onFaild(String error) {
                // Rollback: puts the current member's entry back at the front and restores the
                // liked icon.
                AutoAddPraise();
                likeViewStatus=false;
                if(lifeCycleStatus) {
                    ToastUtils.showErrorMsg(PartyLifeDetailActivity.this, error);
                }
            }
            @Override
            public void onStart() {
            }
        });
    }

    //获取点赞列表
    private void getPartyLifePraiseList() {
        Map<String, String> mapParame = new HashMap<>();
        mapParame.put("record_id", recordId);
        mapParame.put("domain", domain);
        mapParame.put("wsdl", wsdl);
        // Requests up to 1000 entries from timestamp "0" without paging, so a single call returns
        // the full praise list.
        mapParame.put("data_size", "1000");
        mapParame.put("timestamp", "0");
        mapParame.put("isMore", "false");
        try {
            PartyLife PartyLife = new PartyLife();
            PartyLife.getPartyLifePraiseList(mapParame, new TaskCallback<List<PraiseBean>>() {
                @Override
                public void onStart(String taskuuid) {
                }
                @Override
                public void onComplete(String taskuuid, List<PraiseBean> beanList) {
                    // A null result is treated as an empty list, which hides the praise bar; both
                    // branches unlock the praise button.
                    if (beanList != null) {
                        praiseBeanList = new ArrayList<>();
                        praiseBeanList = beanList;
                        likeViewStatus=false;
                        setLikeString(praiseBeanList);
                    }else {
                        praiseBeanList = new ArrayList<>();
                        likeViewStatus=false;
                        setLikeString(praiseBeanList);
                    }
                }

                @Override
                public void onError(String taskuuid, String error) {
                    // This handler shows its toast without checking lifeCycleStatus.
                    ToastUtils.showErrorMsg(PartyLifeDetailActivity.this, error);
                }
            });
        } catch (Exception e) {
            e.getMessage();
        }
    }

    private void addPartyLifeComment(String content) {
        Map<String, String> mapParame = new HashMap<>();
        mapParame.put("member_id", member_id);
        mapParame.put("domain", domain);
        mapParame.put("wsdl", wsdl);
        mapParame.put("type", "1");
        mapParame.put("record_id", recordId);
        // The reply target is the record itself, so the comment is posted at the top level of this
        // record.
        mapParame.put("reply_record_id",recordId);
        mapParame.put("content", content);
        PartyLife PartyLife = new PartyLife();
        PartyLife.addPartyLifeComment(mapParame, new OnCallback<String>() {
            @Override
            public void onSuccessful(String entity) {
                if (partylifeBean != null) {
                    partylifeBean.setCOMMENT_NUM(partylifeBean.getCOMMENT_NUM() + 1);
                    DaoManagerSingleton.getDaoSession().getPartyLifeBeanDao().insertOrReplace(partylifeBean);
                    insertPartyLifeCommitteeBean();
                }
                EventBus.getDefault().post(new InnerEvent("wlkj.com.ibopo.rj.action.message.partylife.update"));
                EventBus.getDefault().post(new InnerEvent("wlkj.com.ibopo.rj.action.message.partylife.committee.update"));
                // Reloads the first page with is_load_cache set to false, unlike the refresh and
                // initial loads, which pass true.
                getPartyLifeCommentList(false, "0",false);
                comment.getText().clear();
                // The progress dialog shown in onStart is dismissed on both success and failure.
                customProgress.dismissWithAnimation();
                ToastUtils.showInfoMsg( PartyLifeDetailActivity.this,   "发表评论成功！");
            }
            @Override
            public void onFaild(String error) {
                customProgress.dismissWithAnimation();
                ToastUtils.showErrorMsg( PartyLifeDetailActivity.this, error);
            }

            @Override
            public void onStart() {
                customProgress.show();
            }
        });
    }

    /**
     * isMore selects which spinner to stop and whether results are appended, strTimestamp is the
     * paging cursor, and z1 is sent as is_load_cache. Pages hold 10 comments.
     */
    private void getPartyLifeCommentList(boolean isMore,String strTimestamp,boolean z1) {
        Map<String, String> mapParame = new HashMap<>();
        mapParame.put("record_id", recordId);
        mapParame.put("u_member_id", member_id);
        mapParame.put("domain", domain);
        mapParame.put("wsdl", wsdl);
        mapParame.put("member_id", member_id);
        mapParame.put("data_size", "10");
        mapParame.put("timestamp", strTimestamp);
        mapParame.put("isMore", isMore?"true":"false");
        mapParame.put("is_load_cache", z1?"true":"false");
        try {
            PartyLife PartyLife = new PartyLife();
            PartyLife.getPartyLifeCommentList(mapParame, new TaskCallback<List<CommentBean>>() {
                @Override
                public void onComplete(String taskuuid, List<CommentBean> beanList) {
                    // The spinner is stopped before the data is checked, so it ends even when the
                    // result is null.
                    if(isMore){
                        refresh.finishRefreshLoadMore();
                    }else {
                        refresh.finishRefresh();
                    }
                    if (beanList != null) {
                        commentBeanList = beanList;
                        // The list is replaced on a first-page load or a "0" cursor and extended
                        // otherwise; for example, loading more with "1500" appends the returned
                        // comments after the existing ones.
                        if(!isMore||strTimestamp.equals("0")){
                            mAdapter.clearListData();
                        }
                        mAdapter.addListData(beanList);
                        mAdapter.notifyDataSetChanged();
                    }else {
                        // A null result empties the adapter even during load-more.
                        mAdapter.clearListData();
                        mAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onError(String taskuuid, String error) {
                    if(isMore){
                        refresh.finishRefreshLoadMore();
                    }else {
                        refresh.finishRefresh();
                    }
                    if(lifeCycleStatus){
                        ToastUtils.showErrorMsg(PartyLifeDetailActivity.this, error);
                    }
                }
            });
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.praise://点赞
                // Taps are ignored while a previous toggle is still pending.
                if(!likeViewStatus) {
                    likeViewStatus=true;
                    if (isLike) {
                        AutoCancelPraise();
                        cancelPartyLifePraise();
                    } else {
                        boolean isClickPraise = false;
                        // Scans the loaded praise list for the current member's MEMBER_ID from
                        // userBean. If an entry is found, no request is sent and the lock is
                        // released.
                        if (praiseBeanList.size() > 0) {
                            for (int i = 0; i < praiseBeanList.size(); i++) {
                                if (praiseBeanList.get(i).getMEMBER_ID().equals(userBean.getMEMBER_ID())) {
                                    isClickPraise = true;
                                }
                            }
                        }
                        if (!isClickPraise) {
                            //手动点赞
                            AutoAddPraise();
                            addPartyLifePraise();
                        } else {
                            likeViewStatus=false;
                        }
                    }
                }
                break;
            case R.id.send:
                // Input is trimmed before checking. Empty input and input under 10 characters each
                // only show a prompt; for example, "  hello  " becomes 5 characters and is
                // rejected.
                commentStr = comment.getText().toString().trim();
                if (commentStr.isEmpty()) {
                    ToastUtils.showInfoMsg( PartyLifeDetailActivity.this, "请输入评论内容");
                } else if (commentStr.length() < 10) {
                    ToastUtils.showInfoMsg( PartyLifeDetailActivity.this,  "评论不能少于十个字");
                } else {
                    addPartyLifeComment(commentStr);
                }
                break;
        }
    }
    //手动点赞
    private void AutoAddPraise() {
        // Builds a local entry with the member's name and avatar from userBean. It is inserted at
        // index 0, so that name is first in the joined text.
        PraiseBean bean=new PraiseBean();
        bean.setMEMBER_ID(member_id);
        bean.setSUBJECT_RECORD_ID(recordId);
        bean.setNAME(userBean.getMEMBER_NAME());
        bean.setHEAD_URL(userBean.getURL_HEAD());
        praiseBeanList.add(0,bean);
        praise.setImageDrawable(getResources().getDrawable(R.mipmap.like_1));
        setLikeString(praiseBeanList);
    }
    //手动取消点赞
    private void AutoCancelPraise() {
        // Removes the entries whose MEMBER_ID matches userBean's. When the list is empty, the icon
        // and the text are left unchanged.
        if (praiseBeanList.size() > 0) {
            for (int i = 0; i < praiseBeanList.size(); i++) {
                if (praiseBeanList.get(i).getMEMBER_ID().equals(userBean.getMEMBER_ID())) {
                    praiseBeanList.remove(i);
                }
            }
            praise.setImageDrawable(getResources().getDrawable(R.mipmap.like_2));
            setLikeString(praiseBeanList);
        }
    }
    /*
查看点赞底部的人物
 */
    private void setLikeString(List<PraiseBean> data) {
        // Joins the names with commas and no trailing separator; for example, A, B and C give
        // "A,B,C".
        if (data.size() > 0) {
            List<String> list = new ArrayList<>();
            List<String> listUrl = new ArrayList<>();
            layoutLikeAll.setVisibility(View.VISIBLE);
            String str = "";
            for (int i = 0; i < data.size(); i++) {
                list.add(data.get(i).getNAME());
                listUrl.add(data.get(i).getHEAD_URL());
                if (i == data.size() - 1) {
                    str = str + data.get(i).getNAME();
                } else {
                    str = str + data.get(i).getNAME() + ",";
                }
            }
            textLike.setText(str);
        } else {
            // Hides the whole praise area when nobody has praised the record.
            layoutLikeAll.setVisibility(View.GONE);
        }
    }
    private void backFinish(){
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the WebView's resources when the screen is destroyed.
        webview.destroy();
        lifeCycleStatus=false;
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
