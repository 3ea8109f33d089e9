/*
 * Describes the embedded web view's navigation destination: its route pattern, its single
 * mandatory data argument with that argument's nav type, and the conversion between arguments and
 * routes. invoke serializes the data into the route's last segment, and both argsFrom overloads
 * read it back from a Bundle or a SavedStateHandle. Both directions use
 * EmbeddedWebViewDataNavType, so the value round-trips only while they share that nav type.
 * Content renders the screen with the navigator, the parsed arguments and a SearchNavigation
 * dependency.
 */
package app.search.navigation

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.navArgument
import app.rpc.args.EmbeddedWebView
import app.rpc.args.SearchNavigation
import app.search.filter.EmbeddedWebViewScreen
import app.savedstate.EmbeddedWebViewDataNavType
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec

/**
 * The main graph's embedded web view (written from its callers: MainNavGraph, where the decompiled
 * list named it MainScreenDestination between DefaultWebView and FilterList, and
 * AppNavigator.openPlanDetail, which builds "home/embedded_web_view_screen/{data}").
 */
object EmbeddedWebViewScreenDestination : BaseRoute(), TypedDestinationSpec<EmbeddedWebView> {

    override val baseRoute: String = "home/embedded_web_view_screen"

    /**
     * The {data} placeholder must match the argument name declared in arguments and read in
     * argsFrom, or the value is never found.
     */
    override val route: String = "$baseRoute/{data}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(navArgument("data") { type = EmbeddedWebViewDataNavType.instance })

    override val deepLinks: List<NavDeepLink> = emptyList()

    override val style: DestinationStyle = DestinationStyle.Default

    override fun invoke(navArgs: EmbeddedWebView): Direction = Direction(
        "$baseRoute/" + EmbeddedWebViewDataNavType.instance.serializeValue(navArgs.data)
    )

    /**
     * A null bundle and a missing value both end in the RuntimeException, so the destination
     * cannot open without data.
     */
    override fun argsFrom(bundle: Bundle?): EmbeddedWebView = EmbeddedWebView(
        bundle?.let { EmbeddedWebViewDataNavType.instance.get(it, "data") }
            ?: throw RuntimeException("'data' argument is mandatory, but was not present!")
    )

    override fun argsFrom(savedStateHandle: SavedStateHandle): EmbeddedWebView = EmbeddedWebView(
        EmbeddedWebViewDataNavType.instance.get(savedStateHandle, "data")
            ?: throw RuntimeException("'data' argument is mandatory, but was not present!")
    )

    @Composable
    override fun DestinationScope<EmbeddedWebView>.Content() {
        EmbeddedWebViewScreen(destinationsNavigator, navArgs, buildDependencies().require<SearchNavigation>())
    }

    override fun toString(): String = "EmbeddedWebViewScreenDestination"
}
