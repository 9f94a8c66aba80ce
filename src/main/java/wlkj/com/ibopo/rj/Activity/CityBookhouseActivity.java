/*
 * Shows a paged list of education items with topic_type "10" from StudyEducation. Pull-to-refresh
 * reloads page 1 and load-more asks for the next page; tapping an item opens WebActivity with its
 * title and VIDEO_URL. pageNumber is the shared cursor: refresh resets it, load-more increments it
 * before the request, and a failed load-more takes it back. Each response ends both refresh
 * indicators and sets the empty-state view from the adapter's count.
 */
package wlkj.com.ibopo.rj.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import wlkj.com.ibopo.rj.Adapter.CityBookAdapter;
import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Utils.PreferenceUtils;
import wlkj.com.ibopo.rj.Widget.BaseActivity;
import wlkj.com.ibopo.rj.Widget.TitleBar;
import wlkj.com.iboposdk.api.studyedu.StudyEducation;
import wlkj.com.iboposdk.bean.entity.EducationBean;
import wlkj.com.iboposdk.callback.OnCallback;

public class CityBookhouseActivity extends BaseActivity implements TitleBar.BtnClickListener {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.mlv)
    ListView mlv;
    @BindView(R.id.refresh)
    MaterialRefreshLayout refresh;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.nulldata)
    LinearLayout nulldata;

    Context context;
    private CityBookAdapter mAdapter;
    /**
     * One-based page cursor; each request asks for 10 items.
     */
    int pageNumber = 1;
    String domain, wsdl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_citybookhouse);
        ButterKnife.bind(this);
        context = this;
        initview();
        initData();
    }

    private void initview() {
        // This local titlebar hides the bound field of the same name; both refer to the view with
        // id titlebar.
        TitleBar titlebar = (TitleBar) findViewById(R.id.titlebar);
        titlebar.setTitleBarListener(this);
        titlebar.settitle(getResources().getString(R.string.city_bookhouse));

        mAdapter = new CityBookAdapter(this);
        mlv.setAdapter(mAdapter);
        mlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list has no header views, so position indexes the adapter directly.
                EducationBean entity = mAdapter.getItem(position);
                Intent intent = new Intent(CityBookhouseActivity.this, WebActivity.class);
                intent.putExtra("title", entity.getTITLE());
                intent.putExtra("contentUrl", entity.getVIDEO_URL());
                startActivity(intent);
            }
        });
        refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                pageNumber = 1;
                getEducationList();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // Incremented before the request so getEducationList sends the new page; onFaild
                // rolls it back.
                pageNumber++;
                getEducationList();
            }
        });
    }

    private void initData() {
        wsdl = (String) PreferenceUtils.getInstance().get("wsdl", "");
        domain = (String) PreferenceUtils.getInstance().get("domain", "");

        getEducationList();
    }
    private void getEducationList(){
        // Raw Map whose values are all strings; pageNumber is turned into text by concatenation.
        Map params = new HashMap<String, String>();
        //提交到服务器的参数
        params.put("domain", domain);
        params.put("wsdl", wsdl);
        params.put("topic_type", "10");
        params.put("pageNumber", pageNumber+"");
        params.put("pageSize", "10");//每页条数
        try {
            new StudyEducation().getEducationList(params, new OnCallback<List<EducationBean>>() {
                @Override
                public void onStart() {
                }

                @Override
                public void onSuccessful(List<EducationBean> result) {
                    refresh.finishRefresh();
                    refresh.finishRefreshLoadMore();
                    // A null or empty page returns early. On page 1 the list is cleared first,
                    // and the empty-state view is updated in either case.
                    if (result == null || result.size() <= 0) {
                        if (pageNumber == 1) {
                            mAdapter.clearListData();
                            mAdapter.notifyDataSetChanged();
                        }
                        visibleData();
                        return;
                    }
                    if (result != null) {
                        // A page-1 response replaces the list, and later pages append; for
                        // example, 10 items on page 2 bring the count from 10 to 20.
                        if (pageNumber == 1) {
                            mAdapter.clearListData();
                        }
                        mAdapter.addListData(result);
                        mAdapter.notifyDataSetChanged();
                    }
                    visibleData();
                }

                @Override
                public void onFaild(String result) {
                    // Only pages above 1 roll back, so a failed load of page 3 leaves pageNumber
                    // at 2 and the next load-more asks for page 3 again. A failed page 1 keeps the
                    // items already shown.
                    if (pageNumber > 1) {
                        pageNumber--;
                    }
                    refresh.finishRefresh();
                    refresh.finishRefreshLoadMore();
                    visibleData();
                }
            });
        } catch (Exception e) {
        }
    }

    private void visibleData() {
        // The empty-state layout depends only on the adapter count, so it stays hidden while older
        // items remain after a failure.
        if (mAdapter.getCount() == 0) {
            nulldata.setVisibility(View.VISIBLE);
        } else nulldata.setVisibility(View.GONE);
    }

    @Override
    public void leftClick() {
        finish();
    }

    @Override
    public void rightClick() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // finish() is called and the event still goes on to super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        int sdk = Build.VERSION.SDK_INT;
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
