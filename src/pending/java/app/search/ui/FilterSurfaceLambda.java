/*
 * Draws one captured generic filter inside a TravelSurface. The surface content is
 * FilterItemPreview(filter), wrapped through i0.s_2.rememberComposableLambda.
 */
package app.search.ui;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;
import jp.co.valvilio.travel.andro.search.data.BaseFilter;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FilterSurfaceLambda implements Function2 {
    public final BaseFilter.Filter.Standalone.Generic filter;

    public FilterSurfaceLambda(BaseFilter.Filter.Standalone.Generic filter) {
        this.filter = filter;
    }

    public final void invoke(Composer composer, int changed) {
        // The mask 0xb keeps bits 0, 1 and 3. For changed = 6 the mask gives 2, so F() is
        // consulted, and if it is true V() runs and nothing is drawn. For changed = 3 the mask
        // gives 3 and the surface is drawn.
        if ((changed & 0xb) == 2 && ((ComposerImpl)composer).F()) {
            ((ComposerImpl)composer).V();
        }
        else {
            SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null,
                    i0.s_2.rememberComposableLambda(1804956972, true, new FilterItemPreview(filter), composer, 54), composer, 196608, 31);
        }
    }

    @Override
    public Object invoke(Object composerObj, Object changedObj) {
        this.invoke((Composer)composerObj, ((Number)changedObj).intValue());
        return Unit.INSTANCE;
    }
}
