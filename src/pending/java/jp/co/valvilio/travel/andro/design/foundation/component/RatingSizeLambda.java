/*
 * Replays the half-star rating call with a captured size and two ints, taking the Composer and the
 * changed Integer from invoke. Unlike its sibling classes it has one target and no kind selector.
 */
package jp.co.valvilio.travel.andro.design.foundation.component;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class RatingSizeLambda implements Function2 {
    public final int flagsA;
    public final int flagsB;
    public final float size;

    public RatingSizeLambda(int flagsA, int flagsB, float size) {
        this.size = size;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // A null or non-Integer second argument throws here before RatingKt is reached.
        int changed = ((Integer) changedArg).intValue();
        int flagsA = this.flagsA;
        int flagsB = this.flagsB;
        return RatingKt.invokeTravelHalfStar(this.size, flagsA, flagsB, composer, changed);
    }
}
