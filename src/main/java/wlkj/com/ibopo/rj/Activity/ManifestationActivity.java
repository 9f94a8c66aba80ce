/*
 * Shows a member's monthly and quarterly assessment as two square donut pie charts and two star
 * ratings inside a pull-to-refresh layout. onCreate binds the refresh view, initView sets up the
 * charts, rating bars and click targets, and initData reads member_id, wsdl, domain and org_id
 * from preferences before it issues the month and quarter requests through PartyAssess. Each
 * successful callback turns the bean's total into a 0–5 rating and its four category scores into
 * slice proportions, and writes the total into the chart centre. The loadMonth and loadQuarter
 * flags decide in setLoadStatus when the refresh spinner stops. Tapping a category tile opens a
 * one-button dialog for that category.
 */
package wlkj.com.ibopo.rj.Activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.flyco.animation.ZoomEnter.ZoomInTopEnter;
import com.flyco.animation.ZoomExit.ZoomOutBottomExit;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Utils.PreferenceUtils;
import wlkj.com.ibopo.rj.Widget.BaseActivity;
import wlkj.com.ibopo.rj.Widget.RatingBar;
import wlkj.com.ibopo.rj.Widget.TitleBar;
import wlkj.com.iboposdk.api.assess.PartyAssess;
import wlkj.com.iboposdk.bean.entity.PartyMonthAssessBean;
import wlkj.com.iboposdk.bean.entity.PartyQuarterAssessBean;
import wlkj.com.iboposdk.task.TaskCallback;

/**
 * Description: 个人表现
 */

public class ManifestationActivity extends BaseActivity implements OnChartValueSelectedListener, TitleBar.BtnClickListener, View.OnClickListener {

    /**
     * Month and quarter donut charts, set up the same way; this activity is the value-selected
     * listener for both.
     */
    private PieChart mChartPersonMonth, mChartPersonQuarter;

    /**
     * Read-only star bars, rating_bar1 for the month and rating_bar2 for the quarter, reset to 0
     * in initView and set from the total on each successful load.
     */
    private RatingBar rating_bar1;
    private RatingBar rating_bar2;
    // bound by ManifestationActivity_ViewBinding
    MaterialRefreshLayout refresh;

