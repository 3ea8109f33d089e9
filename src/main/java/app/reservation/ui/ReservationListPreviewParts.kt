/*
 * Preview cards come in two kinds: DayUseCardPreviewContent and ContentSurface return a composable
 * lambda that draws nothing until a caller invokes it inside a composition, while the @Composable
 * functions below draw their surface at once. ClockProvider keeps one such lambda as a property.
 * Every card here is given FilterModel.UPCOMING, so none of them is shown in the other tab's
 * state.
 */
package app.reservation.ui

import androidx.compose.runtime.Composable
import app.reservation.data.DayUseReservation
import app.reservation.data.DomesticDpReservation
import app.reservation.data.OverseasAirReservation
import app.reservation.data.OverseasDpReservation
import app.reservation.data.OverseasHotelReservation
import app.reservation.data.QuickAction
import app.reservation.data.RentalCarReservation
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import kotlinx.collections.immutable.persistentMapOf

/*
 * The list previews' surface wrappers, source forms of the compiled preview lambdas in pending
 * (HotelInfoSurfaceLambda/DayUseCardSection, ContentSurface, EmptyViewContent, SurfaceWithContent*,
 * SurfaceContentWrapper2, NestedSurfaceContent/UpcomingQuickActions, SurfaceLambdaContent): each
 * draws one card in a default TravelSurface, its callbacks doing nothing.
 */

fun DayUseCardPreviewContent(item: DayUseReservation): @Composable () -> Unit = {
    TravelSurface {
        // The two leading maps are empty persistent maps, so any lookup the card makes in them
        // finds no entry.
        DayUseCard(persistentMapOf(), persistentMapOf(), FilterModel.UPCOMING, item, { _, _ -> }, { }, { }, { }, { "" })
    }
}

fun ContentSurface(item: DomesticDpReservation): @Composable () -> Unit = {
    TravelSurface { DomesticDpCard(FilterModel.UPCOMING, item, { _, _ -> }, { }, { }, null) }
}

/**
 * The lambda is built once, when the object is first used, and is then reused on every read of
 * emptyHintContent.
 */
object ClockProvider {
    val emptyHintContent: @Composable () -> Unit = { EmptyView(false, { }, { }, { }) }
}

@Composable
fun SurfaceWithContent(item: OverseasAirReservation) =
    TravelSurface { OverseaAirCard(FilterModel.UPCOMING, item, { _, _ -> }, { }) }

@Composable
fun SurfaceContentWrapper(item: OverseasDpReservation) =
    TravelSurface { OverseaDpCard(FilterModel.UPCOMING, item, { _, _ -> }, { }) }

@Composable
fun SurfaceWithContentComposable(item: OverseasHotelReservation) =
    TravelSurface { OverseaHotelCard(FilterModel.UPCOMING, item, { _, _ -> }, { "" }, { }) }

/**
 * QuickActionView is handed every QuickAction entry as a set, not the reservation's own
 * quickActions as the list cards pass, so all actions render at once.
 */
@Composable
fun NestedSurfaceContent(item: OverseasDpReservation) =
    TravelSurface { QuickActionView(FilterModel.UPCOMING, item, QuickAction.entries.toSet(), { }, { }, { _, _ -> }) }

@Composable
fun SurfaceLambdaContent(item: RentalCarReservation) =
    TravelSurface { RentCarCard(FilterModel.UPCOMING, item, { _, _ -> }, { }, { }) }
