/*
 * Serves as the menu screen of an education section: it sets the title and sends each tapped tile
 * to another screen. Several tiles open the same DailyEducationActivity with a different
 * educationType code and title string, and the remaining tiles open their own activities. The left
 * title-bar button closes the screen.
 */
package wlkj.com.ibopo.rj.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Widget.BaseActivity;
import wlkj.com.ibopo.rj.Widget.TitleBar;

public class LearnActivity extends BaseActivity implements TitleBar.BtnClickListener {
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learn);
        context = LearnActivity.this;
        initView();
    }
    private void initView(){
        TitleBar titlebar = (TitleBar) findViewById(R.id.titlebar);
        titlebar.setTitleBarListener(this);
        titlebar.settitle("主题教育");
    }
    /**
     * Dispatches on the tapped view's id. For example, the discuss tile opens
     * DailyEducationActivity with educationType "13" and its own title; the receiving screen
     * decides what each code loads.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.spirit:
                // The variables declared in one case stay in scope for the later cases of this
                // switch, which is why later cases can assign intent and intent1 without declaring
                // them.
                Intent intent = new Intent(context, SpiritActivity.class);
                startActivity(intent);
                break;
            case R.id.document:
                intent = new Intent(context, DailyEducationActivity.class);
                // The education type is passed as a string code together with the title text that
                // the opened screen displays.
                intent.putExtra("educationType","15");
                intent.putExtra("titleStr","政策文件");
                startActivity(intent);
                break;
            case R.id.notice:
                Intent intent1 = new Intent(context, GuideActivity.class);
                startActivity(intent1);
                break;
            case R.id.news:
                intent1 = new Intent(context, NewsBroadcastActivity.class);
                startActivity(intent1);
                break;
            case R.id.speak:
                intent = new Intent(context, DailyEducationActivity.class);
                intent.putExtra("educationType","7");
                intent.putExtra("titleStr","系列讲话");
                startActivity(intent);
                break;
            case R.id.study:
                Intent intent2 = new Intent(context, MovieActivity.class);
                startActivity(intent2);
                break;
            case R.id.tvexam:
                Intent intent3 = new Intent(context, ExaminationSystemActivity.class);
                startActivity(intent3);
                break;
            case R.id.stipulate:
                intent = new Intent(context, DailyEducationActivity.class);
                intent.putExtra("educationType","6");
                intent.putExtra("titleStr","党章党规");
                startActivity(intent);
                break;
            case R.id.city_bookhouse:
                Intent intent4 = new Intent(context, CityBookhouseActivity.class);
                startActivity(intent4);
                break;
            case R.id.gene:
                Intent intent5 = new Intent(context, GeneActivity.class);
                startActivity(intent5);
                break;
            case R.id.discuss:
                intent = new Intent(context, DailyEducationActivity.class);
                intent.putExtra("educationType","13");
                intent.putExtra("titleStr","专题讨论");
                startActivity(intent);
                break;
            case R.id.story:
                intent = new Intent(context, DailyEducationActivity.class);
                intent.putExtra("educationType","19");
                intent.putExtra("titleStr","初心故事");
                startActivity(intent);
                break;
        }
    }

    @Override
    public void leftClick() {
        // The back button in the title bar simply closes this screen.
        finish();
    }

    @Override
    public void rightClick() {

    }
}
