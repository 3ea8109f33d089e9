/*
 * Describes the rental car detail screen as a typed navigation destination. The route template and
 * argument types set how a reservation id and a reservation type are carried in a route string.
 * buildRoute and invoke produce that string, the two argsFrom overloads read the values back, and
 * Content passes them to RentalCarDetailScreen. The names "reservationId" and "reservationType"
 * must match across the template, the argument list and both argsFrom methods, and buildRoute must
 * emit its segments in the template's order.
 */
package app.reservation

import androidx.navigation.NavType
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
import app.reservation.ui.RentalCarDetailScreen

object RentalCarDetailScreenDestination : BaseRoute(), TypedDestinationSpec<RentalCarDetailScreenDestinationNavArgs> {
    override val baseRoute: String
        get() = "reservation/rental_car_detail_screen"

    /**
     * Both values are path segments, so a built route always carries them, id first and then type.
     */
    override val route: String = "$baseRoute/{reservationId}/{reservationType}"

    /**
     * A getter, so a new list is built on each access; the custom nav type decides how the
     * reservationType segment is parsed back into a ReservationType.
     */
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("reservationId") { type = NavType.StringType },
            navArgument("reservationType") { type = ReservationTypeNavTypes.reservationTypeNavType }
        )

    override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    /**
     * Reads the values stored for this back stack entry; if either key is absent it throws
     * RuntimeException naming that key instead of building a partial object.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): RentalCarDetailScreenDestinationNavArgs {
        return RentalCarDetailScreenDestinationNavArgs(
            savedStateHandle.get<String>("reservationId")
                ?: throw RuntimeException("'reservationId' argument is mandatory, but was not present!"),
            ReservationTypeNavTypes.reservationTypeNavType.get(savedStateHandle, "reservationType") as ReservationType?
                ?: throw RuntimeException("'reservationType' argument is mandatory, but was not present!")
        )
    }

    /**
     * A null bundle makes reservationId null, which ends in the same "mandatory" exception.
     */
    override fun argsFrom(bundle: Bundle?): RentalCarDetailScreenDestinationNavArgs {
        return RentalCarDetailScreenDestinationNavArgs(
            (if (bundle != null) NavType.StringType.get(bundle, "reservationId") as String? else null)
                ?: throw RuntimeException("'reservationId' argument is mandatory, but was not present!"),
            ReservationTypeNavTypes.reservationTypeNavType.safeGet(bundle, "reservationType") as ReservationType?
                ?: throw RuntimeException("'reservationType' argument is mandatory, but was not present!")
        )
    }

    /**
     * Example: an ordinary id goes through encodeForRoute and the type through the nav type's
     * serializeValue, joined as ".../rental_car_detail_screen/<id>/<type>". An empty id becomes
     * "%02%03", so its segment is never blank.
     */
    fun buildRoute(reservationId: String, reservationType: ReservationType): Direction {
        // "%02def%03" marks the placeholder itself, "%02%03" an empty value
        val reservationIdArg = when {
            "{reservationId}" == reservationId -> "%02def%03" + encodeForRoute(reservationId)
            reservationId.isEmpty() -> "%02%03"
            else -> encodeForRoute(reservationId)
        }
        return Direction("reservation/rental_car_detail_screen/" + reservationIdArg + "/" + ReservationTypeNavTypes.reservationTypeNavType.serializeValue(reservationType))
    }

    /**
     * Navigating with a ready args object gives the same string as calling buildRoute with its two
     * fields.
     */
    override fun invoke(navArgs: RentalCarDetailScreenDestinationNavArgs): Direction =
        buildRoute(navArgs.reservationId, navArgs.reservationType)

    override val style: DestinationStyle = DestinationStyle.Default

    @Composable
    override fun DestinationScope<RentalCarDetailScreenDestinationNavArgs>.Content() {
        val scope = this
        val navArgs = scope.navArgs
        // The screen gets the navigator plus both decoded arguments, in that order.
        RentalCarDetailScreen(
            scope.destinationsNavigator,
            navArgs.reservationId,
            navArgs.reservationType,
        )
    }

    override fun toString(): String = "RentalCarDetailScreenDestination"
}
