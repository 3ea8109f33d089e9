/*
 * Renders a caption plus a pickup and return line, both in the theme's bodySmall type. The caption
 * uses the secondary canvas colour and the time line uses the primary one. The time line comes
 * from formatting pickupDateTime and returnTime with one shared formatter, then passing the pair
 * to ItineraryCardContent.formatPairLabel; the fields are set once by the constructor.
 */
package app.reservation.ui;

import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;

import jp.co.valvilio.travel.andro.design.foundation.component.LabelKt;
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PickupReturnLabelAlt implements Function2 {
    /**
     * This formatter serves both a LocalDateTime and a LocalTime, so a pattern with date fields
     * makes returnTime.format throw a DateTimeException.
     */
    public final DateTimeFormatter formatter;
    public final LocalDateTime pickupDateTime;
    public final String text;
    public final LocalTime returnTime;

    public PickupReturnLabelAlt(String str, LocalDateTime localDateTime, DateTimeFormatter dateTimeFormatter, LocalTime localTime) {
        this.text = str;
        this.pickupDateTime = localDateTime;
        this.formatter = dateTimeFormatter;
        this.returnTime = localTime;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((androidx.compose.runtime.o_2) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(androidx.compose.runtime.o_2 composer, int i) {
        // When i & 11 equals 2 and F() is true, V() runs instead and neither text is drawn.
        if ((i & 11) != 2 || !((androidx.compose.runtime.t_2) composer).F()) {
            String str = this.text;
            // A missing caption becomes an empty string, so the first text call is made in every
            // case.
            if (str == null) {
                str = "";
            }
            TravelTheme travelTheme = TravelTheme.INSTANCE;
            int stable = TravelTheme.$stable;
            W0.Z_2 bodySmall = travelTheme.getTypography(composer, stable).getBodySmall();
            LabelKt.TravelText_6U9s4tM(str, null, travelTheme.getColors(composer, stable).getOnCanvasSecondary_0d7_KjU(), bodySmall, false, 0L, 0L, null, 0.0f, 0.0f, 0, 0, null, null, 0, 0, false, false, false, null, composer, 0, 0, 1048562);
            // Each side is formatted only when non-null. With both null the pair is (null, null);
            // with only returnTime set it is (null, formatted time).
            String formatPairLabel = ItineraryCardContent.formatPairLabel(TuplesKt.to(this.pickupDateTime != null ? this.pickupDateTime.format(this.formatter) : null, this.returnTime != null ? this.returnTime.format(this.formatter) : null));
            W0.Z_2 bodySmall2 = travelTheme.getTypography(composer, stable).getBodySmall();
            LabelKt.TravelText_6U9s4tM(formatPairLabel, null, travelTheme.getColors(composer, stable).getOnCanvasPrimary_0d7_KjU(), bodySmall2, false, 0L, 0L, null, 0.0f, 0.0f, 0, 0, null, null, 0, 0, false, false, false, null, composer, 0, 0, 1048562);
            return;
        }
        ((androidx.compose.runtime.t_2) composer).V();
    }
}
