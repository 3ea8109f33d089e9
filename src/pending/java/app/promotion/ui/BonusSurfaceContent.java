/*
 * Draws BonusContents.bonusInfoContent inside a TravelSurface as a Kotlin Function2; the Object
 * overload casts its arguments and hands them to the typed overload.
 */
package app.promotion.ui;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

public final class BonusSurfaceContent implements Function2 {

    public static final BonusSurfaceContent instance = new BonusSurfaceContent();

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // The mask keeps bits 0, 1 and 3 of changed; only a result of 2 (changed = 6 gives 6 & 0xb
        // = 2) lets F() end the call early through V().
        if ((changed & 0xb) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, BonusContents.bonusInfoContent, composer, 196608, 31);
    }
}
