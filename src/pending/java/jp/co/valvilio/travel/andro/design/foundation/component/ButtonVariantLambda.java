package jp.co.valvilio.travel.andro.design.foundation.component;

import X.t0_2;

import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import m0.s_2;

/**
 * Captures a labelled button call for later replay with a Composer and an Integer. The captured
 * values are text, callback, s_2 modifier, enabled and loading flags, two t0_2 values, ButtonSize,
 * shape, leading and trailing IconResource, and three ints. There are two constructors. The first
 * takes no kind and always sets 2. The second takes an explicit kind and lists size before the
 * t0_2 pair. invoke maps kind 0 to the outlined label, 1 to the ghost content and anything else to
 * the filled label. All three get the fields in the same order.
 */
public final class ButtonVariantLambda implements Function2 {
    public final t0_2 colorsA;
    public final t0_2 colorsB;
    public final Function0 callback;
    public final boolean enabled;
    public final int flagsA;
    public final int flagsB;
    public final int flagsC;
    /**
     * Example: an object built through the fourteen-argument constructor has kind 2 and reaches
     * travelFilledButtonLabel. So does one built through the second constructor with kind 3 or -1,
     * because only 0 and 1 are matched.
     */
    public final int kind;
    public final IconResource leadingIcon;
    /**
     * Passed straight to the chosen ButtonKt function. This class never reads it itself.
     */
    public final boolean loading;
    public final s_2 modifier;
    public final B.p_2 shape;
    public final ButtonSize size;
    public final String text;
    public final IconResource trailingIcon;

    /**
     * Sets no kind parameter, so objects from this overload always take the default (filled label)
     * branch.
     */
    public ButtonVariantLambda(String text, Function0 callback, s_2 modifier, boolean enabled, boolean loading, t0_2 colorsA, t0_2 colorsB, ButtonSize size, B.p_2 shape, IconResource leadingIcon, IconResource trailingIcon, int flagsA, int flagsB, int flagsC) {
        this.kind = 2;
        this.text = text;
        this.callback = callback;
        this.modifier = modifier;
        this.enabled = enabled;
        this.loading = loading;
        this.colorsA = colorsA;
        this.colorsB = colorsB;
        this.size = size;
        this.shape = shape;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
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
                // A null or non-Integer second argument throws here, as in every branch.
                int changed = ((Integer) changedArg).intValue();
                int flagsB = this.flagsB;
                int flagsC = this.flagsC;
                return ButtonKt.travelOutlinedButtonLabel(this.text, this.callback, this.modifier, this.enabled, this.loading, this.colorsA, this.colorsB, this.size, this.shape, this.leadingIcon, this.trailingIcon, this.flagsA, flagsB, flagsC, composer, changed);
            }
            case 1: {
                int changed = ((Integer) changedArg).intValue();
                int flagsB = this.flagsB;
                int flagsC = this.flagsC;
                return ButtonKt.travelGhostButtonContent(this.text, this.callback, this.modifier, this.enabled, this.loading, this.colorsA, this.colorsB, this.size, this.shape, this.leadingIcon, this.trailingIcon, this.flagsA, flagsB, flagsC, composer, changed);
            }
            default: {
                int changed = ((Integer) changedArg).intValue();
                int flagsB = this.flagsB;
                int flagsC = this.flagsC;
                return ButtonKt.travelFilledButtonLabel(this.text, this.callback, this.modifier, this.enabled, this.loading, this.colorsA, this.colorsB, this.size, this.shape, this.leadingIcon, this.trailingIcon, this.flagsA, flagsB, flagsC, composer, changed);
            }
        }
    }

    /**
     * ButtonSize sits before the two t0_2 values here but after them in the other constructor.
     * Java tells the overloads apart by these argument types, and both store each value in the
     * same field.
     */
    public ButtonVariantLambda(String text, Function0 callback, s_2 modifier, boolean enabled, boolean loading, ButtonSize size, t0_2 colorsA, t0_2 colorsB, B.p_2 shape, IconResource leadingIcon, IconResource trailingIcon, int flagsA, int flagsB, int flagsC, int kind) {
        this.kind = kind;
        this.text = text;
        this.callback = callback;
        this.modifier = modifier;
        this.enabled = enabled;
        this.loading = loading;
        this.size = size;
        this.colorsA = colorsA;
        this.colorsB = colorsB;
        this.shape = shape;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
        this.flagsC = flagsC;
    }
}
