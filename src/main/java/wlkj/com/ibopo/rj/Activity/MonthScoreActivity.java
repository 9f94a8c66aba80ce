/*
 * Shows a monthly exam score and its month, both taken from the "score" and "exam_month" extras of
 * the starting intent, and offers two follow-up links. One link opens BeforeGradeActivity through
 * the BaseActivity helper transfer. The other closes this screen and hands result code 1000 back
 * to the caller.
 */
package wlkj.com.ibopo.rj.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Widget.BaseActivity;
import wlkj.com.ibopo.rj.Widget.TitleBar;

public class MonthScoreActivity extends BaseActivity implements TitleBar.BtnClickListener {
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.grade)
    TextView grade;
    @BindView(R.id.bygone_study)
    TextView bygoneStudy;
    @BindView(R.id.bygone_none_study)
    TextView bygoneNoneStudy;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_month_score);
        ButterKnife.bind(this);
        initview();
        // A missing extra gives null, which TextView shows as empty text.
        grade.setText(getIntent().getStringExtra("score"));
        time.setText(getIntent().getStringExtra("exam_month"));
    }

    private void initview(){
        titlebar.setTitleBarListener(this);
        titlebar.settitle(getResources().getString(R.string.exam));
    }

    @Override
    public void leftClick() {
        finish();
    }

    @Override
    public void rightClick() {

    }

    @OnClick({R.id.bygone_none_study, R.id.bygone_study})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bygone_none_study:
                transfer(BeforeGradeActivity.class);
                break;
            case R.id.bygone_study:
                // The empty intent carries no data, so the caller can act only on the result code
                // 1000. finish must follow for the result to be delivered.
                setResult(1000, new Intent());
                finish();
                break;
        }
    }
}
