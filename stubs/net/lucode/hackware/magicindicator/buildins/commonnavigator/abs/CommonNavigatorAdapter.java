// Stand-in for MagicIndicator's CommonNavigatorAdapter (net.lucode.hackware.magicindicator), written from this app's calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

/** Supplies the titles and the indicator of a CommonNavigator. */
public abstract class CommonNavigatorAdapter {

    public abstract int getCount();

    /** May return null: that index then gets no title. */
    public abstract IPagerTitleView getTitleView(Context context, int index);

    /** May return null: the navigator then draws no indicator. */
    public abstract IPagerIndicator getIndicator(Context context);
}
