/*
 * Holds one serializable bundle of a stay's provider, media, check-in and check-out dates and
 * times, member benefit, plan, room, per-room data and cancel policies, passed as a single value.
 */
package booking.steptwo.data

import app.booking.model.PlanInfo
import app.booking.model.RoomInfo

import jp.co.valvilio.travel.andro.provider.data.CancelPolicies
import jp.co.valvilio.travel.andro.provider.data.MemberRankBenefit
import kotlinx.serialization.Serializable

@Serializable
data class AccommodationContentNavArgs(
    val media: String?,
    val providerName: String,
    val checkInDate: String?,
    val checkOutDate: String?,
    val checkInTime: String,
    val finalCheckInTime: String?,
    val checkOutTime: String,
    val memberRankBenefit: MemberRankBenefit?,
    val planInfo: PlanInfo?,
    val roomInfo: RoomInfo,
    val perRoom: PerRooms,
    val cancelPolicies: CancelPolicies?,
) {
    companion object {
        /**
         * EMPTY sets every nullable field to null, the required strings to empty, the room to
         * RoomInfo.EMPTY and the per-room list to empty, so it can be built before any booking
         * data exists.
         */
        val EMPTY = AccommodationContentNavArgs(
            media = null,
            providerName = "",
            checkInDate = null,
            checkOutDate = null,
            checkInTime = "",
            finalCheckInTime = null,
            checkOutTime = "",
            memberRankBenefit = null,
            planInfo = null,
            roomInfo = RoomInfo.EMPTY,
            perRoom = PerRooms(emptyList()),
            cancelPolicies = null,
        )
    }
}
