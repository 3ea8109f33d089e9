/*
 * Draws the wrapped check-in sheet preview from PreviewComposables inside a TravelSurface, leaving
 * every other surface argument at null or 0.
 */
package app.checkin.timeselect;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SurfaceAltPreview implements Function2 {
    public static final SurfaceAltPreview instance = new SurfaceAltPreview();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Same early exit as the sibling previews: masked flags of 2 with F() true call V() and
        // return before the surface is built.
        if ((i & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, PreviewComposables.checkInSheetPreview, composer, 196608, 31);
    }
}
