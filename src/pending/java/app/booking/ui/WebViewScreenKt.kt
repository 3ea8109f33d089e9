package app.booking.ui

import androidx.compose.runtime.Composable
import app.search.filter.NavigationHandler
import app.booking.ui.WebViewScreen
import app.rpc.args.DefaultWebView
import app.rpc.args.SearchNavigation
import player.PlayerController

@Composable
fun DefaultWebViewScreen(
    navigator: PlayerController,
    navArgs: DefaultWebView,
    externalNavigator: SearchNavigation
) {
    WebViewScreen(
        url = navArgs.data.url,
        title = navArgs.data.title,
        showShareButton = navArgs.data.showShareButton,
        needLoadingAnimation = navArgs.data.needLoadingAnimation,
        navigateUp = navigator::navigateUp,
        navigator = NavigationHandler(externalNavigator, 4)
    )
}
