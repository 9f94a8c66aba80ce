/*
 * Shows one square image cell per PhotoModel in the list it shares with its caller. A cell whose
 * path is "default" or null shows the platform's add icon, centred. Any other path is loaded by
 * Glide from that local file and centre-cropped. Cells are recycled across positions, so each
 * getView sets the scale type and the image again for its own entry.
 */
package wlkj.com.ibopo.rj.Widget.multiImage;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.List;

/**
 * Photo-picker grid: one square cell per PhotoModel of the caller's list (shared, not copied;
 * the caller edits it and calls notifyDataSetChanged). The entry "default" is the add-photo tile.
 */
public class GdAdapter extends BaseAdapter {
    private static final String ADD_TILE = "default";

    private final Context context;
    private final List<PhotoModel> photos;

    public GdAdapter(Context context, List<PhotoModel> photos) {
        this.context = context;
        this.photos = photos;
    }

    @Override
    public int getCount() {
        return photos == null ? 0 : photos.size();
    }

    @Override
    public PhotoModel getItem(int position) {
        return photos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only if it is one of this adapter's square cells; any other
        // view is replaced by a new one.
        ImageView image = convertView instanceof SquareImageView ? (ImageView) convertView : new SquareImageView(context);
        String path = photos.get(position).getOriginalPath();
        if (ADD_TILE.equals(path) || path == null) {
            // Cancels any Glide load still pending for a recycled cell, so a photo that finishes
            // loading later cannot replace the add icon.
            Glide.clear(image);
            image.setScaleType(ImageView.ScaleType.CENTER);
            image.setImageResource(android.R.drawable.ic_input_add);
        } else {
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(context).load(new File(path)).centerCrop().into(image);
        }
        return image;
    }

    /**
     * A cell as tall as it is wide.
     */
    private static class SquareImageView extends ImageView {
        SquareImageView(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Passing the width spec for both dimensions makes the height follow the column width,
            // so a 300px column gives a 300x300 cell.
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
    }
}
