/*
 * Declares a full-screen destination for the web view screen with one required argument, data, of
 * type DefaultWebViewData. A direction is built by appending the serialized data to the base
 * route, either through invoke with a DefaultWebView or directly through buildRoute. Content
 * passes the screen its navigator, the decoded arguments and a SearchNavigation taken from this
 * destination's dependencies. Both argsFrom overloads decode data or throw when it is absent.
 */
package app.search.navigation

import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navigation.require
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
import app.booking.ui.DefaultWebViewScreen
import app.rpc.args.DefaultWebView
import app.rpc.args.SearchNavigation
import app.savedstate.DefaultWebViewDataNavType
import navargs.DefaultWebViewData

object DefaultWebViewScreenDestination : BaseRoute(), TypedDestinationSpec<DefaultWebView> {
    override val baseRoute = "search/default_web_view_screen"

    override val route = "$baseRoute/{data}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("data") {
                type = DefaultWebViewDataNavType.instance
            }
        )

    override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    /**
     * Unwraps the arguments and delegates to buildRoute, so both entry points produce identical
     * paths.
     */
    override operator fun invoke(
        navArgs: DefaultWebView
    ) = buildRoute(
        data = navArgs.data,
    )

    // A null value is written as the nav type's null marker
    fun buildRoute(
        data: DefaultWebViewData,
    ) = Direction("search/default_web_view_screen/" + DefaultWebViewDataNavType.instance.serializeValue(data),
    )

    /**
     * Uses DestinationStyle.Default, unlike the date selection destination, which uses
     * DestinationStyle.Dialog.Default.
     */
    override val style: DestinationStyle
        get() = DestinationStyle.Default

    @Composable
    override fun DestinationScope<DefaultWebView>.Content() {
        val scope = this
        DefaultWebViewScreen(
            destinationsNavigator,
            navArgs,
            (buildDependencies()).require<SearchNavigation>(),
        )
    }

    override fun argsFrom(bundle: Bundle?): DefaultWebView {
        // Reads data through the nav type; a null bundle or a missing key leaves data null and
        // triggers the exception.
        val data = bundle?.let { DefaultWebViewDataNavType.instance.get(it, "data") }
        if (data == null) {
            throw RuntimeException("'data' argument is mandatory, but was not present!")
        }
        return DefaultWebView(
            data = data,
        )
    }

    // The argument is stored as serialized bytes
    override fun argsFrom(savedStateHandle: SavedStateHandle): DefaultWebView {
        val navType = DefaultWebViewDataNavType.instance
        // Decodes the stored bytes with the nav type's serializer; when no bytes are stored, data
        // stays null and the check below throws.
        val bytes = savedStateHandle.get<ByteArray>("data")
        val data = if (bytes != null) {
            navType.serializer.fromByteArray(bytes)
        } else {
            null
        }
        if (data == null) {
            throw RuntimeException("'data' argument is mandatory, but was not present!")
        }
        return DefaultWebView(
            data = data,
        )
    }

    override fun toString(): String {
        return "DefaultWebViewScreenDestination"
    }
}
