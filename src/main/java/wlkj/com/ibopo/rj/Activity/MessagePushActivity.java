/*
 * Lists locally stored push messages of one type, chosen by the "pushType" intent extra, newest
 * first, in pages of 20 read from the greenDAO session. onResume, pull-to-refresh and the
 * push-refresh event all reload the first page through initData, and pulling up appends the next
 * page. Tapping a row marks it read and may open a detail screen chosen by its TYPE_ID. The
 * title's right button toggles a manage mode with row checkboxes, a select-all box and delete
 * actions. Each delete confirms through a dialog, removes rows and possibly the matching type
 * summary, then posts a badge-count event and reloads.
 */
package wlkj.com.ibopo.rj.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.flyco.animation.SlideEnter.SlideBottomEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import wlkj.com.ibopo.rj.Adapter.MessagePushAdapter;
import wlkj.com.ibopo.rj.Event.InnerEvent;
import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Utils.PreferenceUtils;
import wlkj.com.ibopo.rj.Widget.BaseActivity;
import wlkj.com.iboposdk.bean.entity.MessagePushBean;
import wlkj.com.iboposdk.bean.entity.MessagePushTypeBean;
import wlkj.com.iboposdk.db.manager.DaoManagerSingleton;
import wlkj.com.iboposdk.greendao.MessagePushBeanDao;
import wlkj.com.iboposdk.greendao.MessagePushTypeBeanDao;

public class MessagePushActivity extends BaseActivity {

    String member_id;
    String wsdl;
    String domain;
    String org_id;
    @BindView(R.id.nulldata)
    LinearLayout nulldata;
    @BindView(R.id.text)
    TextView text;

