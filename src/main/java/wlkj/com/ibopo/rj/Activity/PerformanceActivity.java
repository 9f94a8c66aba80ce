/*
 * Shows an organization's assessment results on one screen: a read-only star rating and a
 * five-axis radar chart for the monthly scores, and a twelve-point line chart of the current
 * calendar year's monthly scores. onCreate binds the views, configures the charts, and then calls
 * initData. initData reads the member, server and organization settings from preferences and
 * issues two PartyAssess queries. Their callbacks fill the rating, the radar and the line chart,
 * and each one ends the pull-to-refresh animation. Pulling down reruns initData, which repeats
 * both queries. Tapping a score panel opens a one-button dialog explaining how that score is
 * earned.
 */
package wlkj.com.ibopo.rj.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.flyco.animation.ZoomEnter.ZoomInTopEnter;
import com.flyco.animation.ZoomExit.ZoomOutBottomExit;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.data.RadarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Utils.PreferenceUtils;
import wlkj.com.ibopo.rj.Widget.BaseActivity;
import wlkj.com.ibopo.rj.Widget.RadarMarkerView;
import wlkj.com.ibopo.rj.Widget.RatingBar;
import wlkj.com.ibopo.rj.Widget.TitleBar;
import wlkj.com.iboposdk.api.assess.PartyAssess;
import wlkj.com.iboposdk.bean.entity.PartyMonthAssessNewRuleBean;
import wlkj.com.iboposdk.bean.entity.PartyPerYearAssessBean;
import wlkj.com.iboposdk.task.TaskCallback;

/**
 * 表现分析
 */
public class PerformanceActivity extends BaseActivity implements OnChartValueSelectedListener,TitleBar.BtnClickListener,View.OnClickListener {
    /**
     * Star indicator for the month's total score, scaled from a 100-point total to five stars by
     * setPartyMonthRat.
     */
    private RatingBar rating_bar1;
    TextView textType;

    /**
     * Radar chart whose five spokes show each monthly score as a percentage of that score's
     * maximum.
     */
    private RadarChart mChartPersonMonth;
    private LineChart lineChart_party_year;//每月成绩趋势图
    private LineChart lineChartPartyYearItem;//每次成绩趋势图
    /**
     * Read from PreferenceUtils in initData, defaulting to "" when absent, and sent as request
     * parameters by both queries.
     */
    private String member_id,wsdl,domain,org_id;

    @BindView(R.id.refresh)
    MaterialRefreshLayout refresh;
    //支部排名
    @BindView(R.id.layout_party_rank)
    LinearLayout layoutPartyRank;
    //党员月度评分项
    LinearLayout layout_person_month;
    boolean isFirstPartyMonth = false;//用来标注是否第一次加载月度统计

