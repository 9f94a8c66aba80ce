/*
 * Lists tasks fetched with task_status "4" for the stored member and organization, ten per page,
 * and opens TaskDetailsActivity for a tapped task. Requests go through Task.getTaskList: page 1
 * replaces the rows and later pages append. The list reloads when an InnerEvent with the partylife
 * update action arrives through EventBus. The fragment registers with EventBus in onCreateView and
 * unregisters in onDestroy, where lifeCycleStatus turns false so later responses are ignored.
 */
package wlkj.com.ibopo.rj.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import wlkj.com.ibopo.rj.Activity.TaskDetailsActivity;
import wlkj.com.ibopo.rj.Adapter.CompleteAdapter;
import wlkj.com.ibopo.rj.Event.InnerEvent;
import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Utils.PreferenceUtils;
import wlkj.com.ibopo.rj.Utils.ToastUtils;
import wlkj.com.iboposdk.api.rjapi.Task;
import wlkj.com.iboposdk.bean.entity.rjapp.TaskBean;
import wlkj.com.iboposdk.callback.OnCallback;

public class Fragment_task_completed extends Fragment {
    String  wsdl;
    String  member_id;
    String  org_id;
    String  domain;

    @BindView(R.id.lv_list)
    ListView mlv;
    @BindView(R.id.refresh)
    MaterialRefreshLayout refresh;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.nulldata)
    LinearLayout nulldata;
    private CompleteAdapter mAdapter;

    private View view;
    Unbinder unbinder;

    int pageNumber=1;
    private String pageSize="10";
    /**
     * Set false in onDestroy. Both request callbacks check it before touching views or the
     * adapter.
     */
    boolean lifeCycleStatus=true;



    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view =inflater.inflate(R.layout.layout_march,container,false);
        // Pairs with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        // Kept so onDestroyView can null the bound fields.
        unbinder = ButterKnife.bind(this, view);
        initView();
        initData();


        return view;
    }

    private void initData() {

        getTaskList();
    }

    private void initView() {
        // Preferences are read here, before initData sends the first request that uses them.
        member_id= (String) PreferenceUtils.getInstance().get("member_id","");
        wsdl= (String) PreferenceUtils.getInstance().get("wsdl","");
        domain= (String) PreferenceUtils.getInstance().get("domain","");
        org_id= (String) PreferenceUtils.getInstance().get("org_id","");

        mAdapter = new CompleteAdapter(getActivity());
        mlv.setAdapter(mAdapter);
        mlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TaskBean taskBean = mAdapter.getItem(position);
                Intent intent = new Intent(getActivity(), TaskDetailsActivity.class);
                intent.putExtra("id",taskBean.getTASK_ID());
                intent.putExtra("status",taskBean.getTASK_STATUS());

                startActivityForResult(intent,0);
            }
        });



        // Looks up the same R.id.refresh view ButterKnife already bound.
        refresh= (MaterialRefreshLayout) view.findViewById(R.id.refresh);
        // Pull-up loading is disabled, so the gesture normally only refreshes.
        refresh.setLoadMore(false);
        refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Going back to page 1 makes the response replace the rows instead of appending.
                pageNumber = 1;
                getTaskList();


            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // Each load-more advances one page; after two of them pageNumber is 3.
                pageNumber=pageNumber+1;
                getTaskList();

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
    private void getTaskList() {
        Map<String, String> params = new HashMap<>();
        params.put("member_id",member_id);
        params.put("domain",domain);
        params.put("wsdl",wsdl);
        params.put("org_id",org_id);
        params.put("pageNumber",""+pageNumber);
        params.put("pageSize",pageSize);
        params.put("task_status","4");
        Task task = new Task();
        task.getTaskList(params, new OnCallback<List<TaskBean>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccessful(List<TaskBean> list) {
                if(lifeCycleStatus){
                    if (list!=null){
                        // Page 1 clears the adapter first. A null list leaves the rows unchanged
                        // on any page.
                        if(pageNumber==1){
                            mAdapter.clearListData();
                        }
                        mAdapter.addListData(list);
                        mAdapter.notifyDataSetChanged();
                    }
                    refresh.finishRefresh();

                    visibleData();
                }


            }

            @Override
            public void onFaild(String s) {
                // The error toast is shown before the lifecycle check, so it appears even after
                // onDestroy.
                ToastUtils.showErrorMsg(getActivity(),s);

                if(lifeCycleStatus){
                    refresh.finishRefresh();
                    // On page 1, an error text made of two double-quote characters is treated as
                    // an empty result and clears the list. Other errors keep the current rows.
                    if (s.equals("\"\"")&&pageNumber==1){
                        mAdapter.clearListData();
                        mAdapter.notifyDataSetChanged();

                    }

                    visibleData();
                }

            }
        });
    }
    /**
     * Reloads with whatever pageNumber holds and does not reset it to 1. The rows are replaced
     * only when pageNumber is already 1; otherwise the response is appended.
     */
    public void refreshView() {
        initData();

    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        lifeCycleStatus=false;
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(InnerEvent event) {
        // Only this action reloads the list; other InnerEvents are ignored. ThreadMode.MAIN
        // delivers on the main thread, so the refresh may touch views.
        if ("wlkj.com.ibopo.rj.action.message.partylife.update".equals(event.getEvent())) {
            refreshView();
        }


    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

}
