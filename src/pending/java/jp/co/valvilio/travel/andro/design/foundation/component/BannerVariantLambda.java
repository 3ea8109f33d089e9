/*
 * Holds the arguments of a benefit banner call (text, an s_2 value, BannerStyle, callback and two
 * ints) and hands them on when invoked with a Composer and an Integer. kind 0 sends them to the
 * diamond benefit banner and any other value to the platinum one. Both targets take the same
 * argument order.
 */
package jp.co.valvilio.travel.andro.design.foundation.component;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import m0.s_2;

public final class BannerVariantLambda implements Function2 {
    public final Function0 callback;
    public final int firstInt;
    public final int kind;
    public final s_2 modifier;
    public final int secondInt;
    public final BannerStyle style;
    public final String text;

    public BannerVariantLambda(String text, s_2 modifier, BannerStyle style, Function0 callback, int firstInt, int secondInt, int kind) {
        this.kind = kind;
        this.text = text;
        this.modifier = modifier;
        this.style = style;
        this.callback = callback;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        // The Composer cast runs before the switch, so a wrong first argument fails for every
        // kind.
        Composer composer = (Composer) composerArg;
        switch (kind) {
            case 0: {
                int changed = ((Integer) changedArg).intValue();
                int firstInt = this.firstInt;
                int secondInt = this.secondInt;
                return BannerKt.recomposeTravelDiamondBenefitBanner(this.text, this.modifier, this.style, this.callback, firstInt, secondInt, composer, changed);
            }
            default: {
                // Unboxed separately in each branch. A null second argument throws
                // NullPointerException here rather than reaching BannerKt.
                int changed = ((Integer) changedArg).intValue();
                int firstInt = this.firstInt;
                int secondInt = this.secondInt;
                return BannerKt.recomposeTravelPlatinumBenefitBanner(this.text, this.modifier, this.style, this.callback, firstInt, secondInt, composer, changed);
            }
        }
    }
}
