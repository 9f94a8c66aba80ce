package wlkj.com.ibopo.rj.Activity;

import android.app.Dialog;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.transformer.DefaultTransformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import wlkj.com.ibopo.rj.Adapter.PartyNewAdapter;
import wlkj.com.ibopo.rj.Event.InnerEvent;
import wlkj.com.ibopo.rj.IbopoApplication;
import wlkj.com.ibopo.rj.JpushSingleton;
import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Utils.BadgeUtil;
import wlkj.com.ibopo.rj.Utils.NetStatusInfo;
import wlkj.com.ibopo.rj.Utils.PreferenceUtils;
import wlkj.com.ibopo.rj.Utils.StringUtils;
import wlkj.com.ibopo.rj.Utils.ToastUtils;
import wlkj.com.ibopo.rj.Widget.BaseActivity;
import wlkj.com.ibopo.rj.Widget.CustomProgress;
import wlkj.com.ibopo.rj.Widget.DoubleClickExitHelper;
import wlkj.com.ibopo.rj.Widget.GlideImageLoader;
import wlkj.com.ibopo.rj.Widget.MyListView;
import wlkj.com.iboposdk.api.BusiIbopo;
import wlkj.com.iboposdk.api.notice.Notice;
import wlkj.com.iboposdk.api.user.User;
import wlkj.com.iboposdk.bean.LoginResult;
import wlkj.com.iboposdk.bean.OrgIdBean;
import wlkj.com.iboposdk.bean.entity.AD;
import wlkj.com.iboposdk.bean.entity.MessagePushBean;
import wlkj.com.iboposdk.bean.entity.MessagePushTypeBean;
import wlkj.com.iboposdk.bean.entity.NoticeBean;
import wlkj.com.iboposdk.bean.entity.PartyNewBean;
import wlkj.com.iboposdk.bean.entity.UserBean;
import wlkj.com.iboposdk.callback.OnCallback;
import wlkj.com.iboposdk.db.manager.DaoManagerSingleton;
import wlkj.com.iboposdk.greendao.MessagePushTypeBeanDao;
import wlkj.com.iboposdk.task.TaskCallback;

/**
 * Home tab screen. It shows the ad banner and one news list that switches between three sources
 * (Type_hddj, Type_notice, Type_szxw). It keeps the unread badges up to date, and it subscribes to
 * EventBus so each push message is saved to the local message tables.
 */
public class TabActivity extends BaseActivity implements OnBannerListener {
    @BindView(R.id.org_life)
    TextView orgLife;
    @BindView(R.id.study)
    TextView study;
    @BindView(R.id.personage)
    TextView personage;
    @BindView(R.id.crowd)
    TextView crowd;
    @BindView(R.id.banner)
    Banner banner;
    private Context context;
    private DoubleClickExitHelper mDoubleClickExit;
    @BindView(R.id.view1)
    LinearLayout view1;
    @BindView(R.id.search)
    ImageView search;
    @BindView(R.id.text_domain_name)
    TextView textDomainName;
    @BindView(R.id.txt_number_party_life)
    TextView txtNumberPartyLife;
    @BindView(R.id.txt_number_notice)
    TextView txtNumberNotice;
    @BindView(R.id.news)
    RadioButton news;
    @BindView(R.id.inform)
    RadioButton inform;
    @BindView(R.id.life)
    RadioButton life;
    @BindView(R.id.rdg)
    RadioGroup rdg;
    @BindView(R.id.textNum)
    TextView textNum;
    private PartyNewAdapter partyNewAdapter;

