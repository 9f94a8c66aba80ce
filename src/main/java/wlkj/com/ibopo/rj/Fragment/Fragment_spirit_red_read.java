/*
 * Plays one education video inside a WebView hosted by SpiritActivity. The first time the page
 * becomes visible, it reads the service address values from preferences and requests one page of
 * items from StudyEducation. It then loads an HTML page built from the first item into the
 * WebView. When that page's video asks for full screen, MyWebChromeClient moves the video view
 * into the fl_video overlay, hides the activity's title bar and tab indicator, and flips the
 * orientation; onHideCustomView undoes those steps. The title bar and indicator are looked up in
 * onAttach and are found only when the host is SpiritActivity.
 */
package wlkj.com.ibopo.rj.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;

import wlkj.com.ibopo.rj.Activity.SpiritActivity;
import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Utils.PreferenceUtils;
import wlkj.com.ibopo.rj.Utils.TDevice;
import wlkj.com.ibopo.rj.Widget.CustomProgress;
import wlkj.com.ibopo.rj.Widget.TitleBar;
import wlkj.com.iboposdk.api.studyedu.StudyEducation;
import wlkj.com.iboposdk.bean.entity.EducationBean;
import wlkj.com.iboposdk.callback.OnCallback;

public class Fragment_spirit_red_read extends Fragment {
    View view;

