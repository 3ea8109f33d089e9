/*
 * Composable body with no state that draws AccessInfoCards.RentalCarTermsCard with a null first
 * argument and the ints 0 and 1. It is shared through one instance.
 */
package app.reservation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RentalCarTermsContent implements Function2 {
    public static final RentalCarTermsContent instance = new RentalCarTermsContent();

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // With changed 2 the mask 0xb keeps 2, so F() decides; any other masked value draws the
        // card.
        if ((changed & 0xb) == 2 && ((ComposerImpl) composer).F()) {
            ((ComposerImpl) composer).V();
        } else {
            AccessInfoCards.RentalCarTermsCard(null, composer, 0, 1);
        }
    }
}
