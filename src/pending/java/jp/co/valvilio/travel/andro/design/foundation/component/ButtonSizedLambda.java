/*
 * Stores every argument of a sized button call so the call can be replayed. These are content,
 * click handler, s_2 modifier, enabled state, ButtonSize, shape, two t0_2 values, y0_2, border,
 * L0_2, corner shape, leading and trailing slots, padding and three ints. invoke casts its
 * arguments to a Composer and an Integer. It then passes the eighteen captured values plus those
 * two to ButtonKt. kind 0 selects the outlined button and any other kind the ghost button with
 * ripple content. Both targets receive the values in exactly the same order.
 */
package jp.co.valvilio.travel.andro.design.foundation.component;

import D.L0_2;

import X.T4_2;
import X.t0_2;
import X.y0_2;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import m0.s_2;

import v.v_2;

import t0.V;

public final class ButtonSizedLambda implements Function2 {
    public final t0_2 colorsA;
    public final t0_2 colorsB;
    public final T4_2 contentPadding;
    public final Function0 onClick;
    public final y0_2 interaction;
    public final Function2 leadingContent;
    public final Function2 trailingContent;
    /**
     * flagsA, flagsB and flagsC go through unchanged after the padding argument. This class never
     * reads or changes them.
     */
    public final int flagsA;
    public final int flagsB;
    public final int flagsC;
    public final s_2 modifier;
    public final boolean enabled;
    /**
     * Only 0 is tested: 0 gives the outlined button, and every other value, negatives included,
     * gives the ghost button.
     */
    public final int kind;
    public final v_2 border;
    public final L0_2 typography;
    public final B.p_2 cornerShape;
    public final ButtonSize size;
    public final V shape;
    public final Function2 content;

    public ButtonSizedLambda(Function2 content, Function0 onClick, s_2 modifier, boolean enabled, ButtonSize size, V shape, t0_2 colorsA, t0_2 colorsB, y0_2 interaction, v_2 border, L0_2 typography, B.p_2 cornerShape, Function2 leadingContent, Function2 trailingContent, T4_2 contentPadding, int flagsA, int flagsB, int flagsC, int kind) {
        this.kind = kind;
        this.content = content;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.size = size;
        this.shape = shape;
        this.colorsA = colorsA;
        this.colorsB = colorsB;
        this.interaction = interaction;
        this.border = border;
        this.typography = typography;
        this.cornerShape = cornerShape;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.contentPadding = contentPadding;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
        this.flagsC = flagsC;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        switch (kind) {
            case 0: {
                // Throws for a null or non-Integer second argument before ButtonKt is called. The
                // unboxed value is passed last, after the Composer.
                int changed = ((Integer) changedArg).intValue();
                int flagsB = this.flagsB;
                int flagsC = this.flagsC;
                return ButtonKt.travelOutlinedButtonComposable(this.content, this.onClick, this.modifier, this.enabled, this.size, this.shape, this.colorsA, this.colorsB, this.interaction, this.border, this.typography, this.cornerShape, this.leadingContent, this.trailingContent, this.contentPadding, this.flagsA, flagsB, flagsC, composer, changed);
            }
            default: {
                int changed = ((Integer) changedArg).intValue();
                int flagsB = this.flagsB;
                int flagsC = this.flagsC;
                return ButtonKt.travelGhostButtonRippleContent(this.content, this.onClick, this.modifier, this.enabled, this.size, this.shape, this.colorsA, this.colorsB, this.interaction, this.border, this.typography, this.cornerShape, this.leadingContent, this.trailingContent, this.contentPadding, this.flagsA, flagsB, flagsC, composer, changed);
            }
        }
    }
}
