/*
 * Shows a party member's dues for one month and, in a pop-up list, the member's payment history.
 * onCreate binds the views, registers on the EventBus and loads data. The member id, domain and
 * wsdl come from stored preferences, the user record is fetched, and two async requests fill the
 * header text views and a shared FeesAdapter. Tapping the month row or the visibility text opens a
 * full-screen pop-up that shows that adapter. A fees.pay.add event reloads everything through
 * initData.
 */
package wlkj.com.ibopo.rj.Activity;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import wlkj.com.ibopo.rj.Adapter.FeesAdapter;
import wlkj.com.ibopo.rj.Event.InnerEvent;
import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Utils.PreferenceUtils;
import wlkj.com.ibopo.rj.Widget.BaseActivity;
import wlkj.com.ibopo.rj.Widget.TitleBar;
import wlkj.com.iboposdk.api.partymember.PartyMember;
import wlkj.com.iboposdk.api.user.User;
import wlkj.com.iboposdk.bean.entity.PartyMonthPayBean;
import wlkj.com.iboposdk.bean.entity.PartyPayHistoryBean;
import wlkj.com.iboposdk.bean.entity.UserBean;
import wlkj.com.iboposdk.task.TaskCallback;

/**
 * 党费缴费记录
 */

public class FeesActivity extends BaseActivity implements TitleBar.BtnClickListener{

    /**
     * Set to this in onCreate; used as the Context for the adapter and the pop-up inflater.
     */
    private Context context;
    /**
     * These view fields have no initializer; ButterKnife.bind in onCreate assigns them through
     * FeesActivity_ViewBinding, so they are null until then.
     */
    TitleBar titlebar;
    TextView itemName;
    TextView itemParty;
    TextView itemMonth;
    TextView itemFees;
    TextView itemPracticalFees;
    TextView itemTime;
    RelativeLayout layoutFees;
    TextView textMonth;
    LinearLayout layoutPartyMonth;
    TextView visibilityType;

    String member_id;
    String domain;
    String wsdl;
    /**
     * Read by the month-pay callback for the name and branch lines, so initData sets it before any
     * request starts.
     */
    UserBean userInfo;
    PartyMonthPayBean partyMonthPayBean;
    /**
     * One adapter is shared by the history request, which fills it, and by every pop-up, which
     * displays it; initData replaces it on each load.
     */
    private FeesAdapter mAdapter;
    private ListView feeslist;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feeslist);
        // bind must run before initview and initData, because the request callbacks write to the
        // bound text views.
        ButterKnife.bind(this);
        // Paired with unregister in onDestroy; events reach onEventMainThread only between the two
        // calls.
        EventBus.getDefault().register(this);
        context=this;
        initview();
        initData();
    }



    private void initview() {
        // Looks the title bar up again into a local instead of using the bound field; both refer
        // to the view with id titlebar.
        TitleBar titlebar= (TitleBar) findViewById(R.id.titlebar);
        titlebar.setTitleBarListener(this);
        titlebar.settitle(getString(R.string.fees));
    }


    private void initData() {
        member_id=(String) PreferenceUtils.getInstance().get("member_id", "");
        wsdl=(String) PreferenceUtils.getInstance().get("wsdl", "");
        domain=(String) PreferenceUtils.getInstance().get("domain","");
        // Fetched before the adapter is built, since FeesAdapter receives it in its constructor.
        userInfo = new User().getUserInfo(member_id);
        mAdapter = new FeesAdapter(context,userInfo);

        // The two requests are independent and may finish in either order; each callback touches
        // only its own views or the adapter.
        getPartyMonthPay();
        getPartyPayHistoryList();
    }


    /**
     * The default label shares the text_month branch, so a click on any view, including both views
     * the binding wires up, opens the pop-up.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_month:
            default:
                popuwindw(view);
                break;
        }
    }


    private void popuwindw(View view) {
        View popupWindow = LayoutInflater.from(context).inflate(R.layout.window_fees, null);
        // MATCH_PARENT in both directions, with focusable set to true, makes the pop-up fill the
        // space and take input.
        PopupWindow pop = new PopupWindow(popupWindow, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        pop.setBackgroundDrawable(new ColorDrawable());
        pop.setContentView(popupWindow);
        pop.setAnimationStyle(R.style.PopupWindowAnimation);
        pop.showAsDropDown(view);
        feeslist= (ListView) popupWindow.findViewById(R.id.mlv);
        // The current adapter is attached, so whatever history has loaded so far appears, and
        // later loads show up through notifyDataSetChanged.
        feeslist.setAdapter(mAdapter);
        feeslist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });

    }

    /**
     * 月党费信息
     */
    private void getPartyMonthPay() {
        Map<String, String> map = new HashMap<>();
        map.put("member_id", member_id);
        map.put("domain", domain);
        map.put("wsdl", wsdl);
        try {
            new PartyMember().getPartyMonthPay(map, new TaskCallback<PartyMonthPayBean>() {
                @Override
                public void onComplete(String tag, PartyMonthPayBean message) {
                    // A null result leaves the header views unchanged; onError changes nothing
                    // either.
                    if (message!=null){
                        partyMonthPayBean=message;
                        itemName.setText("姓名："+userInfo.getMEMBER_NAME());
                        itemParty.setText("支部："+userInfo.getORG_NAME());
                        // Builds the month label from the bean's year and month, each followed by
                        // its unit character.
                        itemMonth.setText(message.getYear()+"年"+message.getMonth()+"月党费");
                        itemFees.setText("应缴党费："+message.getNeedPayMoney()+"元");
                        itemPracticalFees.setText(message.getPayedMoney()+"元");
                        itemTime.setText("缴费时间："+message.getCreate_time());
                    }
                }

                @Override
                public void onError(String tag, String message) {

                }
            });
        } catch (Exception e) {
            e.getMessage();
        }

    }

    /**
     * 用户的所有缴纳记录
     */
    private void getPartyPayHistoryList() {
        Map<String, String> map = new HashMap<>();
        map.put("member_id", member_id);
        map.put("domain", domain);
        map.put("wsdl", wsdl);
        try {
            new PartyMember().getPartyPayHistoryList(map, new TaskCallback<List<PartyPayHistoryBean>>() {
                @Override
                public void onComplete(String tag, List<PartyPayHistoryBean> message) {
                    // Clearing before adding means repeated loads after a pay event do not
                    // duplicate rows.
                    if (message != null) {
                        mAdapter.clearListData();
                        mAdapter.addListData(message);
                        mAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onError(String tag, String message) {

                }
            });
        } catch (Exception e) {
            e.getMessage();
        }
    }


    @Override
    public void leftClick() {
        finish();
    }

    @Override
    public void rightClick() {

    }

    /**
     * Reruns the whole load: it re-reads preferences, fetches the user again and creates a new
     * adapter.
     */
    public void refreshView() {
        initData();
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, so refreshView may touch views
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(InnerEvent event) {
        if ("wlkj.com.ibopo.action.message.fees.pay.add".equals(event.getEvent())) {
            refreshView();
        }
    }
}
