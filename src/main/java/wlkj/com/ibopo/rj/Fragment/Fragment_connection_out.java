/*
 * Shows a paged, pull-to-refresh list of relationship records fetched with
 * Relationship.getOrgRelationshipOutList, ten per page, and opens RollOutActivity for a tapped
 * row. onCreateView binds the views and registers with EventBus. It then calls initView, which
 * reads the member, org, domain and wsdl values from PreferenceUtils and wires the adapter and
 * listeners, and finally initData, which requests page 1. A refresh replaces the adapter's rows
 * while a load-more appends to them, and both are driven by the shared pageNumber field. An
 * InnerEvent carrying the out update action reloads from page 1, and after every response
 * visibleData toggles the empty-state layout.
 */
package wlkj.com.ibopo.rj.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import wlkj.com.ibopo.rj.Activity.RollOutActivity;
import wlkj.com.ibopo.rj.Adapter.HomeButtonAdapter;
import wlkj.com.ibopo.rj.Adapter.RollAdapter;
import wlkj.com.ibopo.rj.Event.InnerEvent;
import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Utils.PreferenceUtils;
import wlkj.com.ibopo.rj.Utils.ToastUtils;
import wlkj.com.iboposdk.api.relationship.Relationship;
import wlkj.com.iboposdk.bean.entity.RelationshipBean;
import wlkj.com.iboposdk.callback.OnCallback;

public class Fragment_connection_out extends Fragment {
    XRecyclerView xRecyclerView;
    TextView text;
    LinearLayout nulldata;
    FloatingActionButton floatingActionButton;
    private View view;
    CoordinatorLayout coordinatorLayout;
    private RollAdapter mAdapter;
    /**
     * Page to request next: initData and onRefresh set it to 1, onLoadMore advances it before its
     * request, and a failed load-more steps it back.
     */
    int pageNumber = 1;
    /**
     * Request parameters read from PreferenceUtils in initView, with "" as the default, and reused
     * by every page request.
     */
    String member_id, wsdl, domain, org_id;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_refreshview, null);
        // Binding must come before initView, which dereferences xRecyclerView. initView must run
        // before initData, because the request reads these preference fields and its callbacks use
        // mAdapter.
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        initView();
        initData();
        return view;
    }

    private void initData() {
        pageNumber = 1;
        getOrgRelationshipOutList();
    }

    private void visibleData() {
        // nulldata is visible only while the adapter holds no items. After a failed first load it
        // stays shown, while a failed later load keeps the old rows and hides it.
        if (mAdapter.getItemCount() == 0) {
            nulldata.setVisibility(View.VISIBLE);
        } else {
            nulldata.setVisibility(View.GONE);
        }
    }

    private void initView() {
        member_id = (String) PreferenceUtils.getInstance().get("member_id", "");
        wsdl = (String) PreferenceUtils.getInstance().get("wsdl", "");
        domain = (String) PreferenceUtils.getInstance().get("domain", "");
        org_id = (String) PreferenceUtils.getInstance().get("org_id", "");
        mAdapter = new RollAdapter(getActivity());
        xRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        xRecyclerView.setItemAnimator(new DefaultItemAnimator());
        xRecyclerView.setAdapter(mAdapter);
        xRecyclerView.setRefreshProgressStyle(18);
        xRecyclerView.setLoadingMoreProgressStyle(9);
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNumber = 1;
                getOrgRelationshipOutList();
            }

            @Override
            public void onLoadMore() {
                // Incremented before the request so the request carries the new page. For example,
                // after pages 1 and 2 have loaded, pageNumber becomes 3 here; on failure it
                // returns to 2, so the next scroll asks for page 3 again.
                pageNumber++;
                getOrgRelationshipOutMoreList();
            }
        });
        mAdapter.setOnItemClickListener(new HomeButtonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The tapped row's entry in the adapter's list is cast to RelationshipBean, and
                // its MATERIAL_ID is passed to RollOutActivity under the "id" extra.
                RelationshipBean partyGuideBean = (RelationshipBean) mAdapter.getStringList().get(position);
                Intent intent = new Intent(getActivity(), RollOutActivity.class);
                intent.putExtra("id", partyGuideBean.getMATERIAL_ID());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    //加载转出信息
    private void getOrgRelationshipOutList() {
        Map<String, String> map = new HashMap<>();
        map.put("member_id", member_id);
        map.put("domain", domain);
        map.put("wsdl", wsdl);
        map.put("org_id", org_id);
        // pageNumber is sent as a string and the page size is fixed at 10.
        map.put("pageNumber", pageNumber + "");
        map.put("pageSize", "10");
        new Relationship().getOrgRelationshipOutList(map, new OnCallback<List<RelationshipBean>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccessful(List<RelationshipBean> list) {
                // A null list leaves the current rows in place; a non-null list, even an empty
                // one, clears them first so a refresh never duplicates rows.
                if (list != null) {
                    mAdapter.clearListData();
                    mAdapter.addListData(list);
                    mAdapter.notifyDataSetChanged();
                }
                // refreshComplete runs on success and failure alike so the pull-to-refresh header
                // is always dismissed; a failed refresh shows no message and keeps the existing
                // rows.
                xRecyclerView.refreshComplete();
                visibleData();
            }

            @Override
            public void onFaild(String errMsg) {
                xRecyclerView.refreshComplete();
                visibleData();
            }
        });
    }

    //转出更多信息
    private void getOrgRelationshipOutMoreList() {
        Map<String, String> map = new HashMap<>();
        map.put("member_id", member_id);
        map.put("domain", domain);
        map.put("wsdl", wsdl);
        map.put("org_id", org_id);
        map.put("pageNumber", pageNumber + "");
        map.put("pageSize", "10");
        new Relationship().getOrgRelationshipOutList(map, new OnCallback<List<RelationshipBean>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccessful(List<RelationshipBean> list) {
                // Appends without clearing, so the list grows page by page; a null list appends
                // nothing, yet pageNumber stays advanced.
                if (list != null) {
                    mAdapter.addListData(list);
                    mAdapter.notifyDataSetChanged();
                }
                xRecyclerView.loadMoreComplete();
                visibleData();
            }

            @Override
            public void onFaild(String errMsg) {
                Log.i("getLearnReadlist", errMsg);
                // Undoes the increment from onLoadMore so a retry requests the page that failed;
                // loadMoreComplete then releases the footer so another load-more can start.
                pageNumber--;
                xRecyclerView.loadMoreComplete();
                ToastUtils.showErrorMsg(getActivity(), errMsg);
                visibleData();
            }
        });
    }

    /**
     * @功能描述 : 刷新
     */
    public void refreshView() {
        // Restarts paging at page 1 and replaces the list; the EventBus handler calls it, and it
        // is public for other callers.
        initData();
    }

    /**
     * @功能描述 : 注销
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering matches the registration in onCreateView, so no InnerEvent reaches this
        // fragment after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    //处理监听请求
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(InnerEvent event) {
        // ThreadMode.MAIN delivers the event on the UI thread, so the reload's adapter and view
        // updates run there; any other action string is ignored.
        String action = event.getEvent();
        if ("wlkj.com.ibopo.rj.action.message.connection.out.update".equals(action)) {
            refreshView();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void onClick(View view) {
        // Scrolls back to the first row when the floating button is clicked; the view binding
        // routes that button's clicks to this method.
        if (view.getId() == R.id.floatingActionButton) {
            xRecyclerView.smoothScrollToPosition(0);
        }
    }
}
