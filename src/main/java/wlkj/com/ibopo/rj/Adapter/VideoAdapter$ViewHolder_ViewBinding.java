/*
 * Connects VideoAdapter.ViewHolder to its row layout. The constructor looks up nice_video_player
 * in the source view and stores it in mVideoPlayer, and unbind clears that field and the target. A
 * second unbind call throws IllegalStateException because target is already null.
 */
package wlkj.com.ibopo.rj.Adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xiao.nicevideoplayer.NiceVideoPlayer;

import wlkj.com.ibopo.rj.R;

public class VideoAdapter$ViewHolder_ViewBinding<T extends VideoAdapter.ViewHolder>
    implements Unbinder {
  protected T target;

  public VideoAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.nice_video_player, "field 'mVideoPlayer'", NiceVideoPlayer.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mVideoPlayer = null;

    this.target = null;
  }
}
