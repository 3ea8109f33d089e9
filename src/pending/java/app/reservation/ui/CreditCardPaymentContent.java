/*
 * Composes the credit card payment area from the held payment state. No checks are made here, and
 * the state is passed straight through.
 */
package app.reservation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.reservation.data.CreditCardPayment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CreditCardPaymentContent implements Function2 {
    /**
     * Forwarded as is. Any null handling is left to CreditCardPaymentArea.
     */
    public final CreditCardPayment creditCardState;

    public CreditCardPaymentContent(CreditCardPayment creditCardPayment) {
        this.creditCardState = creditCardPayment;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        if ((((Number) changedObject).intValue() & 0xb) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        // The state is passed with a null modifier argument. When the masked flags allow a skip
        // and the composer is skipping, this call does not happen.
        CreditCardPaymentAreaKt.CreditCardPaymentArea(this.creditCardState, null, composer, 8, 2);
        return Unit.INSTANCE;
    }
}
