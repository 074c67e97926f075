// Stand-in for MagicIndicator's IPagerIndicator (net.lucode.hackware.magicindicator), written from this app's calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

/** The mark of a CommonNavigator that follows the pages. */
public interface IPagerIndicator {

    /** The mark lies between title {@code position} and the next one, {@code positionOffset} of the way. */
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    /** The bounds of every title (empty for an index without a title), in the navigator's coordinates. */
    void onPositionDataProvide(List<Rect> titleBounds);
}
