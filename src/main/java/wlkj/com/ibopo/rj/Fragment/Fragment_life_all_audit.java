/*
 * Lists party-life records for audit, with a radio filter for all, not yet examined, passed and
 * not passed, and pages through them with pull-to-refresh and load-more. Data loads lazily the
 * first time the fragment becomes visible. After that, initData picks either the all-records
 * request or the by-status request according to selectType. Both requests fill the shared
 * PartyLifeAllAuditAdapter, store the new-message flag as "false" and post an EventBus event.
 * Incoming EventBus events update one row or reload with a new label. lifeCycleStatus keeps
 * callbacks away from the views once the fragment is destroyed.
 */
package wlkj.com.ibopo.rj.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import wlkj.com.ibopo.rj.Activity.PartyLifeAllAuditActivity;
import wlkj.com.ibopo.rj.Adapter.PartyLifeAllAuditAdapter;
import wlkj.com.ibopo.rj.Event.InnerEvent;
import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Utils.PreferenceUtils;
import wlkj.com.iboposdk.api.partylife.PartyLife;
import wlkj.com.iboposdk.bean.entity.PartyLifeBean;
import wlkj.com.iboposdk.task.TaskCallback;

/**
 * 全部审核fragment
 */

public class Fragment_life_all_audit extends Fragment {

    ListView mlv;
    MaterialRefreshLayout refresh;
    TextView text;
    LinearLayout nulldata;
    RadioButton radioAll;
    RadioButton radioNotExamine;
    RadioButton radioPass;
    RadioButton radioNotPass;
    RadioGroup radio;
    String member_id,domain,wsdl,committee_id;
    private View view;
    private Unbinder unbinder;

    /**
     * This label is sent with every request. It stays empty until a recently.refresh event loads
     * LabelName from preferences.
     */
    String label = "";//标签
    private String pageSize = "10";
    private PartyLifeAllAuditAdapter mAdapter = null;
    /**
     * onDestroy sets this to false. Every request callback checks it first, so results that arrive
     * after destruction touch neither the adapter nor the views.
     */
    boolean lifeCycleStatus = true;
    /**
     * "all" selects the unfiltered request, while "0", "1" and "2" are passed as process_flag to
     * the by-status request. The callbacks also compare against this value to drop responses for a
     * filter that is no longer selected.
     */
    String selectType = "all";//未审 0, 通过 1, 不通过 2

