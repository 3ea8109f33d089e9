/*
 * Places the credit card payment section inside a TravelSurface, with null or zero for the other
 * surface arguments. The section is built by CreditCardPaymentContent from the stored
 * CreditCardPayment.
 */
package app.reservation.ui;

import app.reservation.data.CreditCardPayment;
import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TravelSurfaceWithContent implements Function2 {
    /**
     * This value is handed unchanged to a new CreditCardPaymentContent on every drawing pass.
     */
    public final CreditCardPayment pageState;

    public TravelSurfaceWithContent(CreditCardPayment creditCardPayment) {
        this.pageState = creditCardPayment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((androidx.compose.runtime.o_2) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(androidx.compose.runtime.o_2 composer, int i) {
        if ((i & 11) != 2 || !((androidx.compose.runtime.t_2) composer).F()) {
            // When i & 11 is not 2 (for example, i = 1), the surface is drawn without consulting
            // F().
            SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, i0.s_2.rememberComposableLambda(-578432825, true, new CreditCardPaymentContent(this.pageState), composer, 54), composer, 196608, 31);
        } else {
            ((androidx.compose.runtime.t_2) composer).V();
        }
    }
}
