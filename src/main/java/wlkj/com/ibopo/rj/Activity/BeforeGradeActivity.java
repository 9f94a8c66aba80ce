/*
 * Lists the member's monthly exam history. The member id, wsdl and domain are read from
 * PreferenceUtils and sent to Learn.getLearnAchievementList, and the rows it returns replace the
 * GradeAdapter contents. Pull-to-refresh repeats the same request, and load-more is switched off.
 * Each reply, success or failure, dismisses the progress dialog, stops the refresh spinner and
 * shows or hides the empty-data view according to the adapter count. lifeCycleStatus, which
 * onDestroy clears, stops a late failure from showing a toast for a page that is already finished.
 */
package wlkj.com.ibopo.rj.Activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import wlkj.com.ibopo.rj.Adapter.GradeAdapter;
import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Utils.PreferenceUtils;
import wlkj.com.ibopo.rj.Utils.ToastUtils;
import wlkj.com.ibopo.rj.Widget.BaseActivity;
import wlkj.com.ibopo.rj.Widget.CustomProgress;
import wlkj.com.ibopo.rj.Widget.MyListView;
import wlkj.com.ibopo.rj.Widget.TitleBar;
import wlkj.com.iboposdk.api.learn.Learn;
import wlkj.com.iboposdk.bean.LearnAchievementBean;
import wlkj.com.iboposdk.callback.OnCallback;

/**
 * 每月一考 历史成绩：每月的考试时间和最高分（content/getMemberMyykScoreList）
 */
public class BeforeGradeActivity extends BaseActivity implements TitleBar.BtnClickListener {

    private GradeAdapter mAdapter;
    private MyListView mlv;
    private MaterialRefreshLayout refresh;
    private LinearLayout nulldata;
    private Context context;
    private CustomProgress customProgress;
    private String member_id, wsdl, domain;
    /**
     * Only the error toast checks this flag, and onDestroy sets it to false.
     */
    boolean lifeCycleStatus = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_before_grade);
        context = this;
        initView();
        initData();
    }

    private void initView() {
        TitleBar mTitleBar = (TitleBar) findViewById(R.id.titlebar);
        mTitleBar.setTitleBarListener(this);
        mTitleBar.settitle(getString(R.string.before_grade));
        nulldata = (LinearLayout) findViewById(R.id.nulldata);
        mlv = (MyListView) findViewById(R.id.mlv);
        mAdapter = new GradeAdapter(context);
        mlv.setAdapter(mAdapter);

        refresh = (MaterialRefreshLayout) findViewById(R.id.refresh);
        // The whole history comes in one reply, so there is nothing to page.
        refresh.setLoadMore(false);
        refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                getLearnAchievementList();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // Load-more is disabled, but if the layout still fires it, the spinner is stopped
                // at once and nothing is requested.
                refresh.finishRefreshLoadMore();
            }
        });
        customProgress = new CustomProgress(this);
    }

    private void initData() {
        // Each of the three preference values defaults to an empty string if it was never saved;
        // they are read once and reused on every refresh.
        member_id = (String) PreferenceUtils.getInstance().get("member_id", "");
        wsdl = (String) PreferenceUtils.getInstance().get("wsdl", "");
        domain = (String) PreferenceUtils.getInstance().get("domain", "");
        getLearnAchievementList();
    }

    private void getLearnAchievementList() {
        Map<String, String> map = new HashMap<>();
        map.put("domain", domain);
        map.put("wsdl", wsdl);
        map.put("member_id", member_id);
        new Learn().getLearnAchievementList(map, new OnCallback<List<LearnAchievementBean>>() {
            @Override
            public void onStart() {
                // The dialog is shown on every request, pull-to-refresh included, and both
                // outcomes dismiss it.
                customProgress.show();
            }

            @Override
            public void onSuccessful(List<LearnAchievementBean> list) {
                customProgress.dismissWithAnimation();
                refresh.finishRefresh();
                // A null list leaves the old rows on screen, while an empty list clears them, so
                // the empty-data view then appears.
                if (list != null) {
                    mAdapter.clearListData();
                    mAdapter.addListData(list);
                    mAdapter.notifyDataSetChanged();
                }
                visibleData();
            }

            @Override
            public void onFaild(String error) {
                customProgress.dismissWithAnimation();
                refresh.finishRefresh();
                // A failure keeps the previous rows, so the empty-data view appears only if
                // nothing had loaded before.
                visibleData();
                if (lifeCycleStatus)
                    ToastUtils.showErrorMsg(BeforeGradeActivity.this, error);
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        lifeCycleStatus = false;
    }

    @Override
    public void leftClick() {
        finish();
    }

    @Override
    public void rightClick() {

    }
}
