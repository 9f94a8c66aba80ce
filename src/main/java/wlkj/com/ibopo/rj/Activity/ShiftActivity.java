/*
 * Lets the user search the organizations of a domain and pick one as the target of a transfer.
 * onCreate binds the views, then initview reads the session values from PreferenceUtils and fills
 * the domain label. A soft-keyboard search, the title's right view or a domain returned from
 * DomainActivity sends a Branch request with domain, wsdl and keyword; the result replaces the
 * BranchAdapter list and toggles the empty placeholder. Tapping a row opens a bottom sheet, and
 * confirming it stores the chosen org in preferences and returns it to the caller with result code
 * 100003.
 */
package wlkj.com.ibopo.rj.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tandong.bottomview.view.BottomView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import wlkj.com.ibopo.rj.Adapter.BranchAdapter;
import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Utils.PreferenceUtils;
import wlkj.com.ibopo.rj.Utils.ToastUtils;
import wlkj.com.ibopo.rj.Widget.BaseActivity;
import wlkj.com.ibopo.rj.Widget.CustomProgress;
import wlkj.com.ibopo.rj.Widget.TitleBar;
import wlkj.com.iboposdk.api.branch.Branch;
import wlkj.com.iboposdk.bean.entity.OrgBean;
import wlkj.com.iboposdk.callback.OnCallback;

public class ShiftActivity extends BaseActivity implements TitleBar.BtnClickListener, TextView.OnEditorActionListener {

    TitleBar titlebar;
    TextView layoutSelectDomain;
    EditText editSearch;
    TextView text;
    LinearLayout nulldata;
    String member_id;
    String wsdl;
    String domain;
    String org_id;
    String domain_name = "";
    /**
     * Refreshed from the search box only on a search action or a title_right click, so a domain
     * change reuses the last keyword.
     */
    String keyword = "";
    String apply_to_org_id;
    String apply_to_org_name;
    BranchAdapter branchAdapter;
    RecyclerView recyclerView;

