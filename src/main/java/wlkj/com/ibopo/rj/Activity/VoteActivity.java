/*
 * Shows one vote loaded from the local greenDAO store by the "id" extra, fetches its candidates
 * from the Vote API into a checkbox grid, and submits the ticked ones. setVoteAdd treats key k of
 * the adapter's check map as the candidate at position k in voteInfoBeanList, the order in which
 * the rows were added. Submission is capped at the vote's VOTE_NUM and guarded by isAddLoading, so
 * a tap during a pending request sends nothing. The server address values and the member id come
 * from preferences and go with both requests.
 */
package wlkj.com.ibopo.rj.Activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import wlkj.com.ibopo.rj.Adapter.VoteAdapter;
import wlkj.com.ibopo.rj.Bean.chechbox;
import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Utils.PreferenceUtils;
import wlkj.com.ibopo.rj.Utils.ToastUtils;
import wlkj.com.ibopo.rj.Widget.BaseActivity;
import wlkj.com.ibopo.rj.Widget.CustomProgress;
import wlkj.com.ibopo.rj.Widget.TitleBar;
import wlkj.com.iboposdk.api.vote.Vote;
import wlkj.com.iboposdk.bean.entity.VoteBean;
import wlkj.com.iboposdk.bean.entity.VoteInfoBean;
import wlkj.com.iboposdk.callback.OnCallback;
import wlkj.com.iboposdk.db.manager.DaoManagerSingleton;
import wlkj.com.iboposdk.greendao.VoteBeanDao;

public class VoteActivity extends BaseActivity implements TitleBar.BtnClickListener {