    /**
     * Makes setUserVisibleHint load data only the first time the fragment becomes visible to the
     * user.
     */
    private boolean isFirstLoadData = true;//是否是第一次加载数据

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.layout_audit, container, false);
        // The fragment is registered here and unregistered in onDestroy. In between,
        // onEventMainThread receives InnerEvent posts on the main thread.
        EventBus.getDefault().register(this);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Loading waits until the fragment is shown and happens only once here. Later reloads come
        // from the radio buttons, a pull-down, refreshView or an event.
        if (isVisibleToUser && isFirstLoadData) {
            initData();
            isFirstLoadData = false;
        }
    }

    private void initData() {
        // Both paths start from timestamp "0" with isMore false, so the callback replaces the list
        // rather than appending.
        if (selectType.equals("all")) {
            getPartyLifeByAllProcessList(false, "0");
        } else {
            getPartyLifeByAllStatusProcessList(false, "0", selectType);
        }
    }

    private void initView() {
        // These settings are read once per view creation and sent with each request.
        member_id = (String) PreferenceUtils.getInstance().get("member_id", "");
        wsdl = (String) PreferenceUtils.getInstance().get("wsdl", "");
        domain = (String) PreferenceUtils.getInstance().get("domain", "");
        committee_id = (String) PreferenceUtils.getInstance().get("party_committee_id", "");

        // nulldata and refresh are looked up again by id from the inflated view, using the same
        // ids the binding uses.
        nulldata = (LinearLayout) view.findViewById(R.id.nulldata);
        radio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each button sets selectType before calling initData, so both the chosen request
                // and its callback's filter check see the new value. Any other id changes nothing.
                switch (checkedId) {
                    case R.id.radio_all:
                        selectType = "all";
                        initData();
                        break;
                    case R.id.radio_not_examine://未审
                        selectType = "0";
                        initData();
                        break;
                    case R.id.radio_pass:
                        selectType = "1";//通过
                        initData();
                        break;
                    case R.id.radio_not_pass:
                        selectType = "2";//不通过
                        initData();
                        break;
                }
            }
        });

        mAdapter = new PartyLifeAllAuditAdapter(getActivity());
        mlv.setAdapter(mAdapter);
        mlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The clicked position is stored so that a later handle.update event can tell
                // which row to redraw.
                PreferenceUtils.getInstance().put("partylife_update_handel_item_postion", position);

                PartyLifeBean item = mAdapter.getItem(position);
                Intent intent = new Intent(getActivity(), PartyLifeAllAuditActivity.class);
                intent.putExtra("id", item.getID());
                intent.putExtra("bean", item);
                // The whole bean is passed as an extra, and request code 10001 marks this launch.
                startActivityForResult(intent, 10001);
            }
        });

        refresh = (MaterialRefreshLayout) view.findViewById(R.id.refresh);
        refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                initData();
            }

            @Override
            public void onfinish() {

            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // The last item's TIMESTAMP is the cursor for the next page; for example, 1500
                // sends "1500". With no rows there is no cursor, so the load-more indicator is
                // simply closed.
                if (mAdapter.getListData() != null && !mAdapter.getListData().isEmpty()) {
                    long timestamp = mAdapter.getListData().get(mAdapter.getCount() - 1).getTIMESTAMP();
                    if (selectType.equals("all")) {
                        getPartyLifeByAllProcessList(true, timestamp + "");
                    } else {
                        getPartyLifeByAllStatusProcessList(true, timestamp + "", selectType);
                    }
                } else {
                    refresh.finishRefreshLoadMore();
                }
            }
        });
    }

    private void visibleData() {
        if (mAdapter.getCount() == 0) {
            nulldata.setVisibility(View.VISIBLE);
        } else {
            nulldata.setVisibility(View.GONE);
        }
    }


    private void getPartyLifeByAllProcessList(final boolean isMore, final String strTimestamp) {
        Map<String, String> map = new HashMap<>();
        map.put("u_member_id", member_id);
        map.put("domain", domain);
        map.put("wsdl", wsdl);
        map.put("data_size", pageSize);
        map.put("timestamp", strTimestamp);
        // The all-records request sends an empty process_flag, while the by-status request sends
        // the selected flag.
        map.put("process_flag", "");
        map.put("label", label);
        map.put("isMore", isMore ? "true" : "false");
        try {
            PartyLife partyLife = new PartyLife();
            partyLife.getPartyLifeByAllProcessList(map, new TaskCallback<List<PartyLifeBean>>() {
                @Override
                public void onError(String task, String message) {
                    // On error, a load-more keeps the existing rows, while a fresh load empties
                    // the list before the empty-state check.
                    if (lifeCycleStatus) {
                        if (isMore) {
                            refresh.finishRefreshLoadMore();
                        } else {
                            mAdapter.clearListData();
                            mAdapter.notifyDataSetChanged();
                            refresh.finishRefresh();
                        }
                        visibleData();
                    }
                }

                @Override
                public void onComplete(String task, List<PartyLifeBean> partyLifeBean) {
                    if (lifeCycleStatus) {
                        if (isMore) {
                            refresh.finishRefreshLoadMore();
                            // Results are applied only while "all" is still selected, so a
                            // response for a filter that has since changed is dropped. In this
                            // load-more branch, the list is cleared only when the cursor was "0".
                            if (partyLifeBean != null && selectType.equals("all")) {
                                if (!isMore || strTimestamp.equals("0")) {
                                    mAdapter.clearListData();
                                }
                                mAdapter.addListData(partyLifeBean);
                                mAdapter.notifyDataSetChanged();
                            }
                        } else {
                            refresh.finishRefresh();
                            if (partyLifeBean != null && selectType.equals("all")) {
                                if (!isMore || strTimestamp.equals("0")) {
                                    mAdapter.clearListData();
                                }
                                mAdapter.addListData(partyLifeBean);
                                mAdapter.notifyDataSetChanged();
                            } else if (selectType.equals("all")) {
                                mAdapter.clearListData();
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                        //处理最新消息存储
                        //首次进来，或新消息提醒
                        PreferenceUtils.getInstance().put("party_life_new_status", "false");
                        // This runs after every successful response, whatever the filter check
                        // decided, so the stored flag and the partylife.gone event are updated
                        // even when the page itself is dropped.
                        EventBus.getDefault().post(new InnerEvent("wlkj.com.ibopo.rj.action.message.partylife.gone"));
                        visibleData();
                    }
                }

            });
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * process_flag is captured by the callback and compared with selectType, so switching filters
     * mid-request discards the old response.
     */
    private void getPartyLifeByAllStatusProcessList(final boolean isMore, final String strTimestamp, final String process_flag) {
        Map<String, String> map = new HashMap<>();
        map.put("u_member_id", member_id);
        map.put("domain", domain);
        map.put("wsdl", wsdl);
        map.put("data_size", pageSize);
        map.put("process_flag", process_flag);//0:新   1：通过 2:不通过
        map.put("timestamp", strTimestamp);
        map.put("label", label);
        map.put("isMore", isMore ? "true" : "false");

        try {
            PartyLife partyLife = new PartyLife();
            partyLife.getPartyLifeByAllStatusProcessList(map, new TaskCallback<List<PartyLifeBean>>() {
                @Override
                public void onError(String task, String message) {
                    if (lifeCycleStatus) {
                        if (isMore) {
                            refresh.finishRefreshLoadMore();
                        } else {
                            mAdapter.clearListData();
                            mAdapter.notifyDataSetChanged();
                            refresh.finishRefresh();
                        }
                        visibleData();
                    }
                }

                @Override
                public void onComplete(String task, List<PartyLifeBean> partyLifeBeanList) {
                    if (lifeCycleStatus) {
                        if (isMore) {
                            refresh.finishRefreshLoadMore();
                            // The same rule as the all-records callback applies here: the page is
                            // used only if this request's flag is still the selected filter, and
                            // during load-more the list is cleared only for cursor "0".
                            if (partyLifeBeanList != null && process_flag.equals(selectType)) {
                                if (!isMore || strTimestamp.equals("0")) {
                                    mAdapter.clearListData();
                                }

                                mAdapter.addListData(partyLifeBeanList);
                                mAdapter.notifyDataSetChanged();
                            }
                        } else {
                            refresh.finishRefresh();
                            if (partyLifeBeanList != null && process_flag.equals(selectType)) {
                                if (!isMore || strTimestamp.equals("0")) {
                                    mAdapter.clearListData();
                                }
                                mAdapter.addListData(partyLifeBeanList);
                                mAdapter.notifyDataSetChanged();
                            } else if (process_flag.equals(selectType)) {//主页刷新，为空
                                mAdapter.clearListData();
                                mAdapter.notifyDataSetChanged();
                            }
                        }

                        //处理最新消息存储
                        PreferenceUtils.getInstance().put("party_life_new_status", "false");
                        // Same flag reset and gone event as the all-records request.
                        EventBus.getDefault().post(new InnerEvent("wlkj.com.ibopo.rj.action.message.partylife.gone"));

                        visibleData();
                    }
                }

            });
        } catch (Exception e) {
            e.getMessage();
        }

    }


    /**
     * Reloads the first page for whichever filter is currently selected.
     */
    public void refreshView() {
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Cleared after unregistering, so requests still in flight end as no-ops.
        lifeCycleStatus = false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(InnerEvent event) {
        if ("wlkj.com.ibopo.rj.action.message.partylife.handle.update".equals(event.getEvent())) {
            // The position saved at the last row click and the status read from preferences are
            // handed, together with mlv, to the adapter's updataView.
            int handlerTag = (int) PreferenceUtils.getInstance().get("partylife_update_handel_item_postion", 0);
            String status = (String) PreferenceUtils.getInstance().get("partylife_update_handel_item_status", "");
            mAdapter.updataView(handlerTag, status, mlv);
        }

        if ("wlkj.com.ibopo.rj.action.message.partylife.recently.refresh".equals(event.getEvent())) {
            // The stored LabelName becomes the label for the following requests, and then the
            // first page is reloaded for the current filter.
            label = (String) PreferenceUtils.getInstance().get("LabelName", "");
            initData();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields. onCreateView binds them again if the view is recreated, and
        // EventBus registration remains until onDestroy.
        unbinder.unbind();
    }
}
