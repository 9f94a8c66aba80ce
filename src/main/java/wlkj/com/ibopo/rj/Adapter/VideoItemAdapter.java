/*
 * Shows each education video as a WebView row that loads a small HTML page with an HTML5 video
 * element built from the item's video and cover URLs. onBindViewHolder configures the row's
 * WebView and gives it a MyWebChromeClient tied to the row's fl_video container. When the page
 * asks for fullscreen, the client moves the video view into that container, hides the
 * MovieActivity title bar and indicator and switches orientation; onHideCustomView undoes these
 * steps. nVideoView and customViewCallback are shared by all rows, so only one fullscreen video
 * can be shown at a time.
 */
package wlkj.com.ibopo.rj.Adapter;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import wlkj.com.ibopo.rj.Activity.MovieActivity;
import wlkj.com.ibopo.rj.R;
import wlkj.com.iboposdk.bean.entity.EducationBean;

public class VideoItemAdapter extends RecyclerView.Adapter<VideoItemAdapter.ViewHolder> {

    /**
     * These three fields point at the views of the row bound most recently; fullscreen uses
     * the flVideo of the row being played.
     */
    FrameLayout flVideo;
    RelativeLayout layoutItem;
    WebView webView;

    /**
     * Must be a MovieActivity, because the fullscreen handlers cast it to reach titleBar and
     * magicIndicator.
     */
    FragmentActivity context;


    List<EducationBean> mList = new ArrayList<>();

    public VideoItemAdapter(FragmentActivity context) {
        this.context = context;
    }
    /**
     * Null or empty input is ignored; otherwise items are appended to the existing list.
     */
    public void addListData(List<EducationBean> list) {
        if(list == null || list.size() == 0){
            return;
         }else {
            mList.addAll(list);
         }
      }

    /**
     * Replaces the list rather than clearing it, so a list obtained earlier from getStringList
     * keeps its entries.
     */
    public void clearListData(){
        mList = new ArrayList<>();
      }

