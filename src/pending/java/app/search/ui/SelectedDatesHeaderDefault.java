/*
 * A singleton lambda that shows SelectedDatesHeader with a pair of today and the following day.
 */
package app.search.ui;

import java.time.LocalDate;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

public final class SelectedDatesHeaderDefault implements Function2 {

    public static final SelectedDatesHeaderDefault INSTANCE = new SelectedDatesHeaderDefault();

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
        // now() is read twice, and the second value is one day after the second read. plusDays(1)
        // rolls over month and year ends, so the last day of a month becomes the first day of the
        // next.
        CalendarComponentsKt.SelectedDatesHeader(TuplesKt.to(LocalDate.now(), LocalDate.now().plusDays(1L)), null, null, composer, 8, 6);
    }
}
