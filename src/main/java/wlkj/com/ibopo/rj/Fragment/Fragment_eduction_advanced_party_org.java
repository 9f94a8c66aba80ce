/*
 * Shows a page of education videos in a WebView inside a MovieActivity host. The first time the
 * page becomes visible, initData reads the wsdl and domain preferences and asks StudyEducation for
 * the list with topic type "5". A non-empty result becomes one HTML page of video elements, built
 * by getWebViewBody and loaded into the WebView. MyWebChromeClient moves a video into the fl_video
 * frame for fullscreen, hiding the host's title bar and indicator and turning the screen, and
 * restores them on exit. The visibility hook, the request callback and onDestroy share the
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

import wlkj.com.ibopo.rj.Activity.MovieActivity;
import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Utils.PreferenceUtils;
import wlkj.com.ibopo.rj.Utils.TDevice;
import wlkj.com.ibopo.rj.Widget.CustomProgress;
import wlkj.com.ibopo.rj.Widget.TitleBar;
import wlkj.com.iboposdk.api.studyedu.StudyEducation;
import wlkj.com.iboposdk.bean.entity.EducationBean;
import wlkj.com.iboposdk.callback.OnCallback;

public class Fragment_eduction_advanced_party_org extends Fragment {

    /**
     * Root inflated in onCreateView without a parent; ButterKnife binds the WebView and the video
     * frame from it.
     */
    View view;

    /**
     * Bound in onCreateView and nulled in onDestroy; the request callback skips loading when it is
     * null.
     */
    @BindView(R.id.webview)
    WebView webView;
    /**
     * Filled from preferences in initData before each request and passed on as parameters; both
     * default to empty strings.
     */
    String wsdl, domain;
    /**
     * The view WebView hands over for fullscreen. It is non-null only while it is inside mLayout,
     * which lets a second show be refused and a stray hide be ignored.
     */
    private View nVideoView = null;
    Context context;
    /**
     * Holds the fullscreen video and is only visible while a video is in fullscreen.
     */
    @BindView(R.id.fl_video)
    FrameLayout mLayout;
    /**
     * Sent as the page number; it is never changed here, so each request asks for page 1.
     */
    int pageNumber = 1;
    /**
     * Looked up in onAttach and hidden during fullscreen; they remain null when the host is not a
     * MovieActivity.
     */
    TitleBar titleBar;
    MagicIndicator magicIndicator;
    private boolean isFirstLoadData = true; // 是否首次加载数据
    private CustomProgress customProgress;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.layout_video_webview, null);
        context = getActivity();
        // Binding fills webView and mLayout, so it must run before initWebview reads webView's
        // settings.
        ButterKnife.bind(this, view);
        initView();
        initWebview();
        return view;
    }

    /**
     * Reads the title bar and indicator out of the host's layout for use during fullscreen; a host
     * of another type leaves them null.
     */
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof MovieActivity) {
            MovieActivity movieActivity = (MovieActivity) activity;
            titleBar = (TitleBar) movieActivity.findViewById(R.id.titlebar);
            magicIndicator = (MagicIndicator) movieActivity.findViewById(R.id.magic_indicator1);
        }

    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // First visibility, and again after a failed request. The flag flips before loading.
        // This may run before the view exists, which is why the result handler checks webView.
        if (isVisibleToUser && isFirstLoadData) {
            isFirstLoadData = false;
            initData();
        }
    }

    /**
     * JavaScript is needed for the window.onload script in the generated page, and a null user
     * agent string selects WebView's default. The clients are set last to take navigation and
     * fullscreen events.
     */
    private void initWebview() {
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

    private void initView() {

    }

    /**
     * Both preferences are fetched again on every load, so a retry uses their current values.
     */
    private void initData() {
        wsdl = (String) PreferenceUtils.getInstance().get("wsdl", "");
        domain = (String) PreferenceUtils.getInstance().get("domain", "");
        getEducationList();
    }

    /**
     * Lets WebView handle every navigation itself, since shouldOverrideUrlLoading returns false;
     * the page hooks just call the superclass.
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
     * WebView网页
     */
    class MyWebChromeClient extends WebChromeClient {
        /**
         * Set in onShowCustomView and used by onHideCustomView to report that the fullscreen view
         * was dismissed.
         */
        private WebChromeClient.CustomViewCallback customViewCallback;

        @Override
        public View getVideoLoadingProgressView() {

            // An empty frame filling its parent is shown instead of the default video loading
            // indicator.
            FrameLayout frameLayout = new FrameLayout(getActivity());
            frameLayout.setLayoutParams(new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return frameLayout;
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            super.onShowCustomView(view, callback);
            // A view is already in fullscreen, so the new one is ended immediately through its own
            // callback.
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
            titleBar.setVisibility(View.GONE);
            magicIndicator.setVisibility(View.GONE);
            //设置全屏的相关属性，获取当前的屏幕状态，然后根据状态进行判断
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // Chooses the opposite orientation: from portrait it asks for landscape, and from
            // anything else it asks for portrait.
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
            // Nothing is in fullscreen, for example after a repeated hide, so there is nothing to
            // restore.
            if (nVideoView == null) {
                return;
            }
            try {
                // Any exception from the callback is swallowed so that the view is still removed
                // and the window restored.
                customViewCallback.onCustomViewHidden();
            } catch (Exception e) {
            }
            // Hide the custom view.
            nVideoView.setVisibility(View.GONE);
            // Remove the custom view from its container.
            mLayout.removeView(nVideoView);
            // Cleared so that a later onShowCustomView is accepted again.
            nVideoView = null;
            mLayout.setVisibility(View.GONE);
            titleBar.setVisibility(View.VISIBLE);
            magicIndicator.setVisibility(View.VISIBLE);
            //强制为竖屏不切换
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            //清除全屏和给变量标志
            WindowManager.LayoutParams attr = getActivity().getWindow().getAttributes();
            // Masks the fullscreen flag out of the window attributes, then clears
            // FLAG_LAYOUT_NO_LIMITS as well; the screen is set to portrait regardless of the
            // orientation before fullscreen.
            attr.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getActivity().getWindow().setAttributes(attr);
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }

    /**
     * 视频列表数据
     */
    private void getEducationList() {
        // Fixed query: topic type "5", page pageNumber, 10 items per page, plus the two preference
        // values.
        Map<String, String> params = new HashMap<>();
        params.put("domain", domain);
        params.put("wsdl", wsdl);
        params.put("topic_type", "5");
        params.put("pageNumber", pageNumber + "");
        params.put("pageSize", "10");
        // Exceptions here and failures reported to onFaild set the flag again, so the list is
        // requested the next time the page becomes visible.
        try {
            StudyEducation  education = new StudyEducation();
            education.getEducationList(params, new OnCallback<List<EducationBean>>() {
                @Override
                public void onSuccessful(List<EducationBean> educationBeans) {
                    // Only the first item's video URL is tested. A null or empty list, or a first
                    // item with no URL, changes nothing and leaves isFirstLoadData false, so the
                    // list is not requested again.
                    if(educationBeans!=null && educationBeans.size()>0 && educationBeans.get(0).getVIDEO_URL()!=null){
                        String webviewUrl = educationBeans.get(0).getVIDEO_URL();
                        Log.i(webviewUrl,"webviewUrl");
                        // Null when the fragment has been destroyed or the view was not yet bound;
                        // the result is then discarded.
                        if(webView!=null){
                            // Loaded as inline data with an empty base URL, so the poster and
                            // video URLs in the page stay exactly as the response sent them.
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
     * Builds a single page: styles, a script that plays each video on mouseover and pauses it on
     * mouseout, then a title overlay and a video element for every item. Both loops use the same
     * index, so with three items the script looks up a0, a1 and a2, which match the video ids.
     * Each item's ID is also recorded in the study history through TDevice with the code "15".
     */
    protected String getWebViewBody(List<EducationBean> educationBeans) {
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
            TDevice.setStudyEduHistory("15",educationBeans.get(i).getID());
        String posterUrl = educationBeans.get(i).getIMG_URL();
        String videoUrl = educationBeans.get(i).getVIDEO_URL();
        String titleRUl = educationBeans.get(i).getTITLE();
            // White title text in an absolutely positioned box with a 30px top and 10px left
            // margin, placed over the video that follows.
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
        // The poster, title and video URL are all passed through htmlEncode before being written
        // into the page.
        body.append(" poster=\"" + htmlEncode(posterUrl)+"\"");
        body.append(">\n");
        // One source per video, typed as an HLS playlist (application/x-mpegURL).
        body.append("    <source type=\"application/x-mpegURL\" src=\"" + htmlEncode(videoUrl)+"\"" + ">\n");
        body.append("</video>\n");
        }
        body.append("</div></body>");
        String html = body.toString();//得到了做好的html代码


        return html;
    }


    /**
     * A null value becomes the text "null" through String.valueOf rather than throwing, and
     * TextUtils.htmlEncode escapes markup characters, so <b> is written as &lt;b&gt;.
     */
    private static String htmlEncode(String value) {
        return TextUtils.htmlEncode(String.valueOf(value));
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Destroys the WebView and nulls the field, so a list that arrives after this point is not
     * loaded into it.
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
