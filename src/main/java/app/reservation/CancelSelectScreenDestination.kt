/*
 * Connects CancelSelectScreen to navigation under a route with one reservationId path segment.
 * invoke turns an id into a Direction, and both argsFrom overloads read the id back from a
 * SavedStateHandle or a Bundle, throwing when it is absent. Content hands the parsed id to the
 * screen along with the navigator, the result back navigator and the result recipient.
 */
package app.reservation

import android.net.Uri
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.NavType
import androidx.navigation.navArgument
import app.cancelcharge.CancelSelectScreen
import app.rpc.args.ReservationCancelResultArgs
import com.ramcosta.composedestinations.scope.resultRecipient
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec

/**
 * Destination for CancelSelectScreen. It takes one reservationId path argument, and it both sends
 * and receives results as ReservationCancelResultArgs.
 */
data object CancelSelectScreenDestination : TypedDestinationSpec<CancelSelectScreenDestinationNavArgs> {

    /**
     * invoke writes this same prefix as a literal, so the two must be changed together.
     */
    override val baseRoute: String = "reservation/cancel_select_screen"

    /**
     * The placeholder name must match the navArgument name and the key that both argsFrom
     * overloads read.
     */
    override val route: String = "$baseRoute/{reservationId}"

    /**
     * Declared as a non-nullable string, which matches the non-null field in
     * CancelSelectScreenDestinationNavArgs.
     */
    override val arguments: List<NamedNavArgument>
        get() = listOf(
                    navArgument("reservationId") { type = NavType.StringType },
                    )

    override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    override val style: DestinationStyle
        get() = DestinationStyle.Default

    /**
     * Delegates to the operator overload so both entry points produce the same route string.
     */
    override fun invoke(navArgs: CancelSelectScreenDestinationNavArgs): Direction {
        return invoke(navArgs.reservationId)
    }

    /**
     * Builds a concrete route by appending the encoded id; for example "AB 12" becomes
     * "reservation/cancel_select_screen/AB%2012".
     */
    operator fun invoke(reservationId: String): Direction {
        // A value equal to the placeholder, a null and an empty value each get their own marker
        return Direction(
            route = "reservation/cancel_select_screen/" + when {
                "{reservationId}" == reservationId -> "%02def%03" + Uri.encode(reservationId)
                reservationId == null -> "%02null%03"
                // Without a marker, an empty id would leave the final path segment blank.
                reservationId.length == 0 -> "%02%03"
                else -> Uri.encode(reservationId)
            }
        )
    }

    /**
     * Reads the string stored under reservationId and throws a RuntimeException when it is
     * missing.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): CancelSelectScreenDestinationNavArgs {
        val CancelSelectScreenDestinationArgs = savedStateHandle.run {
                    CancelSelectScreenDestinationNavArgs(
                        reservationId = get<String>("reservationId") ?: throw RuntimeException("'reservationId' argument is mandatory, but was not present!"),
                        )
                }
        return CancelSelectScreenDestinationArgs
    }

    @Composable
    override fun DestinationScope<CancelSelectScreenDestinationNavArgs>.Content() {
        val data = navArgs
        // The back navigator and the recipient use the same codec. The recipient only receives
        // results coming back from CancelConfirmScreenDestination.
        CancelSelectScreen(
                    destinationsNavigator,
                    data.reservationId,
                    resultBackNavigator(),
                    resultRecipient<CancelConfirmScreenDestination, ReservationCancelResultArgs>()
                                )
    }

    /**
     * A null bundle is treated like a missing argument and also throws.
     */
    override fun argsFrom(bundle: Bundle?): CancelSelectScreenDestinationNavArgs {
        return CancelSelectScreenDestinationNavArgs(
            reservationId = bundle?.let { NavType.StringType.get(it, "reservationId") } ?: throw RuntimeException("'reservationId' argument is mandatory, but was not present!"),
        )
    }
}
