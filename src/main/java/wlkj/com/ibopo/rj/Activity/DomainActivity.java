/*
 * Lets the user pick a domain from a list fetched from the server and hands the choice back to the
 * screen that started it. onCreate binds views, then initView wires the adapter and listeners
 * before initData starts the fetch, so the adapter exists when results arrive. getAllDomainList
 * fills the adapter through its OnCallback, with a progress dialog shown from onStart until
 * success or failure. Tapping a row opens a bottom sheet; confirming there stores the domain id
 * and name in preferences, puts them on the launching intent and finishes with result code 100002.
 */
package wlkj.com.ibopo.rj.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tandong.bottomview.view.BottomView;

import java.util.HashMap;
import java.util.List;

import wlkj.com.ibopo.rj.Adapter.DomainAdapter;
import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Utils.PreferenceUtils;
import wlkj.com.ibopo.rj.Utils.ToastUtils;
import wlkj.com.ibopo.rj.Widget.BaseActivity;
import wlkj.com.ibopo.rj.Widget.CustomProgress;
import wlkj.com.ibopo.rj.Widget.TitleBar;
import wlkj.com.iboposdk.api.common.Common;
import wlkj.com.iboposdk.bean.entity.DomainBean;
import wlkj.com.iboposdk.callback.OnCallback;

/**
 * Description: 切换县区
 */
public class DomainActivity extends BaseActivity implements TitleBar.BtnClickListener {

    /**
     * These view fields are filled by ButterKnife.bind in onCreate, so they must not be private
     * and are null before binding runs.
     */
    TitleBar titleBar;
    XRecyclerView xRecyclerView;
    TextView text;
    LinearLayout nulldata;
    FloatingActionButton floatingActionButton;

    private CustomProgress customProgress;
    DomainAdapter mAdapter;


    /**
     * Hold the last confirmed choice; they stay empty strings until the user confirms in the
     * bottom sheet.
     */
    String domain_id = "";
    String domain_name = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refreshview);
        // Must run after setContentView, because binding looks ids up in the inflated layout, and
        // before initView, which uses xRecyclerView.
        ButterKnife.bind(this);

        initView();
        initData();
    }

    private void initView() {
        // Looks the title bar up again by the same id ButterKnife already bound, then attaches
        // this activity as its button listener.
        titleBar = (TitleBar) findViewById(R.id.titleBar);
        titleBar.setTitleBarListener(this);
        titleBar.settitle("选择地区");

        customProgress = new CustomProgress(this);
        mAdapter = new DomainAdapter(this);
        xRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        xRecyclerView.setItemAnimator(new DefaultItemAnimator());
        xRecyclerView.setRefreshProgressStyle(18);
        xRecyclerView.setLoadingMoreProgressStyle(9);
        // The adapter is attached before any data loads and stays empty until getAllDomainList
        // succeeds.
        xRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new DomainAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                // Reads the tapped row's DomainBean from the adapter's own list; the cast holds
                // because only getAllDomainList fills that list, with DomainBean items.
                DomainBean bean = (DomainBean) mAdapter.getStringList().get(postion);
                ShowButtonView(bean);
            }
        });

        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh and load-more only close their indicators; the list is fetched
                // once, from initData, and never paged.
                xRecyclerView.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                xRecyclerView.loadMoreComplete();
            }
        });
    }

    private void initData() {
        getAllDomainList();
    }

    /**
     * 底部菜单的功能
     */
    private void ShowButtonView(final DomainBean orgBean) {
        // Each tap builds a new sheet from the buttonview layout showing the domain name; nothing
        // is stored unless its confirm view is pressed.
        final BottomView bottomView = new BottomView(this, R.style.BottomViewTheme_Defalut, R.layout.buttonview);
        bottomView.setAnimation(R.style.BottomToTopAnim);
        bottomView.showBottomView(true);
        TextView viewtext = (TextView) bottomView.getView().findViewById(R.id.viewtext);
        viewtext.setText(orgBean.getDOMAIN_NAME());
        bottomView.getView().findViewById(R.id.viewaffirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                domain_id = orgBean.getDOMAIN();
                domain_name = orgBean.getDOMAIN_NAME();
                // Saving under these keys lets other screens read the chosen domain after this
                // activity has finished.
                PreferenceUtils.getInstance().put("apply_to_domain_id", domain_id);
                PreferenceUtils.getInstance().put("apply_to_domain_name", domain_name);

                bottomView.dismissBottomView();
                // The intent that started this activity carries the result, so any extras the
                // caller put on it come back alongside domain_id and domain_name.
                Intent intent = DomainActivity.this.getIntent();
                intent.putExtra("domain_id", domain_id);
                intent.putExtra("domain_name", domain_name);
                // The caller must check for result code 100002 to read these extras.
                DomainActivity.this.setResult(100002, intent);
                finish();
            }
        });

    }

    /**
     * 获取地区信息
     */
    private void getAllDomainList() {
        // The request is sent with an empty parameter map.
        HashMap<String, String> postParams = new HashMap<>();
        new Common().getAllDomainList(postParams, new OnCallback<List<DomainBean>>() {
            @Override
            public void onSuccessful(List<DomainBean> list) {
                // The dialog is closed first so it goes away even when the list is null; a null
                // list leaves the current rows untouched, while a non-null one, even an empty one,
                // replaces them.
                customProgress.dismissWithAnimation();
                if (list != null) {
                    mAdapter.clearListData();
                    mAdapter.addListData(list);
                    mAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onStart() {
                customProgress.show();

            }

            @Override
            public void onFaild(String msg) {
                customProgress.dismissWithAnimation();
                ToastUtils.showErrorMsg(DomainActivity.this, msg);
            }
        });
    }


    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.floatingActionButton:
                // The floating button scrolls the list back to its first row.
                xRecyclerView.smoothScrollToPosition(0);
                break;
        }
    }

    @Override
    public void leftClick() {
        // The title-bar back button finishes without calling setResult, so the caller receives the
        // default canceled result.
        finish();
    }

    @Override
    public void rightClick() {
    }
}
