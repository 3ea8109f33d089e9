/*
 * A singleton Compose content lambda that draws CalendarComponentsKt.BottomBar with a
 * ClickHandlerLambda(4) click handler and null where BottomBarWithYearEnd passes a last date. The
 * two-argument invoke casts its arguments to a Composer and a Number and defers to the typed
 * overload, which does the work.
 */
package app.search.ui;

import com.google.android.gms.internal.measurement.g2_2;

import accommodation.status.model.ClickHandlerLambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.n_2;
import androidx.compose.foundation.layout.d_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BottomBarContent implements Function2 {

    public static final BottomBarContent INSTANCE = new BottomBarContent();

    @Override
    public final Object invoke(Object p1, Object p2) {
        invoke((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // When the flag bits masked with 11 equal 2 and F() returns true, V() is called and the
        // method returns without drawing the bar.
        if ((i & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        ComposerImpl composerImpl2 = (ComposerImpl) composer;
        composerImpl2.c0(-964365182);
        Object remembered = composerImpl2.P();
        // A ClickHandlerLambda(4) is made only when P() yields the n_2.a sentinel and is then
        // handed to n0; on other passes the object P() returns is used as is.
        if (remembered == n_2.a) {
            remembered = new ClickHandlerLambda(4);
            composerImpl2.n0(remembered);
        }
        composerImpl2.s(false);
        CalendarComponentsKt.BottomBar((Function0) remembered, d_2.e(g2_2.e(m0.p_2.d, 2, t0.t_2.b, t0.Q_2.a), 1.0f), null, composerImpl2, 54, 4);
    }
}
