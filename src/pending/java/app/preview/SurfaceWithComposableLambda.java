/*
 * Places a CouponCardsColumn built from five CouponAcquisitionState values in the content slot of
 * SurfaceKt.TravelSurface_qi6gXK8. It passes the column through i0.s_2.rememberComposableLambda
 * with a fixed key. The five states are set at construction and never change, so every invocation
 * passes the same set.
 */
package app.preview;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.provider.CouponAcquisitionState;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SurfaceWithComposableLambda implements Function2 {
    /**
     * item1 to item5 are positional: CouponCardsColumn receives them in exactly this order.
     */
    public final CouponAcquisitionState item1;
    public final CouponAcquisitionState item2;
    public final CouponAcquisitionState item3;
    public final CouponAcquisitionState item4;
    public final CouponAcquisitionState item5;

    public SurfaceWithComposableLambda(CouponAcquisitionState item1, CouponAcquisitionState item2,
                                  CouponAcquisitionState item3, CouponAcquisitionState item4,
                                  CouponAcquisitionState item5) {
        this.item1 = item1;
        this.item2 = item2;
        this.item3 = item3;
        this.item4 = item4;
        this.item5 = item5;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        if ((changed & 0xb) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return;
            }
        }
        // The fields are read into locals in the order 4, 5, 1, 2, 3, but CouponCardsColumn still
        // receives them as item1 through item5, so the read order has no effect.
        CouponAcquisitionState item4 = this.item4;
        CouponAcquisitionState item5 = this.item5;
        CouponAcquisitionState item1 = this.item1;
        CouponAcquisitionState item2 = this.item2;
        CouponAcquisitionState item3 = this.item3;
        // A new CouponCardsColumn is allocated on every call that is not skipped. It is passed
        // with the constant key 625268626, true, the composer and 54.
        SurfaceKt.TravelSurface_qi6gXK8(
                null,
                0L,
                0L,
                null,
                null,
                i0.s_2.rememberComposableLambda(
                        625268626,
                        true,
                        new CouponCardsColumn(item1, item2, item3, item4, item5),
                        composer,
                        54
                ),
                composer,
                196608,
                31
        );
    }
}
