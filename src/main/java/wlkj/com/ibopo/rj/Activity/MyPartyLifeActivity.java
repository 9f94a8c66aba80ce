/*
 * Lists the current member's party-life records in a pull-to-refresh, load-more list, opens a
 * record's detail on tap and offers deletion on long press. initView reads the session values from
 * preferences, creates the adapter and wires the list listeners. initData, refreshView and
 * onRefresh all reload the first page through getPartyLifeList with timestamp "0". onLoadMore
 * passes the TIMESTAMP of the last loaded item instead. A successful delete posts an InnerEvent
 * and reloads the first page, and the floating action button, wired by the binding class, scrolls
 * back to the top.
 */
package wlkj.com.ibopo.rj.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.flyco.animation.FlipEnter.FlipTopEnter;
import com.flyco.animation.ZoomExit.ZoomOutBottomExit;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import wlkj.com.ibopo.rj.Adapter.MyPartyLifeAdapter;
import wlkj.com.ibopo.rj.Event.InnerEvent;
import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Utils.PreferenceUtils;
import wlkj.com.ibopo.rj.Utils.ToastUtils;
import wlkj.com.ibopo.rj.Widget.BaseActivity;
import wlkj.com.ibopo.rj.Widget.TitleBar;
import wlkj.com.iboposdk.api.partylife.PartyLife;
import wlkj.com.iboposdk.bean.entity.PartyLifeBean;
import wlkj.com.iboposdk.callback.OnCallback;
import wlkj.com.iboposdk.task.TaskCallback;

public class MyPartyLifeActivity extends BaseActivity implements TitleBar.BtnClickListener {

    TitleBar titleBar;
    XRecyclerView xRecyclerView;
    TextView text;
    LinearLayout nulldata;
    FloatingActionButton floatingActionButton;
    CoordinatorLayout coordinatorLayout;


    private Context context;

    private MyPartyLifeAdapter mAdapter;

