package app.reservation.data

data class OtherPayment(
    // A field, no getter: PaymentOption is a Java interface, whose getTitle a property can't override.
    @JvmField val title: String
) : PaymentOption {
    override fun getTitle(): String = title

    /**
     * No icon for this option; only the title is shown.
     */
    override fun getIconRes(): Int? = null
}
