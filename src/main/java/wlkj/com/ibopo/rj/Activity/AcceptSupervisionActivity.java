/*
 * Shows a paged list of supervision reports for the stored member and opens a report's details
 * when a row is tapped. initData reads member_id, wsdl and domain once. getSupervisionReportList
 * sends them with pageNumber and a fixed page size of 10. Pull-to-refresh resets pageNumber to 1
 * and load-more advances it. Both use one callback, which replaces or appends adapter rows, ends
 * both refresh animations, dismisses the progress dialog and toggles the empty-state view.
 */
package wlkj.com.ibopo.rj.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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

import wlkj.com.ibopo.rj.Adapter.AcceptSupervisionAdapter;
import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Utils.PreferenceUtils;
import wlkj.com.ibopo.rj.Widget.BaseActivity;
import wlkj.com.ibopo.rj.Widget.CustomProgress;
import wlkj.com.ibopo.rj.Widget.TitleBar;
import wlkj.com.iboposdk.api.rjapi.SupervisionReport;
import wlkj.com.iboposdk.bean.entity.rjapp.SupervisionReportBean;
import wlkj.com.iboposdk.callback.OnCallback;

public class AcceptSupervisionActivity extends BaseActivity implements TitleBar.BtnClickListener {

    ListView mlv;
    TextView text;
    LinearLayout nulldata;
    MaterialRefreshLayout refresh;
    Context context;
    private CustomProgress customProgress;
    private AcceptSupervisionAdapter mAdapter;
    String member_id;
    String wsdl;
    String domain;
    /**
     * Page to request next: starts at 1, is reset by refresh, is advanced by load-more, and is
     * stepped back when a later page fails.
     */
    int pageNumber = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accept_supervision);
        context = this;
        // Binding fills mlv, refresh and nulldata, and initView dereferences them, so this call
        // must come before initView.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        TitleBar titlebar = (TitleBar) findViewById(R.id.titlebar);
        titlebar.setTitleBarListener(this);
        titlebar.settitle(getString(R.string.supervision));
        customProgress = new CustomProgress(this);
        // Shown before the first request; the success path and the failure path both dismiss it.
        customProgress.show();
        mAdapter = new AcceptSupervisionAdapter(context);
        mlv.setAdapter(mAdapter);
        mlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SupervisionReportBean item = mAdapter.getItem(position);
                Intent intent = new Intent(AcceptSupervisionActivity.this, AcceptDetailsActivity.class);
                // The report id is passed to the details screen as the "id" extra.
                intent.putExtra("id", item.getID());
                startActivityForResult(intent, 0);
            }
        });
        refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                pageNumber = 1;
                getSupervisionReportList();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                pageNumber++;
                getSupervisionReportList();
            }
        });
    }

    public void initData() {
        member_id = (String) PreferenceUtils.getInstance().get("member_id", "");
        wsdl = (String) PreferenceUtils.getInstance().get("wsdl", "");
        domain = (String) PreferenceUtils.getInstance().get("domain", "");
        getSupervisionReportList();
    }

    private void getSupervisionReportList() {
        Map<String, String> map = new HashMap<>();
        map.put("member_id", member_id);
        map.put("domain", domain);
        map.put("wsdl", wsdl);
        // Sent as text, e.g. "2" after one load-more.
        map.put("pageNumber", pageNumber + "");
        map.put("pageSize", "10");
        new SupervisionReport().getSupervisionReportList(map, new OnCallback<List<SupervisionReportBean>>() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccessful(List<SupervisionReportBean> list) {
                if (list != null) {
                    // Only page 1 replaces the rows. A null list leaves the current rows
                    // untouched, even after a refresh.
                    if (pageNumber == 1) {
                        mAdapter.clearListData();
                    }
                    mAdapter.addListData(list);
                    mAdapter.notifyDataSetChanged();
                }
                // Both animations are ended because the same callback serves both refresh and
                // load-more.
                refresh.finishRefresh();
                refresh.finishRefreshLoadMore();
                customProgress.dismissWithAnimation();
                visibleData();
            }

            @Override
            public void onFaild(String code) {
                // Undoes the load-more increment so the next pull asks for the same page again.
                // For example, if page 3 fails, pageNumber returns to 2 and the next pull requests
                // 3. Page 1 is never decremented.
                if (pageNumber > 1) {
                    pageNumber--;
                }
                refresh.finishRefresh();
                refresh.finishRefreshLoadMore();
                customProgress.dismissWithAnimation();
                visibleData();
            }
        });
    }

    private void visibleData() {
        // The empty-state view appears whenever the adapter holds no rows, including after a
        // failed first load.
        if (mAdapter.getCount() == 0) {
            nulldata.setVisibility(View.VISIBLE);
        } else {
            nulldata.setVisibility(View.GONE);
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
