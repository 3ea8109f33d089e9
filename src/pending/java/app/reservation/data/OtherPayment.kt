package app.reservation.data

data class OtherPayment(
    override val title: String
) : PaymentOption {
    /**
     * No icon for this option; only the title is shown.
     */
    override val iconRes: Int? get() = null
}
