/*
 * Draws NoReviewView with a fixed "No review found" message after a skip check on the incoming
 * int. The raw Function2 call is unboxed and answered with Unit.
 */
package app.review.compose;

import androidx.compose.foundation.layout.d_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NoReviewPreview implements Function2 {
    public static final NoReviewPreview INSTANCE = new NoReviewPreview();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Skip when the composer can reuse the previous result
        if ((i & 11) == 2) {
            ComposerImpl $composer = (ComposerImpl) composer;
            if ($composer.F()) {
                $composer.V();
                return;
            }
        }
        NoReviewViewKt.NoReviewView("No review found", d_2.c, composer, 54, 0);
    }
}
