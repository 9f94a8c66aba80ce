/*
 * Lists party study articles of one education type in a pull-to-refresh list and opens a tapped
 * article in BasicActivity. The type and title come from the launching intent, and the member id,
 * domain and wsdl from stored preferences. Every load goes through getPartyNewList, which asks for
 * ten items relative to a timestamp. A refresh passes "0" and replaces the list; load-more passes
 * the last row's timestamp and appends. After each response or error both refresh indicators stop,
 * and an empty-state view shows when the adapter has no rows.
 */
package wlkj.com.ibopo.rj.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import wlkj.com.ibopo.rj.Adapter.PartyNewAdapter;
import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Utils.PreferenceUtils;
import wlkj.com.ibopo.rj.Widget.BaseActivity;
import wlkj.com.ibopo.rj.Widget.TitleBar;
import wlkj.com.iboposdk.api.BusiIbopo;
import wlkj.com.iboposdk.bean.entity.PartyNewBean;
import wlkj.com.iboposdk.task.TaskCallback;

public class FirstStoryActivity extends BaseActivity implements TitleBar.BtnClickListener{

    private Context context;

    TitleBar titlebar;
    LinearLayout nulldata;

    String member_id;
    String domain;
    String org_id;

    String wsdl;

    private PartyNewAdapter mAdapter;
    private ListView mlistview;
    MaterialRefreshLayout refresh;
    /**
     * Overwritten in initData with the intent's educationType extra, which is null if the caller
     * sets none.
     */
    String educationType= "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_education);
        ButterKnife.bind(this);
        context = this;
        initView();
        initData();
    }

    /**
     * Called after every response and error, so the empty view follows the adapter's row count,
     * including after a failed first load.
     */
    private void visibleData() {
        if (mAdapter.getCount() == 0) {
            nulldata.setVisibility(View.VISIBLE);
        } else {
            nulldata.setVisibility(View.GONE);
        }
    }

    private void initView() {
        titlebar.setTitleBarListener(this);
        titlebar.settitle(getIntent().getStringExtra("titleStr"));

        // Preferences are read here, before initData issues the first request that sends them.
        member_id = (String) PreferenceUtils.getInstance().get("member_id","");
        wsdl = (String) PreferenceUtils.getInstance().get("wsdl", "");
        domain = (String) PreferenceUtils.getInstance().get("domain","");

        // The list and the empty view are looked up directly here rather than left to binding.
        mlistview = (ListView) findViewById(R.id.mlv);
        nulldata = (LinearLayout) findViewById(R.id.nulldata);
        mAdapter = new PartyNewAdapter(this);
        mlistview.setAdapter(mAdapter);
        mlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row's bean supplies every extra, so BasicActivity receives the article
                // without another request.
                PartyNewBean bean = mAdapter.getItem(position);
                Intent intent = new Intent(context, BasicActivity.class);
                intent.putExtra("id", bean.getID());
                intent.putExtra("text", bean.getCAPTION());
                intent.putExtra("time", bean.getCREATE_TIME());
                intent.putExtra("url", bean.getIMG_URL());
                intent.putExtra("type", bean.getEDUCATION_TYPE_ID());
                intent.putExtra("content" , bean.getRICH_CONTENT());
                startActivity(intent);
            }
        });

        refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                getPartyNewList(false, "0");
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // With no rows, load-more falls back to timestamp 0, the value a refresh uses, but
                // with isMore true. If the last row's TIMESTAMP is 1500, the request sends "1500"
                // and appends.
                long timestamp = 0;
                if (!mAdapter.getListData().isEmpty()){
                    timestamp = ((PartyNewBean) mAdapter.getListData().get(mAdapter.getCount()-1)).getTIMESTAMP();
                }
                getPartyNewList(true, timestamp + "");
            }
        });
    }

    private void initData() {
        // The type must be read before the first request, which sends it as the type parameter.
        educationType = getIntent().getStringExtra("educationType");
        getPartyNewList(false, "0");
    }

    @Override
    public void leftClick() {
        finish();
    }

    @Override
    public void rightClick() {
    }

    /**
     * 获取党员学习列表
     * @param timestamp
     */
    private void getPartyNewList(boolean isMore, final String timestamp) {
        Map<String, String> map = new HashMap<>();
        map.put("member_id", member_id);
        map.put("domain", domain);
        map.put("wsdl", wsdl);
        // The page size sent as data_size is fixed at 10.
        map.put("data_size", "10");
        map.put("timestamp", timestamp);
        map.put("isMore", isMore ? "true" : "false");
        map.put("type" , educationType);
        try {
            BusiIbopo.instance().getPartyEduList(map, new TaskCallback<List<PartyNewBean>>() {
                @Override
                protected void onStart(String tag) {
                    Log.e(tag, tag);
                }

                @Override
                protected void onComplete(String tag, List<PartyNewBean> result) {
                    // Both indicators are stopped whichever gesture started the load, since the
                    // callback does not track which one is running.
                    refresh.finishRefresh();
                    refresh.finishRefreshLoadMore();
                    if (result != null) {
                        // A refresh replaces the rows; a load-more appends to them.
                        if (!isMore){
                            mAdapter.clearListData();
                        }
                        mAdapter.addListData(result);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // A null result clears the list only on a first-page refresh. With isMore
                        // false and timestamp "0" the list is emptied, while a null load-more,
                        // such as timestamp "1500", keeps the existing rows. Callers always pass a
                        // number as text, so parseLong does not fail here.
                        long t = Long.parseLong(timestamp);
                        if (!isMore && t == 0){
                            mAdapter.clearListData();
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                    visibleData();
                }

                @Override
                protected void onError(String tag, String message) {
                    // An error keeps the current rows; it only stops the indicators and updates
                    // the empty view.
                    refresh.finishRefresh();
                    refresh.finishRefreshLoadMore();
                    visibleData();
                }
            });
        } catch (Exception e) {
            e.getMessage();
        }
    }
}
