/*
 * Calls PostReviewSections.PostReviewTopSection once with fixed sample content: an image address,
 * a hotel name, two LocalDate values, a description string and null, followed by the composer and
 * two ints. The generic invoke unboxes the int argument, and the typed invoke either returns early
 * after the flag test or makes this single call.
 */
package app.design.sheets;

import java.time.LocalDate;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PostReviewTopPreview implements Function2 {
    public static final PostReviewTopPreview INSTANCE = new PostReviewTopPreview();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Skip recomposition when nothing changed
        if ((i & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        PostReviewSections.PostReviewTopSection("https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcS58kG1lH_AO-PNfcFuOInRkymVaUAo4PQeNQ&s", "Skyline Trips Hotel", LocalDate.of(2025, 6, 27), LocalDate.of(2025, 6, 29), "You can book hotel through Skyline Trips. Do you know Booking.com and Agoda are same group companies?", null, composer, 29238, 32);
    }
}
