package app.provider

import app.profile.models.BranoNex
import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.search.data.BaseFilter
import kotlinx.collections.immutable.ImmutableList
import provider.data.BasicInfo
import provider.data.Plan

/** The filter chips above a plan or room list (written from the room detail's callers). */
typealias ChipFilterState = ImmutableList<BaseFilter.Filter.Standalone>

/** The room shown on the room detail screen, as its header draws it. */
data class RoomFeatureModel(
    val roomCode: String,
    val roomName: String,
    val roomSize: Double?,
    val roomCapacityMin: Int,
    val roomCapacityMax: Int,
    val isSmoking: Boolean,
    val roomDescription: String?,
    val roomFacilities: List<String>,
    val isRoomAvailable: Boolean,
)

/** The room detail screen: loading the room, the room, or the error that stopped it. */
sealed interface RoomScreenState {
    data object Loading : RoomScreenState
    data class Loaded(val room: RoomFeatureModel, val error: TravelError? = null) : RoomScreenState
    data class Error(val error: TravelError) : RoomScreenState
}

/** The plans of the room for the dates and guests searched. */
sealed interface PlanState {
    data object Loading : PlanState
    data class Loaded(val plans: List<Plan>) : PlanState
    data class Error(val error: TravelError) : PlanState
}

/** The accommodation of the room: its basic information and its bonus programme, when it has one. */
data class RoomProviderInfo(val basicInfo: BasicInfo, val branoNex: BranoNex?)

/** The outcome of a plan bookmark tap on the room detail screen, shown once. */
sealed interface BookmarkResult {
    data object Idle : BookmarkResult
    data object Added : BookmarkResult
    data object Removed : BookmarkResult
    data object Failed : BookmarkResult
}
