/*
 * Shows a list of education videos as one generated HTML page in a WebView and handles fullscreen
 * playback. The data loads once, on the first time the fragment becomes visible:
 * setUserVisibleHint calls initData, which reads wsdl and domain from preferences and asks
 * StudyEducation for page 1 of up to 10 items of topic type "2". On success, getWebViewBody turns
 * the list into HTML with one video element per item and records each item through TDevice, and
 * the page is loaded with loadDataWithBaseURL. MyWebChromeClient moves the player's fullscreen
 * view into mLayout, hides the host's title bar and indicator, and flips the screen orientation;
 * onHideCustomView undoes each of these steps. titleBar and magicIndicator are set only when the
 * host is a GeneActivity, and both fullscreen callbacks use them.
 */
package wlkj.com.ibopo.rj.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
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

import wlkj.com.ibopo.rj.Activity.GeneActivity;
import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Utils.PreferenceUtils;
import wlkj.com.ibopo.rj.Utils.TDevice;
import wlkj.com.ibopo.rj.Widget.CustomProgress;
import wlkj.com.ibopo.rj.Widget.TitleBar;
import wlkj.com.iboposdk.api.studyedu.StudyEducation;
import wlkj.com.iboposdk.bean.entity.EducationBean;
import wlkj.com.iboposdk.callback.OnCallback;

