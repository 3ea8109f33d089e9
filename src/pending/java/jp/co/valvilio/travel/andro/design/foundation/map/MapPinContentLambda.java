/*
 * Stores a modifier, three long values and two int sizes so that one map-pin composable can be
 * called later as a two-argument function. invoke copies the fields into locals, casts its
 * arguments to Composer and Integer, and passes all eight values in one fixed order to the target
 * that kind selects. Kinds 0 and 1 select the plain and provider pin content, and every other kind
 * selects the car provider pin.
 */
package jp.co.valvilio.travel.andro.design.foundation.map;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import ui.Modifier2;

public final class MapPinContentLambda implements Function2 {
    public final long colorOne;
    public final long colorThree;
    public final long colorTwo;
    // Selects which lambda body this instance runs.
    public final int kind;
    public final Modifier2 modifier;
    public final int sizeOne;
    public final int sizeTwo;

    /**
     * Parameters map in order to modifier, colorOne, colorTwo, colorThree, sizeOne and sizeTwo,
     * and the last int becomes kind.
     */
    public MapPinContentLambda(Modifier2 modifier2, long l, long l2, long l3, int n, int n2, int n3) {
        this.kind = n3;
        this.modifier = modifier2;
        this.colorOne = l;
        this.colorTwo = l2;
        this.colorThree = l3;
        this.sizeOne = n;
        this.sizeTwo = n2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.kind) {
            case 0: {
                Modifier2 modifier2 = this.modifier;
                long l = this.colorOne;
                long l2 = this.colorTwo;
                long l3 = this.colorThree;
                int n = this.sizeOne;
                int n2 = this.sizeTwo;
                Composer composer = (Composer)object;
                // Unboxing into an int throws NullPointerException if object2 is null.
                int n3 = (Integer)object2;
                return MarkerKt.travelMapPinContent(modifier2, l, l2, l3, n, n2, composer, n3);
            }
            case 1: {
                Modifier2 modifier2 = this.modifier;
                long l = this.colorOne;
                long l2 = this.colorTwo;
                long l3 = this.colorThree;
                int n = this.sizeOne;
                int n2 = this.sizeTwo;
                Composer composer = (Composer)object;
                int n3 = (Integer)object2;
                return MarkerKt.travelMapProviderPinContent(modifier2, l, l2, l3, n, n2, composer, n3);
            }
        }
        // Every kind other than 0 and 1 lands here, so kind 2 and an out-of-range value such as 9
        // both render the car provider pin content.
        Modifier2 modifier2 = this.modifier;
        long l = this.colorOne;
        long l4 = this.colorTwo;
        long l5 = this.colorThree;
        int n = this.sizeOne;
        int n4 = this.sizeTwo;
        Composer composer = (Composer)object;
        int n5 = (Integer)object2;
        return MarkerKt.travelMapCarProviderPinContent(modifier2, l, l4, l5, n, n4, composer, n5);
    }
}
