/*
 * Renders ItineraryCardContent.JrdpCardContent once with fixed sample values: two names, two
 * date-times, four city names and two times. The three arguments after those are left null.
 */
package app.reservation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import java.time.LocalDateTime;
import java.time.LocalTime;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class JrdpCardPreview implements Function2 {
    public static final JrdpCardPreview INSTANCE = new JrdpCardPreview();

    @Override
    public final Object invoke(Object composer, Object num) {
        invoke((Composer) composer, ((Number) num).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        if ((i & 11) == 2 && ((ComposerImpl) composer).F()) {
            ((ComposerImpl) composer).V();
            return;
        }
        LocalTime localTimeOf = LocalTime.of(7, 30);
        // The two times are 7:30 and 8:30, one hour apart.
        LocalTime localTimeOf2 = LocalTime.of(8, 30);
        LocalDateTime ldt1 = LocalDateTime.of(2025, 3, 1, 9, 10);
        // ldt2 falls one month and one hour after ldt1.
        LocalDateTime ldt2 = LocalDateTime.of(2025, 4, 1, 10, 10);

        // The three trailing numbers are flags passed as given.
        ItineraryCardContent.JrdpCardContent("JR train", "Not JR train", ldt1, ldt2, "Tokyo", "Hiroshima", "Osaka", "Fukuoka", localTimeOf, localTimeOf2, null, null, null, composer, 1222341174, 0, 7168);
    }
}
