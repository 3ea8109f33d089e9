/*
 * Captures a modifier, a g_2 text, an icon and two flag words for a label group and replays them
 * as a Function2. It calls LabelKt's error label group for kind 0 and its helper label group for
 * any other kind. Both calls receive the same arguments in the same order, with invoke's o_2 and
 * unboxed int appended.
 */
package jp.co.valvilio.travel.andro.design.foundation.component;

import androidx.compose.runtime.o_2;

import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource;

import kotlin.jvm.functions.Function2;

import m0.s_2;

import W0.g_2;

public final class LabelLambda implements Function2 {
    // Selects whether the error or the helper label is called.
    public final int kind;
    public final s_2 modifier;
    public final g_2 text;
    public final IconResource icon;
    public final int changedFlags;
    public final int changedFlags2;

    /**
     * The kind code is the last parameter, after the two flag words.
     */
    public LabelLambda(s_2 modifier2, g_2 annotatedString, IconResource iconResource, int i, int i2, int i3) {
        this.kind = i3;
        this.modifier = modifier2;
        this.text = annotatedString;
        this.icon = iconResource;
        this.changedFlags = i;
        this.changedFlags2 = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        o_2 composer = (o_2) obj;
        switch (i) {
            case 0:
                int intValue = (Integer) obj2;
                int i2 = this.changedFlags;
                int i3 = this.changedFlags2;
                return LabelKt.invokeTravelErrorLabelGroup(this.modifier, this.text, this.icon, i2, i3, composer, intValue);
            default:
                // A null second argument throws NullPointerException when it is unboxed.
                int intValue2 = (Integer) obj2;
                int i4 = this.changedFlags;
                int i5 = this.changedFlags2;
                return LabelKt.invokeTravelHelperLabelGroup(this.modifier, this.text, this.icon, i4, i5, composer, intValue2);
        }
    }
}