    private Typeface tf;
    /**
     * Set once both loads have succeeded and never set back to false here.
     */
    private boolean isLoadFinish = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manifestation);
        // Must run before initView: initView calls refresh.setLoadMore, and refresh is assigned
        // only by the generated binding class.
        ButterKnife.bind(this);
        // initView runs first so that the charts and rating bars exist when initData's request
        // callbacks write into them.
        initView();
        initData();
    }

    private void initView() {
        TitleBar mTitleBar = findViewById(R.id.titlebar);
        // The title bar's left button calls leftClick, which closes the screen.
        mTitleBar.setTitleBarListener(this);
        mTitleBar.settitle(getResources().getString(R.string.manifestation));

        // All eight month and quarter tiles go to onClick, which opens the same dialog for the
        // same index in either period.
        findViewById(R.id.layout_person_1).setOnClickListener(this);
        findViewById(R.id.layout_person_2).setOnClickListener(this);
        findViewById(R.id.layout_person_3).setOnClickListener(this);
        findViewById(R.id.layout_person_4).setOnClickListener(this);
        findViewById(R.id.layout_person_quarter_1).setOnClickListener(this);
        findViewById(R.id.layout_person_quarter_2).setOnClickListener(this);
        findViewById(R.id.layout_person_quarter_3).setOnClickListener(this);
        findViewById(R.id.layout_person_quarter_4).setOnClickListener(this);

        // Indicator mode makes the bar read-only; it shows 0 until a load sets a rating.
        rating_bar1 = findViewById(R.id.rating_bar1);
        rating_bar1.setIsIndicator(true);
        rating_bar1.setRating(0);
        rating_bar2 = findViewById(R.id.rating_bar2);
        rating_bar2.setIsIndicator(true);
        rating_bar2.setRating(0);

        initChartPersonMonthView();
        initChartPersonQuarterView();

        // Only pull-to-refresh is used. Each pull reruns initData, which re-reads the preferences
        // and sends both requests again.
        refresh.setLoadMore(false);
        refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                initData();
            }
        });
    }

    /******************************个人信息****************************/
    private String member_id;
    /**
     * Request parameters, refreshed from preferences by initData on every load.
     */
    private String wsdl;
    private String domain;
    private String org_id;

    private void initData() {
        // A missing key defaults to an empty string, which is passed into the request map
        // unchanged.
        member_id = (String) PreferenceUtils.getInstance().get("member_id", "");
        wsdl = (String) PreferenceUtils.getInstance().get("wsdl", "");
        domain = (String) PreferenceUtils.getInstance().get("domain", "");
        org_id = (String) PreferenceUtils.getInstance().get("org_id", "");

        // The two requests are independent. setLoadStatus checks both flags, so the spinner stops
        // only after both have succeeded, whatever order they finish in.
        getPartyMonthAssess();
        getPartyQuarterAssess();
    }

    /*****************************初始化本月数据****************************/
    LinearLayout layout_person_month;

    /**
     * Sizes and styles the month chart; its data arrives later through fillChatPersonMonthData.
     */
    private void initChartPersonMonthView() {
        layout_person_month = findViewById(R.id.layout_person_month);
        layout_person_month.setOnClickListener(this);

        mChartPersonMonth = findViewById(R.id.chart_person_month);
        // The cast requires the chart's parent to be a LinearLayout. Width and height both take
        // the screen width, so a 1080 px wide screen gives a 1080×1080 chart.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mChartPersonMonth.getLayoutParams();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        params.width = width;
        params.height = width;
        mChartPersonMonth.setLayoutParams(params);

        // Percent mode shows each slice as its share of the sum of all slices, so the proportions
        // passed in need not add up to 1.
        mChartPersonMonth.setUsePercentValues(true);
        mChartPersonMonth.getDescription().setEnabled(false);

        mChartPersonMonth.setExtraOffsets(0, 0, 0, 0);
        mChartPersonMonth.setDragDecelerationFrictionCoef(0.95f);

        // This later call sets the final extra offsets: 20 on the left and right, 0 on the top and
        // bottom.
        mChartPersonMonth.setExtraOffsets(20.f, 0.f, 20.f, 0.f);

        mChartPersonMonth.setDrawHoleEnabled(true);
        mChartPersonMonth.setHoleColor(Color.WHITE);

        mChartPersonMonth.setTransparentCircleColor(Color.WHITE);
        mChartPersonMonth.setTransparentCircleAlpha(110);

        // The hole at 58% and the translucent circle at 61% of the radius leave a 3% white halo
        // between the hole and the slices.
        mChartPersonMonth.setHoleRadius(58f);
        mChartPersonMonth.setTransparentCircleRadius(61f);

        mChartPersonMonth.setDrawCenterText(true);

        mChartPersonMonth.setRotationAngle(0);
        mChartPersonMonth.setRotationEnabled(true);
        mChartPersonMonth.setHighlightPerTapEnabled(true);

        mChartPersonMonth.setOnChartValueSelectedListener(this);

        mChartPersonMonth.animateY(1400, Easing.EasingOption.EaseInOutQuad);

        Legend l = mChartPersonMonth.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);
        // The legend is disabled, so the alignment and orientation set above are not visible.
        l.setEnabled(false);

    }

    /**
     * Placeholder fill: every score and the total are "0", so each proportion is 0/0 = NaN, which
     * becomes 25. The result is four equal slices with the centre text "0分".
     */
    private void setDefChatPersonMonthData() {
        PartyMonthAssessBean data = new PartyMonthAssessBean();
        data.setParty_xxjy("0");
        data.setParty_yxl("0");
        data.setParty_zch("0");
        data.setParty_zdl("0");
        data.setParty_total("0");
        data.setRatio_party_xxjy(10);
        data.setRatio_party_yxl(5);
        data.setRatio_party_zch(65);
        data.setRatio_party_zdl(20);
        fillChatPersonMonthData(data, 4);
    }

    /**
     * Parses the four category scores and the total, uses each score as its slice label and its
     * share of the total as the slice value, then draws the chart and the centre text.
     */
    public void fillChatPersonMonthData(PartyMonthAssessBean data, int count) {
        try {
            double dataValue1;
            double dataValue2;
            double dataValue3;
            double dataValue4;
            ArrayList<Float> value = new ArrayList<Float>();
            ArrayList<String> name = new ArrayList<String>();
            // Scores arrive as strings. Double.valueOf parses them and throws
            // NumberFormatException on non-numeric text.
            double total = Double.valueOf(data.getParty_total());

            // This order fixes slice order and colour: zch, xxjy, zdl and yxl take the four
            // colours in setChartPersonMonthData in that order.
            dataValue1 = Double.valueOf(data.getParty_zch());
            dataValue2 = Double.valueOf(data.getParty_xxjy());
            dataValue3 = Double.valueOf(data.getParty_zdl());
            dataValue4 = Double.valueOf(data.getParty_yxl());

            // Labels are the parsed doubles, so the score "30" is labelled "30.0".
            name.add("" + dataValue1);
            name.add("" + dataValue2);
            name.add("" + dataValue3);
            name.add("" + dataValue4);

            // Example: zch 30, xxjy 20, zdl 40 and yxl 10 with total 100 give 0.3, 0.2, 0.4 and
            // 0.1, which percent mode shows as 30%, 20%, 40% and 10%.
            double propValue1 = dataValue1 / total;
            double propValue2 = dataValue2 / total;
            double propValue3 = dataValue3 / total;
            double propValue4 = dataValue4 / total;

            // A zero score over a zero total gives NaN. Replacing each NaN with 25 turns an
            // all-zero result into four equal quarters.
            if (Double.isNaN(propValue1)) {
                propValue1 = 25;
            }
            if (Double.isNaN(propValue2)) {
                propValue2 = 25;
            }
            if (Double.isNaN(propValue3)) {
                propValue3 = 25;
            }
            if (Double.isNaN(propValue4)) {
                propValue4 = 25;
            }

            value.add((float) propValue1);
            value.add((float) propValue2);
            value.add((float) propValue3);
            value.add((float) propValue4);

            setChartPersonMonthData(100, name, value);
            // The centre shows the raw total string followed by "分".
            mChartPersonMonth.setCenterText(generateCenterSpannableText(data.getParty_total()));
        } catch (ArithmeticException e) {

        }
    }

    /**
     * Pairs value[i] with name[i] into pie entries, so both lists must be the same length; a
     * shorter value list throws IndexOutOfBoundsException.
     */
    private void setChartPersonMonthData(float range, ArrayList<String> name, ArrayList<Float> value) {
        ArrayList<PieEntry> yVals1 = new ArrayList<PieEntry>();

        for (int i = 0; i < name.size(); i++) {
            yVals1.add(new PieEntry(value.get(i), name.get(i)));
        }
        PieDataSet dataSet = new PieDataSet(yVals1, "Election Results");
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);

        ArrayList<Integer> colors = new ArrayList<Integer>();

        // Four fixed slice colours in entry order.
        colors.add(Color.rgb(160, 175, 234));
        colors.add(Color.rgb(42, 199, 178));
        colors.add(Color.rgb(247, 161, 160));
        colors.add(Color.rgb(155, 211, 102));

        dataSet.setColors(colors);
        dataSet.setValueLinePart1OffsetPercentage(60.f);//线开始位置到饼的距离
        dataSet.setValueLinePart1Length(0.2f);//第一段线的长度
        dataSet.setValueLinePart2Length(0.4f);//第二段线的长度
        // With labels outside the slices, the three value-line settings above place the
        // two-segment connector lines.
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);//表示位置数值、名字的做作方式

        PieData data = new PieData(dataSet);
        // PercentFormatter appends "%" to the percent-mode values.
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.BLUE);
        mChartPersonMonth.setData(data);

        // undo all highlights
        mChartPersonMonth.highlightValues(null);

        // Clearing highlights before the redraw stops a slice selected under the old data from
        // staying highlighted.
        mChartPersonMonth.invalidate();
    }
    /*****************************初始化季度数据****************************/
    LinearLayout layout_person_quarter;

    /**
     * Same setup as the month chart, applied to chart_person_quarter.
     */
    private void initChartPersonQuarterView() {
        layout_person_quarter = findViewById(R.id.layout_person_quarter);
        layout_person_quarter.setOnClickListener(this);

        mChartPersonQuarter = findViewById(R.id.chart_person_quarter);
        // Same square sizing as the month chart, which needs a LinearLayout parent here too.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mChartPersonQuarter.getLayoutParams();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        params.width = width;
        params.height = width;
        mChartPersonQuarter.setLayoutParams(params);

        mChartPersonQuarter.setUsePercentValues(true);
        mChartPersonQuarter.getDescription().setEnabled(false);

        mChartPersonQuarter.setDragDecelerationFrictionCoef(0.95f);

        mChartPersonQuarter.setExtraOffsets(20.f, 0.f, 20.f, 0.f);

        mChartPersonQuarter.setDrawHoleEnabled(true);
        mChartPersonQuarter.setHoleColor(Color.WHITE);

        mChartPersonQuarter.setTransparentCircleColor(Color.WHITE);
        mChartPersonQuarter.setTransparentCircleAlpha(110);

        mChartPersonQuarter.setHoleRadius(58f);
        mChartPersonQuarter.setTransparentCircleRadius(61f);

        mChartPersonQuarter.setDrawCenterText(true);

        mChartPersonQuarter.setRotationAngle(0);
        mChartPersonQuarter.setRotationEnabled(true);
        mChartPersonQuarter.setHighlightPerTapEnabled(true);

        mChartPersonQuarter.setOnChartValueSelectedListener(this);

        mChartPersonQuarter.animateY(1400, Easing.EasingOption.EaseInOutQuad);

        Legend l = mChartPersonQuarter.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);
        l.setEnabled(false);
    }

    /**
     * Quarter placeholder: all zeros give four equal 25 slices and the centre text "0分", as in
     * setDefChatPersonMonthData.
     */
    private void setDefChatPersonQuarterData() {
        PartyQuarterAssessBean data = new PartyQuarterAssessBean();
        data.setParty_xxjy("0");
        data.setParty_yxl("0");
        data.setParty_zch("0");
        data.setParty_zdl("0");
        data.setParty_total("0");
        data.setRatio_party_xxjy(10);
        data.setRatio_party_yxl(5);
        data.setRatio_party_zch(65);
        data.setRatio_party_zdl(20);
        fillChatPersonQuarterData(data, 4);
    }

    /**
     * Same score-to-proportion conversion as fillChatPersonMonthData, applied to the quarter bean.
     * With no try block here, a parsing exception goes to the caller.
     */
    public void fillChatPersonQuarterData(PartyQuarterAssessBean data, int count) {
        double dataValue1;
        double dataValue2;
        double dataValue3;
        double dataValue4;
        ArrayList<Float> value = new ArrayList<Float>();
        ArrayList<String> name = new ArrayList<String>();

        double total = Double.valueOf(data.getParty_total());

        dataValue1 = Double.valueOf(data.getParty_zch());
        dataValue2 = Double.valueOf(data.getParty_xxjy());
        dataValue3 = Double.valueOf(data.getParty_zdl());
        dataValue4 = Double.valueOf(data.getParty_yxl());

        name.add("" + dataValue1);
        name.add("" + dataValue2);
        name.add("" + dataValue3);
        name.add("" + dataValue4);


        double propValue1 = dataValue1 / total;
        double propValue2 = dataValue2 / total;
        double propValue3 = dataValue3 / total;
        double propValue4 = dataValue4 / total;

        // 0/0 gives NaN, and 25 for each such slice yields equal quarters.
        if (Double.isNaN(propValue1)) {
            propValue1 = 25;
        }
        if (Double.isNaN(propValue2)) {
            propValue2 = 25;
        }
        if (Double.isNaN(propValue3)) {
            propValue3 = 25;
        }
        if (Double.isNaN(propValue4)) {
            propValue4 = 25;
        }

        value.add((float) propValue1);
        value.add((float) propValue2);
        value.add((float) propValue3);
        value.add((float) propValue4);

        setChartPersonQuarterData(100, name, value);
        mChartPersonQuarter.setCenterText(generateCenterSpannableText(data.getParty_total()));
    }

    /**
     * Builds and draws the quarter pie data with the same colours and label layout as the month
     * chart.
     */
    private void setChartPersonQuarterData(float range, ArrayList<String> name, ArrayList<Float> value) {

        ArrayList<PieEntry> yVals1 = new ArrayList<PieEntry>();

        for (int i = 0; i < name.size(); i++) {
            yVals1.add(new PieEntry(value.get(i), name.get(i)));
        }

        PieDataSet dataSet = new PieDataSet(yVals1, "Election Results");
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);

        ArrayList<Integer> colors = new ArrayList<Integer>();

        colors.add(Color.rgb(160, 175, 234));
        colors.add(Color.rgb(42, 199, 178));
        colors.add(Color.rgb(247, 161, 160));
        colors.add(Color.rgb(155, 211, 102));

        dataSet.setColors(colors);
        dataSet.setValueLinePart1OffsetPercentage(60.f);//线开始位置到饼的距离
        dataSet.setValueLinePart1Length(0.2f);//第一段线的长度
        dataSet.setValueLinePart2Length(0.4f);//第二段线的长度
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);//表示位置数值、名字的做作方式

        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.BLUE);
        mChartPersonQuarter.setData(data);

        // undo all highlights
        mChartPersonQuarter.highlightValues(null);

        mChartPersonQuarter.invalidate();
    }


    /**
     * Builds "<total>分" at 1.3× size in holo blue across the whole string. A null total becomes
     * "null分" through string concatenation.
     */
    private SpannableString generateCenterSpannableText(String s) {

        SpannableString s1 = new SpannableString(s + "分");
        s1.setSpan(new RelativeSizeSpan(1.3f), 0, s1.length(), 0);
        s1.setSpan(new ForegroundColorSpan(ColorTemplate.getHoloBlue()), 0, s1.length(), 0);
        return s1;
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

    /******************************** 获取本月党员评价**************************/
    private void getPartyMonthAssess() {
        // The parameter map is rebuilt from the fields initData last set.
        Map<String, String> params = new HashMap<>();
        params.put("domain", domain);//域名
        params.put("wsdl", wsdl);
        params.put("member_id", member_id);//用户id
        params.put("org_id", org_id);
        try {
            PartyAssess assess = new PartyAssess();

            // On data, marks the month as loaded, sets rating_bar1, fills the chart, then lets
            // setLoadStatus decide whether to stop the spinner. With null data nothing changes
            // here, and the spinner is left running.
            assess.getPartyMonthAssess(params, new TaskCallback<PartyMonthAssessBean>() {

                @Override
                public void onComplete(String TAG, PartyMonthAssessBean data) {
                    if (data != null) {
                        loadMonth = true;
                        setPartyMonthRat(data);
                        fillChatPersonMonthData(data, 4);
                        setLoadStatus();
                    }
                }

                @Override
                public void onError(String TAG, String msg) {
                    // An error stops the spinner at once, even while the quarter request is still
                    // pending.
                    refresh.finishRefresh();
                }
            });
        } catch (Exception e) {
            // An exception while starting the request is caught and its message discarded; the
            // spinner is not stopped on this path.
            e.getMessage();
        }
    }

    /**************************获取本季党员评价**********************************************/
    private void getPartyQuarterAssess() {
        Map<String, String> params = new HashMap<>();
        params.put("domain", domain);//域名
        params.put("wsdl", wsdl);
        params.put("member_id", member_id);//用户id
        params.put("org_id", org_id);
        try {
            PartyAssess assess = new PartyAssess();

            assess.getPartyQuarterAssess(params, new TaskCallback<PartyQuarterAssessBean>() {

                @Override
                public void onComplete(String TAG, PartyQuarterAssessBean data) {
                    // This callback stops the spinner on every completion, null data included,
                    // before it updates the quarter view.
                    refresh.finishRefresh();
                    if (data != null) {
                        loadQuarter = true;
                        setPartyQuarterRat(data);
                        fillChatPersonQuarterData(data, 4);
                        setLoadStatus();
                    }

                }

                @Override
                public void onError(String TAG, String msg) {
                    refresh.finishRefresh();

                }
            });
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Success flags for the two requests. They are set on a successful load and never cleared, so
     * after both have succeeded once, each later success stops the spinner.
     */
    private boolean loadMonth = false;
    private boolean loadQuarter = false;

    private void setLoadStatus() {
        if (loadMonth && loadQuarter) {
            isLoadFinish = true;
            refresh.finishRefresh();
        }
    }

    private void setPartyMonthRat(PartyMonthAssessBean data) {
        // Maps the total onto five stars as total / 100 × 5, so "80" gives 4.0 and "0" gives 0.
        // parseFloat throws NumberFormatException on non-numeric text.
        float rating = Float.parseFloat(data.getParty_total()) / 100 * 5;
        rating_bar1.setRating(rating);
    }

    private void setPartyQuarterRat(PartyQuarterAssessBean data) {
        float rating = Float.parseFloat(data.getParty_total()) / 100 * 5;
        rating_bar2.setRating(rating);
    }

    @Override
    public void onClick(View view) {
        // Each tile shows its literal title, its colour resource and a matching explanation string
        // resource; month and quarter tiles with the same index show the same dialog.
        switch (view.getId()) {
            case R.id.layout_person_1:
                NormalDialogOneBtn("组织生活正常化", this.getResources().getColor(R.color.assess_home_person_1), getResources().getString(R.string.organization));
                break;
            case R.id.layout_person_2:
                NormalDialogOneBtn("学习教育", this.getResources().getColor(R.color.assess_home_person_2), getResources().getString(R.string.study_education));
                break;
            case R.id.layout_person_3:
                NormalDialogOneBtn("战斗力", this.getResources().getColor(R.color.assess_home_person_3), getResources().getString(R.string.fighting_capacity));
                break;
            case R.id.layout_person_4:
                NormalDialogOneBtn("影响力", this.getResources().getColor(R.color.assess_home_person_4), getResources().getString(R.string.influence));
                break;
            case R.id.layout_person_quarter_1:
                NormalDialogOneBtn("组织生活正常化", this.getResources().getColor(R.color.assess_home_person_1), getResources().getString(R.string.organization));
                break;
            case R.id.layout_person_quarter_2:
                NormalDialogOneBtn("学习教育", this.getResources().getColor(R.color.assess_home_person_2), getResources().getString(R.string.study_education));
                break;
            case R.id.layout_person_quarter_3:
                NormalDialogOneBtn("战斗力", this.getResources().getColor(R.color.assess_home_person_3), getResources().getString(R.string.fighting_capacity));
                break;
            case R.id.layout_person_quarter_4:
                NormalDialogOneBtn("影响力", this.getResources().getColor(R.color.assess_home_person_4), getResources().getString(R.string.influence));
                break;
        }
    }

    /**
     * Builds a one-button dialog whose title line, title text and button share the given colour,
     * with grey 16 sp content, and zoom-in entry and zoom-out exit animations.
     */
    private void NormalDialogOneBtn(String title, int color, String content) {
        final ZoomInTopEnter bas_in = new ZoomInTopEnter();
        final ZoomOutBottomExit bas_out = new ZoomOutBottomExit();

        final NormalDialog dialog = new NormalDialog(this);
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
                .showAnim(bas_in)
                .dismissAnim(bas_out)
                .show();
        // The single button only dismisses the dialog; the listener is attached right after
        // show().
        dialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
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