    @BindView(R.id.mlv)
    ListView mlv;
    @BindView(R.id.refresh)
    MaterialRefreshLayout refresh;
    @BindView(R.id.title_left)
    TextView titleLeft;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.titlebar)
    RelativeLayout titlebar;
    @BindView(R.id.check_options)
    CheckBox checkOptions;
    @BindView(R.id.text_clean_all)
    TextView textCleanAll;
    @BindView(R.id.button_delete)
    Button buttonDelete;
    @BindView(R.id.layout_select)
    RelativeLayout layoutSelect;
    private MessagePushAdapter mAdapter;
    /**
     * Index of the last 20-row page loaded; the next page starts at offset pageIndex * 20.
     */
    private int pageIndex = 0;
    /**
     * True while manage mode is on and row checkboxes are shown.
     */
    private boolean isHiddenSelect = false;
    private boolean isSelectAll = false;
    /**
     * Rows currently shown, in adapter order; row positions and check-map positions are taken to
     * refer to this list.
     */
    List<MessagePushBean> messagePushList = new ArrayList<>();
    /**
     * Holds only the page most recently appended by load-more.
     */
    List<MessagePushBean> messagePushData = new ArrayList<>();
    int selectNum = 0;
    private ListView mlistview;
    private boolean[] selectChecks;
    String pushType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_push);
        // Registration here is paired with unregistering in onDestroy, so events stop reaching a
        // destroyed screen.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume picks up rows marked read or deleted on other screens.
        initData();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initView() {
        member_id = (String) PreferenceUtils.getInstance().get("member_id", "");
        wsdl = (String) PreferenceUtils.getInstance().get("wsdl", "");
        domain = (String) PreferenceUtils.getInstance().get("domain", "");
        org_id = (String) PreferenceUtils.getInstance().get("org_id", "");

        // Every query on this screen filters on this TYPE_ID.
        pushType = getIntent().getStringExtra("pushType");
        isHiddenSelect = false;
        nulldata = (LinearLayout) findViewById(R.id.nulldata);
        mlistview = (ListView) findViewById(R.id.mlv);
        mAdapter = new MessagePushAdapter(this);
        mlistview.setAdapter(mAdapter);
        mlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
               // The bean is taken from the adapter's own list at the tapped position, not from
               // messagePushList.
               MessagePushBean messagePushBean= (MessagePushBean) mAdapter.getListData().get(position);
                // An unread row is flagged read and written back with insertOrReplace, so the
                // change persists across reloads.
                if (!messagePushBean.getSTATUS()){
                messagePushBean.setSTATUS(true);
                    DaoManagerSingleton.getDaoSession().getMessagePushBeanDao().insertOrReplace(messagePushBean);}
                // Types 8 to 11 open PartyLifeDetailActivity and types 7 and 14 open
                // LifeDetailsActivity, each with PARAM_ID as "id". Any other type is only marked
                // read.
                if (messagePushBean.getTYPE_ID().equals("8")||messagePushBean.getTYPE_ID().equals("9")
                        ||messagePushBean.getTYPE_ID().equals("10")||messagePushBean.getTYPE_ID().equals("11")){
                    Intent intent =new Intent(MessagePushActivity.this,PartyLifeDetailActivity.class);
                    intent.putExtra("id",messagePushBean.getPARAM_ID());
                    startActivity(intent);
                }
                if (messagePushBean.getTYPE_ID().equals("7")||messagePushBean.getTYPE_ID().equals("14")){
                    Intent intent =new Intent(MessagePushActivity.this,LifeDetailsActivity.class);
                    intent.putExtra("id",messagePushBean.getPARAM_ID());
                    startActivity(intent);
                }
                if (messagePushBean.getTYPE_ID().equals("16")){
                    //在这边传入政治生日和姓名
                    Intent intent =new Intent(MessagePushActivity.this,PoliticalBirthdayDetailActivity.class);
                    intent.putExtra("partyName",messagePushBean.getMEMEBER_NAME());
                    // For type 16, the row's TITLE is passed as the join time.
                    intent.putExtra("joinTime",messagePushBean.getTITLE());
                    startActivity(intent);
                }
            }
        });

        refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                initData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // Another page is requested only once at least one full page of 20 is loaded. For
                // example, with 20 rows shown, pageIndex becomes 1 and rows 20 to 39 are read.
                if (messagePushList.size() >= 20) {
                    pageIndex++;
                    messagePushData = DaoManagerSingleton.getDaoSession().getMessagePushBeanDao().queryBuilder()
                            .where(MessagePushBeanDao.Properties.TYPE_ID.eq(pushType))
                            .offset(pageIndex * 20).limit(20)
                            .orderDesc(MessagePushBeanDao.Properties.TIME)
                            .build().list();
                    // New rows take the current manage-mode state, so their checkboxes match the
                    // rows already shown.
                    for (int j = 0; j < messagePushData.size(); j++) {
                        if (isHiddenSelect == true) {
                            messagePushData.get(j).setIS_VISIBIE_SELECT(true);
                        } else {
                            messagePushData.get(j).setIS_VISIBIE_SELECT(false);
                        }
                    }
                    messagePushList.addAll(messagePushData);
                    mAdapter.addListData(messagePushData);
                    mAdapter.notifyDataSetChanged();
                    refresh.finishRefreshLoadMore();
                } else {
                    refresh.finishRefreshLoadMore();
                }
            }
        });
    }

    /**
     * Always restarts at page 0. It first leaves manage mode, then clears every row's checkbox and
     * selection flags before replacing the adapter contents.
     */
    private void initData() {
        Boolean aBoolean = false;
        pageIndex = 0;
        messagePushList = DaoManagerSingleton.getDaoSession().getMessagePushBeanDao().queryBuilder()
                .where(MessagePushBeanDao.Properties.TYPE_ID.eq(pushType))
                .offset(pageIndex * 20).limit(20)
                .orderDesc(MessagePushBeanDao.Properties.TIME)
                .build().list();
        if (isHiddenSelect == true) {
            isHiddenSelect = false;
            layoutSelect.setVisibility(View.GONE);
            titleRight.setText("管理");
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mlv.getLayoutParams();
            // Removes the bottom space that manage mode reserved for the selection bar.
            layoutParams.bottomMargin =0 ;
            mlv.setLayoutParams(layoutParams);
            checkOptions.setChecked(false);
        }
        for (int i = 0; i < messagePushList.size(); i++) {
            messagePushList.get(i).setIS_VISIBIE_SELECT(aBoolean);
            messagePushList.get(i).setIS_SELECT(aBoolean);
        }
        mAdapter.clearListData();
        mAdapter.addListData(messagePushList);
        mAdapter.notifyDataSetChanged();
        // Ends the pull-to-refresh indicator for pulls and for every other caller alike.
        refresh.finishRefresh();
    }

    private void visibleData() {
        if (mAdapter.getCount() == 0) {
            nulldata.setVisibility(View.VISIBLE);

        } else {
            nulldata.setVisibility(View.GONE);

        }
    }

    //截取最外层 [ ] 之间的 json 数组
    public static synchronized String getJsonStrFromNetData(String netData) {
        // Finds the first "[" and the last "]". For "x[1,[2]]y" it returns "[1,[2]]". It returns
        // "" when either bracket is missing or "]" comes before "[". netData must not be null.
        String resultJson = "";
        int first = netData.indexOf("[");
        int last = netData.lastIndexOf("]");
        if (first >= 0 && last > first) {
            resultJson = netData.substring(first, last + 1);
        }
        return resultJson;
    }


    /**
     * 删除列表分类常规样式
     */
    private void NormalDialogStyleOne(String content, int type) {
        // type 1 deletes the checked rows, and type 2 clears every stored row of this pushType.
        final NormalDialog dialog = new NormalDialog(this);
        dialog.content(content)//
                .contentTextSize(16)//
                .showAnim(new SlideBottomEnter())//
                .titleTextColor(getResources().getColor(R.color.theme))
                .titleTextSize(17)
                .titleLineColor(getResources().getColor(R.color.theme))
                .dismissAnim(new SlideBottomExit())
                .show();
        // The first listener only closes the dialog; the second performs the deletion for the
        // given type.
        dialog.setOnBtnClickL(new OnBtnClickL() {
                                  @Override
                                  public void onBtnClick() {
                                      dialog.dismiss();

                                  }
                              },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        if (type == 1) {
                            selectNum = 0;
                            // The adapter's check map is read by integer position from 0 up to its
                            // size, so it must hold one entry for each of those keys.
                            Map<Integer, Boolean> ischeck = mAdapter.getCheckList();
                            selectChecks = new boolean[ischeck.size()];

                            try {
                                // Runs before the rows are deleted, while messagePushList still
                                // holds them. A failure here is logged and does not stop the row
                                // deletion.
                                deleteMessagePushTypeBean(ischeck);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                            for (int i = 0; i < ischeck.size(); i++) {
                                // The check at position i deletes messagePushList row i. One
                                // badge-count event is posted for each deleted row.
                                if (ischeck.get(i)) {
                                    selectNum++;
                                    MessagePushBean messagePushBean = messagePushList.get(i);

                                    DaoManagerSingleton.getDaoSession().getMessagePushBeanDao().delete(messagePushBean);
                                    EventBus.getDefault().post(new InnerEvent("wlkj.com.ibopo.rj.action.message.badge.count"));
                                }

                            }
                            dialog.dismiss();
                            // Reloading also turns manage mode off and clears all checks.
                            initData();


                        }
                        if (type == 2) {
                            try {
                                // Every stored row of this pushType is deleted, not only the pages
                                // loaded so far.
                                DaoManagerSingleton.getDaoSession().getMessagePushBeanDao().queryBuilder()
                                        .where(MessagePushBeanDao.Properties.TYPE_ID.eq(pushType))
                                        .buildDelete().executeDeleteWithoutDetachingEntities();
                                // A type summary row is removed only if its TYPE_ID equals the
                                // first loaded row's. When nothing was loaded, summaries are left
                                // untouched.
                                if (messagePushList != null && messagePushList.size() > 0) {
                                    List<MessagePushTypeBean> list =DaoManagerSingleton.getDaoSession().getMessagePushTypeBeanDao().queryBuilder().orderDesc(MessagePushTypeBeanDao.Properties.TIME).build().list();
                                    for (int i = 0; i < list.size(); i++) {
                                        if( list.get(i).getTYPE_ID().equals(messagePushList.get(0).getTYPE_ID())){
                                        MessagePushTypeBean messagePushTypeBean = list.get(i);
                                        DaoManagerSingleton.getDaoSession().getMessagePushTypeBeanDao().delete(messagePushTypeBean);}
                                    }
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // The list is emptied before initData reloads the now-empty first
                            // page. A single badge-count event follows.
                            messagePushList = new ArrayList<>();
                            initData();
                            dialog.dismiss();
                            EventBus.getDefault().post(new InnerEvent("wlkj.com.ibopo.rj.action.message.badge.count"));


                        }
                    }
                });
    }
    /**
     * Only when every entry in the check map is true are the type summary rows for this list's
     * TYPE_ID deleted; a single unchecked row leaves the summary in place.
     */
    private void deleteMessagePushTypeBean(Map<Integer, Boolean> ischeck){
     List<MessagePushTypeBean> list;
        Boolean aBoolean = true;
        for (int i = 0; i < ischeck.size(); i++) {
            if (!ischeck.get(i)) {
                aBoolean = false;
                break;
            }
        }
        if (aBoolean) {
            if (messagePushList != null && messagePushList.size() > 0) {
                list = DaoManagerSingleton.getDaoSession().getMessagePushTypeBeanDao().queryBuilder().orderDesc(MessagePushTypeBeanDao.Properties.TIME).build().list();
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getTYPE_ID().equals(messagePushList.get(0).getTYPE_ID())) {
                    MessagePushTypeBean messagePushTypeBean = list.get(i);
                    DaoManagerSingleton.getDaoSession().getMessagePushTypeBeanDao().delete(messagePushTypeBean);}
                }
            }
        }

    }

    /**
     * The title and button views are bound through ButterKnife, so this one handler serves all
     * five clicks.
     */
    @OnClick({R.id.title_left, R.id.title_right, R.id.check_options, R.id.text_clean_all, R.id.button_delete})
    public void onClick(View view) {
        int i = 0;
        switch (view.getId()) {
            case R.id.title_left:
                finish();
                break;
            case R.id.title_right:
                // Turning manage mode on also resets select-all, so the next select-all tap checks
                // every row.
                if (isHiddenSelect == false) {
                    isHiddenSelect = true;
                    isSelectAll = false;
                    layoutSelect.setVisibility(View.VISIBLE);
                    titleRight.setText("完成");
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mlv.getLayoutParams();
                    // Leaves 150 pixels under the list for the selection bar. The cast needs the
                    // list's layout params to be FrameLayout.LayoutParams.
                    layoutParams.bottomMargin = 150;
                    mlv.setLayoutParams(layoutParams);

                    for (i = 0; i < messagePushList.size(); i++) {
                        messagePushList.get(i).setIS_VISIBIE_SELECT(true);
                    }
                    // The adapter is refilled from messagePushList so the new checkbox visibility
                    // is drawn.
                    mAdapter.clearListData();
                    mAdapter.addListData(messagePushList);
                    mAdapter.notifyDataSetChanged();
                } else {
                    isHiddenSelect = false;
                    isSelectAll = false;
                    layoutSelect.setVisibility(View.GONE);
                    titleRight.setText("管理");
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mlv.getLayoutParams();
                    layoutParams.bottomMargin =0 ;
                    mlv.setLayoutParams(layoutParams);
                    checkOptions.setChecked(false);
                    for (i = 0; i < messagePushList.size(); i++) {
                        messagePushList.get(i).setIS_VISIBIE_SELECT(false);
                        messagePushList.get(i).setIS_SELECT(false);
                    }
                    mAdapter.clearListData();
                    mAdapter.addListData(messagePushList);
                    mAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.check_options:
                // Alternate taps check and then uncheck every loaded row, and the adapter is
                // refilled each time.
                selectNum = 0;

                if (isSelectAll == false) {
                    isSelectAll = true;

                    for (i = 0; i < messagePushList.size(); i++) {

                        messagePushList.get(i).setIS_SELECT(true);

                        selectNum++;
                    }
                    mAdapter.clearListData();
                    mAdapter.addListData(messagePushList);
                    mAdapter.notifyDataSetChanged();
                } else {
                    isSelectAll = false;
                    for (i = 0; i < messagePushList.size(); i++) {
                        messagePushList.get(i).setIS_SELECT(false);
                        if (!messagePushList.get(i).getIS_SELECT()) {

                            selectNum++;
                        }
                    }
                    mAdapter.clearListData();
                    mAdapter.addListData(messagePushList);
                    mAdapter.notifyDataSetChanged();

                }

            // The check_options case has no break, so it runs on into default, which ends the
            // switch.
            default:
                break;
            case R.id.text_clean_all:
                NormalDialogStyleOne("确认清空所有消息列表？", 2);
                break;

            case R.id.button_delete:
                NormalDialogStyleOne("确认删除选中消息列表？", 1);
        }

    }

/**
 * MAIN thread mode lets initData touch views safely from events posted on any thread.
 */
@Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(InnerEvent event) {
    // Only the push-refresh action reloads the list; every other event is ignored.
    if (event.getEvent().equals("wlkj.com.ibopo.rj.action.message.message.push.refresh")) {
        initData();
    }

    }


}
