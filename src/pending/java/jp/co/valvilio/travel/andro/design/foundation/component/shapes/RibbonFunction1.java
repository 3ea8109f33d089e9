/*
 * Holds ribbon geometry (two heights, two widths, a RibbonBottom and a corner radius) for a
 * one-argument function that passes a d_2 to a ribbon-body helper. The selector picks between the
 * plain body and the body with a tail. Both helpers receive the same six stored values in the same
 * order, with the d_2 last.
 */
package jp.co.valvilio.travel.andro.design.foundation.component.shapes;

import kotlin.jvm.functions.Function1;

import v0.d_2;

public final class RibbonFunction1 implements Function1 {
    /**
     * Kept as a long, unlike the float dimensions, and forwarded unchanged to both helpers.
     */
    public final long $cornerRadius;
    public final int selector;
    public final float $ribbonBottomHeight;
    public final float $ribbonBottomWidth;
    public final RibbonBottom $ribbonColor$inlined;
    public final float $ribbonHeight;
    public final float $ribbonWidth;

    /**
     * Parameter order differs from field order: bottom height, height, bottom width, width, then
     * RibbonBottom, corner radius and selector. The helpers take the same order, and because the
     * four dimensions are all floats, swapped arguments are not caught by the types.
     */
    public RibbonFunction1(float ribbonBottomHeight, float ribbonHeight, float ribbonBottomWidth, float ribbonWidth, RibbonBottom ribbonBottom, long cornerRadius, int selector) {
        this.selector = selector;
        this.$ribbonBottomHeight = ribbonBottomHeight;
        this.$ribbonHeight = ribbonHeight;
        this.$ribbonBottomWidth = ribbonBottomWidth;
        this.$ribbonWidth = ribbonWidth;
        this.$ribbonColor$inlined = ribbonBottom;
        this.$cornerRadius = cornerRadius;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object input) {
        // Selector 0 calls invokeInnerYellowBody; 1 or any other value calls
        // invokeInnerYellowBodyTail. Each branch casts the input to d_2, so any other input type
        // throws ClassCastException.
        switch (this.selector) {
            case 0:
                {
                    d_2 drawScope = (d_2) input;
                    float ribbonWidth = this.$ribbonWidth;
                    RibbonBottom ribbonBottom = this.$ribbonColor$inlined;
                    return SalePlanRibbonTagKt.invokeInnerYellowBody(this.$ribbonBottomHeight, this.$ribbonHeight, this.$ribbonBottomWidth, ribbonWidth, ribbonBottom, this.$cornerRadius, drawScope);
                }
            default:
                {
                    d_2 drawScope = (d_2) input;
                    float ribbonWidth = this.$ribbonWidth;
                    RibbonBottom ribbonBottom = this.$ribbonColor$inlined;
                    return SalePlanRibbonTagKt.invokeInnerYellowBodyTail(this.$ribbonBottomHeight, this.$ribbonHeight, this.$ribbonBottomWidth, ribbonWidth, ribbonBottom, this.$cornerRadius, drawScope);
                }
        }
    }
}
