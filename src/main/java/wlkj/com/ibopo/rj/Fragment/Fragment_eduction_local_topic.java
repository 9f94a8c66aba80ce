/*
 * Shows a second course list as video tags in a WebView, with full-screen playback inside its
 * tabbed host. Becoming visible for the first time starts the request through initData. A
 * non-empty reply is rendered by getWebViewBody and loaded into webView. MyWebChromeClient swaps
 * the full-screen player view into mLayout, hides the host's title bar and indicator that onAttach
 * found, and later restores them along with the window flags and orientation. onDestroy destroys
 * the WebView and nulls it, and the request callback checks for that.
 */
package wlkj.com.ibopo.rj.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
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

public class Fragment_eduction_local_topic extends Fragment {
    /**
     * Filled by the matching view binding class during onCreateView; onDestroy sets it to null, so
     * late callers must check it.
     */
    WebView webView;

    /**
     * Set in onAttach only when the host is a MovieActivity; onShowCustomView and onHideCustomView
     * use it without a check.
     */
    TitleBar titleBar;

    MagicIndicator magicIndicator;

    FrameLayout mLayout;


    /**
     * The player view now in full screen, or null; it blocks a second view and makes a hide
     * request with nothing shown do nothing.
     */
    private View nVideoView = null;
    View view;
    Context context;

    /**
     * Fetched from preferences in initData, with an empty string when nothing is stored, and sent
     * with the request.
     */
    String wsdl;
    String domain;
    int pageNumber = 1;

    private CustomProgress customProgress;

