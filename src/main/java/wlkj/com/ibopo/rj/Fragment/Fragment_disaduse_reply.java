/*
 * Shows a pull-to-refresh list of answer-question reply entries fetched through
 * AnswerQuestion.getAnswerQuestionMyReplyList, paged by page number rather than timestamp.
 * initView reads the credentials and an org_id chosen by the manager flags, then wires the
 * listeners, and initData requests page 1. A pull-down resets to page 1 and a pull-up increments
 * the page. The single callback clears rows only for page 1, stops both spinners, and steps the
 * page back on failure. The issue-update InnerEvent reloads page 1.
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

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import wlkj.com.ibopo.rj.Activity.HotMyReplyDetailsActivity;
import wlkj.com.ibopo.rj.Adapter.DisaduseReplyAdapter;
import wlkj.com.ibopo.rj.Event.InnerEvent;
import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Utils.PreferenceUtils;
import wlkj.com.iboposdk.api.rjapi.AnswerQuestion;
import wlkj.com.iboposdk.bean.entity.rjapp.AnswerQuestionMyReplyBean;
import wlkj.com.iboposdk.callback.OnCallback;

public class Fragment_disaduse_reply extends Fragment {


    TextView text;
    LinearLayout nulldata;
    ListView mlv;
    MaterialRefreshLayout refresh;

    View view;
    boolean lifeCycleStatus = true;
    /**
     * org_id is set only when a manager flag is "true"; otherwise it stays null and is sent as
     * such.
     */
    String member_id, wsdl, domain, org_id;
    DisaduseReplyAdapter mAdapter;
    /**
     * One-based page counter shared by both listeners and the callback; the callback reads it to
     * decide whether to clear.
     */
    int pageNumber = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.layout_march, null);
        // Runs before initView, which needs mlv and refresh assigned by the binding.
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        initView();
        initData();
        return view;
    }


    private void initView() {
        member_id = (String) PreferenceUtils.getInstance().get("member_id", "");
        wsdl = (String) PreferenceUtils.getInstance().get("wsdl", "");
        domain = (String) PreferenceUtils.getInstance().get("domain", "");
        String is_committee_manager = (String) PreferenceUtils.getInstance().get("is_committee_manager", "");
        String is_district_manager = (String) PreferenceUtils.getInstance().get("is_district_manager", "");
        // Committee is checked first and district second, so a member with both flags "true" ends
        // up with the district id.
        if (is_committee_manager.equals("true")) {
            org_id = (String) PreferenceUtils.getInstance().get("party_committee_id", "");
        }

        if (is_district_manager.equals("true")) {
            org_id = (String) PreferenceUtils.getInstance().get("party_district_id", "");
        }

        mAdapter = new DisaduseReplyAdapter(getActivity());
        mlv.setAdapter(mAdapter);
        mlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AnswerQuestionMyReplyBean item = mAdapter.getItem(position);
                Intent intent = new Intent(getActivity(), HotMyReplyDetailsActivity.class);
                intent.putExtra("id", item.getID());
                // Opens the reply detail screen with the row ID and the tag "reply".
                intent.putExtra("type", "reply");
                startActivityForResult(intent, 0);
            }
        });
        refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Resetting to 1 makes the callback replace the rows instead of appending.
                pageNumber = 1;
                getAnswerQuestionMyReplyList();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                if (mAdapter.getListData() != null && !mAdapter.getListData().isEmpty()) {
                    // Advances before the request so that the request asks for the next page, for
                    // example from 2 to 3.
                    pageNumber++;
                    getAnswerQuestionMyReplyList();
                } else {
                    refresh.finishRefreshLoadMore();
                }
            }
        });


    }

    private void initData() {
        // Same reset as a pull-down, so an event-driven reload also replaces the rows.
        pageNumber = 1;
        getAnswerQuestionMyReplyList();
    }


    /**
     * 控制空数据是否显示
     */
    private void visibleData() {
        if (mAdapter.getCount() == 0) {
            nulldata.setVisibility(View.VISIBLE);
        } else {
            nulldata.setVisibility(View.GONE);
        }
    }


    /**
     * 我的论坛回复文章列表
     */
    private void getAnswerQuestionMyReplyList() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("member_id", member_id);
        map.put("domain", domain);
        map.put("wsdl", wsdl);
        map.put("org_id", org_id);
        map.put("pageNumber", pageNumber + "");
        // Ten rows per page; page 3 covers rows 21 to 30.
        map.put("pageSize", "10");
        new AnswerQuestion().getAnswerQuestionMyReplyList(map, new OnCallback<List<AnswerQuestionMyReplyBean>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccessful(List<AnswerQuestionMyReplyBean> data) {
                if (data != null) {
                    // Only page 1 clears, so a load-more on page 2 adds rows 11 to 20 after the
                    // first ten.
                    if (pageNumber == 1) {
                        mAdapter.clearListData();
                    }
                    mAdapter.addListData(data);
                    mAdapter.notifyDataSetChanged();
                }
                // Both spinners are stopped because one callback serves refresh and load-more
                // alike.
                refresh.finishRefresh();
                refresh.finishRefreshLoadMore();
                visibleData();
            }


            @Override
            public void onFaild(String msg) {
                // A failure leaves the rows as they are and steps a load-more page back.
                if (pageNumber > 1) {
                    // Page 3 failing drops back to 2, so the next pull-up asks for 3 again, while
                    // a failing page 1 stays at 1.
                    pageNumber--;
                }
                refresh.finishRefresh();
                refresh.finishRefreshLoadMore();
                visibleData();
            }
        });
    }

    /**
     * Reloads page 1; called by the event handler.
     */
    public void refreshView() {
        initData();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        lifeCycleStatus = false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(InnerEvent event) {
        // The same action string reloads the hot and issue fragments too.
        if ("wlkj.com.ibopo.rj.action.message.issue.update".equals(event.getEvent())) {
            refreshView();
        }
    }
}
