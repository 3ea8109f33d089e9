/*
 * Composable function object that places caller-supplied content inside a TravelSurface. The l0_2
 * content is fixed at construction. Each run that is not skipped wraps it in a new
 * PlanPreviewContent and passes that to rememberComposableLambda under a fixed key; the result
 * becomes the surface content.
 */
package app.provider;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.l0_2;

import composition.ComposableLambdaFactory;
import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SurfaceWrapper implements Function2 {
    public final l0_2 content;

    public SurfaceWrapper(l0_2 content) {
        this.content = content;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Renders unless the flags masked with 11 equal 2 and the composer reports it can skip.
        if ((changed & 11) != 2 || !((ComposerImpl) composer).getSkipping()) {
            SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null,
                    ComposableLambdaFactory.rememberComposableLambda(418969934, true, new PlanPreviewContent(this.content), composer, 54),
                    composer, 0x30000, 31);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
    }
}
