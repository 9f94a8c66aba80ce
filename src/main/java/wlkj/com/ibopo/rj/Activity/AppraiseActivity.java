/*
 * Lets the member vote on an appraisal whose id arrives as the "id" intent extra. initData loads
 * that appraisal's record from the local greenDAO DeliberateBean table to show its name and
 * content, then fetches its option list from Appraisal into AppraiseAdapter. Submitting requires
 * every option to be marked as selected. The chosen item ids are then joined with commas and sent
 * once through submitDeliberater, guarded by isAddLoading, and the screen closes on success.
 * Pull-to-refresh only ends the refresh animation, and load-more is turned off.
 */
package wlkj.com.ibopo.rj.Activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import wlkj.com.ibopo.rj.Adapter.AppraiseAdapter;
import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Utils.PreferenceUtils;
import wlkj.com.ibopo.rj.Utils.ToastUtils;
import wlkj.com.ibopo.rj.Widget.BaseActivity;
import wlkj.com.ibopo.rj.Widget.CustomProgress;
import wlkj.com.ibopo.rj.Widget.MyListView;
import wlkj.com.ibopo.rj.Widget.TitleBar;
import wlkj.com.iboposdk.api.appraisal.Appraisal;
import wlkj.com.iboposdk.bean.entity.DeliberateBean;
import wlkj.com.iboposdk.bean.entity.DeliberateDetailBean;
import wlkj.com.iboposdk.callback.OnCallback;
import wlkj.com.iboposdk.db.manager.DaoManagerSingleton;
import wlkj.com.iboposdk.greendao.DeliberateBeanDao;

public class AppraiseActivity extends BaseActivity implements TitleBar.BtnClickListener {

    TitleBar titlebar;
    TextView textTitle;
    /**
     * Set by the binding; appraiselist is looked up by the same id in initView and is the list
     * that gets the adapter.
     */
    MyListView mlv;
    MaterialRefreshLayout refresh;
    TextView submitData;
    TextView textContent;

    private Context context;
    private MyListView appraiselist;
    CustomProgress customProgress;

    DeliberateBean deliberateBean;
    AppraiseAdapter mAdapter;

    private String member_id;
    private String wsdl;
    private String domain;
    /**
     * Used both as the ID in the local DeliberateBean query and as examine_id in both requests.
     */
    String detailId="";

    private boolean isAddLoading = false;
    /**
     * Cleared and rebuilt on every submit attempt, even one that is then blocked.
     */
    private String selectItems="";

    /**
     * setDeliberateAdd reads IS_SELECT_ITEM and SELECT_ITEM_ID from this list, which is replaced
     * whenever a non-null option list arrives.
     */
    List<DeliberateDetailBean> deliberateDetailBeanList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appraise);
        ButterKnife.bind(this);
        context = this;

        detailId = getIntent().getStringExtra("id");

        initView();
        initData();

    }

    private void initView() {
        TitleBar titleBar = (TitleBar) findViewById(R.id.titlebar);
        titleBar.setTitleBarListener(this);
        titleBar.settitle(getString(R.string.appraise));

        refresh = (MaterialRefreshLayout) findViewById(R.id.refresh);
        appraiselist = (MyListView) findViewById(R.id.mlv);


        mAdapter = new AppraiseAdapter(context);
        appraiselist.setAdapter(mAdapter);


        appraiselist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
        // Load-more is off, and a pull-to-refresh ends its animation straight away without
        // fetching the options again.
        refresh.setLoadMore(false);
        refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                refresh.finishRefresh();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                refresh.finishRefreshLoadMore();
            }
        });
        customProgress = new CustomProgress(this);

    }

    private void initData() {
        member_id = (String) PreferenceUtils.getInstance().get("member_id", "");
        wsdl=(String) PreferenceUtils.getInstance().get("wsdl","");
        domain = (String) PreferenceUtils.getInstance().get("domain", "");

        // Matches rows whose ID equals detailId and takes at most one of them.
        deliberateBean = DaoManagerSingleton.getDaoSession().getDeliberateBeanDao().queryBuilder()
                .where(DeliberateBeanDao.Properties.ID.eq(detailId))
                .limit(1).unique();

        textTitle.setText(deliberateBean.getNAME());
        textContent.setText(deliberateBean.getCONTENT());

        getDeliberateOptionList();
    }

    private void getDeliberateOptionList() {
        Map<String, String> map = new HashMap<>();
        map.put("domain", domain);
        map.put("wsdl", wsdl);
        map.put("member_id", member_id);
        map.put("examine_id", detailId);


        new Appraisal().getDeliberateOptionList(map, new OnCallback<List<DeliberateDetailBean>>() {
            @Override
            public void onSuccessful(List<DeliberateDetailBean> infos) {
                customProgress.dismissWithAnimation();
                refresh.finishRefresh();
                // A null list keeps the options already shown; the dialog and refresh animation
                // are ended in either case.
                if (infos != null) {
                    deliberateDetailBeanList = infos;
                    mAdapter.clearListData();
                    mAdapter.addListData(infos);
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFaild(String errorMsg) {
                refresh.finishRefresh();
                customProgress.dismissWithAnimation();
                ToastUtils.showErrorMsg(AppraiseActivity.this, errorMsg);
            }

            @Override
            public void onStart() {
                customProgress.show();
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

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submit_data:
                setDeliberateAdd();
                break;
        }
    }

    //提交评议
    private void setDeliberateAdd() {
        // With no options loaded, tapping submit does nothing and shows no message.
        if(deliberateDetailBeanList.size()>0){
            selectItems = "";
            boolean isSelect = true;
            // Ids are joined with a comma between items only, so ids 11, 12 and 13 give
            // "11,12,13". Any option whose IS_SELECT_ITEM is false blocks the submit with a toast
            // saying some members have not been appraised yet.
            for (int i =0;i<deliberateDetailBeanList.size();i++){
                if(!deliberateDetailBeanList.get(i).getIS_SELECT_ITEM())
                    isSelect=false;

                if(i==deliberateDetailBeanList.size()-1)
                    selectItems = selectItems+deliberateDetailBeanList.get(i).getSELECT_ITEM_ID();
                else
                    selectItems = selectItems+deliberateDetailBeanList.get(i).getSELECT_ITEM_ID()+",";

            }
            if(!isSelect){
                ToastUtils.showToast(this,"还有未评议党员");
                return;
            }
            // Allows only one submission in flight; both callbacks reset the flag.
            if (!isAddLoading) {
                isAddLoading = true;
                submitDeliberater();
            }
        }

    }


    //提交评议
    private void submitDeliberater() {
        Map<String, String> map = new HashMap<>();
        map.put("domain", domain);
        map.put("wsdl", wsdl);
        map.put("member_id", member_id);
        map.put("examine_id", detailId);
        // vote_items carries the comma-joined string that setDeliberateAdd built.
        map.put("vote_items", selectItems);


        new Appraisal().submitDeliberater(map, new OnCallback<String>() {
            @Override
            public void onSuccessful(String infos) {
                isAddLoading = false;
                Log.i("addDeliberater", "");
                finish();
                customProgress.dismissWithAnimation();
            }

            @Override
            public void onFaild(String errorMsg) {
                isAddLoading = false;
                customProgress.dismissWithAnimation();
                ToastUtils.showErrorMsg(AppraiseActivity.this, errorMsg);
            }

            @Override
            public void onStart() {
                customProgress.show();
            }

        });

    }
}
