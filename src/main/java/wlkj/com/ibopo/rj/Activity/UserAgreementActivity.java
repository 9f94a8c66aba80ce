/*
 * Shows the user agreement as a static string resource under a title bar whose back button closes
 * the screen.
 */
package wlkj.com.ibopo.rj.Activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Widget.BaseActivity;
import wlkj.com.ibopo.rj.Widget.TitleBar;

/**
 * 《用户协议》：shows the static text R.string.user_agreement_text. Opened from SettingsActivity.
 */
public class UserAgreementActivity extends BaseActivity implements TitleBar.BtnClickListener {

    /**
     * ButterKnife.bind fills these fields in onCreate after setContentView. The layout must
     * contain both ids, or binding throws.
     */
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.text)
    TextView textView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_agreement);
        ButterKnife.bind(this);
        titleBar.setTitleBarListener(this);
        titleBar.settitle(getString(R.string.user_agreement_title));
        textView.setText(getString(R.string.user_agreement_text));
    }

    @Override
    public void leftClick() {
        finish();
    }

    @Override
    public void rightClick() {

    }
}
