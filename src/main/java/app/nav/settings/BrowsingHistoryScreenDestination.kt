/*
 * Declares the navigation destination for the browsing history screen as a singleton with no
 * arguments and no deep links. Its route is therefore a fixed string, and the object itself is the
 * Direction handed to a navigator. When shown, it renders BrowsingHistoryScreen with the scope's
 * navigator and a SearchNavigation taken from the destination dependencies.
 */
package app.nav.settings

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import app.rpc.args.SearchNavigation
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import app.setting.review.BrowsingHistoryScreen

object BrowsingHistoryScreenDestination : BaseRoute(), TypedDestinationSpec<Unit>, DirectionDestinationSpec {
    /**
     * route and baseRoute carry the same string because no argument placeholders are appended, so
     * a change to one must be mirrored in the other.
     */
    override val route: String = "setting/browsing_history_screen"

    override val baseRoute: String = "setting/browsing_history_screen"

    override val arguments: List<NamedNavArgument> = emptyList()

    override val deepLinks: List<NavDeepLink> = emptyList()

    /**
     * Returns the object itself: a Unit argument has nothing to encode, so every navigation here
     * resolves to the same fixed route.
     */
    override operator fun invoke(navArgs: Unit): Direction = this

    override val style: DestinationStyle = DestinationStyle.Default

    override fun toString(): String = "BrowsingHistoryScreenDestination"

    @Composable
    override fun DestinationScope<Unit>.Content() {
        // require fails when the hosting graph supplies no SearchNavigation dependency, so every
        // host that shows this screen must register one.
        BrowsingHistoryScreen(destinationsNavigator, buildDependencies().require<SearchNavigation>())
    }

    /**
     * Both overloads ignore their input, including a null Bundle, because the screen reads no
     * arguments.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): Unit = Unit

    override fun argsFrom(bundle: Bundle?): Unit = Unit
}
