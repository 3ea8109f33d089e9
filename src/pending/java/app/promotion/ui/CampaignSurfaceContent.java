/*
 * Draws PreviewComposables.previewA inside a TravelSurface and leaves the surface's first five
 * arguments null or zero.
 */
package app.promotion.ui;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

public final class CampaignSurfaceContent implements Function2 {

    public static final CampaignSurfaceContent instance = new CampaignSurfaceContent();

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // With changed = 6, 6 & 0xb = 2, so F() is checked and V() may cut the call short; with
        // changed = 3 the result is 3 and the surface is drawn.
        if ((changed & 0xb) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, PreviewComposables.previewA, composer, 196608, 31);
    }
}
