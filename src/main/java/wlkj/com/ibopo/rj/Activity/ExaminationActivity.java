/*
 * Shows the score and title of a finished exam, both taken from the starting intent, and lets the
 * user retake it or go back. A double_score of 100 or more is shown as "100"; any other value
 * shows the caller's "score" string as given. Tapping bygone_study opens ExamActivity with the
 * same type_id and title and closes this screen. Both the title-bar back button and the hardware
 * back key return result code 100 with the original intent.
 */
package wlkj.com.ibopo.rj.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Widget.BaseActivity;
import wlkj.com.ibopo.rj.Widget.TitleBar;

public class ExaminationActivity extends BaseActivity implements TitleBar.BtnClickListener {

    TitleBar titlebar;
    TextView title;
    TextView grade;
    TextView bygoneStudy;
    double double_score;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_examination);
        ButterKnife.bind(this);
        initview();
        // Defaults to 0.0 when the extra is absent, which takes the else branch and shows the
        // score string. For example, 120.0 shows "100", while 87.5 shows whatever "score" holds,
        // such as "87.5".
        double_score = getIntent().getDoubleExtra("double_score",0.0);

        if (double_score >= 100){
            grade.setText("100");
        }else {
            grade.setText(getIntent().getStringExtra("score"));
        }
        title.setText(getIntent().getStringExtra("title"));
    }


    private void initview() {
        TitleBar titlebar = (TitleBar) findViewById(R.id.titlebar);
        titlebar.setTitleBarListener(this);
        titlebar.settitle(getResources().getString(R.string.examine_2));
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bygone_study:
                Intent intent = new Intent(ExaminationActivity.this,ExamActivity.class);
                intent.putExtra("type_id",getIntent().getStringExtra("type_id"));
                intent.putExtra("title",getIntent().getStringExtra("title"));
                // Forwards the type and title so ExamActivity opens the same exam again; this
                // screen finishes right after launching it.
                startActivityForResult(intent,100);
                finish();
                break;
        }
    }


    @Override
    public void leftClick() {
        backHome();
    }

    @Override
    public void rightClick() {

    }

    /**
     * 返回到首页
     */
    private void backHome(){
        setResult(100,this.getIntent());
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK){
            backHome();
        }
        return super.onKeyDown(keyCode, event);
    }
}
