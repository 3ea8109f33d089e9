/*
 * Wraps the card content for a captured OverseasDpReservation in the travel surface. The content
 * is built as a remembered composable lambda around that reservation, and the whole body is
 * skipped when the composer reports no changes.
 */
package app.reservation.ui;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.compose.ComposableLambdaFactory;
import app.reservation.data.OverseasDpReservation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SurfaceContentWrapper2 implements Function2 {
    public final OverseasDpReservation $model;

    public SurfaceContentWrapper2(OverseasDpReservation overseasDpReservation) {
        this.$model = overseasDpReservation;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        invoke((Composer) p0, ((Number) p1).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer $composer, int $changed) {
        if (($changed & 11) != 2 || !((ComposerImpl) $composer).getSkipping()) {
            // The content lambda is remembered under a fixed key with true and 54. Nulls and zeros
            // fill the first five surface arguments, and 196608 and 31 are fixed flags.
            SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, ComposableLambdaFactory.rememberComposableLambda(2037135285, true, new OverseaDpCardContent(this.$model), $composer, 54), $composer, 196608, 31);
        } else {
            ((ComposerImpl) $composer).skipToGroupEnd();
        }
    }
}
