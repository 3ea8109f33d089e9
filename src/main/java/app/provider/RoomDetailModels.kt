package app.provider

import app.profile.models.BranoNex
import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.search.data.BaseFilter
import kotlinx.collections.immutable.ImmutableList
import provider.data.BasicInfo
import provider.data.ProviderMedia
import provider.data.RoomFeature

/** The filter chips above a plan or room list (written from the room detail's callers). */
typealias ChipFilterState = ImmutableList<BaseFilter.Filter.Standalone>

/**
 * The room shown on the room detail screen, as its header draws it (the code's fields, those of
 * RoomDetailsFinished less the error the screen state carries; defaults for the header's preview).
 */
data class RoomFeatureModel(
    val roomFeatures: RoomFeature = RoomFeature(null, null, null, null, false, false, null),
    val roomCapacityMin: Int = 0,
    val roomCapacityMax: Int = 0,
    val roomMedia: ImmutableList<ProviderMedia>? = null,
    val roomDescription: String? = null,
    val roomFacilities: List<String>? = null,
)

/** The room detail screen: loading the room, the room, or the error that stopped it. */
sealed interface RoomScreenState {
    data object Loading : RoomScreenState
    data class Loaded(val room: RoomFeatureModel, val roomName: String, val error: TravelError? = null) : RoomScreenState
    data class Error(val error: TravelError) : RoomScreenState
}

/** The plans of the room for the dates and guests searched, each with its promotion. */
sealed interface PlanState {
    data object Loading : PlanState
    data class Loaded(val plans: List<RoomDetailPlanToShow>) : PlanState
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