    Context context;
    private CustomProgress customProgress;

    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.fl_video)
    FrameLayout mLayout;
    /**
     * The full-screen video view handed over by onShowCustomView. It is non-null exactly while
     * full screen is showing, and both chrome-client callbacks use it as their guard.
     */
    private View nVideoView = null;


    /**
     * Read from preferences in initData with an empty-string default, then sent with every
     * request.
     */
    String wsdl;
    String domain;


    /**
     * Sent as the page index. Nothing here changes it, so every request asks for page 1.
     */
    int pageNumber = 1;
    TitleBar titleBar;
    MagicIndicator magicIndicator;
    private boolean isFirstLoadData = true;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view =inflater.inflate(R.layout.layout_video_webview,null);
        context = getActivity();


        // Binding must come before initWebview because it fills webView and mLayout from the
        // inflated view. The returned Unbinder is not kept, so these fields stay set until
        // onDestroy nulls webView.
        ButterKnife.bind(this, view);
        initView();
        initWebview();

        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof SpiritActivity) {
            titleBar = (TitleBar) ((SpiritActivity) activity).findViewById(R.id.titlebar);

            magicIndicator = (MagicIndicator) ((SpiritActivity) activity).findViewById(R.id.magic_indicator1);
        }
    }


    /**
     * Data loads the first time the page becomes visible. The flag is cleared before loading, so
     * later visibility changes reload only after a failed request. If the result arrives while
     * webView is null, onSuccessful drops it.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser&&isFirstLoadData) {
            isFirstLoadData=false;
            initData();

        }
    }

    /**
     * Configures the WebView before any content is loaded. The chrome client supplies full-screen
     * video handling, and the view client keeps navigation inside this WebView.
     */
    private void initWebview() {
        WebSettings webSetting = webView.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setPluginState(WebSettings.PluginState.ON);
        webSetting.setAllowFileAccess(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
        // A null user agent makes the WebView use its default one.
        webSetting.setUserAgentString(null);

        webSetting.setRenderPriority(WebSettings.RenderPriority.HIGH);

        // Without a chrome client, the WebView never calls onShowCustomView when the video's
        // full-screen control is pressed.
        webView.setWebChromeClient(new MyWebChromeClient());
        webView.setWebViewClient(new MyWebViewClient());

    }

    private void initData() {
        wsdl= (String) PreferenceUtils.getInstance().get("wsdl","");
        domain= (String) PreferenceUtils.getInstance().get("domain","");

        getEducationList();
    }

    private void getEducationList() {

        Map<String, String> map = new HashMap<>();
        map.put("domain",domain);
        map.put("wsdl",wsdl);
        map.put("topic_type","7");
        map.put("pageNumber",""+pageNumber);
        // Up to ten items may come back, but getWebViewBody renders only the first.
        map.put("pageSize","10");

        // Exceptions thrown while starting the request are swallowed, as are failures reported to
        // onFaild. Either way the flag is set again, so the page retries the next time it is visible.
        try {
            new StudyEducation().getEducationList(map, new OnCallback<List<EducationBean>>() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccessful(List<EducationBean> list) {
                    // Only element 0 is rendered, so the page loads only when that element exists
                    // and has a video URL. A null or empty list leaves the WebView blank.
                    if(list!=null&&list.size()>0&&list.get(0).getVIDEO_URL()!=null){
                        Log.i(list.get(0).getVIDEO_URL(),"webviewUrl");
                        if (webView != null){
                            // The HTML is loaded with empty base and history URLs, so relative
                            // poster or video links have no page address to resolve against; the
                            // item's URLs must be absolute.
                            webView.loadDataWithBaseURL("", getWebViewBody(list), "text/html", "UTF-8", "");
                        }

                    }


                }

                @Override
                public void onFaild(String s) {
                    isFirstLoadData = true;
                }
            });
        } catch (Exception e) {
            isFirstLoadData = true;
        }

    }


    /**
     * Builds a small HTML document: a style block, then for index 0 only, an absolutely positioned
     * title overlay followed by a video element. The video's poster is the item's image, and its
     * source is the item's video URL, declared as an HLS playlist. The list must hold at least one
     * element.
     */
    protected String getWebViewBody(List<EducationBean> link) {
        StringBuffer stringBuffer = new StringBuffer();
        String header = "<body><div>";
        String footer = "</div></body>";
        stringBuffer.append(header);
        stringBuffer.append("<style>img{max-width: 100%;display:block;text-indent:nomal;}\n" +
                " #my-video{object-fit: fill;object-position: center center;}\n");
        stringBuffer.append("</style>");
        // The bound of 1 means only link.get(0) is read, and the video id written below becomes
        // "a0".
        for (int i = 0; i < 1; i++
                ) {
            TDevice.setStudyEduHistory("10",link.get(i).getID());
            String  img_URL=link.get(i).getIMG_URL();
            String video_url=link.get(i).getVIDEO_URL();
            String title_url=link.get(i).getTITLE();
            stringBuffer.append("<div style='width:300px;height:30px;position:absolute;margin:30px  0px  0px  10px;color:#fff;'>");
            // String.valueOf turns a null title into the text "null". htmlEncode escapes
            // ampersands, angle brackets and quotes, so the value cannot close the surrounding tag
            // or attribute; the same holds for the poster and source below.
            stringBuffer.append(TextUtils.htmlEncode(String.valueOf(title_url)));
            stringBuffer.append("</div>\n");

            stringBuffer.append("<video id=\"a");
            stringBuffer.append(i);
            stringBuffer.append("\"");
            stringBuffer.append(" style='padding:20px  0px  0px  0px;position\uff1arelative;object-fit: fill;object-position: center center;'  class=\"vjs-tech\" width=\"340\" height=\"240\"\n" +
                    "    controls=\"controls\" autoplay=\"autoplay\"\n" +
                    "    x-webkit-airplay=\"true\" x5-video-player-fullscreen=\"true\"\n" +
                    "    preload=\"auto\" playsinline=\"true\" webkit-playsinline\n" +
                    "    x5-video-player-typ=\"h5\"");
            // The poster image is shown in the player until playback starts.
            stringBuffer.append(" poster=\"");
            stringBuffer.append(TextUtils.htmlEncode(String.valueOf(img_URL)));
            stringBuffer.append("\"");
            stringBuffer.append(">\n");
            stringBuffer.append("    <source type=\"application/x-mpegURL\" src=\"");
            stringBuffer.append(TextUtils.htmlEncode(String.valueOf(video_url)));
            stringBuffer.append("\"");
            stringBuffer.append(">\n");
            stringBuffer.append("</video>\n");

        }
        stringBuffer.append(footer);
        return stringBuffer.toString();
    }





    @Override
    public void onStop() {
        super.onStop();

    }

    /**
     * Pauses, clears and destroys the WebView, then nulls the field, which is the condition
     * onSuccessful checks before loading.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        webView.onPause();
        webView.freeMemory();
        webView.removeAllViews();
        webView.destroy();
        webView = null;

    }

    /**
     * Returning false from shouldOverrideUrlLoading lets this WebView load each link itself
     * instead of handing it to another app.
     */
    class MyWebViewClient extends WebViewClient {


        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

        }

        @SuppressWarnings("deprecation")
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            return false;
        }
    }



    class MyWebChromeClient extends WebChromeClient {
        /**
         * Saved in onShowCustomView and invoked in onHideCustomView, so the WebView learns that
         * its full-screen view was dismissed.
         */
        private CustomViewCallback customViewCallback;


        @Override
        public View getVideoLoadingProgressView() {
            FrameLayout frameLayout = new FrameLayout(getActivity());
            frameLayout.setLayoutParams(new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
            return frameLayout;
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            super.onShowCustomView(view, callback);
            // A second show request while one is active is refused at once, by telling the WebView
            // the new view is already hidden.
            if (nVideoView != null) {
                callback.onCustomViewHidden();
                return;
            }
                nVideoView = view;
                nVideoView.setVisibility(View.VISIBLE);
                customViewCallback = callback;

                // The video goes into fl_video, which is brought in front of the WebView. The
                // title bar and indicator are hidden so the overlay gets the whole screen.
                mLayout.addView(nVideoView);
                mLayout.setVisibility(View.VISIBLE);
                mLayout.bringToFront();
                titleBar.setVisibility(View.GONE);
                magicIndicator.setVisibility(View.GONE);


            /*全屏显示，并切换横竖屏方向*/
                getActivity().getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
                // The orientation flips relative to the current one. A phone held in portrait is
                // switched to landscape; one already in landscape is switched to portrait.
                if (getResources().getConfiguration().orientation ==
                        Configuration.ORIENTATION_PORTRAIT) {//判断是否竖屏
                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else {
                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

                }





        }

        @Override
        public void onHideCustomView() {
            // A hide request with no active full-screen view does nothing.
            if (nVideoView == null) {
                return;
            }

            // Exceptions from the callback are swallowed, so the layout and window cleanup below
            // still runs.
            try {
                customViewCallback.onCustomViewHidden();

            } catch (Exception e) {

            }
            nVideoView.setVisibility(View.GONE);
            mLayout.removeView(nVideoView);
            nVideoView = null;
            mLayout.setVisibility(View.GONE);
            titleBar.setVisibility(View.VISIBLE);
            magicIndicator.setVisibility(View.VISIBLE);

            // Restores portrait whichever orientation onShowCustomView chose.
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            WindowManager.LayoutParams attrs = getActivity().getWindow().getAttributes();
            // Clearing the FLAG_FULLSCREEN bit in the window attributes brings the status bar
            // back.
            attrs.flags &= ~(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getActivity().getWindow().setAttributes(attrs);
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        }


    }
    private void initView(){


    }


}
