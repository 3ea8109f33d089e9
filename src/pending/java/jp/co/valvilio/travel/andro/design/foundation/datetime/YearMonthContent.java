/*
 * Receives a java.time.YearMonth and passes it to one of three month-change handlers on the
 * ComposableSingletons$CalendarKt holders, chosen by selector 0, 1, or any other value.
 */
package jp.co.valvilio.travel.andro.design.foundation.datetime;

import java.time.YearMonth;

import kotlin.jvm.functions.Function1;

public final class YearMonthContent implements Function1 {
    public final int selector;

    public YearMonthContent(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object input) {
        int selector = this.selector;
        // Casting happens before the switch, so an input that is not a YearMonth throws
        // ClassCastException whichever selector is set. Null passes through to the handler.
        YearMonth month = (YearMonth) input;
        switch (selector) {
            case 0:
                return ComposableSingletons$CalendarKt$3.ignoreMonthChange(month);
            case 1:
                return ComposableSingletons$CalendarKt$5.onMonthChanged(month);
            default:
                return ComposableSingletons$CalendarKt$7.onMonthChanged(month);
        }
    }
}
