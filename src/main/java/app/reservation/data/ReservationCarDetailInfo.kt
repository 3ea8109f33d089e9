/*
 * Car reservation detail response: a nullable body plus a header that must be present in input,
 * read by a custom serializer.
 */
package app.reservation.data

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable
data class ReservationCarDetailInfo(
    val body: ResponseBody?,
    @Required val header: @Serializable(with = ReservationDpDetailInfoHeaderSerializer::class) ResponseHeader? = null,
) {
    companion object
}
