/*
 * Shows a pull-to-refresh list of answer-question entries fetched through
 * AnswerQuestion.getAnswerQuestionList, ten per request, paged by the timestamp of the last row
 * shown. onCreateView binds the views and registers on EventBus. initView then reads member_id,
 * wsdl and domain from preferences and wires the list and refresh listeners, and initData asks for
 * the first page. Each request ends in a callback that stops the matching spinner, replaces or
 * extends the adapter's rows, and toggles the empty-data panel. A pull-down or a matching
 * InnerEvent reloads from timestamp "0", and pulling up appends the rows after the last timestamp.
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

public class Fragment_disaduse_hot extends Fragment {


    TextView text;
    LinearLayout nulldata;
    ListView mlv;
    MaterialRefreshLayout refresh;
    View view;
    /**
     * Set false in onDestroy so that server callbacks arriving after the fragment is gone leave
     * its views and adapter alone.
     */
    boolean lifeCycleStatus = true;
    /**
     * Request credentials read once in initView and sent with every list request.
     */
    String member_id, wsdl, domain;
    HotAdapter mAdapter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.layout_march, null);
        // Binding must come before initView, because initView uses mlv and refresh, which the
        // generated binding assigns.
        ButterKnife.bind(this, view);
        // Paired with unregister in onDestroy; while registered, onEventMainThread can trigger a
        // reload.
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
                // The detail screen receives the row ID and the tag "hot"; request code 0 goes to
                // startActivityForResult.
                intent.putExtra("id", item.getID());
                intent.putExtra("type", "hot");
                startActivityForResult(intent, 0);
            }
        });
        refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Pull-down always restarts from timestamp "0" with isMore false, so the callback
                // clears the rows before adding the result.
                getAnswerQuestionList(false, "0");
            }

            @Override
            public void onfinish() {

            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                if (mAdapter.getListData() != null && !mAdapter.getListData().isEmpty()) {
                    // The cursor is the TIMESTAMP of the last row: with ten rows shown, row index
                    // 9 supplies it, and the next ten are requested after it.
                    long timestamp = mAdapter.getListData().get(mAdapter.getCount() - 1).getTIMESTAMP();
                    getAnswerQuestionList(true, "" + timestamp);
                } else {
                    // With nothing shown there is no cursor, so the load-more spinner is stopped
                    // without a request.
                    refresh.finishRefreshLoadMore();
                }
            }
        });

    }


    private void initData() {
        getAnswerQuestionList(false, "0");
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
     * 热点文章列表
     */
    private void getAnswerQuestionList(final boolean isMore, final String strTimestamp) {
        Map<String, String> map = new HashMap<>();
        map.put("member_id", member_id);
        map.put("domain", domain);
        map.put("wsdl", wsdl);
        map.put("data_size", "10");
        // initView must have filled the credentials before the first call, since they are read
        // from the fields here.
        map.put("timestamp", strTimestamp);
        map.put("isMore", isMore ? "true" : "false");

        try {
            new AnswerQuestion().getAnswerQuestionList(map, new TaskCallback<List<AnswerQuestionBean>>() {
                @Override
                protected void onComplete(String taskName, List<AnswerQuestionBean> data) {
                    if (lifeCycleStatus) {
                        if (isMore) {
                            refresh.finishRefreshLoadMore();
                        } else {
                            refresh.finishRefresh();
                        }
                        // A null result leaves the rows untouched, but the spinner is still
                        // stopped and the empty panel re-checked.
                        if (data != null) {
                            // A refresh replaces the rows, and a load-more appends them unless its
                            // cursor is "0". For example, isMore true with "12345" appends, while
                            // isMore false clears first.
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
                        // On error the current rows stay; only the spinner stops and the empty
                        // panel is re-evaluated.
                        visibleData();

                    }
                }
            });
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Reloads the first page; the event handler below uses it.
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
        // The issue and reply fragments check the same action string, so one post of it reloads
        // each of them that is registered.
        if ("wlkj.com.ibopo.rj.action.message.issue.update".equals(event.getEvent())) {
            refreshView();
        }
    }
}
