/*
 * Registers a search screen that takes no arguments as a navigation destination shown in the
 * default dialog style. Because the object is its own direction, navigating needs no route
 * building, and Content simply hands the scope's navigator to the area list screen. Its argument
 * list, deep links and both argsFrom overloads are empty.
 */
package app.search.navigation

import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import app.destination.AreaListSearchScreen

object AreaListSearchScreenDestination : BaseRoute(), TypedDestinationSpec<Unit>, DirectionDestinationSpec {
    override val baseRoute = "search//area_list_search_screen"

    override val route = baseRoute

    override val arguments: List<NamedNavArgument>
        get() = emptyList()

    override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    /**
     * Returns the object itself, which works as a direction because it implements
     * DirectionDestinationSpec.
     */
    override operator fun invoke(navArgs: Unit) = this

    override val style: DestinationStyle
        get() = DestinationStyle.Dialog.Default

    @Composable
    override fun DestinationScope<Unit>.Content() {
        val scope = this
        AreaListSearchScreen(destinationsNavigator)
    }

    override fun argsFrom(bundle: Bundle?) {}

    override fun argsFrom(savedStateHandle: SavedStateHandle) {
    }

    override fun toString(): String {
        return "AreaListSearchScreenDestination"
    }
}
