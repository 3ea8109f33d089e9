/*
 * Holds every parameter of an extended floating action button and replays them through invoke as a
 * Function2, calling either the public or the internal composable on
 * TravelExtendedFloatingActionButtonKt. Two constructors take the same field types in different
 * orders, and each fixes the kind, so the parameter order at the call site decides which
 * composable runs. For both kinds, invoke forwards the fields in one shared order, then the three
 * flag words, then its o_2 and int inputs.
 */
package jp.co.valvilio.travel.andro.design.foundation.component;

import D.L0_2;

import androidx.compose.runtime.o_2;

import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource;
import jp.co.valvilio.travel.andro.design.foundation.theme.ShadowData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import m0.s_2;

import t0.V;

import F.S_2;

import W0.Z_2;

public final class ExtendedFabLambda implements Function2 {
    // Selects whether the public or the internal extended FAB is called.
    public final int kind;
    public final String label;
    public final S_2 listState;
    public final Z_2 textStyle;
    public final IconResource.ImageVector icon;
    public final V shape;
    public final ShadowData shadow;
    public final boolean enabled;
    public final TravelExtendedFABColors colors;
    public final L0_2 padding;
    public final Function0 onClick;
    public final s_2 modifier;
    public final int changedFlags;
    public final int changedFlags2;
    public final int defaultFlags;

    /**
     * Sets kind 0. Its parameters arrive as label, icon, onClick, list state, modifier, enabled,
     * text style, shape, shadow, colors and padding, which differs from the order the callee
     * expects.
     */
    public ExtendedFabLambda(String str, IconResource.ImageVector imageVector, Function0 function0, S_2 lazyListState, s_2 modifier2, boolean z, Z_2 textStyle2, V pathSink, ShadowData shadowData, TravelExtendedFABColors travelExtendedFABColors, L0_2 paddingValues, int i, int i2, int i3) {
        this.kind = 0;
        this.label = str;
        this.icon = imageVector;
        this.onClick = function0;
        this.listState = lazyListState;
        this.modifier = modifier2;
        this.enabled = z;
        this.textStyle = textStyle2;
        this.shape = pathSink;
        this.shadow = shadowData;
        this.colors = travelExtendedFABColors;
        this.padding = paddingValues;
        this.changedFlags = i;
        this.changedFlags2 = i2;
        this.defaultFlags = i3;
    }

    /**
     * Sets kind 1. This parameter order matches the order in which invoke passes the fields on,
     * starting with label, list state and text style and ending with onClick and modifier.
     */
    public ExtendedFabLambda(String str, S_2 lazyListState, Z_2 textStyle2, IconResource.ImageVector imageVector, V pathSink, ShadowData shadowData, boolean z, TravelExtendedFABColors travelExtendedFABColors, L0_2 paddingValues, Function0 function0, s_2 modifier2, int i, int i2, int i3) {
        this.kind = 1;
        this.label = str;
        this.listState = lazyListState;
        this.textStyle = textStyle2;
        this.icon = imageVector;
        this.shape = pathSink;
        this.shadow = shadowData;
        this.enabled = z;
        this.colors = travelExtendedFABColors;
        this.padding = paddingValues;
        this.onClick = function0;
        this.modifier = modifier2;
        this.changedFlags = i;
        this.changedFlags2 = i2;
        this.defaultFlags = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        // The o_2 cast happens before the switch, so a wrong first argument fails for both kinds.
        // The Integer is unboxed inside each branch, where a null second argument throws
        // NullPointerException.
        o_2 composer = (o_2) obj;
        switch (i) {
            case 0:
                int intValue = (Integer) obj2;
                String str = this.label;
                S_2 lazyListState = this.listState;
                IconResource.ImageVector imageVector = this.icon;
                Function0 function0 = this.onClick;
                s_2 modifier2 = this.modifier;
                boolean z = this.enabled;
                int i2 = this.changedFlags2;
                int i3 = this.defaultFlags;
                return TravelExtendedFloatingActionButtonKt.invokeTravelExtendedFloatingActionButton(str, lazyListState, this.textStyle, imageVector, this.shape, this.shadow, z, this.colors, this.padding, function0, modifier2, this.changedFlags, i2, i3, composer, intValue);
            // Only kind 1 reaches here, since the constructors set no value other than 0 and 1.
            default:
                int intValue2 = (Integer) obj2;
                int i4 = this.changedFlags2;
                int i5 = this.defaultFlags;
                return TravelExtendedFloatingActionButtonKt.invokeInternalTravelExtendedFloatingActionButton(this.label, this.listState, this.textStyle, this.icon, this.shape, this.shadow, this.enabled, this.colors, this.padding, this.onClick, this.modifier, this.changedFlags, i4, i5, composer, intValue2);
        }
    }
}
