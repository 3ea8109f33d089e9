/*
 * Restart lambda that carries a modifier, a size and Compose change and default masks, and on
 * invoke re-calls one composable with them. Kind 0 calls ShowLoadingView and returns Unit; any
 * other kind hands everything, including the incoming int, to invokeSuperSaleOnlyTag and returns
 * that call's result.
 */
package app.provider;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import jp.co.valvilio.travel.andro.design.foundation.component.shapes.SalePlanRibbonTagKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RibbonOrLoadingWrapper implements Function2 {
    // Selects which composable this restart lambda invokes
    public final int kind;
    public final Modifier modifier;
    public final float size;
    public final int changed;
    public final int defaults;

    public RibbonOrLoadingWrapper(Modifier modifier, float size, int changed, int defaults, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.size = size;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object value) {
        switch (this.kind) {
            case 0:
                Composer p1 = (Composer) composer;
                ((Integer) value).intValue();
                // The incoming int is unused on this path; changed | 1 sets the force bit so the
                // restarted call recomposes instead of skipping.
                BookingComponents.ShowLoadingView_rAjV9yQ(this.modifier, this.size, p1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            default:
                Composer p12 = (Composer) composer;
                int i = (Integer) value;
                return SalePlanRibbonTagKt.invokeSuperSaleOnlyTag(this.modifier, this.size, this.changed, this.defaults, p12, i);
        }
    }
}
