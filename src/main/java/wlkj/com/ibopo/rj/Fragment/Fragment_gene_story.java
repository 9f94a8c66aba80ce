/*
 * Shows a paged list of party education items of one fixed type, loaded from the BusiIbopo service
 * with pull-to-refresh and load-more. onCreateView binds the views, and initview wires the
 * adapter, the row click and the refresh listeners. initData then reads the member, domain and
 * wsdl settings and requests the first page. Every request goes through getPartyNewList, whose
 * callback fills or replaces the shared PartyNewAdapter and then shows or hides the empty-state
 * view.
 */
package wlkj.com.ibopo.rj.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import wlkj.com.ibopo.rj.Activity.BasicActivity;
import wlkj.com.ibopo.rj.Adapter.PartyNewAdapter;
import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Utils.PreferenceUtils;
import wlkj.com.ibopo.rj.Widget.MyListView;
import wlkj.com.iboposdk.api.BusiIbopo;
import wlkj.com.iboposdk.bean.entity.PartyNewBean;
import wlkj.com.iboposdk.task.TaskCallback;

/**
 * 基因故事
 */

public class Fragment_gene_story extends Fragment {
    /**
     * These views are filled by the generated binding during ButterKnife.bind, so they stay null
     * until that call in onCreateView.
     */
    MaterialRefreshLayout refresh;
    String member_id,domain,wsdl;
    TextView text;
    LinearLayout nulldata;
    MyListView mlv;
    View view;
    private PartyNewAdapter mAdapter;
    String educationType = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.layout_notice_district,null);
        ButterKnife.bind(this, view);

        // initview needs the bound views and must run before initData, because the request
        // callback uses mAdapter and refresh.
        initview();
        initData();
        return view;
    }



    private void initview() {
        mAdapter = new PartyNewAdapter(getActivity());
        mlv.setAdapter(mAdapter);
        mlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter position indexes the loaded list, so the row's bean supplies the
                // extras that BasicActivity reads under these keys.
                PartyNewBean item = mAdapter.getItem(position);
                Intent intent = new Intent(getActivity(), BasicActivity.class);
                intent.putExtra("id", item.getID());
                intent.putExtra("text", item.getCAPTION());
                intent.putExtra("time", item.getCREATE_TIME());
                intent.putExtra("url", item.getIMG_URL());
                intent.putExtra("type", item.getEDUCATION_TYPE_ID());
                intent.putExtra("content", item.getRICH_CONTENT());
                startActivity(intent);
            }
        });
        refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // A pull-down reloads from timestamp "0" with isMore false, so the callback
                // replaces the list instead of appending to it.
                getPartyNewList(false, "0");
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // The TIMESTAMP of the last loaded item is the paging cursor. If the last row has
                // TIMESTAMP 1500, "1500" is sent; if the list is empty, "0" is sent.
                long timestamp = 0;
                if (!mAdapter.getListData().isEmpty()) {
                    timestamp = mAdapter.getListData().get(mAdapter.getCount() - 1).getTIMESTAMP();
                }
                getPartyNewList(true, timestamp + "");
            }
        });
    }

    private void initData() {
        member_id = (String) PreferenceUtils.getInstance().get("member_id", "");
        wsdl = (String) PreferenceUtils.getInstance().get("wsdl", "");
        domain = (String) PreferenceUtils.getInstance().get("domain", "");
        // This is set before the first request so that request carries the type filter.
        educationType = "8";
        getPartyNewList(false, "0");
    }

    private void getPartyNewList(final boolean isMore, final String strTimestamp) {
        // Every value is sent as a string: data_size fixes a page at 10 items, and isMore is
        // spelled "true" or "false".
        Map<String, String> map = new HashMap<>();
        map.put("member_id", member_id);
        map.put("domain", domain);
        map.put("wsdl", wsdl);
        map.put("data_size", "10");
        map.put("timestamp", strTimestamp);
        map.put("isMore", isMore ? "true" : "false");
        map.put("type", educationType);

        try {
            BusiIbopo.instance().getPartyEduList(map, new TaskCallback<List<PartyNewBean>>() {
                @Override
                protected void onStart(String task) {
                    Log.e(task,task);
                }

                @Override
                protected void onError(String task, String message) {
                    // The callback does not know which gesture started the request, so it finishes
                    // both indicators; on error the rows stay as they were.
                    refresh.finishRefresh();
                    refresh.finishRefreshLoadMore();
                    visibleData();
                }

                @Override
                protected void onComplete(String task, List<PartyNewBean> resultObj) {
                    refresh.finishRefresh();
                    refresh.finishRefreshLoadMore();
                    if (resultObj != null) {
                        // A fresh load replaces the rows, and a load-more appends the page after
                        // them.
                        if (!isMore) {
                            mAdapter.clearListData();
                        }
                        mAdapter.addListData(resultObj);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // A null result empties the list only on a first-page load (isMore false
                        // and timestamp 0); during load-more, existing rows are kept. strTimestamp
                        // is either "0" or a long turned to text, so parseLong accepts it.
                        long timestamp = Long.parseLong(strTimestamp);
                        if (!isMore && timestamp == 0) {
                            mAdapter.clearListData();
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                    visibleData();
                }
            });

        } catch (Exception e) {
            e.getMessage();
        }
    }

    private void visibleData() {
        if (mAdapter.getCount() == 0) {
            nulldata.setVisibility(View.VISIBLE);
        } else {
            nulldata.setVisibility(View.GONE);
        }
    }

}
