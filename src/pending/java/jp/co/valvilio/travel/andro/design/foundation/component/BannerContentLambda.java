/*
 * Captures a banner call's text, BannerStyle, a boolean, a click callback and two ints, so the
 * banner can be drawn again later with the same values. invoke casts its two arguments to a
 * Composer and an Integer and passes them, with the captured values, to one of two BannerKt
 * functions chosen by kind. All fields are final, so every call repeats identical captured values.
 */
package jp.co.valvilio.travel.andro.design.foundation.component;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BannerContentLambda implements Function2 {
    public final Function0 callback;
    public final boolean flag;
    public final int firstInt;
    /**
     * Set once in the constructor. Only 0 is tested: 0 selects the neutral banner, and any other
     * value (1, 7 or -1) takes the error banner branch.
     */
    public final int kind;
    public final int secondInt;
    public final BannerStyle style;
    public final String text;

    public BannerContentLambda(String text, BannerStyle style, boolean flag, Function0 callback, int firstInt, int secondInt, int kind) {
        this.kind = kind;
        this.text = text;
        this.style = style;
        this.flag = flag;
        this.callback = callback;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                // The first argument must be a Composer and the second a non-null Integer.
                // Otherwise the cast throws ClassCastException, or unboxing null throws
                // NullPointerException, before any banner function runs.
                int changed = ((Integer) changedArg).intValue();
                int firstInt = this.firstInt;
                int secondInt = this.secondInt;
                return BannerKt.recomposeTravelNotificationBannerNeutral(this.text, this.style, this.flag, this.callback, firstInt, secondInt, composer, changed);
            }
            default: {
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                int firstInt = this.firstInt;
                int secondInt = this.secondInt;
                return BannerKt.recomposeTravelNotificationBannerError(this.text, this.style, this.flag, this.callback, firstInt, secondInt, composer, changed);
            }
        }
    }
}
