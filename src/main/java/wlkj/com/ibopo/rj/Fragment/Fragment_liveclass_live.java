/*
 * Pages through the live-class list and renders it with VideoAdapter. onCreateView inflates the
 * layout and wires two gestures: pull-to-refresh goes back to page 1, and load-more asks for the
 * next page. initData then reads the saved domain and wsdl before the first request. Every request
 * goes through getEducationList with the current pageNumber. Its callback ends both refresh
 * animations, fills or extends the adapter, and toggles the empty placeholder. lifeCycleStatus
 * keeps callbacks that arrive after onDestroyView from touching views.
 */
package wlkj.com.ibopo.rj.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import wlkj.com.ibopo.rj.Adapter.VideoAdapter;
import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Utils.PreferenceUtils;
import wlkj.com.iboposdk.api.studyedu.StudyEducation;
import wlkj.com.iboposdk.bean.entity.EducationBean;
import wlkj.com.iboposdk.callback.OnCallback;

/**
 * 直播课堂：the only page of LiveClassActivity. Lists the live-class videos from
 * content/getRemoteEducationList, ten per page, each row a NiceVideoPlayer (VideoAdapter).
 */
public class Fragment_liveclass_live extends Fragment {

    /**
     * The remote-education topic type of live classes. The other screens use 1, 2, 3, 5, 6, 7 and
     * 10; 4 is the one left in that range, so this value is inferred, not seen in a caller.
     */
    private static final String TOPIC_TYPE_LIVE = "4";

    View view;
    MaterialRefreshLayout refresh;
    RecyclerView recyclerView;
    LinearLayout nulldata;
    private VideoAdapter mAdapter;
    private String domain, wsdl;
    /**
     * The page last requested, starting at 1. Refresh resets it and load-more advances it before
     * the request; a failed or empty later page steps it back.
     */
    private int pageNumber = 1;
    /**
     * Set to true again in each onCreateView, because the same fragment instance can get a new
     * view after onDestroyView has cleared the flag.
     */
    private boolean lifeCycleStatus = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.layout_liveclass_live, container, false);
        lifeCycleStatus = true;
        initView();
        // initView runs first, because the request callback uses refresh, mAdapter and nulldata.
        initData();
        return view;
    }

    private void initView() {
        refresh = (MaterialRefreshLayout) view.findViewById(R.id.refresh);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        nulldata = (LinearLayout) view.findViewById(R.id.nulldata);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new VideoAdapter(getActivity());
        recyclerView.setAdapter(mAdapter);
        refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                pageNumber = 1;
                getEducationList();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // Incremented before the request. For example, with page 3 loaded, load-more asks
                // for page 4; if page 4 fails or comes back empty, the callback sets pageNumber
                // back to 3.
                pageNumber++;
                getEducationList();
            }
        });
    }

    private void initData() {
        // Both values default to an empty string when they were never saved. They are read only
        // once per view, so a later change needs a new view.
        wsdl = (String) PreferenceUtils.getInstance().get("wsdl", "");
        domain = (String) PreferenceUtils.getInstance().get("domain", "");
        getEducationList();
    }

    private void getEducationList() {
        Map<String, String> map = new HashMap<>();
        map.put("domain", domain);
        map.put("wsdl", wsdl);
        map.put("topic_type", TOPIC_TYPE_LIVE);
        map.put("pageNumber", pageNumber + "");
        // Ten rows per request, so after page 3 the adapter holds at most 30 rows.
        map.put("pageSize", "10");
        new StudyEducation().getEducationList(map, new OnCallback<List<EducationBean>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccessful(List<EducationBean> list) {
                if (!lifeCycleStatus)
                    return;
                // Both animations are ended whichever gesture started the request, since the
                // callback cannot tell the two apart.
                refresh.finishRefresh();
                refresh.finishRefreshLoadMore();
                // Page 1 replaces the list, later pages append. An empty later page steps the
                // page number back so the next load-more asks for it again.
                if (pageNumber == 1) {
                    mAdapter.clearListData();
                } else if (list == null || list.isEmpty()) {
                    pageNumber--;
                }
                // On page 1 an empty result leaves the adapter cleared, so visibleData then shows
                // the placeholder.
                mAdapter.addListData(list);
                mAdapter.notifyDataSetChanged();
                visibleData();
            }

            @Override
            public void onFaild(String error) {
                if (!lifeCycleStatus)
                    return;
                refresh.finishRefresh();
                refresh.finishRefreshLoadMore();
                // A failed refresh keeps pageNumber at 1 and leaves the old rows on screen. A
                // failed later page is stepped back so that the next load-more retries it.
                if (pageNumber > 1) {
                    pageNumber--;
                }
                visibleData();
            }
        });
    }

    /**
     * The placeholder is shown only when the adapter has zero rows, so a failed load-more over
     * existing rows keeps it hidden.
     */
    private void visibleData() {
        if (mAdapter.getItemCount() == 0) {
            nulldata.setVisibility(View.VISIBLE);
        } else {
            nulldata.setVisibility(View.GONE);
        }
    }

    /**
     * Stops the video that is playing when the page leaves the screen.
     */
    @Override
    public void onStop() {
        super.onStop();
        // The player is released through the library's shared manager, not through the adapter's
        // rows.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after super.onDestroyView. Requests still in flight then return early from both
        // callbacks without touching the released views.
        lifeCycleStatus = false;
    }
}
