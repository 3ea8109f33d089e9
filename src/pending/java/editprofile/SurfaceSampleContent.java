/*
 * Singleton composable body that puts PreviewLambdas.ghostLambda, which wraps ActionsPreview,
 * inside a TravelSurface and passes null or zero for the remaining surface arguments.
 */
package editprofile;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SurfaceSampleContent implements Function2 {
    public static final SurfaceSampleContent INSTANCE = new SurfaceSampleContent();

    public final void invoke(Composer composer, int i) {
        // When these changed bits equal 2 and the composer is skipping, the group is skipped and
        // the earlier output stays.
        if ((i & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return;
            }
        }
        SurfaceKt.TravelSurface_qi6gXK8(null, (long) 0, (long) 0, null, null, PreviewLambdas.ghostLambda, composer, 196608, 31);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // Unboxes the changed flags for the typed invoke and always returns Unit.
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
