/*
 * Describes the navigation destination for EnrollWebViewScreen, whose route holds one segment,
 * {enrollFormData}, produced by enrollWebViewArgsAdapter. createRoute and invoke encode the form
 * data into the path. The SavedStateHandle overload of argsFrom decodes a raw byte array with the
 * adapter's serializer, while the Bundle overload asks the adapter itself. Either read throws when
 * the value is missing, and Content passes the decoded form data and the navigator to the screen.
 */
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
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import provider.data.EnrollFormData
import app.provider.EnrollWebViewScreen
import app.provider.navtype.enrollWebViewArgsAdapter
import androidx.navigation.NamedNavArgument

object EnrollWebViewScreenDestination : BaseRoute(), TypedDestinationSpec<EnrollWebViewScreenDestinationNavArgs> {

    override val route = "provider/enroll_web_view_screen" + "/{enrollFormData}"

    /**
     * Shares its shape with route so that the encoded value lands in the {enrollFormData} slot.
     */
    fun createRoute(enrollFormData: EnrollFormData): Direction {
        val encoded = if (enrollFormData == null) {
            "%02null%03"
        } else {
            enrollWebViewArgsAdapter.serializeValue(enrollFormData)
        }
        return Direction("provider/enroll_web_view_screen/" + encoded)
    }

    override val baseRoute = "provider/enroll_web_view_screen"

    /**
     * The saved state is read as a ByteArray under the argument's name and turned back into
     * EnrollFormData by the adapter's serializer; a missing entry throws.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): EnrollWebViewScreenDestinationNavArgs {
        val enrollFormData = savedStateHandle.get<ByteArray>("enrollFormData")
            ?.let { enrollWebViewArgsAdapter.serializer.fromByteArray(it) }
            ?: throw RuntimeException("'enrollFormData' argument is mandatory, but was not present!")
        return EnrollWebViewScreenDestinationNavArgs(enrollFormData = enrollFormData)
    }

    /**
     * A null bundle and a missing key both end in the exception.
     */
    override fun argsFrom(bundle: Bundle?): EnrollWebViewScreenDestinationNavArgs {
        val enrollFormData = bundle?.let { enrollWebViewArgsAdapter.get(it, "enrollFormData") }
            ?: throw RuntimeException("'enrollFormData' argument is mandatory, but was not present!")
        return EnrollWebViewScreenDestinationNavArgs(enrollFormData = enrollFormData)
    }

    /**
     * The same adapter that encodes in createRoute is set as the argument type, so reading and
     * writing use one format.
     */
    override val arguments: List<NamedNavArgument> get() = listOf(
        navArgument("enrollFormData") { type = enrollWebViewArgsAdapter
        }
    )

    override val deepLinks: List<NavDeepLink> get() = listOf<NavDeepLink>()

    @Composable
    override fun DestinationScope<EnrollWebViewScreenDestinationNavArgs>.Content() {
        val composeScopeImpl = this
        val controller = composeScopeImpl.destinationsNavigator
        val impl = composeScopeImpl.navArgs
        EnrollWebViewScreen(navigator = controller, enrollFormData = impl.enrollFormData)
    }

    override val style: DestinationStyle = DestinationStyle.Default

    /**
     * Unwraps the nav args so every outgoing path goes through createRoute.
     */
    override fun invoke(navArgs: EnrollWebViewScreenDestinationNavArgs): Direction =
        createRoute(navArgs.enrollFormData)

    override fun toString() = "EnrollWebViewScreenDestination"
}
