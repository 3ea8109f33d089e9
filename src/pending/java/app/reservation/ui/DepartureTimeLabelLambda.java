/*
 * Renders one small text label for a departure time captured at construction, in the same way as
 * the arrival label but under a different fixed identifier string. The boxed invoke forwards to
 * the typed one, which may exit early, formats the time (or uses "" when it is null) and draws it
 * through LabelKt.TravelText with TravelTheme's body-small style and on-canvas-primary colour.
 */
package app.reservation.ui;

import java.time.format.DateTimeFormatter;

import app.util.MeasurementHelpers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import jp.co.valvilio.travel.andro.design.foundation.component.LabelKt;
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DepartureTimeLabelLambda implements Function2 {
    /**
     * Unformatted time; may be null.
     */
    public final String $time;
    public final DateTimeFormatter $formatter;

    public DepartureTimeLabelLambda(String str, DateTimeFormatter dateTimeFormatter) {
        this.$time = str;
        this.$formatter = dateTimeFormatter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // For example i = 10 gives 10 & 11 = 2, so ComposerImpl.F() is consulted, while i = 0
        // gives 0 and always draws.
        if ((i & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        String time = this.$time;
        String formatted;
        if (time != null) {
            formatted = MeasurementHelpers.format(new Object[]{this.$formatter}, 1, time, "format(...)");
        } else {
            formatted = null;
        }
        // Empty text, not null, is passed whenever there is no time or formatting yields null.
        String text = formatted == null ? "" : formatted;
        TravelTheme theme = TravelTheme.INSTANCE;
        int stable = TravelTheme.$stable;
        W0.Z_2 bodySmall = theme.getTypography(composer, stable).getBodySmall();
        long onCanvasPrimary = theme.getColors(composer, stable).getOnCanvasPrimary_0d7_KjU();
        LabelKt.TravelText_6U9s4tM(text,
                androidx.compose.ui.platform.a_2.a(m0.p_2.d, "itineraryCardBusArriveSameDayDepartureTimeLabel"),
                onCanvasPrimary, bodySmall, false, 0L, 0L, null, 0.0F, 0.0F, 0, 0, null, null, 0, 0, false,
                false, false, null, composer, 48, 0, 1048560);
    }
}
