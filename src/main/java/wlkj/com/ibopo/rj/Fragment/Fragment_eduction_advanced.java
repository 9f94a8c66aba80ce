/*
 * Shows a page of education videos in a WebView inside a tab of a GeneActivity host. The first
 * time the page becomes visible, setUserVisibleHint calls initData, which reads the wsdl and
 * domain preferences and asks StudyEducation for the list with topic type "1". A non-empty result
 * is turned by getWebViewBody into one HTML page of video elements, which is then loaded into the
 * WebView. MyWebChromeClient moves a video into the fl_video frame for fullscreen playback, hiding
 * the host's title bar and indicator and turning the screen, and undoes all of that when
 * fullscreen ends. The visibility hook, the request callback and onDestroy share the
 * isFirstLoadData flag and the webView field.
 */
package wlkj.com.ibopo.rj.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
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

public class Fragment_eduction_advanced extends Fragment {

    /**
     * Root inflated in onCreateView without a parent; ButterKnife binds webView and mLayout from
     * it.
     */
    View view;

    /**
     * Bound in onCreateView and set to null in onDestroy; the request callback checks it for null
     * before loading a page.
     */
    @BindView(R.id.webview)
    WebView webView;
    /**
     * Read from preferences in initData just before each request and sent as request parameters;
     * both default to empty strings.
     */
    String wsdl, domain;
    /**
     * The view WebView hands over for fullscreen playback. It is non-null exactly while it sits in
     * mLayout, so a second show request is dismissed and a hide without a show does nothing.
     */
    private View nVideoView = null;
    Context context;
    /**
     * Container for the fullscreen video; it is hidden except between onShowCustomView and
     * onHideCustomView.
     */
    @BindView(R.id.fl_video)
    FrameLayout mLayout;
    /**
     * Sent as the requested page; nothing here changes it, so every request asks for page 1.
     */
    int pageNumber = 1;
    private boolean isFirstLoadData = true; // 是否首次加载数据
    private CustomProgress customProgress;
    /**
     * Host views found in onAttach; they stay null unless the host is a GeneActivity.
     */
    TitleBar titleBar;
    MagicIndicator magicIndicator;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.layout_video_webview,null);
        context = getActivity();
        // Binding assigns webView and mLayout, so it has to come before initWebview, which calls
        // webView.getSettings().
        ButterKnife.bind(this,view);
        initView();
        initWebview();
        return view;
    }

    /**
     * Takes the title bar and indicator from the host's own layout so that fullscreen video can
     * hide them; any other host leaves both fields null.
     */
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof GeneActivity) {
            GeneActivity activity1 = (GeneActivity) activity;
            titleBar = (TitleBar) activity1.findViewById(R.id.titlebar);
            magicIndicator = (MagicIndicator) activity1.findViewById(R.id.magic_indicator1);
        }
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Loads the first time the page becomes visible. The flag is cleared before initData so
        // later visibility changes repeat the request only after it failed. This hint can arrive
        // before onCreateView, which is why the result handler checks webView for null.
        if(isVisibleToUser && isFirstLoadData){
            isFirstLoadData   = false;
            initData();
        }
    }

    /**
     * JavaScript must stay on for the window.onload script in the page built by getWebViewBody,
     * and a null user agent makes WebView use its default string. The two clients set last handle
     * navigation and fullscreen video.
     */
    private void initWebview(){
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setAllowFileAccess(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setUserAgentString(null);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.setWebChromeClient(new MyWebChromeClient());
        webView.setWebViewClient(new MyWebViewClient());
    }

    private void initView(){
    }
    /**
     * Preferences are read again on each load, so a retry after a failure picks up values changed
     * in between.
     */
    private void initData(){
        wsdl = (String) PreferenceUtils.getInstance().get("wsdl", "");
        domain = (String) PreferenceUtils.getInstance().get("domain", "");
        getEducationList();
    }
    /**
     * Leaves navigation to WebView: shouldOverrideUrlLoading returns false, so links open in this
     * same WebView, and the page hooks only pass through to the superclass.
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

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return false;
        }

    }

    /**
     * Handles fullscreen video; its state is the outer nVideoView field plus the callback kept
     * here for ending fullscreen.
     */
    class MyWebChromeClient extends WebChromeClient {
        private WebChromeClient.CustomViewCallback customViewCallback;
        @Override
        public View getVideoLoadingProgressView() {

            // Replaces the default video loading indicator with an empty frame that fills its
            // parent.
            FrameLayout frameLayout = new FrameLayout(getActivity());
            frameLayout.setLayoutParams(new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return frameLayout;
        }

        @Override
        public void onShowCustomView(View view,CustomViewCallback callback) {
            super.onShowCustomView(view, callback);
            // Only one fullscreen view at a time: a second request is ended at once through its
            // own callback.
            if (nVideoView != null) {
                callback.onCustomViewHidden();
                return;
            }

            nVideoView = view;
            nVideoView.setVisibility(View.VISIBLE);
            // Kept so onHideCustomView can tell WebView the view was dismissed.
            customViewCallback = callback;
            mLayout.addView(nVideoView);
            mLayout.setVisibility(View.VISIBLE);
            mLayout.bringToFront();
            titleBar.setVisibility(View.GONE);
            magicIndicator.setVisibility(View.GONE);
                //设置全屏的相关属性，获取当前的屏幕状态，然后根据状态进行判断
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // Turns the screen away from its current orientation: portrait becomes landscape, and
            // landscape or any other value becomes portrait.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {// 由竖屏切换为横屏
                //强制为横屏
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

            } else {//宽屏，由横屏切换成竖屏
                //强制为竖屏
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }


        }

        @Override
        public void onHideCustomView() {

            // A hide with no view showing, such as a repeated call, does nothing.
            if (nVideoView == null) {
                return;
            }
            try {
                // An exception from the callback is swallowed so that the restore steps below
                // still run.
                customViewCallback.onCustomViewHidden();
            } catch (Exception e) {}
            // Hide the custom view.
            nVideoView.setVisibility(View.GONE);
            // Remove the custom view from its container.
            mLayout.removeView(nVideoView);
            // Cleared so that the next onShowCustomView is accepted.
            nVideoView = null;
            mLayout.setVisibility(View.GONE);
            titleBar.setVisibility(View.VISIBLE);
            magicIndicator.setVisibility(View.VISIBLE);
            //强制为竖屏
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            //清除全屏和给变量标志
            WindowManager.LayoutParams attr =getActivity().getWindow().getAttributes();
            // Fullscreen is removed by masking the flag out of the window attributes, and
            // FLAG_LAYOUT_NO_LIMITS is cleared as well; the orientation goes back to portrait
            // whichever way it was turned.
            attr.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getActivity().getWindow().setAttributes(attr);
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }
    /**
     * 视频列表数据
     */
    private void getEducationList() {
        // Fixed query: topic type "1", page pageNumber, 10 items per page, plus the two preference
        // values.
        Map<String, String> params = new HashMap<>();
        params.put("domain", domain);
        params.put("wsdl", wsdl);
        params.put("topic_type", "1");
        params.put("pageNumber", pageNumber + "");
        params.put("pageSize", "10");
        // Exceptions while starting the request and failures reported to onFaild set the flag
        // again, so the list is requested the next time the page becomes visible.
        try {
            StudyEducation  education = new StudyEducation();
            education.getEducationList(params, new OnCallback<List<EducationBean>>() {
                @Override
                public void onSuccessful(List<EducationBean> educationBeans) {
                    // Only the first item's video URL is checked. An empty or null list, or a
                    // first item without a URL, leaves the WebView unchanged and does not reset
                    // isFirstLoadData, so no retry follows.
                    if(educationBeans!=null && educationBeans.size()>0 && educationBeans.get(0).getVIDEO_URL()!=null){
                        String webviewUrl = educationBeans.get(0).getVIDEO_URL();
                        Log.i(webviewUrl,"webviewUrl");
                        // webView is null after onDestroy, or if the result arrives before
                        // onCreateView has bound it; in both cases the page is dropped.
                        if(webView!=null){
                            // The HTML is loaded as data with an empty base URL, so the page uses
                            // the poster and video URLs exactly as the response gave them.
                            webView.loadDataWithBaseURL("",getWebViewBody(educationBeans),"text/html", "UTF-8", "");
                        }
                    }
                }
                @Override
                public void onFaild(String error) {
                    isFirstLoadData = true;
                }
                @Override
                public void onStart() {
                }
            });
        }catch (Exception e){
            isFirstLoadData = true;
        }

    }

    /**
     * Builds one page for all items: a style block, a script that makes each video play on
     * mouseover and pause on mouseout, then a title overlay and a video element per item. The
     * script and the video loop use the same index, so for two items the script looks up ids a0
     * and a1, which are the ids the two videos get. Building the page also records each item's ID
     * in the study history through TDevice with the code "12".
     */
    protected String getWebViewBody(List<EducationBean> educationBeans ) {
        StringBuffer body = new StringBuffer();
        body.append("<body><div>");
        body.append("<style>img{max-width: 100%;display:block;text-indent:nomal;}\n " +
                "#my-video{object-fit: fill;object-position: center center;}\n");
        body.append("</style>");
        body.append("<script>");
        body.append("      window.onload =function(){\n");
        for(int i=0;i<educationBeans.size();i++){
            body.append("          var ov"+i+"=document.getElementById(\"a"+i+"\");");
            body.append("\n          ov"+i+".onmouseover=function() {\n               this.play();\n "+
                    "         }\n          ov"+i+".onmouseout =function() {\n  "+
                    "              this.pause();\n          }\n");
        }
        body.append("};");
        body.append("</script>");
        for(int i=0;i<educationBeans.size();i++) {
            //增加历史记录
            TDevice.setStudyEduHistory("12",educationBeans.get(i).getID());
            String posterUrl = educationBeans.get(i).getIMG_URL();
            String videoUrl = educationBeans.get(i).getVIDEO_URL();
            String titleRUl = educationBeans.get(i).getTITLE();
            // The title box is absolutely positioned, with a 30px top and 10px left margin and
            // white text, so it sits over the video that follows.
            body.append("<div style='width:300px;height:30px;position:absolute;margin:30px  0px  0px  10px;color:#fff;'>");
            body.append(htmlEncode(titleRUl));
            body.append("</div>\n");

            body.append("<video id=\"a" + i + "\"");
            body.append(" style='padding:20px  0px  0px  0px;position：relative;object-fit: fill;object-position: center center;' " +
                    " class=\"vjs-tech\" width=\"340\" height=\"240\"\n" +
                    "    controls=\"controls\" autoplay=\"autoplay\"\n" +
                    "    x-webkit-airplay=\"true\" x5-video-player-fullscreen=\"true\"\n" +
                    "    preload=\"auto\" playsinline=\"true\" webkit-playsinline\n" +
                    "    x5-video-player-typ=\"h5\"");
            // Every value taken from the response goes through htmlEncode before it is placed in
            // text or an attribute.
            body.append(" poster=\"" + htmlEncode(posterUrl)+"\"");
            body.append(">\n");
            // Each video gets a single source, declared with the HLS playlist type
            // application/x-mpegURL.
            body.append("    <source type=\"application/x-mpegURL\" src=\"" + htmlEncode(videoUrl)+"\"" + ">\n");
            body.append("</video>\n");
        }
        body.append("</div></body>");
        String html = body.toString();//得到了做好的html代码


        return html;
    }

    /**
     * String.valueOf turns a null field into the text "null" instead of throwing.
     * TextUtils.htmlEncode then escapes markup characters, so a title A&B becomes A&amp;B and a
     * double quote becomes &quot;.
     */
    private static String htmlEncode(String value) {
        return TextUtils.htmlEncode(String.valueOf(value));
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Pauses and destroys the WebView, then nulls the field, so a request result arriving
     * afterwards sees null in onSuccessful and loads nothing.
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
}
