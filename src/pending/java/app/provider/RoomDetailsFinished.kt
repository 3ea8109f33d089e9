/*
 * Holds loaded room details: features, a capacity range, optional media, description and
 * facilities, and an optional error. toString spells out every field under the short name
 * Finished.
 */
package app.provider

import jp.co.valvilio.travel.andro.common.error.TravelError
import provider.data.RoomFeature

data class RoomDetailsFinished(
    val roomFeatures: RoomFeature,
    val roomCapacityMin: Int,
    val roomCapacityMax: Int,
    val roomMedia: List<*>?,
    val roomDescription: String?,
    val roomFacilities: List<*>?,
    val error: TravelError?
) : ReviewListener {
    override fun toString(): String =
        "Finished(roomFeatures=$roomFeatures, roomCapacityMin=$roomCapacityMin, " +
            "roomCapacityMax=$roomCapacityMax, roomMedia=$roomMedia, roomDescription=$roomDescription, " +
            "roomFacilities=$roomFacilities, error=$error)"
}
