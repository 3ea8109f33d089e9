package com.ramcosta.composedestinations.generated.bookmark.navgraphs

import android.os.Bundle
import androidx.annotation.Keep
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationSpec
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.NavGraphSpec
import com.ramcosta.composedestinations.spec.NavHostAnimatedDestinationStyle
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import com.ramcosta.composedestinations.spec.TypedNavGraphSpec
import app.bookmark.destination.BookmarkScreenDestination
import app.bookmark.destination.BookmarkScreenDestinationNavArgs
import app.bookmark.destination.BookmarkSearchScreenDestination

/**
 * Keeps the object from being removed or renamed by code shrinking.
 */
@Keep
public object BookmarkNavGraph :
    BaseRoute(),
    TypedNavGraphSpec<BookmarkScreenDestinationNavArgs, BookmarkScreenDestinationNavArgs> {

    override val baseRoute = "bookmark/bookmark"

    public override val startRoute: TypedDestinationSpec<BookmarkScreenDestinationNavArgs> = BookmarkScreenDestination

    override val route: String = "$baseRoute${startRoute.route.removePrefix(startRoute.baseRoute)}"

    /**
     * The graph takes the start destination's arguments, so it is navigated with
     * BookmarkScreenDestinationNavArgs.
     */
    override val arguments: List<NamedNavArgument>
        get() = startRoute.arguments

    override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    override val destinations: List<DestinationSpec<*>>
        get() = listOf(
            BookmarkScreenDestination,
            BookmarkSearchScreenDestination
        )

    override val nestedNavGraphs: List<NavGraphSpec>
        get() = emptyList()

    override val defaultTransitions: NavHostAnimatedDestinationStyle? = null

    /**
     * The start destination's route is built from navArgs (the host declares no graph arguments, so
     * the graph's own route would hand `tab` to the start destination as a String).
     */
    public override operator fun invoke(navArgs: BookmarkScreenDestinationNavArgs): Direction {
        return startRoute(navArgs)
    }

    public override fun toString(): String {
        return "BookmarkNavGraph"
    }

    public override fun argsFrom(bundle: Bundle?): BookmarkScreenDestinationNavArgs {
        // The cast holds only while startRoute is BookmarkScreenDestination; changing the start
        // destination means changing this args type too.
        return startRoute.argsFrom(bundle) as BookmarkScreenDestinationNavArgs
    }

    public override fun argsFrom(savedStateHandle: SavedStateHandle): BookmarkScreenDestinationNavArgs {
        return startRoute.argsFrom(savedStateHandle) as BookmarkScreenDestinationNavArgs
    }
}
