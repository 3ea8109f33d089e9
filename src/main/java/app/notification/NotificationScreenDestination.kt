/*
 * Navigation destination for the notification screen that takes no arguments. Its route is the
 * fixed base route, and it serves as its own Direction. Its Content builds the screen from the
 * destinations navigator and a required SearchNavigation dependency.
 */
package app.notification

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import android.os.Bundle
import androidx.compose.runtime.Composable
import app.rpc.args.SearchNavigation
import app.notice.ui.NotificationScreen

object NotificationScreenDestination : BaseRoute(), TypedDestinationSpec<Unit>, DirectionDestinationSpec {

    override val style: DestinationStyle
        get() = DestinationStyle.Default

    /**
     * With no arguments to append, this string is the whole route.
     */
    override val baseRoute = "notification/notification_screen"

    override val route get() = baseRoute

    override operator fun invoke(navArgs: Unit): Direction = this

    override fun argsFrom(bundle: Bundle?) = Unit

    /**
     * Nothing is read back, because the destination carries no arguments.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle) {
    }

    /**
     * With no deep links or arguments, navigation reaches this screen only by its plain route.
     */
    override val deepLinks = emptyList<NavDeepLink>()
    override val arguments = emptyList<NamedNavArgument>()

    @Composable
    override fun DestinationScope<Unit>.Content() {
        val scopeImpl = this
        // require fails during composition if no SearchNavigation is among the built dependencies.
        val deps = buildDependencies()
        NotificationScreen(
            destinationsNavigator,
            deps.require<SearchNavigation>()
        )
    }

    override fun toString(): String = "NotificationScreenDestination"
}
