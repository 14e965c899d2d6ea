// Stand-in for MagicIndicator (not served by any registry here): the mark that follows the selected tab title.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** The title views, in order; their positions are read when drawing. */
    void onPositionDataProvide(List<View> titleViews);
}
