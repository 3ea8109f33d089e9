/*
 * Composable content that shows the label text for a FilterModel status as one TravelText in the
 * theme's bodySmall style. The text's modifier carries spacing from the theme and the string
 * reservationStatusLabel.
 */
package app.reservation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import jp.co.valvilio.travel.andro.design.foundation.component.LabelKt;
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ReservationStatusLabelContent implements Function2 {
    /**
     * Its labelRes resource id is resolved to text on every draw, so the label comes from the
     * current resources.
     */
    public final FilterModel status;

    public ReservationStatusLabelContent(FilterModel filterModel) {
        this.status = filterModel;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        if (((i & 11) != 2) || !((ComposerImpl) composer).F()) {
            // The resource lookup uses the status given at construction; a different status needs
            // a new instance.
            String label = R0.g_2.stringResource(status.labelRes, composer, 0);
            TravelTheme travelTheme = TravelTheme.INSTANCE;
            int stable = TravelTheme.$stable;
            W0.Z_2 bodySmall = travelTheme.getTypography(composer, stable).getBodySmall();
            // The modifier applies layout.a_2.p to m0.p_2.d with the theme's small2 spacing as its
            // second value, then platform.a_2.a with the reservationStatusLabel string.
            LabelKt.TravelText_6U9s4tM(label, androidx.compose.ui.platform.a_2.a(androidx.compose.foundation.layout.a_2.p(m0.p_2.d, 0.0f, travelTheme.getSpacing(composer, stable).getSmall2_D9Ej5fM(), 0.0f, 0.0f, 13), "reservationStatusLabel"), 0L, bodySmall, false, 0L, 0L, null, 0.0f, 0.0f, 0, 1, null, null, 0, 1, false, false, false, null, composer, 0, 196656, 1013748);
            return;
        }
        ((ComposerImpl) composer).V();
    }
}
