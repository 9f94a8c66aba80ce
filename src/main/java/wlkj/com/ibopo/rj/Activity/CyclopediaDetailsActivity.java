/*
 * Lists the party guide entries whose parent is the record id passed in the "id" extra, in an
 * expandable list titled from the "title" extra. ButterKnife.bind assigns mlv through the
 * generated binding, so it must run before initView uses the list. initData reads wsdl and domain
 * from preferences and issues one getPartyGuideList request. Its callback shows the progress
 * dialog on start, replaces the adapter's rows on success, and shows a toast with the message on
 * failure.
 */
package wlkj.com.ibopo.rj.Activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import wlkj.com.ibopo.rj.Adapter.CyclopediaDetailsAdapter;
import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Utils.PreferenceUtils;
import wlkj.com.ibopo.rj.Utils.ToastUtils;
import wlkj.com.ibopo.rj.Widget.BaseActivity;
import wlkj.com.ibopo.rj.Widget.CustomProgress;
import wlkj.com.ibopo.rj.Widget.TitleBar;
import wlkj.com.ibopo.rj.Widget.expandable.ExpandableLayoutListView;
import wlkj.com.iboposdk.api.rjapi.Common;
import wlkj.com.iboposdk.bean.entity.rjapp.PartyGuideBean;
import wlkj.com.iboposdk.callback.OnCallback;

public class CyclopediaDetailsActivity extends BaseActivity implements TitleBar.BtnClickListener {


    ExpandableLayoutListView mlv;
    Context context;
    String recordId;

    CyclopediaDetailsAdapter mAdapter;

    private CustomProgress customProgress;
    private String wsdl, domain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cyclopedia_details);
        ButterKnife.bind(this);
        context = this;
        // Null when the extra is absent; it is sent unchanged as parent_id.
        recordId = getIntent().getStringExtra("id");
        initView();
        initData();
    }

    private void initView() {
        TitleBar titleBar = (TitleBar) findViewById(R.id.titlebar);
        titleBar.setTitleBarListener(this);
        titleBar.settitle(getIntent().getStringExtra("title"));

        mAdapter = new CyclopediaDetailsAdapter(context);
        mlv.setAdapter(mAdapter);

        // Created here, before initData starts the request, because the callback's onStart calls
        // show() on it.
        customProgress = new CustomProgress(this);

        mlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
    }

    private void initData() {
        // Both values fall back to an empty string when nothing is stored; the cast assumes a
        // String was saved under each key.
        wsdl = (String) PreferenceUtils.getInstance().get("wsdl", "");
        domain = (String) PreferenceUtils.getInstance().get("domain", "");

        getPartyGuideList();
    }


    @Override
    public void leftClick() {
        finish();
    }

    /**
     * The request carries the server settings and the parent id. Results arrive through the
     * OnCallback in the order onStart, then either onSuccessful or onFaild.
     */
    private void getPartyGuideList() {
        Map<String, String> param = new HashMap<>();
        param.put("domain", domain);
        param.put("wsdl", wsdl);
        param.put("parent_id", recordId);
        new Common().getPartyGuideList(param, new OnCallback<List<PartyGuideBean>>() {
            @Override
            public void onSuccessful(List<PartyGuideBean> bean) {
                customProgress.dismissWithAnimation();
                // A null list leaves the rows already shown. A non-null one replaces them (clear,
                // then add), so repeated calls never duplicate entries.
                if (bean != null) {
                    mAdapter.clearListData();
                    mAdapter.addListData(bean);
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onStart() {
                customProgress.show();
            }

            @Override
            public void onFaild(String errorMsg) {
                // Dismisses the progress dialog on failure as well, so it never stays on screen
                // after an error.
                customProgress.dismissWithAnimation();
                ToastUtils.showErrorMsg(CyclopediaDetailsActivity.this, errorMsg);
            }
        });
    }

    @Override
    public void rightClick() {

    }
}
