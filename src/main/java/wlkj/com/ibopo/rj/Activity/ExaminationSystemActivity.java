/*
 * Lists exam types in an expandable list fetched from the server for the user's stored domain.
 * onCreate binds the list view, then initview attaches the adapter and creates the progress dialog
 * before initData reads member_id, wsdl and domain from preferences and requests the types. The
 * callback shows the dialog on start and closes it on success or failure; on success a non-null
 * list replaces the adapter's rows, and on failure the message appears in a toast. The title-bar
 * back button just finishes.
 */
package wlkj.com.ibopo.rj.Activity;

import android.content.Context;
import android.os.Bundle;

import butterknife.ButterKnife;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import wlkj.com.ibopo.rj.Adapter.ExamineAdapter;
import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Utils.PreferenceUtils;
import wlkj.com.ibopo.rj.Utils.ToastUtils;
import wlkj.com.ibopo.rj.Widget.BaseActivity;
import wlkj.com.ibopo.rj.Widget.CustomProgress;
import wlkj.com.ibopo.rj.Widget.TitleBar;
import wlkj.com.ibopo.rj.Widget.expandable.ExpandableLayoutListView;
import wlkj.com.iboposdk.api.rjapi.Examination;
import wlkj.com.iboposdk.bean.entity.rjapp.ExaminationTypeBean;
import wlkj.com.iboposdk.callback.OnCallback;

public class ExaminationSystemActivity extends BaseActivity implements TitleBar.BtnClickListener {

    Context context;
    ExpandableLayoutListView listview;

    ExamineAdapter mAdapter;
    private CustomProgress customProgress;

    private String member_id;
    private String wsdl;
    private String domain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_examination_system);
        ButterKnife.bind(this);
        // context must be set before initview, which builds the adapter with it.
        context = this;
        initview();
        initData();
    }

    private void initview() {
        TitleBar titlebar = (TitleBar) findViewById(R.id.titlebar);
        titlebar.setTitleBarListener(this);
        titlebar.settitle(getString(R.string.examination));

        mAdapter = new ExamineAdapter(context);
        listview.setAdapter(mAdapter);
        // The progress dialog must exist before getAllExamTypeList runs, because the callback's
        // onStart shows it.
        customProgress = new CustomProgress(this);
    }

    private void initData() {
        // Each value falls back to an empty string when nothing is stored under its key.
        member_id = (String) PreferenceUtils.getInstance().get("member_id","");
        wsdl = (String) PreferenceUtils.getInstance().get("wsdl","");
        domain = (String) PreferenceUtils.getInstance().get("domain","");
        getAllExamTypeList();
    }

    /**
     * 获取考核类型列表
     */
    private void getAllExamTypeList(){
        Map<String, String> postParams = new HashMap<>();
        postParams.put("domain", domain);
        postParams.put("wsdl", wsdl);
        // parent_id is sent as an empty string alongside the stored domain and wsdl.
        postParams.put("parent_id", "");
        new Examination().getAllExamTypeList(postParams, new OnCallback<List<ExaminationTypeBean>>() {
            @Override
            public void onSuccessful(List<ExaminationTypeBean> list) {
                // Closing the dialog first means it goes away even when the list is null; a null
                // list keeps the current rows, while a non-null one, even an empty one, replaces
                // them.
                customProgress.dismissWithAnimation();
                if (list != null){
                    mAdapter.clearListData();
                    mAdapter.addListData(list);
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onStart() {
                customProgress.show();

            }

            @Override
            public void onFaild(String msg) {
                customProgress.dismissWithAnimation();
                ToastUtils.showErrorMsg(ExaminationSystemActivity.this,msg);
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
