/*
 * Loads one list of PartyGuideBean entries through Common.getPartyGuideList and shows it in an
 * ExpandableLayoutListView. onCreateView binds listview, initView creates the adapter and a
 * CustomProgress dialog, and initData reads domain and wsdl from PreferenceUtils and sends the
 * request. The dialog is shown when the request starts and dismissed on both success and failure;
 * a failure also shows a toast with the error message.
 */
package wlkj.com.ibopo.rj.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import wlkj.com.ibopo.rj.Adapter.ExpandableAdapter;
import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Utils.PreferenceUtils;
import wlkj.com.ibopo.rj.Utils.ToastUtils;
import wlkj.com.ibopo.rj.Widget.CustomProgress;
import wlkj.com.ibopo.rj.Widget.expandable.ExpandableLayoutListView;
import wlkj.com.iboposdk.api.rjapi.Common;
import wlkj.com.iboposdk.bean.entity.rjapp.PartyGuideBean;
import wlkj.com.iboposdk.callback.OnCallback;

public class Fragment_cyclopedia extends Fragment{
    ExpandableLayoutListView listview;
    View view;
    ExpandableAdapter mAdapter;
    private CustomProgress customProgress;
    private String domain, wsdl;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_cyclopedia, null);
        ButterKnife.bind(this,view);
        // initView must run first, because the request callbacks use customProgress and mAdapter.
        initView();
        initData();
        return view;
    }

    private void initView() {
        mAdapter = new ExpandableAdapter(getActivity());
        listview.setAdapter(mAdapter);
        customProgress = new CustomProgress(getActivity());
    }

    private void initData() {
        wsdl = (String) PreferenceUtils.getInstance().get("wsdl", "");
        domain = (String) PreferenceUtils.getInstance().get("domain", "");
        getPartyGuideList();
    }

    //获取百科列表
    private void getPartyGuideList() {
        Map<String,String> map = new HashMap<>();
        map.put("domain", domain);
        map.put("wsdl", wsdl);
        // Every call sends parent_id "0" and no page parameters, so this fragment makes a single
        // request per view creation.
        map.put("parent_id","0");
        new Common().getPartyGuideList(map, new OnCallback<List<PartyGuideBean>>() {
            @Override
            public void onStart() {
                customProgress.show();
            }

            @Override
            public void onSuccessful(List<PartyGuideBean> list) {
                customProgress.dismissWithAnimation();
                // A null list keeps whatever the adapter held; any other list replaces the
                // adapter's data rather than appending to it.
                if (list != null){
                mAdapter.clearListData();
                mAdapter.addListData(list);
                mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFaild(String errMsg) {
                customProgress.dismissWithAnimation();
                ToastUtils.showErrorMsg(getActivity(), errMsg);
            }
        });
    }
}
