/*
 * Shows a pull-to-refresh list of party education items of type "16" and opens BasicActivity with
 * the tapped item's fields. Data comes from BusiIbopo.getPartyEduList using timestamp paging. A
 * refresh sends timestamp 0 and replaces the list; load-more sends the last row's TIMESTAMP and
 * appends. Every outcome, whether a result, an error or a thrown exception, stops both refresh
 * indicators and updates the empty-state view through visibleData.
 */
package wlkj.com.ibopo.rj.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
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

public class Fragment_spirit_superior  extends Fragment {

    View view;

    @BindView(R.id.mlv)
    MyListView mlv;
    @BindView(R.id.refresh)
    MaterialRefreshLayout refresh;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.nulldata)
    LinearLayout nulldata;

    private PartyNewAdapter mAdapter;
    String educationType="";
    String member_id;
    String wsdl;
    String domain;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view =inflater.inflate(R.layout.layout_notice_district,null);
        ButterKnife.bind(this,view);
        // initview must run first, because the adapter has to exist before the first request's
        // response reaches onComplete.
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
                // The tapped row's fields are copied into extras, so BasicActivity receives the
                // content directly rather than just an id.
                PartyNewBean partyNewBean = mAdapter.getItem(position);
                Intent intent = new Intent(getActivity(), BasicActivity.class);
                intent.putExtra("id",partyNewBean.getID());
                intent.putExtra("text",partyNewBean.getCAPTION());
                intent.putExtra("time",partyNewBean.getCREATE_TIME());
                intent.putExtra("url",partyNewBean.getIMG_URL());
                intent.putExtra("type",partyNewBean.getEDUCATION_TYPE_ID());
                intent.putExtra("content",partyNewBean.getRICH_CONTENT());
                startActivity(intent);

            }
        });
        refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // A pull-down always restarts from timestamp "0" and replaces the current rows.
                getPartyNewList(false,"0");

            }

            @Override
            public void onRefreshLoadMore(final MaterialRefreshLayout materialRefreshLayout) {
                // The last row's TIMESTAMP is the cursor: if it is 12345, the request sends
                // "12345". With no rows it sends "0", but isMore stays true, so any results are
                // appended.
                long timestamp = 0;

                if (!mAdapter.getListData().isEmpty()){
                    timestamp = mAdapter.getListData().get(mAdapter.getCount() - 1).getTIMESTAMP();
                }
                getPartyNewList(true,""+timestamp);

            }
        });
    }
    private void initData() {

        member_id= (String) PreferenceUtils.getInstance().get("member_id","");
        wsdl= (String) PreferenceUtils.getInstance().get("wsdl","");
        domain= (String) PreferenceUtils.getInstance().get("domain","");
        // Assigned before the first request because it is sent as the type parameter.
        educationType="16";
        getPartyNewList(false, "0");
    }


    private void getPartyNewList(final boolean isMore, final String strTimestamp) {

        Map<String, String> params = new HashMap<>();

        params.put("member_id", member_id);

        params.put("domain", domain);
        params.put("wsdl", wsdl);
        params.put("data_size", "10");
        params.put("timestamp", strTimestamp);
        params.put("isMore", isMore ? "true" : "false");
        params.put("type", educationType);

        try {
            BusiIbopo.instance().getPartyEduList(params, new TaskCallback<List<PartyNewBean>>() {
                @Override
                protected void onStart(String tag) {
                    Log.e(tag, tag);
                }

                @Override
                protected void onComplete(String tag, final List<PartyNewBean> items) {
                    // Both indicators are stopped, whichever gesture started the request.
                    refresh.finishRefresh();
                    refresh.finishRefreshLoadMore();
                    if (items != null) {
                        // A refresh replaces the rows; a load-more appends to them.
                        if (!isMore) {
                            mAdapter.clearListData();
                        }
                        mAdapter.addListData(items);
                        mAdapter.notifyDataSetChanged();
                    } else {

                        // strTimestamp is always "0" or a decimal long built here, so parsing
                        // succeeds. On a null result only a refresh from 0 clears the list; a
                        // load-more keeps the existing rows.
                        long oldTimestamp = Long.parseLong(strTimestamp);
                        if (!isMore) {
                            if (oldTimestamp == 0) {
                                mAdapter.clearListData();
                                mAdapter.notifyDataSetChanged();

                            }
                        }
                    }
                    visibleData();
                }

                @Override
                protected void onError(String tag, String err) {
                    refresh.finishRefresh();
                    refresh.finishRefreshLoadMore();
                    visibleData();
                }
            });
        } catch (Exception e) {
            refresh.finishRefresh();
            refresh.finishRefreshLoadMore();
            visibleData();
        }


    }

    /**
     * Shows the nulldata placeholder when the adapter has no rows and hides it otherwise. It runs
     * after every request outcome.
     */
    private void visibleData() {
        if (mAdapter.getCount() == 0) {
            nulldata.setVisibility(View.VISIBLE);
        } else {
            nulldata.setVisibility(View.GONE);
        }
    }
}
