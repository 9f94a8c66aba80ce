/*
 * Shows one topic in full: author, times, title, HTML body in a WebView, attached images in a
 * nine-grid, the comment count, a paged comment list and a box for posting a comment. onCreate
 * binds the views, reads the record id from the intent and sets up the title bar, adapter, WebView
 * and pull-to-refresh. initData then loads the topic from the local database, falling back to the
 * intent's serialized bean, fills the header and requests the first page of comments. Pulling down
 * repeats initData, and pulling up requests the page after the timestamp of the last comment
 * shown. A successful send bumps and saves the count, notifies other screens through EventBus and
 * reloads the first page.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ZoomButtonsController;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import wlkj.com.iboposdk.bean.entity.rjapp.TopicDiscussionBean;
import wlkj.com.iboposdk.callback.OnCallback;
import wlkj.com.iboposdk.db.manager.DaoManagerSingleton;
import wlkj.com.iboposdk.greendao.TopicDiscussionBeanDao;
import wlkj.com.iboposdk.task.TaskCallback;

/**
 * Description：话题详情
 */
public class TopicDetailsActivity extends BaseActivity implements TitleBar.BtnClickListener {


    @BindView(R.id.praise)
    ImageView praise;

    @BindView(R.id.mlv)
    MyListView mlv;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.item_icon)
    SimpleDraweeView itemIcon;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.over_time)
    TextView overTime;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.comment)
    EditText comment;
    @BindView(R.id.send)
    TextView send;
    @BindView(R.id.layout_comment)
    LinearLayout layoutComment;
    @BindView(R.id.layout_nine_grid)
    NineGridTestLayout layoutNineGrid;
    @BindView(R.id.refresh)
    MaterialRefreshLayout refresh;

    private CustomProgress customProgress;//自定义等待加载动画

    private CommentAdapter mAdapter;//评论适配器
    /**
     * Taken from the "id" intent extra; it keys the database lookup and every comment request.
     */
    String recordId;//记录id
    private String commentStr;//评论内容
    int mcount = 0;
    /**
     * Cursor for the next comment page: the TIMESTAMP of the last comment shown, or "0" when the
     * list is empty.
     */
    String timestamp;//时间戳
    List<CommentBean> commentBeanList = new ArrayList<>();

    String member_id;
    String wsdl;
    String domain;
    Context context;

    TopicDiscussionBean topicDiscussionBean;
    /**
     * Stays true until onDestroy; the comment-list error callback checks it before showing a
     * toast.
     */
    boolean lifeCycleStatus = true; //网络请求生命周期

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_details);
        // Views must be bound before initview and initData, which use the annotated fields
        // directly.
        ButterKnife.bind(this);
        context = this;

        // Read before initData, which queries the topic and its comments by this id.
        recordId = getIntent().getStringExtra("id");

        initview();

        initData();
    }

    private void initWebView() {
        WebSettings wSet = webview.getSettings();
        wSet.setJavaScriptEnabled(true);// 支持js
        wSet.setBuiltInZoomControls(false);// 不显示放大缩小按钮
        wSet.setSupportZoom(false);// 不支持缩放
        wSet.setLoadsImagesAutomatically(true);// 支持自动加载图片
        // 优先使用缓存
        wSet.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        wSet.setAllowFileAccess(true); // 允许访问文件
        wSet.setDefaultFontSize(15);
        wSet.setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {// 如果方法可用
            wSet.setDisplayZoomControls(false);// 隐藏缩放按钮
        } else {
            ZoomButtonsController mZoomButtonsController = new ZoomButtonsController(webview);
            mZoomButtonsController.getZoomControls().setVisibility(View.GONE);// 隐藏缩放按钮
        }

        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A link tapped in the topic body loads inside this same WebView; returning true
                // marks the load as handled here, so it is not handed to another app.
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
     * Wraps the topic's CONTENT HTML in a body and a contentstyle div, with an inline rule that
     * makes every img a full-width block so pictures fit the screen; the content is inserted
     * as-is.
     */
    protected String getWebViewBody(TopicDiscussionBean topicDiscussionBean) {
        StringBuffer sb = new StringBuffer();
        sb.append("<body class='night'>")
                .append("<div class='contentstyle' id='article_body'>");
        sb.append("<style>img{width:100%;display:block;text-indent:nomal;}</style>")
                .append(topicDiscussionBean.getCONTENT())
                .append("</div>")
                .append("</body>");
        return sb.toString();
    }

    private void initview() {
        TitleBar titleBar = (TitleBar) findViewById(R.id.titlebar);
        titleBar.setTitleBarListener(this);
        titleBar.settitle(getResources().getString(R.string.topic));

        // The praise button is not used on this screen.
        praise.setVisibility(View.GONE);

        customProgress = new CustomProgress(this);

        mAdapter = new CommentAdapter(this);
        mlv.setAdapter(mAdapter);

        //WebView的初始化
        initWebView();

        //-----------------下拉刷新，上拉加载的实现----------------------
        refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                initData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // Load-more uses the last comment already in the adapter as the cursor: if its
                // TIMESTAMP is 1500, the request goes out with timestamp "1500" and isMore true,
                // and the result is appended; an empty list sends "0", which the callback treats
                // as a fresh first page.
                if (mAdapter.getListData().isEmpty()) {
                    timestamp = "0";
                } else {
                    timestamp = Long.toString(((CommentBean) mAdapter.getListData().get(mAdapter.getCount() - 1)).getTIMESTAMP());
                }
                getPartyLifeCommentList(true, timestamp);
            }
        });
    }


    private void initData() {
        // Connection settings are read again on each call, so a pull-to-refresh picks up any
        // changed member_id, wsdl or domain.
        member_id = (String) PreferenceUtils.getInstance().get("member_id", "");
        wsdl = (String) PreferenceUtils.getInstance().get("wsdl", "");
        domain = (String) PreferenceUtils.getInstance().get("domain", "");
        // Looks up at most one stored topic with this ID; a stored copy wins over the intent
        // extra, so values saved locally, such as the comment count, are the ones shown.
        TopicDiscussionBean net = DaoManagerSingleton.getDaoSession().getTopicDiscussionBeanDao()
                .queryBuilder()
                .where(TopicDiscussionBeanDao.Properties.ID.eq(recordId))
                .limit(1)
                .unique();
        if (net != null) {
            topicDiscussionBean = net;
        } else {
            topicDiscussionBean = (TopicDiscussionBean) getIntent().getSerializableExtra("bean");
        }
        name.setText(topicDiscussionBean.getMEMBERNAME());
        overTime.setText("结束时间:" + topicDiscussionBean.getCLOSE_TIME());
        itemIcon.setImageURI(topicDiscussionBean.getHEAD_URL());
        String created = topicDiscussionBean.getCREATE_TIME();
        // CREATE_TIME is passed through StringUtils.friendly_time before it is displayed.
        String result = StringUtils.friendly_time(created);
        time.setText(result);
        title.setText(topicDiscussionBean.getSUBJECT());
        // The base and history URLs are empty; all the HTML comes from getWebViewBody.
        webview.loadDataWithBaseURL("", getWebViewBody(topicDiscussionBean), "text/html", "UTF-8", "");
        // RECORD_FILES_ID is a comma-separated list: "a.jpg,b.jpg" gives two grid entries, while
        // null or "" leaves the grid with an empty list.
        String nineGridFiled = topicDiscussionBean.getRECORD_FILES_ID();
        List<String> nineGridList = new ArrayList<>();
        if (nineGridFiled != null && !nineGridFiled.equals("")) {
            nineGridList = Arrays.asList(nineGridFiled.split(","));
        }
        layoutNineGrid.setUrlList(nineGridList);
        number.setText("评论：" + topicDiscussionBean.getCOMMENT_NUM());

        if (topicDiscussionBean.getTopicStatus()) {//已结束的话题不可评论
            layoutComment.setVisibility(View.GONE);
        } else {
            layoutComment.setVisibility(View.VISIBLE);
        }

        // Every initData ends by requesting the first page with timestamp "0", which replaces the
        // shown list.
        getPartyLifeCommentList(false, "0");
    }


    //获取评论列表
    private void getPartyLifeCommentList(final boolean isMore, final String strTimestamp) {
        // Asks for up to 10 comments for this record relative to the given timestamp; isMore is
        // sent as the text "true" or "false".
        Map<String, String> map = new HashMap<>();
        map.put("record_id", recordId);
        map.put("domain", domain);
        map.put("wsdl", wsdl);
        map.put("member_id", member_id);
        map.put("data_size", "10");
        map.put("timestamp", strTimestamp);
        map.put("isMore", isMore ? "true" : "false");
        try {
            new PartyLife().getPartyLifeCommentList(map, new TaskCallback<List<CommentBean>>() {
                @Override
                public void onComplete(String msg, List<CommentBean> data) {
                    // Both refresh animations are stopped in every outcome, since the request may
                    // come from either a pull-down or a pull-up.
                    refresh.finishRefreshLoadMore();
                    refresh.finishRefresh();
                    if (data != null) {
                        commentBeanList = data;
                        // The list is replaced for a first-page load (isMore false) or for a
                        // load-more from an empty list (timestamp "0"); otherwise the new page is
                        // appended. Null data leaves the list unchanged.
                        if (!isMore || strTimestamp.equals("0")) {
                            mAdapter.clearListData();
                        }
                        mAdapter.addListData(data);
                        mAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onError(String code, String msg) {
                    refresh.finishRefreshLoadMore();
                    refresh.finishRefresh();
                    // No toast once onDestroy has run, as the reply can arrive after the screen
                    // has closed.
                    if (lifeCycleStatus) {
                        ToastUtils.showErrorMsg(TopicDetailsActivity.this, msg);
                    }
                }
            });
        } catch (Exception e) {
            // An exception thrown while starting the request also ends both refresh animations and
            // shows its message.
            refresh.finishRefreshLoadMore();
            refresh.finishRefresh();
            ToastUtils.showErrorMsg(TopicDetailsActivity.this, e.getMessage());
        }

    }

    //评论
    private void addPartyLifeComment(String content) {
        Map<String, String> params = new HashMap<>();
        params.put("member_id", member_id);
        params.put("domain", domain);
        params.put("wsdl", wsdl);
        params.put("type", "4");//评点类型
        params.put("record_id", recordId);//被点赞、被评论的主键,也就是记录ID
        params.put("reply_record_id", recordId);//所评论记录的主键,也就是记录ID
        params.put("content", content);//评论内容
        new PartyLife().addPartyLifeComment(params, new OnCallback<String>() {

            @Override
            public void onSuccessful(String result) {
                // The count is incremented locally rather than fetched again, then written back so
                // the next initData, which prefers the database copy, shows the new total.
                topicDiscussionBean.setCOMMENT_NUM(topicDiscussionBean.getCOMMENT_NUM() + 1);
                DaoManagerSingleton.getDaoSession().getTopicDiscussionBeanDao().insertOrReplace(topicDiscussionBean);
                number.setText("评论：" + topicDiscussionBean.getCOMMENT_NUM());
                // Screens listening for this action string can refresh their topic lists with the
                // new count.
                EventBus.getDefault().post(new InnerEvent("wlkj.com.ibopo.rj.action.message.topic.update"));
                // Reloads from the first page so the new comment appears in the list.
                getPartyLifeCommentList(false, "0");
                comment.getText().clear();
                customProgress.dismissWithAnimation();
                ToastUtils.showInfoMsg(TopicDetailsActivity.this, "发表评论成功！");
            }

            @Override
            public void onStart() {
                // The progress dialog opened here is closed in both onSuccessful and onFaild.
                customProgress.show();
            }

            @Override
            public void onFaild(String message) {
                customProgress.dismissWithAnimation();
                ToastUtils.showErrorMsg(TopicDetailsActivity.this, message);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is torn down with the activity; lifeCycleStatus then turns false so late
        // error callbacks stay silent.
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

    @OnClick(R.id.send)
    public void onClick(View view) {
        switch (view.getId()) {
            // 发送评论
            case R.id.send:
                commentStr = comment.getText().toString().trim();
                // The text is trimmed first, so input of only spaces counts as empty.
                if (commentStr.isEmpty()) {
                    ToastUtils.showInfoMsg(TopicDetailsActivity.this, "请输入评论内容");
                    return;
                } else {
                    // Length is counted after trimming: a 9-character comment is rejected, while a
                    // 10-character one is sent.
                    if (commentStr.length() < 10) {
                        ToastUtils.showInfoMsg(TopicDetailsActivity.this, "评论不能少于十个字");
                        return;
                    }
                    addPartyLifeComment(commentStr);
                }
                break;
        }
    }

}
