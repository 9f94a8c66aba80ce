/*
 * Lists party-education entries of type "17" ten at a time in a pull-to-refresh list, loaded
 * through BusiIbopo.getPartyEduList. Paging uses a timestamp cursor: a refresh sends "0" with
 * isMore false and replaces the list, and pulling up sends the last shown entry's timestamp with
 * isMore true and appends. Every outcome, whether success, error or a thrown exception, stops both
 * refresh spinners, and visibleData then toggles the empty-state layout from the adapter's count.
 * onCreateView binds views before initview, which builds the adapter before initData starts the
 * first request.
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

public class Fragment_spirit_experience extends Fragment {
    View view;
    MyListView mlv;
    MaterialRefreshLayout refresh;
    TextView text;
    LinearLayout nulldata;

    private PartyNewAdapter mAdapter;

    String member_id,wsdl,domain;
    String educationType = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root view's layout_ attributes are not applied.
        view = inflater.inflate(R.layout.layout_notice_district, null);
        ButterKnife.bind(this, view);
        initview();
        initData();
        return view;
    }

    private void initview(){
        // The adapter must exist before initData runs, since the request callbacks and visibleData
        // read it.
        mAdapter = new PartyNewAdapter(getActivity());
        mlv.setAdapter(mAdapter);
        mlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Copies the tapped entry's fields into extras for BasicActivity one by one
                // instead of passing the bean.
                PartyNewBean ptNewBean = mAdapter.getItem(position);
                Intent ptNew = new Intent(getActivity(),BasicActivity.class);
                ptNew.putExtra("id",ptNewBean.getID());
                ptNew.putExtra("text",ptNewBean.getCAPTION());
                ptNew.putExtra("time",ptNewBean.getCREATE_TIME());
                ptNew.putExtra("url",ptNewBean.getIMG_URL());
                ptNew.putExtra("type",ptNewBean.getEDUCATION_TYPE_ID());
                ptNew.putExtra("content",ptNewBean.getRICH_CONTENT());
                startActivity(ptNew);
            }
        });

        refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Timestamp "0" with isMore false asks for the newest entries and lets onComplete
                // replace the list.
                getPartyNewList(false, "0");
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // Load-more cursor is the TIMESTAMP of the last row, so a value of 1500 is sent as
                // "1500"; an empty list sends "0" with isMore true.
                long timestamp = 0;
                if(!mAdapter.getListData().isEmpty()) {
                    timestamp = ((PartyNewBean) mAdapter.getListData().get(mAdapter.getCount() - 1)).getTIMESTAMP();
                }
                getPartyNewList(true, "" + timestamp);
            }
        });

    }

    private void initData() {
        member_id = (String) PreferenceUtils.getInstance().get("member_id","");
        wsdl = (String) PreferenceUtils.getInstance().get("wsdl","");
        domain = (String) PreferenceUtils.getInstance().get("domain","");

        // Category code sent as the "type" parameter of every request from this fragment.
        educationType = "17";

        getPartyNewList(false, "0");
    }

    /**
     * Builds the request from the stored member_id, domain and wsdl, a fixed data_size of ten, the
     * cursor and the mode, and then applies the result in the callback.
     */
    private void getPartyNewList(final boolean isMore, final String strTimestamp){

        Map<String, String> params = new HashMap<String, String>();
        params.put("member_id", member_id);
        params.put("domain", domain);
        params.put("wsdl", wsdl);
        params.put("data_size", "10");
        params.put("timestamp",strTimestamp);
        params.put("isMore",isMore?"true":"false");
        params.put("type", educationType);   // 获取数据类型

        try{
            BusiIbopo.instance().getPartyEduList(params, new TaskCallback<List<PartyNewBean>>() {
                @Override
                protected void onStart(String requestCode) {
                    Log.e(requestCode, requestCode);
                }

                @Override
                protected void onComplete(String requestCode, List<PartyNewBean> result) {
                    refresh.finishRefresh();
                    refresh.finishRefreshLoadMore();
                    // A non-null list replaces the rows on a refresh and is appended on a
                    // load-more.
                    if(result != null) {
                        if(!isMore){
                            mAdapter.clearListData();
                        }
                        mAdapter.addListData(result);
                        mAdapter.notifyDataSetChanged();
                    }else{
                        // strTimestamp comes from a long or the literal "0", so parsing cannot
                        // fail; a null result clears the list only for a fresh refresh (isMore
                        // false, timestamp 0) and keeps the rows after a load-more.
                        long timestamp = Long.parseLong(strTimestamp);
                        if(!isMore && timestamp == 0){
                            mAdapter.clearListData();
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                    visibleData();
                }

                @Override
                protected void onError(String requestCode, String errorType) {
                    refresh.finishRefresh();
                    refresh.finishRefreshLoadMore();
                    visibleData();
                }
            });
        }catch (Exception e){
            // Covers a synchronous throw from the call, so the spinners stop and the empty state
            // is still updated.
            refresh.finishRefresh();
            refresh.finishRefreshLoadMore();
            visibleData();
        }
    }

    private void visibleData(){
        // Shows nulldata when the adapter is empty and hides it otherwise.
        if(mAdapter.getCount()==0){
            nulldata.setVisibility(View.VISIBLE);
        }else{
            nulldata.setVisibility(View.GONE);
        }
    }
}
