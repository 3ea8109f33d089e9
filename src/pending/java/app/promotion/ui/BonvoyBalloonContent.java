/*
 * Draws a discount balloon tag from fixed sample data: a colored diamond icon, a label, an amount
 * text, and the sample coupons from DiscountCouponComposables turned into a ChipFilterState by
 * g2_2.c0.
 */
package app.promotion.ui;

import app.filter.ChipFilterState;

import com.google.android.gms.internal.measurement.g2_2;

import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource;
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons;
import jp.co.valvilio.travel.andro.design.foundation.icon.colored.DiamondKt;
import jp.co.valvilio.travel.andro.promotion.data.Coupon;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

public final class BonvoyBalloonContent implements Function2 {

    public static final BonvoyBalloonContent instance = new BonvoyBalloonContent();

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // When changed & 0xb is 2 (changed = 2 or 6) and F() holds, V() runs and no tag is drawn;
        // any other result, such as 3, draws.
        if ((changed & 0xb) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        IconResource.ImageVector imageVector = new IconResource.ImageVector(DiamondKt.getDiamond(Icons.Colored.INSTANCE));
        ChipFilterState chipFilterState = g2_2.c0(DiscountCouponComposables.sampleCoupons);
        // The int after composer ORs 0x6186 with the $stable values of IconResource.ImageVector
        // and Coupon, shifted left by 3 and 9.
        DiscountCouponComposables.DiscountBalloonShapeTag_7cDR5vU("Hoshi Rewards", imageVector, "9000\u5186", chipFilterState, false, null, 0L, 0L, 0L, 0L, 0.0f, composer, IconResource.ImageVector.$stable << 3 | 0x6186 | Coupon.$stable << 9, 0, 2016);
    }
}
