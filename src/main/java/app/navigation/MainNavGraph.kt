/*
 * Defines the app's root navigation graph for the Compose Destinations library, under the route
 * "main". It opens on HomeNavGraph and fades between screens by default. It registers two groups:
 * screens reached directly from this graph, and feature graphs nested inside it. The graph takes
 * no arguments and has no deep links, so reading arguments returns Unit and invoking it returns
 * the graph itself as its own direction.
 */
package app.navigation

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import app.search.navigation.EmbeddedWebViewScreenDestination
import com.ramcosta.composedestinations.animations.defaults.DefaultFadingTransitions
import app.provider.destinations.PlanDetailScreenDestination
import app.provider.destinations.ProviderDetailScreenDestination
import app.provider.destinations.TrackingWebViewScreenDestination
import app.review.nav.PostReviewScreenDestination
import app.review.nav.ProviderReviewGalleryScreenDestination
import app.search.navigation.AreaListSearchScreenDestination
import app.search.navigation.DateSelectionScreenDestination
import app.search.navigation.DefaultWebViewScreenDestination
import app.search.navigation.FilterListScreenDestination
import app.search.navigation.GuestSelectionScreenDestination
import app.search.navigation.PriceRangeFilterScreenDestination
import com.ramcosta.composedestinations.generated.bookingsteps.navgraphs.BookingStepsNavGraph
import com.ramcosta.composedestinations.generated.bookmark.navgraphs.BookmarkNavGraph
import com.ramcosta.composedestinations.generated.campaign.navgraphs.CampaignNavGraph
import com.ramcosta.composedestinations.generated.home.navgraphs.HomeNavGraph
import com.ramcosta.composedestinations.generated.notification.navgraphs.NotificationNavGraph
import com.ramcosta.composedestinations.generated.provider.navgraphs.ProviderNavGraph
import com.ramcosta.composedestinations.generated.reservation.navgraphs.ReservationNavGraph
import com.ramcosta.composedestinations.generated.review.navgraphs.ReviewNavGraph
import com.ramcosta.composedestinations.generated.search.navgraphs.SearchNavGraph
import com.ramcosta.composedestinations.generated.setting.navgraphs.SettingNavGraph
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationSpec
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.NavGraphSpec
import com.ramcosta.composedestinations.spec.TypedNavGraphSpec

/**
 * Being a Direction as well as a graph spec lets callers navigate to the whole graph by passing
 * the object itself.
 */
object MainNavGraph : BaseRoute(), TypedNavGraphSpec<Unit, Unit>, Direction {

    /**
     * HomeNavGraph is also listed in nestedNavGraphs, so the start route lies within this graph.
     */
    override val startRoute: TypedNavGraphSpec<Unit, Unit> = HomeNavGraph

    // Direction of the start route, built from its default arguments.
    private val defaultStartDirection: Direction = run {
        // Because startArgs is Unit and not null, the direction is built by invoking HomeNavGraph
        // with Unit rather than from its bare base route.
        val startArgs: Unit? = Unit
        if (startArgs != null) startRoute.invoke(startArgs) else Direction(startRoute.baseRoute)
    }

    /**
     * Screens in this graph that set no transitions of their own fade in and out.
     */
    override val defaultTransitions = DefaultFadingTransitions

    override val route: String = "main"

    /**
     * With no arguments to append, the base route equals the full route, "main".
     */
    override val baseRoute: String
        get() = route

    override val arguments: List<NamedNavArgument>
        get() = emptyList()

    override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    /**
     * Screens registered directly under "main" rather than in a nested graph; the getter builds a
     * new list on every read.
     */
    override val destinations: List<DestinationSpec<*>>
        get() = listOf(
            AreaListSearchScreenDestination,
            DateSelectionScreenDestination,
            DefaultWebViewScreenDestination,
            EmbeddedWebViewScreenDestination,
            FilterListScreenDestination,
            GuestSelectionScreenDestination,
            PlanDetailScreenDestination,
            PostReviewScreenDestination,
            PriceRangeFilterScreenDestination,
            ProviderDetailScreenDestination,
            ProviderReviewGalleryScreenDestination,
            TrackingWebViewScreenDestination
        )

    override val nestedNavGraphs: List<NavGraphSpec>
        get() = listOf(
            BookingStepsNavGraph,
            BookmarkNavGraph,
            CampaignNavGraph,
            HomeNavGraph,
            NotificationNavGraph,
            ProviderNavGraph,
            ReservationNavGraph,
            ReviewNavGraph,
            SearchNavGraph,
            SettingNavGraph
        )

    /**
     * With no arguments to restore, both readers return Unit whatever the handle or bundle holds,
     * including a null bundle.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): Unit = Unit

    override fun argsFrom(bundle: Bundle?): Unit = Unit

    /**
     * Ignores navArgs and returns the graph object, whose route is "main".
     */
    override fun invoke(navArgs: Unit): Direction = this

    override fun toString(): String = "MainNavGraph"
}