    public List<EducationBean> getStringList(){
        return mList;
      }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_video_item, parent, false);
        ViewHolder myViewHolder = new ViewHolder(view);
        return myViewHolder;
      }


    private OnItemClickLitener mOnItemClickLitener;

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        EducationBean educationBean = mList.get(position);
        // Recorded before initWebview so that the row's chrome client keeps this row's container.
        flVideo = holder.flVideo;
        initWebview(holder.webView, holder.layoutItem);
        webView = holder.webView;
        layoutItem = holder.layoutItem;
        // Uses an empty base URL and UTF-8 encoding for the page built from the item's video and
        // cover URLs.
        holder.webView.loadDataWithBaseURL("", getWebViewBody(educationBean.getVIDEO_URL(),
                educationBean.getIMG_URL()), "text/html", "UTF-8", "");
       }
    @Override
    public int getItemCount() {
        return mList.size();
      }

    class ViewHolder extends RecyclerView.ViewHolder {
        WebView webView;
        FrameLayout flVideo;
        RelativeLayout layoutItem;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
           }
      }
    /**
     * Fullscreen view currently shown, or null; shared by every row's chrome client.
     */
    private View nVideoView = null;
    /**
     * Callback paired with nVideoView, called when fullscreen ends.
     */
    private WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * Called on every bind, so a recycled WebView gets its settings reapplied and new clients each
     * time.
     */
    private void initWebview(WebView webView, RelativeLayout frameLayout) {
        WebSettings webSettings = webView.getSettings();
        //支持javascript
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);// 设置允许JS弹窗
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setAllowFileAccess(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // A null user agent string selects the WebView's default one.
        webSettings.setUserAgentString(null);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // Reads the adapter's flVideo field at this moment; the client keeps that reference even
        // after later binds change the field.
        webView.setWebChromeClient(new MyWebChromeClient(flVideo));
        webView.setWebViewClient(new MyWebViewClient());
    }

    /**
     * Both URLs are HTML-escaped, e.g. "&" becomes "&amp;". A null URL becomes the text "null"
     * through String.valueOf.
     */
    protected String getWebViewBody(String videoUrl, String CoverUrl) {
        StringBuffer myData = new StringBuffer();

        myData.append("<body class='night'><div class='contentstyle' id='article_body'>");
        myData.append("<style>img{max-width: 100%;display:block;text-indent:nomal;}</style>");

        myData.append("<video class=\"vjs-tech\" width=340\" height=\"240\"\n" +
                "    controls=\"controls\" autoplay=\"autoplay\"\n" +
                "    x-webkit-airplay=\"true\" x5-video-player-fullscreen=\"true\"\n" +
                "    preload=\"auto\" playsinline=\"true\" webkit-playsinline\n" +
                "    x5-video-player-typ=\"h5\"");
        myData.append(" poster=\""+TextUtils.htmlEncode(String.valueOf(CoverUrl))+"\"");
        myData.append(">\n");
        myData.append("    <source type=\"application/x-mpegURL\" src=\"" + TextUtils.htmlEncode(String.valueOf(videoUrl)) + "\"");
        myData.append(">\n");
        myData.append("</video>\n");
        myData.append("</div></body>");
        return myData.toString();
    }


    class MyWebViewClient extends WebViewClient {


        @Override
        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);
         }

        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            super.onPageStarted(webView, s, bitmap);


         }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String s) {
            // Returning false lets the WebView load every navigation itself instead of handing it
            // to another app.
            return false;
         }


      }

    class MyWebChromeClient extends WebChromeClient {


        private final FrameLayout rowVideo;

        MyWebChromeClient(FrameLayout rowVideo) {
            this.rowVideo = rowVideo;
        }
        @Override
        public View getVideoLoadingProgressView(){//视频加载时显示的视图

            // An empty full-size frame serves as the loading view while the video buffers.
            FrameLayout im = new FrameLayout(context);

            im.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return im;
          };

        /**
         * 视频播放相关的方法
         **/
        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            super.onShowCustomView(view, callback);

            // A second fullscreen request while one is active is refused at once by reporting the
            // new view as hidden.
            if (nVideoView != null) {
                callback.onCustomViewHidden();
                return;
             }

            nVideoView = view;
            nVideoView.setVisibility(View.VISIBLE);

            customViewCallback = callback;
            //为视频做特定的屏幕控制
            rowVideo.addView(nVideoView);
            rowVideo.setVisibility(View.VISIBLE);
            rowVideo.bringToFront();
            ((MovieActivity)context).titleBar.setVisibility(View.GONE);
            ((MovieActivity)context).magicIndicator.setVisibility(View.GONE);
            context.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // Toggles the orientation: portrait goes to landscape, and any other orientation goes
            // to portrait.
            int cur = context.getResources().getConfiguration().orientation;                  //获取屏幕方向
            if (cur == Configuration.ORIENTATION_PORTRAIT) {                // 竖屏时转为横屏
             context.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else {
             context.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }

        @Override
        public void onHideCustomView() {
            // There is nothing to undo when no fullscreen view is active.
            if (nVideoView == null) {
                return;
            }
            // Exceptions from the callback are ignored, so the layout and window restore below
            // still runs.
            try {
                customViewCallback.onCustomViewHidden();
            } catch (Exception e) {
            }
            nVideoView.setVisibility(View.GONE);
            rowVideo.removeView(nVideoView);
            nVideoView = null;
            //还原可能做过的屏幕操作
            rowVideo.setVisibility(View.GONE);
            ((MovieActivity)context).titleBar.setVisibility(View.VISIBLE);
            ((MovieActivity)context).magicIndicator.setVisibility(View.VISIBLE);

            // Always returns to portrait, whatever the orientation was before fullscreen.
            context.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

            // FLAG_FULLSCREEN is cleared through the window attributes, and then
            // FLAG_LAYOUT_NO_LIMITS is cleared as well.
            WindowManager.LayoutParams attrs = context.getWindow().getAttributes();
            attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
            context.getWindow().setAttributes(attrs);
            context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

         }
      }


  }
