package app.provider

import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Preview
import java.time.Duration
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.common.utils.PlanSortOrder
import jp.co.valvilio.travel.andro.common.utils.RoomSortOrder
import jp.co.valvilio.travel.andro.common.utils.SortOrderBasis
import jp.co.valvilio.travel.andro.provider.data.ProviderRoom
import jp.co.valvilio.travel.andro.search.data.PaymentType
import provider.data.Plan
import provider.data.ProviderPlan

/**
 * The room list of the rooms and plans tab (written from RoomPlanTabSection's list and
 * ProviderRoomsFinished, its loaded state): loading, no rooms, or the rooms with the load error.
 */
sealed interface ProviderRoomsState {
    val error: TravelError?

    data object Loading : ProviderRoomsState {
        override val error: TravelError? get() = null
    }

    data object Empty : ProviderRoomsState {
        override val error: TravelError? get() = null
    }
}

/** The plan list's loading state; FinishedState2 is its loaded state (both are MarkerSix). */
data object PlanListLoading : MarkerSix

/** Trace section names of the app's screens. */
object AppPerformance {
    object Screen {
        const val PROVIDER_ROOM_PLAN = "ProviderRoomPlanScreenUI"
    }
}

/** Light and dark previews of a screen part. */
@Preview(name = "Light", showBackground = true)
@Preview(name = "Dark", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
annotation class DefaultPreview

/** The plan card's previews (ProviderPlanCardKt's): a compact phone upright. */
@Preview(name = "Compact normal", showBackground = true, widthDp = 360)
annotation class CompactNormalOrientationPreviews

/** The plan card previews' plan (ProviderPlanCardKt's): two rooms, the second of which the see-more button shows. */
internal object MockProviderPlan {
    val plan = ProviderPlan("Preview plan", PaymentType.CREDIT_CARD, emptyList(), true, false, true, emptyList(), emptyList(), 2, emptyList())
}

/** Nights of a stay from check-in to check-out; an undated stay (no check-out) counts one night. */
fun stayDuration(checkIn: LocalDate, checkOut: LocalDate?): Duration =
    Duration.ofDays(checkOut?.let { checkIn.until(it, ChronoUnit.DAYS) }?.coerceAtLeast(1) ?: 1)

/** The lowest price among a room's plans, or null when no plan has one. */
internal val ProviderRoom.lowestPrice: Double?
    get() = plans.orEmpty().mapNotNull { it.price?.total?.amount?.toDouble() }.minOrNull()

/** Rooms in the chosen order: by their cheapest plan (rooms without a price last) or by size, largest first. */
fun List<ProviderRoom>.sortedRooms(order: SortOrderBasis): List<ProviderRoom> = when (order) {
    RoomSortOrder.ROOM_CHARGE_ASC -> sortedBy { it.lowestPrice ?: Double.MAX_VALUE }
    RoomSortOrder.ROOM_CHARGE_DESC -> sortedByDescending { it.lowestPrice ?: -1.0 }
    RoomSortOrder.ROOM_SIZE_DESC -> sortedByDescending { it.roomSize ?: -1.0 }
    else -> this
}

/** Plans in the chosen order: recommended keeps the server's order; by price, plans without a price last. */
fun List<Plan>.sortedPlans(order: SortOrderBasis): List<Plan> = when (order) {
    PlanSortOrder.PLAN_CHARGE_ASC -> sortedBy { it.price?.total?.amount?.toDouble() ?: Double.MAX_VALUE }
    PlanSortOrder.PLAN_CHARGE_DESC -> sortedByDescending { it.price?.total?.amount?.toDouble() ?: -1.0 }
    else -> this
}

/** Card layout of a room in the list (the list's content type): with plans to book, or sold out. */
internal val ProviderRoom.presentationMode: Int
    get() = if (isRoomAvailable && !plans.isNullOrEmpty()) 0 else 1

/** Card layout of a plan in the list: with rooms left, or sold out for the dates. */
internal val ProviderPlan.presentationMode: Int
    get() = if (isPlanAvailable) 0 else 1
