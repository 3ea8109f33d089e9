/*
 * Renders a TravelSurface whose content is SurfacePreviewComposables.previewSurfaceA, the wrapped
 * gallery card preview, inside a modifier built from a background and theme padding.
 */
package app.review.compose;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.PaddingKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SpacedSurfacePreview implements Function2 {
    public static final SpacedSurfacePreview INSTANCE = new SpacedSurfacePreview();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        invoke((Composer) composerObj, ((Number) changedObj).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        if ((changed & 11) != 2 || !((ComposerImpl) composer).F()) {
            // Unlike the other surface previews, which pass null, the first argument here is a
            // modifier: p_2.d given a background through BackgroundKt.b, then padded by the
            // theme's medium2 spacing read from the composer.
            SurfaceKt.TravelSurface_qi6gXK8(PaddingKt.l(BackgroundKt.b(m0.p_2.d, t0.t_2.b, t0.Q_2.a), TravelTheme.INSTANCE.getSpacing(composer, TravelTheme.$stable).getMedium2_D9Ej5fM()), 0L, 0L, null, null, SurfacePreviewComposables.previewSurfaceA, composer, 196608, 30);
        } else {
            ((ComposerImpl) composer).V();
        }
    }
}
