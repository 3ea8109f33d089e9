/*
 * Replays the arguments of one of three toggles, or of a map price pin, as a Function2. Each of
 * the four constructors has its own parameter signature and fixes the kind: 0 for
 * ToggleKt.updateTravelToggle, 1 for the favorite toggle, 2 for the like toggle and 3 for
 * MarkerKt.travelMapPricePinContent. The untyped label and extra fields hold a Function1 or String
 * and an icon or color set, and invoke casts them back by kind.
 */
package jp.co.valvilio.travel.andro.design.foundation.component;

import androidx.compose.runtime.o_2;

import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource;
import jp.co.valvilio.travel.andro.design.foundation.map.MarkerKt;
import jp.co.valvilio.travel.andro.design.foundation.map.TravelMapPricePinDefault;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import m0.s_2;

public final class ToggleContent implements Function2 {
    // Selects which toggle or marker composable is called.
    public final int kind;
    /**
     * Holds a Function1 for kinds 0 to 2 and a String for kind 3.
     */
    public final Object label;
    /**
     * Holds the IconResource for kind 0 and the matching color set for kinds 1 to 3.
     */
    public final Object extra;
    public final int changedFlags;
    public final int changedFlags2;
    public final boolean animated;
    public final boolean enabled;
    public final boolean loading;
    public final s_2 modifier;

    /**
     * Sets kind 3; the three booleans are stored as enabled, loading and animated, in the order
     * received.
     */
    public ToggleContent(String str, boolean z, boolean z2, boolean z3, s_2 modifier2, TravelMapPricePinDefault.TravelMapPricePinColors travelMapPricePinColors, int i, int i2) {
        this.kind = 3;
        this.label = str;
        this.enabled = z;
        this.loading = z2;
        this.animated = z3;
        this.modifier = modifier2;
        this.extra = travelMapPricePinColors;
        this.changedFlags = i;
        this.changedFlags2 = i2;
    }

    public ToggleContent(boolean z, Function1 label, s_2 modifier2, boolean z2, boolean z3, FavoriteToggleColors travelFavoriteToggleColors, int i, int i2) {
        this.kind = 1;
        this.enabled = z;
        this.label = label;
        this.modifier = modifier2;
        this.loading = z2;
        this.animated = z3;
        this.extra = travelFavoriteToggleColors;
        this.changedFlags = i;
        this.changedFlags2 = i2;
    }

    public ToggleContent(boolean z, s_2 modifier2, Function1 function1, boolean z2, boolean z3, LikeToggleColors travelLikeToggleColors, int i, int i2) {
        this.kind = 2;
        this.enabled = z;
        this.modifier = modifier2;
        this.label = function1;
        this.loading = z2;
        this.animated = z3;
        this.extra = travelLikeToggleColors;
        this.changedFlags = i;
        this.changedFlags2 = i2;
    }

    /**
     * Sets kind 0. This signature differs from the like-toggle one by starting with the Function1
     * and ending with an IconResource instead of colors.
     */
    public ToggleContent(Function1 label, s_2 modifier2, boolean z, boolean z2, boolean z3, IconResource iconResource, int i, int i2) {
        this.kind = 0;
        this.label = label;
        this.modifier = modifier2;
        this.enabled = z;
        this.loading = z2;
        this.animated = z3;
        this.extra = iconResource;
        this.changedFlags = i;
        this.changedFlags2 = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each branch passes the booleans and modifier back in the order its constructor took
        // them. For example, kind 3 sends label, enabled, loading, animated, modifier, while kind
        // 0 sends label, modifier, enabled, loading, animated.
        switch (this.kind) {
            case 0:
                return ToggleKt.updateTravelToggle((Function1) this.label, this.modifier, this.enabled, this.loading, this.animated, (IconResource) this.extra, this.changedFlags, this.changedFlags2, (o_2) obj, (Integer) obj2);
            case 1:
                return TravelFavoriteToggleKt.invokeFavoriteToggle(this.enabled, (Function1) this.label, this.modifier, this.loading, this.animated, (FavoriteToggleColors) this.extra, this.changedFlags, this.changedFlags2, (o_2) obj, (Integer) obj2);
            case 2:
                return TravelLikeToggleKt.invokeTravelLikeToggle(this.enabled, this.modifier, (Function1) this.label, this.loading, this.animated, (LikeToggleColors) this.extra, this.changedFlags, this.changedFlags2, (o_2) obj, (Integer) obj2);
            // Only kind 3 reaches the default, because no constructor sets another value.
            default:
                return MarkerKt.travelMapPricePinContent((String) this.label, this.enabled, this.loading, this.animated, this.modifier, (TravelMapPricePinDefault.TravelMapPricePinColors) this.extra, this.changedFlags, this.changedFlags2, (o_2) obj, (Integer) obj2);
        }
    }
}
