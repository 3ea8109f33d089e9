/*
 * Builds the PDF preview screen: a scaffold whose top bar closes the screen or asks the view model
 * to open the file in a browser, and whose body switches on the view model's state. The view model
 * comes from Hilt's assisted factory, created with the url and isEnabled arguments. Its state flow
 * is collected with lifecycle awareness, so collection pauses while the screen is stopped. One
 * SnackbarHostState created by the screen is passed down, so the body can report load errors.
 */
package app.reservation.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.hilt.navigation.compose.hiltViewModel
import jp.co.valvilio.travel.andro.design.foundation.component.TravelHeader
import jp.co.valvilio.travel.andro.design.foundation.component.ExternalLinkHeader
import jp.co.valvilio.travel.andro.design.foundation.component.helper.HeaderNavigationIcon
import jp.co.valvilio.travel.andro.design.foundation.component.helper.HeaderTitle
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import androidx.compose.ui.text.font.FontWeight
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import app.reservation2.PdfPreviewViewModel

/**
 * The title is drawn bold in the headline-small style. The external-link header sits in the
 * header's content slot, and both click handlers are forwarded unchanged.
 */
@Composable
fun PDFTopBar(
    title: String,
    navigateUp: () -> Unit,
    openBrowser: () -> Unit,
    modifier: Modifier = Modifier,
) {
    TravelHeader(
        title = HeaderTitle.Text(
            text = title,
            textColor = TravelTheme.colors.onCanvasPrimary,
            textStyle = TravelTheme.typography.headlineSmall.copy(fontWeight = FontWeight.Bold),
        ),
        modifier = modifier,
        navigationIcon = HeaderNavigationIcon.Close(),
        onNavigationIconClick = navigateUp,
        content = {
            ExternalLinkHeader(
                onClick = openBrowser,
            )
        }
    )
}


/**
 * The creation callback runs only when no view model exists yet for this navigation entry, so a
 * different url or isEnabled on an existing entry does not rebuild it.
 */
@Composable
fun PDFWebViewScreen(
    navigator: DestinationsNavigator,
    title: String,
    url: String,
    isEnabled: Boolean,
    modifier: Modifier = Modifier,
    viewModel: PdfPreviewViewModel = hiltViewModel<PdfPreviewViewModel, PdfPreviewViewModel.Factory>(
        creationCallback = { factory -> factory.create(url, isEnabled) }
    ),
) {
    val state = viewModel.state.collectAsStateWithLifecycle()
    // This context is the one handed to openBrowser and to PdfRender.
    val context = LocalContext.current
    // remember keeps one host across recompositions; a host created anew each time would drop a
    // snackbar that is already showing.
    val snackbarHostState = remember { SnackbarHostState() }
    Scaffold(
        modifier = modifier,
        topBar = {
            PDFTopBar(
                title = title,
                navigateUp = { navigator.navigateUp() },
                openBrowser = { viewModel.openBrowser(context) },
            )
        },

        snackbarHost = { SnackbarHost(snackbarHostState) },

        ) { innerPadding ->
        PDFWebViewContent(
            padding = innerPadding,
            state = state.value,
            viewModel = viewModel,
            context = context,
            snackbarHostState = snackbarHostState,
        )
    }

}

/**
 * Body of the PDF screen, picked by the download state (written from its compiled form,
 * ReservationStateContent): an error shows the load-failure snackbar once per error, a loaded file
 * is rendered with PdfRender, and the loading marker shows the spinner.
 */
@Composable
fun PDFWebViewContent(
    padding: PaddingValues,
    state: ComposeMarker,
    viewModel: PdfPreviewViewModel,
    context: Context,
    snackbarHostState: SnackbarHostState,
) {
    // The Box applies the scaffold's inner padding, so each branch is laid out below the top bar.
    Box(modifier = Modifier.padding(padding)) {
        when (state) {
            is ErrorState -> {
                // The text is resolved during composition because stringResource is composable and
                // cannot be called inside the LaunchedEffect coroutine.
                val errorMessage = stringResource(2131886753)
                // Keyed on the error, so the snackbar is shown again only for an unequal error.
                LaunchedEffect(state.errorMessage) {
                    snackbarHostState.showSnackbar(errorMessage)
                }
            }
            is CouponLoadedState -> PdfRender(context, state.pdf as String)
            is CouponRequest -> ReservationStateLoading(
                Modifier.fillMaxSize().background(TravelTheme.colors.background)
            )
        }
    }
}

@Composable
@PreviewLightDark
private fun PreviewRentalCarPDFTopBar() {
    // TravelTheme is needed because PDFTopBar reads the theme's colors and typography.
    TravelTheme {
        PDFTopBar(
            title = "Ticket preview",
            navigateUp = {},
            openBrowser = {},
        )
    }
}
