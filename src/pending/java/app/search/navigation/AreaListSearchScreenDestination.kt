package app.search.navigation

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import app.destination.AreaListSearchScreen
import app.navigation.compose.ComposeDestination
import app.navigation.compose.NavDestinationMarker
import app.navigation.compose.StateDestinationRegistrar
import com.facebook.imagepipeline.nativecode.b_2
import navscope.ComposeScope
import navscope.ComposeScopeImpl

/**
 * No arguments, so the route is just the base route and both argsFrom overloads have nothing to
 * read.
 */
object AreaListSearchScreenDestination : ComposeDestination<Unit>(), NavDestinationMarker {
    override val baseRoute = "search//area_list_search_screen"

    override val route = baseRoute

    override val arguments: List<NamedNavArgument>
        get() = emptyList()

    override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    override operator fun invoke(navArgs: Unit) = this

    override val type: b_2
        get() = StateDestinationRegistrar

    @Composable
    override fun ComposeScope<Unit>.Content() {
        // The cast assumes the scope passed in is always a ComposeScopeImpl. Any other
        // ComposeScope throws ClassCastException here.
        val scope = this as ComposeScopeImpl<*>
        AreaListSearchScreen(scope.navigator)
    }

    override fun argsFrom(bundle: Bundle?) {}

    override fun argsFrom(savedStateHandle: SavedStateHandle) {
    }

    override fun toString(): String {
        return "AreaListSearchScreenDestination"
    }
}
