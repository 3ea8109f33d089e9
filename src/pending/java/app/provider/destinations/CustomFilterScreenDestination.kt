package app.provider.destinations

import androidx.navigation.navArgument
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavDeepLink
import app.navigation.encoding.asNavArg
import app.navigation.scope.resultBackNavigator
import app.provider.navtype.customFilterArgsAdapter
import app.review.ui2.CustomFilterScreen
import app.rpc.args.CustomFilter
import navargs.ProviderReviewArgs
import app.util.PayloadUtil

object CustomFilterScreenDestination : BaseRoute(), ComposeDestinationMarker {

    /**
     * The "{data}" placeholder must match the argument name in getArguments and the key read in
     * argsFrom.
     */
    private val route = PayloadUtil.buildRouteString("provider/custom_filter_screen", "/{data}")

    fun createRoute(data: ProviderReviewArgs): Direction {
        // A null value is sent as a fixed placeholder string instead of going through the
        // serializer.
        val encoded = if (data == null) {
            "%02null%03"
        } else {
            customFilterArgsAdapter.serializer.encode(data).asNavArg()
        }
        return Direction("provider/custom_filter_screen/" + encoded)
    }

    override fun getRoute() = route

    override fun getBaseRoute() = "provider/custom_filter_screen"

    /**
     * Saved state holds the encoded bytes, so they are decoded here. A missing key throws, because
     * the argument is mandatory.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): Any {
        val data = savedStateHandle.get<ByteArray>("data")?.let { customFilterArgsAdapter.serializer.decode(it) }
            ?: throw RuntimeException("'data' argument is mandatory, but was not present!")
        return CustomFilter(data = data)
    }

    /**
     * A missing or unreadable value throws instead of opening the screen without a filter.
     */
    override fun argsFrom(bundle: Bundle): Any {
        val data = customFilterArgsAdapter.get(bundle, "data")
            ?: throw RuntimeException("'data' argument is mandatory, but was not present!")
        return CustomFilter(data = data)
    }

    override fun getArguments() = listOf(
        navArgument("data") { type = customFilterArgsAdapter
        }
    )

    override fun getDeepLinks() = listOf<NavDeepLink>()

    @Composable
    override fun DestinationScope<Unit>.Content() {
        val composeScopeImpl = this
        val controller = composeScopeImpl.navigator()
        // The cast assumes args came from argsFrom above, and any other type throws.
        val props = composeScopeImpl.args.value as CustomFilter
        val backNav = composeScopeImpl.resultBackNavigator()
        CustomFilterScreen(controller, props, backNav)
    }

    override val style: DestinationStyle = DestinationStyle.Default

    /**
     * This is the inverse of argsFrom: it re-encodes the same value into a route.
     */
    override fun invoke(navArgs: Any): Direction = createRoute((navArgs as CustomFilter).data)

    override fun toString() = "CustomFilterScreenDestination"
}
