/*
 * Composable lambda that draws a TravelSurface. Its content comes from rememberComposableLambda
 * around a new FullScreenReviewBottomSheetPreview built for the stored date.
 */
package app.review.compose;

import java.time.LocalDate;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import composable.ComposableLambdaFactory;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DateLabelSurfaceComposable implements Function2 {

    /**
     * Set once by the constructor and handed unchanged to every FullScreenReviewBottomSheetPreview
     * this lambda builds.
     */
    public final LocalDate date;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Bridges the untyped Function2 call to the typed invoke and returns Unit.
        invoke((Composer)obj, ((Number)obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer2, int i) {
        Composer composer = composer2;
        // Drawing is skipped through V() only when i & 11 equals 2 and F() returns true.
        if ((i & 11) != 2 || !((ComposerImpl) composer).F()) {
            SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, ComposableLambdaFactory.rememberComposableLambda(422093247, true, new FullScreenReviewBottomSheetPreview(this.date), composer, 54), composer, 0x30000, 0x1F);
        } else {
            ((ComposerImpl) composer).V();
        }
    }

    public DateLabelSurfaceComposable(LocalDate date) {
        this.date = date;
    }
}
