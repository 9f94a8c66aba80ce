/*
 * Shows a pull-to-refresh list of PartyNewBean items of education type "9", fetched through
 * BusiIbopo.getPartyEduList in batches of 10 and paged by timestamp. A refresh sends timestamp "0"
 * with isMore false and replaces the list. Loading more sends the TIMESTAMP of the last item with
 * isMore true and appends the results. Tapping an item opens BasicActivity with the item's ID,
 * caption, creation time, image URL, type id and rich content as extras. After each response or
 * error, both refresh indicators are stopped, and visibleData shows the nulldata view when the
 * adapter is empty.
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

/*红色教育-党建阵地*/
public class Fragment_gene_scenic extends Fragment {
    /**
     * Set to "9" in initData before the first request, and sent as the "type" parameter on every
     * request.
     */
    String educationType="";

    View view;
    @BindView(R.id.mlv)
    MyListView mlv;
    @BindView(R.id.refresh)
    MaterialRefreshLayout refresh;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.nulldata)
    LinearLayout nulldata;
    String wsdl;
    String domain;
    private PartyNewAdapter mAdapter;
    String member_id;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.layout_notice_district, null);
        ButterKnife.bind(this, view);
        initview();
        initData();
        return view;
    }
    private void initview() {
        mAdapter = new PartyNewAdapter(getActivity());
        mlv.setAdapter(mAdapter);
        mlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                // The item is read from the adapter at the tapped position, so it matches the list
                // as currently displayed.
                PartyNewBean item = mAdapter.getItem(position);
                Intent intent=new Intent(getActivity(),BasicActivity.class);
                intent.putExtra("id",item.getID());
                intent.putExtra("text",item.getCAPTION());
                intent.putExtra("time",item.getCREATE_TIME());
                intent.putExtra("url",item.getIMG_URL());
                intent.putExtra("type",item.getEDUCATION_TYPE_ID());
                intent.putExtra("content",item.getRICH_CONTENT());
                startActivity(intent);
            }
        });
        refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                //刷新
                getPartyNewList(false, "0");
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // With an empty list, load-more also sends "0", but with isMore true, so the
                // results are appended.
                long timestaps = 0;
                if (!mAdapter.getListData().isEmpty())
                    timestaps = ((PartyNewBean) mAdapter.getListData().get(mAdapter.getCount() - 1)).getTIMESTAMP();
                getPartyNewList(true, timestaps + "");
            }
        });
    }

    private void initData() {
        member_id = (String) PreferenceUtils.getInstance().get("member_id", "");
        wsdl = (String) PreferenceUtils.getInstance().get("wsdl", "");
        domain = (String) PreferenceUtils.getInstance().get("domain", "");
        educationType="9";
        getPartyNewList(false, "0");
    }

    /**
     * 党建阵地
     */
    private void getPartyNewList(final boolean isMore, final String strTimestamp) {
        Map<String, String> params = new HashMap();
        params.put("member_id", member_id);
        params.put("domain", domain);
        params.put("wsdl", wsdl);
        params.put("data_size", "10");
        params.put("timestamp", strTimestamp);
        // The flag is sent to the service as the text "true" or "false", and the callback also
        // uses it to decide between replacing and appending.
        params.put("isMore", isMore ? "true" : "false");
        params.put("type", educationType);

        try {
            BusiIbopo.instance().getPartyEduList(params, new TaskCallback<List<PartyNewBean>>() {

                @Override
                protected void onStart(String taskno) {
                    Log.e(taskno, taskno);

                }

                @Override
                protected void onComplete(String taskno, List<PartyNewBean> serializable) {
                    // Both finish calls are made, so whichever indicator started the request is
                    // stopped.
                    refresh.finishRefresh();
                    refresh.finishRefreshLoadMore();
                    if (null != serializable) {
                        // A refresh clears the list first, while load-more keeps the existing
                        // items and adds the new ones after them.
                        if (!isMore)
                            mAdapter.clearListData();
                        mAdapter.addListData(serializable);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // A null result empties the list only for a refresh starting at "0"; a
                        // null load-more result keeps the items. strTimestamp always parses here,
                        // because callers pass "0" or a long.
                        long lastId = 0;
                        lastId = Long.parseLong(strTimestamp);
                        if (!isMore && lastId == 0) {
                            mAdapter.clearListData();
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                    visibleData();
                }

                @Override
                protected void onError(String taskno, String code) {
                    refresh.finishRefresh();
                    refresh.finishRefreshLoadMore();
                    visibleData();
                }
            });
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Shows the nulldata placeholder when the adapter holds no items and hides it otherwise. It is
     * called after both successes and errors.
     */
    private void visibleData() {
        if (mAdapter.getCount() == 0) {
            nulldata.setVisibility(View.VISIBLE);
        } else {
            nulldata.setVisibility(View.GONE);
        }
    }

}
