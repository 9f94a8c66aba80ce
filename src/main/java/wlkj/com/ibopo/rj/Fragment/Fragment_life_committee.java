/*
 * Shows a paged list of party life records for the stored committee, always requesting
 * process_flag "1" plus a label filter, and opens a detail screen when a row is tapped. Stored
 * login values are read once in initView, and the first page is requested right away in
 * onCreateView. Pull-to-refresh, load-more and two EventBus events all go through
 * getPartyLifeByCommitteeList. Its callbacks close the indicator, replace or extend the adapter's
 * rows and toggle the empty-data view while lifeCycleStatus is true.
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

import wlkj.com.ibopo.rj.Activity.PartyLifeCommitteeDetailActivity;
import wlkj.com.ibopo.rj.Adapter.PartyLifeCommitteeAdapter;
import wlkj.com.ibopo.rj.Event.InnerEvent;
import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Utils.PreferenceUtils;
import wlkj.com.iboposdk.api.partylife.PartyLife;
import wlkj.com.iboposdk.bean.entity.rjapp.PartyLifeCommitteeBean;
import wlkj.com.iboposdk.task.TaskCallback;

/**
 * 我的生活界面支部个人界面
 */

public class Fragment_life_committee extends Fragment {

    private View view;
    ListView mlv;
    MaterialRefreshLayout refresh;
    Unbinder unbinder;
    TextView text;
    LinearLayout nulldata;
    String member_id;
    String wsdl;
    String domain;
    String committee_id;
    /**
     * Sent as the label parameter; it stays empty until a recently.refresh event copies LabelName
     * from preferences.
     */
    String label="";
    private String pageSize = "10";
    private PartyLifeCommitteeAdapter mAdapter = null;
    /**
     * Cleared in onDestroy so callbacks that arrive late do not touch views.
     */
    boolean lifeCycleStatus = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.layout_march, container, false);
        EventBus.getDefault().register(this);
        unbinder = ButterKnife.bind(this, view);
        initView();
        // Unlike the audit page, data is loaded as soon as the view is created, not on first
        // visibility.
        initData();
        return view;
    }

    private boolean isFirstLoadData = true;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only clears the flag; no load happens here, since onCreateView has already started one.
        if (isVisibleToUser && isFirstLoadData) {
            isFirstLoadData = false;
        }
    }

    private void initData() {
        // The timestamp "0" requests the newest page and makes the reply replace the rows.
        getPartyLifeByCommitteeList(false, "0");
    }

    private void initView() {
        member_id = (String) PreferenceUtils.getInstance().get("member_id", "");
        wsdl = (String) PreferenceUtils.getInstance().get("wsdl", "");
        domain = (String) PreferenceUtils.getInstance().get("domain", "");
        committee_id = (String) PreferenceUtils.getInstance().get("party_committee_id", "");
        nulldata = (LinearLayout) view.findViewById(R.id.nulldata);

        mAdapter = new PartyLifeCommitteeAdapter(getActivity());
        mlv.setAdapter(mAdapter);
        mlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped row is passed to PartyLifeCommitteeDetailActivity both whole and by
                // its ID, with request code 10001.
                PartyLifeCommitteeBean bean = mAdapter.getItem(position);
                Intent intent = new Intent(getActivity(), PartyLifeCommitteeDetailActivity.class);
                intent.putExtra("id", bean.getID());
                intent.putExtra("bean", bean);
                startActivityForResult(intent, 10001);
            }
        });

        refresh = (MaterialRefreshLayout) view.findViewById(R.id.refresh);
        refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                getPartyLifeByCommitteeList(false, "0");
            }

            @Override
            public void onfinish() {

            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // Load-more needs a last row to take the cursor from; with no rows the indicator
                // just closes.
                if (mAdapter.getListData() != null && !mAdapter.getListData().isEmpty()) {
                    // The cursor is the last row's TIMESTAMP as a string; for example, after 10
                    // rows the 10th row's value is sent.
                    long lasttime = mAdapter.getListData().get(mAdapter.getCount() - 1).getTIMESTAMP();
                    getPartyLifeByCommitteeList(true, "" + lasttime);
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

    /**
     * Fetches one page with process_flag fixed at "1" and the current label; isMore decides which
     * indicator to close and whether rows are appended.
     */
    private void getPartyLifeByCommitteeList(final boolean isMore, final String strTimestamp) {
        Map<String, String> params = new HashMap<>();
        params.put("u_member_id", member_id);
        params.put("domain", domain);
        params.put("wsdl", wsdl);
        params.put("committee_id", committee_id);
        params.put("data_size", pageSize);
        params.put("timestamp", strTimestamp);
        params.put("label",label);
        params.put("process_flag", "1");
        params.put("isMore", isMore ? "true" : "false");
        try {
            PartyLife partyLife = new PartyLife();
            partyLife.getPartyLifeByCommitteeList(params, new TaskCallback<List<PartyLifeCommitteeBean>>() {
                @Override
                public void onComplete(String s, List<PartyLifeCommitteeBean> object) {
                    if (lifeCycleStatus) {
                        if (isMore) {
                            refresh.finishRefreshLoadMore();
                            // On load-more the rows are appended, and cleared first only when the
                            // cursor is "0"; a null reply keeps the existing rows.
                            if (object != null) {
                                if (!isMore || strTimestamp.equals("0")) {
                                    mAdapter.clearListData();
                                }
                                mAdapter.addListData(object);
                                mAdapter.notifyDataSetChanged();
                            }
                        } else {
                            refresh.finishRefresh();
                            if (object != null) {
                                if (!isMore || strTimestamp.equals("0")) {
                                    mAdapter.clearListData();
                                }
                                mAdapter.addListData(object);
                                mAdapter.notifyDataSetChanged();
                            }else{
                                mAdapter.clearListData();
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                        // Every successful reply sets the stored new-status flag to "false" and
                        // posts the partylife.gone event.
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
                            // A failed refresh empties the list, so the placeholder shows; a
                            // failed load-more keeps the rows.
                            mAdapter.clearListData();
                            mAdapter.notifyDataSetChanged();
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

    public void refreshView() {
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        lifeCycleStatus = false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(InnerEvent event) {
        // committee.update reloads the first page with the current label.
        if ("wlkj.com.ibopo.rj.action.message.partylife.committee.update".equals(event.getEvent())) {
            refreshView();
        }
        // recently.refresh first reads LabelName from preferences, so the reload filters by the
        // new label; if the key is absent, the label becomes "".
        if ("wlkj.com.ibopo.rj.action.message.partylife.recently.refresh".equals(event.getEvent())) {
            label = (String) PreferenceUtils.getInstance().get("LabelName", "");
            initData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views; onDestroy still follows to unregister from EventBus.
        unbinder.unbind();
    }
}
