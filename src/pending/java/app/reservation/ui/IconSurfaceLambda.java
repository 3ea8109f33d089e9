/*
 * Adapts a status tag call to the Function2 shape. It stores a title, two long values, a style, an
 * icon and two ints, and on each call forwards them with the composer to
 * DailyPlanItems.renderStatusTag, returning whatever that method returns.
 */
package app.reservation.ui;

import androidx.compose.runtime.Composer;
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource;

import kotlin.jvm.functions.Function2;

public final class IconSurfaceLambda implements Function2 {
    public final IconResource icon;
    public final String title;
    public final m0.s_2 style;
    public final int sizeTwo;
    public final long width;
    public final long height;
    public final int sizeOne;

    /**
     * Argument order differs from field names: modifier lands in style, j and j2 in width and
     * height, and i and i2 in sizeOne and sizeTwo.
     */
    public IconSurfaceLambda(String title, long j, long j2, m0.s_2 modifier, IconResource iconResource, int i, int i2) {
        this.title = title;
        this.width = j;
        this.height = j2;
        this.style = modifier;
        this.icon = iconResource;
        this.sizeOne = i;
        this.sizeTwo = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj2 is cast to Integer and null-checked through getClass, then ignored. A non-Integer
        // throws ClassCastException, and a null throws NullPointerException.
        Composer $composer = (Composer) obj;
        ((Integer) obj2).getClass();
        String str = this.title;
        long j = this.width;
        long j2 = this.height;
        return DailyPlanItems.renderStatusTag(str, j, j2, this.style, this.icon, $composer, this.sizeOne, this.sizeTwo);
    }
}
