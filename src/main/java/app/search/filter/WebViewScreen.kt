/*
 * Shows a web page by passing every field of the navigation arguments' data unchanged to
 * WebViewScreen.
 */
package app.search.filter

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.rpc.args.EmbeddedWebView
import app.rpc.args.SearchNavigation
import app.ui2.WebViewScreen
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

@Composable
fun EmbeddedWebViewScreen(
    navigator: DestinationsNavigator,
    navArgs: EmbeddedWebView,
    externalNavigator: SearchNavigation
) {
    val params = navArgs.data

    // The up lambda is remembered, so it is rebuilt only when the navigator changes. Each other
    // navigation request creates a new NavigationHandler from the external navigator and 0, and
    // casts its result to Boolean.
    WebViewScreen(
        url = params.url,
        title = params.title,
        showShareButton = params.showShareButton,
        needLoadingAnimation = params.needLoadingAnimation,
        navigateUp = remember(navigator) { { navigator.navigateUp() } },
        navigator = { NavigationHandler(externalNavigator, 0)(it) as Boolean },
        showBottomNavigator = params.showBottomNavigator
    )
}
