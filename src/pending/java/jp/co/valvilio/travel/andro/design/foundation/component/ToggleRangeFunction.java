/*
 * Forwards a change to one of four handlers together with the state fixed at construction.
 * Selectors 0 and 1 take a Boolean for the favorite and like toggles. Selector 2 and any other
 * value take a ClosedFloatingPointRange for the preview range slider.
 */
package jp.co.valvilio.travel.andro.design.foundation.component;

import androidx.compose.runtime.l0_2;

import kotlin.jvm.functions.Function1;
import kotlin.ranges.ClosedFloatingPointRange;

/** State-backed toggle or range change callback, chosen by {@code selector}. */
public final class ToggleRangeFunction implements Function1 {
    public final int selector;
    public final l0_2 state;

    /**
     * Parameters arrive as (state, selector).
     */
    public ToggleRangeFunction(l0_2 state, int selector) {
        this.selector = selector;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        switch (selector) {
            case 0:
                {
                    // The value is unboxed here, so a null argument throws NullPointerException
                    // before the handler runs. The range branches only cast, so a null range
                    // passes through to the handler.
                    boolean booleanValue = (Boolean) value;
                    return ComposableSingletons$TravelFavoriteToggleKt$1.thirdCheckedChange(state, booleanValue);
                }
            case 1:
                {
                    boolean booleanValue = (Boolean) value;
                    return ComposableSingletons$TravelLikeToggleKt$1.sixteenthCheckedChange(state, booleanValue);
                }
            case 2:
                return SliderKt$PreviewRangeSlider$1$1.firstRangeChange(state, (ClosedFloatingPointRange) value);
            default:
                return SliderKt$PreviewRangeSlider$1$1.secondRangeChange(state, (ClosedFloatingPointRange) value);
        }
    }
}
