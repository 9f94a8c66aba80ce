/*
 * Shows the list of exam types in an expandable list. onCreateView binds the views, and initView
 * creates the ExamineAdapter and the progress dialog before initData runs; the callback uses both.
 * initData reads member_id, wsdl and domain from preferences, then asks Examination for all exam
 * types with an empty parent_id. The callback shows the progress dialog on start and dismisses it
 * on either outcome. On success it replaces the adapter's data, and on failure it shows the error
 * code as a toast.
 */
package wlkj.com.ibopo.rj.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import wlkj.com.ibopo.rj.Adapter.ExamineAdapter;
import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Utils.PreferenceUtils;
import wlkj.com.ibopo.rj.Utils.ToastUtils;
import wlkj.com.ibopo.rj.Widget.CustomProgress;
import wlkj.com.ibopo.rj.Widget.expandable.ExpandableLayoutListView;
import wlkj.com.iboposdk.api.rjapi.Examination;
import wlkj.com.iboposdk.bean.entity.rjapp.ExaminationTypeBean;
import wlkj.com.iboposdk.callback.OnCallback;

public class Fragment_exam extends Fragment {
    View view;
    Context context;

    @BindView(R.id.listview)
    ExpandableLayoutListView listview;
    ExamineAdapter mAdapter;
    private CustomProgress customProgress;

    private String wsdl;
    private String domain;
    private String member_id;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without a parent, so its root layout parameters are not resolved
        // against the container.
        view = inflater.inflate(R.layout.fragment_cyclopedia, null);
        ButterKnife.bind(this, view);
        context = getActivity();
        initView();
        initData();
        return view;
    }

    private void initView() {
        mAdapter = new ExamineAdapter(context);
        listview.setAdapter(mAdapter);
        customProgress = new CustomProgress(context);
    }

    private void initData() {
        member_id = (String) PreferenceUtils.getInstance().get("member_id", "");
        wsdl = (String) PreferenceUtils.getInstance().get("wsdl", "");
        domain = (String) PreferenceUtils.getInstance().get("domain", "");
        getAllExamTypeList();
    }

    private void getAllExamTypeList() {
        Map<String, String> map = new HashMap<>();
        map.put("domain", domain);
        map.put("wsdl", wsdl);
        // Sent as an empty string rather than left out.
        map.put("parent_id", "");
        new Examination().getAllExamTypeList(map, new OnCallback<List<ExaminationTypeBean>>() {
            @Override
            public void onSuccessful(List<ExaminationTypeBean> mExaminationTypeBean) {

                customProgress.dismissWithAnimation();
                // A null result leaves the list as it was, although the progress dialog is still
                // dismissed.
                if (mExaminationTypeBean != null) {
                    // Clearing before adding makes each response replace the list instead of
                    // appending to it.
                    mAdapter.clearListData();
                    mAdapter.addListData(mExaminationTypeBean);
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFaild(String code) {
                customProgress.dismissWithAnimation();
                ToastUtils.showErrorMsg(getActivity(), code);
            }

            @Override
            public void onStart() {
                customProgress.show();
            }
        });
    }
}
