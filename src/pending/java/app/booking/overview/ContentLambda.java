/*
 * Composable body that renders bookingStepTwoEntry with a newly built BookingStepTwoState and a
 * remembered RoomPlanFixture callback; contentLambda in ComposableLambdas wraps it, and
 * SurfaceLambda places it inside a TravelSurface.
 */
package app.booking.overview;

import app.pet.ui.BookingStepTwoState;
import app.design.sheets.RoomPlanFixture;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/* Composable singleton */
public final class ContentLambda implements Function2 {
    public static final ContentLambda INSTANCE = new ContentLambda();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object o, Object o1) {
        invoke((Composer) o, ((Number) o1).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Skip when the composer reports that nothing changed.
        if ((changed & 11) != 2 || !((ComposerImpl) composer).getSkipping()) {
            // Built anew on every run of this body, unlike the callback below, which is
            // remembered.
            BookingStepTwoState bookingStepTwoState = new BookingStepTwoState(62);
            ComposerImpl $composer = (ComposerImpl) composer;
            // The fixed-key replace group around rememberedValue keeps the callback's slot stable,
            // so RoomPlanFixture(5) is created only when the slot is empty on first composition
            // and the same instance is reused afterwards.
            $composer.startReplaceGroup(296851988);
            Object remembered = $composer.rememberedValue();
            if (remembered == Composer.Companion.getEmpty()) {
                remembered = new RoomPlanFixture(5);
                $composer.updateRememberedValue(remembered);
            }
            Function1 lambda = (Function1) remembered;
            $composer.endReplaceGroup();
            BookingStepTwoKt.bookingStepTwoEntry(bookingStepTwoState, lambda, $composer, 48);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
    }
}
