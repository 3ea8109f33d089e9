/*
 * Draws two small text lines in bodySmall style: first the caption from text in the secondary
 * canvas colour, then a pickup/return pair in the primary canvas colour. The pair is built by
 * formatting pickupDateTime and returnTime with the same formatter and joining them through
 * ItineraryCardContent.formatPairLabel. All four values are fixed at construction and read on each
 * drawing pass.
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

public final class PickupReturnLabel implements Function2 {
    /**
     * The same formatter is applied to both a LocalDateTime and a LocalTime, so its pattern may
     * only use fields that a LocalTime supplies; otherwise LocalTime.format throws a
     * DateTimeException.
     */
    public final DateTimeFormatter formatter;
    public final LocalDateTime pickupDateTime;
    public final String text;
    public final LocalTime returnTime;

    public PickupReturnLabel(String str, LocalDateTime localDateTime, DateTimeFormatter dateTimeFormatter, LocalTime localTime) {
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
        // Both lines are skipped together only when i & 11 equals 2 and F() on the t_2 cast is
        // true; otherwise both texts are drawn.
        if ((i & 11) != 2 || !((androidx.compose.runtime.t_2) composer).F()) {
            String str = this.text;
            // A null caption still produces a text call, with an empty string.
            if (str == null) {
                str = "";
            }
            TravelTheme travelTheme = TravelTheme.INSTANCE;
            int stable = TravelTheme.$stable;
            W0.Z_2 bodySmall = travelTheme.getTypography(composer, stable).getBodySmall();
            LabelKt.TravelText_6U9s4tM(str, null, travelTheme.getColors(composer, stable).getOnCanvasSecondary_0d7_KjU(), bodySmall, false, 0L, 0L, null, 0.0f, 0.0f, 0, 0, null, null, 0, 0, false, false, false, null, composer, 0, 0, 1048562);
            // A null time is not formatted: its side of the pair stays null and is passed on
            // unchanged. For example, a set pickup and a null return gives the pair (formatted
            // pickup, null).
            String formatPairLabel = ItineraryCardContent.formatPairLabel(TuplesKt.to(this.pickupDateTime != null ? this.pickupDateTime.format(this.formatter) : null, this.returnTime != null ? this.returnTime.format(this.formatter) : null));
            W0.Z_2 bodySmall2 = travelTheme.getTypography(composer, stable).getBodySmall();
            LabelKt.TravelText_6U9s4tM(formatPairLabel, null, travelTheme.getColors(composer, stable).getOnCanvasPrimary_0d7_KjU(), bodySmall2, false, 0L, 0L, null, 0.0f, 0.0f, 0, 0, null, null, 0, 0, false, false, false, null, composer, 0, 0, 1048562);
            return;
        }
        ((androidx.compose.runtime.t_2) composer).V();
    }
}
