package jp.co.valvilio.travel.andro.common.navigation;

import android.graphics.drawable.Drawable;

/**
 * One tab of the hotel screen's pager (written from Hotel, its caller): the icon shown while the
 * tab is selected, the one shown while it is not, the greyed one, and the label. The tab view is
 * tagged with this object.
 */
public class FragmentTabInfo {

    public final Drawable selectedIcon;

    public final Drawable normalIcon;

    public final Drawable disabledIcon;

    public final String label;

    public FragmentTabInfo(Drawable selectedIcon, Drawable normalIcon, Drawable disabledIcon, String label) {
        this.selectedIcon = selectedIcon;
        this.normalIcon = normalIcon;
        this.disabledIcon = disabledIcon;
        this.label = label;
    }
}
