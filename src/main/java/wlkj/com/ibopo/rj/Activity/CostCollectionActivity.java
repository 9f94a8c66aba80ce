/*
 * Lists a member's party-fee payment history for one month of the current year and lets the user
 * pick another month or pull to refresh. initData reads the saved member_id, wsdl, domain and
 * org_id settings and today's year and month, then calls getMemberPayHistoryList. That method
 * sends those values plus the shared yearStr and monthStr fields to the PartyMember API and fills
 * CollectionAdapter with the result. The month dialog, pull-to-refresh and an EventBus event all
 * call the same method, so each reload uses whatever month is currently selected. EventBus
 * registration in onCreate is paired with unregistration in onDestroy.
 */
package wlkj.com.ibopo.rj.Activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.NormalListDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import wlkj.com.ibopo.rj.Adapter.CollectionAdapter;
import wlkj.com.ibopo.rj.Event.InnerEvent;
import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Utils.PreferenceUtils;
import wlkj.com.ibopo.rj.Utils.ToastUtils;
import wlkj.com.ibopo.rj.Widget.BaseActivity;
import wlkj.com.ibopo.rj.Widget.CustomProgress;
import wlkj.com.ibopo.rj.Widget.MyListView;
import wlkj.com.ibopo.rj.Widget.TitleBar;
import wlkj.com.iboposdk.api.partymember.PartyMember;
import wlkj.com.iboposdk.bean.entity.PartyMemberHistoryBean;
import wlkj.com.iboposdk.callback.OnCallback;

public class CostCollectionActivity extends BaseActivity implements TitleBar.BtnClickListener{

    TitleBar titlebar;
    TextView textMonth;
    MyListView mlv;
    MaterialRefreshLayout refresh;

    String member_id;
    String wsdl;
    String domain;
    String org_id;
    String yearStr = "";
    String monthStr = "";

    private CollectionAdapter mAdapter;
    private CustomProgress customProgress;//加载框
    private Context context;

    List<PartyMemberHistoryBean> partyMemberPaySetBeanList = new ArrayList<>();

    LinearLayout nulldata;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cost_collection);
        // Binding comes first because initview and initData use the bound mlv, refresh and
        // textMonth fields.
        ButterKnife.bind(this);

        // Registered early so history events posted while this screen is open trigger
        // onEventMainThread.
        EventBus.getDefault().register(this);

        context = this;

        initview();

        initData();
    }

    private void initview(){
        TitleBar titleBar = (TitleBar) findViewById(R.id.titlebar);
        titleBar.setTitleBarListener(this);
        titleBar.settitle("党费收缴");

        nulldata = (LinearLayout) findViewById(R.id.nulldata);
        TextView textView = (TextView) findViewById(R.id.text);

        mAdapter = new CollectionAdapter(this);
        mlv.setAdapter(mAdapter);

        customProgress = new CustomProgress(this);
        // The loading dialog is shown here and dismissed in both the success and failure callbacks
        // of the first request.
        customProgress.show();

        // Only pull-to-refresh is enabled; the list is always loaded as a whole month, never page
        // by page.
        refresh.setLoadMore(false);
        refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                getMemberPayHistoryList();
                // The refresh indicator stops right away, while the request finishes later through
                // its callback.
                refresh.finishRefresh();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                //刷新不加载更多
            }
        });
    }

    private void initData(){
        member_id = (String) PreferenceUtils.getInstance().get("member_id", "");
        wsdl = (String) PreferenceUtils.getInstance().get("wsdl", "");
        domain = (String) PreferenceUtils.getInstance().get("domain", "");
        org_id = (String) PreferenceUtils.getInstance().get("org_id", "");

        Calendar today = Calendar.getInstance();
        yearStr = "" + today.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so one is added; for example MONTH 2 gives month 3.
        int month = today.get(Calendar.MONTH) + 1;
        monthStr = "" + today.get(Calendar.MONTH);
        // Single-digit months are zero-padded, so month 3 becomes "03" and month 11 stays "11".
        if(month < 10){
            monthStr = "0" + month;
        }else{
            monthStr = "" + month;
        }

        textMonth.setText("往月缴纳 (" + monthStr + "月)");

        getMemberPayHistoryList();
    }

    /**
     * Shows the empty-data placeholder when the adapter holds no rows and hides it otherwise,
     * after both success and failure.
     */
    private void visibleData() {
        if (mAdapter.getCount() == 0) {
            nulldata.setVisibility(View.VISIBLE);
        } else {
            nulldata.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the request from the stored settings and the currently selected year and month, so
     * callers change monthStr before calling to load a different month.
     */
    private void getMemberPayHistoryList(){
        Map<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("member_id", member_id);
        paramsMap.put("domain", domain);
        paramsMap.put("wsdl", wsdl);
        paramsMap.put("org_id", org_id);
        paramsMap.put("year", yearStr);
        paramsMap.put("month", monthStr);

        PartyMember partyMember = new PartyMember();
        partyMember.getMemberPayHistoryList(paramsMap, new OnCallback<List<PartyMemberHistoryBean>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccessful(List<PartyMemberHistoryBean> bean) {

                // A null result keeps the previous rows; a non-null list, even an empty one,
                // replaces them entirely.
                if(bean!= null){
                    partyMemberPaySetBeanList = bean;
                    mAdapter.clearListData();
                    mAdapter.addListData(partyMemberPaySetBeanList);
                    mAdapter.notifyDataSetChanged();
                }
                customProgress.dismissWithAnimation();

                visibleData();
            }

            @Override
            public void onFaild(String message) {
                // On failure the server message is shown as a toast, and the list keeps whatever
                // rows it already had.
                ToastUtils.showErrorMsg(CostCollectionActivity.this, message);

                customProgress.dismissWithAnimation();

                visibleData();
            }

        });
    }

    @Override
    public void leftClick() {
        finish();
    }

    @Override
    public void rightClick() {

    }

    /**
     * Wired to the month label by the view binding; other view ids fall through and do nothing.
     */
    public void onClick(View view){
        switch (view.getId()){
            case R.id.text_month:
                NormalListDialogNoTitle();
                break;
        }
    }

    private void NormalListDialogNoTitle() {
        // Position in this array maps to the month, so position 0 is January.
        final String[] stringItems = {"1月", "2月", "3月", "4月", "5月", "6月", "7月", "8月", "9月", "10月", "11月", "12月"};
        final NormalListDialog dialog = new NormalListDialog(context, stringItems);
        dialog.title("请选择缴纳月份（" + yearStr + "年）")
                .titleBgColor(Color.parseColor("#DC483A"))
                .itemTextColor(Color.parseColor("#424242"))
                .itemTextSize(15)
                .dividerHeight(0.5f)
                .cornerRadius(2)
                .layoutAnimation(null)
                .widthScale(0.75f)
                .show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // The dialog position is zero-based; position 2 gives "3", without the zero
                // padding that initData applies.
                monthStr = "" + (i + 1);
                textMonth.setText("往月缴纳 (" +monthStr + "月)");
                // The old month's rows are cleared before the request so they are not shown while
                // the new month loads.
                mAdapter.clearListData();
                mAdapter.notifyDataSetChanged();

                getMemberPayHistoryList();

                dialog.dismiss();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate so the bus stops delivering events to a finished
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(InnerEvent event) {
        // Only this one event name triggers a reload; any other InnerEvent is ignored.
        if ("wlkj.com.ibopo.rj.action.message.set.party.history".equals(event.getEvent())) {
            getMemberPayHistoryList();
        }
    }
}
