/*
 * Shows one of two paged lists of past daily-study items, chosen by the pager extra: "1" uses
 * Learn.getLearnReadList and any other value uses getLearnUnreadList. getBygoneList builds the
 * request map (member, domain, wsdl, a page size of 10, a timestamp cursor and an isMore flag),
 * and a single TaskCallback merges the reply. A first page replaces the adapter rows, and a
 * further page appends only rows whose ID is not shown yet. First pages are sent with timestamp
 * "0" on create, on pull-to-refresh and on every onRestart, while load-more sends the TIMESTAMP of
 * the last row. lifeCycleStatus stops callbacks from touching views after onDestroy.
 */
package wlkj.com.ibopo.rj.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import wlkj.com.ibopo.rj.Adapter.BygoneAdapter;
import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Utils.PreferenceUtils;
import wlkj.com.ibopo.rj.Widget.BaseActivity;
import wlkj.com.ibopo.rj.Widget.TitleBar;
import wlkj.com.iboposdk.api.learn.Learn;
import wlkj.com.iboposdk.bean.entity.LearnBygoneBean;
import wlkj.com.iboposdk.task.TaskCallback;

/**
 * 每日一学 往期内容：extra pager "1" = 已学（content/getStudyedList），"2" = 未学
 * （content/getUnStudyedList）。A row opens LearnDetailActivity{id, isread}.
 */
public class BygoneActivity extends BaseActivity implements TitleBar.BtnClickListener {

    private Context context;
    private TitleBar titlebar;
    private MaterialRefreshLayout refresh;
    private ListView mlv;
    private LinearLayout nulldata;
    private BygoneAdapter mAdapter;
    private String member_id, wsdl, domain;
    private String pager;
    /**
     * Cleared in onDestroy; both callback methods return early once it is false.
     */
    boolean lifeCycleStatus = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bygone);
        context = this;
        pager = getIntent().getStringExtra("pager");
        initView();
        initData();
    }

    private void initView() {
        titlebar = (TitleBar) findViewById(R.id.titlebar);
        titlebar.setTitleBarListener(this);
        // The title and the list source both depend on isStudied, so one extra switches the whole
        // page between the learned and the unlearned list.
        titlebar.settitle(getString(isStudied() ? R.string.bygone_study_title : R.string.bygone_none_study_title));
        refresh = (MaterialRefreshLayout) findViewById(R.id.refresh);
        mlv = (ListView) findViewById(R.id.mlv);
        nulldata = (LinearLayout) findViewById(R.id.nulldata);
        mAdapter = new BygoneAdapter(context);
        mlv.setAdapter(mAdapter);
        mlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // LearnDetailActivity reads the row from the local table by id; both list tasks
                // store the rows they show there.
                LearnBygoneBean bean = mAdapter.getItem(position);
                Intent intent = new Intent(context, LearnDetailActivity.class);
                intent.putExtra("id", bean.getID());
                intent.putExtra("isread", bean.getReadStatus());
                startActivity(intent);
            }
        });
        refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Pull-to-refresh always asks for the first page, with cursor "0" and isMore
                // false.
                getBygoneList(false, "0");
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // The TIMESTAMP of the last row is the cursor; the tasks refuse 0 with isMore.
                if (mAdapter.getListData().isEmpty()) {
                    refresh.finishRefreshLoadMore();
                    return;
                }
                // For example, if the last row's TIMESTAMP is 1700, the request carries cursor
                // "1700" with isMore true and asks for 10 rows.
                getBygoneList(true, mAdapter.getListData().get(mAdapter.getCount() - 1).getTIMESTAMP() + "");
            }
        });
    }

    private void initData() {
        member_id = (String) PreferenceUtils.getInstance().get("member_id", "");
        wsdl = (String) PreferenceUtils.getInstance().get("wsdl", "");
        domain = (String) PreferenceUtils.getInstance().get("domain", "");
        getBygoneList(false, "0");
    }

    /**
     * Reloads the first page on return, because reading an item in LearnDetailActivity moves it
     * from the unlearned list to the learned one.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        getBygoneList(false, "0");
    }

    /**
     * Any value other than "1", including a missing extra (null), selects the unlearned list.
     */
    private boolean isStudied() {
        return "1".equals(pager);
    }

    private void getBygoneList(final boolean isMore, String timestamp) {
        Map<String, String> map = new HashMap<>();
        map.put("member_id", member_id);
        map.put("domain", domain);
        map.put("wsdl", wsdl);
        // The page size is fixed at 10 and sent as a string, like every other value in the map.
        map.put("data_size", "10");
        map.put("timestamp", timestamp);
        map.put("isMore", isMore ? "true" : "false");
        TaskCallback<List<LearnBygoneBean>> callback = new TaskCallback<List<LearnBygoneBean>>() {
            @Override
            protected void onComplete(String id, List<LearnBygoneBean> data) {
                // A reply that arrives after onDestroy is dropped, so views of a finished activity
                // are never touched.
                if (!lifeCycleStatus)
                    return;
                // Only the spinner that started this request is stopped, picked by the isMore
                // value captured from the call.
                if (isMore)
                    refresh.finishRefreshLoadMore();
                else
                    refresh.finishRefresh();
                // The task may answer twice (cached rows, then the server's), so a first page
                // replaces the list and a later page only adds rows not shown yet.
                if (data != null) {
                    if (!isMore) {
                        mAdapter.clearListData();
                        mAdapter.addListData(data);
                    } else {
                        mAdapter.addListData(newRows(data));
                    }
                    mAdapter.notifyDataSetChanged();
                }
                // The empty-data view follows the adapter count after every merge, including when
                // data is null.
                visibleData();
            }

            @Override
            protected void onError(String id, String error) {
                if (!lifeCycleStatus)
                    return;
                // An error leaves the rows as they are and shows no toast.
                if (isMore)
                    refresh.finishRefreshLoadMore();
                else
                    refresh.finishRefresh();
                visibleData();
            }
        };
        // If the call itself throws, both spinners are stopped whatever isMore was, and the list
        // stays unchanged.
        try {
            if (isStudied()) {
                new Learn().getLearnReadList(map, callback);
            } else {
                new Learn().getLearnUnreadList(map, callback);
            }
        } catch (Exception e) {
            refresh.finishRefresh();
            refresh.finishRefreshLoadMore();
        }
    }

    /**
     * Collects the IDs already in the adapter and returns the rows of data with an unseen ID, in
     * data's order. Because Set.add returns false for a repeat, a duplicate inside data is also
     * kept only once: with A and B shown and data B, C, C, the result is just C.
     */
    private List<LearnBygoneBean> newRows(List<LearnBygoneBean> data) {
        Set<String> shown = new HashSet<>();
        for (LearnBygoneBean bean : mAdapter.getListData()) {
            shown.add(bean.getID());
        }
        List<LearnBygoneBean> rows = new ArrayList<>();
        for (LearnBygoneBean bean : data) {
            if (shown.add(bean.getID())) {
                rows.add(bean);
            }
        }
        return rows;
    }

    /**
     * The empty-data view is visible exactly when the adapter holds no rows.
     */
    private void visibleData() {
        if (mAdapter.getCount() == 0) {
            nulldata.setVisibility(View.VISIBLE);
        } else {
            nulldata.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        lifeCycleStatus = false;
    }

    @Override
    public void leftClick() {
        finish();
    }

    @Override
    public void rightClick() {

    }
}
