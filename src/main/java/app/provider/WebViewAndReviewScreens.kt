/*
 * Shows a tracked web page through the shared web view screen, plus a debug dialog for in-app
 * review. A saveable Boolean flag is handed to the page-started handler, along with the activity,
 * the view model and the review-eligibility state. The dialog is composed only while the flag is
 * true, and its close button writes false back through a StateSetter.
 */
package app.provider

import androidx.activity.ComponentActivity
import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import app.rpc.args.SearchNavigation
import app.rpc.args.TrackingWebView
import app.ui2.LocalHolder
import app.ui2.WebViewScreen
import app.search.filter.NavigationHandler
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.TravelGhostButton
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

@Composable
internal fun InAppReviewDialogForDebug(onClick: Function0<Unit>) {
    // onDismissRequest does nothing, so back presses and outside taps leave the dialog open; only
    // the close button, which runs onClick, ends it.
    AlertDialog(
        onDismissRequest = {},
        confirmButton = ContentStyles.primaryContent,
        dismissButton = { TravelGhostButton("close", onClick) },
        title = ContentStyles.secondaryContent,
        text = ContentStyles.tertiaryContent,
        containerColor = TravelTheme.colors.canvasHigh
    )
}

@Composable
@Preview
private fun PreviewInAppReviewDialogForDebug() {
    TravelSurface(content = ContentStyles.quinaryContent)
}

@Composable
fun TrackingWebViewScreen(
    navigator: DestinationsNavigator,
    navArgs: TrackingWebView,
    externalNavigator: SearchNavigation,
    viewModel: ReviewPromptViewModel = hiltViewModel()
) {
    // The cast throws if the current local is not a ComponentActivity.
    val activity = LocalHolder.defaultLocal.current as ComponentActivity
    val canShowReviewState = viewModel.canShowReview.collectAsState()
    // Saveable so an open dialog survives recreation; nullable because StateSetter can store null,
    // which the == true check below treats as closed.
    val showDialog = rememberSaveable {
        mutableStateOf<Boolean?>(false)
    }
    WebViewScreen(
        url = navArgs.data.url,
        title = navArgs.data.title,
        showShareButton = navArgs.data.showShareButton,
        navigateUp = { navigator.navigateUp() },
        navigator = { NavigationHandler(externalNavigator, 11)(it) as Boolean },
        pageStartedHandler = WebViewPageStartedHandler(
            viewModel,
            activity,
            canShowReviewState,
            showDialog
        ),
        onLoaded = { _, _ -> }
    )
    if (showDialog.value == true) {
        // Index 29 reaches StateSetter's else branch, so clicking close sets showDialog to false;
        // the keyed remember reuses that setter until the state object changes.
        InAppReviewDialogForDebug(remember(showDialog) { StateSetter(showDialog, 29) })
    }
}