    String member_id;
    String domain;
    String wsdl;
    String org_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refreshview);
        // initView uses the titleBar and xRecyclerView fields, so the binding has to be in place
        // first.
        ButterKnife.bind(this);
        context = this;
        initView();
        initData();

        Toast.makeText(context, "长按生活记录可删除", Toast.LENGTH_LONG).show();
    }

    /**
     * Shows the empty-state layout only when the adapter holds no items. It runs after every load,
     * whether it succeeds or fails.
     */
    private void visibleData() {
        if (0 == mAdapter.getItemCount()) {
            nulldata.setVisibility(View.VISIBLE);
        } else {
            nulldata.setVisibility(View.GONE);
        }
    }

    private void initView() {
        titleBar.setTitleBarListener(this);
        titleBar.settitle(getResources().getString(R.string.my_party_life));

        // The session values must be read before initData runs, because every request built in
        // getPartyLifeList uses them.
        member_id = (String) PreferenceUtils.getInstance().get("member_id", "");
        wsdl = (String) PreferenceUtils.getInstance().get("wsdl", "");
        domain = (String) PreferenceUtils.getInstance().get("domain", "");
        org_id = (String) PreferenceUtils.getInstance().get("org_id", "");

        mAdapter = new MyPartyLifeAdapter(this);
        xRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        xRecyclerView.setItemAnimator(new DefaultItemAnimator());
        xRecyclerView.setAdapter(mAdapter);
        xRecyclerView.setRefreshProgressStyle(18);//设置刷新头部样式
        xRecyclerView.setLoadingMoreProgressStyle(9);
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {               //执行刷新操作
                initData();
            }

            @Override
            public void onLoadMore() {              //这里是执行加载更多操作
                // The last item's TIMESTAMP acts as the cursor for the next page. With an empty
                // list it stays 0, and getPartyLifeList then clears and refills the list as for a
                // fresh load.
                long timestamp = 0;
                if (!mAdapter.getStringList().isEmpty()) {
                    timestamp = mAdapter.getStringList().get(mAdapter.getItemCount() - 1).getTIMESTAMP();
                }

                getPartyLifeList(true, "" + timestamp);
            }
        });
        mAdapter.setOnItemClickLitener(new MyPartyLifeAdapter.OnItemClickLitener() {

            @Override
            public void onItemClick(View view, int position) {
                // The whole bean is passed as an extra beside its id, so the detail screen
                // receives both.
                PartyLifeBean bean = mAdapter.getStringList().get(position);
                Intent intent = new Intent(MyPartyLifeActivity.this, PartyLifeDetailActivity.class);
                intent.putExtra("id", bean.getID());
                intent.putExtra("bean", bean);
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int position) {
                //长按弹出删除对话框
                DeleteNormalDialog(mAdapter.getStringList().get(position).getID());
            }

        });
    }

    /**
     * 删除对话框
     */
    private void DeleteNormalDialog(final String id) {
        // Of the dialog's two buttons, the left one only closes it. The right one deletes the
        // record whose id was captured at long-press time, then closes.
        final NormalDialog dialog = new NormalDialog(context);
        dialog.content("是否删除该生活记录？")
                .style(1)//两个按钮的样式
                .titleTextSize(20)
                .titleTextColor(context.getResources().getColor(R.color.theme))
                .showAnim(new FlipTopEnter())
                .dismissAnim(new ZoomOutBottomExit())
                .show();

        dialog.setOnBtnClickL(
                new OnBtnClickL() {//left btn click listener
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                }, new OnBtnClickL() {//right btn click listener
                    @Override
                    public void onBtnClick() {
                        deletePartyLife(id);
                        dialog.dismiss();
                    }
                });
    }

    /**
     * 删除生活记录
     */
    private void deletePartyLife(final String id) {
        Map<String, String> params = new HashMap<>();
        params.put("domain", domain);
        params.put("wsdl", wsdl);
        params.put("id", id);

        PartyLife partyMyLife = new PartyLife();
        partyMyLife.deletePartyLife(params, new OnCallback<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccessful(String s) {
                /** 发布更新消息 **/
                EventBus.getDefault().post(new InnerEvent("wlkj.com.ibopo.rj.action.message.partylife.update"));
                // Reloads the first page so that the deleted record disappears from the list.
                refreshView();
            }

            @Override
            public void onFaild(String message) {
                // A failed delete leaves the list unchanged and only shows the server message.
                ToastUtils.showErrorMsg(context, message);
            }
        });
    }

    private void initData() {
        // isMore false with timestamp "0" requests the first page and replaces whatever the
        // adapter holds.
        getPartyLifeList(false, "0");
    }

    public void refreshView() {
        initData();
    }


    /**
     * Reached through the click listener that MyPartyLifeActivity_ViewBinding attaches to the
     * floating action button.
     */
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.floatingActionButton:
                xRecyclerView.smoothScrollToPosition(0);
                break;
        }

    }

    @Override
    public void leftClick() {
        MyPartyLifeActivity.this.finish();
    }

    @Override
    public void rightClick() {

    }

    /**
     * 获取我的党组织生活列表
     */
    private void getPartyLifeList(final boolean isMore, final String strTimestamp) {
        // Requests pages of 10 records. member_id is sent both as member_id and as u_member_id,
        // and the boolean isMore travels as the text "true" or "false".
        Map<String, String> params = new HashMap<>();
        params.put("member_id", member_id);
        params.put("u_member_id", member_id);
        params.put("domain", domain);
        params.put("wsdl", wsdl);
        params.put("data_size", "10");
        params.put("timestamp", strTimestamp);
        params.put("org_id", org_id);
        params.put("isMore", isMore ? "true" : "false");

        try {
            PartyLife news = new PartyLife();
            news.getPartyLifeMylist(params, new TaskCallback<List<PartyLifeBean>>() {
                @Override
                public void onComplete(String msg, List<PartyLifeBean> partyLifeBeen) {
                    // The matching spinner, the header for a refresh or the footer for a
                    // load-more, is stopped in both callbacks, so the list always leaves its
                    // loading state.
                    if (isMore) {
                        xRecyclerView.loadMoreComplete();
                    } else {
                        xRecyclerView.refreshComplete();
                    }
                    if (partyLifeBeen != null) {
                        // The list is cleared on a refresh, and also on a load-more with timestamp
                        // "0", which happens when it was empty. Otherwise items are appended, so
                        // 10 shown items plus a page of 10 gives 20.
                        if (!isMore || strTimestamp.equals("0")) {
                            mAdapter.clearListData();
                        }
                        mAdapter.addListData(partyLifeBeen);
                        mAdapter.notifyDataSetChanged();
                    }
                    visibleData();
                }

                @Override
                public void onError(String msg, String error) {
                    // On error a refresh empties the list, while a failed load-more keeps the
                    // items already shown.
                    if (isMore) {
                        xRecyclerView.loadMoreComplete();
                    } else {
                        xRecyclerView.refreshComplete();
                        mAdapter.clearListData();
                        mAdapter.notifyDataSetChanged();
                    }
                    visibleData();
                }
            });


        } catch (Exception e) {
            e.getMessage();
        }
    }

}
