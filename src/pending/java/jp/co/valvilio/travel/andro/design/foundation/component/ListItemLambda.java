/*
 * Bundles the parameters of a selectable list item and replays them as a Function2: label, icon,
 * enabled state, click behaviour, modifier, selected state, colors, text style, padding and
 * divider style. For kind 0, invoke calls ListItemKt.callTravelListItemRadioButton, and for any
 * other kind ListItemKt.callTravelListItemCheckbox. Both receive the same fields in constructor
 * order, then the two flag words, then invoke's inputs cast to o_2 and Integer.
 */
package jp.co.valvilio.travel.andro.design.foundation.component;

import D.L0_2;

import androidx.compose.runtime.o_2;

import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource;

import kotlin.jvm.functions.Function2;

import m0.s_2;

import W0.Z_2;

public final class ListItemLambda implements Function2 {
    // Selects whether the radio-button or the checkbox list item is called.
    public final int kind;
    public final String label;
    public final IconResource icon;
    public final boolean enabled;
    public final TravelListItemClickBehaviour clickBehaviour;
    public final s_2 modifier;
    public final boolean selected;
    public final TravelListItemColors colors;
    public final Z_2 textStyle;
    public final L0_2 padding;
    public final TravelListItemDividerStyle dividerStyle;
    public final int changedFlags;
    public final int changedFlags2;

    /**
     * The kind code is the last parameter, i3, after the two flag words i and i2.
     */
    public ListItemLambda(String str, IconResource iconResource, boolean z, TravelListItemClickBehaviour travelListItemClickBehaviour, s_2 modifier2, boolean z2, TravelListItemColors travelListItemColors, Z_2 textStyle2, L0_2 paddingValues, TravelListItemDividerStyle travelListItemDividerStyle, int i, int i2, int i3) {
        this.kind = i3;
        this.label = str;
        this.icon = iconResource;
        this.enabled = z;
        this.clickBehaviour = travelListItemClickBehaviour;
        this.modifier = modifier2;
        this.selected = z2;
        this.colors = travelListItemColors;
        this.textStyle = textStyle2;
        this.padding = paddingValues;
        this.dividerStyle = travelListItemDividerStyle;
        this.changedFlags = i;
        this.changedFlags2 = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Both inputs are cast only inside the selected call, and the Integer is passed on as
        // cast, with no unboxing here.
        switch (this.kind) {
            case 0:
                return ListItemKt.callTravelListItemRadioButton(this.label, this.icon, this.enabled, this.clickBehaviour, this.modifier, this.selected, this.colors, this.textStyle, this.padding, this.dividerStyle, this.changedFlags, this.changedFlags2, (o_2) obj, (Integer) obj2);
            // Any kind except 0, for example 1 or -1, builds the checkbox item.
            default:
                return ListItemKt.callTravelListItemCheckbox(this.label, this.icon, this.enabled, this.clickBehaviour, this.modifier, this.selected, this.colors, this.textStyle, this.padding, this.dividerStyle, this.changedFlags, this.changedFlags2, (o_2) obj, (Integer) obj2);
        }
    }
}
