/*
 * Shows a static about screen with the app's about title, and closes itself when the title bar's
 * left button is tapped.
 */
package wlkj.com.ibopo.rj.Activity;

import android.os.Bundle;

import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Widget.BaseActivity;
import wlkj.com.ibopo.rj.Widget.TitleBar;

public class RegardActivity extends BaseActivity implements TitleBar.BtnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regard);

        initview();
    }

    private void initview(){
        TitleBar titleBar= (TitleBar) findViewById(R.id.titlebar);
        titleBar.setTitleBarListener(this);
        titleBar.settitle("关于瑞金智慧党建");
    }
    @Override
    public void leftClick() {
        finish();
    }

    /**
     * Left empty because this screen has no right-button action, but TitleBar.BtnClickListener
     * requires the method.
     */
    @Override
    public void rightClick() {

    }

}
