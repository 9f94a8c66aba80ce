/*
 * Shows a paged list of party education items of the type named by the "educationType" extra, with
 * pull-to-refresh and load-more. ButterKnife binds titlebar and refresh, and initView looks up the
 * list and the empty-state layout by id. A refresh requests from timestamp "0" and replaces the
 * rows. Load-more sends the last row's TIMESTAMP as a cursor and appends the results. Each
 * response or error stops both spinners and toggles the empty-state view, and tapping a row opens
 * BasicActivity with that item's fields as extras.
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

public class DailyEducationActivity extends BaseActivity implements TitleBar.BtnClickListener {

    TitleBar titlebar;
    private Context context;
    /**
     * Starts empty and is replaced in initData by the extra, which is null when the extra is
     * absent.
     */
    String educationType = "";
    private ListView mlistview;

    MaterialRefreshLayout refresh;
    private  PartyNewAdapter mAdapter;

    String member_id, wsdl, domain, org_id;
    LinearLayout nulldata;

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
     * Shows the empty-state layout only when the adapter has no rows, and hides it otherwise.
     */
    private void visibleData() {
        if (mAdapter.getCount() == 0) {
            nulldata.setVisibility(View.VISIBLE);
        } else {
            nulldata.setVisibility(View.GONE);
        }
    }

    private void initView() {
        // titlebar is non-null here only because ButterKnife.bind ran earlier in onCreate.
        titlebar.setTitleBarListener(this);
        titlebar.settitle(getIntent().getStringExtra("titleStr"));

        // Read here, before initData issues the first request that sends them. Each falls back to
        // an empty string.
        member_id = (String) PreferenceUtils.getInstance().get("member_id", "");
        wsdl = (String) PreferenceUtils.getInstance().get("wsdl", "");
        domain = (String) PreferenceUtils.getInstance().get("domain", "");

        mlistview = (ListView) findViewById(R.id.mlv);
        nulldata = (LinearLayout) findViewById(R.id.nulldata);
        mAdapter = new  PartyNewAdapter(this);
        mlistview.setAdapter(mAdapter);

        mlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                PartyNewBean bean = mAdapter.getItem(i);
                // Passes the tapped item's id, caption, creation time, image URL, type id and rich
                // content to BasicActivity.
                Intent intent = new Intent(context,BasicActivity.class);
                intent.putExtra("id",bean.getID());
                intent.putExtra("text",bean.getCAPTION());
                intent.putExtra("time",bean.getCREATE_TIME());
                intent.putExtra("url",bean.getIMG_URL());
                intent.putExtra("type",bean.getEDUCATION_TYPE_ID());
                intent.putExtra("content",bean.getRICH_CONTENT());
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
                // The cursor is the TIMESTAMP of the last row. For example, a last row with 12345
                // sends "12345". With no rows it stays 0, so load-more fetches the first page but
                // still appends.
                long timestamp = 0;
                if (!mAdapter.getListData().isEmpty())
                    timestamp = mAdapter.getListData().get(mAdapter.getCount() - 1).getTIMESTAMP();

                getPartyNewList(true, timestamp + "");
            }
        });
    }
    private void initData() {
        // Must be set before the request, which sends it as "type". initView runs first so the
        // adapter and refresh layout exist when results arrive.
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
    private void getPartyNewList(final boolean isMore, final String strTimestamp) {
        Map<String, String> param = new HashMap<>();
        param.put("member_id", member_id);
        param.put("domain", domain);
        param.put("wsdl", wsdl);
        // Asks for 10 items per page.
        param.put("data_size", "10");
        param.put("timestamp", strTimestamp);
        param.put("isMore", isMore ? "true" : "false");
        param.put("type",educationType);
        try {
            BusiIbopo.instance().getPartyEduList(param, new TaskCallback<List<PartyNewBean>>() {


                @Override
                protected void onStart(String id) {
                    // Logs the task id as both the tag and the message.
                    Log.e(id,id);
                }


                @Override
                protected void onComplete(String id, List<PartyNewBean> result) {
                    // Both finishes are called because the same callback serves refresh and
                    // load-more, and only one of them is running.
                    refresh.finishRefresh();
                    refresh.finishRefreshLoadMore();
                    if (result != null) {
                        // A refresh replaces the rows, while load-more appends to them.
                        if (!isMore)
                            mAdapter.clearListData();
                        mAdapter.addListData(result);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // strTimestamp is always numeric here, since it is built from "0" or a
                        // long. A null result empties the list only for a refresh from 0; a null
                        // after load-more keeps the existing rows.
                        long temp = Long.parseLong(strTimestamp);
                        if (!isMore && temp == 0) {
                            mAdapter.clearListData();
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                    visibleData();
                }

                @Override
                protected void onError(String id, String errorMsg) {
                    // Stops the spinners and keeps whatever rows are already shown.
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
