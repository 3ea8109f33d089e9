package app.provider.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavDeepLink
import app.navigation.compose.ComposeDestination
import app.navigation.compose.ComposeDestinationMarker
import app.navigation.compose.NavRoute
import app.navigation.compose.RouteDirection
import app.navigation.compose.SimpleDestinationRegistrar
import app.navigation.encoding.asNavArg
import app.navigation.scope.ComposeScope
import app.navigation.scope.ComposeScopeImpl
import app.navigation.scope.resultBackNavigator
import app.provider.navtype.customFilterArgsAdapter
import app.provider.navtype.customFilterResultArgsAdapter
import app.review.ui2.CustomFilterScreen
import app.rpc.args.CustomFilter
import navargs.ProviderReviewArgs
import app.util.PayloadUtil
import com.google.android.gms.internal.measurement.D2_2

object CustomFilterScreenDestination : ComposeDestination(), ComposeDestinationMarker {

    /**
     * The "{data}" placeholder must match the argument name in getArguments and the key read in
     * argsFrom.
     */
    private val route = PayloadUtil.buildRouteString("provider/custom_filter_screen", "/{data}")

    fun createRoute(data: ProviderReviewArgs): NavRoute {
        // A null value is sent as a fixed placeholder string instead of going through the
        // serializer.
        val encoded = if (data == null) {
            "%02null%03"
        } else {
            customFilterArgsAdapter.serializer.encode(data).asNavArg()
        }
        return D2_2.i("provider/custom_filter_screen/", encoded)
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
        android.support.v4.media.session.b_2.t("data") { type = customFilterArgsAdapter
        }
    )

    override fun getDeepLinks() = listOf<NavDeepLink>()

    @Composable
    override fun ComposeScope.Content() {
        val composeScopeImpl = this as ComposeScopeImpl
        val controller = composeScopeImpl.navigator()
        // The cast assumes args came from argsFrom above, and any other type throws.
        val props = composeScopeImpl.args.value as CustomFilter
        val backNav = composeScopeImpl.resultBackNavigator(customFilterResultArgsAdapter)
        CustomFilterScreen(controller, props, backNav)
    }

    override fun registrar(): com.facebook.imagepipeline.nativecode.b_2 = SimpleDestinationRegistrar

    /**
     * This is the inverse of argsFrom: it re-encodes the same value into a route.
     */
    override fun invoke(navArgs: Any): RouteDirection = createRoute((navArgs as CustomFilter).data)

    override fun toString() = "CustomFilterScreenDestination"
}
