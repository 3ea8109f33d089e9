/*
 * Draws a TravelSurface whose content is the static LambdaRegistry.registryEntry22. No
 * per-instance state exists, so one shared INSTANCE serves all callers. Unlike the string-based
 * surface hosts, this one builds no new content object on a draw.
 */
package app.provider;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreviewSurfaceWithPlaceholder implements Function2 {
    public static final PreviewSurfaceWithPlaceholder INSTANCE = new PreviewSurfaceWithPlaceholder();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        invoke((Composer) composerArg, ((Number) changedArg).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        if ((i & 11) != 2 || !((ComposerImpl) composer).F()) {
            // Because the content field is static, every draw passes the same object. V() is
            // called instead when the low flag bits are 2 and F() returns true.
            SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L,
                    null, null,
                    LambdaRegistry.registryEntry22, composer,
                    196608, 31);
        } else {
            ((ComposerImpl) composer).V();
        }
    }
}
