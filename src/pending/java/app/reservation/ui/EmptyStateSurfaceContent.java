/*
 * Composable body that draws a TravelSurface whose content is the shared
 * EmptyStateLambdas.emptyStateLambda1. Every surface argument before the content is null or zero,
 * and the body holds no state.
 */
package app.reservation.ui;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmptyStateSurfaceContent implements Function2 {
    /**
     * The class holds no state, so one shared instance serves every call site.
     */
    public static final EmptyStateSurfaceContent INSTANCE = new EmptyStateSurfaceContent();

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Skips only when the masked changed flags equal 0x2 and the composer allows skipping.
        if ((i & 0xB) == 0x2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return;
            }
        }

        SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, EmptyStateLambdas.emptyStateLambda1, composer, 196608, 31);
    }
}
