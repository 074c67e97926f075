// Stand-in for MagicIndicator's IPagerNavigator (net.lucode.hackware.magicindicator), written from this app's calls.
package net.lucode.hackware.magicindicator.abs;

/** What a MagicIndicator hosts: it receives the page events that the indicator forwards. */
public interface IPagerNavigator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
