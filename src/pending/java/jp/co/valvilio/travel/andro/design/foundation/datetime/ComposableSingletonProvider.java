/*
 * Serves as a no-argument callback whose behavior is fixed by the selector given at construction.
 * Selectors 0 to 14 call static helpers on the numbered ComposableSingletons$CalendarCellKt
 * holders, 15 creates a banner state through CalendarKt, and every other value returns
 * MemberRankEmblem.createDefault(). The instance holds no other state, so two providers with the
 * same selector behave identically.
 */
package jp.co.valvilio.travel.andro.design.foundation.datetime;

import kotlin.jvm.functions.Function0;

public final class ComposableSingletonProvider implements Function0 {
    public final int selector;

    public ComposableSingletonProvider(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        // The holder numbers are not contiguous. Selector 5 maps to holder 11 but 6 maps to 14,
        // and 10 and 11 map to 22 and 23, so the holder suffix cannot be derived from the
        // selector.
        switch (selector) {
            case 0:
                return ComposableSingletons$CalendarCellKt$1.returnUnit();
            case 1:
                return ComposableSingletons$CalendarCellKt$3.returnUnit();
            case 2:
                return ComposableSingletons$CalendarCellKt$5.returnUnit();
            case 3:
                return ComposableSingletons$CalendarCellKt$7.noopAction();
            case 4:
                return ComposableSingletons$CalendarCellKt$9.noopAction();
            case 5:
                return ComposableSingletons$CalendarCellKt$11.returnUnit();
            case 6:
                return ComposableSingletons$CalendarCellKt$14.returnUnit();
            case 7:
                return ComposableSingletons$CalendarCellKt$16.returnUnit();
            case 8:
                return ComposableSingletons$CalendarCellKt$18.returnUnit();
            case 9:
                return ComposableSingletons$CalendarCellKt$20.returnUnit();
            case 10:
                return ComposableSingletons$CalendarCellKt$22.returnUnit();
            case 11:
                return ComposableSingletons$CalendarCellKt$23.returnUnit();
            case 12:
                return ComposableSingletons$CalendarCellKt$26.returnUnit();
            case 13:
                return ComposableSingletons$CalendarCellKt$28.returnUnit();
            case 14:
                return ComposableSingletons$CalendarCellKt$30.returnUnit();
            case 15:
                return CalendarKt.createBannerState();
            // Reached by 16 and by any negative or larger selector, so an out-of-range value
            // yields a default emblem instead of an error.
            default:
                return MemberRankEmblem.createDefault();
        }
    }
}
