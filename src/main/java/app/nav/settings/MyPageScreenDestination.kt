/*
 * Declares the navigation destination for the my-page screen as an argument-free singleton, so the
 * object doubles as its own Direction. Its route is constant. Unlike the browsing history
 * destination, its content passes no navigator and hands MyPageScreen only a SearchNavigation
 * pulled from the destination dependencies.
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
import app.setting.review.MyPageScreen

object MyPageScreenDestination : BaseRoute(), TypedDestinationSpec<Unit>, DirectionDestinationSpec {
    /**
     * Kept identical to baseRoute since there are no arguments to append; the two strings must
     * change together.
     */
    override val route: String = "setting/my_page_screen"

    override val baseRoute: String = "setting/my_page_screen"

    override val arguments: List<NamedNavArgument> = emptyList()

    override val deepLinks: List<NavDeepLink> = emptyList()

    /**
     * With Unit arguments there is nothing to vary, so callers always get this same object back as
     * the Direction.
     */
    override operator fun invoke(navArgs: Unit): Direction = this

    override val style: DestinationStyle = DestinationStyle.Default

    override fun toString(): String = "MyPageScreenDestination"

    @Composable
    override fun DestinationScope<Unit>.Content() {
        // The SearchNavigation must be registered as a dependency by whichever navigation host
        // displays this destination, or require fails here.
        MyPageScreen(buildDependencies().require<SearchNavigation>())
    }

    /**
     * Returns Unit for any saved state or Bundle, null included, since nothing is read back.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): Unit = Unit

    override fun argsFrom(bundle: Bundle?): Unit = Unit
}
