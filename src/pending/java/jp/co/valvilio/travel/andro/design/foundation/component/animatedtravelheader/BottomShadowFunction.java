/*
 * Wraps drawBottomShadow as a Kotlin Function1: invoke casts its one argument to d_2, passes it
 * through and returns the helper's result.
 */
package jp.co.valvilio.travel.andro.design.foundation.component.animatedtravelheader;

import kotlin.jvm.functions.Function1;

import v0.d_2;

public final class BottomShadowFunction implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object scope) {
        return AnimatedHeaderHelperKt$bottomShadow$1.drawBottomShadow((d_2) scope);
    }
}
