/*
 * Places ComposableSingletons.lambda5, which holds CheckInOutInfoLambda.INSTANCE, in the content
 * slot of SurfaceKt.TravelSurface_qi6gXK8, and passes null or 0L for the five arguments before it.
 * The single INSTANCE is stateless and reads that field only when invoked, after the skip check.
 */
package app.preview;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SurfaceContent implements Function2 {
    public static final SurfaceContent INSTANCE = new SurfaceContent();

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        if ((changed & 0xb) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return;
            }
        }
        // The trailing 196608 and 31 are literal ints, the same in every surface wrapper of this
        // package.
        SurfaceKt.TravelSurface_qi6gXK8(
                null,
                0L,
                0L,
                null,
                null,
                ComposableSingletons.lambda5,
                composer,
                196608,
                31
        );
    }
}