public class Fragment_eduction_sutra extends Fragment {
    View view;
    String wsdl;
    String domain;
    Context context;
    TitleBar titleBar;
    MagicIndicator magicIndicator;
    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.fl_video)
    FrameLayout mLayout;//全屏播放时的布局
    private CustomProgress customProgress;

    /**
     * Non-null exactly while a fullscreen view is shown; both chrome-client callbacks check it so
     * that showing and hiding stay paired.
     */
    private View nVideoView = null;//自定义全屏Video View
    /**
     * Sent as the page number of the request; no code here changes it from 1.
     */
    int pageNumber=1;
    /**
     * Makes the list load only on the first visible call; the failure paths set it back to true so
     * the next visible call tries again.
     */
    private boolean isFirstLoadData=true;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.layout_video_webview, null);
        context = getActivity();
        ButterKnife.bind(this, view);
        initView();
        initWebview();
        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The title bar and tab indicator belong to the host's layout, not to this fragment's
        // view; with any other host they remain null.
        if (activity instanceof GeneActivity) {

            GeneActivity activity2 = (GeneActivity) activity;
            titleBar = activity2.findViewById(R.id.titlebar);
            magicIndicator = activity2.findViewById(R.id.magic_indicator1);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if(isFirstLoadData){
                isFirstLoadData=false;
                initData();
            }
        }
    }

    private void initView() {

    }

    private void initWebview() {
        WebSettings webSettings = webView.getSettings();
        // The generated page has a window.onload script that wires play and pause onto each video,
        // so the page needs JavaScript.
        webSettings.setJavaScriptEnabled(true);// 支持js
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setAllowFileAccess(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setUserAgentString(null);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // The chrome client supplies fullscreen video support; without it the HTML5 players cannot
        // enter fullscreen in this WebView.
        webView.setWebChromeClient(new MyWebChromeClient());
        webView.setWebViewClient(new MyWebViewClient());

    }

    private void initData() {
        // Both values default to an empty string when the keys are absent, and are sent in the
        // request as they are.
        wsdl = (String) PreferenceUtils.getInstance().get("wsdl", "");
        domain = (String) PreferenceUtils.getInstance().get("domain", "");
        getEducationList();
    }

    private void getEducationList() {
        // Fixed request: topic type "2", the current page number and a page size of 10, so at most
        // one page is ever shown.
        Map<String,String> map=new HashMap<>();
        map.put("domain",domain);
        map.put("wsdl",wsdl);
        map.put("topic_type","2");//视频
        map.put("pageNumber",pageNumber+"");
        map.put("pageSize","10");
        // Failures and exceptions from the request leave the WebView as it was, and the list is
        // requested again the next time the fragment becomes visible.
        try {
            new StudyEducation().getEducationList(map, new OnCallback<List<EducationBean>>() {
                @Override
                public void onStart() {
                }

                @Override
                public void onSuccessful(List<EducationBean> mList) {
                    // Nothing is loaded when the list is null or empty, or when the first item has
                    // no VIDEO_URL. Only the first item is checked, but every item is rendered.
                    if(mList!=null){
                        if(mList.size()>0){

                            if(mList.get(0).getVIDEO_URL()!=null){
                                String webviewUrl=mList.get(0).getVIDEO_URL();

                                // The URL is only logged; the page itself is built from the whole
                                // list, not from this URL.
                                Log.i(webviewUrl,"webviewUrl");
                                // The WebView is set to null in onDestroy, so a response that
                                // arrives after destruction is dropped here.
                                if(webView!=null){
                                    webView.loadDataWithBaseURL("", getWebViewBody(mList), "text/html", "UTF-8", "");
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFaild(String code) {
                    // A failed request allows a retry on the next visible call, as the catch block
                    // below does.
                    isFirstLoadData=true;
                }
            });
        } catch (Exception e) {
            isFirstLoadData=true;
        }
    }

    // 转义服务端文本，避免注入页面脚本
    private static String escapeHtml(String text) {
        // A null value passes through as null, and StringBuffer.append writes a null String as the
        // text "null" into the page.
        return text == null ? null : TextUtils.htmlEncode(text);
    }

    /**
     * Builds a style block, then a script, then a title overlay and a video tag per item. The
     * script loop and the video loop both count from 0 over the same list, so handler ovN binds to
     * element aN. For example, 2 items give variables ov0 and ov1 and videos with the ids a0 and
     * a1.
     */
    protected String getWebViewBody(List<EducationBean> mList) {

        StringBuffer myTextView = new StringBuffer();
        myTextView.append("<body><div>");
        myTextView.append("<style>img{max-width: 100%;display:block;text-indent:nomal;}\n" +
                " #my-video{object-fit: fill;object-position: center center;}\n");
        myTextView.append("</style>");
        myTextView.append("<script>");

        // n advances in step with i, so it always equals the index of the video element that the
        // handler targets.
        int n = 0;
        // The handlers are attached on window.onload because the video elements come after this
        // script in the markup and do not exist yet when it runs.
        myTextView.append("      window.onload =function(){\n");
            for (int i = 0; i < mList.size(); i++) {
                myTextView.append("          var ov" + n + "=document.getElementById(\"a" + n + "\");");
                myTextView.append("\n" +
                        "          ov" + n + ".onmouseover=function() {\n" +
                        "               this.play();\n" +
                        "          }\n" +
                        "          ov" + n + ".onmouseout =function() {\n" +
                        "                this.pause();\n" +
                        "          }\n");
                n++;
            }



        myTextView.append("};");
        myTextView.append("</script>");
        for (int i = 0; i <mList.size() ; i++) {
            //设置阅读记录
            TDevice.setStudyEduHistory("13",mList.get(i).getID());
            String video_img_url =escapeHtml(mList.get(i).getIMG_URL());
            String video_Url = escapeHtml(mList.get(i).getVIDEO_URL());
            String title = escapeHtml(mList.get(i).getTITLE());
            // Absolutely positioned so the title sits on top of the video that follows, in white
            // text.
            myTextView.append(
                    "<div style='width:300px;height:30px;position:absolute;margin:30px  0px  0px  10px;color:#fff;'>");
            myTextView.append(title);
            myTextView.append("</div>\n");
            // This id must match the "a" + n ids that the script looks up; changing one without
            // the other breaks the play and pause handlers.
            myTextView.append("<video id=\"a");
            myTextView.append(i);
            myTextView.append("\"");
            myTextView.append(" style='padding:20px  0px  0px  0px;position：relative;object-fit: fill;object-position: center center;' " +
                    " class=\"vjs-tech\" ");
            // 设置视频宽度
            myTextView.append("width=\"340\" ");
            // 设置视频高度
            myTextView.append("height=\"240\"\n" +
                    "    controls=\"controls\" autoplay=\"autoplay\"\n" +
                    "    x-webkit-airplay=\"true\" x5-video-player-fullscreen=\"true\"\n" +
                    "    preload=\"auto\" playsinline=\"true\" webkit-playsinline\n" +
                    "    x5-video-player-typ=\"h5\"");
            // The poster image is the item's escaped IMG_URL, shown before playback starts.
            myTextView.append(" poster=\"");
            myTextView.append(video_img_url);
            myTextView.append("\"");
            myTextView.append(">\n");
            // The source is declared as an HLS playlist (application/x-mpegURL) using the escaped
            // VIDEO_URL.
            myTextView.append("    <source type=\"application/x-mpegURL\" src=\"");
            myTextView.append(video_Url);
            myTextView.append("\"");
            myTextView.append(">\n");

            myTextView.append("</video>\n");
        }
        myTextView.append("</div></body>");
        return myTextView.toString();
    }
    @Override
    public void onStop(){
        super.onStop();
    }
    @Override
    public void onDestroy() {
        // The WebView is paused, cleared and destroyed, then nulled so that the asynchronous list
        // callback skips loading into it.
        super.onDestroy();

        webView.onPause();
        webView.freeMemory();
        webView.removeAllViews();
        webView.destroy();
        webView = null;
    }
    class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }
    }

    class MyWebChromeClient extends WebChromeClient {
        /**
         * Kept so that onHideCustomView can tell the WebView that its fullscreen view has been
         * dismissed.
         */
        private CustomViewCallback customViewCallback;

        @Override
        public View getVideoLoadingProgressView() {
            FrameLayout frameLayout = new FrameLayout(getActivity());
            frameLayout.setLayoutParams(new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return frameLayout;
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            super.onShowCustomView(view, callback);
            // A second show request while one is active is refused at once by reporting the new
            // view as hidden.
            if (nVideoView != null) {
                callback.onCustomViewHidden();
                return;
            }
            nVideoView = view;
            nVideoView.setVisibility(View.VISIBLE);
            customViewCallback = callback;

            mLayout.addView(nVideoView);
            mLayout.setVisibility(View.VISIBLE);
            mLayout.bringToFront();
            // The host's title bar and tab indicator are hidden so that the video can take the
            // whole screen.
            titleBar.setVisibility(View.GONE);
            magicIndicator.setVisibility(View.GONE);

            //设置全屏的相关属性，获取当前的屏幕状态，然后设置全屏
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // Orientation is toggled: portrait becomes landscape, and any other orientation
            // becomes portrait.
            int screenOrien = getResources().getConfiguration().orientation; //获取屏幕方向
            if(screenOrien == Configuration.ORIENTATION_PORTRAIT){
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }else{
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }

        @Override
        public void onHideCustomView() {
            // Does nothing when no fullscreen view is active, so extra hide calls are harmless.
            if (nVideoView == null) {
                return;
            }
            // Exceptions from the callback are ignored so that the layout, bars and orientation
            // are still restored below.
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

            //退出全屏 将横屏设置成竖屏
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            //取消全屏设置
            WindowManager.LayoutParams attrs = getActivity().getWindow().getAttributes();
            // Masks out FLAG_FULLSCREEN on the window attributes, undoing the setFlags call in
            // onShowCustomView.
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getActivity().getWindow().setAttributes(attrs);
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }


}
