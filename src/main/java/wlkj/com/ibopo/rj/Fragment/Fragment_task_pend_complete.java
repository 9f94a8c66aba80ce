/*
 * Shows a paged list of tasks that the Task API filters by one fixed task_status value, with
 * member, org, domain and wsdl read from preferences. onCreateView inflates the layout, registers
 * with EventBus and binds views. It then calls initView, which loads preferences and wires the
 * adapter and the refresh listener, and initData, which sends the first request. Pull-down reloads
 * page 1, and pull-up load-more is left enabled so it appends the next page. A failed request
 * rolls the page number back. The EventBus handler does nothing, so this list reloads only through
 * the gestures or a direct refreshView call.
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
import wlkj.com.ibopo.rj.Adapter.PendingAdapter;
import wlkj.com.ibopo.rj.Event.InnerEvent;
import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Utils.PreferenceUtils;
import wlkj.com.ibopo.rj.Utils.ToastUtils;
import wlkj.com.iboposdk.api.rjapi.Task;
import wlkj.com.iboposdk.bean.entity.rjapp.TaskBean;
import wlkj.com.iboposdk.callback.OnCallback;

public class Fragment_task_pend_complete
  extends Fragment
{
  String domain;
  private PendingAdapter mAdapter;
  ListView mlv;
  String member_id;
  LinearLayout nulldata;
  String org_id;
  MaterialRefreshLayout refresh;
  TextView text;
  Unbinder unbinder;
  private View view;
  String wsdl;
  /**
   * The 1-based page to request. A failed load-more lowers it again so it matches the last page
   * that loaded.
   */
  int pageNumber = 1;
  private String pageSize = "10";
  /**
   * False after onDestroy. Callbacks then skip all view and adapter updates.
   */
  boolean lifeCycleStatus = true;
  
  private void getTaskList()
  {
    // Every value is a String; for example, page 2 is sent as "2".
    Map map = new HashMap<>();
    map.put("member_id", member_id);
    map.put("domain", domain);
    map.put("wsdl", wsdl);
    map.put("org_id", org_id);
    // The fixed status filter that separates this list's request from the sibling task lists.
    map.put("task_status", "1");
    map.put("pageNumber", "" + pageNumber);
    map.put("pageSize", pageSize);
    new Task().getTaskList(map, new OnCallback<List<TaskBean>>()
    {
      @Override
      public void onFaild(String message)
      {
        ToastUtils.showErrorMsg(getActivity(), message);
        if (Fragment_task_pend_complete.this.lifeCycleStatus)
        {
          refresh.finishRefresh();
          // Both the pull-down and the load-more spinners are stopped, because either gesture may
          // have started this request.
          refresh.finishRefreshLoadMore();
          // an empty reply on the first page clears the list
          if ((message.equals("\"\"")) && (pageNumber == 1))
          {
            mAdapter.clearListData();
            mAdapter.notifyDataSetChanged();
          }
          visibleData();
        }
        // Runs even after onDestroy. It undoes the load-more increment so the next pull-up retries
        // the same page: if page 3 fails, pageNumber returns to 2 and the next pull-up asks for 3
        // again. At page 1 it is left unchanged.
        if (pageNumber > 1) {
          pageNumber -= 1;
        }
      }
      
      @Override
      public void onStart() {}
      
      @Override
      public void onSuccessful(List<TaskBean> list)
      {
        if (Fragment_task_pend_complete.this.lifeCycleStatus)
        {
          if (list != null)
          {
            // Page 1 replaces the rows, and any higher page appends after them.
            if (pageNumber == 1) {
              mAdapter.clearListData();
            }
            mAdapter.addListData(list);
            mAdapter.notifyDataSetChanged();
          }
          refresh.finishRefresh();
          refresh.finishRefreshLoadMore();
          visibleData();
        }
      }
    });
  }
  
  private void initData()
  {
    getTaskList();
  }
  
  private void initView()
  {
    // Read when the view is created. The values stay fixed for every request made by this view.
    member_id = (String) PreferenceUtils.getInstance().get("member_id", "");
    wsdl = (String) PreferenceUtils.getInstance().get("wsdl", "");
    domain = (String) PreferenceUtils.getInstance().get("domain", "");
    org_id = (String) PreferenceUtils.getInstance().get("org_id", "");
    mAdapter = new PendingAdapter(getActivity());
    mlv.setAdapter(mAdapter);
    mlv.setOnItemClickListener(new AdapterView.OnItemClickListener()
    {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id)
      {
        TaskBean item = mAdapter.getItem(position);
        Intent intent = new Intent(getActivity(), TaskDetailsActivity.class);
        // Opens the details screen for the tapped task with its id and status, using request code
        // 0.
        intent.putExtra("id", item.getTASK_ID());
        intent.putExtra("status", item.getTASK_STATUS());
        startActivityForResult(intent, 0);
      }
    });
    refresh = ((MaterialRefreshLayout)view.findViewById(R.id.refresh));
    // Load-more stays enabled on this layout, so pulling up at the bottom triggers
    // onRefreshLoadMore.
    refresh.setMaterialRefreshListener(new MaterialRefreshListener()
    {
      @Override
      public void onRefresh(MaterialRefreshLayout layout)
      {
        pageNumber = 1;
        getTaskList();
      }
      
      @Override
      public void onRefreshLoadMore(MaterialRefreshLayout layout)
      {
        // Incremented before the request; the failure callback rolls this back if the request
        // fails.
        pageNumber += 1;
        getTaskList();
      }
      
      @Override
      public void onfinish() {}
    });
  }
  
  private void visibleData()
  {
    // Called after every reply. It shows the placeholder (0 is View.VISIBLE) when there are no
    // rows and hides it (8 is View.GONE) otherwise.
    if (mAdapter.getCount() == 0)
    {
      nulldata.setVisibility(0);
      return;
    }
    nulldata.setVisibility(8);
  }
  
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle)
  {
    // Inflated with no parent, so the layout params on the layout's root are not resolved against
    // the container.
    view = inflater.inflate(R.layout.layout_march, null);
    EventBus.getDefault().register(this);
    unbinder = ButterKnife.bind(this, view);
    initView();
    initData();
    return view;
  }
  
  @Override
  public void onDestroy()
  {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
    // Pending callbacks stop touching views from here on, but the failure callback still adjusts
    // pageNumber.
    lifeCycleStatus = false;
  }
  
  @Override
  public void onDestroyView()
  {
    super.onDestroyView();
    // Clears the bound view fields; the binder throws if it is unbound a second time.
    unbinder.unbind();
  }
  
  @Subscribe(threadMode=ThreadMode.MAIN)
  public void onEventMainThread(InnerEvent event) {}
  
  public void refreshView()
  {
    // Refetches using the current pageNumber, which is not reset to 1.
    initData();
  }
}
