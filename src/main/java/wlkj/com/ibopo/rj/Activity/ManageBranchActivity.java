/*
 * Shows a party branch's summary screen: the branch name with its type, the secretary, the member
 * count, a 0 to 5 star rating and a five-axis radar chart of monthly assessment scores. onCreate
 * binds the views and runs initview to style the title bar, rating, chart and pull-to-refresh.
 * initData then reads the session values from PreferenceUtils and starts two requests.
 * getOrgCountDataList fills the text fields and stops the refresh animation, while
 * getOrgMonthAssess feeds the rating and the chart. A pull-down repeats both requests, and the
 * manager buttons, shown only when the stored is_org_manager flag is "true", open other screens
 * through onClick.
 */
package wlkj.com.ibopo.rj.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.data.RadarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Utils.PreferenceUtils;
import wlkj.com.ibopo.rj.Utils.ToastUtils;
import wlkj.com.ibopo.rj.Widget.BaseActivity;
import wlkj.com.ibopo.rj.Widget.RadarMarkerView;
import wlkj.com.ibopo.rj.Widget.RatingBar;
import wlkj.com.ibopo.rj.Widget.TitleBar;
import wlkj.com.iboposdk.api.assess.PartyAssess;
import wlkj.com.iboposdk.api.branch.Branch;
import wlkj.com.iboposdk.api.user.User;
import wlkj.com.iboposdk.bean.OrgCountDataBean;
import wlkj.com.iboposdk.bean.entity.OrgMonthAssessNewRuleBean;
import wlkj.com.iboposdk.bean.entity.UserBean;
import wlkj.com.iboposdk.callback.OnCallback;
import wlkj.com.iboposdk.task.TaskCallback;

/**
 * 支部管理
 */
public class ManageBranchActivity extends BaseActivity implements TitleBar.BtnClickListener, OnChartValueSelectedListener {

