/*
 * Shows one page of committee party-life items in a pull-to-refresh list, fetched through
 * PartyLife.getPartyLifeByCommitteeList. onCreateView inflates the layout, registers on the
 * default EventBus and binds the views. initView then reads member_id, wsdl and domain from
 * PreferenceUtils and wires the adapter and refresh listener, and only after that does initData
 * send the first request. Each successful reply replaces the adapter rows, clears the stored
 * new-content flag and posts a gone event. A pull or an update event reloads the same first page.
 */
package wlkj.com.ibopo.rj.Fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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

import wlkj.com.ibopo.rj.Adapter.PartyLifeCommitteeAdapter;
import wlkj.com.ibopo.rj.Event.InnerEvent;
import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Utils.PreferenceUtils;
import wlkj.com.iboposdk.api.partylife.PartyLife;
import wlkj.com.iboposdk.bean.entity.rjapp.PartyLifeCommitteeBean;
import wlkj.com.iboposdk.task.TaskCallback;

public class Fragment_life_hot extends Fragment {
    // Views are bound by Fragment_life_hot_ViewBinding
    ListView mlv;
    MaterialRefreshLayout refresh;
    TextView text;
    LinearLayout nulldata;

    private View view;

    String member_id;
    String wsdl;
    String domain;
    Unbinder unbinder;
    /**
     * Sent as pageSize together with a fixed pageNumber of "1", so every request asks for the same
     * first page; load-more is switched off in initView.
     */
    private String pageSize = "10";
    /**
     * Set false in onDestroy; both request callbacks check it, so a reply arriving after
     * destruction changes nothing.
     */
    boolean lifeCycleStatus = true;
    private PartyLifeCommitteeAdapter mAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.layout_march, container, false);
        EventBus.getDefault().register(this);
        // Binding must come before initView, which calls setAdapter on mlv through the field the
        // binding fills.
        unbinder = ButterKnife.bind(this, view);

        initView();
        initData();
        return view;
    }

    private void initData() {
        getPartyLifeHotlist();
    }

    private void initView() {
        // A missing preference key falls back to the empty string, which is then sent as-is in the
        // request map.
        member_id = (String) PreferenceUtils.getInstance().get("member_id", "");
        wsdl = (String) PreferenceUtils.getInstance().get("wsdl", "");
        domain = (String) PreferenceUtils.getInstance().get("domain", "");

        mAdapter = new PartyLifeCommitteeAdapter(getActivity());
        mlv.setAdapter(mAdapter);

        mlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });

        // Looks up the same R.id.refresh view the binding already assigned; setLoadMore(false)
        // leaves only pull-to-refresh, matching the single-page request.
        refresh = (MaterialRefreshLayout) view.findViewById(R.id.refresh);
        refresh.setLoadMore(false);
        refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                getPartyLifeHotlist();
            }
        });
    }

    private void visibleData() {
        // The empty-state panel follows the adapter: visible at zero rows, gone otherwise. It runs
        // after both success and error.
        if (mAdapter.getCount() == 0) {
            nulldata.setVisibility(View.VISIBLE);
        } else {
            nulldata.setVisibility(View.GONE);
        }
    }

    private void getPartyLifeHotlist() {
        Map<String, String> map = new HashMap<>();
        map.put("u_member_id", member_id);
        map.put("domain", domain);
        map.put("wsdl", wsdl);
        map.put("pageNumber", "1");
        map.put("pageSize", pageSize);
        try {
            new PartyLife().getPartyLifeByCommitteeList(map, new TaskCallback<List<PartyLifeCommitteeBean>>() {

                @Override
                public void onComplete(String message, List<PartyLifeCommitteeBean> list) {
                    if (lifeCycleStatus) {
                        // A null list keeps the previous rows; otherwise old rows are cleared
                        // first, so a reload replaces rather than appends.
                        if (list != null) {
                            mAdapter.clearListData();
                            mAdapter.addListData(list);
                            mAdapter.notifyDataSetChanged();
                        }
                        refresh.finishRefresh();
                        // Marks party-life content as seen in preferences and broadcasts the gone
                        // action to any other EventBus subscriber.
                        PreferenceUtils.getInstance().put("party_life_new_status", "false");
                        EventBus.getDefault().post(new InnerEvent("wlkj.com.ibopo.rj.action.message.partylife.gone"));
                        visibleData();
                    }
                }

                @Override
                public void onError(String code, String message) {
                    if (lifeCycleStatus) {
                        // On failure the current rows stay on screen; only the spinner and the
                        // empty-state panel change.
                        refresh.finishRefresh();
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

    /**
     * MAIN thread mode delivers the event on the UI thread, so the reload may touch views
     * directly. Only the update action is handled; other InnerEvent actions are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(InnerEvent event) {
        if ("wlkj.com.ibopo.rj.action.message.partylife.update".equals(event.getEvent())) {
            refreshView();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the four bound view fields; a second unbind throws IllegalStateException.
        unbinder.unbind();
    }
}
