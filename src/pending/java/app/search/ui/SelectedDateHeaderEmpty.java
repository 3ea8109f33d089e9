/*
 * A singleton lambda that shows SelectedDatesHeader with a pair holding today as the first value
 * and null as the second, the one-date counterpart of SelectedDatesHeaderDefault.
 */
package app.search.ui;

import java.time.LocalDate;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

public final class SelectedDateHeaderEmpty implements Function2 {

    public static final SelectedDateHeaderEmpty INSTANCE = new SelectedDateHeaderEmpty();

    @Override
    public final Object invoke(Object p1, Object p2) {
        invoke((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        if ((i & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        // LocalDate.now() is read on each pass that gets past the skip check, so the date shown
        // follows the system clock and zone.
        CalendarComponentsKt.SelectedDatesHeader(TuplesKt.to(LocalDate.now(), null), null, null, composer, 8, 6);
    }
}
