/*
 * Describes the bus reservation detail screen as a typed navigation destination. Its route carries
 * a reservation id, a reservation type and a busETicket flag. buildRoute writes the three values
 * into route segments, and the argsFrom overloads read them back from a SavedStateHandle or a
 * Bundle. Content then adds a SearchNavigation taken from the destination's dependencies before
 * calling ReservationBusDetailScreen. The key names must agree across the template, the argument
 * list and both argsFrom methods, and buildRoute must keep the template's segment order.
 */
package app.reservation

import androidx.navigation.NavType
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.compose.runtime.Composable
import app.navtype.ReservationTypeNavTypes
import app.reservation.data.ReservationType
import app.reservation.ui.ReservationBusDetailScreen
import app.rpc.args.SearchNavigation

object ReservationBusDetailScreenDestination : BaseRoute(), TypedDestinationSpec<ReservationBusDetailScreenDestinationNavArgs> {
    override val baseRoute: String
        get() = "reservation/reservation_bus_detail_screen"

    /**
     * The third segment holds "true" or "false", parsed back by NavType.BoolType.
     */
    override val route: String = "$baseRoute/{reservationId}/{reservationType}/{busETicket}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("reservationId") { type = NavType.StringType },
            navArgument("reservationType") { type = ReservationTypeNavTypes.reservationTypeNavType },
            navArgument("busETicket") { type = NavType.BoolType }
        )

    override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    /**
     * busETicket is read as Any and safe-cast, so a stored value that is not a Boolean is handled
     * like a missing one and raises the same "mandatory" exception.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): ReservationBusDetailScreenDestinationNavArgs {
        return ReservationBusDetailScreenDestinationNavArgs(
            savedStateHandle.get<String>("reservationId")
                ?: throw RuntimeException("'reservationId' argument is mandatory, but was not present!"),
            ReservationTypeNavTypes.reservationTypeNavType.get(savedStateHandle, "reservationType") as ReservationType?
                ?: throw RuntimeException("'reservationType' argument is mandatory, but was not present!"),
            savedStateHandle.get<Any>("busETicket") as? Boolean
                ?: throw RuntimeException("'busETicket' argument is mandatory, but was not present!")
        )
    }

    /**
     * With a null bundle both the id and the flag become null and throw; a non-Boolean
     * "busETicket" value is treated as absent.
     */
    override fun argsFrom(bundle: Bundle?): ReservationBusDetailScreenDestinationNavArgs {
        return ReservationBusDetailScreenDestinationNavArgs(
            (if (bundle != null) NavType.StringType.get(bundle, "reservationId") as String? else null)
                ?: throw RuntimeException("'reservationId' argument is mandatory, but was not present!"),
            ReservationTypeNavTypes.reservationTypeNavType.safeGet(bundle, "reservationType") as ReservationType?
                ?: throw RuntimeException("'reservationType' argument is mandatory, but was not present!"),
            (if (bundle != null) bundle.get("busETicket") as? Boolean else null)
                ?: throw RuntimeException("'busETicket' argument is mandatory, but was not present!")
        )
    }

    /**
     * Example: id "R42", some type and busETicket true give
     * "reservation/reservation_bus_detail_screen/<encoded R42>/<serialized type>/true". An empty
     * id is written as "%02%03".
     */
    fun buildRoute(
        reservationId: String,
        reservationType: ReservationType,
        busETicket: Boolean
    ): Direction {
        // "%02def%03" marks the placeholder itself, "%02%03" an empty value
        val reservationIdArg = when {
            "{reservationId}" == reservationId -> "%02def%03" + encodeForRoute(reservationId)
            reservationId.isEmpty() -> "%02%03"
            else -> encodeForRoute(reservationId)
        }
        // busETicket.toString() gives exactly "true" or "false", the text BoolType reads back.
        return Direction(
            "reservation/reservation_bus_detail_screen/" + reservationIdArg + "/" + ReservationTypeNavTypes.reservationTypeNavType.serializeValue(reservationType) +
                "/" + busETicket.toString()
        )
    }

    /**
     * Unpacks the args object into buildRoute, so both ways of navigating give the same route.
     */
    override fun invoke(navArgs: ReservationBusDetailScreenDestinationNavArgs): Direction =
        buildRoute(navArgs.reservationId, navArgs.reservationType, navArgs.busETicket)

    override val style: DestinationStyle = DestinationStyle.Default

    @Composable
    override fun DestinationScope<ReservationBusDetailScreenDestinationNavArgs>.Content() {
        val scope = this
        // Built on each composition of this scope; SearchNavigation is looked up in it.
        val dependencies = buildDependencies()
        val navArgs = scope.navArgs
        val navigator = scope.destinationsNavigator
        // The screen takes this as its last argument, after the three route values.
        val searchNavigation = dependencies.require<SearchNavigation>()

        ReservationBusDetailScreen(
            navigator,
            navArgs.reservationId,
            navArgs.reservationType,
            navArgs.busETicket,
            searchNavigation,
        )
    }

    override fun toString(): String = "ReservationBusDetailScreenDestination"
}
