/*
 * Previews DiscountBreakdownInfoCard from sample data: a membership entry with a label, a diamond
 * icon and a Money amount of 9000; the sample coupons, turned into a ChipFilterState by g2_2.c0;
 * and the end date of the first coupon.
 */
package app.promotion.ui;

import app.filter.ChipFilterState;

import com.google.android.gms.internal.measurement.g2_2;

import java.math.BigDecimal;
import java.util.List;

import jp.co.valvilio.travel.andro.currency.Money;
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource;
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons;
import jp.co.valvilio.travel.andro.design.foundation.icon.colored.DiamondKt;
import jp.co.valvilio.travel.andro.promotion.data.Coupon;
import jp.co.valvilio.travel.andro.promotion.data.DiscountMembershipInformation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

public final class DiscountBreakdownContent implements Function2 {

    public static final DiscountBreakdownContent instance = new DiscountBreakdownContent();

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Only a masked value of 2, as from changed = 2, reaches the F() check.
        if ((changed & 0xb) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        DiscountMembershipInformation information = new DiscountMembershipInformation(
                "Kumo Trips",
                new IconResource.ImageVector(DiamondKt.getDiamond(Icons.Colored.INSTANCE)),
                new Money(new BigDecimal(9000), null, null, 6, null)
        );
        // coupons must hold at least one Coupon. get(0) below throws IndexOutOfBoundsException on
        // an empty list, and the cast fails if the first element is not a Coupon.
        List coupons = DiscountCouponComposables.sampleCoupons;
        ChipFilterState chipFilterState = g2_2.c0(coupons);
        // One list feeds both the chip state and the end date, so editing sampleCoupons changes
        // both. The flag int ORs DiscountMembershipInformation.$stable, 0x200 and Coupon.$stable
        // shifted left by 3.
        DiscountCouponComposables.DiscountBreakdownInfoCard(
                information,
                chipFilterState,
                ((Coupon) coupons.get(0)).getEndDate(),
                null,
                composer,
                DiscountMembershipInformation.$stable | 0x200 | (Coupon.$stable << 3),
                8
        );
    }
}
