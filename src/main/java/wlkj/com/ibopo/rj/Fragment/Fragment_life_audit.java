/*
 * Shows a paged, filterable list of party life records for the stored committee and opens a tapped
 * record in the audit screen. Login values are read from PreferenceUtils once in initView. Every
 * load goes through initData, which picks the unfiltered or the status-filtered request from
 * selectType. Both requests close the pull or load-more indicator, replace or extend the adapter's
 * rows, then toggle the empty-data view. The first load waits until the page is first visible;
 * later loads come from the radio filters, pull-to-refresh, load-more and an EventBus update
 * event.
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

import wlkj.com.ibopo.rj.Activity.AuditActivity;
import wlkj.com.ibopo.rj.Adapter.AuditAdapter;
import wlkj.com.ibopo.rj.Event.InnerEvent;
import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Utils.PreferenceUtils;
import wlkj.com.iboposdk.api.partylife.PartyLife;
import wlkj.com.iboposdk.bean.entity.rjapp.PartyLifeCommitteeBean;
import wlkj.com.iboposdk.task.TaskCallback;

/**
 * 党支部生活审核界面
 */

public class Fragment_life_audit extends Fragment {

    private View view;
    ListView mlv;
    MaterialRefreshLayout refresh;
    Unbinder unbinder;
    TextView text;
    LinearLayout nulldata;
    RadioButton radioAll;
    RadioButton radioNotExamine;
    RadioButton radioPass;
    RadioButton radioNotPass;
    RadioGroup radio;
    String member_id;
    String wsdl;
    String domain;
    String committee_id;
    /**
     * Page size sent as data_size on every request; it is a string because all request parameters
     * are strings.
     */
    private String pageSize = "10";
    private AuditAdapter mAdapter = null;
    /**
     * Cleared in onDestroy; request callbacks check it so a reply arriving after destruction does
     * not touch the list or refresh views.
     */
    boolean lifeCycleStatus = true;
    /**
     * Current filter: "all" selects the unfiltered request, while "0", "1" or "2" is sent as
     * process_flag. Callbacks also compare against it to drop replies for a filter the user has
     * since left.
     */
    String selectType = "all";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.layout_audit, container, false);
        // Registered here and unregistered in onDestroy, so update events reach onEventMainThread
        // for the whole span between them.
        EventBus.getDefault().register(this);
        // Binding must run before initView, which uses radio and mlv; ButterKnife fills them
        // through the matching Fragment_life_audit_ViewBinding class.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    /**
     * Ensures the visibility hint triggers the automatic load only once; later loads come from
     * user actions or events.
     */
    private boolean isFirstLoadData = true;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Loading is deferred until the page is shown rather than done in onCreateView. The flag
        // is cleared after initData so a later visible hint does not reload.
        if (isVisibleToUser && isFirstLoadData) {
            initData();
            isFirstLoadData = false;
        }
    }

    /**
     * First-page load for the current filter; the timestamp "0" asks for the newest page and, in
     * the callbacks, makes the reply replace the current rows.
     */
    private void initData() {
        if (selectType.equals("all")) {
            getPartyLifeByCommitteeList(false, "0");
        } else {
            getPartyLifeByCommitteeStatusProcessList(false, "0", selectType);
        }
    }

    private void initView() {
        member_id = (String) PreferenceUtils.getInstance().get("member_id", "");
        wsdl = (String) PreferenceUtils.getInstance().get("wsdl", "");
        domain = (String) PreferenceUtils.getInstance().get("domain", "");
        committee_id = (String) PreferenceUtils.getInstance().get("party_committee_id", "");
        nulldata = (LinearLayout) view.findViewById(R.id.nulldata);

        // Each checked button sets selectType and then reloads from the first page. For example,
        // checking radio_pass sends process_flag "1" with timestamp "0". An id not listed leaves
        // selectType and the list unchanged.
        radio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.radio_all:
                        selectType = "all";
                        initData();
                        break;
                    case R.id.radio_not_examine:
                        selectType = "0";
                        initData();
                        break;
                    case R.id.radio_pass:
                        selectType = "1";
                        initData();
                        break;
                    case R.id.radio_not_pass:
                        selectType = "2";
                        initData();
                        break;
                }
            }
        });
        // The adapter holds the rows: paging reads its last row, and the callbacks clear it and
        // append to it.
        mAdapter = new AuditAdapter(getActivity());
        mlv.setAdapter(mAdapter);
        mlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped row's bean is passed to AuditActivity both whole and by its ID, with
                // request code 10001.
                PartyLifeCommitteeBean bean = mAdapter.getItem(position);
                Intent intent = new Intent(getActivity(), AuditActivity.class);
                intent.putExtra("id", bean.getID());
                intent.putExtra("bean", bean);
                startActivityForResult(intent, 10001);
            }
        });

        refresh = (MaterialRefreshLayout) view.findViewById(R.id.refresh);
        refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Pull-down reloads the first page of the current filter, replacing the rows.
                initData();
            }

            @Override
            public void onfinish() {

            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // Load-more needs at least one row to take a cursor from; with none, the indicator
                // is closed and no request is made.
                if (mAdapter.getListData() != null && !mAdapter.getListData().isEmpty()) {
                    // The cursor is the TIMESTAMP of the last row shown, sent as a decimal string.
                    // For example, after a first page of 10 rows, the 10th row's timestamp is sent
                    // as the cursor.
                    long lasttime = mAdapter.getListData().get(mAdapter.getCount() - 1).getTIMESTAMP();
                    if (selectType.equals("all")) {
                        getPartyLifeByCommitteeList(true, "" + lasttime);
                    } else {
                        getPartyLifeByCommitteeStatusProcessList(true, "" + lasttime, selectType);
                    }
                } else {
                    refresh.finishRefreshLoadMore();
                }
            }
        });
    }

    /**
     * Shows the nulldata placeholder exactly when the adapter has no rows; it is rechecked after
     * every reply or error.
     */
    private void visibleData() {
        if (mAdapter.getCount() == 0) {
            nulldata.setVisibility(View.VISIBLE);
        } else {
            nulldata.setVisibility(View.GONE);
        }
    }

    /**
     * Requests one page of records for the committee regardless of status, since process_flag is
     * empty. isMore picks which indicator to close and whether rows are appended or replaced.
     */
    private void getPartyLifeByCommitteeList(final boolean isMore, final String strTimestamp) {
        Map<String, String> params = new HashMap<>();
        params.put("u_member_id", member_id);
        params.put("domain", domain);
        params.put("wsdl", wsdl);
        params.put("committee_id", committee_id);
        params.put("data_size", pageSize);
        params.put("timestamp", strTimestamp);
        params.put("process_flag", "");
        params.put("isMore", isMore ? "true" : "false");
        try {
            PartyLife partyLife = new PartyLife();
            partyLife.getPartyLifeByCommitteeProcessList(params, new TaskCallback<List<PartyLifeCommitteeBean>>() {
                @Override
                public void onComplete(String s, List<PartyLifeCommitteeBean> object) {
                    if (lifeCycleStatus) {
                        if (isMore) {
                            refresh.finishRefreshLoadMore();
                        } else {
                            refresh.finishRefresh();
                        }
                        // A reply is applied only if the user is still on the "all" filter, so a
                        // late reply from before a switch does not overwrite the filtered list. A
                        // null list leaves the rows as they were.
                        if (object != null && selectType.equals("all")) {
                            // A first load or refresh replaces the rows and a load-more appends; a
                            // load-more whose cursor is "0" also replaces them.
                            if (!isMore || strTimestamp.equals("0")) {
                                mAdapter.clearListData();
                            }
                            mAdapter.addListData(object);
                            mAdapter.notifyDataSetChanged();
                        }
                        // After any successful reply, the stored new-status flag is set to "false"
                        // and the partylife.gone event is posted, even when the filter check
                        // discarded the rows.
                        PreferenceUtils.getInstance().put("party_life_new_status", "false");
                        EventBus.getDefault().post(new InnerEvent("wlkj.com.ibopo.rj.action.message.partylife.gone"));
                        visibleData();
                    }
                }

                @Override
                public void onError(String s, String s1) {
                    if (lifeCycleStatus) {
                        if (isMore) {
                            refresh.finishRefreshLoadMore();
                        } else {
                            refresh.finishRefresh();
                        }
                        // On error the rows are kept; only the indicator closes and the
                        // placeholder is rechecked.
                        visibleData();
                    }
                }
            });
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Same flow as getPartyLifeByCommitteeList, but sends select as process_flag to the
     * status-filtered call.
     */
    private void getPartyLifeByCommitteeStatusProcessList(final boolean isMore, final String strTimestamp, final String select) {
        Map<String, String> params = new HashMap<>();
        params.put("u_member_id", member_id);
        params.put("domain", domain);
        params.put("wsdl", wsdl);
        params.put("committee_id", committee_id);
        params.put("data_size", pageSize);
        params.put("process_flag", select);
        params.put("timestamp", strTimestamp);
        params.put("isMore", isMore ? "true" : "false");
        try {
            PartyLife partyLife = new PartyLife();
            partyLife.getPartyLifeByCommitteeStatusProcessList(params, new TaskCallback<List<PartyLifeCommitteeBean>>() {
                @Override
                public void onComplete(String s, List<PartyLifeCommitteeBean> object) {
                    if (lifeCycleStatus) {
                        if (isMore) {
                            refresh.finishRefreshLoadMore();
                        } else {
                            refresh.finishRefresh();
                        }
                        // select is the filter captured when the request was made; if it no longer
                        // equals selectType, the reply is dropped. For example, a "1" reply
                        // arriving after the user picked "2" leaves the list alone.
                        if (object != null && select.equals(selectType)) {
                            if (!isMore || strTimestamp.equals("0")) {
                                mAdapter.clearListData();
                            }
                            mAdapter.addListData(object);
                            mAdapter.notifyDataSetChanged();
                        }
                        PreferenceUtils.getInstance().put("party_life_new_status", "false");
                        EventBus.getDefault().post(new InnerEvent("wlkj.com.ibopo.rj.action.message.partylife.gone"));
                        visibleData();
                    }
                }

                @Override
                public void onError(String s, String s1) {
                    if (lifeCycleStatus) {
                        if (isMore) {
                            refresh.finishRefreshLoadMore();
                        } else {
                            refresh.finishRefresh();
                        }
                        visibleData();
                    }
                }
            });
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Public entry point that reloads the first page of the current filter.
     */
    public void refreshView() {
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        lifeCycleStatus = false;
    }

    /**
     * EventBus delivers this on the main thread, so it can reload views directly; only the
     * handle.update event is acted on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(InnerEvent event) {
        if ("wlkj.com.ibopo.rj.action.message.partylife.handle.update".equals(event.getEvent())) {
            refreshView();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; onDestroy still runs afterward to unregister and clear
        // lifeCycleStatus.
        unbinder.unbind();
    }
}
