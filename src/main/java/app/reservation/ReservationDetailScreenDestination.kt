/*
 * Describes how to navigate to a hotel reservation's detail screen. Three required path arguments
 * and an optional query argument make up the route. buildRoute fills in the route, the two
 * argsFrom overloads rebuild the typed arguments from a Bundle or a SavedStateHandle, and Content
 * passes them to the screen. The names in route, arguments, buildRoute and the readers must match
 * each other.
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
import app.reservation.ui.ReservationDetailScreen
import app.rpc.args.SearchNavigation
import com.ramcosta.composedestinations.navargs.primitives.DestinationsEnumNavType
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec

/**
 * rMesseUrl is the only nullable argument, so it is the only one carried in the query string
 * instead of the path.
 */
data class ReservationDetailScreenDestinationNavArgs(
    val reservationId: String,
    val reservationType: ReservationType,
    val canAccessRMesse: Boolean,
    val rMesseUrl: String?,
)

/**
 * Detail of a hotel reservation, written from its callers (ReservationNavGraph and the reservation
 * list's buildRoute(reservationId, reservationType, canAccessRMesse, rMesseUrl)).
 */
object ReservationDetailScreenDestination : BaseRoute(), TypedDestinationSpec<ReservationDetailScreenDestinationNavArgs> {

    /**
     * One shared enum nav type means buildRoute's serializeValue and the readers' safeGet/get
     * encode and decode ReservationType the same way.
     */
    private val reservationTypeNavType = DestinationsEnumNavType(ReservationType::class.java)

    override val baseRoute: String = "reservation/reservation_detail_screen"

    /**
     * A value is required for each path placeholder. The query placeholder can be left out, which
     * makes rMesseUrl null.
     */
    override val route: String = "$baseRoute/{reservationId}/{reservationType}/{canAccessRMesse}?rMesseUrl={rMesseUrl}"

    /**
     * This getter builds a new list each time it is read. The nullable flag on rMesseUrl matches
     * its optional query slot.
     */
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("reservationId") { type = NavType.StringType },
            navArgument("reservationType") { type = reservationTypeNavType },
            navArgument("canAccessRMesse") { type = NavType.BoolType },
            navArgument("rMesseUrl") { type = NavType.StringType; nullable = true },
        )

    override val deepLinks: List<NavDeepLink> = emptyList()

    override val style: DestinationStyle = DestinationStyle.Default

    /**
     * Uri.encode keeps a "/" or "?" in the values from breaking the route; for example, id "a/b"
     * becomes "a%2Fb". The boolean is written as "true" or "false". When rMesseUrl is null the
     * whole query is dropped, so the readers get null.
     */
    fun buildRoute(reservationId: String, reservationType: ReservationType, canAccessRMesse: Boolean, rMesseUrl: String?): Direction =
        Direction(
            "$baseRoute/${android.net.Uri.encode(reservationId)}/${reservationTypeNavType.serializeValue(reservationType)}/$canAccessRMesse" +
                (if (rMesseUrl == null) "" else "?rMesseUrl=${android.net.Uri.encode(rMesseUrl)}")
        )

    override fun invoke(navArgs: ReservationDetailScreenDestinationNavArgs): Direction =
        buildRoute(navArgs.reservationId, navArgs.reservationType, navArgs.canAccessRMesse, navArgs.rMesseUrl)

    /**
     * With a null bundle the reservationId check throws first. A missing canAccessRMesse reads as
     * false here, but the SavedStateHandle reader throws instead.
     */
    override fun argsFrom(bundle: Bundle?) = ReservationDetailScreenDestinationNavArgs(
        bundle?.getString("reservationId")
            ?: throw RuntimeException("'reservationId' argument is mandatory, but was not present!"),
        reservationTypeNavType.safeGet(bundle, "reservationType")
            ?: throw RuntimeException("'reservationType' argument is mandatory, but was not present!"),
        bundle.getBoolean("canAccessRMesse"),
        bundle.getString("rMesseUrl"),
    )

    /**
     * Each of the three path arguments is required, and a RuntimeException names the first one
     * that is missing. rMesseUrl may be absent.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle) = ReservationDetailScreenDestinationNavArgs(
        savedStateHandle.get<String>("reservationId")
            ?: throw RuntimeException("'reservationId' argument is mandatory, but was not present!"),
        reservationTypeNavType.get(savedStateHandle, "reservationType")
            ?: throw RuntimeException("'reservationType' argument is mandatory, but was not present!"),
        savedStateHandle.get<Boolean>("canAccessRMesse")
            ?: throw RuntimeException("'canAccessRMesse' argument is mandatory, but was not present!"),
        savedStateHandle.get<String>("rMesseUrl"),
    )

    @Composable
    override fun DestinationScope<ReservationDetailScreenDestinationNavArgs>.Content() {
        // SearchNavigation is taken from the destination's dependencies, so the caller must have
        // provided it.
        ReservationDetailScreen(
            destinationsNavigator,
            navArgs.reservationId,
            navArgs.reservationType,
            navArgs.canAccessRMesse,
            navArgs.rMesseUrl,
            buildDependencies().require<SearchNavigation>(),
        )
    }

    override fun toString(): String = "ReservationDetailScreenDestination"
}