    /**
     * Vote id from the "id" extra; it is used for the local lookup and sent as vote_id.
     */
    String detailId = "";
    private String member_id;
    private String wsdl;
    private String domain;
    private Context context;
    CustomProgress customProgress;
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.text_content)
    TextView textContent;
    @BindView(R.id.gridview)
    GridView gridview;
    @BindView(R.id.submit_data)
    TextView submitData;
    @BindView(R.id.text_vote_num)
    TextView textVoteNum;
    private GridView gridView;
    VoteBean voteBean;
    /**
     * True while a submit request is pending; set before submitVote and cleared on success or
     * failure.
     */
    private boolean isAddLoading = false;
    /**
     * Comma-joined member ids of the ticked candidates, rebuilt on each submit.
     */
    private String selectItems = "";//投票

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vote);
        // Binding must come before initData, which writes to the bound text views.
        ButterKnife.bind(this);
        context = this;
        initview();
        initData();
    }

    private void initview() {
        TitleBar titleBar = (TitleBar) findViewById(R.id.titlebar);
        titleBar.setTitleBarListener(this);
        titleBar.settitle(getString(R.string.vote2));

        gridView = (GridView) findViewById(R.id.gridview);
        customProgress = new CustomProgress(this);
        // The adapter starts empty; rows are added once the option list arrives.
        mAdapter = new VoteAdapter(context);
        gridView.setAdapter(mAdapter);
    }

    private void initData() {
        member_id = (String) PreferenceUtils.getInstance().get("member_id", "");
        wsdl = (String) PreferenceUtils.getInstance().get("wsdl", "");
        domain = (String) PreferenceUtils.getInstance().get("domain", "");
        detailId = getIntent().getStringExtra("id");
        // Takes at most one row matching ID, and the title, description and vote allowance shown
        // all come from it, so the vote must already be stored locally.
        voteBean = DaoManagerSingleton.getDaoSession().getVoteBeanDao()
                .queryBuilder().where(VoteBeanDao.Properties.ID.eq(detailId)).limit(1).unique();
        textTitle.setText(voteBean.getTITLE());
        textContent.setText(voteBean.getDESCRIPTION());
        textVoteNum.setText("投票权:" + voteBean.getVOTE_NUM());
        getVoteOptionList();
    }

    /**
     * Replaced by the server response; its indexes line up with the adapter rows built from it.
     */
    List<VoteInfoBean> voteInfoBeanList = new ArrayList<>();

    private void getVoteOptionList() {
        Map<String, String> data = new HashMap<>();
        data.put("domain", domain);
        data.put("wsdl", wsdl);
        data.put("member_id", member_id);
        data.put("vote_id", detailId);
        new Vote().getVoteOptionList(data, new OnCallback<List<VoteInfoBean>>() {
            @Override
            public void onSuccessful(List<VoteInfoBean> response) {
                // The dialog is dismissed before anything else, and this happens even when the
                // response is null; in that case the grid stays empty.
                customProgress.dismissWithAnimation();
                if (response != null) {
                    voteInfoBeanList = response;
                    List<chechbox> dataList;
                    try {
                        dataList = new ArrayList<chechbox>();
                        // Each candidate becomes an unticked row carrying its member id, name and
                        // head image URL, in response order.
                        for (int i = 0; i < response.size(); i++) {
                            chechbox data = new chechbox();
                            data.setBool(false);
                            data.setId(response.get(i).getMEMBER_ID());
                            data.setStr(response.get(i).getMEMBER_NAME());
                            data.setImageUrl(response.get(i).getHEAD_URL());
                            dataList.add(data);
                        }
                        mAdapter.addListData(dataList);
                        mAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onStart() {
                customProgress.show();
            }

            @Override
            public void onFaild(String errorMessage) {
                customProgress.dismissWithAnimation();
                ToastUtils.showErrorMsg(VoteActivity.this, errorMessage);
            }
        });
    }


    /**
     * Snapshot of the tick states by position, taken from the adapter on each submit.
     */
    private boolean[] selectChecks;
    VoteAdapter mAdapter;
    /**
     * Ticked candidates, rebuilt on each submit.
     */
    List<VoteInfoBean> voteInfoBeanSelectList = new ArrayList<>();//投票列表

    /**
     * 投票
     */
    private void setVoteAdd() {

        // With no candidates loaded, a tap on submit does nothing.
        if (voteInfoBeanList.size() > 0) {
            Map<Integer, Boolean> clickeList = mAdapter.getCheckList();
            selectChecks = new boolean[clickeList.size()];
            // Reads keys 0 to size-1 in order, so tick state k belongs to row k.
            for (int k = 0; k < clickeList.size(); k++) {//获取布尔值
                selectChecks[k] = clickeList.get(k);
            }
            voteInfoBeanSelectList = new ArrayList<>();
            // Keeps the candidates whose index is ticked; e.g. ticks at 0 and 2 select the first
            // and third.
            for (int m = 0; m < selectChecks.length; m++) {
                if (selectChecks[m]) {
                    voteInfoBeanSelectList.add(voteInfoBeanList.get(m));
                }
            }
            // More ticks than VOTE_NUM stops with a toast, while equal or fewer (including none)
            // go on; e.g. with VOTE_NUM 3, four ticks are refused and three are sent.
            if (voteInfoBeanSelectList.size() > voteBean.getVOTE_NUM()) {
                ToastUtils.showToast(this, "最多可投" + voteBean.getVOTE_NUM() + "票");
                return;
            }
            selectItems = "";
            // Joins the ids with commas and no trailing comma: ids a, b, c give "a,b,c", and a
            // single id gives just that id.
            for (int i = 0; i < voteInfoBeanSelectList.size(); i++) {
                if (i == voteInfoBeanSelectList.size() - 1) {
                    selectItems += voteInfoBeanSelectList.get(i).getMEMBER_ID();
                } else {
                    selectItems += voteInfoBeanSelectList.get(i).getMEMBER_ID() + ",";
                }
            }
            // The flag is set before the request, so repeated taps are ignored until a callback
            // clears it.
            if (!isAddLoading) {
                isAddLoading = true;
                submitVote();
            }
        } else {
            return;
        }
    }

    private void submitVote() {
        Map<String, String> data = new HashMap<>();
        data.put("domain", domain);
        data.put("wsdl", wsdl);
        data.put("member_id", member_id);
        data.put("vote_id", detailId);
        // member_ids carries the comma list built in setVoteAdd.
        data.put("member_ids", selectItems);
        new Vote().submitVote(data, new OnCallback<String>() {
            @Override
            public void onSuccessful(String response) {
                // Success clears the flag and then closes the screen.
                isAddLoading = false;
                finish();
                customProgress.dismissWithAnimation();
            }

            @Override
            public void onStart() {
                customProgress.show();
            }

            @Override
            public void onFaild(String errorMessage) {
                // Failure clears the flag so the user can submit again.
                isAddLoading = false;
                customProgress.dismissWithAnimation();
                ToastUtils.showErrorMsg(VoteActivity.this, errorMessage);
            }
        });
    }

    @Override
    public void leftClick() {
        finish();
    }

    @Override
    public void rightClick() {

    }

    @OnClick(R.id.submit_data)
    public void onClick(View view) {
        // Only the submit view is bound to this handler; the id check ignores any other view
        // passed in.
        if (view.getId() == R.id.submit_data) {
            setVoteAdd();
        }
    }


}
