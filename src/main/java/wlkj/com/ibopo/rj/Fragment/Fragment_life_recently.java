/*
 * Lists party-life items with pull-to-refresh and timestamp-based load-more, fetched through
 * PartyLife.getPartyMemberLives with the user's member_id and a label filter. The first request
 * goes out straight from onCreateView, once the views are bound and initView has wired the adapter
 * and listeners. Requests send cursor "0" with isMore false for a fresh list, or the last row's
 * TIMESTAMP with isMore true to append. Update and recently.refresh events reload the list, the
 * latter after rereading LabelName from preferences. lifeCycleStatus, cleared in onDestroy, stops
 * late callbacks from touching the views.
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
import wlkj.com.ibopo.rj.Adapter.PartyLifeRecentlyAdapter;
import wlkj.com.ibopo.rj.Event.InnerEvent;
import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Utils.PreferenceUtils;
import wlkj.com.iboposdk.api.partylife.PartyLife;
import wlkj.com.iboposdk.bean.entity.PartyLifeBean;
import wlkj.com.iboposdk.task.TaskCallback;

public class Fragment_life_recently extends Fragment {
    /**
     * Filled by ButterKnife.bind in onCreateView and released through unbinder in onDestroyView.
     */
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
     * Filter sent with every request; it stays empty until a recently.refresh event copies
     * LabelName from preferences.
     */
    String label = "";

    /**
     * Sent as data_size, the number of rows asked for per request.
     */
    private String pageSize = "10";
    private PartyLifeRecentlyAdapter mAdapter = null;
    boolean lifeCycleStatus = true;
    private boolean isFirstLoadData = true;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.layout_march, container, false);
        EventBus.getDefault().register(this);
        unbinder = ButterKnife.bind(this, view);

        initView();
        // initView must run first, because it creates mAdapter and wires the refresh view that the
        // request callbacks use.
        initData();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only clears the flag; the first page was already requested from onCreateView.
        if (isVisibleToUser == true && isFirstLoadData == true){

            isFirstLoadData = false;
        }
    }

    private void initData() {
        getPartyLifeList(false, "0");
    }

    private void initView() {
        member_id = (String) PreferenceUtils.getInstance().get("member_id", "");
        wsdl = (String) PreferenceUtils.getInstance().get("wsdl", "");
        domain = (String) PreferenceUtils.getInstance().get("domain", "");

        // nulldata and refresh are looked up again by id from the inflated view, giving the same
        // views the bind call set.
        nulldata = (LinearLayout) view.findViewById(R.id.nulldata);
        mAdapter = new PartyLifeRecentlyAdapter(getActivity());
        mlv.setAdapter(mAdapter);

        mlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Both the id and the whole bean go to the detail screen; request code 10001
                // identifies that screen's result.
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
                // A pull restarts from cursor "0" through initData, so the rows are replaced.
                initData();
            }

            @Override
            public void onfinish() {

            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // With no rows there is no cursor to page from, so the load-more spinner is
                // stopped and nothing is sent.
                if (mAdapter.getListData() != null && !mAdapter.getListData().isEmpty()) {
                    // Example: if the last row's TIMESTAMP is 1500, the request sends timestamp
                    // "1500" and isMore "true", and the reply is appended.
                    long timeStamp = mAdapter.getListData().get(mAdapter.getCount() - 1).getTIMESTAMP();
                    getPartyLifeList(true, timeStamp + "");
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
     * Unlike the organisation list, this request sends no org_id and adds a fixed process_flag of
     * "1".
     */
    private void getPartyLifeList(final boolean isMore, final String strTimestamp) {
        Map<String, String> map = new HashMap<>();
        map.put("u_member_id", member_id);
        map.put("domain", domain);
        map.put("wsdl", wsdl);
        map.put("data_size", pageSize);
        map.put("timestamp", strTimestamp);
        map.put("label", label);
        map.put("process_flag", "1");
        map.put("isMore", isMore ? "true" : "false");
        try {
            new PartyLife().getPartyMemberLives(map, new TaskCallback<List<PartyLifeBean>>() {

                @Override
                protected void onComplete(String message, List<PartyLifeBean> list) {
                    if (lifeCycleStatus) {
                        // Load-more branch. isMore is true here, so old rows are cleared only when
                        // the cursor is the string "0"; a null list leaves the rows untouched.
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
                        // A failed load-more keeps the shown rows; a failed fresh load empties the
                        // list so the empty-state panel appears.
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
     * rereads LabelName first and then reloads from cursor "0".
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
        // Releases the view bindings made in onCreateView; EventBus stays registered until
        // onDestroy.
        unbinder.unbind();
    }
}
