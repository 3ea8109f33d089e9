/*
 * Defers a read of a captured state object until invoked. Selector 0 casts it and passes it to
 * CalendarKt$Calendar$2$1.hideBanner, and any other selector passes it to
 * CalendarKt$Calendar$2$2.firstVisibleIndex, returning that result.
 */
package jp.co.valvilio.travel.andro.design.foundation.datetime;

import androidx.compose.runtime.l0_2;

import F.S_2;

import kotlin.jvm.functions.Function0;

public final class CalendarStateProvider implements Function0 {
    public final int selector;
    public final Object state;

    public CalendarStateProvider(Object state, int selector) {
        this.selector = selector;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                // The cast is checked only on invoke, so a state of the wrong type fails here
                // rather than at construction.
                return CalendarKt$Calendar$2$1.hideBanner((l0_2) state);
            default:
                return CalendarKt$Calendar$2$2.firstVisibleIndex((S_2) state);
        }
    }
}
