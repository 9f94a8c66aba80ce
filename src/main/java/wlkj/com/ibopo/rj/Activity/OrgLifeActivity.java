/*
 * Lists organization-life entries from a remote service with pull-to-refresh and load-more.
 * Member, org and service settings come from preferences. getOrgLifeList sends them with a page
 * size of 10 and a timestamp cursor. The callback either replaces or appends to the adapter's
 * list. After every successful reply, it clears the stored "new" flag and posts an event so the
 * indicator elsewhere can be hidden. The empty-data view follows the adapter count after every
 * reply or error, and tapping an item opens its detail screen.
 */
package wlkj.com.ibopo.rj.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import wlkj.com.ibopo.rj.Adapter.BroadcastingAdapter;
import wlkj.com.ibopo.rj.Event.InnerEvent;
import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Utils.PreferenceUtils;
import wlkj.com.ibopo.rj.Widget.BaseActivity;
import wlkj.com.ibopo.rj.Widget.TitleBar;
import wlkj.com.iboposdk.api.orglife.OrgLife;
import wlkj.com.iboposdk.bean.entity.OrgLifeBean;
import wlkj.com.iboposdk.task.TaskCallback;

public class OrgLifeActivity extends BaseActivity implements TitleBar.BtnClickListener {

    private BroadcastingAdapter mAdapter;
    private ListView mlistview;
    /**
     * The page size is kept as a string because every request parameter goes into a String map.
     */
    private String pageSize = "10";
    String member_id;
    String wsdl;
    String domain;
    String org_id;

    /**
     * Placeholder shown by visibleData whenever the adapter holds no items.
     */
    LinearLayout nulldata;
    @BindView(R.id.refresh)
    MaterialRefreshLayout refresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_org_life);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initData() {
        // Timestamp "0" with isMore false means a fresh first page that replaces any current list.
        getOrgLifeList(false, "0");
    }

    private void initView() {
        // Each setting defaults to an empty string when it is absent from preferences.
        member_id = (String) PreferenceUtils.getInstance().get("member_id", "");
        wsdl      = (String) PreferenceUtils.getInstance().get("wsdl", "");
        domain    = (String) PreferenceUtils.getInstance().get("domain", "");
        org_id    = (String) PreferenceUtils.getInstance().get("org_id", "");

        TitleBar titlebar = (TitleBar) findViewById(R.id.titlebar);
        titlebar.setTitleBarListener(this);
        titlebar.settitle(getResources().getString(R.string.org_life));

        nulldata = (LinearLayout) findViewById(R.id.nulldata);

        mlistview = (ListView) findViewById(R.id.mlv);
        mAdapter = new BroadcastingAdapter(this);
        mlistview.setAdapter(mAdapter);

        mlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the adapter's list directly, since the list has no header
                // rows.
                OrgLifeBean orgLifeBean = (OrgLifeBean) mAdapter.getListData().get(position);
                Intent intent = new Intent(OrgLifeActivity.this, LifeDetailsActivity.class);
                // Both the id and the whole bean are passed to the detail screen.
                intent.putExtra("id", orgLifeBean.getID());
                intent.putExtra("bean", orgLifeBean);
                startActivity(intent);
            }
        });
        refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                initData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                long timesspts = 0;
                // The timestamp of the last loaded item is the cursor for the next page. For
                // example, if the last item has TIMESTAMP 1500, the request sends "1500" with
                // isMore true and the reply is appended. An empty list sends "0", which is treated
                // as a fresh load.
                if (!mAdapter.getListData().isEmpty()) {
                    OrgLifeBean orgLifeBean = (OrgLifeBean) mAdapter.getListData().get(mAdapter.getCount() - 1);
                    timesspts = orgLifeBean.getTIMESTAMP();
                }
                String strTimestamp = timesspts +"";
                getOrgLifeList(true,strTimestamp);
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

    private void getOrgLifeList(final boolean isMore, final String strTimestamp) {
        Map<String, String> map = new HashMap<>();
        map.put("u_member_id", member_id);
        map.put("domain", domain);
        map.put("wsdl", wsdl);
        map.put("org_id", org_id);
        map.put("data_size", pageSize);
        map.put("timestamp", strTimestamp);
        map.put("isMore", isMore ? "true" : "false");
        try {
            new OrgLife().getOrgLifelist(map, new TaskCallback<List<OrgLifeBean>>() {
                @Override
                protected void onComplete(String task_id, List<OrgLifeBean> orgLifeBeen) {
                    // Only the animation that started the request is stopped: load-more or
                    // refresh.
                    if (isMore){refresh.finishRefreshLoadMore();}
                    else{refresh.finishRefresh();}
                    // A null result keeps the current list untouched, but the flag reset and event
                    // below still happen.
                    if (orgLifeBeen != null) {
                        // The list is cleared for a refresh or a zero cursor, so a page never
                        // duplicates a previous first page.
                        if (!isMore || strTimestamp.equals("0")) {mAdapter.clearListData();}
                        mAdapter.addListData(orgLifeBeen);
                        mAdapter.notifyDataSetChanged();
                    }
                    // The reset flag and posted event tell other screens that the new org-life
                    // content has been seen.
                    PreferenceUtils.getInstance().put("org_life_new_status", "false");
                    EventBus.getDefault().post(new InnerEvent("wlkj.com.ibopo.rj.action.message.orglife.gone"));
                    visibleData();
                }
                @Override
                protected void onError(String task_id, String message) {
                    if (isMore){
                        refresh.finishRefreshLoadMore();
                    }else{
                        refresh.finishRefresh();
                    }
                    // On error the existing list stays and only the empty view is re-evaluated.
                    visibleData();
                }
            });
        } catch (Exception e) {
            // An exception thrown while starting the request is caught and dropped, so neither
            // callback runs and the refresh animation is not stopped.
            e.getMessage();
        }
    }

    @Override
    public void leftClick() {
        finish();
    }

    @Override
    public void rightClick() {

    }
}
