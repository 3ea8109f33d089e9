/*
 * Holds the arguments of one provider tag composable so that it can be called later as a Function2
 * with a Composer and an Integer. invoke unpacks modifier, tagIndex, two long values and two sizes
 * in that order and passes them along with the cast arguments. Kind 0 renders the platinum tag and
 * every other kind renders the diamond tag.
 */
package jp.co.valvilio.travel.andro.design.foundation.tags;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import ui.Modifier2;

public final class TagContentLambda implements Function2 {
    public final long colorOne;
    public final long colorTwo;
    // Selects which lambda body this instance runs.
    public final int kind;
    public final Modifier2 modifier;
    public final int sizeOne;
    public final int sizeTwo;
    public final int tagIndex;

    /**
     * Unlike MapPinContentLambda, the int after the modifier is tagIndex and comes before the two
     * longs: new TagContentLambda(m, 2, a, b, 10, 20, 0) calls the platinum tag with 2, a, b, 10,
     * 20.
     */
    public TagContentLambda(Modifier2 modifier2, int n, long l, long l2, int n2, int n3, int n4) {
        this.kind = n4;
        this.modifier = modifier2;
        this.tagIndex = n;
        this.colorOne = l;
        this.colorTwo = l2;
        this.sizeOne = n2;
        this.sizeTwo = n3;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.kind) {
            case 0: {
                Modifier2 modifier2 = this.modifier;
                int n = this.tagIndex;
                long l = this.colorOne;
                long l2 = this.colorTwo;
                int n2 = this.sizeOne;
                int n3 = this.sizeTwo;
                Composer composer = (Composer)object;
                // object2 is unboxed into an int, so a null second argument throws
                // NullPointerException.
                int n4 = (Integer)object2;
                return ProviderTagKt.invokeTravelProviderPlatinumTag(modifier2, n, l, l2, n2, n3, composer, n4);
            }
        }
        // Reached by every kind except 0, negatives included.
        Modifier2 modifier2 = this.modifier;
        int n = this.tagIndex;
        long l = this.colorOne;
        long l3 = this.colorTwo;
        int n5 = this.sizeOne;
        int n6 = this.sizeTwo;
        Composer composer = (Composer)object;
        int n7 = (Integer)object2;
        return ProviderTagKt.invokeTravelProviderDiamondTag(modifier2, n, l, l3, n5, n6, composer, n7);
    }
}