    /**
     * Makes the list load the first time the page becomes visible. A failed request sets it
     * again, so the list is requested the next time the page becomes visible.
     */
    private boolean isFirstLoadData = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.layout_video_webview, null);
        context = getActivity();
        // Assigns webView and mLayout; initWebview depends on this, because it reads webView's
        // settings.
        ButterKnife.bind(this, view);
        initView();
        initWebview();
        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Hosts of any other type leave both host views null.
        if (activity instanceof MovieActivity) {
            MovieActivity movieActivity = (MovieActivity) activity;
            titleBar = (TitleBar) movieActivity.findViewById(R.id.titlebar);
            magicIndicator = (MagicIndicator) movieActivity.findViewById(R.id.magic_indicator1);
        }

    }


    @Override

    public void setUserVisibleHint(boolean isVisibleToUser) {

        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {

            // Clearing the flag first stops a repeated visible call from sending a second request
            // while one is pending; a failure restores the flag.
            if (isFirstLoadData) {

                isFirstLoadData = false;

                initData();
            }
        }

    }

    private void initWebview() {

        WebSettings ws = webView.getSettings();

        // Needed so the page's window.onload script can attach the play/pause handlers.
        ws.setJavaScriptEnabled(true);

        ws.setJavaScriptCanOpenWindowsAutomatically(true);

        ws.setPluginState(WebSettings.PluginState.ON);

        ws.setAllowFileAccess(true);

        ws.setLoadWithOverviewMode(true);

        ws.setDomStorageEnabled(true);
        ws.setCacheMode(WebSettings.LOAD_DEFAULT);
        // null leaves the WebView's default user agent in place.
        ws.setUserAgentString(null);
        ws.setRenderPriority(WebSettings.RenderPriority.HIGH);

        // The chrome client handles full-screen video; the view client keeps links loading in this
        // view.
        webView.setWebChromeClient(new MyWebChromeClient());

        webView.setWebViewClient(new MyWebViewClient());

    }

    private void initData() {

        wsdl = (String) PreferenceUtils.getInstance().get("wsdl", "");
        domain = (String) PreferenceUtils.getInstance().get("domain", "");
        getEducationList();
    }

    private void getEducationList() {
        Map<String, String> map = new HashMap<>();

        map.put("domain", domain);

        map.put("wsdl", wsdl);

        // Selects the list served: 6 here, where Fragment_eduction_excellent_party sends 3 with
        // otherwise identical parameters.
        map.put("topic_type", "6");

        map.put("pageNumber", pageNumber + "");

        map.put("pageSize", "10");

        try {
            new StudyEducation()
                    .getEducationList(map, new OnCallback<List<EducationBean>>() {
                        @Override
                        public void onSuccessful(List<EducationBean> TcmBeans) {

                            // A null or empty list, or a first item without a video URL, leaves
                            // the page as it was; the flag stays cleared, so no retry happens.
                            if (TcmBeans != null && TcmBeans.size() > 0) {

                                if (TcmBeans.get(0).getVIDEO_URL() != null) {

                                    Log.i(TcmBeans.get(0).getVIDEO_URL(), "webviewUrl");

                                    // Skips loading when onDestroy has already nulled webView
                                    // before the reply arrived.
                                    if (webView != null) {

                                        webView.loadDataWithBaseURL("", getWebViewBody(TcmBeans), "text/html", "UTF-8", "");
                                    }
                                }

                            }

                        }

                        @Override
                        public void onFaild(String msg) {
                            // Restoring the flag makes the next visible transition retry; the
                            // catch below does the same for a thrown call.
                            isFirstLoadData = true;
                        }

                        @Override
                        public void onStart() {

                        }
                    });
        } catch (Exception e) {
            isFirstLoadData = true;
        }
    }

    /**
     * 构造webview加载的数据
     */
    protected String getWebViewBody(List<EducationBean> TcmBeans) {


        StringBuffer myHtmlBody = new StringBuffer();

        myHtmlBody.append("<body><div>");

        myHtmlBody.append("<style>img{max-width: 100%;display:block;text-indent:nomal;}\n" +
                " #my-video{object-fit: fill;object-position: center center;}\n" +

                "</style>");

        myHtmlBody.append("<script>");
        myHtmlBody.append("      window.onload =function(){\n");
        // Each index i binds a handler to the element a plus i; three items give a0, a1 and a2.
        // The video loop below uses the same ids. A missing id makes getElementById return null,
        // the handler assignment throws, and the later bindings are skipped.
        for (int i = 0; i < TcmBeans.size(); i++) {
            myHtmlBody.append("          var ov" + i + "=document.getElementById(\"a" + i + "\");");
            myHtmlBody.append("\n" +
                    "          ov" + i + ".onmouseover=function() {\n" +
                    "               this.play();\n" +
                    "          }\n" +
                    "          ov" + i + ".onmouseout =function() {\n" +
                    "                this.pause();\n" +
                    "          }\n");
        }
        myHtmlBody.append("};");

        myHtmlBody.append("</script>");
        for (int i = 0; i < TcmBeans.size(); i++) {
            // Writes a history entry under key 16 for every item's ID while the page is being
            // built.
            TDevice.setStudyEduHistory("16", TcmBeans.get(i).getID());
            // A null getter result becomes the text null through String.valueOf; htmlEncode
            // escapes < > & and quotes, so a title such as a<b is written as a&lt;b.
            String ID = TextUtils.htmlEncode(String.valueOf(TcmBeans.get(i).getIMG_URL()));
            String path = TextUtils.htmlEncode(String.valueOf(TcmBeans.get(i).getVIDEO_URL()));
            String TITLE = TextUtils.htmlEncode(String.valueOf(TcmBeans.get(i).getTITLE()));
            myHtmlBody.append("<div style='width:300px;height:30px;position:absolute;margin:30px  0px  0px  10px;color:#fff;'>");
            myHtmlBody.append(TITLE);
            myHtmlBody.append("</div>\n");
            myHtmlBody.append("<video id=\"a");
            myHtmlBody.append(i);
            myHtmlBody.append("\"");
            myHtmlBody.append(" style='padding:20px  0px  0px  0px;position：relative;object-fit: fill;object-position: center center;'  class=\"vjs-tech\" width=\"340\" height=\"240\"\n" +
                    "    controls=\"controls\" autoplay=\"autoplay\"\n" +
                    "    x-webkit-airplay=\"true\" x5-video-player-fullscreen=\"true\"\n" +
                    "    preload=\"auto\" playsinline=\"true\" webkit-playsinline\n" +
                    "    x5-video-player-typ=\"h5\"");
            // The poster is the item's image URL, which is held in ID.
            myHtmlBody.append(" poster=\"");
            myHtmlBody.append(ID);
            myHtmlBody.append("\"");
            myHtmlBody.append(">\n");
            // Declares the source as an HLS playlist.
            myHtmlBody.append("    <source type=\"application/x-mpegURL\" src=\"");
            myHtmlBody.append(path);
            myHtmlBody.append("\"");
            myHtmlBody.append(">\n");
            myHtmlBody.append("</video>\n");
        }

        myHtmlBody.append("</div></body>");
        return myHtmlBody.toString();
    }

    /**
     * Handles switching the WebView's full-screen player into mLayout and back, with the chrome,
     * window and orientation changes that go with each switch.
     */
    class MyWebChromeClient extends WebChromeClient {

        private WebChromeClient.CustomViewCallback customViewCallback;

        @Override
        public View getVideoLoadingProgressView() {//视频加载时的画面，可自定义
            FrameLayout frameLayout = new FrameLayout(getActivity());
            frameLayout.setLayoutParams(
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));
            return frameLayout;
        }

        @Override
        public void onShowCustomView(View view,
                                     WebChromeClient.CustomViewCallback callback) {
            super.onShowCustomView(view, callback);

            // if a view already exists then immediately terminate the new one
            if (nVideoView != null) {
                callback.onCustomViewHidden();
                return;
            }
            // Stores the view and its callback, which onHideCustomView needs to remove the view
            // and report it hidden.
            nVideoView = view;
            nVideoView.setVisibility(View.VISIBLE);
            customViewCallback = callback;
            mLayout.addView(nVideoView);
            mLayout.setVisibility(View.VISIBLE);
            mLayout.bringToFront();

            //设置横屏
            titleBar.setVisibility(View.GONE);
            magicIndicator.setVisibility(View.GONE);
            getActivity().getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // Requests the opposite orientation: landscape from the portrait branch, portrait
            // otherwise.
            if (getResources().getConfiguration().orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                getActivity()
                        .setRequestedOrientation(
                                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else {
                getActivity()
                        .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }

        @Override
        public void onHideCustomView() {
            if (nVideoView == null) {
                return;
            }
            try {
                // Any exception from the callback is ignored, so the view is still removed.
                customViewCallback.onCustomViewHidden();
            } catch (Exception e) {
            }

            // Hide the custom view.
            nVideoView.setVisibility(View.GONE);

            // Remove the custom view from its container.
            mLayout.removeView(nVideoView);
            // Clearing the field lets a later onShowCustomView accept a new view.
            nVideoView = null;
            mLayout.setVisibility(View.GONE);

            //从横屏退回来
            titleBar.setVisibility(View.VISIBLE);
            magicIndicator.setVisibility(View.VISIBLE);
            // Leaving full screen always requests portrait.
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

            WindowManager.LayoutParams attrs = getActivity().getWindow().getAttributes();
            // Removes just the full-screen bit from the window flags and applies the result.
            attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getActivity().getWindow().setAttributes(attrs);
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }

    class MyWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {

            super.onPageFinished(view, url);

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // false means the WebView itself loads the requested URL.
            return false;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

            super.onPageStarted(view, url, favicon);

        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Tears the WebView down in order, then nulls the field so that the request callback's
        // check prevents a late load.
        webView.onPause();
        webView.freeMemory();
        webView.removeAllViews();
        webView.destroy();
        webView = null;
    }


    private void initView() {

    }

}
