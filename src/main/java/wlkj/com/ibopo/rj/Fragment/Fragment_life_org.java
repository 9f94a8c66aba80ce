/*
 * Lists party-life items for the user's organisation with pull-to-refresh and timestamp-based
 * load-more, fetched through PartyLife.getPartyLifeByOrglist. onCreateView binds the views and
 * wires the adapter and listeners, but the first request waits until setUserVisibleHint reports
 * the page visible. Each request carries a timestamp cursor: "0" with isMore false for a fresh
 * list, or the last row's TIMESTAMP with isMore true to append the next page. A recently.refresh
 * event reloads under the label stored in preferences. Tapping a row opens
 * PartyLifeDetailActivity, and lifeCycleStatus, cleared in onDestroy, stops late callbacks from
 * touching the views.
 */
package wlkj.com.ibopo.rj.Fragment;

import android.content.Intent;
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

import wlkj.com.ibopo.rj.Activity.PartyLifeDetailActivity;
import wlkj.com.ibopo.rj.Event.InnerEvent;
import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Utils.PreferenceUtils;
import wlkj.com.ibopo.rj.photoView.NineGridTestAdapter;
import wlkj.com.iboposdk.api.partylife.PartyLife;
import wlkj.com.iboposdk.bean.entity.PartyLifeBean;
import wlkj.com.iboposdk.task.TaskCallback;

public class Fragment_life_org extends Fragment {
    // Views are bound by Fragment_life_org_ViewBinding
    ListView mlv;
    MaterialRefreshLayout refresh;
    TextView text;
    LinearLayout nulldata;

    private View view;
    String org_id;
    String member_id;
    String wsdl;
    String domain;
    Unbinder unbinder;

    /**
     * Filter sent with every request; it stays empty until a recently.refresh event copies
     * LabelName from preferences.
     */
    String label = "";

    /**
     * Sent as data_size, the number of rows asked for per request.
     */
    private String pageSize = "10";
    boolean lifeCycleStatus = true;
    /**
     * Guarantees that the visibility-triggered first load runs once per instance.
     */
    private boolean isFirstLoadData = true;
    private NineGridTestAdapter mAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.layout_march, container, false);
        EventBus.getDefault().register(this);
        unbinder = ButterKnife.bind(this, view);

        initView();

        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The first load happens the first time the page becomes visible, not in onCreateView;
        // later visibility changes do not reload.
        if (isVisibleToUser == true && isFirstLoadData == true) {
            initData();
            isFirstLoadData = false;
        }
    }

    private void initData() {
        getPartyLifeList(false, "0");
    }

    private void visibleData() {
        if (mAdapter.getCount() == 0) {
            nulldata.setVisibility(View.VISIBLE);
        } else {
            nulldata.setVisibility(View.GONE);
        }
    }

    private void initView() {
        // This list also sends org_id; any missing key is sent as an empty string.
        org_id = (String) PreferenceUtils.getInstance().get("org_id", "");
        member_id = (String) PreferenceUtils.getInstance().get("member_id", "");
        wsdl = (String) PreferenceUtils.getInstance().get("wsdl", "");
        domain = (String) PreferenceUtils.getInstance().get("domain", "");

        mAdapter = new NineGridTestAdapter(getActivity());
        mlv.setAdapter(mAdapter);


        mlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Both the id and the whole bean go to the detail screen; request code 10001
                // identifies that screen's result when it returns.
                PartyLifeBean bean = mAdapter.getItem(position);
                Intent intent = new Intent(getActivity(), PartyLifeDetailActivity.class);
                intent.putExtra("id", bean.getID());
                intent.putExtra("bean", bean);
                startActivityForResult(intent, 10001);
            }
        });

        refresh = (MaterialRefreshLayout) view.findViewById(R.id.refresh);
        refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // A pull always restarts from cursor "0", so the rows are replaced, not extended.
                getPartyLifeList(false, "0");
            }

            @Override
            public void onfinish() {

            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // Paging needs a last row to take the cursor from. With no rows the load-more
                // spinner is stopped and no request is sent.
                if (mAdapter.getListData() != null && !mAdapter.getListData().isEmpty()) {
                    // Example: if the last row's TIMESTAMP is 1500, the request sends timestamp
                    // "1500" and isMore "true", and the reply is appended below the current rows.
                    long timeStamp = mAdapter.getListData().get(mAdapter.getCount() - 1).getTIMESTAMP();
                    getPartyLifeList(true, timeStamp + "");
                } else {
                    refresh.finishRefreshLoadMore();
                }
            }
        });
    }

    /**
     * isMore picks which spinner to finish and whether rows are appended; strTimestamp is the
     * cursor string sent as timestamp.
     */
    private void getPartyLifeList(final boolean isMore, final String strTimestamp) {
        Map<String, String> map = new HashMap<>();
        map.put("org_id", org_id);
        map.put("u_member_id", member_id);
        map.put("domain", domain);
        map.put("wsdl", wsdl);
        map.put("label", label);
        map.put("data_size", pageSize);
        map.put("timestamp", strTimestamp);
        map.put("isMore", isMore ? "true" : "false");

        try {
            new PartyLife().getPartyLifeByOrglist(map, new TaskCallback<List<PartyLifeBean>>() {

                @Override
                protected void onComplete(String message, List<PartyLifeBean> list) {
                    if (lifeCycleStatus) {
                        // Load-more branch. isMore is true here, so old rows are cleared only when
                        // the cursor is the string "0", otherwise the page is appended; a null
                        // list leaves the rows untouched.
                        if (isMore) {
                            refresh.finishRefreshLoadMore();
                            if (list != null) {
                                if (isMore == false || strTimestamp.equals("0")) {
                                    mAdapter.clearListData();
                                }
                                mAdapter.addListData(list);
                                mAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // Fresh-load branch. isMore is false, so existing rows are always
                            // cleared; a null reply leaves the list empty.
                            refresh.finishRefresh();
                            if (list != null) {
                                if (isMore == false || strTimestamp.equals("0")) {
                                    mAdapter.clearListData();
                                }
                                mAdapter.addListData(list);
                                mAdapter.notifyDataSetChanged();
                            } else {
                                mAdapter.clearListData();
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                        // Marks party-life content as seen and broadcasts the gone action to any
                        // other EventBus subscriber.
                        PreferenceUtils.getInstance().put("party_life_new_status", "false");
                        EventBus.getDefault().post(new InnerEvent("wlkj.com.ibopo.rj.action.message.partylife.gone"));
                        visibleData();
                    }
                }

                @Override
                protected void onError(String code, String message) {
                    if (lifeCycleStatus) {
                        // A failed load-more keeps the rows already shown; a failed fresh load
                        // empties the list so the empty-state panel appears.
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
     * Delivered on the UI thread. update reloads with the current label, while recently.refresh
     * first rereads LabelName and then reloads from cursor "0".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(InnerEvent event) {
        if ("wlkj.com.ibopo.rj.action.message.partylife.update".equals(event.getEvent())) {
            refreshView();
        }
        if ("wlkj.com.ibopo.rj.action.message.partylife.recently.refresh".equals(event.getEvent())) {
            label = (String) PreferenceUtils.getInstance().get("LabelName", "");
            initData();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the four bound view fields; a second unbind throws IllegalStateException.
        unbinder.unbind();
    }
}
