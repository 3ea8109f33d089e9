/*
 * Chooses between two payment type tags. Variant 0 draws roomPaymentTypeTagUpdate with the changed
 * and defaults values, and any other variant draws the plan tag with only the payment type and
 * modifier.
 */
package app.provider

import jp.co.valvilio.travel.andro.search.data.PaymentType

import androidx.compose.runtime.Composable

public class PaymentTypeTagContent(
    private val paymentType: PaymentType,
    private val modifier: Modifier2,
    private val changed: Int,
    private val defaults: Int,
    private val variant: Int,
) {

    @Composable

    public operator fun invoke() {
        return if (variant == 0) {
            roomPaymentTypeTagUpdate(paymentType, modifier, changed, defaults)
        } else {
            BookingComponents.PlanPaymentTypeTag(paymentType, modifier)
        }
    }

}