    private CustomProgress customProgress;

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shift);
        // Must run after setContentView, which supplies the views, and before initview, which uses
        // recyclerView and layoutSelectDomain that are filled in here through
        // ShiftActivity_ViewBinding.
        ButterKnife.bind(this);
        initview();
        initData();
    }

    private void initview() {
        TitleBar titleBar = (TitleBar) findViewById(R.id.titlebar);
        titleBar.setTitleBarListener(this);
        titleBar.settitle(getResources().getString(R.string.shift));
        customProgress = new CustomProgress(this);
        branchAdapter = new BranchAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(branchAdapter);
        branchAdapter.setOnItemClickListener(new BranchAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes the adapter's current list, which each successful search
                // replaces wholesale.
                OrgBean bean = branchAdapter.getStringList().get(position);
                ShowButtonView(bean);

            }
        });
        member_id = (String) PreferenceUtils.getInstance().get("member_id", "");
        wsdl = (String) PreferenceUtils.getInstance().get("wsdl", "");
        domain = (String) PreferenceUtils.getInstance().get("domain", "");
        // Records the domain read at startup under apply_to_domain_id.
        PreferenceUtils.getInstance().put("apply_to_domain_id", domain);
        org_id = (String) PreferenceUtils.getInstance().get("org_id", "");
        domain_name = (String) PreferenceUtils.getInstance().get("domain_name", "");
        layoutSelectDomain.setText(domain_name);
        initListener();
    }

    private void visibleData() {
        // Called after both success and failure so the placeholder matches the adapter: zero rows
        // shows it, and any row hides it.
        if (branchAdapter.getItemCount() == 0) {
            nulldata.setVisibility(View.VISIBLE);
        } else {
            nulldata.setVisibility(View.GONE);
        }
    }

    private void initListener() {
        editSearch.setOnEditorActionListener(this);
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Only the search action is consumed by returning true; any other action returns false so
        // the editor's default handling still runs.
        if (i == EditorInfo.IME_ACTION_SEARCH) { // 处理软件盘的搜索事件
            keyword = editSearch.getText().toString().trim();
            getAllOrgListByDomainList();
            InputMethodManager imm = (InputMethodManager) editSearch.getContext().getSystemService(INPUT_METHOD_SERVICE);
            // Hides the keyboard after the request has been started, using the focused view's
            // window token.
            imm.hideSoftInputFromWindow(ShiftActivity.this.getCurrentFocus()
                            .getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Each tap builds a fresh BottomView from the buttonview layout showing the org name; only its
     * confirm view gets a listener here.
     */
    private void ShowButtonView(final OrgBean orgBean) {
        final BottomView bottomView = new BottomView(this,
                R.style.BottomViewTheme_Defalut, R.layout.buttonview);
        bottomView.setAnimation(R.style.BottomToTopAnim);
        bottomView.showBottomView(true);
        TextView viewtext = (TextView) bottomView.getView().findViewById(R.id.viewtext);
        viewtext.setText(orgBean.getORG_NAME());
        View viewaffirm = bottomView.getView().findViewById(R.id.viewaffirm);
        viewaffirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                apply_to_org_id = orgBean.getORG_ID();
                apply_to_org_name = orgBean.getORG_NAME();
                // Persisted as well as returned, so the choice remains in preferences after this
                // activity finishes.
                PreferenceUtils.getInstance().put("apply_to_org_id", apply_to_org_id);
                PreferenceUtils.getInstance().put("apply_to_org_name", apply_to_org_name);
                bottomView.dismissBottomView();
                Intent intent = getIntent();
                intent.putExtra("apply_to_org_id", apply_to_org_id);
                intent.putExtra("apply_to_org_name", apply_to_org_name);
                // The intent that started this activity is reused to carry apply_to_org_id and
                // apply_to_org_name back with result code 100003.
                setResult(100003, intent);
                finish();
            }
        });
    }

    private void initData() {

    }

    /**
     * Sends the current domain, wsdl and keyword; onStart shows the progress dialog and each
     * outcome dismisses it. On success a null list keeps the previous rows, while a failure clears
     * them and shows the server message, so after a network error the empty placeholder appears.
     */
    private void getAllOrgListByDomainList() {
        Map<String, String> map = new HashMap<>();
        map.put("domain", domain);
        map.put("wsdl", wsdl);
        map.put("keyword", keyword);
        new Branch().getAllOrgListByDomainList(map, new OnCallback<List<OrgBean>>() {
            @Override
            public void onSuccessful(List<OrgBean> data) {
                customProgress.dismissWithAnimation();
                if (data != null) {
                    branchAdapter.clearListData();
                    branchAdapter.addListData(data);
                    branchAdapter.notifyDataSetChanged();
                }
                visibleData();
            }

            @Override
            public void onStart() {
                customProgress.show();
            }

            @Override
            public void onFaild(String message) {
                branchAdapter.clearListData();
                branchAdapter.notifyDataSetChanged();
                customProgress.dismissWithAnimation();
                ToastUtils.showErrorMsg(ShiftActivity.this, message);
                visibleData();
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

    /**
     * Receives clicks forwarded by ShiftActivity_ViewBinding; the domain label opens
     * DomainActivity, and title_right reruns the search with the box's current text.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_select_domain:
                transfer(DomainActivity.class);
                break;
            case R.id.title_right:
                keyword = editSearch.getText().toString().trim();
                getAllOrgListByDomainList();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 100002 with data is handled: the domain_id and domain_name extras
        // replace the current domain and label, then the list reloads with the last keyword.
        if (resultCode == 100002 && data != null) {
            Bundle bundle = data.getExtras();
            domain = bundle.getString("domain_id");
            domain_name = bundle.getString("domain_name");
            layoutSelectDomain.setText(domain_name);
            getAllOrgListByDomainList();
        }
    }
}
