/*
 * Wraps a no-argument function so that calling it passes that function to one of two
 * CalendarCellKt helpers: selector 0 picks invokeOnDayClicked, and every other value picks
 * invokeOnDayClickedSecond.
 */
package jp.co.valvilio.travel.andro.design.foundation.datetime;

import kotlin.jvm.functions.Function0;

public final class CalendarCellThunk implements Function0 {
    public final int selector;
    public final Function0 function;

    public CalendarCellThunk(Function0 function, int selector) {
        this.selector = selector;
        this.function = function;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return CalendarCellKt.invokeOnDayClicked(function);
            default:
                return CalendarCellKt.invokeOnDayClickedSecond(function);
        }
    }
}
