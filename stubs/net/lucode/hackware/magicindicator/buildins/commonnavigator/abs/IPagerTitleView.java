// Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator), which no registry
// serves: a title in a CommonNavigator, told by it when its page is selected or being scrolled to.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /** The page of this title is being scrolled away from; leavePercent runs 0 to 1. */
    void onLeave(int index, int totalCount, float leavePercent);

    /** The page of this title is being scrolled to; enterPercent runs 0 to 1. */
    void onEnter(int index, int totalCount, float enterPercent);
}
