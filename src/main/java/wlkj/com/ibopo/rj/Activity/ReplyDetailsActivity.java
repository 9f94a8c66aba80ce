/*
 * Shows a reply screen with a pull-to-refresh layout. Its refresh and load-more gestures end at
 * once, since neither loads any data, and the title bar's left button closes the screen.
 */
package wlkj.com.ibopo.rj.Activity;

import android.content.Context;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Widget.BaseActivity;
import wlkj.com.ibopo.rj.Widget.TitleBar;

public class ReplyDetailsActivity extends BaseActivity implements TitleBar.BtnClickListener{


    Context context;
    MaterialRefreshLayout refresh;

    @Override
    public void leftClick() {
        finish();
    }

    @Override
    public void rightClick() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reply_details);
        context=this;
        // Must run before initView, because refresh is only assigned by the ButterKnife binding
        // and initView dereferences it.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        TitleBar titlebar= (TitleBar) findViewById(R.id.titlebar);
        titlebar.setTitleBarListener(this);
        titlebar.settitle("答复");

        // Each callback just ends its own animation, so the indicator stops right after it starts.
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

    }


}
