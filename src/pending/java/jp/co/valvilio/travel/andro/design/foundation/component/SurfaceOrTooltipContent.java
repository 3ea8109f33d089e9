/*
 * Stores the arguments of either a clickable surface or a tooltip and replays them as a Function2.
 * Each constructor fixes the kind, and both reuse the same untyped fields: first, extra and
 * content hold different types per kind. invoke casts them back according to kind before calling
 * SurfaceKt.invokeTravelSurface or TooltipKt.invokeTooltipPointerLambda.
 */
package jp.co.valvilio.travel.andro.design.foundation.component;

import D.I_2;
import D.L0_2;

import androidx.compose.runtime.o_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import m0.d_2;
import m0.s_2;

import t0.V;

import v.v_2;

public final class SurfaceOrTooltipContent implements Function2 {
    // Selects whether the surface or the tooltip composable is called.
    public final int kind;
    public final long backgroundColor;
    public final long contentColor;
    public final Object content;
    public final Object first;
    public final s_2 modifier;
    public final Object extra;
    public final V shape;
    public final int changedFlags;
    public final int changedFlags2;

    public SurfaceOrTooltipContent(Function0 onClick, s_2 modifier, long backgroundColor, long contentColor, V shape, v_2 border, Function2 content, int changedFlags, int changedFlags2) {
        this.kind = 0;
        this.first = onClick;
        this.modifier = modifier;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.shape = shape;
        this.extra = border;
        this.content = content;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    /**
     * For the tooltip, the two colors are stored crosswise: textColor goes into backgroundColor
     * and backgroundColor into contentColor. invoke reads them in the same crossed order, so with
     * textColor T and backgroundColor B the callee receives T and then B, as passed here.
     */
    public SurfaceOrTooltipContent(I_2 variant, s_2 modifier, d_2 textAlignment, long textColor, L0_2 contentPadding, long backgroundColor, V shape, int changedFlags, int changedFlags2) {
        this.kind = 1;
        this.first = variant;
        this.modifier = modifier;
        this.extra = textAlignment;
        this.backgroundColor = textColor;
        this.content = contentPadding;
        this.contentColor = backgroundColor;
        this.shape = shape;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Only these two constructors set kind, to 0 and 1, so each branch's casts match the types
        // stored for it.
        switch (this.kind) {
            case 0:
                return SurfaceKt.invokeTravelSurface((Function0) this.first, this.modifier, this.backgroundColor, this.contentColor, this.shape, (v_2) this.extra, (Function2) this.content, this.changedFlags, this.changedFlags2, (o_2) obj, (Integer) obj2);
            default:
                return TooltipKt.invokeTooltipPointerLambda((I_2) this.first, this.modifier, (d_2) this.extra, this.backgroundColor, (L0_2) this.content, this.contentColor, this.shape, this.changedFlags, this.changedFlags2, (o_2) obj, (Integer) obj2);
        }
    }
}