    private boolean isLoadFinish = false;//用来标注是否加载结束
    /**
     * Set to true when monthly data arrives; setLoadStatus checks it before marking loading
     * finished.
     */
    private boolean loadMonth = false;//用来标注是否加载月度数据结束

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind looks up views in the inflated layout, so it must follow
        // setContentView. It must also precede initView, which uses the bound refresh field.
        setContentView(R.layout.activity_performance);
        ButterKnife.bind(this);
        initView();
        // Data is requested only after initView has created and configured the charts and the
        // rating bar, because the callbacks write into them.
        initData();
    }

    /**
     * 初始化加载数据
     */
    private void initData() {
        // Each preference is read with a "" default and cast to String.
        member_id = (String) PreferenceUtils.getInstance().get("member_id","");
        wsdl = (String) PreferenceUtils.getInstance().get("wsdl","");
        domain = (String) PreferenceUtils.getInstance().get("domain","");
        org_id = (String) PreferenceUtils.getInstance().get("org_id","");
        // The two queries are started one after the other. Each reports through its own callback,
        // and neither waits for the other.
        getPartyMonthAssess();//党组织月度成绩统计
        getPartyPerYearAssess();
    }

    private void initView(){
        //设置标题
        TitleBar titleBar = (TitleBar) findViewById(R.id.titlebar);
        titleBar.setTitleBarListener(this);
        titleBar.settitle(getResources().getString(R.string.manifestation));

        // These four panels open explanation dialogs through onClick. The party-rank panel's click
        // is wired by the generated view binding instead.
        findViewById(R.id.layout_person_1).setOnClickListener(this);
        findViewById(R.id.layout_person_2).setOnClickListener(this);
        findViewById(R.id.layout_person_3).setOnClickListener(this);
        findViewById(R.id.layout_person_4).setOnClickListener(this);

        rating_bar1 = (RatingBar) findViewById(R.id.rating_bar1);
        // Display-only, starting at zero stars until monthly data arrives.
        rating_bar1.setIsIndicator(true);
        rating_bar1.setRating(0);

        textType = (TextView) findViewById(R.id.text_type);

        initChartPersonMonthView();
        initChartPersonYearView();
        initChartPersonYearItemView();

        // Only pull-down refresh is enabled. It rereads preferences and repeats both queries.
        refresh.setLoadMore(false);
        refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                initData();
            }
        });
    }

    //region党组织月度评分项初始化
    /**
     * 党组织月度评分项
     */
    private void initChartPersonMonthView(){
        layout_person_month = (LinearLayout) findViewById(R.id.layout_person_month);
        layout_person_month.setOnClickListener(this);
        mChartPersonMonth = (RadarChart) findViewById(R.id.chart_person_month);
        // Makes the radar square, with each side equal to the screen width in pixels. The cast
        // requires the chart's parent to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mChartPersonMonth.getLayoutParams();
        int widthDefinition = getResources().getDisplayMetrics().widthPixels;
        layoutParams.height = layoutParams.width = widthDefinition;
        mChartPersonMonth.setLayoutParams(layoutParams);
        mChartPersonMonth.setBackgroundColor(Color.WHITE);
        mChartPersonMonth.getDescription().setEnabled(false);
        mChartPersonMonth.setWebLineWidth(1f);
        mChartPersonMonth.setWebColor(Color.RED);
        mChartPersonMonth.setWebLineWidthInner(1f);
        mChartPersonMonth.setWebColorInner(Color.RED);
        mChartPersonMonth.setWebAlpha(100);
        mChartPersonMonth.setRotationEnabled(false);//设置滑动
        MarkerView mv = new RadarMarkerView(this, R.layout.radar_markerview);
        mv.setChartView(mChartPersonMonth); // For bounds control
        mChartPersonMonth.setMarker(mv); // Set the marker to the chart
        mChartPersonMonth.animateXY(
                1400, 1400,
                Easing.EasingOption.EaseInOutQuad,
                Easing.EasingOption.EaseInOutQuad);

        XAxis xAxis = mChartPersonMonth.getXAxis();
        xAxis.setTextSize(9f);
        xAxis.setYOffset(0f);
        xAxis.setXOffset(0f);

        // Placeholder labels used until data arrives. The spoke index is taken modulo 5, so index
        // 5 wraps back to the first label.
        xAxis.setValueFormatter(new IAxisValueFormatter() {

            private String[] mActivities = new String[]{"学习力", "创新力", "影响力", "战斗力", "服务力"};

            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return mActivities[(int) value % mActivities.length];
            }
        });
        xAxis.setTextColor(Color.BLACK);

        YAxis yAxis = mChartPersonMonth.getYAxis();
        // The radial axis is fixed at 0–100 with five forced label steps, so every spoke is drawn
        // on the same percentage scale. The labels themselves are hidden.
        yAxis.setLabelCount(5, true);
        yAxis.setTextSize(8f);
        yAxis.setAxisMinimum(0f);
        yAxis.setAxisMaximum(100f);
        yAxis.setStartAtZero(true);
        yAxis.setDrawLabels(false);

        Legend l = mChartPersonMonth.getLegend();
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
     *     显示党组织月度评分图
     */
    public void fillChatPersonMonthData(PartyMonthAssessNewRuleBean assess, int index) {
        try{
            final ArrayList<Float> yVals = new ArrayList<Float>(); // assess value points
            ArrayList<String> monthNameList = new ArrayList<String>();// formatted percentages
            // Prints at least one integer digit and exactly two decimals. For example, 7.5 becomes
            // "7.50" and 0.333 becomes "0.33".
            DecimalFormat df = new DecimalFormat("######0.00");

            // Double.valueOf throws NumberFormatException for non-numeric text and
            // NullPointerException for null; both are caught at the end of the method.
            double xxlMax = Double.valueOf(assess.getMax_xxl());
            double cxlMax = Double.valueOf(assess.getMax_cxl());
            double yxlMax = Double.valueOf(assess.getMax_yxl());
            double zxlMax = Double.valueOf(assess.getMax_zxl());
            double fwlMax = Double.valueOf(assess.getMax_fwl());

            double totalScore = Double.valueOf(assess.getParty_total());
            double judge1 = Double.valueOf(assess.getParty_xxl());
            double judge2 = Double.valueOf(assess.getParty_cxl());
            double judge3 = Double.valueOf(assess.getParty_yxl());
            double judge4 = Double.valueOf(assess.getParty_zxl());
            double judge5 = Double.valueOf(assess.getParty_fwl());

            // Without the zero check, the double division would give Infinity or NaN rather than
            // throw, and the spoke would be drawn off the 0–100 scale.
            double xxlPercent = xxlMax == 0 ? 0 : judge1*100/xxlMax;
            double cxlPercent = cxlMax == 0 ? 0 : judge2*100/cxlMax;
            double yxlPercent = yxlMax == 0 ? 0 : judge3*100/yxlMax;
            double zxlPercent = zxlMax == 0 ? 0 : judge4*100/zxlMax;
            double fwlPercent = fwlMax == 0 ? 0 : judge5*100/fwlMax;

            monthNameList.add(""+df.format(xxlPercent));
            monthNameList.add(""+df.format(cxlPercent));
            monthNameList.add(""+df.format(yxlPercent));
            monthNameList.add(""+df.format(zxlPercent));
            monthNameList.add(""+df.format(fwlPercent));

            XAxis xAxis = mChartPersonMonth.getXAxis();
            xAxis.setTextSize(9f);
            xAxis.setYOffset(0f);
            xAxis.setXOffset(0f);

            //x轴赋值
            xAxis.setValueFormatter(new IAxisValueFormatter() {

                private String[] mActivities = new String[]{"学习力("+df.format(judge1)+")",
                        "创新力("+df.format(judge2)+")",
                        "影响力("+df.format(judge3)+")",
                        "战斗力("+df.format(judge4)+")",
                        "服务力("+df.format(judge5)+")"};

                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    return mActivities[(int) value % mActivities.length];
                }
            });
            // Entry i is drawn on spoke i, so this order must match the label array above.
            yVals.add((float) xxlPercent);
            yVals.add((float) cxlPercent);
            yVals.add((float) yxlPercent);
            yVals.add((float) zxlPercent);
            yVals.add((float) fwlPercent);

            setChartPersonMonthData(totalScore,monthNameList, yVals);
        }catch (ArithmeticException | NumberFormatException | NullPointerException e){
        }
    }

    /**
     * Builds exactly five radar entries from the first five values; a shorter list would throw
     * IndexOutOfBoundsException. The legend shows the raw total concatenated as a double, so 85
     * appears as "85.0".
     */
    private void setChartPersonMonthData(double score, ArrayList<String> monthNameList, ArrayList<Float> enterValues_one) {
        ArrayList<RadarEntry> entries1 = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            float entry_val = enterValues_one.get(i);
            entries1.add(new RadarEntry(entry_val));
        }
        RadarDataSet set1 = new RadarDataSet(entries1, "党员总分:"+score);
        set1.setColor(Color.RED);
        set1.setFillColor(Color.RED);
        set1.setDrawFilled(true);
        set1.setFillAlpha(180);
        set1.setLineWidth(2f);
        set1.setDrawHighlightCircleEnabled(true);
        set1.setDrawHighlightIndicators(false);
        set1.setValueTextSize(16);
        set1.setDrawValues(true);

        ArrayList<IRadarDataSet> sets = new ArrayList<>();
        sets.add(set1);

        // The data object is built straight from set1. The data-level setDrawValues(false) applies
        // to every data set and overrides set1's true, so values are not printed on the spokes.
        RadarData data = new RadarData(set1);
        data.setValueTextSize(16);
        data.setDrawValues(false);
        data.setValueTextColor(Color.BLACK);
        // invalidate forces a redraw with the new data.
        mChartPersonMonth.setData(data);
        mChartPersonMonth.invalidate();
    }
    //endregion

    //region 月度成绩趋势图
    /**
     * 初始化每月成绩趋势图
     */
    private void initChartPersonYearView(){
        // Both y axes are fixed at 0–100 and scaling is disabled, so the monthly scores always
        // appear on the same scale.
        lineChart_party_year = (LineChart)findViewById(R.id.lineChart_party_year);
        lineChart_party_year.setBackgroundColor(Color.rgb(255, 255, 255));
        lineChart_party_year.getDescription().setEnabled(false);
        lineChart_party_year.setDrawGridBackground(false);//设置无网格
        lineChart_party_year.setScaleEnabled(false); // no scaling

        XAxis xAxis = lineChart_party_year.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setEnabled(true);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);
        // Forces exactly twelve evenly spaced x labels. Because the entries run from x=1 to x=12,
        // the labels fall on each month.
        xAxis.setLabelCount(12,true);

        YAxis leftAxis = lineChart_party_year.getAxisLeft();
        leftAxis.setLabelCount(5, false);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setAxisMaxValue(100f);

        YAxis rightAxis = lineChart_party_year.getAxisRight();
        rightAxis.setLabelCount(5, false);
        rightAxis.setAxisMinimum(0f);
        rightAxis.setAxisMaxValue(100f);

        lineChart_party_year.animateX(750);

        lineChart_party_year.setExtraBottomOffset(5f);
    }

    /**
     * 显示每月成绩趋势图
     */
    private void fillChatPerYearData(PartyPerYearAssessBean yearData){
        // Builds twelve entries with x values 1 through 12. If any month is null or fails to
        // parse, the method returns before touching the chart, so one bad month leaves the whole
        // chart unchanged.
        ArrayList<Entry> values1 = new ArrayList<>();
        try{
            values1.add(new Entry(1,Float.parseFloat(yearData.getMonth01())));
            values1.add(new Entry(2,Float.parseFloat(yearData.getMonth02())));
            values1.add(new Entry(3,Float.parseFloat(yearData.getMonth03())));
            values1.add(new Entry(4,Float.parseFloat(yearData.getMonth04())));
            values1.add(new Entry(5,Float.parseFloat(yearData.getMonth05())));
            values1.add(new Entry(6,Float.parseFloat(yearData.getMonth06())));
            values1.add(new Entry(7,Float.parseFloat(yearData.getMonth07())));
            values1.add(new Entry(8,Float.parseFloat(yearData.getMonth08())));
            values1.add(new Entry(9,Float.parseFloat(yearData.getMonth09())));
            values1.add(new Entry(10,Float.parseFloat(yearData.getMonth10())));
            values1.add(new Entry(11,Float.parseFloat(yearData.getMonth11())));
            values1.add(new Entry(12,Float.parseFloat(yearData.getMonth12())));
        }catch (NumberFormatException | NullPointerException e){
            return;
        }

        // The legend year comes from the device clock, the same way getPartyPerYearAssess picks
        // the year it requests.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);

        LineDataSet lineDataSet1 = new LineDataSet(values1, "每月成绩趋势图("+year+")");
        lineDataSet1.setCircleColorHole(Color.rgb(255,0,0));//圆点
        lineDataSet1.setLineWidth(1.5f);
        lineDataSet1.setCircleRadius(2.5f);
        lineDataSet1.setColor(Color.rgb(200,200,200));//线条
        lineDataSet1.setCircleColor(Color.rgb(255,0,0));
        lineDataSet1.setHighLightColor(Color.rgb(255,0,0));
        lineDataSet1.setDrawValues(true);
        lineDataSet1.setValueTextColor(Color.rgb(255,0,0));
        lineDataSet1.setValueTextSize(10);


        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(lineDataSet1);

        // Replacing the data and invalidating redraws the line with the new values on every
        // refresh.
        LineData data = new LineData(dataSets);
        lineChart_party_year.setData(data);
        lineChart_party_year.invalidate();
    }
    //endregion

    //region每次成绩趋势图
    /**
     * 初始化每次成绩趋势图
     */
    private void initChartPersonYearItemView(){
        // Configured like the monthly chart, but with a 0–80 range on both y axes.
        lineChartPartyYearItem = (LineChart)findViewById(R.id.lineChart_party_year_item);
        lineChartPartyYearItem.setBackgroundColor(Color.rgb(255, 255, 255));
        lineChartPartyYearItem.getDescription().setEnabled(false);
        lineChartPartyYearItem.setDrawGridBackground(false);//设置无网格
        lineChartPartyYearItem.setScaleEnabled(false); // no scaling

        XAxis xAxis = lineChartPartyYearItem.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setEnabled(true);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);
        xAxis.setLabelCount(12,true);

        YAxis leftAxis = lineChartPartyYearItem.getAxisLeft();
        leftAxis.setLabelCount(4, false);
        leftAxis.setAxisMinimum(0f);
        // Four labels, not forced, so the chart chooses the label steps within 0–80.
        leftAxis.setAxisMaxValue(80f);

        YAxis rightAxis = lineChartPartyYearItem.getAxisRight();
        rightAxis.setLabelCount(4, false);
        rightAxis.setAxisMinimum(0f);
        rightAxis.setAxisMaxValue(80f);

        lineChartPartyYearItem.animateX(750);

        lineChartPartyYearItem.setExtraBottomOffset(5f);
    }
    //endregion

    private SpannableString generateCenterSpannableText(String scoreText) {
        SpannableString s = new SpannableString(scoreText+"分");
        s.setSpan(new RelativeSizeSpan(1.3f), 0, s.length(), 0);
        s.setSpan(new ForegroundColorSpan(ColorTemplate.getHoloBlue()), 0, s.length(), 0);
        return s;
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        // Returns without logging when no entry was hit.
        if (e == null)
            return;
        Log.i("VAL SELECTED",
                "Value: " + e.getY() + ", index: " + h.getX()
                        + ", DataSet index: " + h.getDataSetIndex());
    }

    @Override
    public void onNothingSelected() {
        Log.i("RadarChart", "nothing selected");
    }

    /**
     * The title bar's left button closes this screen.
     */
    @Override
    public void leftClick() {
        finish();
    }

    @Override
    public void rightClick() {
    }

    /**
     * 党组织月度统计查询
     */
    private void getPartyMonthAssess() {
        // Both queries send the same four keys; the yearly query also adds "year".
        Map<String, String> map = new HashMap<>();
        map.put("domain", domain);
        map.put("wsdl", wsdl);
        map.put("member_id", member_id);
        map.put("org_id", org_id);
        try {
            new PartyAssess().getPartyMonthStatisticsNewRule(map, new TaskCallback<PartyMonthAssessNewRuleBean>() {
                @Override
                public void onComplete(String stateCode, PartyMonthAssessNewRuleBean data) {
                    // With null data nothing is updated, and this callback does not end the
                    // refresh indicator; only the error path or the yearly query's callback ends
                    // it then.
                    if(data != null) {
                        // Set before the UI updates so that setLoadStatus can see the month has
                        // loaded.
                        loadMonth = true;
                        setPartyMonthRat(data);
                        fillChatPersonMonthData(data, 5);
                        refresh.finishRefresh();
                    }
                }

                @Override
                public void onError(String stateCode, String msg) {
                    refresh.finishRefresh();
                }
            });
        } catch (Exception e) {
            e.getMessage();
        }
    }


    /*
	 * 功能    :获得支部年度统计成绩
	 */
    private void getPartyPerYearAssess() {
        Calendar calendar = Calendar.getInstance();
        calendar.get(Calendar.MONTH);
        // The device's current year is sent as its decimal string through year+"".
        int year = calendar.get(Calendar.YEAR);

        Map<String, String> map = new HashMap<>();
        map.put("domain", domain);
        map.put("wsdl", wsdl);
        map.put("member_id", member_id);
        map.put("org_id", org_id);
        map.put("year", year+"");

        try {
            new PartyAssess().getPartyPerYearAssess(map, new TaskCallback<PartyPerYearAssessBean>() {
                @Override
                public void onComplete(String stateCode, PartyPerYearAssessBean data) {
                    // Called before the null check, so the refresh indicator stops even when no
                    // data comes back.
                    refresh.finishRefresh();
                    if(data != null) {
                        fillChatPerYearData(data);
                    }
                }

                @Override
                public void onError(String stateCode, String msg) {
                    refresh.finishRefresh();
                }
            });
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Marks loading finished and stops the refresh indicator only after monthly data has arrived;
     * otherwise it does nothing.
     */
    private void setLoadStatus(){
        if (loadMonth){
            isLoadFinish = true;
            refresh.finishRefresh();
        }
    }

    //rating 5星设置
    private void setPartyMonthRat(PartyMonthAssessNewRuleBean data) {
        try{
            // Assumes a 100-point total. For example, "85" gives 0.85 × 5 = 4.25 stars. On a null
            // or non-numeric total, the rating keeps its previous value.
            float tempPercent = (Float.parseFloat(data.getParty_total())/100)* 5;// 党员总分占100分制的分值
            rating_bar1.setRating(tempPercent);
        }catch (NumberFormatException | NullPointerException e){
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id. The four panel ids and the four quarter ids map to
        // the same four dialogs, and any other id does nothing.
        switch (v.getId()) {
            case R.id.layout_party_rank:
                startActivity(new Intent(this, PartyRankListActivity.class));
                break;
            case R.id.layout_person_1:
                NormalDialogOneBtn("组织生活正常化", getResources().getColor(R.color.assess_home_person_1),getResources().getString(R.string.organization));
                break;
            case R.id.layout_person_2:
                NormalDialogOneBtn("学习教育", getResources().getColor(R.color.assess_home_person_2),getResources().getString(R.string.study_education));
                break;
            case R.id.layout_person_3:
                NormalDialogOneBtn("战斗力", getResources().getColor(R.color.assess_home_person_3),getResources().getString(R.string.fighting_capacity));
                break;
            case R.id.layout_person_4:
                NormalDialogOneBtn("影响力", getResources().getColor(R.color.assess_home_person_4),getResources().getString(R.string.influence));
                break;
            case R.id.layout_person_quarter_1:
                NormalDialogOneBtn("组织生活正常化", getResources().getColor(R.color.assess_home_person_1),getResources().getString(R.string.organization));
                break;
            case R.id.layout_person_quarter_2:
                NormalDialogOneBtn("学习教育", getResources().getColor(R.color.assess_home_person_2),getResources().getString(R.string.study_education));
                break;
            case R.id.layout_person_quarter_3:
                NormalDialogOneBtn("战斗力", getResources().getColor(R.color.assess_home_person_3),getResources().getString(R.string.fighting_capacity));
                break;
            case R.id.layout_person_quarter_4:
                NormalDialogOneBtn("影响力", getResources().getColor(R.color.assess_home_person_4),getResources().getString(R.string.influence));
                break;
            default:
                break;
        }
    }

    /**
     * 显示如何取分
     */
    private void NormalDialogOneBtn(String title,int color,String content) {
        // Builds a one-button dialog tinted with the category color. The button listener is
        // attached after show, and the button only dismisses the dialog.
        final NormalDialog dialog = new NormalDialog(this);
        ZoomInTopEnter zoomInTopEnter = new ZoomInTopEnter();
        ZoomOutBottomExit zoomOutBottomExit = new ZoomOutBottomExit();
        dialog.content(content)
                .btnNum(1)
                .titleLineColor(color)
                .btnTextColor(color)
                .titleTextColor(color)
                .contentTextColor(getResources().getColor(R.color.grey_700))
                .contentTextSize(16)
                .title(title)
                .titleTextSize(17)
                .btnText("确定")
                .showAnim(zoomInTopEnter)
                .dismissAnim(zoomOutBottomExit)
                .show();


        dialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
            }
        });
    }
}
