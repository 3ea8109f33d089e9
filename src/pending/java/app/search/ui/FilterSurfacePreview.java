/*
 * Singleton content that wraps FilterPreviewHolder.pricePreviewLambda in a TravelSurface, so
 * invoking it leads on to PriceRangePreview. FilterPreviewHolder.filterPreviewLambda in turn wraps
 * this object.
 */
package app.search.ui;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FilterSurfacePreview implements Function2 {
    public static final FilterSurfacePreview INSTANCE = new FilterSurfacePreview();

    public final void invoke(Composer composer, int changed) {
        if ((changed & 0xb) == 2 && ((ComposerImpl)composer).F()) {
            ((ComposerImpl)composer).V();
            return;
        }
        SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, FilterPreviewHolder.pricePreviewLambda, composer, 196608, 31);
    }

    @Override
    public Object invoke(Object composerObj, Object changedObj) {
        // changedObj must be a non-null Number, or this throws before anything is drawn. The
        // result is always Unit.INSTANCE.
        this.invoke((Composer)composerObj, ((Number)changedObj).intValue());
        return Unit.INSTANCE;
    }
}
