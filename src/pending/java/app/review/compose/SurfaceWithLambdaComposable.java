/*
 * Composable lambda that draws a TravelSurface. Its first argument comes from D2_2.t, and its
 * content comes from rememberComposableLambda around a new ReviewGalleryOverlayContent built from
 * the stored state and scrollState.
 */
package app.review.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.j0_2;
import androidx.compose.runtime.l0_2;
import composable.ComposableLambdaFactory;
import com.google.android.gms.internal.measurement.D2_2;
import modifier.ModifierCompanion;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SurfaceWithLambdaComposable implements Function2 {

    /**
     * Both fields are set by the constructor and handed unchanged to each new
     * ReviewGalleryOverlayContent.
     */
    public final l0_2 state;
    public final j0_2 scrollState;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer)obj, ((Number)obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // When i & 11 equals 2 and F() returns true, V() runs and no surface is drawn.
        if ((i & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl)composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        // The sibling surface lambdas pass null first and 31 last. This call instead passes the
        // D2_2.t result first and 30 last.
        SurfaceKt.TravelSurface_qi6gXK8(D2_2.t(TravelTheme.INSTANCE, composer, TravelTheme.$stable, ModifierCompanion.INSTANCE), 0L, 0L, null, null, ComposableLambdaFactory.rememberComposableLambda(-1557228369, true, new ReviewGalleryOverlayContent(this.state, this.scrollState), composer, 54), composer, 0x30000, 30);
    }

    public SurfaceWithLambdaComposable(l0_2 state, j0_2 scrollState) {
        this.state = state;
        this.scrollState = scrollState;
    }
}
