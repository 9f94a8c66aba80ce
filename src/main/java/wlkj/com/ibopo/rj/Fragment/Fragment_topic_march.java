/*
 * Shows a paged list of topic discussions fetched from
 * TopicDiscussion.getNotEndTopicDiscussionList, ten items per request, with pull-to-refresh and
 * load-more. onCreateView binds the views, registers on EventBus, reads member_id, wsdl and domain
 * from preferences, and then requests the first page. Load-more requests use the TIMESTAMP of the
 * last loaded item as a cursor. Each response stops the matching spinner, fills or extends the
 * adapter and toggles the empty-state view. Callbacks are ignored once onDestroy has cleared
 * lifeCycleStatus, and an InnerEvent carrying the topic update name reloads the list from the
 * start.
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
import wlkj.com.ibopo.rj.Adapter.MarchAdapter;
import wlkj.com.ibopo.rj.Event.InnerEvent;
import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Utils.PreferenceUtils;
import wlkj.com.iboposdk.api.rjapi.TopicDiscussion;
import wlkj.com.iboposdk.bean.entity.rjapp.TopicDiscussionBean;
import wlkj.com.iboposdk.task.TaskCallback;

public class Fragment_topic_march extends Fragment{
    View view;
    MarchAdapter mAdapter;
    @BindView(R.id.mlv)
    ListView mlv;
    @BindView(R.id.refresh)
    MaterialRefreshLayout refresh;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.nulldata)
    LinearLayout nulldata;

    String wsdl;
    String domain;
    String member_id;

    /**
     * Set to false in onDestroy so that network callbacks arriving later leave the views and
     * adapter alone.
     */
    boolean lifeCycleStatus = true;

    /*---------------------------------------Fragment复写-------------------------------------------*/

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.layout_march, null);
        // Binding must happen before initView, which dereferences mlv and refresh.
        ButterKnife.bind(this,view);
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        initView();
        initData();
        return view;
    }

    private void initView() {
        // These three values must be read before initData, because every request map is built from
        // them. Missing preferences fall back to empty strings, which are sent unchanged.
        member_id   = (String) PreferenceUtils.getInstance().get("member_id","");
        wsdl        = (String) PreferenceUtils.getInstance().get("wsdl","");
        domain      = (String) PreferenceUtils.getInstance().get("domain","");
        //adapter
        mAdapter = new MarchAdapter(getActivity());
        mlv.setAdapter(mAdapter);
        mlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TopicDiscussionBean bean = mAdapter.getItem(position);
                Intent intent = new Intent(getActivity(), TopicDetailsActivity.class);
                intent.putExtra("id",bean.getID());
                intent.putExtra("bean",bean);
                startActivityForResult(intent,0);
            }
        });
        refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Pull-to-refresh always restarts at timestamp "0", which makes the completion
                // handler replace the rows rather than append to them.
                getNotEndTopicDiscussionList(false,"0");
            }
            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // The last row's TIMESTAMP is the cursor for the next page. If that row holds
                // 1500, the request goes out with timestamp "1500" and isMore "true". With no rows
                // loaded there is no cursor, so only the load-more spinner is stopped.
                if (mAdapter.getListData()!=null&& !mAdapter.getListData().isEmpty()){
                    long timestamp = mAdapter.getListData().get(mAdapter.getCount() - 1).getTIMESTAMP();
                    getNotEndTopicDiscussionList(true,timestamp+"");
                    return;
                }
                // 刷新结束
                refresh.finishRefreshLoadMore();
            }
        });
    }

    private void initData() {
        getNotEndTopicDiscussionList(false,"0");
    }

    /**
     * Shows the empty-state layout only while the adapter holds no rows. It runs after every
     * response, success or error.
     */
    private void visibleData() {
        if (mAdapter.getCount() == 0)
            nulldata.setVisibility(View.VISIBLE);
        else
            nulldata.setVisibility(View.GONE);
    }

    /**
     * All parameters are sent as strings: page size "10", the cursor timestamp, and isMore as
     * "true" or "false".
     */
    private void getNotEndTopicDiscussionList(final boolean isMore, final String strTimestamp) {
        Map<String, String> map = new HashMap<>();
        map.put("member_id", member_id);
        map.put("domain", domain);
        map.put("wsdl", wsdl);
        map.put("data_size", "10");
        map.put("timestamp", strTimestamp);
        map.put("isMore", isMore?"true":"false");
        try {
            TopicDiscussion server = new TopicDiscussion();
            server.getNotEndTopicDiscussionList(map, new TaskCallback<List<TopicDiscussionBean>>() {
                @Override
                protected void onComplete(String message, List<TopicDiscussionBean> data) {
                    // A response for a destroyed fragment returns here, before touching refresh or
                    // mAdapter.
                    if (!lifeCycleStatus)
                        return;
                    // The spinner matching the request kind is stopped even when data is null.
                    if (isMore)
                        refresh.finishRefreshLoadMore();
                    else
                        refresh.finishRefresh();
                    if (data != null) {
                        // A fresh load, or a load-more whose cursor is "0", clears the old rows
                        // first. Any other page is appended after the existing rows, and a null
                        // list leaves the rows unchanged.
                        if (!isMore||strTimestamp.equals("0"))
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
                    // On failure the existing rows are kept, and only the spinner and the
                    // empty-state view are updated.
                    if (isMore)
                        refresh.finishRefreshLoadMore();
                    else
                        refresh.finishRefresh();
                    visibleData();
                }
            });
        } catch (Exception ex){
            ex.getMessage();
        }
    }

    /**
     * Reloads from the first page. The update event calls it, and other code can too.
     */
    public void refreshView(){
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
        // Once this flag is cleared, pending callbacks return early.
        lifeCycleStatus = false;
    }

    /*----------------------------------------Event---------------------------------------------*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(InnerEvent event) {
        // Other event names are ignored. The MAIN thread mode means the reload is started from the
        // UI thread.
        if ("wlkj.com.ibopo.rj.action.message.topic.update".equals(event.getEvent())) {
            refreshView();
        }
    }
}
