/*
 * Shows one question record from the local "my reply" table, chosen by the "id" intent extra, and
 * pages its comments from the server through PartyLife. onCreate binds the views, then initView
 * wires the title bar, the adapter, the WebView and the pull-to-refresh listener; initData reads
 * the preferences and the local record and requests the first comment page. Load-more pages by the
 * timestamp of the last loaded comment. A successful send bumps the comment count in both local
 * record tables, posts an InnerEvent on EventBus and reloads the first page. lifeCycleStatus,
 * cleared in onDestroy, stops error toasts after the screen is gone.
 */
package wlkj.com.ibopo.rj.Activity;

import android.content.Context;
import android.content.Intent;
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
import android.widget.RelativeLayout;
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
import wlkj.com.iboposdk.bean.entity.CommentBean;
import wlkj.com.iboposdk.bean.entity.rjapp.AnswerQuestionBean;
import wlkj.com.iboposdk.bean.entity.rjapp.AnswerQuestionMyReplyBean;
import wlkj.com.iboposdk.callback.OnCallback;
import wlkj.com.iboposdk.db.manager.DaoManagerSingleton;
import wlkj.com.iboposdk.greendao.AnswerQuestionBeanDao;
import wlkj.com.iboposdk.greendao.AnswerQuestionMyReplyBeanDao;
import wlkj.com.iboposdk.task.TaskCallback;

public class HotMyReplyDetailsActivity extends BaseActivity implements TitleBar.BtnClickListener {

    RelativeLayout typeBg;
    MaterialRefreshLayout refresh;
    TitleBar titlebar;
    SimpleDraweeView itemIcon;
    TextView name;
    TextView time;
    WebView webview;
    TextView type;
    ImageView arrows;
    MyListView mlv;
    NineGridTestLayout layoutNineGrid;
    TextView textCommentNumber;
    TextView answerContent;
    TextView answerOrg;
    TextView answerTime;
    ImageView praise;
    EditText comment;
    TextView send;
    LinearLayout layoutComment;

