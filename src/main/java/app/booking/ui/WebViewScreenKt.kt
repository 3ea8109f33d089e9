/*
 * Navigation destination that passes the DefaultWebView argument data to WebViewScreen. Back
 * navigation goes to the navigator, and page navigation requests go to a NavigationHandler built
 * on externalNavigator.
 */
package app.booking.ui

import androidx.compose.runtime.Composable
import app.search.filter.NavigationHandler
import app.ui2.WebViewScreen
import app.rpc.args.DefaultWebView
import app.rpc.args.SearchNavigation
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

@Composable
fun DefaultWebViewScreen(
    navigator: DestinationsNavigator,
    navArgs: DefaultWebView,
    externalNavigator: SearchNavigation
) {
    WebViewScreen(
        url = navArgs.data.url,
        title = navArgs.data.title,
        showShareButton = navArgs.data.showShareButton,
        needLoadingAnimation = navArgs.data.needLoadingAnimation,
        navigateUp = { navigator.navigateUp() },
        navigator = { NavigationHandler(externalNavigator, 4)(it) as Boolean }
    )
}
