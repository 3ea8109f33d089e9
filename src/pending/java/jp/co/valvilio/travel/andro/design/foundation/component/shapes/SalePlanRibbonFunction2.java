/*
 * Captures a tag's text, an enabled flag and an int, so that invokeSalePlanTagComposable can run
 * later with the Composer and Integer passed to invoke.
 */
package jp.co.valvilio.travel.andro.design.foundation.component.shapes;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class SalePlanRibbonFunction2 implements Function2 {
    public final boolean $enabled;
    public final String $text;
    public final int $updateChangedFlags;

    public SalePlanRibbonFunction2(int updateChangedFlags, String text, boolean enabled) {
        this.$text = text;
        this.$enabled = enabled;
        this.$updateChangedFlags = updateChangedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        // A null or non-Integer second argument throws here before the helper runs; the unboxed
        // value goes last, after text, enabled, flags and the Composer.
        int intValue = ((Integer) second).intValue();
        boolean enabled = this.$enabled;
        int flags = this.$updateChangedFlags;
        return SalePlanRibbonTagKt.invokeSalePlanTagComposable(this.$text, enabled, flags, composer, intValue);
    }
}
