/*
 * Draws a reservation condition icon: resources.icon wrapped as an IconResource.ImageVector,
 * tinted with the theme's primary colour at the large1 icon size, and tagged
 * "reservationConditionIcon". The untyped invoke casts its arguments, delegates to the typed
 * invoke and returns Unit.
 */
package app.reservation.ui;

import jp.co.valvilio.travel.andro.design.foundation.component.IconKt;
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource;
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ReservationConditionIcon implements Function2 {
    public final ConditionResources resources;

    public ReservationConditionIcon(ConditionResources conditionResources) {
        this.resources = conditionResources;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A second argument that is not a Number fails here with ClassCastException before
        // anything is drawn.
        invoke((androidx.compose.runtime.Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(androidx.compose.runtime.Composer composer, int changed) {
        // The body jumps to the group end only when changed & 11 equals 2 and getSkipping() is
        // true; on every other pass, colour and size are read again from the theme.
        if ((changed & 11) != 2 || !composer.getSkipping()) {
            IconResource.ImageVector imageVector = new IconResource.ImageVector(this.resources.icon);
            TravelTheme travelTheme = TravelTheme.INSTANCE;
            int stable = TravelTheme.$stable;
            long primary = travelTheme.getColors(composer, stable).getPrimary_0d7_KjU();
            float large1 = travelTheme.getIconSize(composer, stable).getLarge1_D9Ej5fM();
            IconKt.TravelIcon_1XjXq40(imageVector, androidx.compose.ui.platform.TestTagKt.testTag(androidx.compose.ui.Modifier.Companion, "reservationConditionIcon"), null, large1, primary, false, false, 0.0f, composer, IconResource.ImageVector.$stable | 48, 228);
        } else {
            composer.skipToGroupEnd();
        }
    }
}
