/*
 * Re-runs CouponComponents.CouponState with the coupon state, three booleans and two flag ints
 * captured at construction. The incoming change value is unboxed and discarded, and the flags come
 * from the stored fields instead.
 */
package app.preview;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CouponStateLambda implements Function2 {
    public final m0.s_2 couponState;
    public final boolean isEnabled;
    public final boolean isSelected;
    public final boolean isExpanded;
    /**
     * Read only in invoke, and there always with its lowest bit set first.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public CouponStateLambda(m0.s_2 couponState, boolean isEnabled, boolean isSelected,
                             boolean isExpanded, int changedFlags, int defaultFlags) {
        this.couponState = couponState;
        this.isEnabled = isEnabled;
        this.isSelected = isSelected;
        this.isExpanded = isExpanded;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composerValue = (Composer) composer;
        ((Integer) changed).intValue();
        // Sets the lowest bit before normalising. For example, changedFlags 6 becomes 6 | 1 = 7,
        // while a value that is already odd, such as 5, stays 5 before it reaches
        // updateChangedFlags.
        int changedInt = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        m0.s_2 couponState = this.couponState;
        boolean isEnabled = this.isEnabled;
        boolean isSelected = this.isSelected;
        boolean isExpanded = this.isExpanded;
        // defaultFlags is forwarded unchanged, unlike changedFlags.
        int defaultFlags = this.defaultFlags;
        CouponComponents.CouponState(
                couponState,
                isEnabled,
                isSelected,
                isExpanded,
                composerValue,
                changedInt,
                defaultFlags
        );
        return Unit.INSTANCE;
    }
}
