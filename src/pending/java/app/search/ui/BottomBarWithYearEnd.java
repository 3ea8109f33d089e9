/*
 * A singleton content lambda that draws CalendarComponentsKt.BottomBar with a last date at the end
 * of the year two years ahead. The date comes from the system clock each time invoke gets past its
 * skip check, while the ClickHandlerLambda(5) click handler is built only when nothing is stored
 * yet and is otherwise read back from the composer.
 */
package app.search.ui;

import com.google.android.gms.internal.measurement.g2_2;

import accommodation.status.model.ClickHandlerLambda;

import java.time.LocalDate;
import java.time.Month;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.n_2;
import androidx.compose.foundation.layout.d_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BottomBarWithYearEnd implements Function2 {

    public static final BottomBarWithYearEnd INSTANCE = new BottomBarWithYearEnd();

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
        // LocalDate.now() uses the default system clock and time zone.
        int year = LocalDate.now().getYear();
        // December 31st, (24 / number of months) years after the current year
        LocalDate lastDate = LocalDate.of((24 / MonthUtils.MONTH_ENTRIES.size()) + year, Month.DECEMBER, 31);
        m0.s_2 modifier = d_2.e(g2_2.e(m0.p_2.d, 2, t0.t_2.b, t0.Q_2.a), 1.0f);
        ComposerImpl composerImpl2 = (ComposerImpl) composer;
        composerImpl2.c0(741290208);
        Object remembered = composerImpl2.P();
        // The handler is only created when P() returns the n_2.a sentinel, and n0 receives it.
        if (remembered == n_2.a) {
            remembered = new ClickHandlerLambda(5);
            composerImpl2.n0(remembered);
        }
        composerImpl2.s(false);
        // lastDate fills the third argument, the slot that BottomBarContent leaves null.
        CalendarComponentsKt.BottomBar((Function0) remembered, modifier, lastDate, composerImpl2, 566, 0);
    }
}
