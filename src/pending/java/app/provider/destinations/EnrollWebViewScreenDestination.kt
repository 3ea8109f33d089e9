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
import provider.data.EnrollFormData
import app.provider.enroll.EnrollWebViewScreen
import app.provider.navtype.enrollWebViewArgsAdapter
import app.util.PayloadUtil

object EnrollWebViewScreenDestination : BaseRoute(), ComposeDestinationMarker {

    /**
     * The "{enrollFormData}" placeholder must match the argument name in getArguments and the key
     * used in both argsFrom methods.
     */
    private val route = PayloadUtil.buildRouteString("provider/enroll_web_view_screen", "/{enrollFormData}")

    fun createRoute(enrollFormData: EnrollFormData): Direction {
        // A null value is sent as a fixed placeholder string instead of going through the
        // serializer.
        val encoded = if (enrollFormData == null) {
            "%02null%03"
        } else {
            enrollWebViewArgsAdapter.serializer.encode(enrollFormData).asNavArg()
        }
        return Direction("provider/enroll_web_view_screen/" + encoded)
    }

    override fun getRoute() = route

    override fun getBaseRoute() = "provider/enroll_web_view_screen"

    /**
     * The saved state holds serialized bytes, and they are decoded before use. A missing key
     * throws, because the screen has no default form data.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): Any {
        val enrollFormData = savedStateHandle.get<ByteArray>("enrollFormData")
            ?.let { enrollWebViewArgsAdapter.serializer.decode(it) }
            ?: throw RuntimeException("'enrollFormData' argument is mandatory, but was not present!")
        return EnrollWebViewScreenDestinationNavArgs(enrollFormData = enrollFormData)
    }

    /**
     * The bundle path reads through the adapter directly. A missing value throws the same error.
     */
    override fun argsFrom(bundle: Bundle): Any {
        val enrollFormData = enrollWebViewArgsAdapter.get(bundle, "enrollFormData")
            ?: throw RuntimeException("'enrollFormData' argument is mandatory, but was not present!")
        return EnrollWebViewScreenDestinationNavArgs(enrollFormData = enrollFormData)
    }

    override fun getArguments() = listOf(
        navArgument("enrollFormData") { type = enrollWebViewArgsAdapter
        }
    )

    override fun getDeepLinks() = listOf<NavDeepLink>()

    @Composable
    override fun DestinationScope<Unit>.Content() {
        val composeScopeImpl = this
        val controller = composeScopeImpl.navigator()
        // The cast assumes args came from argsFrom above, and any other type throws.
        val impl = composeScopeImpl.args.value as EnrollWebViewScreenDestinationNavArgs
        EnrollWebViewScreen(controller = controller, enrollFormData = impl.enrollFormData)
    }

    override val style: DestinationStyle = DestinationStyle.Default

    /**
     * This is the inverse of argsFrom: it rebuilds the route from the wrapped form data.
     */
    override fun invoke(navArgs: Any): Direction =
        createRoute((navArgs as EnrollWebViewScreenDestinationNavArgs).enrollFormData)

    override fun toString() = "EnrollWebViewScreenDestination"
}
