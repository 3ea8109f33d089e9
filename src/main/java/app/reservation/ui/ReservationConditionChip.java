/*
 * Draws one text label for a reservation condition: the string behind resources.labelResId, in the
 * theme's bodyMedium style and onCanvasPrimary colour, tagged "reservationConditionChipLabel" for
 * UI tests. The untyped invoke casts its two arguments and forwards to the typed invoke, which
 * reads colour, string and style afresh each time it draws.
 */
package app.reservation.ui;

import jp.co.valvilio.travel.andro.design.foundation.component.LabelKt;
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ReservationConditionChip implements Function2 {
    /**
     * Only labelResId is used here, and it is read on every drawing pass rather than at
     * construction.
     */
    public final ConditionResources resources;

    public ReservationConditionChip(ConditionResources conditionResources) {
        this.resources = conditionResources;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((androidx.compose.runtime.Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(androidx.compose.runtime.Composer composer, int changed) {
        // Drawing is skipped only when changed & 11 equals 2 and the composer reports skipping.
        // For example, changed 2 gives 2, so the body may skip; changed 3 gives 3, so the body
        // always draws.
        if ((changed & 11) != 2 || !composer.getSkipping()) {
            TravelTheme travelTheme = TravelTheme.INSTANCE;
            int stable = TravelTheme.$stable;
            long onCanvasPrimary = travelTheme.getColors(composer, stable).getOnCanvasPrimary_0d7_KjU();
            String stringResource = androidx.compose.ui.res.StringResources_androidKt.stringResource(this.resources.labelResId, composer, 0);
            androidx.compose.ui.text.TextStyle bodyMedium = travelTheme.getTypography(composer, stable).getBodyMedium();
            LabelKt.TravelText_6U9s4tM(stringResource, androidx.compose.ui.platform.TestTagKt.testTag(androidx.compose.ui.Modifier.Companion, "reservationConditionChipLabel"), onCanvasPrimary, bodyMedium, false, 0L, 0L, null, 0.0f, 0.0f, 0, 0, null, null, 0, 0, false, false, false, null, composer, 48, 0, 1048560);
        } else {
            composer.skipToGroupEnd();
        }
    }
}
