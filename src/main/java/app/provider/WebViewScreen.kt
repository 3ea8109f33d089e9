/*
 * Shows an enrollment web page whose HTML comes from a view model created from the form data, with
 * a header and a snackbar host around it. The view model's state flow drives the screen. A loaded
 * state supplies the markup, the top bar and the bar's top padding. Error and idle give an empty
 * document, and error also shows a long snackbar. Both header actions navigate up, and the back
 * arrow only appears once userInfo is non-null.
 */
package app.provider

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui2.TravelWebView
import app.ui2.rememberWebViewNavigator
import androidx.compose.material3.SnackbarHost
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.design.foundation.component.TravelHeader
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.helper.HeaderNavigationIcon
import jp.co.valvilio.travel.andro.design.foundation.component.helper.HeaderTitle
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Close
import app.ui2.rememberWebViewStateWithHTMLData
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.design.foundation.theme.shadow
import provider.data.EnrollFormData

/**
 * The default view model comes from Hilt's assisted factory, which receives enrollFormData through
 * creationCallback. The callback is only used when no view model exists yet for the current owner,
 * so recomposing with different form data keeps the existing instance.
 */
@Composable
fun EnrollWebViewScreen(
    navigator: DestinationsNavigator,
    enrollFormData: EnrollFormData,
    enrollViewModel: EnrollViewModel = hiltViewModel<EnrollViewModel, EnrollViewModel.Factory>(
        creationCallback = { factory -> factory.create(enrollFormData) }
    ),
) {
    // Both flows are read as Compose state, so each emission recomposes the screen. userInfo only
    // gates the back arrow of the top bar.
    val enrollWebViewState by enrollViewModel.enrollWebView.collectAsState()
    val userInfo by enrollViewModel.userInfo.collectAsState()

    // Only a loaded state yields markup. Error and idle both map to an empty string, so the web
    // view is handed an empty document in those states.
    val htmlData = when (val state = enrollWebViewState) {
        is EnrollUiStateLoaded -> state.data
        is EnrollUiStateError -> ""
        EnrollUiStateIdle -> ""
    }

    // For example, Idle gives ("", origin), and a later Loaded state with markup gives (markup,
    // origin), always with the same enrollment origin.
    val webViewState = rememberWebViewStateWithHTMLData(htmlData, "https://enrollment.travel.example/")


    // Remembered so the same host, and any snackbar it is showing, survives recompositions.
    val snackbarHost = remember { SnackbarHostState() }

    val context = LocalContext.current
    // Keyed on the state, so the effect restarts whenever the state changes. Entering Error shows
    // the long snackbar, and leaving Error cancels the suspended showSnackbar, which dismisses it.
    // An Error equal to the previous one does not restart the effect.
    LaunchedEffect(enrollWebViewState) {
        if (enrollWebViewState is EnrollUiStateError) {
            snackbarHost.showSnackbar(context.getString(R.string.common_error_internal), duration = SnackbarDuration.Long)
        }
    }

    TravelTheme {
        Scaffold(
            topBar = {
                if (enrollWebViewState is EnrollUiStateLoaded) {
                    // The bar exists only while Loaded. Its back and close actions both navigate
                    // up, and the back arrow needs userInfo.
                    WebViewTopBar(
                        title = stringResource(R.string.enroll_header_text),
                        onClick = { navigator.navigateUp() },
                        onClose = { navigator.navigateUp() },
                        enabled = userInfo != null
                    )
                }
            },
            snackbarHost = {
                SnackbarHost(
                    hostState = snackbarHost,
                    modifier = Modifier
                )
            }
        ) { innerPadding ->
            val layoutDirection = LocalLayoutDirection.current
            // Background comes before padding in the chain, so it also fills the bottom inset area
            // while the content stays above it.
            Box(
                Modifier
                    .background(TravelTheme.colors.background)
                    .padding(bottom = innerPadding.calculateBottomPadding()),
            ) {
                // With no bar shown, the top padding drops to 0.dp and the page starts at the top.
                // When Loaded, it sits below the bar.
                val paddingTop = if (enrollWebViewState is EnrollUiStateLoaded) innerPadding.calculateTopPadding() else 0.dp
                // A fresh navigator is remembered here, and the openDeepLink lambda answers false
                // for every link it is asked about.
                TravelWebView(
                    context = context,
                    state = webViewState,
                    navigator = rememberWebViewNavigator(),
                    openDeepLink = { false },
                    modifier = Modifier.padding(
                        top = paddingTop,
                        start = innerPadding.calculateStartPadding(layoutDirection),
                        end = innerPadding.calculateEndPadding(layoutDirection)
                    ),
                )
            }
        }
    }


}

/**
 * enabled is left at its default of false, so the preview shows no back arrow.
 */
@Preview
@Composable
fun PreviewWebViewTopBar() {
    TravelTheme {
        WebViewTopBar(
            title = stringResource(R.string.enroll_header_text),
            onClick = {},
            onClose = {},
        )
    }
}

/**
 * Draws a shadowed header with a centred title and a close button that calls onClose. onClick is
 * wired as the navigation icon handler, which only has an icon to tap when enabled is true.
 */
@Composable
fun WebViewTopBar(
    title: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    onClose: () -> Unit = {},
    enabled: Boolean = false,
) {
    TravelSurface(
        modifier = modifier.shadow(TravelTheme.shadow.bottomShadow),
    ) {
        TravelHeader(
            title = HeaderTitle.Custom {
                Text(
                    text = title,
                    textAlign = TextAlign.Center,
                )
            },
            onNavigationIconClick = onClick,
            content = {
                IconButton(
                    onClick = onClose,
                ) {
                    TravelIcon(
                        icon = IconResource.ImageVector(Icons.Outlined.Close),
                        contentDescription = stringResource(R.string.common_close),
                        modifier = Modifier
                            .size(TravelTheme.iconSize.medium1),
                    )
                }
            },
            navigationIcon = if (enabled) HeaderNavigationIcon.Back() else null,
        )
    }
}
