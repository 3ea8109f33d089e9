/*
 * Bundles the full argument set of one of two composable bodies, a travel chip or a travel map
 * floating button, so it can be called later as a two-argument function with a Composer and an
 * Integer. Each constructor fixes classId, and invoke switches on it to forward every stored value
 * to the matching static function. The type and style fields are declared as Object because their
 * concrete classes differ between the two variants, and invoke casts them back by classId.
 */
package jp.co.valvilio.travel.andro.design.foundation.component;

import androidx.compose.runtime.Composer;

import jp.co.valvilio.travel.andro.design.foundation.map.FloatingButtonKt;
import jp.co.valvilio.travel.andro.design.foundation.map.MapFloatingButtonType;
import jp.co.valvilio.travel.andro.design.foundation.map.TravelMapFloatingButtonDefaults;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import modifier.Modifier2;

import graphics.PathSink;

import interaction.ActiveBookingSession;

public final class AirItinerarySerializer implements kotlin.jvm.functions.Function2 {
    /**
     * Variant selector set only by the constructors: 0 routes invoke to the chip body, and any
     * other value routes to the map floating button body.
     */
    public final int classId;
    public final Function0 onClick;
    public final Function2 label;
    public final Modifier2 shape;
    public final boolean selected;
    public final ActiveBookingSession border;
    public final Function2 icon;
    /**
     * Holds TravelChipColors for variant 0 and MapFloatingButtonType for variant 1, so its runtime
     * class must match the classId set by the same constructor or the cast in invoke throws.
     */
    public final Object type;
    public final Function2 badge;
    public final boolean enabled;
    public final int width;
    public final PathSink colors;
    public final int height;
    public final int padding;
    /**
     * Holds TravelChipBorder for variant 0 and TravelMapFloatingButtonColors for variant 1, and is
     * cast back the same way as type.
     */
    public final Object style;

    /**
     * Variant 0 constructor. Its parameter order is the order in which invoke passes these values
     * on, not the order the fields are declared in.
     */
    public AirItinerarySerializer(Function0 onClick, boolean selected, PathSink colors, boolean enabled, Function2 icon, TravelChipDefaults.TravelChipColors type, TravelChipDefaults.TravelChipBorder style, Function2 label, Function2 badge, Modifier2 shape, ActiveBookingSession border, int width, int height, int padding) {
        this.classId = 0;
        this.onClick = onClick;
        this.selected = selected;
        this.colors = colors;
        this.enabled = enabled;
        this.icon = icon;
        this.type = type;
        this.style = style;
        this.label = label;
        this.badge = badge;
        this.shape = shape;
        this.border = border;
        this.width = width;
        this.height = height;
        this.padding = padding;
    }

    /**
     * Variant 1 constructor. Here type carries the button type and style carries the button
     * colors.
     */
    public AirItinerarySerializer(Function0 onClick, Function2 icon, Function2 label, Function2 badge, Modifier2 shape, boolean selected, boolean enabled, MapFloatingButtonType type, PathSink colors, TravelMapFloatingButtonDefaults.TravelMapFloatingButtonColors style, ActiveBookingSession border, int width, int height, int padding) {
        this.classId = 1;
        this.onClick = onClick;
        this.icon = icon;
        this.label = label;
        this.badge = badge;
        this.shape = shape;
        this.selected = selected;
        this.enabled = enabled;
        this.type = type;
        this.colors = colors;
        this.style = style;
        this.border = border;
        this.width = width;
        this.height = height;
        this.padding = padding;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        switch (this.classId) {
            case 0:
                // composer must be a Composer and changed a non-null Integer, or the cast or
                // unboxing throws before the target runs.
                return ChipKt.TravelChip$lambda$13$lambda$12(this.onClick, this.selected, this.colors, this.enabled, this.icon, (TravelChipDefaults.TravelChipColors) this.type, (TravelChipDefaults.TravelChipBorder) this.style, this.label, this.badge, this.shape, this.border, this.width, this.height, this.padding, (Composer) composer, ((Integer) changed).intValue());
            default:
                return FloatingButtonKt.TravelMapFloatingButton$lambda$16$lambda$15(this.onClick, this.icon, this.label, this.badge, this.shape, this.selected, this.enabled, (MapFloatingButtonType) this.type, this.colors, (TravelMapFloatingButtonDefaults.TravelMapFloatingButtonColors) this.style, this.border, this.width, this.height, this.padding, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
