package app.reservation.ui

import androidx.compose.material3.Scaffold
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
import player.PlayerController
import app.reservation2.PdfPreviewViewModel

/**
 * Header with a close icon that runs navigateUp and an external-link action that runs openBrowser.
 * The title uses headlineSmall with its weight overridden.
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
            color = TravelTheme.colors.onCanvasPrimary,
            textStyle = TravelTheme.typography.headlineSmall.copy(fontWeight = a1.t_2.m),
        ),
        modifier = modifier,
        navigationIcon = HeaderNavigationIcon.Close(),
        onNavigationIconClick = navigateUp,
        action = {
            ExternalLinkHeader(
                onClick = openBrowser,
            )
        }
    )
}


@Composable
fun PDFWebViewScreen(
    navigator: PlayerController,
    title: String,
    url: String,
    isEnabled: Boolean,
    modifier: Modifier = Modifier,
    viewModel: PdfPreviewViewModel = hiltViewModel<PdfPreviewViewModel, PdfPreviewViewModel.Factory>(
        creationCallback = { factory -> factory.create(url, isEnabled) }
    ),
) {
    // Collection pauses while the lifecycle is below STARTED.
    val state = viewModel.state.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // Remembered so the same host, and any queued snackbars, survive recomposition.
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
 * Renders the header in both light and dark themes.
 */
@Composable
@PreviewLightDark
private fun PreviewRentalCarPDFTopBar() {
    TravelTheme {
        PDFTopBar(
            title = "Ticket preview",
            navigateUp = {},
            openBrowser = {},
        )
    }
}
