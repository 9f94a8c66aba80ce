/*
 * Displays the outcome of one appraisal: the branch member count, the participant count and a list
 * of question results. The item id arrives in the "id" intent extra. ButterKnife binds the count
 * text views and the empty placeholder, while initView looks up the title bar and the list by id.
 * initData then reads preferences and makes a single getDeliberateInfo request, whose callback
 * fills the text views and the adapter.
 */
package wlkj.com.ibopo.rj.Activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.HashMap;
import java.util.Map;

import wlkj.com.ibopo.rj.Adapter.ResultAdapter;
import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Utils.PreferenceUtils;
import wlkj.com.ibopo.rj.Utils.ToastUtils;
import wlkj.com.ibopo.rj.Widget.BaseActivity;
import wlkj.com.ibopo.rj.Widget.CustomProgress;
import wlkj.com.ibopo.rj.Widget.MyListView;
import wlkj.com.ibopo.rj.Widget.TitleBar;
import wlkj.com.iboposdk.api.appraisal.Appraisal;
import wlkj.com.iboposdk.bean.entity.DeliberateInfoBean;
import wlkj.com.iboposdk.callback.OnCallback;

public class AppraiseResultActivity extends BaseActivity implements TitleBar.BtnClickListener {

    TitleBar titlebar;
    TextView textPartyNumber;
    TextView textPartyPartNumber;
    MyListView mlv;
    TextView text;
    LinearLayout nulldata;
    private String member_id, wsdl, domain;
    private String examine_id = "";
    private Context context;
    CustomProgress customProgress;
    private ResultAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appraise_result);
        // Must follow setContentView, because the generated binding looks up views in the inflated
        // layout, and must come before initData, whose callback writes to textPartyNumber,
        // textPartyPartNumber and nulldata.
        ButterKnife.bind(this);
        // getStringExtra returns null when the extra is absent, so that null replaces the ""
        // default and is sent as examine_id.
        examine_id = getIntent().getStringExtra("id");
        context = this;
        initView();
        initData();
    }

    private void initView() {
        TitleBar mTitleBar = (TitleBar) findViewById(R.id.titlebar);
        mTitleBar.setTitleBarListener(this);
        mTitleBar.settitle(getResources().getString(R.string.appraise_result));
        // This is the same view the binding already assigned to mlv; looking it up again gives the
        // same result.
        mlv = (MyListView) findViewById(R.id.mlv);
        mAdapter = new ResultAdapter(context);
        mlv.setAdapter(mAdapter);
        customProgress = new CustomProgress(this);
    }

    private void initData() {
        member_id = (String) PreferenceUtils.getInstance().get("member_id", "");
        wsdl = (String) PreferenceUtils.getInstance().get("wsdl", "");
        domain = (String) PreferenceUtils.getInstance().get("domain", "");
        getDeliberateInfo();
    }

    /**
     * Shows the placeholder when the adapter has zero rows; called on both success and failure.
     */
    private void visibleData() {
        if (mAdapter.getCount() == 0) {
            nulldata.setVisibility(View.VISIBLE);
        } else {
            nulldata.setVisibility(View.GONE);
        }
    }

    /**
     * 查询评议
     */
    private void getDeliberateInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("domain", domain);
        map.put("wsdl", wsdl);
        map.put("member_id", member_id);
        map.put("examine_id", examine_id);
        Appraisal appraisal = new Appraisal();
        appraisal.getDeliberateInfo(map, new OnCallback<DeliberateInfoBean>() {
            @Override
            public void onSuccessful(DeliberateInfoBean deliberateInfoBean) {
                customProgress.dismissWithAnimation();
                if (deliberateInfoBean != null) {
                    // The counts are joined into fixed labels, so a member count of 12 shows as
                    // 本支部党员:12人.
                    textPartyNumber.setText("本支部党员:" + deliberateInfoBean.getMemberNum() + "人");
                    textPartyPartNumber.setText("参与党员:" + deliberateInfoBean.getReviewNum() + "人");
                    mAdapter.clearListData();
                    // The rows are replaced with the question list from the response; a null
                    // response leaves the earlier rows and labels as they were.
                    mAdapter.addListData(deliberateInfoBean.getQaLists());
                    mAdapter.notifyDataSetChanged();
                }
                visibleData();
            }

            @Override
            public void onStart() {
                customProgress.show();
            }

            @Override
            public void onFaild(String message) {
                // A failure keeps whatever rows are shown, updates the placeholder and shows the
                // server message as a toast.
                customProgress.dismissWithAnimation();
                visibleData();
                ToastUtils.showErrorMsg(AppraiseResultActivity.this, message);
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
}
