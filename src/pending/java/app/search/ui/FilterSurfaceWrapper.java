/*
 * Draws one captured generic filter inside a TravelSurface whose content is
 * PriceFilterContentLambda(filter), which lays the filter out as a one-item sub-filter row.
 */
package app.search.ui;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;
import jp.co.valvilio.travel.andro.search.data.BaseFilter;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FilterSurfaceWrapper implements Function2 {
    /**
     * Passed unchanged to each PriceFilterContentLambda built on an invocation. The constructor
     * does not check it for null.
     */
    public final BaseFilter.Filter.Standalone.Generic filter;

    public FilterSurfaceWrapper(BaseFilter.Filter.Standalone.Generic filter) {
        this.filter = filter;
    }

    public final void invoke(Composer composer, int changed) {
        // Same skip test as the other surfaces: the early return happens only when the masked
        // flags equal 2 and F() returns true.
        if ((changed & 0xb) == 2 && ((ComposerImpl)composer).F()) {
            ((ComposerImpl)composer).V();
            return;
        }

        SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null,
                i0.s_2.rememberComposableLambda(-333303312, true, new PriceFilterContentLambda(filter), composer, 54), composer, 196608, 31);
    }

    @Override
    public Object invoke(Object composerObj, Object changedObj) {
        this.invoke((Composer)composerObj, ((Number)changedObj).intValue());
        return Unit.INSTANCE;
    }
}