    /**
     * Click counter for the answer header: an odd count shows the answer views and an even count
     * hides them.
     */
    int mcount = 0;
    private CommentAdapter mAdapter;
    Context context;
    String member_id;
    String wsdl;
    String domain;
    /**
     * Record id from the intent extra "id"; it keys the local lookups and both server requests.
     */
    String recordId;
    /**
     * Paging cursor for load-more, taken from the TIMESTAMP of the last comment in the adapter, or
     * "0" to start over.
     */
    String timestamp;
    List<CommentBean> commentBeanList = new ArrayList<>();
    private String commentStr;
    private CustomProgress customProgress;
    /**
     * Stays true until onDestroy; server error callbacks check it before showing a toast.
     */
    boolean lifeCycleStatus = true;
    AnswerQuestionMyReplyBean answerQuestionBean;
    /**
     * Compared against "reply" to decide whether tapping an unanswered header opens
     * IssueDetailsActivity.
     */
    String fragment_type = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hot_details);
        context = this;
        recordId = getIntent().getStringExtra("id");
        fragment_type = getIntent().getStringExtra("type");
        // Must run before initView, because initView dereferences praise, mlv and refresh, and
        // only the binding assigns them.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        titlebar = (TitleBar) findViewById(R.id.titlebar);
        titlebar.setTitleBarListener(this);
        titlebar.settitle(getString(R.string.disabuse));
        praise.setVisibility(View.GONE);
        customProgress = new CustomProgress(HotMyReplyDetailsActivity.this);
        mAdapter = new CommentAdapter(HotMyReplyDetailsActivity.this);
        mlv.setAdapter(mAdapter);
        initWebview();
        refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                initData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // With nothing loaded yet, load-more falls back to a first-page request ("0"), and
                // the footer spinner is stopped at once.
                if (mAdapter.getListData().isEmpty()) {
                    timestamp = "0";
                    refresh.finishRefreshLoadMore();
                } else {
                    // Example: if the last adapter item has TIMESTAMP 12345, the next page is
                    // requested with "12345".
                    timestamp = Long.toString(mAdapter.getListData().get(mAdapter.getCount() - 1).getTIMESTAMP());
                }
                getPartyLifeCommentList(true, timestamp);
            }
        });
    }

    private void initData() {
        // Connection values come from preferences with "" as the default; all three go into every
        // comment request.
        member_id = (String) PreferenceUtils.getInstance().get("member_id", "");
        wsdl = (String) PreferenceUtils.getInstance().get("wsdl", "");
        domain = (String) PreferenceUtils.getInstance().get("domain", "");
        // limit(1).unique() yields null when no local row has this id; the header then stays
        // blank, but comments still load below.
        AnswerQuestionMyReplyBean answerQuestionData = DaoManagerSingleton.getDaoSession().getAnswerQuestionMyReplyBeanDao()
                .queryBuilder().where(AnswerQuestionMyReplyBeanDao.Properties.ID.eq(recordId)).limit(1).unique();
        if (answerQuestionData != null) {
            answerQuestionBean = answerQuestionData;
            name.setText(answerQuestionBean.getMEMBERNAME());
            itemIcon.setImageURI(answerQuestionBean.getHEAD_URL());
            String friendlyTime = StringUtils.friendly_time(answerQuestionBean.getCREATE_TIME());
            time.setText(friendlyTime);
            // The HTML comes from getWebViewBody and is loaded with an empty base URL and UTF-8
            // encoding.
            webview.loadDataWithBaseURL("", getWebViewBody(answerQuestionBean), "text/html", "UTF-8", "");
            String recordFileId = answerQuestionBean.getRECORD_FILES_ID();
            List<String> listFileId = new ArrayList<>();
            // A null or empty id string leaves the list empty; "a,b" becomes ["a","b"], and each
            // entry is handed to the nine-grid layout.
            if (recordFileId != null && !recordFileId.equals("")) {
                String[] split = recordFileId.split(",");
                listFileId = Arrays.asList(split);
            }
            layoutNineGrid.setUrlList(listFileId);
            answerContent.setText(answerQuestionBean.getANSWER_CONTENT());
            answerOrg.setText(answerQuestionBean.getORG_NAME());
            answerTime.setText(answerQuestionBean.getCLOSE_TIME());
            textCommentNumber.setText("评论：" + answerQuestionBean.getCOMMENT_NUM());
            // An empty ANSWER_CONTENT marks the record as unanswered, shown by a grey badge
            // labelled "not replied" and a different arrow icon.
            if (answerQuestionBean.getANSWER_CONTENT().equals("")) {
                type.setClickable(false);
                type.setText("未回复");
                typeBg.setBackground(getResources().getDrawable(R.drawable.type_grey_bg));
                arrows.setImageResource(R.mipmap.jl_7);
                type.setTextColor(context.getResources().getColor(R.color.grey_600));
                type.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only a screen opened with type "reply" reacts to the tap; any other type
                        // leaves the click doing nothing.
                        if (fragment_type.equals("reply")) {
                            Intent intent = new Intent(context, IssueDetailsActivity.class);
                            intent.putExtra("id", answerQuestionBean.getID());
                            context.startActivity(intent);
                        }
                    }
                });
            } else {
                type.setText("已回复");
                answerContent.setText(answerQuestionBean.getANSWER_CONTENT());
                answerOrg.setText(answerQuestionBean.getORG_NAME());
                answerTime.setText(answerQuestionBean.getCLOSE_TIME());
                textCommentNumber.setText("评论：" + answerQuestionBean.getCOMMENT_NUM());
                // Answered records toggle the answer views on each tap: tap 1 gives mcount 1
                // (shown, arrow jl_5), and tap 2 gives mcount 2 (hidden, arrow jl_4).
                typeBg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mcount++;
                        if (mcount % 2 == 1) {
                            arrows.setImageResource(R.mipmap.jl_5);
                            answerOrg.setVisibility(View.VISIBLE);
                            answerContent.setVisibility(View.VISIBLE);
                            answerTime.setVisibility(View.VISIBLE);

                        } else {
                            arrows.setImageResource(R.mipmap.jl_4);
                            answerOrg.setVisibility(View.GONE);
                            answerContent.setVisibility(View.GONE);
                            answerTime.setVisibility(View.GONE);

                        }
                    }
                });
            }
        }
        // Runs whether or not the local record was found, so the comment list always makes its
        // first-page request here.
        getPartyLifeCommentList(false, "0");
    }

    /**
     * Turns JavaScript and file access off, prefers cached content over the network, and keeps
     * pinch zoom while hiding the on-screen zoom buttons. On API 11 and up this uses
     * setDisplayZoomControls; on older versions it uses ZoomButtonsController.
     */
    private void initWebview() {
        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(false);
        settings.setBuiltInZoomControls(true); // 设置显示缩放按钮
        settings.setSupportZoom(true);
        settings.setLoadsImagesAutomatically(true); // 支持自动加载图片
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK); // 优先使用缓存
        settings.setAllowFileAccess(false);
        settings.setDefaultFontSize(15); // 设置默认字体大小
        settings.setJavaScriptEnabled(false);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT >= 11) {
            settings.setDisplayZoomControls(false);
        } else {
            ZoomButtonsController zbc = new ZoomButtonsController(webview);
            zbc.getZoomControls().setVisibility(View.GONE);
        }
        // Returning true after loadUrl keeps tapped links inside this WebView instead of handing
        // them to another app.
        webview.setWebViewClient(new WebViewClient() {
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

    /**
     * Wraps the record's CONTENT in a body and div with a style rule that stretches every img to
     * full width; CONTENT is inserted as-is, so its markup is rendered.
     */
    protected String getWebViewBody(AnswerQuestionMyReplyBean answerQuestionBean) {
        StringBuffer buffer = new StringBuffer();
        buffer.append("<body class='night' style='width:100%;display:block;text-indent:nomal;'>");
        buffer.append("<div class='contentstyle' id='article_body'  >");
        String style = "<style>img{width:100%;display:block;text-indent:nomal;} </style>";
        buffer.append(style);
        String body = answerQuestionBean.getCONTENT();
        buffer.append(body);
        buffer.append("</div></body>");
        return buffer.toString();
    }

    /**
     * 获取评论列表
     * @param isMore 是否加载更多
     * @param strTimestamp 分页时间戳，"0"表示从头加载
     */
    private void getPartyLifeCommentList(final boolean isMore, final String strTimestamp) {
        // Requests a page of 10 comments for recordId; timestamp "0" asks for the first page, and
        // any other value asks for entries after that cursor.
        Map<String, String> map = new HashMap();
        map.put("member_id", member_id);
        map.put("record_id", recordId);
        map.put("domain", domain);
        map.put("wsdl", wsdl);
        map.put("data_size", "10");
        map.put("timestamp", strTimestamp);
        map.put("isMore", isMore ? "true" : "false");
        try {
            PartyLife partyLife = new PartyLife();
            partyLife.getPartyLifeCommentList(map, new TaskCallback<List<CommentBean>>() {
                @Override
                public void onComplete(String action, List<CommentBean> commentBeen) {
                    if (isMore) {
                        refresh.finishRefreshLoadMore();
                    } else {
                        refresh.finishRefresh();
                    }
                    if (commentBeen != null) {
                        commentBeanList = commentBeen;
                        if (!isMore || strTimestamp.equals("0")) {
                            mAdapter.clearListData();
                        }
                        mAdapter.addListData(commentBeen);
                        mAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onError(String action, String errorMsg) {
                    if (isMore) {
                        refresh.finishRefreshLoadMore();
                    } else {
                        refresh.finishRefresh();
                    }
                    // Skips the toast once onDestroy has run, because the callback can arrive
                    // after the activity is gone.
                    if (lifeCycleStatus) {
                        ToastUtils.showErrorMsg(HotMyReplyDetailsActivity.this, errorMsg);
                    }
                }
            });
        } catch (Exception e) {
            String message = e.getMessage();
        }
    }

    /**
     * 发表评论
     * @param comment 评论内容
     */
    private void addPartyLifeComment(String comment) {
        // Posts the comment as type "3" and uses recordId both as the record and as the record
        // being replied to.
        Map<String, String> map = new HashMap<>();
        map.put("member_id", member_id);
        map.put("domain", domain);
        map.put("wsdl", wsdl);
        map.put("type", "3");
        map.put("record_id", recordId);
        map.put("reply_record_id", recordId);
        map.put("content", comment);
        new PartyLife().addPartyLifeComment(map, new OnCallback<String>() {
            @Override
            public void onSuccessful(String aBoolean) {
                // Raises the local count by one, stores it in the "my reply" table, copies it into
                // the plain question table, and refreshes the label.
                if (answerQuestionBean != null) {
                    answerQuestionBean.setCOMMENT_NUM(answerQuestionBean.getCOMMENT_NUM() + 1);
                    DaoManagerSingleton.getDaoSession().getAnswerQuestionMyReplyBeanDao().insertOrReplace(answerQuestionBean);
                    insertAnswerQuestionBean();
                    textCommentNumber.setText("评论:" + answerQuestionBean.getCOMMENT_NUM());
                }
                // Tells EventBus subscribers that issue data changed, so other screens can refresh
                // their copies.
                EventBus.getDefault().post(new InnerEvent("wlkj.com.ibopo.rj.action.message.issue.update"));
                // Reloads from the first page so the new comment appears without a manual pull.
                getPartyLifeCommentList(false, "0");
                HotMyReplyDetailsActivity.this.comment.getText().clear();
                customProgress.dismissWithAnimation();
                ToastUtils.showInfoMsg(HotMyReplyDetailsActivity.this, "发表评论成功！");
            }

            @Override
            public void onStart() {
                customProgress.show();
            }

            @Override
            public void onFaild(String s) {
                customProgress.dismissWithAnimation();
                ToastUtils.showErrorMsg(HotMyReplyDetailsActivity.this, s);
            }
        });
    }

    /**
     * Copies the updated COMMENT_NUM into the matching AnswerQuestionBean row, if one exists; it
     * needs answerQuestionBean to be non-null, which holds because the only caller checks it
     * first.
     */
    private void insertAnswerQuestionBean() {
        AnswerQuestionBean answerQuestionData = DaoManagerSingleton.getDaoSession().getAnswerQuestionBeanDao()
                .queryBuilder().where(AnswerQuestionBeanDao.Properties.ID.eq(recordId)).limit(1).unique();
        if (answerQuestionData != null) {
            answerQuestionData.setCOMMENT_NUM(answerQuestionBean.getCOMMENT_NUM());
            DaoManagerSingleton.getDaoSession().getAnswerQuestionBeanDao().insertOrReplace(answerQuestionData);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed and the flag is cleared together, so callbacks still in flight
        // will not toast on a finished screen.
        webview.destroy();
        lifeCycleStatus = false;
    }

    @Override
    public void leftClick() {
        finish();
    }

    @Override
    public void rightClick() {

    }

    /**
     * Called by the view binding's click listener on the send view. Input is trimmed first: "  abc
     * " becomes "abc" (3 characters) and is rejected, while any trimmed text of 10 or more
     * characters is posted.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.send:
                commentStr = comment.getText().toString().trim();
                if (commentStr.isEmpty()) {
                    ToastUtils.showInfoMsg(HotMyReplyDetailsActivity.this, "请输入评论内容");
                } else if (commentStr.length() < 10) {
                    ToastUtils.showInfoMsg(HotMyReplyDetailsActivity.this, "评论不能少于十个字");
                } else {
                    addPartyLifeComment(commentStr);
                }
                break;

        }
    }
}
