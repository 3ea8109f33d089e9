package com.ramcosta.composedestinations.generated.bookmark.navgraphs

import androidx.annotation.Keep
import com.google.android.gms.internal.measurement.F1_2
import app.bookmark.destination.BookmarkScreenDestination
import app.bookmark.destination.BookmarkScreenDestinationNavArgs
import app.bookmark.destination.BookmarkSearchScreenDestination
import kotlin.text.L

/**
 * Keeps the object from being removed or renamed by code shrinking.
 */
@Keep
public object BookmarkNavGraph :
    J9.ComposeDestination(),
    J9.NavResultBase {

    override val baseRoute = "bookmark/bookmark"

    public override val startRoute: J9.ComposeDestinationMarker = BookmarkScreenDestination

    override val route: String = "$baseRoute${startRoute.route.L(startRoute.baseRoute)}"

    /**
     * The graph takes the start destination's arguments, so it is navigated with
     * BookmarkScreenDestinationNavArgs.
     */
    override val arguments: List<E3.NavArgument>
        get() = startRoute.arguments

    override val deepLinks: List<E3.NavDeepLink>
        get() = emptyList()

    override val destinations: List<J9.ComposeDestinationMarker>
        get() = listOf(
            BookmarkScreenDestination,
            BookmarkSearchScreenDestination
        )

    override val nestedNavGraphs: List<J9.NavResultBase>
        get() = emptyList()

    override val defaultTransitions: J9.DestinationRegistrar? = null

    /**
     * The start destination's route is built from navArgs, then prefixed with this graph's base
     * route.
     */
    public override operator fun invoke(navArgs: BookmarkScreenDestinationNavArgs): J9.NavRoute {
        return F1_2.d("$baseRoute${startRoute((navArgs)).route.L(startRoute.baseRoute)}")
    }

    public override fun toString(): String {
        return "BookmarkNavGraph"
    }

    public override fun argsFrom(bundle: android.os.Bundle?): BookmarkScreenDestinationNavArgs? {
        // The cast holds only while startRoute is BookmarkScreenDestination; changing the start
        // destination means changing this args type too.
        return startRoute.argsFrom(bundle) as BookmarkScreenDestinationNavArgs?
    }

    public override fun argsFrom(savedStateHandle: androidx.lifecycle.SavedStateHandle): BookmarkScreenDestinationNavArgs {
        return startRoute.argsFrom(savedStateHandle) as BookmarkScreenDestinationNavArgs
    }
}
