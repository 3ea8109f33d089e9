/*
 * Holds the message texts of a booking, decoded from JSON with each property read from the key
 * named in its @SerialName.
 */
package app.reservation.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Message(
    @SerialName("unPayment") val unPayment: String?,
    @SerialName("underAge") val underAge: String?,
    @SerialName("scheduleChange") val scheduleChange: String?,
    @SerialName("cancelFlight") val cancelFlight: String?,
    @SerialName("recovaryTicket") val recovaryTicket: String?,
    @SerialName("ncf") val ncf: String?,
    @SerialName("specialNotice") val specialNotice: String?,
    @SerialName("notice") val notice: Int?
) {
    /**
     * Builds an instance with every text set to null and notice set to 1.
     */
    constructor() : this(null, null, null, null, null, null, null, 1)
}
