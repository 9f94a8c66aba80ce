/*
 * Shows the privacy policy as a static string resource under a title bar whose back button closes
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
 * 《隐私政策》：shows the static text R.string.privacy_agreement_text. Opened from SettingsActivity.
 */
public class PrivacyAgreementActivity extends BaseActivity implements TitleBar.BtnClickListener {

    /**
     * ButterKnife.bind fills both fields in onCreate. It must run after setContentView so the ids
     * resolve, and the fields are null before it.
     */
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.text)
    TextView textView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_agreement);
        ButterKnife.bind(this);
        titleBar.setTitleBarListener(this);
        titleBar.settitle(getString(R.string.privacy_agreement_title));
        textView.setText(getString(R.string.privacy_agreement_text));
    }

    @Override
    public void leftClick() {
        finish();
    }

    @Override
    public void rightClick() {

    }
}
