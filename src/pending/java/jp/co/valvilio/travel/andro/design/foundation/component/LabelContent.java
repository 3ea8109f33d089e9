/*
 * Stores the full parameter set of a text label and replays it as a Function2: colors, icon,
 * spacing, line limits, alignment, padding, font flags and shadow. invoke chooses between
 * LabelKt.invokeTravelTextGroup and LabelKt.invokeTravelTextString by kind, casting the stored
 * CharSequence to g_2 or String to match. It passes every field in constructor order, then the
 * three flag words, then its own o_2 and int inputs.
 */
package jp.co.valvilio.travel.andro.design.foundation.component;

import D.i_2;

import androidx.compose.runtime.o_2;

import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource;
import jp.co.valvilio.travel.andro.design.foundation.theme.ShadowData;

import kotlin.jvm.functions.Function2;

import m0.e_2;
import m0.s_2;

import W0.Z_2;
import W0.g_2;

public final class LabelContent implements Function2 {
    // Selects whether the annotated-text or the plain-text label is called.
    public final int kind;
    public final long backgroundColor;
    public final long borderColor;
    public final int changedFlags;
    public final int changedFlags2;
    public final int defaultFlags;
    /**
     * Declared as CharSequence so that one field can hold either text form. The kind must agree
     * with the runtime type, since invoke casts it without checking.
     */
    public final CharSequence text;
    public final s_2 modifier;
    public final long color;
    public final Z_2 style;
    public final boolean visible;
    public final IconResource icon;
    public final float startSpacing;
    public final float endSpacing;
    public final int maxLines;
    public final int minLines;
    public final e_2 textAlign;
    public final i_2 imageSpec;
    public final int horizontalPadding;
    public final int verticalPadding;
    public final boolean bold;
    public final boolean italic;
    public final boolean underline;
    public final ShadowData shadow;

    /**
     * Unlike the other fields, kind is the last parameter, and nothing here checks that it matches
     * the type of text.
     */
    public LabelContent(CharSequence text, s_2 modifier, long color, Z_2 textStyle, boolean visible, long backgroundColor, long borderColor, IconResource icon, float startSpacing, float endSpacing, int maxLines, int minLines, e_2 textAlign, i_2 imageSpec, int horizontalPadding, int verticalPadding, boolean bold, boolean italic, boolean underline, ShadowData shadow, int changedFlags, int changedFlags2, int defaultFlags, int kind) {
        this.kind = kind;
        this.text = text;
        this.modifier = modifier;
        this.color = color;
        this.style = textStyle;
        this.visible = visible;
        this.backgroundColor = backgroundColor;
        this.borderColor = borderColor;
        this.icon = icon;
        this.startSpacing = startSpacing;
        this.endSpacing = endSpacing;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.textAlign = textAlign;
        this.imageSpec = imageSpec;
        this.horizontalPadding = horizontalPadding;
        this.verticalPadding = verticalPadding;
        this.bold = bold;
        this.italic = italic;
        this.underline = underline;
        this.shadow = shadow;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        // The o_2 cast is done before the switch, so it applies to both branches. The Integer
        // unboxing in each branch throws NullPointerException on a null second argument.
        o_2 composer = (o_2) obj;
        switch (i) {
            case 0:
                // For kind 0, text must be a g_2; a String here throws ClassCastException only
                // when invoke runs, not at construction.
                int intValue = (Integer) obj2;
                int i2 = this.changedFlags2;
                int i3 = this.defaultFlags;
                return LabelKt.invokeTravelTextGroup((g_2) this.text, this.modifier, this.color, this.style, this.visible, this.backgroundColor, this.borderColor, this.icon, this.startSpacing, this.endSpacing, this.maxLines, this.minLines, this.textAlign, this.imageSpec, this.horizontalPadding, this.verticalPadding, this.bold, this.italic, this.underline, this.shadow, this.changedFlags, i2, i3, composer, intValue);
            // Every kind other than 0 casts text to String, so, for example, kind 1 with a g_2
            // text throws ClassCastException.
            default:
                int intValue2 = (Integer) obj2;
                int i4 = this.changedFlags2;
                int i5 = this.defaultFlags;
                return LabelKt.invokeTravelTextString((String) this.text, this.modifier, this.color, this.style, this.visible, this.backgroundColor, this.borderColor, this.icon, this.startSpacing, this.endSpacing, this.maxLines, this.minLines, this.textAlign, this.imageSpec, this.horizontalPadding, this.verticalPadding, this.bold, this.italic, this.underline, this.shadow, this.changedFlags, i4, i5, composer, intValue2);
        }
    }
}
