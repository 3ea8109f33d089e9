/*
 * Shows the arrival time as small body text in the theme's on-canvas primary color, tagged
 * "itineraryCardCarArrivalTimeLabel" for tests. The constructor captures the time and the
 * formatter, and invoke formats the time on each run that is not skipped.
 */
package app.reservation.ui;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import jp.co.valvilio.travel.andro.design.foundation.component.LabelKt;
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ArrivalTimeLabel2 implements Function2 {
    public final LocalDateTime arrivalTime;
    public final DateTimeFormatter formatter;

    public ArrivalTimeLabel2(LocalDateTime localDateTime, DateTimeFormatter dateTimeFormatter) {
        this.arrivalTime = localDateTime;
        this.formatter = dateTimeFormatter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Mask 11 keeps bits 0, 1 and 3 of the flags. When the result is 2 and F() returns true,
        // V() is called and nothing is drawn. For example, flags 2 can take this path, while flags
        // 3 cannot.
        if ((((Number) obj2).intValue() & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return Unit.INSTANCE;
            }
        }
        LocalDateTime localDateTime = this.arrivalTime;
        // A null arrivalTime gives an empty label instead of an exception. The formatter is used
        // only when a time is present.
        String format = localDateTime != null ? localDateTime.format(this.formatter) : null;
        if (format == null) {
            format = "";
        }
        TravelTheme theme = TravelTheme.INSTANCE;
        W0.Z_2 bodySmall = theme.getTypography(composer, TravelTheme.$stable).getBodySmall();
        long onCanvasPrimary_0d7_KjU = theme.getColors(composer, TravelTheme.$stable).getOnCanvasPrimary_0d7_KjU();
        // Only the text, the test-tag modifier, the color and the style come from this class.
        // Every other positional argument is a fixed literal.
        LabelKt.TravelText_6U9s4tM(format, androidx.compose.ui.platform.TestTagKt.a(m0.p_2.d, "itineraryCardCarArrivalTimeLabel"), onCanvasPrimary_0d7_KjU, bodySmall, false, 0L, 0L, null, 0.0f, 0.0f, 0, 0, null, null, 0, 0, false, false, false, null, composer, 48, 0, 1048560);
        return Unit.INSTANCE;
    }
}
