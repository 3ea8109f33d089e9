/*
 * Preview that builds a Booking3 from fixed sample values and hands it to
 * CancelSelectScreens.showBookingSummary. SurfaceSlotAPreview shows it through
 * PreviewLambdas.sampleBookingLambda.
 */
package app.cancelcharge;

import java.time.LocalDate;
import java.time.LocalTime;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.reservation.data.Booking3;

public final class SampleBookingPreview implements Function2 {
    public static final SampleBookingPreview INSTANCE = new SampleBookingPreview();

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        invoke((Composer) composer, ((Number) changedFlags).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changedFlags) {
        if ((changedFlags & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // A new Booking3 is built on every non-skipped run. The first time value is passed as
            // text, while the second goes through LocalTime.parse. Both dates use LocalDate.parse,
            // which throws DateTimeParseException on malformed text.
            CancelSelectScreens.showBookingSummary(new Booking3(null, null, null, null, null, null, "RYa061h7xn_1", null, null, null,
                    LocalDate.parse("2024-08-01"), "14:00", LocalDate.parse("2024-08-14"), LocalTime.parse("08:00"), null,
                    null, null, "サンプル宿泊施設", "93952", null, null, null, null, null), composer);
        }
    }
}
