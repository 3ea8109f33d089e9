/*
 * Declares the reservation navigation graph as a single object: a fixed route string, the screen
 * shown first, and the full set of reservation screens it can host. Navigation code reads these
 * properties to build the graph. The start screen takes no arguments (Unit), so the graph needs
 * none and can be opened by its route alone.
 */
package com.ramcosta.composedestinations.generated.reservation.navgraphs

import androidx.annotation.Keep
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationSpec
import com.ramcosta.composedestinations.spec.DirectionNavGraphSpec
import com.ramcosta.composedestinations.spec.NavGraphSpec
import com.ramcosta.composedestinations.spec.NavHostAnimatedDestinationStyle
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import app.reservation.AccommodationDetailScreenDestination
import app.reservation.CancelConfirmScreenDestination
import app.reservation.CancelSelectScreenDestination
import app.reservation.DPItineraryCarInfoScreenDestination
import app.reservation.PDFWebViewScreenDestination
import app.reservation.ParticipantsInformationScreenDestination
import app.reservation.RentalCarDetailScreenDestination
import app.reservation.ReservationBusDetailScreenDestination
import app.reservation.ReservationDetailScreenDestination
import app.reservation.ReservationDpDetailScreenDestination
import app.reservation.ReservationScreenDestination

@Keep
internal object ReservationNavGraph : BaseRoute(), DirectionNavGraphSpec {

    override val defaultTransitions: NavHostAnimatedDestinationStyle? = null

    /**
     * The route is a fixed string with no argument placeholders, so baseRoute can simply reuse it.
     */
    override val route: String = "reservation/reservation"

    override val baseRoute: String = route

    /**
     * This is the entry screen when the graph is opened, and it is also listed in destinations
     * below.
     */
    override val startRoute: TypedDestinationSpec<Unit> = ReservationScreenDestination

    override val destinations: List<DestinationSpec<*>> = listOf(
        AccommodationDetailScreenDestination,
        CancelConfirmScreenDestination,
        CancelSelectScreenDestination,
        DPItineraryCarInfoScreenDestination,
        PDFWebViewScreenDestination,
        ParticipantsInformationScreenDestination,
        RentalCarDetailScreenDestination,
        ReservationBusDetailScreenDestination,
        ReservationDetailScreenDestination,
        ReservationDpDetailScreenDestination,
        ReservationScreenDestination
    )

    /**
     * Empty: every reservation screen sits directly in this graph, with no child graphs.
     */
    override val nestedNavGraphs: List<NavGraphSpec> = listOf(
    )

    override val arguments: List<NamedNavArgument> = listOf(
    )

    override val deepLinks: List<NavDeepLink> = listOf(
    )

    override fun toString(): String = "ReservationNavGraph"
}
