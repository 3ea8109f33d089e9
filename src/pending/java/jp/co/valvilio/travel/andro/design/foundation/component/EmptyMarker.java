/*
 * Replays a small drawing call from an s_2 modifier, a float size, a long colour and two ints.
 * kinds 0 to 2 forward to the outline, full and empty star functions in RatingKt, together with
 * the Composer and the changed Integer. kind 3 and every other value call one of the
 * CouponComponents vertical dividers instead. These branches pass b_2.h(flagsA | 1) in place of
 * the changed value and return Unit. The two constructors differ only in whether size or color
 * comes second.
 */
package jp.co.valvilio.travel.andro.design.foundation.component;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.b_2;

import components.CouponComponents;

import m0.s_2;

public final class EmptyMarker implements Function2 {
    public final long color;
    public final int flagsA;
    /**
     * Passed unchanged as the last int to every target, star or divider.
     */
    public final int flagsB;
    /**
     * 0 is outline star, 1 full star, 2 empty star, 3 the dashed divider; any other value the dash
     * divider.
     */
    public final int kind;
    public final s_2 modifier;
    public final float size;

    public EmptyMarker(s_2 modifier, float size, long color, int flagsA, int flagsB, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.size = size;
        this.color = color;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        switch (kind) {
            case 0: {
                int changed = ((Integer) changedArg).intValue();
                int flagsA = this.flagsA;
                int flagsB = this.flagsB;
                s_2 modifier = this.modifier;
                long color = this.color;
                return RatingKt.invokeTravelOutlineStar(modifier, this.size, color, flagsA, flagsB, composer, changed);
            }
            case 1: {
                int changed = ((Integer) changedArg).intValue();
                int flagsA = this.flagsA;
                int flagsB = this.flagsB;
                s_2 modifier = this.modifier;
                long color = this.color;
                return RatingKt.invokeTravelFullStar(modifier, this.size, color, flagsA, flagsB, composer, changed);
            }
            case 2: {
                int changed = ((Integer) changedArg).intValue();
                int flagsA = this.flagsA;
                int flagsB = this.flagsB;
                return RatingKt.invokeTravelEmptyStar(this.modifier, this.size, this.color, flagsA, flagsB, composer, changed);
            }
            case 3: {
                Composer dividerComposer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The lowest bit of flagsA is forced on before b_2.h. For example flagsA 6 becomes
                // 7, and flagsA 7 stays 7. The Integer argument is never forwarded to the divider.
                int updatedFlags = b_2.h(this.flagsA | 1);
                CouponComponents.VerticalDashedDivider_9IZ8Weo(this.modifier, this.size, this.color, dividerComposer, updatedFlags, this.flagsB);
                return Unit.INSTANCE;
            }
            default: {
                Composer dividerComposer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Same derivation as the dashed divider branch, so both divider kinds see
                // identical int arguments.
                int updatedFlags = b_2.h(this.flagsA | 1);
                CouponComponents.VerticalDashDivider_9IZ8Weo(this.modifier, this.size, this.color, dividerComposer, updatedFlags, this.flagsB);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Stores the same fields as the first constructor, with color in the second position and size
     * in the third.
     */
    public EmptyMarker(s_2 modifier, long color, float size, int flagsA, int flagsB, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.color = color;
        this.size = size;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }
}
