/*
 * Describes an argument-free destination for the area list search screen. Its route is just its
 * base route, and it renders the screen with only the navigator.
 */
package app.search.navigation

import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import app.destination.AreaListSearchScreen
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec

object SearchAreaListSearchScreenDestination : BaseRoute(), TypedDestinationSpec<Unit>, DirectionDestinationSpec {
    override val baseRoute: String
        get() = "search/search/area_list_search_screen"

    /**
     * With no arguments, the route has no placeholders and equals the base route.
     */
    override val route: String
        get() = "$baseRoute"

    override val style: DestinationStyle
        get() = DestinationStyle.Default

    override val arguments: List<NamedNavArgument>
        get() = emptyList()

    override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    /**
     * The object is itself a Direction, so navigating to it needs no route building.
     */
    override fun invoke(navArgs: Unit): Direction = this

    /**
     * There are no arguments, so both readers ignore their input and return Unit.
     */
    override fun argsFrom(bundle: Bundle?): Unit = Unit

    override fun argsFrom(savedStateHandle: SavedStateHandle): Unit = Unit

    @Composable
    override fun DestinationScope<Unit>.Content() {
        AreaListSearchScreen(destinationsNavigator)
    }

    override fun toString(): String = "SearchAreaListSearchScreenDestination"
}
