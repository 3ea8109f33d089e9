/*
 * Dispatches a two-argument callback to one of five handlers. Selectors 0 and 1 expect a GuestType
 * and an Integer for guest count changes. Selectors 2 and 3, and any other value, expect a
 * DrawScope and a PointValue for slider drawing.
 */
package jp.co.valvilio.travel.andro.design.foundation.component;

import kotlin.jvm.functions.Function2;

import drawing.DrawScope;
import geometry.PointValue;

/** Two-argument callback for rooming and slider lambdas, chosen by {@code selector}. */
public final class RoomingSliderFunction implements Function2 {
    public final int selector;

    public RoomingSliderFunction(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Each cast sits inside its own branch, so only the types required by the selected branch
        // are checked. A wrong type raises ClassCastException, while a null passes the cast and
        // reaches the handler.
        switch (selector) {
            case 0:
                return ComposableSingletons$RoomingModalKt$1.firstGuestCountChange((GuestType) first, (Integer) second);
            case 1:
                return ComposableSingletons$RoomingModalKt$3.secondGuestCountChange((GuestType) first, (Integer) second);
            case 2:
                return SliderKt$TravelRangeSlider$1$3.firstDraw((DrawScope) first, (PointValue) second);
            case 3:
                return SliderKt$TravelRatingSlider$3.firstDraw((DrawScope) first, (PointValue) second);
            default:
                return SliderKt$TravelSlider$1$2.firstDraw((DrawScope) first, (PointValue) second);
        }
    }
}
