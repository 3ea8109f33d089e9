/*
 * Composable that places a ProviderSearchContent for the stored provider inside a TravelSurface.
 * The content is passed as a lambda from ComposableLambdaFactory, and the surface's other
 * parameters stay at null or 0.
 */
package app.provider;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;
import jp.co.valvilio.travel.andro.provider.data.Provider;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.compose.ComposableLambdaFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProviderSurfaceBody implements Function2 {
    public final Provider provider;

    public ProviderSurfaceBody(Provider provider) {
        this.provider = provider;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Skipped when (i & 11) == 2 and F() returns true, with V() called instead.
        if ((i & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        // ProviderSurfaceContent follows the same steps with RoomSearchContent; the two differ
        // only in the content class and the lambda key.
        Provider provider = this.provider;
        SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null,
                ComposableLambdaFactory.rememberComposableLambda(-1755083961, true, new ProviderSearchContent(provider), composer, 54),
                composer, 196608, 31);
    }
}
