/*
 * Shows a paged list of open organisation-life records in a pull-to-refresh ListView, fetched
 * through the OrgLife SDK with a page number and a page size. onCreateView registers with
 * EventBus, binds the views, wires the adapter and the click and refresh listeners, then loads the
 * current page. Pull-down resets pageNumber to 1 and pull-up increments it, and both then call
 * getOpenOrgLifeList. Page one replaces the adapter's rows, while later pages are appended, and
 * visibleData then shows the empty-state layout when nothing is listed. lifeCycleStatus is cleared
 * in onDestroy and stops late callbacks from touching views.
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

import wlkj.com.ibopo.rj.Activity.LifeDetailsActivity;
import wlkj.com.ibopo.rj.Adapter.OrgLifeOpenAdapter;
import wlkj.com.ibopo.rj.Event.InnerEvent;
import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Utils.PreferenceUtils;
import wlkj.com.iboposdk.api.orglife.OrgLife;
import wlkj.com.iboposdk.bean.entity.OrgLifeBean;
import wlkj.com.iboposdk.callback.OnCallback;

public class Fragment_org_life_open extends Fragment {
    private View view;
    ListView mlv;
    MaterialRefreshLayout refresh;
    TextView text;
    LinearLayout nulldata;

    /**
     * Page of the most recent request, starting at 1; onFaild steps it back so a failed load-more
     * does not skip a page.
     */
    int pageNumber=1;
    private String pageSize="10";
    private OrgLifeOpenAdapter mAdapter = null;
    Unbinder unbinder;

    /**
     * Set to false in onDestroy; both network callbacks check it before touching refresh, the
     * adapter or nulldata.
     */
    boolean lifeCycleStatus = true;//生命周期监控
    String member_id,wsdl,domain;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.layout_march, container, false);
        EventBus.getDefault().register(this);
        // Binding has to come before initView, which calls mlv.setAdapter on the bound list view.
        unbinder = ButterKnife.bind(this, view);
        initView();
        initData();
        return view;
    }

    private void initData() {
        getOpenOrgLifeList();
    }

    private void initView(){
        // Values read from stored preferences, defaulting to empty strings when unset; only wsdl
        // and domain go into the request.
        member_id = (String) PreferenceUtils.getInstance().get("member_id","");
        wsdl = (String) PreferenceUtils.getInstance().get("wsdl","");
        domain = (String) PreferenceUtils.getInstance().get("domain","");

        nulldata = (LinearLayout) view.findViewById(R.id.nulldata);
        TextView text = (TextView) view.findViewById(R.id.text);
        mAdapter = new OrgLifeOpenAdapter(getActivity());
        mlv.setAdapter(mAdapter);
        mlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Hands the tapped record to the details activity twice, once as its ID and once
                // as the whole bean.
                OrgLifeBean orgLifeBean = mAdapter.getItem(position);
                Intent orgLifeDetails = new Intent(getActivity(), LifeDetailsActivity.class);
                orgLifeDetails.putExtra("id",orgLifeBean.getID());
                orgLifeDetails.putExtra("bean",orgLifeBean);
                startActivity(orgLifeDetails);
            }
        });

        refresh = (MaterialRefreshLayout) view.findViewById(R.id.refresh);
        refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Pull-down restarts from page one, so onSuccessful clears the old rows before
                // adding the new ones.
                pageNumber = 1;
                getOpenOrgLifeList();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // Advances before requesting: after pages 1 and 2 are shown, pulling up asks for
                // page 3.
                pageNumber++;
                getOpenOrgLifeList();
            }

            @Override
            public void onfinish() {

            }
        });
    }

    private void visibleData(){
        if(mAdapter.getCount()==0){
            nulldata.setVisibility(View.VISIBLE);
        }else{
            nulldata.setVisibility(View.GONE);
        }
    }

    /**
     * Sends domain, wsdl, the current pageNumber as text and the page size "10"; the callback
     * applies the outcome.
     */
    private void getOpenOrgLifeList(){
        Map<String, String> params = new HashMap<>();
        params.put("domain", domain);
        params.put("wsdl", wsdl);
        params.put("pageNumber",pageNumber+"");
        params.put("pageSize",pageSize);

        try{
            OrgLife orgLife = new OrgLife();
            orgLife.getMoreOpenOrgLifeList(params,new OnCallback<List<OrgLifeBean>>() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccessful(List<OrgLifeBean> orgLifeBeanList) {
                    if (lifeCycleStatus) {
                        // Both spinners are stopped, whichever gesture started the request.
                        refresh.finishRefreshLoadMore();
                        refresh.finishRefresh();
                        // A null list leaves the current rows as they are, but the steps below
                        // still run.
                        if (orgLifeBeanList != null) {
                            if (pageNumber == 1) {
                                mAdapter.clearListData();
                            }
                            mAdapter.addListData(orgLifeBeanList);
                            mAdapter.notifyDataSetChanged();
                        }
                        // Every success, even one with a null list, stores "false" under
                        // org_life_new_status and posts an InnerEvent carrying the orglife gone
                        // action.
                        PreferenceUtils.getInstance().put("org_life_new_status", "false");
                        EventBus.getDefault().post(new InnerEvent("wlkj.com.ibopo.rj.action.message.orglife.gone"));
                        visibleData();
                    }
                }

                @Override
                public void onFaild(String errorType) {
                    // Undoes the increment made by onRefreshLoadMore, so a failed request for page
                    // 3 returns pageNumber to 2 and the next pull-up asks for 3 again; page 1 is
                    // never lowered.
                    if (pageNumber > 1) {
                        pageNumber--;
                    }
                    if (lifeCycleStatus) {
                        refresh.finishRefreshLoadMore();
                        refresh.finishRefresh();
                        visibleData();
                    }
                }
            });
        }catch (Exception e){
            String z = e.getMessage();
        }
    }

    /**
     * Reloads with the current pageNumber and does not reset it, so when pageNumber is above 1 the
     * result is appended.
     */
    public void refreshView() {
        initData();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // After this, pending callbacks skip all view and adapter work.
        lifeCycleStatus = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings, which nulls the bound view fields.
        unbinder.unbind();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(InnerEvent event) {
    }

}
