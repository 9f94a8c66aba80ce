/*
 * Shows the content rows stored under one parent record, given by the "id" extra, in a vertical
 * RecyclerView, with the screen title taken from the "title" extra. ButterKnife.bind fills
 * titleBar and xRecyclerView, and initView then reads the extras and the stored server settings.
 * Only after that does getProcessContentTop send them, so the order in onCreate matters. One
 * progress dialog is shown when the request starts and dismissed on either outcome.
 */
package wlkj.com.ibopo.rj.Activity;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.ButterKnife;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import wlkj.com.ibopo.rj.Adapter.WikipediaDetailsAdapter;
import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Utils.PreferenceUtils;
import wlkj.com.ibopo.rj.Utils.ToastUtils;
import wlkj.com.ibopo.rj.Widget.BaseActivity;
import wlkj.com.ibopo.rj.Widget.CustomProgress;
import wlkj.com.ibopo.rj.Widget.TitleBar;
import wlkj.com.iboposdk.api.rjapi.Common;
import wlkj.com.iboposdk.bean.entity.rjapp.ProcessContentTopBean;
import wlkj.com.iboposdk.callback.OnCallback;

/**
 * 百科详情
 *
 */
public class WikipediaDetailsActivity extends BaseActivity implements TitleBar.BtnClickListener {
    TitleBar titleBar;
    RecyclerView xRecyclerView;
    String recordId;
    private String wsdl;
    private String domain;
    
    WikipediaDetailsAdapter wikipediaDetailsAdapter;
    private CustomProgress customProgress;
    boolean isFinish=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wikipedia_details);
        ButterKnife.bind(this);
        initView();
        getProcessContentTop();
    }

    private void initView() {

        customProgress=new CustomProgress(this);
        // Sent as parent_id in the request; a missing extra leaves it null.
        recordId = getIntent().getStringExtra("id");
        wsdl = (String) PreferenceUtils.getInstance().get("wsdl", "");
        domain = (String) PreferenceUtils.getInstance().get("domain", "");
        titleBar.setTitleBarListener(this);
        titleBar.settitle(getIntent().getStringExtra("title"));
        wikipediaDetailsAdapter = new WikipediaDetailsAdapter(this);
        // A RecyclerView lays out no rows until it has a layout manager; this one stacks them
        // vertically.
        xRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        xRecyclerView.setItemAnimator(new DefaultItemAnimator());
        xRecyclerView.setAdapter(wikipediaDetailsAdapter);
    }

    @Override
    public void leftClick() {
        finish();
    }

    @Override
    public void rightClick() {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        isFinish=true;

    }

    public void getProcessContentTop() {
        Map<String, String> params = new HashMap<>();
        params.put("domain", domain);
        params.put("wsdl", wsdl);
        params.put("parent_id", recordId);
        new Common().getProcessContentTop(params, new OnCallback<List<ProcessContentTopBean>>() {
            @Override
            public void onSuccessful(List<ProcessContentTopBean> list) {
                customProgress.dismissWithAnimation();
                // A null list keeps the current rows; otherwise the new list replaces them all
                // before the view is notified.
                if (list != null) {
                    wikipediaDetailsAdapter.clearListData();
                    wikipediaDetailsAdapter.addListData(list);
                    wikipediaDetailsAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFaild(String extra) {
                customProgress.dismissWithAnimation();
                // On failure the rows stay unchanged and the error text is shown as a toast.
                ToastUtils.showErrorMsg(WikipediaDetailsActivity.this, extra);
            }

            @Override
            public void onStart() {
                customProgress.show();
            }
        });
    }

}