    private String member_id;
    private String domain;
    private String wsdl;
    String org_id;
    UserBean userInfo;
    private CustomProgress customProgress;
    @BindView(R.id.tveduction)
    TextView tveduction;
    @BindView(R.id.tvexam)
    TextView tvexam;
    @BindView(R.id.mlv)
    MyListView mlv;
    @BindView(R.id.refresh)
    MaterialRefreshLayout refresh;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    /**
     * These codes tell apart the three list sources. Type_hddj and Type_szxw are sent as the
     * "type" parameter of getPartyEduList. Type_notice is never sent; it only marks notice mode in
     * PartyNewType and on the rows built in getNoticeList.
     */
    private final String Type_hddj = "3";
    private final String Type_notice = "1000";
    private final String Type_szxw = "1";
    /**
     * Only assigned when an ad request returns a non-null list, so a failed refresh keeps the
     * previous ads. OnBannerClick indexes it by banner position.
     */
    List<AD> adList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_tab);
        ButterKnife.bind(this);
        context = this;
        // 双击返回键退出
        mDoubleClickExit = new DoubleClickExitHelper(this);
        // Registered here and unregistered in onDestroy, so events arrive for the whole life of
        // the activity, including while it is in the background.
        EventBus.getDefault().register(this);
        PreferenceUtils.getInstance().put("welcome", false);

        initView();
        initDataViewControlEvent();

        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only on create, because the counters in the database and
        // preferences are changed while other screens are in front.
        setBagdeCount();
        // Re-reads the two unread counters from preferences each time the screen comes back.
        initMessageLogic();
    }

    private void initView() {
        customProgress = new CustomProgress(this);

        member_id = (String) PreferenceUtils.getInstance().get("member_id", "");
        wsdl = (String) PreferenceUtils.getInstance().get("wsdl", "");
        domain = (String) PreferenceUtils.getInstance().get("domain", "");
        org_id = (String) PreferenceUtils.getInstance().get("org_id", "");

        search.setImageResource(R.mipmap.message);
        mlv = (MyListView) findViewById(R.id.mlv);
        partyNewAdapter = new PartyNewAdapter(this);
        mlv.setAdapter(partyNewAdapter);

        String domainName = (String) PreferenceUtils.getInstance().get("domain_name", "");
        textDomainName.setText(domainName);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int mScreenWidth = dm.widthPixels;

        // banner: full screen width, height 40% of the width
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) banner.getLayoutParams();
        linearParams.width = mScreenWidth;
        // Keeps a 5:2 banner at any screen width, e.g. 1080 px wide gives 1080 * 40 / 100 = 432 px
        // high. The multiply comes first so the integer division does not truncate the ratio to 0.
        linearParams.height = mScreenWidth * 40 / 100;
        banner.setLayoutParams(linearParams);
    }

    private void initMessageLogic(){
        // party life
        int partyLifeCount = (int) PreferenceUtils.getInstance().get("party_life_new_message_count", 0);
        // A count of 0 or less hides the label. Any positive value is shown as is, with no upper
        // cap.
        txtNumberPartyLife.setText(partyLifeCount + "");
        if (partyLifeCount > 0) {
            txtNumberPartyLife.setVisibility(View.VISIBLE);
        } else {
            txtNumberPartyLife.setVisibility(View.GONE);
        }

        // notice
        int noticeCount = (int) PreferenceUtils.getInstance().get("notice_new_message_count", 0);
        txtNumberNotice.setText(noticeCount + "");
        if (noticeCount > 0) {
            txtNumberNotice.setVisibility(View.VISIBLE);
        } else {
            txtNumberNotice.setVisibility(View.GONE);
        }
    }

    /**
     * Political birthday greeting. name becomes the salutation and date is inserted into the fixed
     * greeting text.
     */
    private void ShowDialog(String name,String date){
        final Dialog alertDialog = new Dialog(this, R.style.AlertDialog);
        View inflate=LayoutInflater.from(this).inflate(R.layout.dialog_sign, null);
        alertDialog.show();
        alertDialog.setContentView(inflate);
        Window dialogWindow = alertDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // A touch outside the dialog window dismisses it; the close icon dismisses it explicitly.
        alertDialog.setCanceledOnTouchOutside(true);
        dialogWindow.setAttributes(lp);

        final RelativeLayout layout_dialog = (RelativeLayout) inflate.findViewById(R.id.layout_dialog);
        final TextView dialog_title = (TextView) inflate.findViewById(R.id.text_title);
        TextView dialog_name = (TextView) inflate.findViewById(R.id.text_name);
        TextView text_content = (TextView) inflate.findViewById(R.id.text_content);
        TextView text_org = (TextView) inflate.findViewById(R.id.text_org);
        ImageView text_cancel = (ImageView) inflate.findViewById(R.id.text_cancel);
        String string_name=name+"同志";
        dialog_name.setText(string_name);

        String string_content="       你于"+date+"光荣加入中国共产党，今天是你的政治生日了。在这个最重要的的日子里，希望你不忘初心，牢记使命，坚持学习，乐于奉献。\r\n" +
                "      谨祝:身体健康、工作顺利、阖家幸福、万事如意！";
        text_content.setText(string_content);

        // A click listener, even an empty one, makes the layout clickable, so taps on the dialog
        // body are consumed by it.
        layout_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        text_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });

    }

    /**
     * Fetches up to 20 ads of type "6" and restarts the banner with their images.
     */
    private void getAdList() {
        Map<String, String> params = new HashMap<>();
        params.put("member_id", member_id);
        params.put("domain", domain);
        params.put("type", "6");
        params.put("wsdl", wsdl);
        params.put("data_size", "20");

        BusiIbopo.instance().getAdList(params, new TaskCallback<List<AD>>() {
            @Override
            protected void onStart(String tag) {
                Log.e(tag, tag);
            }

            @Override
            protected void onComplete(String tag, List<AD> adBeans) {
                Log.e(tag, "");
                // Images are added in the same order as adBeans, so banner position i and adList
                // index i refer to the same ad.
                List<String> images=new ArrayList<>();
                if (adBeans != null) {
                    adList = adBeans;
                    for(int i=0;i<adBeans.size();i++){
                        images.add(adBeans.get(i).getIMG_URL());
                    }
                    //设置banner样式
                    banner.setBannerAnimation(DefaultTransformer.class);
                    //设置图片加载器
                    ArrayList<String> imgStr= new ArrayList<>(images);
                    // Pages switch every 4000 ms. This activity is the click listener, see
                    // OnBannerClick.
                    banner.setImages(imgStr).setDelayTime(4000)/*//设置延迟的时间*/
                            .setImageLoader(new GlideImageLoader()).setOnBannerListener(TabActivity.this)
                            .start();
                }

                // Pull-to-refresh in news mode starts this request and a list request together.
                // Whichever callback arrives first stops the indicator.
                refresh.finishRefresh();
                refresh.finishRefreshLoadMore();
            }
        });
    }

    private void initDataViewControlEvent() {
        mlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PartyNewBean partyNewBean = partyNewAdapter.getItem(position);
                // The target is chosen from the current mode, not from the clicked row. Notices
                // open with only their id; other rows pass their fields to BasicActivity.
                if (PartyNewType.equals(Type_notice)) {
                    Intent intent = new Intent(context, NoticeDetailActivity.class);
                    intent.putExtra("id", partyNewBean.getID());
                    startActivityForResult(intent, 10003);
                } else {
                    Intent intent = new Intent(context, BasicActivity.class);
                    intent.putExtra("id", partyNewBean.getID());
                    intent.putExtra("text", partyNewBean.getCAPTION());
                    intent.putExtra("time", partyNewBean.getCREATE_TIME());
                    intent.putExtra("url", partyNewBean.getIMG_URL());
                    intent.putExtra("type", partyNewBean.getEDUCATION_TYPE_ID());
                    intent.putExtra("content", partyNewBean.getRICH_CONTENT());
                    startActivity(intent);
                }
            }
        });

        // Both gestures use the shared timestamp field as the paging cursor.
        refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // A pull refresh reloads the first page from "0" in every mode. News modes also
                // reload the banner.
                if(PartyNewType.equals(Type_notice)) {
                    getNoticeList(false, "0");
                }else{
                    getAdList();
                    getPartyNewList(PartyNewType, false, "0");
                }
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // An empty list has no last row to page from, so load-more does nothing.
                if (partyNewAdapter.getListData().isEmpty()) {
                    return;
                }
                // The last row's timestamp is the cursor for the next page, e.g. with 10 rows it
                // is row 9's TIMESTAMP.
                timestamp = Long.toString(partyNewAdapter.getListData().get(partyNewAdapter.getCount() - 1).getTIMESTAMP());
                if(PartyNewType.equals(Type_notice)) {
                    getNoticeList(true, timestamp);
                }else{
                    getPartyNewList(PartyNewType, true, timestamp);
                }
            }
        });
    }

    private void initData() {
        getAdList();

        // Starts on Type_hddj, matching the initial value of PartyNewType.
        getPartyNewList(Type_hddj, false, "0");
    }

    /**
     * Sums NUM over every push-type row and shows it on the message icon and the launcher badge.
     * E.g. rows with 40, 50 and 15 give 105, shown as "99+"; a total of 0 clears the text.
     */
    private void setBagdeCount(){
        List<MessagePushTypeBean> pushTypeRecordBeanList = DaoManagerSingleton.getDaoSession().getMessagePushTypeBeanDao()
                .queryBuilder()
                .orderDesc(MessagePushTypeBeanDao.Properties.TIME)
                .build()
                .list();
        // The orderDesc on TIME has no effect on the total; only NUM is summed.
        int total = 0;
        for (int i = 0; i < pushTypeRecordBeanList.size(); i++) {
            int count = pushTypeRecordBeanList.get(i).getNUM();
            total += count;
        }
        if (total >= 100) {
            textNum.setText("99+");
        } else if (total <= 0) {
            textNum.setText("");
        } else {
            textNum.setText(total + "");
        }

        // This Notification is built only to carry the flags and the total into BadgeUtil; it is
        // not posted here.
        Notification notification = new Notification();
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        notification.defaults = Notification.DEFAULT_SOUND;
        BadgeUtil.setBadgeCount(notification, context, total);
    }

    private String timestamp = "0";
    /**
     * Page size for both the news and the notice requests.
     */
    private String pagesize = "10";

    /**
     * Loads one page of news rows. Paging is a load-more request with a non-"0" timestamp, which
     * appends. Anything else is a reload.
     */
    private void getPartyNewList(final String moduleType, final boolean isMore, final String strTimestamp) {
        Map<String, String> params = new HashMap<>();
        params.put("member_id", member_id);
        params.put("domain", domain);
        params.put("wsdl", wsdl);
        params.put("data_size", pagesize);
        params.put("timestamp", strTimestamp);
        params.put("isMore", isMore ? "true" : "false");
        // moduleType is passed separately from PartyNewType, so a late response from a previous
        // tab still lands in the shared adapter.
        params.put("type", moduleType);

        try {
            BusiIbopo.instance().getPartyEduList(params, new TaskCallback<List<PartyNewBean>>() {
                @Override
                protected void onStart(String tag) {
                    Log.e(tag, tag);
                }

                @Override
                protected void onComplete(String tag, List<PartyNewBean> response) {

                    // Both indicators are stopped whichever gesture started the request.
                    refresh.finishRefresh();
                    refresh.finishRefreshLoadMore();

                    if (response != null) {
                        // A paged load appends below the current rows. The scroll is posted, so it
                        // runs after addListData and notifyDataSetChanged below and reaches the
                        // new bottom.
                        if (isMore && !strTimestamp.equals("0")) {
                            // scroll to bottom
                            scrollView.post(new Runnable() {
                                @Override
                                public void run() {
                                    scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                                }
                            });
                        } else {
                            // A reload with an empty response keeps the old rows; only a non-empty
                            // response replaces them.
                            if (!response.isEmpty()) {
                                partyNewAdapter.clearListData();
                            }
                        }
                        partyNewAdapter.addListData(response);
                        partyNewAdapter.notifyDataSetChanged();
                    } else {
                        // strTimestamp is always "0" or a Long.toString value from the refresh
                        // listener, so it parses without error.
                        long timestamp = Long.parseLong(strTimestamp);
                        // LastPartyNewType is not reassigned anywhere in this class and stays
                        // Type_hddj. A null reload from "0" therefore clears the list only for
                        // Type_szxw.
                        if (!isMore && !moduleType.equals(LastPartyNewType) && timestamp == 0) {
                            partyNewAdapter.clearListData();
                            partyNewAdapter.notifyDataSetChanged();
                        }
                    }
                }

                @Override
                protected void onError(String tag, String errorMsg) {
                    refresh.finishRefresh();
                    refresh.finishRefreshLoadMore();
                }
            });
        } catch (Exception e) {
            String msg = e.getMessage();
        }
    }

    /**
     * PartyNewType is the current list mode and is set only by the three tab buttons in onClick.
     */
    private String LastPartyNewType = Type_hddj;
    private String PartyNewType = Type_hddj;

    /**
     * Loads notices for org_id. The member id goes under "u_member_id" here, not "member_id".
     */
    private void getNoticeList(final boolean isMore, final String strTimestamp) {
        Map<String, String> params = new HashMap<>();
        params.put("u_member_id", member_id);
        params.put("domain", domain);
        params.put("wsdl", wsdl);
        params.put("org_id", org_id);
        params.put("data_size", pagesize);
        params.put("timestamp", strTimestamp);
        params.put("isMore", isMore ? "true" : "false");

        try {
            Notice notice = new Notice();
            notice.getNoticeRjList(params, new TaskCallback<List<NoticeBean>>() {
                @Override
                public void onComplete(String tag, List<NoticeBean> response) {

                    refresh.finishRefresh();
                    refresh.finishRefreshLoadMore();
                    if (response != null) {
                        // Each notice is converted into a PartyNewBean so the same adapter can
                        // show it. SUBJECT becomes the caption, ORG_NAME the content, and the
                        // image is left empty.
                        List<PartyNewBean> partyNewBeanList = new ArrayList<>();
                        for (int i = 0; i < response.size(); i++) {
                            PartyNewBean partyNewBean = new PartyNewBean();
                            partyNewBean.setID(response.get(i).getID());
                            partyNewBean.setEDUCATION_TYPE_ID(Type_notice);
                            partyNewBean.setCREATE_TIME(response.get(i).getCREATE_TIME());
                            partyNewBean.setCAPTION(response.get(i).getSUBJECT());
                            partyNewBean.setRICH_CONTENT(response.get(i).getORG_NAME());
                            partyNewBean.setIMG_URL("");

                            partyNewBean.setTIMESTAMP(response.get(i).getTIMESTAMP());
                            partyNewBeanList.add(partyNewBean);
                        }

                        // Same append-or-replace rule as getPartyNewList, applied to the converted
                        // list.
                        if (isMore && !strTimestamp.equals("0")) {
                            // scroll to bottom
                            scrollView.post(new Runnable() {
                                @Override
                                public void run() {
                                    scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                                }
                            });
                        } else {
                            if (!partyNewBeanList.isEmpty()) {
                                partyNewAdapter.clearListData();
                            }
                        }

                        // reset notice badge
                        EventBus.getDefault().post(new InnerEvent("wlkj.com.ibopo.rj.action.message.notice.gone"));

                        partyNewAdapter.addListData(partyNewBeanList);
                        partyNewAdapter.notifyDataSetChanged();
                    } else {
                        long timestamp = Long.parseLong(strTimestamp);
                        // Type_notice never equals LastPartyNewType, which stays Type_hddj. So a
                        // null reload from "0" always clears the list.
                        if (!isMore && !Type_notice.equals(LastPartyNewType) && timestamp == 0) {
                            partyNewAdapter.clearListData();
                            partyNewAdapter.notifyDataSetChanged();
                        }
                    }

                }

                @Override
                public void onError(String tag, String errorMsg) {
                    refresh.finishRefresh();
                    refresh.finishRefreshLoadMore();
                }
            });
        } catch (Exception e) {
            refresh.finishRefresh();
            refresh.finishRefreshLoadMore();
            String msg = e.getMessage();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //双击退出实现
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is handed to DoubleClickExitHelper, and its return value decides whether the
            // key is consumed. Other keys take the default path.
            return mDoubleClickExit.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    private void setBagdeNoticeIn(){
    }

    /**
     * Takes the party life count out of the stored launcher total, e.g. total 12 with 5 party life
     * messages stores and shows 7. Callers must run this before zeroing
     * party_life_new_message_count, or nothing is subtracted. A total lower than the count gives a
     * negative value.
     */
    private void setBagdePartyLifeIn(){
        int partyLifeCount = (int) PreferenceUtils.getInstance().get("party_life_new_message_count", 0);
        int tatalCount = (int) PreferenceUtils.getInstance().get("badge_total_message_count", 0);
        int remain = tatalCount - partyLifeCount;
        PreferenceUtils.getInstance().put("badge_total_message_count", remain);

        Notification notification = new Notification();
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        notification.defaults = Notification.DEFAULT_SOUND;
        BadgeUtil.setBadgeCount(notification, context, remain);
    }

    /**
     * Despite its name, this runs on the main thread, which the view updates below rely on. Each
     * block tests a different event string, so at most one block runs per event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBackgroundThread(InnerEvent event) {

        if (event.getEvent().equals("wlkj.com.ibopo.rj.action.message.badge.count")) {
            setBagdeCount();
        }

        if (event.getEvent().equals("EVENT_RECHANGE_PASSWORD_EXIT")) {
            finish();
        }

        // The event strings spell "visibie" and must match the posting side exactly.
        if ("wlkj.com.ibopo.rj.action.message.partylife.visibie".equals(event.getEvent())) {
            txtNumberPartyLife.setVisibility(View.VISIBLE);
            int partyLifeCount = (int) PreferenceUtils.getInstance().get("party_life_new_message_count", 0);
            txtNumberPartyLife.setText(partyLifeCount + "");
        }

        if ("wlkj.com.ibopo.rj.action.message.partylife.gone".equals(event.getEvent())) {
            setBagdePartyLifeIn();
            // INVISIBLE keeps the label's space in the layout, unlike the GONE used in
            // initMessageLogic.
            txtNumberPartyLife.setVisibility(View.INVISIBLE);
            // Reset only after setBagdePartyLifeIn has read the old value.
            PreferenceUtils.getInstance().put("party_life_new_message_count", 0);
        }

        if ("wlkj.com.ibopo.rj.action.message.notice.visibie".equals(event.getEvent())) {
            txtNumberNotice.setVisibility(View.VISIBLE);
            int noticeCount = (int) PreferenceUtils.getInstance().get("notice_new_message_count", 0);
            txtNumberNotice.setText(noticeCount + "");
        }

        if ("wlkj.com.ibopo.rj.action.message.notice.gone".equals(event.getEvent())) {
            setBagdeNoticeIn();
            txtNumberNotice.setVisibility(View.INVISIBLE);
            PreferenceUtils.getInstance().put("notice_new_message_count", 0);
        }

        if ("wlkj.com.ibopo.rj.action.message.partylife.add".equals(event.getEvent())) {
        }

        // Each message handler below reads a JSON payload stored in preferences under a fixed key.
        // A missing or malformed payload, or an absent key, throws JSONException, which is logged,
        // and the message is dropped. Any other exception is swallowed.
        if ("wlkj.com.ibopo.rj.action.message.partylife.zan".equals(event.getEvent())) {
            try {
                String time = (String) PreferenceUtils.getInstance().get("party_life_zan_message_time", "");
                String jsonZan = (String) PreferenceUtils.getInstance().get("party_life_zan_message_json", "");
                JSONObject jsonObjectZan = new JSONObject(jsonZan);

                MessagePushBean messagePushBeanZan = new MessagePushBean();
                messagePushBeanZan.setPARAM_ID(jsonObjectZan.getString("param_id"));
                messagePushBeanZan.setTITLE(jsonObjectZan.getString("title"));
                // The message id joins param_id, title, the stored time and "_9". A like with a
                // new time adds a row; the same time replaces the earlier row through
                // insertOrReplace.
                messagePushBeanZan.setID(messagePushBeanZan.getPARAM_ID() + messagePushBeanZan.getTITLE() + time  + "_" + "9");
                messagePushBeanZan.setMEMBER_ID(jsonObjectZan.getString("member_id"));
                messagePushBeanZan.setMEMEBER_NAME(jsonObjectZan.getString("member_name"));
                messagePushBeanZan.setSTATUS(false);
                messagePushBeanZan.setCONTENT("");
                messagePushBeanZan.setTIME(StringUtils.getCurTimeStr());
                messagePushBeanZan.setTYPE_ID("9");
                messagePushBeanZan.setTYPE_NAME("点赞");
                messagePushBeanZan.setMODULE_TYPE_NAME("党员生活");
                DaoManagerSingleton.getDaoSession().getMessagePushBeanDao().insertOrReplace(messagePushBeanZan);


                // Posted after the message row is written, so list screens reloading on this event
                // see it. The push-type counter below is updated afterwards.
                EventBus.getDefault().post(new InnerEvent("wlkj.com.ibopo.rj.action.message.message.push.refresh"));

                // save push type
                MessagePushTypeBean messagePushTypeBeanDetail = new MessagePushTypeBean();
                messagePushTypeBeanDetail.setPARAM_ID(jsonObjectZan.getString("param_id"));
                messagePushTypeBeanDetail.setTITLE(jsonObjectZan.getString("title"));
                // Per-type counter row for type "9". Comment messages use the same id, so likes
                // and comments share one counter.
                messagePushTypeBeanDetail.setID("9");
                messagePushTypeBeanDetail.setMEMBER_ID(jsonObjectZan.getString("member_id"));
                messagePushTypeBeanDetail.setMEMEBER_NAME(jsonObjectZan.getString("member_name"));
                messagePushTypeBeanDetail.setSTATUS(false);
                messagePushTypeBeanDetail.setCONTENT("");
                messagePushTypeBeanDetail.setTIME(StringUtils.getCurTimeStr());
                messagePushTypeBeanDetail.setTYPE_ID("9");
                messagePushTypeBeanDetail.setTYPE_NAME("点赞");
                messagePushTypeBeanDetail.setMODULE_TYPE_NAME("党员生活");

                // add count
                List<MessagePushTypeBean> list = DaoManagerSingleton.getDaoSession().getMessagePushTypeBeanDao()
                        .queryBuilder()
                        .where(MessagePushTypeBeanDao.Properties.ID.eq("9"))
                        .orderDesc(MessagePushTypeBeanDao.Properties.TIME)
                        .build()
                        .list();
                // Continues from the newest row with this id: the first message gives NUM 1, the
                // next gives previous NUM + 1.
                if (list.size() > 0) {
                    messagePushTypeBeanDetail.setNUM(list.get(0).getNUM() + 1);
                } else {
                    messagePushTypeBeanDetail.setNUM(1);
                }
                DaoManagerSingleton.getDaoSession().getMessagePushTypeBeanDao().insertOrReplace(messagePushTypeBeanDetail);
            } catch (org.json.JSONException ex) {
                ex.printStackTrace();
                String msg = ex.getMessage();
            } catch (Exception ee) {
                String msg = ee.getMessage();
            }
        }

        // Cancelled likes save a message row only. No counter is increased, so the badge total
        // does not change.
        if ("wlkj.com.ibopo.rj.action.message.partylife.cancel.zan".equals(event.getEvent())) {
            try {
                // save
                String jsonZanCtual = (String) PreferenceUtils.getInstance().get("party_life_cancel_zan_message_json", "");
                JSONObject jsonObjectZanCtual = new JSONObject(jsonZanCtual);
                MessagePushBean messagePushBeanZanCtual = new MessagePushBean();
                messagePushBeanZanCtual.setPARAM_ID(jsonObjectZanCtual.getString("param_id"));
                // "_10" is appended to the title itself, so the stored TITLE carries the suffix.
                // The id then joins param_id and that title without a time, so a repeat for the
                // same post and title replaces the earlier row.
                messagePushBeanZanCtual.setTITLE(jsonObjectZanCtual.getString("title") + "_" + "10");
                messagePushBeanZanCtual.setID(messagePushBeanZanCtual.getPARAM_ID() + messagePushBeanZanCtual.getTITLE());
                messagePushBeanZanCtual.setMEMBER_ID(jsonObjectZanCtual.getString("member_id"));
                messagePushBeanZanCtual.setMEMEBER_NAME(jsonObjectZanCtual.getString("member_name"));
                messagePushBeanZanCtual.setSTATUS(false);
                messagePushBeanZanCtual.setCONTENT("");
                messagePushBeanZanCtual.setTIME(StringUtils.getCurTimeStr());
                messagePushBeanZanCtual.setTYPE_ID("10");
                messagePushBeanZanCtual.setTYPE_NAME("取消点赞");
                messagePushBeanZanCtual.setMODULE_TYPE_NAME("党员生活");
                DaoManagerSingleton.getDaoSession().getMessagePushBeanDao().insertOrReplace(messagePushBeanZanCtual);

                EventBus.getDefault().post(new InnerEvent("wlkj.com.ibopo.rj.action.message.message.push.refresh"));
            } catch (org.json.JSONException ex) {
                ex.printStackTrace();
                String msg = ex.getMessage();
            } catch (Exception ee) {
                String msg = ee.getMessage();
            }
        }

        // Party life comment. The id suffix "_11" keeps these rows apart from likes, but TYPE_ID
        // and the counter id are "9", shared with likes.
        if ("wlkj.com.ibopo.rj.action.message.partylife.comment".equals(event.getEvent())) {
            try {
                String jsonZan = (String) PreferenceUtils.getInstance().get("party_life_comment_message_json", "");
                String time = (String) PreferenceUtils.getInstance().get("party_life_comment_message_time", "");
                JSONObject jsonObjectZan = new JSONObject(jsonZan);

                MessagePushBean messagePushBeanZan = new MessagePushBean();
                messagePushBeanZan.setPARAM_ID(jsonObjectZan.getString("param_id"));
                messagePushBeanZan.setTITLE(jsonObjectZan.getString("title"));
                messagePushBeanZan.setID(messagePushBeanZan.getPARAM_ID() + messagePushBeanZan.getTITLE() + time + "_" + "11");
                messagePushBeanZan.setMEMBER_ID(jsonObjectZan.getString("member_id"));
                messagePushBeanZan.setMEMEBER_NAME(jsonObjectZan.getString("member_name"));
                messagePushBeanZan.setSTATUS(false);
                messagePushBeanZan.setCONTENT("");
                messagePushBeanZan.setTIME(StringUtils.getCurTimeStr());

                messagePushBeanZan.setTYPE_ID("9");
                messagePushBeanZan.setTYPE_NAME("评论");
                messagePushBeanZan.setMODULE_TYPE_NAME("党员生活");
                DaoManagerSingleton.getDaoSession().getMessagePushBeanDao().insertOrReplace(messagePushBeanZan);

                EventBus.getDefault().post(new InnerEvent("wlkj.com.ibopo.rj.action.message.message.push.refresh"));

                // save push type
                MessagePushTypeBean messagePushTypeBeanDetail = new MessagePushTypeBean();
                messagePushTypeBeanDetail.setPARAM_ID(jsonObjectZan.getString("param_id"));
                messagePushTypeBeanDetail.setTITLE(jsonObjectZan.getString("title"));
                messagePushTypeBeanDetail.setID("9");
                messagePushTypeBeanDetail.setMEMBER_ID(jsonObjectZan.getString("member_id"));
                messagePushTypeBeanDetail.setMEMEBER_NAME(jsonObjectZan.getString("member_name"));
                messagePushTypeBeanDetail.setSTATUS(false);
                messagePushTypeBeanDetail.setCONTENT("");
                messagePushTypeBeanDetail.setTIME(StringUtils.getCurTimeStr());
                messagePushTypeBeanDetail.setTYPE_ID("9");
                messagePushTypeBeanDetail.setTYPE_NAME("评论");
                messagePushTypeBeanDetail.setMODULE_TYPE_NAME("党员生活");

                // add count
                List<MessagePushTypeBean> list = DaoManagerSingleton.getDaoSession().getMessagePushTypeBeanDao()
                        .queryBuilder()
                        .where(MessagePushTypeBeanDao.Properties.ID.eq("9"))
                        .orderDesc(MessagePushTypeBeanDao.Properties.TIME)
                        .build()
                        .list();
                if (list.size() > 0) {
                    messagePushTypeBeanDetail.setNUM(list.get(0).getNUM() + 1);
                } else {
                    messagePushTypeBeanDetail.setNUM(1);
                }
                DaoManagerSingleton.getDaoSession().getMessagePushTypeBeanDao().insertOrReplace(messagePushTypeBeanDetail);
            } catch (org.json.JSONException ex) {
                ex.printStackTrace();
                String msg = ex.getMessage();
            } catch (Exception ee) {
                String msg = ee.getMessage();
            }
        }

        // Parses the payload only; no row is written and no counter changes for this event.
        if ("wlkj.com.ibopo.rj.action.message.notice.add".equals(event.getEvent())) {
            try {
                String jsonP = (String) PreferenceUtils.getInstance().get("notice_add_message_json", "");
                JSONObject jsonObjectP = new JSONObject(jsonP);
            } catch (org.json.JSONException ex) {
                ex.printStackTrace();
                String msg = ex.getMessage();
            } catch (Exception ee) {
                String msg = ee.getMessage();
            }
        }

        // Organization life post. The id joins param_id, title and "_7" with no time, so a
        // repeated push for the same post replaces the earlier row.
        if ("wlkj.com.ibopo.rj.action.message.orglife.add".equals(event.getEvent())) {
            try {
                String json = (String) PreferenceUtils.getInstance().get("org_life_new_message_json", "");
                JSONObject jsonObject = new JSONObject(json);

                // save
                MessagePushBean messagePushBean = new MessagePushBean();
                messagePushBean.setPARAM_ID(jsonObject.getString("param_id"));
                messagePushBean.setTITLE(jsonObject.getString("title"));
                messagePushBean.setID(messagePushBean.getPARAM_ID() + messagePushBean.getTITLE() + "_" + "7");
                // MEMBER_ID is stored empty for this message type.
                messagePushBean.setMEMBER_ID("");
                messagePushBean.setMEMEBER_NAME(jsonObject.getString("member_name"));
                messagePushBean.setSTATUS(false);
                messagePushBean.setCONTENT("");
                messagePushBean.setTIME(StringUtils.getCurTimeStr());
                messagePushBean.setTYPE_ID("7");
                messagePushBean.setTYPE_NAME("发布");
                messagePushBean.setMODULE_TYPE_NAME("组织生活");
                DaoManagerSingleton.getDaoSession().getMessagePushBeanDao().insertOrReplace(messagePushBean);

                EventBus.getDefault().post(new InnerEvent("wlkj.com.ibopo.rj.action.message.message.push.refresh"));

                // save push type
                MessagePushTypeBean messagePushTypeBeanDetail = new MessagePushTypeBean();
                messagePushTypeBeanDetail.setPARAM_ID(jsonObject.getString("param_id"));
                messagePushTypeBeanDetail.setTITLE(jsonObject.getString("title"));
                messagePushTypeBeanDetail.setID("7");
                messagePushTypeBeanDetail.setMEMBER_ID("");
                messagePushTypeBeanDetail.setMEMEBER_NAME(jsonObject.getString("member_name"));
                messagePushTypeBeanDetail.setSTATUS(false);
                messagePushTypeBeanDetail.setCONTENT("");
                messagePushTypeBeanDetail.setTIME(StringUtils.getCurTimeStr());
                messagePushTypeBeanDetail.setTYPE_ID("7");
                messagePushTypeBeanDetail.setTYPE_NAME("发布");
                messagePushTypeBeanDetail.setMODULE_TYPE_NAME("组织生活");

                // add count
                List<MessagePushTypeBean> list = DaoManagerSingleton.getDaoSession().getMessagePushTypeBeanDao()
                        .queryBuilder()
                        .where(MessagePushTypeBeanDao.Properties.ID.eq("7"))
                        .orderDesc(MessagePushTypeBeanDao.Properties.TIME)
                        .build()
                        .list();
                if (list.size() > 0) {
                    messagePushTypeBeanDetail.setNUM(list.get(0).getNUM() + 1);
                } else {
                    messagePushTypeBeanDetail.setNUM(1);
                }
                DaoManagerSingleton.getDaoSession().getMessagePushTypeBeanDao().insertOrReplace(messagePushTypeBeanDetail);
            } catch (org.json.JSONException ex) {
                ex.printStackTrace();
                String msg = ex.getMessage();
            } catch (Exception ee) {
                String msg = ee.getMessage();
            }
        }

        // Organization life comment. The id carries the stored time and "_14", while TYPE_ID and
        // the counter id are "7". MEMBER_ID is not set here.
        if ("wlkj.com.ibopo.rj.action.message.orglife.comment".equals(event.getEvent())) {
            try {
                String jsonZan = (String) PreferenceUtils.getInstance().get("org_life_comment_message_json", "");
                String time = (String) PreferenceUtils.getInstance().get("org_life_comment_message_time", "");
                JSONObject jsonObjectZan = new JSONObject(jsonZan);

                MessagePushBean messagePushBeanZan = new MessagePushBean();
                messagePushBeanZan.setPARAM_ID(jsonObjectZan.getString("param_id"));
                messagePushBeanZan.setTITLE(jsonObjectZan.getString("title"));
                messagePushBeanZan.setID(messagePushBeanZan.getPARAM_ID() + messagePushBeanZan.getTITLE() + time + "_" + "14");
                messagePushBeanZan.setMEMEBER_NAME(jsonObjectZan.getString("member_name"));
                messagePushBeanZan.setSTATUS(false);
                messagePushBeanZan.setCONTENT("");
                messagePushBeanZan.setTIME(StringUtils.getCurTimeStr());

                messagePushBeanZan.setTYPE_ID("7");

                messagePushBeanZan.setTYPE_NAME("评论");
                messagePushBeanZan.setMODULE_TYPE_NAME("组织生活");
                DaoManagerSingleton.getDaoSession().getMessagePushBeanDao().insertOrReplace(messagePushBeanZan);

                EventBus.getDefault().post(new InnerEvent("wlkj.com.ibopo.rj.action.message.message.push.refresh"));

                // save push type
                MessagePushTypeBean messagePushTypeBeanDetail = new MessagePushTypeBean();
                messagePushTypeBeanDetail.setPARAM_ID(jsonObjectZan.getString("param_id"));
                messagePushTypeBeanDetail.setTITLE(jsonObjectZan.getString("title"));
                messagePushTypeBeanDetail.setID("7");
                messagePushTypeBeanDetail.setMEMEBER_NAME(jsonObjectZan.getString("member_name"));
                messagePushTypeBeanDetail.setSTATUS(false);
                messagePushTypeBeanDetail.setCONTENT("");
                messagePushTypeBeanDetail.setTIME(StringUtils.getCurTimeStr());
                messagePushTypeBeanDetail.setTYPE_ID("7");
                messagePushTypeBeanDetail.setTYPE_NAME("评论");
                messagePushTypeBeanDetail.setMODULE_TYPE_NAME("组织生活");

                // add count
                List<MessagePushTypeBean> list = DaoManagerSingleton.getDaoSession().getMessagePushTypeBeanDao()
                        .queryBuilder()
                        .where(MessagePushTypeBeanDao.Properties.ID.eq("7"))
                        .orderDesc(MessagePushTypeBeanDao.Properties.TIME)
                        .build()
                        .list();
                if (list.size() > 0) {
                    messagePushTypeBeanDetail.setNUM(list.get(0).getNUM() + 1);
                } else {
                    messagePushTypeBeanDetail.setNUM(1);
                }
                DaoManagerSingleton.getDaoSession().getMessagePushTypeBeanDao().insertOrReplace(messagePushTypeBeanDetail);
            } catch (org.json.JSONException ex) {
                ex.printStackTrace();
                String msg = ex.getMessage();
            } catch (Exception ee) {
                String msg = ee.getMessage();
            }
        }

        // Political birthday reminder. Its payload uses "key" as the title and "value" as the
        // member name, and the id joins them with "_16".
        if ("wlkj.com.ibopo.rj.action.message.political.birthday".equals(event.getEvent())) {
            try {
                String jsonZan = (String) PreferenceUtils.getInstance().get("political_birthday_message_json", "");
                JSONObject jsonObjectZan = new JSONObject(jsonZan);

                MessagePushBean messagePushBeanZan = new MessagePushBean();
                messagePushBeanZan.setPARAM_ID("");
                messagePushBeanZan.setTITLE(jsonObjectZan.getString("key"));
                messagePushBeanZan.setMEMBER_ID("");
                messagePushBeanZan.setMEMEBER_NAME(jsonObjectZan.getString("value"));
                messagePushBeanZan.setID(messagePushBeanZan.getTITLE() + messagePushBeanZan.getMEMEBER_NAME() + "_" + "16");
                messagePushBeanZan.setSTATUS(false);
                messagePushBeanZan.setCONTENT("");
                messagePushBeanZan.setTIME(StringUtils.getCurTimeStr());

                String typeid = "16";
                messagePushBeanZan.setTYPE_ID(typeid);

                String typeidname = "发布";
                messagePushBeanZan.setTYPE_NAME(typeidname);
                messagePushBeanZan.setMODULE_TYPE_NAME("政治生日提醒");
                DaoManagerSingleton.getDaoSession().getMessagePushBeanDao().insertOrReplace(messagePushBeanZan);

                EventBus.getDefault().post(new InnerEvent("wlkj.com.ibopo.rj.action.message.message.push.refresh"));

                // save push type
                MessagePushTypeBean messagePushTypeBeanDetail = new MessagePushTypeBean();
                messagePushTypeBeanDetail.setPARAM_ID("");
                messagePushTypeBeanDetail.setTITLE(jsonObjectZan.getString("key"));
                messagePushTypeBeanDetail.setMEMBER_ID("");
                messagePushTypeBeanDetail.setMEMEBER_NAME(jsonObjectZan.getString("value"));
                messagePushTypeBeanDetail.setID("16");
                messagePushTypeBeanDetail.setSTATUS(false);
                messagePushTypeBeanDetail.setCONTENT("");
                messagePushTypeBeanDetail.setTIME(StringUtils.getCurTimeStr());
                messagePushTypeBeanDetail.setTYPE_ID("16");
                messagePushTypeBeanDetail.setTYPE_NAME("发布");
                messagePushTypeBeanDetail.setMODULE_TYPE_NAME("政治生日提醒");

                // add count
                List<MessagePushTypeBean> list = DaoManagerSingleton.getDaoSession().getMessagePushTypeBeanDao()
                        .queryBuilder()
                        .where(MessagePushTypeBeanDao.Properties.ID.eq("16"))
                        .orderDesc(MessagePushTypeBeanDao.Properties.TIME)
                        .build()
                        .list();
                if (list.size() > 0) {
                    messagePushTypeBeanDetail.setNUM(list.get(0).getNUM() + 1);
                } else {
                    messagePushTypeBeanDetail.setNUM(1);
                }
                DaoManagerSingleton.getDaoSession().getMessagePushTypeBeanDao().insertOrReplace(messagePushTypeBeanDetail);
            } catch (org.json.JSONException ex) {
                ex.printStackTrace();
                String msg = ex.getMessage();
            } catch (Exception ee) {
                String msg = ee.getMessage();
            }
        }

        // Reads the same payload as the birthday reminder but writes nothing. The bean only
        // carries value as the name and key as the date into ShowDialog.
        if ("wlkj.com.ibopo.rj.action.message.political.birthday.show.view".equals(event.getEvent())) {
            try {
                String jsonZan = (String) PreferenceUtils.getInstance().get("political_birthday_message_json", "");
                JSONObject jsonObjectZan = new JSONObject(jsonZan);

                MessagePushBean messagePushBeanZan = new MessagePushBean();
                messagePushBeanZan.setPARAM_ID("");
                messagePushBeanZan.setTITLE(jsonObjectZan.getString("key"));
                messagePushBeanZan.setMEMBER_ID("");
                messagePushBeanZan.setMEMEBER_NAME(jsonObjectZan.getString("value"));
                messagePushBeanZan.setID(messagePushBeanZan.getTITLE() + messagePushBeanZan.getMEMEBER_NAME() + "_" + "16");
                messagePushBeanZan.setSTATUS(false);
                messagePushBeanZan.setCONTENT("");
                messagePushBeanZan.setTIME(StringUtils.getCurTimeStr());

                String typeid = "16";
                messagePushBeanZan.setTYPE_ID(typeid);

                String typeidname = "发布";
                messagePushBeanZan.setTYPE_NAME(typeidname);
                messagePushBeanZan.setMODULE_TYPE_NAME("政治生日提醒");

                ShowDialog(messagePushBeanZan.getMEMEBER_NAME(),messagePushBeanZan.getTITLE());
            } catch (org.json.JSONException ex) {
                ex.printStackTrace();
                String msg = ex.getMessage();
            } catch (Exception ee) {
                String msg = ee.getMessage();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // lifeCycleStatus is only set in this class, never read.
        lifeCycleStatus = false;
        EventBus.getDefault().unregister(this);
    }

    /**
     * The three list tabs set the mode, clear the rows at once so old rows never show under the
     * new tab, and reload from "0". The other views open their screens.
     */
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.news:
                PartyNewType = Type_hddj;

                partyNewAdapter.clearListData();
                partyNewAdapter.notifyDataSetChanged();

                getPartyNewList(Type_hddj, false, "0");
                break;
            case R.id.inform:
                PartyNewType = Type_notice;

                partyNewAdapter.clearListData();
                partyNewAdapter.notifyDataSetChanged();

                getNoticeList(false, "0");
                break;
            case R.id.life:
                PartyNewType = Type_szxw;

                partyNewAdapter.clearListData();
                partyNewAdapter.notifyDataSetChanged();

                getPartyNewList(Type_szxw, false, "0");
                break;
            case R.id.crowd:
                intent = new Intent(this, VROrgActivity.class);
                startActivity(intent);
                break;
            case R.id.org_life:
                intent = new Intent(this, PartyLifeActivity.class);
                startActivity(intent);
                break;
            case R.id.study: // 互动学习
                intent = new Intent(this, InteractionActivity.class);
                startActivity(intent);
                break;
            case R.id.tveduction: // 党员学堂
                intent = new Intent(this, LearnActivity.class);
                startActivity(intent);
                break;
            case R.id.tvexam: // 党建议事厅
                intent = new Intent(this, CourtyardActivity.class);
                startActivity(intent);
                break;
            case R.id.personage: // 个人中心
                intent = new Intent(context, PersonageActivity.class);
                startActivity(intent);
                break;
            case R.id.search:
                intent = new Intent(this, MessagePushTypeActivity.class);
                startActivity(intent);
                break;
        }
    }

    boolean lifeCycleStatus = true;


    /**
     * Logs in with the tel and password stored in preferences. On success the new member_id,
     * domain and wsdl replace both the fields and the stored values.
     */
    private void autoLogin() {
        String sdk = "" + android.os.Build.VERSION.SDK_INT;
        String manu = android.os.Build.MANUFACTURER;

        String tel = (String) PreferenceUtils.getInstance().get("tel", "");
        String password = (String) PreferenceUtils.getInstance().get("password", "");

        Map<String, String> params = new HashMap<>();
        params.put("tel", tel);
        params.put("password", password);
        params.put("mobile_type", "android");
        params.put("mobile_os", sdk);
        params.put("manufactor", manu);

        new User().login(params, new OnCallback<LoginResult>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccessful(LoginResult loginResult) {
                Log.d("", loginResult.toString());

                member_id = loginResult.getMemberId();
                domain = loginResult.getDomain();
                wsdl = loginResult.getWsdl();

                PreferenceUtils.getInstance().put("member_id", member_id);
                PreferenceUtils.getInstance().put("domain", domain);
                PreferenceUtils.getInstance().put("wsdl", wsdl);

                PreferenceUtils.getInstance().put("RememberLogin", true);

                PreferenceUtils.getInstance().put("file_upload_url", loginResult.getFILEUPLOAD_URL());
                PreferenceUtils.getInstance().put("file_upload_api", loginResult.getFILEUPLOAD_HEADURL());

                try {
                    String oldtel = tel.trim();
                    // Opens the local database for the trimmed tel, so each phone number gets its
                    // own data. A failure here is ignored and login continues.
                    IbopoApplication.getInstance().setDatabase(oldtel);

                } catch (Exception e) {

                }

                getUserInfo();

                String netWorkType = NetStatusInfo.getNetConnectedType(TabActivity.this);
                // With no connection, "无网络" is shown and stored as the network type.
                if (netWorkType == null) {
                    netWorkType = "无网络";
                    Toast.makeText(TabActivity.this, netWorkType, Toast.LENGTH_SHORT).show();
                }
                PreferenceUtils.getInstance().put("network_type", netWorkType);
                if (netWorkType.equals("WIFI")) {

                } else {

                }
            }

            @Override
            public void onFaild(String error) {

                ToastUtils.showErrorCodeMsg(context, error);

                // A timeout keeps the user on this screen; any other failure opens the login
                // screen on top.
                if (!error.equals("网络连接超时!")) {
                    Intent intentLogin = new Intent(TabActivity.this, LoginActivity.class);
                    startActivity(intentLogin);
                }
            }
        });
    }

    /**
     * Stores the member's area, organization and role flags in preferences. Errors are ignored and
     * the stored values stay as they were.
     */
    private void getUserInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("member_id", member_id);
        params.put("domain", domain);
        params.put("wsdl", wsdl);

        try {
            User user = new User();
            user.getUserInfo(params, new TaskCallback<UserBean>() {
                @Override
                public void onComplete(String tag, UserBean response) {
                    if (response != null) {
                        String domain_name = response.getAREA_NAME();
                        PreferenceUtils.getInstance().put("domain_name", domain_name);

                        String org_id = response.getORG_ID();
                        PreferenceUtils.getInstance().put("org_id", org_id);

                        String org_name = response.getORG_NAME();
                        PreferenceUtils.getInstance().put("org_name", org_name);

                        // All four manager flags are reset to "false" first. A member who has lost
                        // a role therefore loses the flag; only types listed in getManagerOrgIds
                        // set it back to "true".
                        PreferenceUtils.getInstance().put("is_org_manager", "false");
                        PreferenceUtils.getInstance().put("is_headquarters_manager", "false");
                        PreferenceUtils.getInstance().put("is_committee_manager", "false");
                        PreferenceUtils.getInstance().put("is_district_manager", "false");

                        JpushSingleton.getInstance().setJPushAliasAndTags(response);

                        List<OrgIdBean> managerList = response.getManagerOrgIds();
                        if (managerList != null) {
                            for (int i = 0; i < managerList.size(); i++) {
                                // Org type "01" to "04" selects which of the four flag keys is
                                // set.
                                if (managerList.get(i).getOrgType().equals("01")) {
                                    PreferenceUtils.getInstance().put("is_org_manager", "true");

                                }
                                if (managerList.get(i).getOrgType().equals("02")) {
                                    PreferenceUtils.getInstance().put("is_headquarters_manager", "true");
                                }
                                if (managerList.get(i).getOrgType().equals("03")) {
                                    PreferenceUtils.getInstance().put("is_committee_manager", "true");
                                }
                                if (managerList.get(i).getOrgType().equals("04")) {
                                    PreferenceUtils.getInstance().put("is_district_manager", "true");
                                }
                            }
                        }

                        List<OrgIdBean> organlist = response.getOrgIds();
                        if (organlist != null) {
                            // If several organizations share a type, the last one in the list wins
                            // its id and name keys.
                            for (int i = 0; i < organlist.size(); i++) {
                                if (organlist.get(i).getOrgType().equals("01")) {
                                    PreferenceUtils.getInstance().put("party_org_type", "01");
                                    PreferenceUtils.getInstance().put("party_org_id", organlist.get(i).getOrgId());
                                    PreferenceUtils.getInstance().put("party_org_name", organlist.get(i).getOrgName());
                                }
                                if (organlist.get(i).getOrgType().equals("02")) {
                                    PreferenceUtils.getInstance().put("party_headquarters_type", "02");
                                    PreferenceUtils.getInstance().put("party_headquarters_id", organlist.get(i).getOrgId());
                                    PreferenceUtils.getInstance().put("party_headquarters_name", organlist.get(i).getOrgName());
                                }
                                if (organlist.get(i).getOrgType().equals("03")) {
                                    PreferenceUtils.getInstance().put("party_committee_type", "03");
                                    PreferenceUtils.getInstance().put("party_committee_id", organlist.get(i).getOrgId());
                                    PreferenceUtils.getInstance().put("party_committee_name", organlist.get(i).getOrgName());
                                }
                                if (organlist.get(i).getOrgType().equals("04")) {
                                    PreferenceUtils.getInstance().put("party_district_type", "04");
                                    PreferenceUtils.getInstance().put("party_district_id", organlist.get(i).getOrgId());
                                    PreferenceUtils.getInstance().put("party_district_name", organlist.get(i).getOrgName());
                                }
                            }
                        }

                    }
                }

                @Override
                public void onError(String tag, String errorMsg) {

                }
            });
        } catch (Exception e) {
            String msg = e.getMessage();
        }
    }


    /**
     * position comes from the banner and indexes adList in the order the images were added.
     * CONTENT_TYPE "2" opens the study screen and "1" opens the video with its url. Any other type
     * opens ShowAdActivity only when the url is non-null.
     */
    @Override
    public void OnBannerClick(int position) {
        if(adList.size()>0) {
            String url = adList.get(position).getLINK_CONTENT_URL();
            String type = adList.get(position).getCONTENT_TYPE();
            if(type.equals("2")){
                Intent intent = new Intent(this, StudyActivity.class);
                startActivity(intent);
            }else if(type.equals("1")) {
                //视频
                Intent intent = new Intent(this, VideoDetailActivity.class);
                intent.putExtra("url", url);
                startActivity(intent);
            }else if(url!=null){
                    Intent intent = new Intent(this, ShowAdActivity.class);
                    intent.putExtra("url", url);
                    intent.putExtra("type", adList.get(position).getCONTENT_TYPE());
                    startActivity(intent);
            }
        }
    }

}
