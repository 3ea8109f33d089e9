package app.ui2

import app.reservation.ui.WebViewFooter
import android.content.Context
import android.webkit.CookieManager
import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import app.reservation.ui.TravelHeaderShareButton
import jp.co.valvilio.travel.andro.common.extension.shareIntent
import jp.co.valvilio.travel.andro.design.foundation.component.TravelHeader
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIconButton
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.HeaderNavigationIcon
import jp.co.valvilio.travel.andro.design.foundation.component.helper.HeaderTitle
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.ChevronLeft
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.ChevronRight
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Refresh
import jp.co.valvilio.travel.andro.design.foundation.component.IconButtonType
import jp.co.valvilio.travel.andro.network.common.models.buildUserAgent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The in-app web view screen: a top bar with the title (the page's own title when [title] is null),
 * back, and share while the page allows it; the page; a loading indicator; and, with
 * [showBottomNavigator], a bar to go back, forward and reload. Deep links the page opens go to
 * [navigator], which returns whether it handled them.
 */
@Composable
fun WebViewScreen(
    url: WebContent,
    title: String?,
    showShareButton: Boolean = true,
    needLoadingAnimation: Boolean = true,
    navigateUp: () -> Unit,
    navigator: (UriProvider) -> Boolean,
    modifier: Modifier = Modifier,
    showBottomNavigator: Boolean = false,
    pageStartedHandler: (WebView?, String?) -> Unit = { _, _ -> },
    onLoaded: (WebView?, String?) -> Unit = { _, _ -> },
) {
    val context = LocalContext.current
    val state = remember(url) { WebContentViewModel(url) }
    val webViewNavigator = rememberWebViewNavigator()
    val shareButtonVisibility = remember { mutableStateOf(showShareButton) }
    val snackbarHostState = remember { SnackbarHostState() }
    LaunchedEffect(state.scrollState.size) { ErrorSnackbarShower(state, snackbarHostState, context).show() }
    Scaffold(
        topBar = {
            WebViewTopBar(
                title = title ?: (state.error.value as String?).orEmpty(),
                onClick = navigateUp,
                onShare = { state.content.getCurrentUrl()?.let { context.shareIntent(it, title ?: "") } },
                showShareButton = shareButtonVisibility.value,
            )
        },
        bottomBar = {
            if (showBottomNavigator) {
                // The code's footer: back, forward (each only where the page history allows) and reload.
                WebViewFooter(
                    shouldShowOnlyRefreshButton = false,
                    onGoBack = { webViewNavigator.navigate { if (it.canGoBack()) it.goBack() } },
                    onGoForward = { webViewNavigator.navigate { if (it.canGoForward()) it.goForward() } },
                    onReload = { webViewNavigator.navigate { it.reload() } },
                )
            }
        },
        snackbarHost = { SnackbarHost(snackbarHostState) { SnackBarLambda(snackbarHostState)(it) } },
    ) { innerPadding ->
        WebViewPageContent(
            modifier, context, state, webViewNavigator, navigator, true,
            shareButtonVisibility, showShareButton, pageStartedHandler, onLoaded, needLoadingAnimation, innerPadding,
        )
    }
}

/**
 * The page itself: a WebView with the app's settings, user agent and share bridge, loading
 * [state]'s content and following it, with back presses going back in its history while
 * [captureBackPresses] holds.
 */
@Composable
fun TravelWebView(
    context: Context,
    state: WebContentViewModel,
    navigator: WebViewCaptureController,
    openDeepLink: (UriProvider) -> Boolean,
    modifier: Modifier = Modifier,
    captureBackPresses: Boolean = true,
    onPageStarted: (WebView?, String?) -> Unit = { _, _ -> },
    onPageFinished: (WebView?, String?) -> Unit = { _, _ -> },
    rzCookie: String? = null,
) {
    val webView = remember { mutableStateOf<WebView?>(null) }
    val hasRestoredState = remember { mutableStateOf(false) }
    BackHandler(captureBackPresses && navigator.isCapturing.value) { webView.value?.goBack() }
    LaunchedEffect(webView.value, navigator) { WebViewLoader(navigator, webView).load() }
    LaunchedEffect(webView.value, state.content) { WebContentLoader(state, hasRestoredState, webView, rzCookie).load() }
    val client = remember(state, navigator) {
        TravelWebViewClient(context, openDeepLink, onPageStarted, onPageFinished)
            .also { it.state = state; it.navigator = navigator }
    }
    val chromeClient = remember(state) {
        // Permission requests and file choosers are not offered: both are declined.
        WebViewChromeClient({ it?.deny() }, { it?.onReceiveValue(null) }).also { it.state = state }
    }
    AndroidView(
        factory = { viewContext ->
            WebView(viewContext).apply {
                settings.javaScriptEnabled = true
                settings.loadWithOverviewMode = true
                settings.useWideViewPort = true
                settings.domStorageEnabled = true
                settings.builtInZoomControls = true
                settings.displayZoomControls = false
                settings.userAgentString = viewContext.buildUserAgent(settings.userAgentString ?: "")
                settings.textZoom = 100
                addJavascriptInterface(ShareBridge(viewContext), "AndroidShareHandler")
                webChromeClient = chromeClient
                webViewClient = client
                CookieManager.getInstance().setAcceptThirdPartyCookies(this, true)
                webView.value = this
            }
        },
        modifier = modifier,
    )
}

/** Remembers the navigator that runs back, forward and reload on the web view. */
@Composable
fun rememberWebViewNavigator(coroutineScope: CoroutineScope = rememberCoroutineScope()): WebViewCaptureController =
    remember(coroutineScope) { WebViewCaptureController(coroutineScope) }

/** Runs [action] on the web view the navigator is attached to. */
fun WebViewCaptureController.navigate(action: (WebView) -> Unit) {
    coroutineScope.launch { captureChannel.emit(action) }
}

/** The web view's top bar: back, the title and, while [showShareButton], share. */
@Composable
fun WebViewTopBar(
    title: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    onShare: () -> Unit = {},
    showShareButton: Boolean = false,
) {
    TravelHeader(
        title = HeaderTitle.Text(title),
        modifier = modifier,
        navigationIcon = HeaderNavigationIcon.Back(),
        onNavigationIconClick = onClick,
        content = if (showShareButton) {
            { TravelHeaderShareButton(onShare) }
        } else null,
    )
}

