/*
 * Declares the navigation destination for the cancel confirmation screen. invoke encodes a
 * reservation id and a single-room flag as two path segments. The argsFrom overloads read the
 * values back by the same keys and throw when either one is absent. Content renders the screen and
 * wires a result back-navigator and a result recipient that share ReservationCancelResultArgs.
 */
package app.reservation

import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import android.net.Uri
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavDeepLink
import androidx.navigation.NavType
import app.cancelcharge.CancelConfirmScreen
import app.rpc.args.ReservationCancelResultArgs
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.ramcosta.composedestinations.scope.resultRecipient
import app.rpc.args.SearchNavigation
import com.ramcosta.composedestinations.spec.TypedDestinationSpec

/**
 * Destination for cancel confirmation. It takes a reservation id and a single-room flag, both
 * mandatory, and exchanges a result as ReservationCancelResultArgs.
 */
data object CancelConfirmScreenDestination : TypedDestinationSpec<CancelConfirmScreenDestinationNavArgs> {
    /**
     * Segment order is id then flag, and invoke must emit them in that order. The placeholder
     * names must also match the navArgument names and the argsFrom keys.
     */
    val routePattern: String =
        "reservation/cancel_confirm_screen" + "/{reservationId}/{isCancelSingleRoom}"

    override val route: String
        get() = routePattern

    /**
     * A stored flag that is not a Boolean fails the as? cast and is reported as missing.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): CancelConfirmScreenDestinationNavArgs =
        CancelConfirmScreenDestinationNavArgs(
            reservationId = savedStateHandle.get<String>("reservationId")
                ?: throw RuntimeException("'reservationId' argument is mandatory, but was not present!"),
            isCancelSingleRoom = savedStateHandle.get<Any?>(
                "isCancelSingleRoom"
            ) as? Boolean
                ?: throw RuntimeException("'isCancelSingleRoom' argument is mandatory, but was not present!")
        )

    override fun argsFrom(bundle: Bundle?): CancelConfirmScreenDestinationNavArgs = CancelConfirmScreenDestinationNavArgs(
        reservationId = bundle?.let {
            // The string value is read from the bundle under the same key that routePattern
            // declares.
            NavType.StringType.get(
                it,
                "reservationId"
            )
        } ?: throw RuntimeException(
            "'reservationId' argument is mandatory, but was not present!"
        ),
        isCancelSingleRoom = bundle?.let {
            // The as? cast turns any non-Boolean result into null, which then throws.
            NavType.BoolType.get(it, "isCancelSingleRoom")
        } as? Boolean
            ?: throw RuntimeException("'isCancelSingleRoom' argument is mandatory, but was not present!")
    )

    /**
     * For example, reservationId "A 1" with true gives
     * "reservation/cancel_confirm_screen/A%201/true", because Uri.encode escapes the space as %20.
     */
    operator fun invoke(reservationId: String, isCancelSingleRoom: Boolean): Direction {
        // Placeholder, null and empty values are wrapped in marker sequences
        val encodedReservationId = when {
            "{reservationId}" == reservationId -> "%02def%03" + Uri.encode(reservationId)
            reservationId == null -> "%02null%03"
            // An empty id becomes a marker sequence, so the path segment is never empty.
            reservationId.isEmpty() -> "%02%03"
            else -> Uri.encode(reservationId)
        }
        // Boolean.toString yields "true" or "false", the text form that the BoolType argument is
        // declared to read.
        val encodedFlag = isCancelSingleRoom.toString()
        return Direction(
            "reservation/cancel_confirm_screen/" + encodedReservationId + "/" + (encodedFlag ?: "%02null%03")
        )
    }

    /**
     * The screen receives the single-room flag through its isCancellable parameter.
     */
    @Composable
    override fun DestinationScope<CancelConfirmScreenDestinationNavArgs>.Content() {
        val impl = this
        val deps = impl.buildDependencies()
        val args = impl.navArgs
        // The back navigator and the recipient share ReservationCancelResultArgs. The recipient is
        // also keyed on this destination's class, so changing one key alone breaks the result
        // exchange.
        CancelConfirmScreen(
            navigator = impl.destinationsNavigator,
            reservationId = args.reservationId,
            isCancellable = args.isCancelSingleRoom,
            externalNavigator = deps.require<SearchNavigation>(),
            resultNavigator = impl.resultBackNavigator<ReservationCancelResultArgs>(),
            resultArgs = impl.resultRecipient<CancelConfirmScreenDestination, ReservationCancelResultArgs>(),
        )
    }

    override val style: DestinationStyle = DestinationStyle.Default

    /**
     * The names and types here must agree with routePattern and with the keys and types read in
     * both argsFrom overloads.
     */
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("reservationId") { type = NavType.StringType },
            navArgument("isCancelSingleRoom") { type = NavType.BoolType }
        )
    /**
     * invoke builds its path from this same prefix plus a slash, so the two strings must change
     * together.
     */
    override val baseRoute: String
        get() = "reservation/cancel_confirm_screen"

    override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    /**
     * This overload delegates to the two-argument invoke, so both entry points apply the same id
     * encoding.
     */
    override fun invoke(navArgs: CancelConfirmScreenDestinationNavArgs): Direction {
        return invoke(navArgs.reservationId, navArgs.isCancelSingleRoom)
    }

    override fun toString(): String = "CancelConfirmScreenDestination"
}
