/*
 * Holds the content arguments for one of two composable calls and replays them when invoked with a
 * Composer and changed flags. Selector 0 calls CalendarKt.weekDayRowContent, and any other
 * selector calls MarkerKt.travelMapPricePinAlternateContent. Both targets receive the modifier,
 * the three long values, width and height in the same order, so only the type expected for value
 * differs between them.
 */
package jp.co.valvilio.travel.andro.design.foundation.datetime;

import androidx.compose.runtime.Composer;

import jp.co.valvilio.travel.andro.design.foundation.map.MarkerKt;

import kotlin.jvm.functions.Function2;

import m0.s_2;

public final class CalendarMarkerContent implements Function2 {
    public final int selector;
    public final Object value;
    public final s_2 modifier;
    public final long tint;
    public final long background;
    public final long border;
    public final int width;
    public final int height;

    /**
     * The selector is again the last constructor parameter. Value must match what the selector
     * will cast it to: a DayOfWeekDisplay for 0 and a String otherwise, or invoke throws
     * ClassCastException. A null value passes either cast and reaches the callee as null.
     */
    public CalendarMarkerContent(Object value, s_2 modifier, long tint, long background, long border, int width, int height, int selector) {
        this.selector = selector;
        this.value = value;
        this.modifier = modifier;
        this.tint = tint;
        this.background = background;
        this.border = border;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object invoke(Object composerParam, Object changedParam) {
        switch (selector) {
            case 0:
                {
                    Composer composer = (Composer) composerParam;
                    // Unboxing throws NullPointerException when changedParam is null, before the
                    // calendar content is called.
                    int changed = (Integer) changedParam;
                    int width = this.width;
                    int height = this.height;
                    return CalendarKt.weekDayRowContent((DayOfWeekDisplay) value, modifier, tint, background, border, width, height, composer, changed);
                }
            default:
                {
                    Composer composer = (Composer) composerParam;
                    int changed = (Integer) changedParam;
                    int width = this.width;
                    int height = this.height;
                    // Any selector other than 0 lands here, so value is treated as a String even
                    // if the caller meant the calendar branch.
                    return MarkerKt.travelMapPricePinAlternateContent((String) value, modifier, tint, background, border, width, height, composer, changed);
                }
        }
    }
}
