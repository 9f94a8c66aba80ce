/*
 * Shows the organisation tree in a list. onCreate binds the views, prepares the title bar,
 * progress dialog and server settings, then requests the tree from the server. The response is a
 * root organisation with nested child lists. It is flattened into Node entries that each name
 * their parent's code and carry the organisation's VR address. A SimpleTreeAdapter built over
 * those entries is then attached to the ListView.
 */
package wlkj.com.ibopo.rj.Activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import wlkj.com.ibopo.rj.Adapter.SimpleTreeAdapter;
import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Utils.PreferenceUtils;
import wlkj.com.ibopo.rj.Widget.BaseActivity;
import wlkj.com.ibopo.rj.Widget.CustomProgress;
import wlkj.com.ibopo.rj.Widget.TitleBar;
import wlkj.com.ibopo.rj.Widget.multilevelTree.Node;
import wlkj.com.ibopo.rj.Widget.multilevelTree.TreeListViewAdapter;
import wlkj.com.iboposdk.api.rjapi.Common;
import wlkj.com.iboposdk.bean.entity.rjapp.OrgTreeBean;
import wlkj.com.iboposdk.callback.OnCallback;

public class VROrgActivity extends BaseActivity implements TitleBar.BtnClickListener {
    Context context;
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.listview)
    ListView listview;
    private String domain, wsdl;
    TreeListViewAdapter mAdapter;
    /**
     * Flat node list built as (code, parent code, name, VR address); the root uses "-1" as its
     * parent code.
     */
    protected List<Node> mDatas = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vr_org);

        this.context = this;
        ButterKnife.bind(this);

        // initView must run before getOrgTreeList, because it creates customProgress, which
        // onStart shows, and reads the domain and wsdl that the request sends.
        initView();

        getOrgTreeList();
    }

    private void initView() {
        // Built from this activity, since the context field is not used for the dialog.
        customProgress = new CustomProgress(this);
        titlebar.setTitleBarListener(this);
        titlebar.settitle("VR党建");

        wsdl = (String) PreferenceUtils.getInstance().get("wsdl", "");
        domain = (String) PreferenceUtils.getInstance().get("domain", "");
    }

    private void initTreeDatas() {

        mDatas.add(new Node("1", "-1", "文件管理系统", "https://720yun.com/t/406je7svkm6?scene_id=17983307"));
        mDatas.add(new Node("2", "1", "游戏", ""));
        mDatas.add(new Node("3", "1", "文档", ""));
        mDatas.add(new Node("4", "1", "程序", ""));

        mDatas.add(new Node("5", "2", "war3", ""));
        mDatas.add(new Node("6", "2", "刀塔传奇", ""));

        mDatas.add(new Node("7", "4", "面向对象", ""));
        mDatas.add(new Node("8", "4", "非面向对象", ""));

        mDatas.add(new Node("9", "7", "C++","https://720yun.com/t/406je7svkm6?scene_id=17983307"));
        mDatas.add(new Node("10", "7", "JAVA",""));
        mDatas.add(new Node("11", "7", "Javascript",""));

        mDatas.add(new Node("12", "8", "C",""));

        mDatas.add(new Node("13", "12", "C",""));
        mDatas.add(new Node("14", "13", "C",""));
        mDatas.add(new Node("15", "14", "C",""));
        mDatas.add(new Node("16", "15", "C",""));
        mAdapter = new SimpleTreeAdapter(listview, this, mDatas, 1, R.mipmap.grtb_20, R.mipmap.grtb_20);

        listview.setAdapter(mAdapter);
    }
    CustomProgress customProgress;
    private void getOrgTreeList() {
        Map<String, String> params = new HashMap<>();
        params.put("domain", domain);
        params.put("wsdl", wsdl);
        // Unlike domain and wsdl, the org id is fixed here and not read from preferences.
        params.put("org_id", "000");
        new Common().getOrgTreeList(params, new OnCallback<OrgTreeBean>() {
            @Override
            public void onSuccessful(OrgTreeBean msg) {
                // Dismissed before the null check, so the dialog closes even when no tree comes
                // back.
                customProgress.dismissWithAnimation();

                if (msg != null) {
                    // Walks four levels at most: root, children, grandchildren and
                    // great-grandchildren; child lists below that are not read. For example, root
                    // A with child B whose child is C yields Node(A,-1), Node(B,A) and Node(C,B),
                    // added depth first.
                    mDatas.add(new Node(msg.getPO_CODE(), "-1", msg.getPO_NAME(), msg.getVR_ADDRESS()));
                    List<OrgTreeBean> childPoList = msg.getChildPoList();
                    // A null child list is treated as a leaf, so its loop is skipped.
                    if (childPoList != null) {
                        for (int i = 0; i < childPoList.size(); i++) {
                            mDatas.add(new Node(childPoList.get(i).getPO_CODE(), msg.getPO_CODE(), childPoList.get(i).getPO_NAME(), childPoList.get(i).getVR_ADDRESS()));
                            List<OrgTreeBean> childPoList1 = childPoList.get(i).getChildPoList();
                            if (childPoList1 != null){
                                for (int k = 0; k< childPoList1.size();k++){
                                    mDatas.add(new Node(childPoList1.get(k).getPO_CODE(), childPoList.get(i).getPO_CODE(), childPoList1.get(k).getPO_NAME(), childPoList1.get(k).getVR_ADDRESS()));
                                    List<OrgTreeBean> childPoList2 = childPoList1.get(k).getChildPoList();
                                    if (childPoList2 != null){
                                        for (int j = 0; j< childPoList2.size();j++){
                                            mDatas.add(new Node(childPoList2.get(j).getPO_CODE(), childPoList1.get(k).getPO_CODE(), childPoList2.get(j).getPO_NAME(), childPoList2.get(j).getVR_ADDRESS()));
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // The adapter is built only after mDatas is fully filled, so it gets the whole
                    // tree at once.
                    mAdapter = new SimpleTreeAdapter(listview, VROrgActivity.this, mDatas, 1, R.mipmap.grtb_20, R.mipmap.grtb_20);
                    listview.setAdapter(mAdapter);
                }
            }

            @Override
            public void onStart() {
                customProgress.show();
            }

            @Override
            public void onFaild(String msg) {
                // On failure only the dialog closes; no message is shown and the list keeps
                // whatever it had.
                customProgress.dismissWithAnimation();
            }
        });
    }

    @Override
    public void leftClick() {
        // The left title-bar button closes the screen.
        finish();
    }

    @Override
    public void rightClick() {

    }
}
