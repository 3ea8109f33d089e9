/*
 * Stateless singleton content that shows the help detail for BusinessType.ROUTE through
 * BookingDetailKt.showHelpDetail, except when i & 11 equals 2 and ComposerImpl.F() is true, in
 * which case ComposerImpl.V() runs instead.
 */
package app.reservation.ui;

import app.reservation.data.BusinessType;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RoutePageLambda implements Function2 {
    public static final RoutePageLambda INSTANCE = new RoutePageLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Skip when nothing changed and the composer allows skipping
        if ((i & 11) != 2 || !((ComposerImpl) composer).F()) {
            // The business type is fixed, so every use of this instance shows the same help
            // content.
            BookingDetailKt.showHelpDetail(BusinessType.ROUTE, composer);
        } else {
            ((ComposerImpl) composer).V();
        }
    }
}
