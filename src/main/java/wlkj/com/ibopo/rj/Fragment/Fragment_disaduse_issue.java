/*
 * Shows a pull-to-refresh list of answer-question entries fetched through
 * AnswerQuestion.getAnswerQuestionMyList, ten per request, paged by the timestamp of the last row.
 * onCreateView binds the views, registers on EventBus, reads member_id, wsdl and domain in
 * initView, wires the listeners and loads the first page. The callback stops whichever spinner
 * started the request, replaces rows on a refresh or appends them on a load-more, and shows the
 * empty panel when no rows remain. A pull-down or the issue-update InnerEvent reloads from "0".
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

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import wlkj.com.ibopo.rj.Activity.HotDetailsActivity;
import wlkj.com.ibopo.rj.Adapter.HotAdapter;
import wlkj.com.ibopo.rj.Event.InnerEvent;
import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Utils.PreferenceUtils;
import wlkj.com.iboposdk.api.rjapi.AnswerQuestion;
import wlkj.com.iboposdk.bean.entity.rjapp.AnswerQuestionBean;
import wlkj.com.iboposdk.task.TaskCallback;

public class Fragment_disaduse_issue extends Fragment {

    TextView text;
    LinearLayout nulldata;
    ListView mlv;
    MaterialRefreshLayout refresh;

    View view;
    /**
     * Cleared in onDestroy so late callbacks do not touch views or the adapter.
     */
    boolean lifeCycleStatus = true;
    String member_id, wsdl, domain;
    HotAdapter mAdapter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.layout_march, null);
        // Must precede initView, which uses the bound mlv and refresh fields.
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        initView();
        initData();
        return view;
    }


    /**
     * 初始化
     */
    private void initView() {
        member_id = (String) PreferenceUtils.getInstance().get("member_id", "");
        wsdl = (String) PreferenceUtils.getInstance().get("wsdl", "");
        domain = (String) PreferenceUtils.getInstance().get("domain", "");

        mAdapter = new HotAdapter(getActivity());
        mlv.setAdapter(mAdapter);
        mlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AnswerQuestionBean item = mAdapter.getItem(position);
                Intent intent = new Intent(getActivity(), HotDetailsActivity.class);
                intent.putExtra("id", item.getID());
                // Opens the same detail screen as the hot list, but tagged "issue" with the row
                // ID.
                intent.putExtra("type", "issue");
                startActivityForResult(intent, 0);
            }
        });
        refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Starts over from timestamp "0"; isMore false makes the callback clear old rows.
                getAnswerQuestionMyList(false, "0");
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                if (mAdapter.getListData() != null && !mAdapter.getListData().isEmpty()) {
                    // The last row's TIMESTAMP is the cursor: after twenty rows, row index 19
                    // supplies it.
                    long timestamp = mAdapter.getListData().get(mAdapter.getCount() - 1).getTIMESTAMP();
                    getAnswerQuestionMyList(true, "" + timestamp);
                }
                // When a request was sent, its callback stops the spinner. An empty list sends
                // nothing, so the spinner is stopped here.
                if (mAdapter.getListData().isEmpty()) {
                    refresh.finishRefreshLoadMore();
                }

            }
        });

    }


    private void initData() {
        getAnswerQuestionMyList(false, "0");
    }

    /**
     * 控制空数据是否显示
     */
    private void visibleData() {
        if (mAdapter.getCount() == 0) {
            nulldata.setVisibility(View.VISIBLE);
        } else {
            nulldata.setVisibility(View.GONE);
        }
    }

    /**
     * 我的发布热点文章列表
     */
    private void getAnswerQuestionMyList(final boolean isMore, final String strTimestamp) {
        Map<String, String> map = new HashMap<>();
        map.put("member_id", member_id);
        map.put("domain", domain);
        map.put("wsdl", wsdl);
        // Page size ten, together with the cursor and the isMore flag, sent as strings.
        map.put("data_size", "10");
        map.put("timestamp", strTimestamp);
        map.put("isMore", isMore ? "true" : "false");

        try {
            new AnswerQuestion().getAnswerQuestionMyList(map, new TaskCallback<List<AnswerQuestionBean>>() {
                @Override
                protected void onComplete(String taskName, List<AnswerQuestionBean> data) {
                    if (lifeCycleStatus) {
                        if (isMore) {
                            refresh.finishRefreshLoadMore();
                        } else {
                            refresh.finishRefresh();
                        }
                        if (data != null) {
                            // Clears on a refresh, or on a load-more whose cursor is "0", so a
                            // restart never stacks duplicate rows.
                            if (!isMore || strTimestamp.equals("0")) {
                                mAdapter.clearListData();
                            }
                            mAdapter.addListData(data);
                            mAdapter.notifyDataSetChanged();
                        }
                        visibleData();
                    }
                }

                @Override
                protected void onError(String taskName, String error) {
                    if (lifeCycleStatus) {
                        if (isMore) {
                            refresh.finishRefreshLoadMore();
                        } else {
                            refresh.finishRefresh();
                        }
                        // Errors keep the existing rows and only re-check the empty panel.
                        visibleData();

                    }
                }
            });
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Reloads the first page; called by the event handler.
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(InnerEvent event) {
        // Listens for the same action string as the hot and reply fragments.
        if ("wlkj.com.ibopo.rj.action.message.issue.update".equals(event.getEvent())) {
            refreshView();
        }
    }
}
