/*
 * Maps an int selector to one of five one-argument helpers that each take an f_2. The input is
 * cast once before dispatch and passed to the chosen helper, whose result is returned.
 */
package jp.co.valvilio.travel.andro.design.foundation.component.shapes;

import kotlin.jvm.functions.Function1;

import j1.f_2;

public final class SalePlanRibbonSwitchFunction1 implements Function1 {
    public final int selector;

    public SalePlanRibbonSwitchFunction1(int selector) {
        this.selector = selector;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object input) {
        // Because the cast comes before the switch, any input that is not an f_2 throws
        // ClassCastException for every selector, the default included.
        f_2 spacing = (f_2) input;
        // Selectors 0 to 3 reach four singleton callbacks; 4 and any other value go to
        // invokeIgnoreSpacing.
        switch (this.selector) {
            case 0:
                return ComposableSingletons$SalePlanRibbonTagKt$1.unitCallback(spacing);
            case 1:
                return ComposableSingletons$SalePlanRibbonTagKt$8.unitCallback(spacing);
            case 2:
                return ComposableSingletons$SalePlanRibbonTagKt$10.unitCallback(spacing);
            case 3:
                return ComposableSingletons$SalePlanRibbonTagKt$12.unitCallback(spacing);
            default:
                return SalePlanRibbonTagKt.invokeIgnoreSpacing(spacing);
        }
    }
}
