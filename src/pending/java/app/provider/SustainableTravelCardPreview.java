/*
 * Preview that draws SustainableTravelCard with fixed inputs: 2, the TWO_STARS badge and null. The
 * generic invoke unboxes the change flags and forwards them to the typed overload.
 */
package app.provider;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import jp.co.valvilio.travel.andro.provider.data.SustainabilityBadge;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SustainableTravelCardPreview implements Function2 {
    /**
     * Holds no state, so one instance serves every preview composition.
     */
    public static final SustainableTravelCardPreview INSTANCE = new SustainableTravelCardPreview();

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // With unchanged flags and a skipping composer, the card is not drawn again.
        if ((changed & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return;
            }
        }
        // The inputs are constants, so the preview always renders the same card.
        SustainableTravelCard.SustainableTravelCard(2, SustainabilityBadge.TWO_STARS, null, composer, 54, 4);
    }
}
