/*
 * Captures a coupon status pair, an action and change flags so that a coupon view can be drawn
 * later with only a composer. The last constructor argument decides which of two coupon renderers
 * invoke calls.
 */
package app.reservation.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import app.reservation.data.CouponStatus;
import app.reservation.data.CouponStatus2;

public final class ComposeDelegate implements Function2 {
    public final Function0 $action$inlined;
    public final int $$changed;
    public final CouponStatus2 $data;
    public final CouponStatus $model;
    public final int $arity;

    public ComposeDelegate(CouponStatus couponStatus, CouponStatus2 couponStatus2, Function0 function0, int i, int i2) {
        this.$arity = i2;
        this.$model = couponStatus;
        this.$data = couponStatus2;
        this.$action$inlined = function0;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Arity 0 draws the mobile coupon view, and any other value draws the standard coupon
        // view. Both use the stored $$changed, not the integer passed in.
        switch (this.$arity) {
            case 0:
                // The integer argument is only type-checked: a non-Integer fails with
                // ClassCastException and null with NullPointerException.
                Composer $composer = (Composer) p0;
                ((Integer) p1).getClass();
                Function0 function0 = this.$action$inlined;
                return BookingCardsKt.renderMobileCouponView(this.$model, this.$data, function0, $composer, this.$$changed);
            default:
                Composer $composer2 = (Composer) p0;
                ((Integer) p1).getClass();
                Function0 function02 = this.$action$inlined;
                return BookingCardsKt.renderCouponView(this.$model, this.$data, function02, $composer2, this.$$changed);
        }
    }
}
