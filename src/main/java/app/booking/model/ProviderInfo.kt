/*
 * Provider details for a booking: name, image, check-in and checkout times, time options and
 * remarks.
 */
package app.booking.model

data class ProviderInfo(
    val id: Long,
    val name: String,
    val imageUrl: String?,
    val checkinStartTime: String,
    val checkinEndTime: String,
    val checkoutTime: String?,
    val checkinTimeOptions: List<*>,
    val remarks: Remarks?,
) {
    companion object {
        /**
         * Uses a zero id, empty strings, no image and empty remarks.
         */
        val EMPTY = ProviderInfo(0, "", null, "", "", "", emptyList<Any>(), Remarks.EMPTY)
    }
}
