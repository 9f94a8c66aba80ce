/*
 * Shows a congratulation screen for a member, built from the partyName and joinTime extras of the
 * starting intent. The binding sets the text views, so initData has to run after ButterKnife.bind.
 * Back, from the title bar or the back key, finishes the screen.
 */
package wlkj.com.ibopo.rj.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import butterknife.ButterKnife;

import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Widget.BaseActivity;
import wlkj.com.ibopo.rj.Widget.TitleBar;

public class PoliticalBirthdayDetailActivity extends BaseActivity implements TitleBar.BtnClickListener {
    TitleBar titlebar;
    TextView textName;
    TextView textContent;
    String recordId;
    String partyName;
    String joinTime;
    int counts = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_political_birthday_detail);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // An absent extra is null, and string concatenation renders it as "null" in the text.
        partyName = intent.getStringExtra("partyName");
        joinTime = intent.getStringExtra("joinTime");
        initview();
        initData();
        counts = 0;
    }

    private void initview() {
        TitleBar mTitle = (TitleBar) findViewById(R.id.titlebar);
        mTitle.setTitleBarListener(this);
        mTitle.settitle(getString(R.string.political_birthday));
    }

    private void initData() {
        // The name gets a fixed salutation suffix, and the content text embeds joinTime in a fixed
        // greeting.
        textName.setText(partyName + "同志");
        textContent.setText("       你于" + joinTime + "光荣加入中国共产党，今天是你的政治生日了。在这个最重要的的日子里，希望你不忘初心，牢记使命，坚持学习，乐于奉献。\r\n" +
                "      谨祝:身体健康、工作顺利、阖家幸福、万事如意！");
    }

    @Override
    public void leftClick() {

        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the screen here, and the key event is still passed on to the superclass
        // handler.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            finish();
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void rightClick() {

    }
}
