/*
 * Gives the reservation tab's start screen an argument-free route. Its arguments type is Unit,
 * both readers return Unit, and the object is itself the Direction to navigate to. Content takes
 * two navigators from the destination's dependencies.
 */
package app.reservation

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import app.reservation.ui.ReservationScreen
import app.rpc.args.BottomTabNavigator
import app.rpc.args.SearchNavigation
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec
import com.ramcosta.composedestinations.spec.TypedDestinationSpec

/**
 * Start destination of the reservation graph (the reservation tab), written from its callers
 * (ReservationNavGraph) and its screen's parameters.
 */
object ReservationScreenDestination : BaseRoute(), TypedDestinationSpec<Unit>, DirectionDestinationSpec {

    override val baseRoute: String = "reservation/reservation_screen"

    /**
     * The route has no placeholders, so it is exactly the base route.
     */
    override val route: String = baseRoute

    override val arguments: List<NamedNavArgument> = emptyList()

    override val deepLinks: List<NavDeepLink> = emptyList()

    override val style: DestinationStyle = DestinationStyle.Default

    /**
     * Because the object is a DirectionDestinationSpec, it is itself the Direction and can be
     * returned as is.
     */
    override fun invoke(navArgs: Unit): Direction = this

    override fun argsFrom(bundle: Bundle?) = Unit

    override fun argsFrom(savedStateHandle: SavedStateHandle) = Unit

    @Composable
    override fun DestinationScope<Unit>.Content() {
        // The dependency container is built once, and both require calls read from it.
        // SearchNavigation and BottomTabNavigator must both have been provided.
        val dependencies = buildDependencies()
        ReservationScreen(
            destinationsNavigator,
            dependencies.require<SearchNavigation>(),
            dependencies.require<BottomTabNavigator>(),
        )
    }

    override fun toString(): String = "ReservationScreenDestination"
}
