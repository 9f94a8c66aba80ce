/*
 * Lists education videos as RecyclerView rows, each holding a NiceVideoPlayer driven by a
 * TxVideoPlayerController. onCreateViewHolder builds the holder and gives it its controller.
 * onBindViewHolder then calls bindData, which puts the title, cover image and video URL on that
 * controller and player, so the controller must exist before any bind. A row click is passed to
 * the OnItemClickListener together with the bound position.
 */
package wlkj.com.ibopo.rj.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

import java.util.ArrayList;
import java.util.List;

import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Utils.PreferenceUtils;
import wlkj.com.iboposdk.bean.entity.EducationBean;

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.ViewHolder> {
    Context context;


    List<EducationBean> stringList = new ArrayList<>();

    public VideoAdapter(Context context) {
        this.context = context;
        // Read once at construction from preferences, defaulting to an empty string when nothing
        // is stored.
        pm_code = (String) PreferenceUtils.getInstance().get("pm_code","");
    }

    String pm_code;
    /**
     * Ignores null or empty input; otherwise it appends, so repeated calls accumulate items.
     */
    public void addListData(List<EducationBean> list) {
        if (list == null || list.size() == 0){
            return;
        }else {
            stringList.addAll(list);
        }
    }

    /**
     * Swaps in a new empty list; a list returned earlier by getStringList keeps its entries.
     */
    public void clearListData(){
        stringList = new ArrayList<>();
    }

    public List<EducationBean> getStringList(){
        return stringList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_video, parent, false);
        ViewHolder myViewHolder = new ViewHolder(view);
        // Each holder gets its own controller, created here once and reused across all later binds
        // of that holder.
        myViewHolder.setController(new TxVideoPlayerController(context));
        return myViewHolder;
    }


    private OnItemClickListener mOnItemClickListener = null;


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.bindData(stringList.get(position), position);
        // 如果单击事件的监听器存在
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnItemClickListener.onItemClick(holder.itemView,
                            position);
                }
            });
        }

    }
    @Override
    public int getItemCount() {
        return stringList.size();
    }

    /**
     * RecycleView的ItemView的单击事件接口
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int i);
    }

    /**
     * 自定义ViewHolder，持有每个Item的的所有界面元素
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public NiceVideoPlayer mVideoPlayer;

        public TxVideoPlayerController mController;
        public ViewHolder(View itemView) {
            super(itemView);
            // Fills mVideoPlayer first, because the sizing below reads its layout params.
            ButterKnife.bind(this, itemView);
            ViewGroup.LayoutParams layoutParams = mVideoPlayer.getLayoutParams();
            // The player spans the full screen width with a 16:9 height, e.g. 1080 px wide gives
            // (int)(1080*9/16) = 607 px high.
            int width = itemView.getResources().getDisplayMetrics().widthPixels;
            layoutParams.width = width;
            layoutParams.height = (int) (width * 9F / 16F);
            mVideoPlayer.setLayoutParams(layoutParams);
        }

        public void setController(TxVideoPlayerController txVideoPlayerController) {
            mController = txVideoPlayerController;
            mVideoPlayer.setController(mController);
        }

        /**
         * Requires setController to have run first. Glide loads the cover into the controller's
         * image view and shows the banner image until it arrives.
         */
        public void bindData(EducationBean videoModel, int i) {
            mController.setTitle(videoModel.getTITLE());
            mController.setLenght(0L);
            Glide.with(context).load(videoModel.getIMG_URL())
                    .placeholder(R.mipmap.banner)
                    .crossFade()
                    .into(mController.imageView());
            mVideoPlayer.setPlayerType(11);
            mVideoPlayer.setUp(videoModel.getVIDEO_URL(), null);
            mController.setListener(new TxVideoPlayerController.BtnClickListener() {
                @Override
                public void leftClick() {
                    mVideoPlayer.isPlaying();
                }
            });
        }
    }
}
