/*
 * Preview that wraps the cancel dialog preview in a TravelSurface. Its content is
 * CancelPreviewLambdas.cancelDialogPreviewLambda, which holds CancelDialogPreview. It is itself
 * stored as CancelPreviewLambdas.surfacePreviewLambda.
 */
package app.cancelcharge;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SurfacePreview implements Function2 {
    public static final SurfacePreview INSTANCE = new SurfacePreview();

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        invoke((Composer) composer, ((Number) changedFlags).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changedFlags) {
        if ((changedFlags & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Unlike the surface slot previews, this one passes a modifier instead of null.
            SurfaceKt.TravelSurface_qi6gXK8(androidx.compose.foundation.layout.d_2.c, 0L, 0L, null, null, CancelPreviewLambdas.cancelDialogPreviewLambda, composer, 196614, 30);
        }
    }
}
