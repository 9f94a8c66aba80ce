/*
 * Lists topic discussions from TopicDiscussion.getAlreadyEndAnswerQuestionList in pages of ten,
 * reusing the layout_march layout with a MarchFinishAdapter. onCreateView binds the views,
 * registers on EventBus, loads member_id, wsdl and domain from preferences, sets up tap, refresh
 * and load-more handling, and then fetches the first page. Further pages are requested with the
 * TIMESTAMP of the last row as a cursor. Responses stop the relevant spinner, replace or extend
 * the rows, and toggle the empty-state view. After onDestroy those callbacks do nothing, and a
 * topic update event triggers a reload from the first page.
 */
package wlkj.com.ibopo.rj.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import wlkj.com.ibopo.rj.Activity.TopicDetailsActivity;
import wlkj.com.ibopo.rj.Adapter.MarchFinishAdapter;
import wlkj.com.ibopo.rj.Event.InnerEvent;
import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Utils.PreferenceUtils;
import wlkj.com.iboposdk.api.rjapi.TopicDiscussion;
import wlkj.com.iboposdk.bean.entity.rjapp.TopicDiscussionBean;
import wlkj.com.iboposdk.task.TaskCallback;

public class Fragment_topic_over extends Fragment {
    View view;
    String wsdl;
    String domain;
    String member_id;

    MarchFinishAdapter mAdapter;
    @BindView(R.id.mlv)
    ListView mlv;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.nulldata)
    LinearLayout nulldata;
    @BindView(R.id.refresh)
    MaterialRefreshLayout refresh;
    /**
     * Cleared in onDestroy. Both network callbacks check it before using views or the adapter.
     */
    boolean lifeCycleStatus = true;

    /*---------------------------------------Fragment复写-------------------------------------------*/
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.layout_march, null);
        // Must precede initView, which uses mlv, refresh and nulldata through the bound fields.
        ButterKnife.bind(this, view);
        // Registration is undone in onDestroy.
        EventBus.getDefault().register(this);
        initView();
        initData();
        return view;
    }

    private void initView() {
        // Absent preferences become empty strings. These fields feed every request map, so they
        // are read before initData runs.
        member_id = (String) PreferenceUtils.getInstance().get("member_id", "");
        wsdl = (String) PreferenceUtils.getInstance().get("wsdl", "");
        domain = (String) PreferenceUtils.getInstance().get("domain", "");
        //adapter
        mAdapter = new MarchFinishAdapter(getActivity());
        mlv.setAdapter(mAdapter);
        mlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped bean is passed to TopicDetailsActivity both as its id and as the
                // whole object, under the keys "id" and "bean".
                TopicDiscussionBean bean = mAdapter.getItem(position);
                Intent intent = new Intent(getActivity(), TopicDetailsActivity.class);
                intent.putExtra("id", bean.getID());
                intent.putExtra("bean", bean);
                startActivityForResult(intent, 0);
            }
        });
        refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Restarting at cursor "0" makes the completion handler clear the rows and load
                // the first page again.
                getAlreadyEndAnswerQuestionList(false, "0");
            }

            @Override
            public void onfinish() {

            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // Uses the TIMESTAMP of the last loaded row as the cursor. For example, a last row
                // with 2000 sends timestamp "2000" and isMore "true". An empty list has no cursor,
                // so the load-more spinner is stopped at once.
                if (mAdapter.getListData() != null && !mAdapter.getListData().isEmpty()) {
                    long timestamp = mAdapter.getListData().get(mAdapter.getCount() - 1).getTIMESTAMP();
                    getAlreadyEndAnswerQuestionList(true, timestamp + "");
                    return;
                }
                // 刷新结束
                refresh.finishRefreshLoadMore();
            }
        });
    }

    private void initData() {
        getAlreadyEndAnswerQuestionList(false, "0");
    }

    /**
     * Toggles the empty-state layout from the adapter's row count. It is called after both success
     * and failure.
     */
    private void visibleData() {
        if (mAdapter.getCount() == 0)
            nulldata.setVisibility(View.VISIBLE);
        else
            nulldata.setVisibility(View.GONE);
    }

    /**
     * Sends member_id, domain, wsdl, a fixed page size of "10", the cursor and isMore, all as
     * strings.
     */
    private void getAlreadyEndAnswerQuestionList(final boolean isMore, final String strTimestamp) {
        Map<String, String> map = new HashMap<>();
        map.put("member_id", member_id);
        map.put("domain", domain);
        map.put("wsdl", wsdl);
        map.put("data_size", "10");
        map.put("timestamp", strTimestamp);
        map.put("isMore", isMore ? "true" : "false");
        try {
            TopicDiscussion server = new TopicDiscussion();
            server.getAlreadyEndAnswerQuestionList(map, new TaskCallback<List<TopicDiscussionBean>>() {
                @Override
                protected void onComplete(String message, List<TopicDiscussionBean> data) {
                    // Drops responses that arrive after the fragment was destroyed.
                    if (!lifeCycleStatus)
                        return;
                    // Stops the spinner that started this request, whatever the outcome for data.
                    if (isMore)
                        refresh.finishRefreshLoadMore();
                    else
                        refresh.finishRefresh();
                    if (data != null) {
                        // Rows are cleared for a refresh, or for a load-more whose cursor is "0".
                        // Otherwise the new page is appended. A null result changes no rows.
                        if (!isMore || strTimestamp.equals("0"))
                            mAdapter.clearListData();
                        mAdapter.addListData(data);
                        mAdapter.notifyDataSetChanged();
                    }
                    visibleData();
                }

                @Override
                protected void onError(String message, String error) {
                    if (!lifeCycleStatus)
                        return;
                    // The rows already shown stay in place after an error.
                    if (isMore)
                        refresh.finishRefreshLoadMore();
                    else
                        refresh.finishRefresh();
                    visibleData();
                }
            });
        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    /**
     * Reloads from the first page, as the update event does.
     */
    public void refreshView(){
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Makes any callback still in flight return without touching the views.
        lifeCycleStatus = false;
    }

    /*----------------------------------------Event---------------------------------------------*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(InnerEvent event) {
        // Reacts only to the topic update event name and ignores all others. It runs on the main
        // thread because of ThreadMode.MAIN.
        if ("wlkj.com.ibopo.rj.action.message.topic.update".equals(event.getEvent())) {
            refreshView();
        }
    }
}
