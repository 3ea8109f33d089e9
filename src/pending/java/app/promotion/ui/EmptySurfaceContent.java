/*
 * Draws BonusPreviewContents.bonusSheetDetail, the BranoNexDetailSheetContent wrapper, inside a
 * TravelSurface, so it does produce content; BonusPreviewContents holds this class as
 * bonusSheetFooter.
 */
package app.promotion.ui;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

public final class EmptySurfaceContent implements Function2 {

    public static final EmptySurfaceContent instance = new EmptySurfaceContent();

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Only a masked value of exactly 2, as from changed = 6, lets F() and V() skip the
        // drawing.
        if ((changed & 0xb) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        // Only the content slot is set; the five leading arguments stay null or zero.
        SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, BonusPreviewContents.bonusSheetDetail, composer, 196608, 31);
    }
}
