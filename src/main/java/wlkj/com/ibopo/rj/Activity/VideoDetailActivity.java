/*
 * Plays a single video whose address arrives in the "url" intent extra, using the NiceVideoPlayer
 * widget with a TxVideoPlayerController. Glide loads the same address into the controller's cover
 * image and shows a placeholder meanwhile. The player is released through the
 * NiceVideoPlayerManager singleton whenever the screen stops. The back key goes to that manager
 * first, so it can consume the press before the activity closes.
 */
package wlkj.com.ibopo.rj.Activity;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Utils.PreferenceUtils;
import wlkj.com.ibopo.rj.Widget.BaseActivity;
import wlkj.com.ibopo.rj.Widget.TitleBar;

public class VideoDetailActivity extends BaseActivity implements TitleBar.BtnClickListener {

    String member_id;
    String wsdl;
    String domain;
    Context context;
    @BindView(R.id.nice_video_player)
    NiceVideoPlayer niceVideoPlayer;
    @BindView(R.id.titlebar)
    TitleBar titlebar;

    private String videoPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_detail);
        // Binding fills niceVideoPlayer and titlebar before initData uses them.
        ButterKnife.bind(this);
        context = this;
        TitleBar titleBar = (TitleBar) findViewById(R.id.titlebar);
        titleBar.setTitleBarListener(this);
        initData();
    }

    private void initData() {
        member_id = (String) PreferenceUtils.getInstance().get("member_id", "");
        wsdl = (String) PreferenceUtils.getInstance().get("wsdl", "");
        domain = (String) PreferenceUtils.getInstance().get("domain", "");
        videoPath = getIntent().getStringExtra("url");
        niceVideoPlayer.setPlayerType(111); // IjkPlayer or MediaPlayer
        TxVideoPlayerController controller = new TxVideoPlayerController(this);
        controller.setTitle("视频");
        controller.setLenght(0);
        // The video address itself serves as the cover source, with R.mipmap.transition shown
        // until it loads.
        Glide.with(context)
                .load(videoPath)
                .placeholder(R.mipmap.transition)
                .crossFade()
                .into(controller.imageView());
        // The controller is attached after setUp, so it is configured against a player that
        // already has its source.
        niceVideoPlayer.setUp(videoPath, null);
        niceVideoPlayer.setController(controller);

    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Releasing in onStop frees the player each time the screen leaves the foreground, not
        // only when it is destroyed.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    public void onBackPressed() {
        // When the manager reports that it handled the press, the activity stays open.
        if (NiceVideoPlayerManager.instance().onBackPressd()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void leftClick() {
        finish();
    }

    @Override
    public void rightClick() {

    }
}
