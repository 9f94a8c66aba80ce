// Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator), which no registry
// serves: the mark a CommonNavigator draws under the selected title.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    /** Bounds of each title, in the indicator's own coordinates, after each layout. */
    void onPositionDataProvide(List<Rect> titlePositions);
}
