package wlkj.com.ibopo.rj.Utils;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * Universal-Image-Loader display options.
 */
public class ImageLoaderUtil {

    /**
     * Options that show the given drawable while loading, for an empty URI and on failure, and
     * cache in memory and on disk.
     */
    public static DisplayImageOptions getOptionCustom(int placeholderResId) {
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(placeholderResId)
                .showImageForEmptyUri(placeholderResId)
                .showImageOnFail(placeholderResId)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }
}
