/*
 * Deferred call to ShimmerKt.Shimmer_0Cdfkco: the constructor captures every argument of that
 * call, and invoke replays it with whatever composer it is given.
 */
package app.ui.shimmer;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.b_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import m0.s_2;

public final class ShimmerLambda implements Function2 {
    public final s_2 modifier;
    public final long startColor;
    public final long endColor;
    public final j1.f_2 shape;
    public final float width;
    public final float height;
    public final float cornerRadius;
    public final int repeatCount;
    /**
     * changedFlags and extraFlags are the two mask arguments of the replayed call, taken from the
     * caller at construction.
     */
    public final int changedFlags;
    public final int extraFlags;

    public ShimmerLambda(s_2 modifier, long startColor, long endColor, j1.f_2 shape, float width, float height, float cornerRadius, int repeatCount, int changedFlags, int extraFlags) {
        this.modifier = modifier;
        this.startColor = startColor;
        this.endColor = endColor;
        this.shape = shape;
        this.width = width;
        this.height = height;
        this.cornerRadius = cornerRadius;
        this.repeatCount = repeatCount;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object changed1, Object changed2) {
        Composer composer = (Composer) changed1;
        ((Integer) changed2).intValue();
        // The lowest bit is forced on before b_2.h is applied, e.g. changedFlags 6 becomes 7 and 7
        // stays 7; extraFlags passes through unchanged.
        int updatedFlags = b_2.h(changedFlags | 1);
        ShimmerKt.Shimmer_0Cdfkco(modifier, startColor, endColor, shape, width, height, cornerRadius, repeatCount, composer, updatedFlags, extraFlags);
        return Unit.INSTANCE;
    }
}
