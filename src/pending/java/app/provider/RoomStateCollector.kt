/*
 * Turns a PlanResult for a provider room into one UI state and emits it to the given collector.
 */
package app.provider

import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.provider.data.ProviderRoom
import kotlinx.coroutines.flow.FlowCollector
import provider.data.BasicRoomFeature
import result.PlanResult

/**
 * Each call emits exactly one value, and as a suspend function it returns only after emit returns.
 */
internal suspend fun AllRoomKind(
    collector: FlowCollector<Any>,
    result: PlanResult<TravelError, ProviderRoom>,
) {
    // The when is an expression with no else, so it must cover every PlanResult case.
    // VerificationError yields RoomUiState.Error carrying only the response error. CreateError and
    // VerificationSuccess build the same RoomFeatureModel from result.room and differ only in
    // whether error holds result.responseError or null. A change to the room mapping must
    // therefore be made in both branches.
    val roomUIState = when (result) {
        // Only an error, no room data
        is PlanResult.VerificationError -> RoomUiState.Error(result.responseError)
        // Room data together with an error
        is PlanResult.CreateError -> RoomFeatureModel(
            roomFeatureList = BasicRoomFeature(
                result.room.roomType,
                result.room.roomSize,
                result.room.roomSizeUnit,
                result.room.bathroomType,
                result.room.isSmoking,
                result.room.isNonSmoking,
                result.room.roomTags
            ),
            minGuest = result.room.roomCapacityMin,
            maxGuest = result.room.roomCapacityMax,
            imageList = result.room.roomMedia,
            description = result.room.roomDescription,
            amenities = result.room.roomFacilities,
            error = result.responseError
        )

        // All success
        is PlanResult.VerificationSuccess -> RoomFeatureModel(
            roomFeatureList = BasicRoomFeature(
                result.room.roomType,
                result.room.roomSize,
                result.room.roomSizeUnit,
                result.room.bathroomType,
                result.room.isSmoking,
                result.room.isNonSmoking,
                result.room.roomTags
            ),
            minGuest = result.room.roomCapacityMin,
            maxGuest = result.room.roomCapacityMax,
            imageList = result.room.roomMedia,
            description = result.room.roomDescription,
            amenities = result.room.roomFacilities,
            error = null
        )
    }

    // The collector is typed to Any, so either the error state or the feature model can be emitted
    // through it.
    collector.emit(roomUIState)
}
