/*
 * Describes how to navigate to a package (DP) reservation's detail screen. The route has only two
 * required path arguments and no query. buildRoute writes them, the two argsFrom overloads read
 * them back from a Bundle or a SavedStateHandle, and Content passes them to the screen along with
 * a required SearchNavigation.
 */
package app.reservation

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.NavType
import androidx.navigation.navArgument
import app.reservation.data.ReservationType
import app.reservation.ui.ReservationDpDetailScreen
import app.rpc.args.SearchNavigation
import com.ramcosta.composedestinations.navargs.primitives.DestinationsEnumNavType
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec

/**
 * Both fields are non-null, matching the two required path segments of the route.
 */
data class ReservationDpDetailScreenDestinationNavArgs(
    val reservationId: String,
    val reservationType: ReservationType,
)

/**
 * Detail of a package (DP) reservation, written from its callers (ReservationNavGraph, the home
 * screen's buildRoute(reservationId, reservationType)) and its screen's parameters.
 */
object ReservationDpDetailScreenDestination : BaseRoute(), TypedDestinationSpec<ReservationDpDetailScreenDestinationNavArgs> {

    /**
     * buildRoute and both readers share this nav type, so ReservationType encodes and decodes the
     * same way.
     */
    private val reservationTypeNavType = DestinationsEnumNavType(ReservationType::class.java)

    override val baseRoute: String = "reservation/reservation_dp_detail_screen"

    /**
     * Neither placeholder is optional, so a route missing either segment does not match.
     */
    override val route: String = "$baseRoute/{reservationId}/{reservationType}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("reservationId") { type = NavType.StringType },
            navArgument("reservationType") { type = reservationTypeNavType },
        )

    override val deepLinks: List<NavDeepLink> = emptyList()

    override val style: DestinationStyle = DestinationStyle.Default

    /**
     * The id is URI-encoded so a slash in it stays within one segment. The type is written in the
     * form the enum nav type reads back.
     */
    fun buildRoute(reservationId: String, reservationType: ReservationType): Direction =
        Direction("$baseRoute/${android.net.Uri.encode(reservationId)}/${reservationTypeNavType.serializeValue(reservationType)}")

    override fun invoke(navArgs: ReservationDpDetailScreenDestinationNavArgs): Direction =
        buildRoute(navArgs.reservationId, navArgs.reservationType)

    /**
     * A null bundle throws on reservationId. A missing or unreadable reservationType throws the
     * second message.
     */
    override fun argsFrom(bundle: Bundle?) = ReservationDpDetailScreenDestinationNavArgs(
        bundle?.getString("reservationId")
            ?: throw RuntimeException("'reservationId' argument is mandatory, but was not present!"),
        reservationTypeNavType.safeGet(bundle, "reservationType")
            ?: throw RuntimeException("'reservationType' argument is mandatory, but was not present!"),
    )

    /**
     * This reads the same two keys from a SavedStateHandle and throws the same way when one is
     * absent.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle) = ReservationDpDetailScreenDestinationNavArgs(
        savedStateHandle.get<String>("reservationId")
            ?: throw RuntimeException("'reservationId' argument is mandatory, but was not present!"),
        reservationTypeNavType.get(savedStateHandle, "reservationType")
            ?: throw RuntimeException("'reservationType' argument is mandatory, but was not present!"),
    )

    @Composable
    override fun DestinationScope<ReservationDpDetailScreenDestinationNavArgs>.Content() {
        // This gets no optional arguments, unlike the hotel detail screen, only the id, the type
        // and the SearchNavigation.
        ReservationDpDetailScreen(
            destinationsNavigator,
            navArgs.reservationId,
            navArgs.reservationType,
            buildDependencies().require<SearchNavigation>(),
        )
    }

    override fun toString(): String = "ReservationDpDetailScreenDestination"
}
