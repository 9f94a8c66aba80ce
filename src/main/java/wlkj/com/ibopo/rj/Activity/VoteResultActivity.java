/*
 * Shows one vote's title, description and time span from the local greenDAO store, then lists its
 * per-item results fetched from the vote service. The vote ID arrives as the "id" extra and is
 * read before initView and initData, since both the local lookup and the request use it.
 * ButterKnife.bind fills the view fields through VoteResultActivity_ViewBinding, so it must run
 * before initView touches titlebar and mlv.
 */
package wlkj.com.ibopo.rj.Activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import wlkj.com.ibopo.rj.Adapter.VoteResultAdapter;
import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Utils.PreferenceUtils;
import wlkj.com.ibopo.rj.Utils.ToastUtils;
import wlkj.com.ibopo.rj.Widget.BaseActivity;
import wlkj.com.ibopo.rj.Widget.CustomProgress;
import wlkj.com.ibopo.rj.Widget.TitleBar;
import wlkj.com.iboposdk.api.vote.Vote;
import wlkj.com.iboposdk.bean.entity.VoteBean;
import wlkj.com.iboposdk.bean.entity.VoteDetailBean;
import wlkj.com.iboposdk.callback.OnCallback;
import wlkj.com.iboposdk.db.manager.DaoManagerSingleton;
import wlkj.com.iboposdk.greendao.VoteBeanDao;

public class VoteResultActivity extends BaseActivity implements TitleBar.BtnClickListener {
    TextView itemTitle;
    TextView itemContent;
    TextView itemTime;
    TitleBar titlebar;
    ListView mlv;
    private Context context;

    private VoteResultAdapter mAdapter;
    private String member_id;
    private String wsdl;
    private String domain;


    private String vote_id = "";
    String detailId = "";
CustomProgress customProgress;
    VoteBean voteBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vote_result);
        ButterKnife.bind(this);
        // A missing extra leaves vote_id null instead of its empty-string default.
        vote_id = getIntent().getStringExtra("id");
        context = this;
        initView();
        initData();
    }

    private void initView() {
        titlebar.setTitleBarListener(this);
        titlebar.settitle(getResources().getString(R.string.vote_result));

        // The adapter starts empty; rows arrive only from getDeliberateInfo's success callback.
        mAdapter = new VoteResultAdapter(context);
        mlv.setAdapter(mAdapter);

        customProgress =new CustomProgress(this);

    }

    private void initData() {
        member_id = (String) PreferenceUtils.getInstance().get("member_id", "");
        wsdl = (String) PreferenceUtils.getInstance().get("wsdl", "");
        domain = (String) PreferenceUtils.getInstance().get("domain", "");
        // The header comes from the local VoteBean table, not the network: the query matches ID
        // against vote_id and takes one row.
        voteBean = DaoManagerSingleton.getDaoSession().getVoteBeanDao().queryBuilder().where(VoteBeanDao.Properties.ID.eq(vote_id)).limit(1).unique();
        itemTitle.setText(voteBean.getTITLE());
        itemContent.setText(voteBean.getDESCRIPTION());
        // Start and end times are joined by 至 with a tab on each side.
        itemTime.setText(voteBean.getSTART_TIME() + "\t至\t" + voteBean.getEND_TIME());

        // Runs after the header is filled, so the header shows local data while results load.
        getDeliberateInfo();
    }

    @Override
    public void leftClick() {
        finish();
    }

    @Override
    public void rightClick() {

    }


    /**
     * 投票结果
     *
     */
    private void getDeliberateInfo() {

        Map<String, String> params = new HashMap<>();
        params.put("domain", domain);
        params.put("wsdl", wsdl);
        params.put("member_id", member_id);
        params.put("vote_id", vote_id);
        new Vote().getVoteDetail(params, new OnCallback<List<VoteDetailBean>>() {
            @Override
            public void onSuccessful(List<VoteDetailBean> voteDetailBeen) {
                customProgress.dismissWithAnimation();
                // A null list keeps the existing rows; otherwise the whole result set replaces
                // them.
                if (voteDetailBeen != null) {
                    mAdapter.clearListData();
                    mAdapter.addListData(voteDetailBeen);
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onStart() {
                customProgress.show();
            }

            @Override
            public void onFaild(String extra) {
                customProgress.dismissWithAnimation();
                // On failure the list keeps whatever rows it had, and the error text is shown as a
                // toast.
                ToastUtils.showErrorMsg(VoteResultActivity.this,extra);
            }
        });

    }
}
