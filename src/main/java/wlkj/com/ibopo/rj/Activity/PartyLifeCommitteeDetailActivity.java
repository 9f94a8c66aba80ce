/*
 * Shows one party-life committee record passed in the launching Intent: its HTML body goes in a
 * WebView, its images in a nine-grid, and its likes and paged comments are fetched through the
 * PartyLife API. onCreate reads the record id and binds views, then initData loads the stored
 * member_id, wsdl and domain and fires the praise-status, praise-list and first-comment-page
 * requests. A like tap first updates the like list on screen through AutoAddPraise or
 * AutoCancelPraise, then calls the add or cancel endpoint; on failure the opposite helper undoes
 * the change. A successful like, unlike or comment bumps a counter on the record, persists it,
 * syncs the matching cached PartyLifeBean and posts two InnerEvent broadcasts.
 */
package wlkj.com.ibopo.rj.Activity;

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

import butterknife.BindView;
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
import wlkj.com.iboposdk.greendao.PraiseBeanDao;
import wlkj.com.iboposdk.https.HttpBoolResult;
import wlkj.com.iboposdk.task.TaskCallback;

public class PartyLifeCommitteeDetailActivity extends BaseActivity implements TitleBar.BtnClickListener, View.OnClickListener {

    @BindView(R.id.lv)
    MyListView mlv;
    @BindView(R.id.refresh)
    MaterialRefreshLayout refresh;
    @BindView(R.id.itemIcon)
    SimpleDraweeView itemIcon;
    @BindView(R.id.itemName)
    TextView itemName;
    @BindView(R.id.itemOrg)
    TextView itemOrg;
    @BindView(R.id.itemTime)
    TextView itemTime;
    @BindView(R.id.itemType)
    TextView itemType;
    @BindView(R.id.layoutNineGrid)
    NineGridTestLayout layoutNineGrid;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.layoutLikeAll)
    LinearLayout layoutLikeAll;
    @BindView(R.id.textLike)
    TextView textLike;

    /**
     * Record read from the "bean" Intent extra; its PRAISE_NUM and COMMENT_NUM are changed in
     * place and written back to the database after each successful like, unlike or comment.
     */
    PartyLifeCommitteeBean partylifeBean;
    /**
     * Read from the "id" extra and sent as record_id in every request and used in every DAO
     * lookup; it is separate from the bean and the two are not checked against each other.
     */
    String recordId;
    private ImageView praise;
    private EditText comment;
    /**
     * Server-confirmed like state of the current user; it picks cancel or add on a tap and changes
     * only on a status reply or a successful add or cancel.
     */
    boolean isLike = false;
    /**
     * Set true when a like tap starts a request, so further taps are ignored until the praise list
     * reloads, the request fails, or the user is found already in the list.
     */
    boolean likeViewStatus = false;
    /**
     * The first three come from PreferenceUtils in initData; timestamp holds the load-more cursor.
     */
    String member_id, wsdl, domain,timestamp;
    /**
     * Replaced in initData by the stored profile for member_id; its MEMBER_ID, name and head URL
     * drive the local like entries.
     */
    UserBean userBean = new UserBean();
    List<CommentBean> commentBeanList = new ArrayList<>();
    /**
     * Replaced by each non-null praise list reply and edited in place by AutoAddPraise and
     * AutoCancelPraise between replies.
     */
    List<PraiseBean> praiseBeanList = new ArrayList<>();
    private CustomProgress customProgress;
    private CommentAdapter mAdapter;
    /**
     * Set true after a successful like or unlike.
     */
    private boolean viewIsUpdate = false;
    private String commentStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_party_life_detail);
        recordId = getIntent().getStringExtra("id");
        // Binding must come before initview, which uses the @BindView fields mlv, refresh and
        // webview.
        ButterKnife.bind(this);
        initview();
        // initview runs first so the adapter, praise icon and progress dialog exist before the
        // callbacks of the requests started here touch them.
        initData();
    }

    private void initview() {
        TitleBar mtb = findViewById(R.id.titlebar);
        mtb.setTitleBarListener(this);
        mtb.settitle(getResources().getString(R.string.party_life_detail));
        praise = findViewById(R.id.praise);
        comment = findViewById(R.id.comment);
        mAdapter = new CommentAdapter(this);
        mlv.setAdapter(mAdapter);
        customProgress = new CustomProgress(this);
        initWebview();
        // Pull-down reloads the praise list and the first comment page (timestamp "0", isMore
        // false) with cache allowed.
        refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                getPartyLifePraiseList();
                getPartyLifeCommentList( false, "0", true);
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // The cursor is the TIMESTAMP of the last comment shown, e.g. 12345 gives "12345"
                // and the server returns the next page after it; with an empty adapter the cursor
                // is "0", which the list callback treats as a first-page load that clears the
                // adapter.
                if (mAdapter.getListData().isEmpty()) {
                    timestamp = "0";
                    refresh.finishRefreshLoadMore();
                } else {
                    timestamp = Long.toString(mAdapter.getListData().get(mAdapter.getCount() - 1).getTIMESTAMP());
                }
                getPartyLifeCommentList( true, timestamp, true);
            }
        });
    }

    private void initWebview() {
        WebSettings settings = webview.getSettings();
        settings.setLoadsImagesAutomatically(true);
        // Cached content is used when present; the network is used only when no cache exists.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setAllowFileAccess(false);
        settings.setDefaultFontSize(15);
        settings.setJavaScriptEnabled(false);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDomStorageEnabled(true);

        // From API 11 the on-screen zoom buttons are hidden while pinch zoom stays on; older
        // versions hide the ZoomButtonsController's controls instead.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
            settings.setDisplayZoomControls(false);
        } else {
            ZoomButtonsController zbc = new ZoomButtonsController(webview);
            zbc.getZoomControls().setVisibility(View.GONE);
        }

        // Colour 0 is fully transparent, so the layout background shows behind the article.
        webview.setBackgroundColor(0);

        // Links open inside this same WebView; returning true tells the framework the load has
        // been handled here.
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView webView, String webtitle) {
                super.onReceivedTitle(webView, webtitle);
            }
        });
    }

    /**
     * Wraps CONTENT in a body and div, with a style rule making every image full width; e.g.
     * CONTENT "<p>a</p>" yields the opening tags, then the style tag, then
     * "<p>a</p></div></body>". A null CONTENT is appended by StringBuffer as the text "null".
     */
    protected String getWebViewBody(PartyLifeCommitteeBean articleBean) {
        StringBuffer bodyString = new StringBuffer();
        String oneString =
                "<body class='night' style='width:100%;display:block;text-indent:nomal;'>" +
                        "<div class='contentstyle' id='article_body'  >";
        String twoString = "</div></body>";
        String imgstyle = "<style>img{width:100%;display:block;text-indent:nomal;} </style>";
        String articleBodyString = articleBean.getCONTENT();
        bodyString.append(oneString).append(imgstyle).append(articleBodyString).append(twoString);
        return bodyString.toString();
    }

    private void initData() {
        // Empty string is the default for each key, so an unset preference is sent to the server
        // as "".
        member_id = (String) PreferenceUtils.getInstance().get("member_id", "");
        wsdl = (String) PreferenceUtils.getInstance().get("wsdl", "");
        domain = (String) PreferenceUtils.getInstance().get("domain", "");
        userBean = new User().getUserInfo(member_id);
        // When the extra is null the header views keep their layout defaults, but the three
        // requests below still run using recordId.
        partylifeBean = (PartyLifeCommitteeBean) getIntent().getSerializableExtra("bean");
        if (partylifeBean != null) {
            partylifeBean = (PartyLifeCommitteeBean) getIntent().getSerializableExtra("bean");
        } else {
            partylifeBean = (PartyLifeCommitteeBean) getIntent().getSerializableExtra("bean");
        }
        if (partylifeBean != null) {
            itemType.setText(partylifeBean.getACTY_TYPE_NAME());
            itemName.setText(partylifeBean.getMEMBER_NAME());
            itemOrg.setText(partylifeBean.getORG_NAME());
            // Empty base URL, HTML type and UTF-8 encoding; the page comes from getWebViewBody.
            webview.loadDataWithBaseURL("", getWebViewBody(partylifeBean), "text/html", "UTF-8", "");
            String create_time = partylifeBean.getCREATE_TIME();
            // The raw CREATE_TIME string is turned into relative display text by
            // StringUtils.friendly_time.
            String time = StringUtils.friendly_time(create_time);
            itemTime.setText(time);
            itemIcon.setImageURI(partylifeBean.getHEAD_URL());
            String img = partylifeBean.getRECORD_FILES_ID();
            List<String> fileUrlList = new ArrayList<>();

            // RECORD_FILES_ID is a comma-separated list, e.g. "a.jpg,b.jpg" gives two grid
            // entries; null or "" leaves an empty list, which is still passed to the grid.
            if (img != null && !img.equals("")) {
                String[] imgGroup = img.split(",");
                fileUrlList = Arrays.asList(imgGroup);
            }
            layoutNineGrid.setUrlList(fileUrlList);
        }
        // The three requests start together, and nothing orders their callbacks relative to each
        // other.
        getPartyLifePraiseStatus();
        getPartyLifePraiseList();
        getPartyLifeCommentList(false, "0", true);
    }

    /**
     * 判断当前登录用户是否已经赞过
     */
    private void getPartyLifePraiseStatus() {
        // type "1" is sent with the praise and comment requests in this activity.
        Map<String, String> map_params = new HashMap<>();
        map_params.put("member_id", member_id);
        map_params.put("domain", domain);
        map_params.put("wsdl", wsdl);
        map_params.put("type", "1");
        map_params.put("record_id", recordId); // 记录id
        new PartyLife().getPartyLifePraiseStatus(
                map_params,
                new OnCallback<HttpBoolResult>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccessful(HttpBoolResult result) {
                        // A null result leaves isLike and the icon unchanged; like_1 marks the
                        // liked icon and like_2 the unliked one.
                        if (result != null) {
                            if (result.getData()) {
                                isLike = true;
                                praise.setImageDrawable(getResources().getDrawable(R.mipmap.like_1));

                            } else {
                                isLike = false;
                                praise.setImageDrawable(getResources().getDrawable(R.mipmap.like_2));
                            }
                        }
                    }

                    @Override
                    public void onFaild(String errorMsg) {
                        // Skips the toast once onDestroy has run, so a reply arriving after the
                        // screen closes shows nothing.
                        if (lifeCycleStatus) {
                            ToastUtils.showErrorMsg(PartyLifeCommitteeDetailActivity.this, errorMsg);
                        }
                    }
                }
        );
    }

    /**
     * 将当前记录的点赞数和评论数同步到已缓存的PartyLifeBean
     */
    private void insertPartyLifeBean() {
        // Fetches at most one cached PartyLifeBean whose ID equals recordId, so the other list's
        // cached copy shows the same counts.
        PartyLifeBean partyLifeBean = DaoManagerSingleton.getDaoSession().getPartyLifeBeanDao().queryBuilder()
                .where(PartyLifeBeanDao.Properties.ID.eq(recordId))
                .limit(1)
                .unique();
        // Only an existing row is updated; with no cached row nothing is written.
        if (partyLifeBean != null) {
            partyLifeBean.setPRAISE_NUM(partylifeBean.getPRAISE_NUM());
            partyLifeBean.setCOMMENT_NUM(partylifeBean.getCOMMENT_NUM());
            DaoManagerSingleton.getDaoSession().getPartyLifeBeanDao().insertOrReplace(partyLifeBean);
        }
    }

    /**
     * 添加赞接口
     */
    private void addPartyLifePraise() {
        Map<String, String> map_params = new HashMap<>();
        map_params.put("member_id", member_id);
        map_params.put("domain", domain);
        map_params.put("wsdl", wsdl);
        map_params.put("type", "1");
        map_params.put("record_id", recordId); // 记录id
        new PartyLife().addPartyLifePraise(
                map_params,
                new OnCallback<String>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccessful(String message) {
//                        通知刷新点赞和评论
                        EventBus.getDefault().post(new InnerEvent("wlkj.com.ibopo.rj.action.message.partylife.update"));
                        EventBus.getDefault().post(new InnerEvent("wlkj.com.ibopo.rj.action.message.partylife.committee.update"));
                        isLike = true;
                        praise.setImageDrawable(getResources().getDrawable(R.mipmap.like_1));
                        // Increments the local count, persists the committee bean and syncs the
                        // cached PartyLifeBean; the praise list reload then replaces the local
                        // entry with server data and clears likeViewStatus.
                        partylifeBean.setPRAISE_NUM(partylifeBean.getPRAISE_NUM() + 1);
                        DaoManagerSingleton.getDaoSession().getPartyLifeCommitteeBeanDao().insertOrReplace(partylifeBean);
                        insertPartyLifeBean();
                        viewIsUpdate = true;
                        getPartyLifePraiseList();
                    }

                    @Override
                    public void onFaild(String errorMsg) {
                        // Releases the tap guard and removes the entry AutoAddPraise put in on
                        // tap, so the list again matches the server.
                        likeViewStatus = false;
                        AutoCancelPraise();
                        if (lifeCycleStatus) {
                            ToastUtils.showErrorMsg(PartyLifeCommitteeDetailActivity.this, errorMsg);
                        }
                    }
                }
        );

    }

    /**
     * 取消赞接口
     */
    private void cancelPartyLifePraise() {
        Map<String, String> map_params = new HashMap<>();
        map_params.put("member_id", member_id);// 当前登录人的id
        map_params.put("domain", domain);
        map_params.put("wsdl", wsdl);
        map_params.put("type", "1");
        map_params.put("record_id", recordId); // 记录id
        new PartyLife().cancelPartyLifePraise(
                map_params,
                new OnCallback<String>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccessful(String message) {
//                        通知刷新点赞和评论
                        EventBus.getDefault().post(new InnerEvent("wlkj.com.ibopo.rj.action.message.partylife.update"));
                        EventBus.getDefault().post(new InnerEvent("wlkj.com.ibopo.rj.action.message.partylife.committee.update"));
                        isLike = false;
                        praise.setImageDrawable(getResources().getDrawable(R.mipmap.like_2));
                        partylifeBean.setPRAISE_NUM(partylifeBean.getPRAISE_NUM() - 1);
                        DaoManagerSingleton.getDaoSession().getPartyLifeCommitteeBeanDao().insertOrReplace(partylifeBean);
                        insertPartyLifeBean();
                        // Also deletes the stored PraiseBean for this record and member, if one
                        // exists, so the local database no longer shows this user's like.
                        PraiseBean praiseBean = DaoManagerSingleton.getDaoSession().getPraiseBeanDao().queryBuilder()
                                .where(PraiseBeanDao.Properties.SUBJECT_RECORD_ID.eq(recordId))
                                .where(PraiseBeanDao.Properties.MEMBER_ID.eq(member_id))
                                .limit(1)
                                .unique();
                        if (praiseBean != null) {
                            DaoManagerSingleton.getDaoSession().getPraiseBeanDao().delete(praiseBean);
                        }
                        viewIsUpdate = true;
                        getPartyLifePraiseList();

                    }

                    @Override
                    public void onFaild(String errorMsg) {
                        // Releases the tap guard and puts back the entry AutoCancelPraise removed
                        // on tap.
                        likeViewStatus = false;
                        AutoAddPraise();
                        if (lifeCycleStatus) {
                            ToastUtils.showErrorMsg(PartyLifeCommitteeDetailActivity.this, errorMsg);
                        }
                    }
                }
        );

    }

    /**
     * 查看赞列表
     */
    private void getPartyLifePraiseList() {

        Map<String, String> map_params = new HashMap<>();

        map_params.put("record_id", recordId); // 记录id
        map_params.put("domain", domain);
        map_params.put("wsdl", wsdl);
        // One request for up to 1000 praises from timestamp "0", with no paging.
        map_params.put("data_size", "1000");
        map_params.put("timestamp", "0");
        map_params.put("isMore", "false");

        try {
            new PartyLife().getPartyLifePraiseList(
                    map_params,
                    new TaskCallback<List<PraiseBean>>() {
                        @Override
                        public void onStart(String message) {

                        }

                        @Override
                        public void onComplete(String message, List<PraiseBean> praiseBeans) {
                            // A null list leaves the current list and likeViewStatus untouched, so
                            // the like button stays locked until another reply comes in.
                            if (praiseBeans != null) {
                                praiseBeanList = new ArrayList<>();
                                praiseBeanList = praiseBeans;
                                likeViewStatus = false;
                                setLikeString(praiseBeanList);
                            }
                        }

                        @Override
                        public void onError(String message, String errorMsg) {
                            ToastUtils.showErrorMsg(PartyLifeCommitteeDetailActivity.this, errorMsg);
                        }
                    }
            );
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * 派发评论的网路接口
     *
     * @param commentContent 评论内容
     */
    private void addPartyLifeComment(String commentContent) {
        Map<String, String> map_params = new HashMap<>();
        map_params.put("member_id", member_id);// 当前登录人的id
        map_params.put("domain", domain);
        map_params.put("wsdl", wsdl);
        map_params.put("type", "1");
        map_params.put("record_id", recordId); // 记录id
        // reply_record_id equals record_id, so the comment is attached to the record itself rather
        // than to another comment.
        map_params.put("reply_record_id", recordId); // 回复id
        map_params.put("content", commentContent); // 评论内容
        new PartyLife().addPartyLifeComment(
                map_params,
                new OnCallback<String>() {
                    @Override
                    public void onStart() {
                        // The progress dialog stays up until success or failure dismisses it.
                        customProgress.show();
                    }

                    @Override
                    public void onSuccessful(String message) {
                        // Bumps and persists the comment count, notifies listeners, then reloads
                        // the first page with cache off so the new comment appears.
                        partylifeBean.setCOMMENT_NUM(partylifeBean.getCOMMENT_NUM() + 1);
                        DaoManagerSingleton.getDaoSession().getPartyLifeCommitteeBeanDao().insertOrReplace(partylifeBean);
                        insertPartyLifeBean();
                        EventBus.getDefault().post(new InnerEvent("wlkj.com.ibopo.rj.action.message.partylife.update"));
                        EventBus.getDefault().post(new InnerEvent("wlkj.com.ibopo.rj.action.message.partylife.committee.update"));
                        getPartyLifeCommentList(false, "0", false);
                        comment.getText().clear();
                        customProgress.dismissWithAnimation();
                        ToastUtils.showInfoMsg(PartyLifeCommitteeDetailActivity.this, "发表评论成功！");
                    }

                    @Override
                    public void onFaild(String errorMsg) {
                        customProgress.dismissWithAnimation();
                        ToastUtils.showErrorMsg(PartyLifeCommitteeDetailActivity.this, errorMsg);
                    }
                }
        );
    }

    /**
     * 查看评论列表
     */
    private void getPartyLifeCommentList(boolean isMore, String strTimestamp, boolean isLoadCache) {
        Map<String, String> map_params = new HashMap<>();

        map_params.put("record_id", recordId); // 记录id
        map_params.put("u_member_id", member_id);
        map_params.put("domain", domain);
        map_params.put("wsdl", wsdl);
        map_params.put("member_id", member_id);
        // Ten comments per page, paged backward by the timestamp cursor.
        map_params.put("data_size", "10");
        map_params.put("timestamp", strTimestamp);
        map_params.put("isMore", isMore ? "true" : "false");
        map_params.put("is_load_cache", isLoadCache ? "true" : "false");

        try {
            new PartyLife().getPartyLifeCommentList(
                    map_params,
                    new TaskCallback<List<CommentBean>>() {
                        @Override
                        public void onComplete(String message, List<CommentBean> commentBeans) {
                            // Stops whichever indicator started this load: load-more for isMore,
                            // pull-down otherwise.
                            if (isMore) {
                                refresh.finishRefreshLoadMore();
                            } else {
                                refresh.finishRefresh();
                            }
                            if (commentBeans != null) {
                                // commentBeanList holds only the latest page; the adapter holds
                                // all pages shown.
                                commentBeanList = commentBeans;
                                // Clears for a first-page load or a "0" cursor, otherwise appends;
                                // e.g. load-more with cursor "12345" adds up to ten rows below the
                                // current ones.
                                if (!isMore || strTimestamp.equals("0")) {
                                    mAdapter.clearListData();
                                }
                                mAdapter.addListData(commentBeans);
                                mAdapter.notifyDataSetChanged();
                            }
                        }

                        @Override
                        public void onError(String message, String errorMsg) {
                            if (isMore) {
                                refresh.finishRefreshLoadMore();
                            } else {
                                refresh.finishRefresh();
                            }
                            if (lifeCycleStatus) {
                                ToastUtils.showErrorMsg(PartyLifeCommitteeDetailActivity.this, errorMsg);
                            }
                        }
                    }
            );
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
//发送评论
            case R.id.send:
                // Whitespace is trimmed before the checks, e.g. "   hello   " becomes "hello",
                // length 5, and is rejected by the ten-character minimum.
                commentStr = comment.getText().toString().trim();
                if (commentStr.isEmpty()) {
                    ToastUtils.showInfoMsg(PartyLifeCommitteeDetailActivity.this, "请输入评论内容");
                } else {
                    if (commentStr.length() < 10) {
                        ToastUtils.showInfoMsg(PartyLifeCommitteeDetailActivity.this, "评论不能少于十个字");
                    } else {
                        //调用网络接口，派发评论
                        addPartyLifeComment(commentStr);
                    }
                }
                break;

//点赞
            case R.id.praise:
                // Taps while a like request is in flight do nothing.
                if (!likeViewStatus) {
                    likeViewStatus = true;
                    // The icon and list change right away; the network call follows, and its
                    // failure path undoes the change.
                    if (isLike) {
                        //取消点赞
                        AutoCancelPraise();
                        //调用网络接口，取消点赞
                        cancelPartyLifePraise();
                    } else {
                        boolean isPraiseStatus = false;
                        // Scans the loaded likes for the current user's MEMBER_ID; when found,
                        // e.g. the list has loaded before the status reply, no request is sent and
                        // only the guard is released.
                        if (praiseBeanList.size() > 0) {
                            for (int i = 0; i < praiseBeanList.size(); i++) {
                                if (praiseBeanList.get(i).getMEMBER_ID().equals(userBean.getMEMBER_ID())) {
                                    isPraiseStatus = true;
                                }
                            }
                        }
                        if (!isPraiseStatus) {
                            //自动点赞
                            AutoAddPraise();
                            //调用网络接口，添加点赞
                            addPartyLifePraise();
                        } else {
                            likeViewStatus = false;
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds a like entry from member_id and the stored profile and puts it at index 0, so the
     * current user is listed first; isLike is left for the server reply to set.
     */
    private void AutoAddPraise() {
        PraiseBean praiseBean = new PraiseBean();
        praiseBean.setMEMBER_ID(member_id);
        praiseBean.setSUBJECT_RECORD_ID(recordId);
        praiseBean.setNAME(userBean.getMEMBER_NAME());
        praiseBean.setHEAD_URL(userBean.getURL_HEAD());
        praiseBeanList.add(0, praiseBean);
        praise.setImageDrawable(getResources().getDrawable(R.mipmap.like_1));
        setLikeString(praiseBeanList);
    }

    /**
     * Removes entries whose MEMBER_ID matches the stored profile; with an empty list neither the
     * icon nor the text is updated.
     */
    private void AutoCancelPraise() {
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

    /**
     * Names are joined with commas and no trailing comma, e.g. A, B, C gives "A,B,C"; an empty
     * list hides the whole like row.
     */
    private void setLikeString(List<PraiseBean> praiseBeanList) {
        if (praiseBeanList.size() > 0) {
            layoutLikeAll.setVisibility(View.VISIBLE);
            List<String> NameArray = new ArrayList<>();
            List<String> IconUrlArray = new ArrayList<>();
            String likeString = "";

            for (int i = 0; i < praiseBeanList.size(); i++) {
                NameArray.add(praiseBeanList.get(i).getNAME());
                IconUrlArray.add(praiseBeanList.get(i).getHEAD_URL());

                if (i == praiseBeanList.size() - 1) {
                    likeString = likeString + praiseBeanList.get(i).getNAME();
                } else {
                    likeString = likeString + praiseBeanList.get(i).getNAME() + ",";
                }
            }
            textLike.setText(likeString);
        } else {
            layoutLikeAll.setVisibility(View.GONE);
        }
    }

    @Override
    public void leftClick() {
        // The title bar's left button closes the screen.
        backFinish();
    }

    @Override
    public void rightClick() {

    }

    private void backFinish() {
        finish();
    }

    boolean lifeCycleStatus = true;
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed after super.onDestroy, and the flag then stops late callbacks
        // from showing error toasts.
        webview.destroy();
        lifeCycleStatus = false;

    }

}
