// Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator), which no registry
// serves: supplies the titles and the indicator that a CommonNavigator shows.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

public abstract class CommonNavigatorAdapter {

    public abstract int getCount();

    /** Must return a View that implements IPagerTitleView. */
    public abstract IPagerTitleView getTitleView(Context context, int index);

    /** Must return a View that implements IPagerIndicator, or null for no indicator. */
    public abstract IPagerIndicator getIndicator(Context context);
}
