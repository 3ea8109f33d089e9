/*
 * Singleton composable callback that draws TravelSurface_qi6gXK8 with
 * ComposableLambdaHolder.lambda$1011164218 as its content. The Object overload unboxes the flags
 * and returns Unit.
 */
package app.provider;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SurfaceWithLambdaCPreview implements Function2 {
    public static final SurfaceWithLambdaCPreview INSTANCE = new SurfaceWithLambdaCPreview();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        if ((i & 11) != 2 || !((ComposerImpl) composer).getSkipping()) {
            // That holder field wraps ProviderSimpleViewCardPreview.INSTANCE. It is skipped when
            // the flags masked with 11 equal 2 while skipping.
            SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, ComposableLambdaHolder.lambda$1011164218, composer, 196608, 31);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
    }
}