    TitleBar titlebar;
    TextView branch;
    TextView cost;
    TextView deliberate;
    TextView vote;
    TextView costCollection;
    TextView connection;
    TextView addMember;
    TextView send;
    TextView join;
    TextView release;
    TextView orgSecretary;
    LinearLayout secretary;
    TextView branchMember;
    TextView partyCount;
    LinearLayout layoutMember;
    RatingBar ratingBar1;
    RadarChart chartPersonMonth;
    LinearLayout layoutManager;
    MaterialRefreshLayout refresh;
    LinearLayout layoutOrgRank;
    ScrollView scrollView;
    TextView deleteMember;
    LinearLayout layoutPersonMonth;
    private Context context;
    /**
     * Set once in initData from stored preferences and sent as the domain, wsdl, member_id and
     * org_id keys of both request maps.
     */
    private String member_id, wsdl, domain;
    String org_id, org_name;
    UserBean userInfo;
    /**
     * Chosen in initData from the user's ORG_PROPERTY code and appended to the branch name each
     * time count data arrives.
     */
    String orgType = "";
    /**
     * Cleared in onDestroy so that a late assessment error does not show a toast for an activity
     * that has already finished.
     */
    boolean lifeCycleStatus = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_branch_manage);
        // Must run before initview, which uses the bound fields branch, ratingBar1, layoutManager
        // and refresh; without it they would still be null there.
        ButterKnife.bind(this);
        context = this;
        // initview runs first because it hides layoutManager and initData then shows it for
        // managers; the reverse order would leave it hidden for everyone.
        initview();
        initData();
    }

    @Override
    public void leftClick() {
        finish();
    }

    /**
     * The right title-bar button has no action on this screen.
     */
    @Override
    public void rightClick() {
    }

    private void initview() {
        TitleBar titleBar = (TitleBar) findViewById(R.id.titlebar);
        titleBar.setTitleBarListener(this);
        titleBar.settitle("党支部信息");
        // Shows the stored org name at once; a successful count-data response later replaces it
        // with the server's name plus the branch type.
        branch.setText((String) PreferenceUtils.getInstance().get("org_name", ""));
        // Indicator mode stops the user from changing the stars; the rating stays at 0 until an
        // assessment arrives.
        ratingBar1.setIsIndicator(true);
        ratingBar1.setRating(0);
        initChartPersonMonthView();
        layoutManager.setVisibility(View.GONE);
        // Only pull-down refresh is used; load-more is turned off.
        refresh.setLoadMore(false);
        refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Both requests are sent again, but only the count-data callbacks call
                // finishRefresh, so the spinner stops when that request returns, whatever happens
                // to the assessment.
                getOrgCountDataList();
                getOrgMonthAssess();
            }
        });
    }

    private void initData() {
        member_id = (String) PreferenceUtils.getInstance().get("member_id", "");
        wsdl = (String) PreferenceUtils.getInstance().get("wsdl", "");
        domain = (String) PreferenceUtils.getInstance().get("domain", "");
        org_id = (String) PreferenceUtils.getInstance().get("org_id", "");
        org_name = (String) PreferenceUtils.getInstance().get("org_name", "");
        // The user record for the stored member_id provides ORG_PROPERTY, which selects the type
        // label below.
        userInfo = new User().getUserInfo(member_id);
        // A missing key falls back to "", which does not equal "true", so the manager layout stays
        // hidden.
        if (((String) PreferenceUtils.getInstance().get("is_org_manager", "")).equals("true")) {
            layoutManager.setVisibility(View.VISIBLE);
        }
        // Codes "1" to "7" each map to a specific type label; any other value gets the generic
        // label.
        if (userInfo.getORG_PROPERTY().equals("1")) {
            orgType = "村支部";
        } else if (userInfo.getORG_PROPERTY().equals("2")) {
            orgType = "社区党支部";
        } else if (userInfo.getORG_PROPERTY().equals("3")) {
            orgType = "机关党支部";
        } else if (userInfo.getORG_PROPERTY().equals("4")) {
            orgType = "非公党支部";
        } else if (userInfo.getORG_PROPERTY().equals("5")) {
            orgType = "组织部党支部";
        } else if (userInfo.getORG_PROPERTY().equals("6")) {
            orgType = "学校党支部";
        } else if (userInfo.getORG_PROPERTY().equals("7")) {
            orgType = "国有企业支部";
        } else {
            orgType = "党支部";
        }
        getOrgCountDataList();
        getOrgMonthAssess();
    }

    private void getOrgCountDataList() {
        Map<String, String> map = new HashMap<>();
        map.put("domain", domain);
        map.put("wsdl", wsdl);
        map.put("member_id", member_id);
        map.put("org_id", org_id);
        new Branch().getOrgCountDataList(map,
                new OnCallback<OrgCountDataBean>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccessful(OrgCountDataBean orgCountDataBean) {
                        // A null bean leaves the fields unchanged, but the refresh is still
                        // finished below.
                        if (orgCountDataBean != null) {
                            branch.setText(orgCountDataBean.getOrg_name() + "(" + orgType + ")");
                            orgSecretary.setText(orgCountDataBean.getSecretary());
                            // For example, a party_count of 23 is shown as "23人".
                            partyCount.setText(orgCountDataBean.getParty_count() + "人");
                        }
                        refresh.finishRefresh();
                    }

                    @Override
                    public void onFaild(String err) {
                        // Failure also ends the refresh animation, so a failed request does not
                        // leave the spinner running.
                        refresh.finishRefresh();
                    }
                });
    }

    /**
     * Receives clicks forwarded by the view binding and picks a target screen by view id. Every
     * case opens its screen without extras, except send, which also passes the branch id and name.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_member:
                startActivity(new Intent(context, MemberActivity.class));
                break;
            case R.id.deliberate:
                startActivity(new Intent(context, DeliberateActivity.class));
                break;
            case R.id.cost_collection:
                startActivity(new Intent(context, CostCollectionActivity.class));
                break;
            case R.id.release:
                startActivity(new Intent(context, ReleaseActivity.class));
                break;
            case R.id.join:
                startActivity(new Intent(context, ConnectionActivity.class));
                break;
            case R.id.add_member:
                startActivity(new Intent(context, AddMemberActivity.class));
                break;
            case R.id.vote:
                startActivity(new Intent(context, InitiateVoteActivity.class));
                break;
            case R.id.delete_member:
                startActivity(new Intent(context, DeleteMemberActivity.class));
                break;
            case R.id.send:
                Intent intent = new Intent(context, SendNoticeActivity.class);
                intent.putExtra("party_org_id", org_id);
                intent.putExtra("party_org_name", org_name);
                startActivity(intent);
                break;
            case R.id.layout_org_rank:
                startActivity(new Intent(context, OrgRankListActivity.class));
                break;
        }
    }

    //画得分表
    private void initChartPersonMonthView() {
        chartPersonMonth = (RadarChart) findViewById(R.id.chart_person_month);
        //设置布局大小，根据像素动态调节
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) chartPersonMonth.getLayoutParams();
        // Height and width are both set to the screen width so the chart is square; for example, a
        // 1080 px wide screen gives 1080 by 1080.
        int width = getResources().getDisplayMetrics().widthPixels;
        layoutParams.height = layoutParams.width = width;
        chartPersonMonth.setLayoutParams(layoutParams);

        chartPersonMonth.setBackgroundColor(Color.WHITE);//背景
        Description description = chartPersonMonth.getDescription();
        description.setEnabled(false);
        chartPersonMonth.setWebLineWidth(1f);  //网格的线
        chartPersonMonth.setWebColor(Color.RED);

        chartPersonMonth.setWebLineWidthInner(1f);//内部网格
        chartPersonMonth.setWebColorInner(Color.RED);
        chartPersonMonth.setWebAlpha(100);
        // With rotation off, the five axis labels stay where they are drawn.
        chartPersonMonth.setRotationEnabled(false);
        MarkerView mv = new RadarMarkerView(this, R.layout.radar_markerview);
        mv.setChartView(chartPersonMonth);
        chartPersonMonth.setMarker(mv);
        // The animation is started here, before any data is set.
        chartPersonMonth.animateXY(
                1400, 1400,
                Easing.EasingOption.EaseInOutQuad,
                Easing.EasingOption.EaseInOutQuad);

        XAxis xAxis = chartPersonMonth.getXAxis();
        xAxis.setTextSize(9f);
        xAxis.setYOffset(0f);
        xAxis.setXOffset(0f);
        // These labels only apply until fillChatPersonMonthData installs its own formatter with a
        // different set of names and the raw scores.
        xAxis.setValueFormatter(new IAxisValueFormatter() {

            private String[] mActivities = new String[]{"学习力", "创新力", "影响力", "战斗力", "服务力"};

            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The value is the axis index, and the modulo keeps it in 0..4, so for example an
                // index of 5 wraps to the first label.
                return mActivities[(int) value % mActivities.length];
            }
        });
        xAxis.setTextColor(Color.GRAY);

        YAxis yAxis = chartPersonMonth.getYAxis();
        // The y axis is fixed to 0..100 with five forced labels, matching the percentages plotted
        // on it; drawing of the labels is turned off below.
        yAxis.setLabelCount(5, true);
        yAxis.setTextSize(8f);
        yAxis.setAxisMinimum(0f);
        yAxis.setAxisMaximum(100f);
        yAxis.setStartAtZero(true);
        yAxis.setDrawLabels(false);

        // The legend shows the data set's label, which carries the branch total score.
        Legend l = chartPersonMonth.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(5f);
        l.setTextColor(Color.BLACK);
        l.setTextSize(16);
    }

    /**
     * Plots each of the five scores as a percentage of its maximum. A bad or missing field
     * leaves the chart as it was.
     */
    public void fillChatPersonMonthData(OrgMonthAssessNewRuleBean bean, int emptyCounter) {
        try {
            ArrayList<Float> dataList = new ArrayList<>();
            ArrayList<String> xLabels = new ArrayList<String>();
            // The pattern always gives at least one integer digit and exactly two decimals, e.g.
            // 7.5 becomes "7.50" and 90 becomes "90.00".
            DecimalFormat df = new DecimalFormat("######0.00");
            double max_zzl = Double.valueOf(bean.getMax_zzl());
            double max_njl = Double.valueOf(bean.getMax_njl());
            double max_zdl = Double.valueOf(bean.getMax_zdl());
            double max_cxl = Double.valueOf(bean.getMax_cxl());
            double max_yxl = Double.valueOf(bean.getMax_yxl());
            double org_total = Double.valueOf(bean.getOrg_total());
            double org_zzl = Double.valueOf(bean.getOrg_zzl());
            double org_njl = Double.valueOf(bean.getOrg_njl());
            double org_zdl = Double.valueOf(bean.getOrg_zdl());
            double org_cxl = Double.valueOf(bean.getOrg_cxl());
            double org_yxl = Double.valueOf(bean.getOrg_yxl());
            // Each score becomes a percentage of its maximum, e.g. org_zzl 18 with max_zzl 20
            // gives 18 * 100 / 20 = 90.0.
            double zzl = org_zzl * 100 / max_zzl;
            double njl = org_njl * 100 / max_njl;
            double zdl = org_zdl * 100 / max_zdl;
            double cxl = org_cxl * 100 / max_cxl;
            double yxl = org_yxl * 100 / max_yxl;
            xLabels.add("" + df.format(zzl));

            xLabels.add("" + df.format(njl));
            xLabels.add("" + df.format(zdl));

            xLabels.add("" + df.format(cxl));

            xLabels.add("" + df.format(yxl));


            XAxis xAxis = chartPersonMonth.getXAxis();
            xAxis.setTextSize(9f);
            xAxis.setYOffset(0f);
            xAxis.setXOffset(0f);
            // Replaces the formatter set in initChartPersonMonthView, so each axis shows its name
            // with the raw score, e.g. "组织力(18.00)". The label order zzl, njl, zdl, cxl, yxl must
            // match the order of dataList.
            xAxis.setValueFormatter(new IAxisValueFormatter() {

                private String[] mActivities = new String[]{"组织力(" + df.format(org_zzl) + ")", "凝聚力(" + df.format(org_njl) + ")", "战斗力(" + df.format(org_zdl) + ")", "创新力(" + df.format(org_cxl) + ")", "影响力(" + df.format(org_yxl) + ")"};

                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    return mActivities[(int) value % mActivities.length];
                }
            });
            // Entry i is drawn on axis index i, so this order has to match the label array above.
            dataList.add((float) zzl);
            dataList.add((float) njl);
            dataList.add((float) zdl);
            dataList.add((float) cxl);
            dataList.add((float) yxl);
            setChartPersonMonthData(org_total, xLabels, dataList);
        } catch (ArithmeticException | NumberFormatException | NullPointerException e) {

        }
    }

    private void setChartPersonMonthData(double total, ArrayList<String> xData, ArrayList<Float> yData) {

        ArrayList<RadarEntry> yVals1 = new ArrayList<>();

        // Reads exactly the first five values; the caller always passes five.
        for (int i = 0; i < 5; i++) {
            yVals1.add(new RadarEntry((float) yData.get(i)));
        }

        // The total is joined as a double, e.g. 86 becomes "支部总分:86.0", and it appears in the
        // legend.
        RadarDataSet set1 = new RadarDataSet(yVals1, "支部总分:" + total);
        set1.setColor(Color.RED);
        set1.setFillColor(Color.RED);
        set1.setDrawFilled(true);
        set1.setFillAlpha(180);
        set1.setLineWidth(2f);
        set1.setDrawHighlightCircleEnabled(true);
        set1.setDrawHighlightIndicators(false);


        set1.setDrawValues(true);
        ArrayList<IRadarDataSet> sets = new ArrayList<>();
        sets.add(set1);

        RadarData data = new RadarData(set1);
        data.setValueTextSize(8f);
        // This data-level call comes after the set-level one and applies to every set, so no
        // values are drawn on the chart.
        data.setDrawValues(false);
        data.setValueTextColor(Color.BLACK);
        chartPersonMonth.setData(data);
        // Forces a redraw with the new data.
        chartPersonMonth.invalidate();
    }

    /**
     * Appends "分" and gives the whole string 1.3 times the size and the holo blue colour, e.g.
     * "86" becomes "86分".
     */
    private SpannableString generateCenterSpannableText(String totalScoreFix) {
        SpannableString s = new SpannableString(totalScoreFix + "分");
        s.setSpan(new RelativeSizeSpan(1.3f), 0, s.length(), 0);
        s.setSpan(new ForegroundColorSpan(ColorTemplate.getHoloBlue()), 0, s.length(), 0);
        return s;
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        if (e == null)
            return;
        Log.i("VAL SELECTED",
                "Value: " + e.getY() + ", index: " + h.getX()
                        + ", DataSet index: " + h.getDataSetIndex());
    }

    @Override
    public void onNothingSelected() {
        Log.i("PieChart", "nothing selected");
    }

    /**
     * 获取分值
     */
    private void getOrgMonthAssess() {
        Map<String, String> map = new HashMap<>();
        map.put("domain", domain);
        map.put("wsdl", wsdl);
        map.put("member_id", member_id);
        map.put("org_id", org_id);

        // Any exception thrown while starting the request is caught here and not passed on.
        try {
            new PartyAssess().getOrgMonthStatisticsNewRule(map,
                    new TaskCallback<OrgMonthAssessNewRuleBean>() {
                        @Override
                        public void onComplete(String msg, OrgMonthAssessNewRuleBean orgMonthAssessNewRuleBean) {
                            // A null result leaves both the rating and the chart at their previous
                            // state. The rating is set first, so it still updates if chart filling
                            // stops on a bad field.
                            if (orgMonthAssessNewRuleBean != null) {
                                setOrgMonthRat(orgMonthAssessNewRuleBean);
                                fillChatPersonMonthData(orgMonthAssessNewRuleBean, 5);      //组织力 凝聚力 战斗力 创新力 影响力
                            }
                        }

                        @Override
                        public void onError(String code, String msg) {
                            // The error toast is shown only while the activity has not been
                            // destroyed.
                            if (lifeCycleStatus)
                                ToastUtils.showErrorMsg(ManageBranchActivity.this, msg);
                        }
                    });
        } catch (Exception e) {
            String errMsg = e.getMessage();
        }
    }

    //显示结果
    private void setOrgMonthRat(OrgMonthAssessNewRuleBean tab2) {
        // Scales a 0 to 100 total to 0 to 5 stars, e.g. total 86 gives 86 / 100 * 5 = 4.3.
        // A non-numeric or missing total leaves the rating as it was.
        try {
            float add = (Float.parseFloat(tab2.getOrg_total()) / 100) * 5;
            ratingBar1.setRating(add);
        } catch (NumberFormatException | NullPointerException e) {
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this, onError no longer shows toasts.
        lifeCycleStatus = false;
    }
}
