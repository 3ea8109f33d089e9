/*
 * Payment options for a booking: stored cards, a URL and two acceptance flags.
 */
package app.booking.model

data class PaymentInfo(
    val creditCards: ArrayList<*>?,
    val inauthUrl: String?,
    val acceptsCreditCard: Boolean,
    val allowsLocalPayment: Boolean,
) {
    companion object {
        /**
         * Has no cards or URL, and both flags are false.
         */
        val EMPTY =
            PaymentInfo(
                null,
                null,
                false,
                false,
            )
    }
}
