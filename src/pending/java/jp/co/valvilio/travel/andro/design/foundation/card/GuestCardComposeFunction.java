/*
 * Packs every argument of a guest card composable into one object that can be handed back as a
 * two-argument callback, which re-runs that composable with the same inputs. The caller of invoke
 * supplies the o_2 instance and a boxed int, and everything else is fixed at construction. The
 * selector then picks which of two GuestCardKt restart methods receives the full set, and that
 * method's result is returned.
 */
package jp.co.valvilio.travel.andro.design.foundation.card;

import typography.TextStyle2;

import androidx.compose.runtime.o_2;

import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource;

import kotlin.Triple;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;

import modifier.Modifier2;

/** Recomposition callback for guest card composables, chosen by {@code selector}. */
public final class GuestCardComposeFunction implements Function2 {
    /**
     * Set once in the constructor: 0 routes to restartThird, and any other value, negatives
     * included, routes to restartFirst.
     */
    public final int selector;
    public final String text;
    public final int number;
    public final Function1 onNumberChange;
    public final Modifier2 modifier;
    public final IconResource iconResource;
    public final String secondaryText;
    public final int secondaryNumber;
    public final IntRange range;
    public final TextStyle2 textStyle;
    public final TextStyle2 secondaryTextStyle;
    public final long color;
    public final Triple triple;
    /**
     * changed, extraChanged and defaults are stored as given and forwarded unaltered. They are
     * separate from the int passed to invoke, which is appended after the composer.
     */
    public final int changed;
    public final int extraChanged;
    public final int defaults;

    /**
     * selector is the last parameter here even though it is the first field assigned, so callers
     * must keep this order; for example, a final argument of 0 reaches restartThird.
     */
    public GuestCardComposeFunction(String text, int number, Function1 onNumberChange, Modifier2 modifier, IconResource iconResource,
            String secondaryText, int secondaryNumber, IntRange range, TextStyle2 textStyle, TextStyle2 secondaryTextStyle, long color,
            Triple triple, int changed, int extraChanged, int defaults, int selector) {
        this.selector = selector;
        this.text = text;
        this.number = number;
        this.onNumberChange = onNumberChange;
        this.modifier = modifier;
        this.iconResource = iconResource;
        this.secondaryText = secondaryText;
        this.secondaryNumber = secondaryNumber;
        this.range = range;
        this.textStyle = textStyle;
        this.secondaryTextStyle = secondaryTextStyle;
        this.color = color;
        this.triple = triple;
        this.changed = changed;
        this.extraChanged = extraChanged;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int selector = this.selector;
        // The cast runs before the switch, so a composer argument of another type throws
        // ClassCastException for every selector.
        o_2 composer = (o_2) composerObject;
        switch (selector) {
            case 0:
                {
                    // Unboxing a null second argument throws NullPointerException before any
                    // restart method is called.
                    int intValue = (Integer) changedObject;
                    int extraChanged = this.extraChanged;
                    int defaults = this.defaults;
                    // Both branches pass the same argument list in the same order, ending with the
                    // composer and the unboxed int; only the target method differs.
                    return GuestCardKt.restartThird(text, number, onNumberChange, modifier, iconResource, secondaryText, secondaryNumber,
                            range, textStyle, secondaryTextStyle, this.color, triple, changed, extraChanged, defaults, composer, intValue);
                }
            default:
                {
                    int intValue = (Integer) changedObject;
                    int extraChanged = this.extraChanged;
                    int defaults = this.defaults;
                    return GuestCardKt.restartFirst(text, number, onNumberChange, modifier, iconResource, secondaryText, secondaryNumber,
                            range, textStyle, secondaryTextStyle, this.color, triple, changed, extraChanged, defaults, composer, intValue);
                }
        }
    }
}
