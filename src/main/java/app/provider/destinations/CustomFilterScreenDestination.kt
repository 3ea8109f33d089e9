/*
 * Describes the navigation destination for CustomFilterScreen, whose route carries one path
 * segment, {data}, encoded and decoded by customFilterArgsAdapter. createRoute and invoke build
 * the outgoing path. Both argsFrom overloads read the same "data" key back and throw when it is
 * absent. Content gathers the navigator, the decoded CustomFilter and a result back navigator, and
 * hands all three to the screen.
 */
package app.provider.destinations

import androidx.navigation.navArgument
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import com.ramcosta.composedestinations.scope.resultBackNavigator
import app.provider.navtype.customFilterArgsAdapter
import app.review.ui2.CustomFilterScreen
import app.rpc.args.CustomFilter
import app.rpc.args.CustomFilterListResultArgs
import navargs.ProviderReviewArgs

object CustomFilterScreenDestination : BaseRoute(), TypedDestinationSpec<CustomFilter> {

    /**
     * The {data} placeholder must keep the name used by navArgument and by both argsFrom lookups,
     * or the value cannot be matched back.
     */
    override val route = "provider/custom_filter_screen" + "/{data}"

    /**
     * Joins baseRoute and the encoded value in the same shape as the route template, so the
     * library can fill {data} from the path.
     */
    fun createRoute(data: ProviderReviewArgs): Direction {
        val encoded = if (data == null) {
            "%02null%03"
        } else {
            customFilterArgsAdapter.serializeValue(data)
        }
        return Direction("provider/custom_filter_screen/" + encoded)
    }

    override val baseRoute = "provider/custom_filter_screen"

    /**
     * The adapter reads the "data" entry and the result is wrapped in CustomFilter; a missing
     * entry is fatal because the screen cannot be built without it.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): CustomFilter {
        val data = customFilterArgsAdapter.get(savedStateHandle, "data")
            ?: throw RuntimeException("'data' argument is mandatory, but was not present!")
        return CustomFilter(data = data)
    }

    /**
     * A null bundle ends in the same exception as a missing key.
     */
    override fun argsFrom(bundle: Bundle?): CustomFilter {
        val data = bundle?.let { customFilterArgsAdapter.get(it, "data") }
            ?: throw RuntimeException("'data' argument is mandatory, but was not present!")
        return CustomFilter(data = data)
    }

    /**
     * The argument type is the same adapter that encodes in createRoute, so parsing and writing
     * use one format.
     */
    override val arguments: List<NamedNavArgument> get() = listOf(
        navArgument("data") { type = customFilterArgsAdapter
        }
    )

    override val deepLinks: List<NavDeepLink> get() = listOf<NavDeepLink>()

    @Composable
    override fun DestinationScope<CustomFilter>.Content() {
        val composeScopeImpl = this
        val controller = composeScopeImpl.destinationsNavigator
        val props = composeScopeImpl.navArgs
        // Typed to CustomFilterListResultArgs, so the screen can hand that result back to the
        // destination that opened it.
        val backNav = composeScopeImpl.resultBackNavigator<CustomFilterListResultArgs>()
        CustomFilterScreen(controller, props, backNav)
    }

    override val style: DestinationStyle = DestinationStyle.Default

    override fun invoke(navArgs: CustomFilter): Direction = createRoute(navArgs.data)

    override fun toString() = "CustomFilterScreenDestination"
}
