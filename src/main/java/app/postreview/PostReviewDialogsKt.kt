/*
 * Builds the review posting screen in Compose: three alert dialogs for discarding input, upload
 * errors and upload progress, plus the screen entry point that connects a ReviewPostViewModel to
 * PostReviewContent. The screen reads the view model's uiState, splits it into fields, and passes
 * them to PostReviewContent together with list, sheet and text-field states it remembers itself.
 * Two text-field states sync both ways: snapshotFlow collectors send each edit to the view model,
 * and effects keyed on the comment section state write loaded values back into the fields.
 * Lifecycle events, back presses and nickname results all go to the view model.
 */
package app.postreview

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.foundation.text.input.setTextAndPlaceCursorAtEnd
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import navargs.EditWithReservationIdArgs
import navargs.EditWithReviewIdArgs
import navargs.PostNewReviewArgs
import navargs.MediaSource
import app.rpc.args.SearchNavigation
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.ResultRecipient
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import kotlinx.coroutines.launch

/**
 * Confirmation dialog shown when the user tries to leave the screen with content still entered.
 *
 * @param onCancel Called when the user cancels the discard, keeping them on the screen.
 * @param onDiscard Called when the user confirms leaving and the input should be discarded.
 * @param modifier The composable's modifier.
 */
@Composable
fun PostReviewDiscardDialog(
    onCancel: () -> Unit,
    onDiscard: () -> Unit,
    modifier: Modifier = Modifier
) {
    // A dismiss request such as a back press counts as cancelling, so the user stays on the
    // screen, and taps outside the dialog are ignored.
    AlertDialog(
        onDismissRequest = onCancel,
        confirmButton = {
            Row {
                // Both choices sit in one Row in the confirm slot, with cancel first and discard
                // second, so the dialog's dismissButton slot is left empty.
                TextButton(onClick = onCancel) {
                    Text(text = "Cancel (do not leave)")
                }
                TextButton(onClick = onDiscard) {
                    Text(text = "Leave Without Saving")
                }
            }
        },
        modifier = modifier,
        title = {
            Text(text = "You have unsaved content")
        },
        text = {
            Text(text = "Leaving this page will clear all your input.")
        },
        shape = TravelTheme.radius.large,
        containerColor = TravelTheme.colors.canvasFloat,
        properties = DialogProperties(dismissOnBackPress = true, dismissOnClickOutside = false)
    )
}

/**
 * Renders the discard dialog with callbacks that do nothing, so tapping the buttons in the preview
 * has no effect.
 */
@Composable
@Preview(showBackground = true)
fun PostReviewDismissDialogPreview() {
    TravelTheme {
        PostReviewDiscardDialog(
            onCancel = { /* no-op */ },
            onDiscard = { /* no-op */ }
        )
    }
}

/**
 * Error dialog shown when the review upload fails.
 *
 * @param errorMessage The message to display in the dialog body.
 * @param onDismiss Called when the user acknowledges the error.
 * @param modifier The composable's modifier.
 */
@Composable
fun PostReviewErrorDialog(
    errorMessage: String,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Both a dismiss request and the Confirm button call onDismiss, so a back press works the same
    // as acknowledging the error.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onDismiss) {
                Text(text = "Confirm")
            }
        },
        modifier = modifier,
        title = {
            Text(text = "Something Is Wrong")
        },
        text = {
            Text(text = errorMessage)
        },
        shape = TravelTheme.radius.large,
        containerColor = TravelTheme.colors.canvasFloat,
        properties = DialogProperties(dismissOnBackPress = true, dismissOnClickOutside = false)
    )
}

@Composable
@Preview(showBackground = true)
fun PostReviewErrorDialogPreview() {
    // The dialog reads TravelTheme.radius and TravelTheme.colors, so the preview wraps it in
    // TravelTheme, as the screen does.
    TravelTheme {
        PostReviewErrorDialog(
            errorMessage = "0dp",
            onDismiss = { /* no-op */ }
        )
    }
}

/**
 * The view model comes from a Hilt assisted factory that receives navArgs, so each destination
 * gets a view model built for its own arguments.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)
@Composable
fun PostReviewScreen(
    navArgs: MediaSource,
    navigator: DestinationsNavigator,
    externalNavigator: SearchNavigation,
    nicknameResultRecipient: ResultRecipient<*, String>,
    modifier: Modifier = Modifier,
    viewModel: ReviewPostViewModel = hiltViewModel<ReviewPostViewModel, ReviewPostViewModel.Factory>(
        creationCallback = { factory -> factory.create(navArgs) }
    )
) {
    val context = LocalContext.current
    // Keys the DisposableEffect below, so the lifecycle observer moves to a new owner if the owner
    // changes.
    val lifecycleOwner = LocalLifecycleOwner.current

    // Launches the scroll below and is passed down; its coroutines outlive individual
    // LaunchedEffect restarts.
    val scope = rememberCoroutineScope()
    val sheetState = rememberModalBottomSheetState()
    val lazyListState = rememberLazyListState()
    val commentTextState = rememberTextFieldState()
    val searchQueryTextState = rememberTextFieldState()
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    // This function only creates the sending flag and hands it to PostReviewContent; it never
    // reads it here.
    val isSending = remember { mutableStateOf(false) }
    // Item index of each section, used to scroll the list when the page state changes
    val sectionIndexes = remember { mutableStateMapOf<Any, Int>() }
    // Passed on as a State rather than a Boolean, so readers always get the latest IME visibility
    // from the last recomposition.
    val imeVisible = rememberUpdatedState(WindowInsets.isImeVisible)
    val pageState = state.pageState
    val reservationData = state.reservationData
    val overallScore = state.overallScore
    val categoryScore = state.categoryScore
    val mediaUploadState = state.mediaUploadState
    val travelInfo = state.travelInfo
    val profileState = state.profileState
    val commentSectionState = state.commentSectionState
    // This when has no else branch, so a new MediaSource subtype must be handled here and in
    // trackingPageName.
    val isEdit = when (navArgs) {
        is EditWithReviewIdArgs, is EditWithReservationIdArgs -> true
        is PostNewReviewArgs -> false
    }
    // The variant label depends only on viewModel.isGuestPosting: the B label for guest posting,
    // otherwise the A label.
    val reviewPostingVariant = if (viewModel.isGuestPosting) {
        "guestReviewPosting_t1_B"
    } else {
        "guestReviewPosting_t1_A"
    }
    // Both edit argument types share one tracking name, so edits by review id and by reservation
    // id are logged alike.
    val trackingPageName = when (navArgs) {
        is EditWithReservationIdArgs, is EditWithReviewIdArgs -> "Review_Edit"
        is PostNewReviewArgs -> "Review_Post"
    }

    // Each nickname returned from the nickname destination goes straight to the view model.
    nicknameResultRecipient.onResult { nickname ->
        viewModel.onNicknameResult(nickname)
    }
    // Keyed on Unit, so the trace starts once, on first composition, with this effect's coroutine
    // scope.
    LaunchedEffect(Unit) {
        PostReviewTraceStart(this)
    }
    // snapshotFlow emits the current text first, so an initial value is sent at start, then one
    // call for each distinct change; text written by the effect below is echoed back here.
    LaunchedEffect(Unit) {
        snapshotFlow { commentTextState.text.toString() }.collect { viewModel.onCommentChanged(it) }
    }
    // Works the same way as the comment collector, sending the title field's text to
    // onSearchQueryChanged.
    LaunchedEffect(Unit) {
        snapshotFlow { searchQueryTextState.text.toString() }.collect { viewModel.onSearchQueryChanged(it) }
    }
    // Keyed on the flag itself, so the comment is written only when the flag changes to true. A
    // null or false value skips the write, and true followed by true does not run again. A null
    // comment clears the field.
    LaunchedEffect(commentSectionState.needAutoUpdateComment) {
        if (commentSectionState.needAutoUpdateComment == true) {
            commentTextState.setTextAndPlaceCursorAtEnd(commentSectionState.comment.orEmpty())
        }
    }
    // Every title change from state (a loaded or made title) overwrites the title field, and the field's collector
    // echoes it back. snapshotFlow skips equal strings, so an unchanged title is not sent again.
    LaunchedEffect(commentSectionState.title) {
        searchQueryTextState.setTextAndPlaceCursorAtEnd(commentSectionState.title)
    }
    // Restarts on every page state change and scrolls to that page's stored section index, if
    // there is one.
    LaunchedEffect(pageState) {
        // The map is keyed by page state. A page state with no entry returns early and leaves the
        // list where it is.
        val index = sectionIndexes[pageState] ?: return@LaunchedEffect
        // Launched in the remembered scope rather than the effect's own, so the animation is not
        // cancelled if pageState changes again mid-scroll.
        scope.launch { lazyListState.animateScrollToItem(index) }
    }
    // Every lifecycle event is forwarded. Removing the observer on dispose stops events reaching
    // the view model once the screen leaves composition.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event -> viewModel.onLifecycleEvent(event) }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
    // System back is always intercepted. The view model decides from the current page state
    // whether to call navigateUp or handle the press itself.
    BackHandler {
        viewModel.onBack(pageState, onNavigateUp = { navigator.navigateUp() })
    }
    TravelTheme {
        PostReviewContent(
            modifier = modifier,
            reviewPostingVariant = reviewPostingVariant,
            trackingPageName = trackingPageName,
            sheetState = sheetState,
            pageState = pageState,
            navigator = navigator,
            navArgs = navArgs,
            viewModel = viewModel,
            lazyListState = lazyListState,
            reservationData = reservationData,
            categoryScore = categoryScore,
            sectionIndexes = sectionIndexes,
            context = context,
            overallScore = overallScore,
            isEdit = isEdit,
            isSending = isSending,
            mediaUploadState = mediaUploadState,
            commentTextState = commentTextState,
            searchQueryTextState = searchQueryTextState,
            commentSectionState = commentSectionState,
            travelInfo = travelInfo,
            profileState = profileState,
            externalNavigator = externalNavigator,
            imeVisible = imeVisible,
            scope = scope
        )
    }
}

/**
 * Loading dialog shown while the review upload is in progress.
 *
 * @param uploadedCount The number of items uploaded so far.
 * @param totalCount The total number of items to upload.
 * @param onDismiss Called when the user dismisses the dialog.
 * @param modifier The compose modifier applied to the dialog.
 */
@Composable
fun PostReviewUploadingDialog(
    uploadedCount: Int,
    totalCount: Int,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Cancel and a dismiss request both call onDismiss. The body prints the two counts unchanged,
    // for example "5 / 12", without clamping or checking that uploadedCount ≤ totalCount.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onDismiss) {
                Text(text = "Cancel")
            }
        },
        modifier = modifier,
        title = {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                Text(text = "Uploading")
                // No progress value is passed, so the spinner stays indeterminate and shows
                // activity, not the fraction uploaded.
                CircularProgressIndicator(strokeWidth = 5.dp)
            }
        },
        text = {
            Text(text = "$uploadedCount / $totalCount")
        },
        shape = TravelTheme.radius.large,
        containerColor = TravelTheme.colors.canvasFloat,
        properties = DialogProperties(dismissOnBackPress = true, dismissOnClickOutside = false)
    )
}

/**
 * With 5 of 12 items, the preview's body reads "5 / 12".
 */
@Composable
@Preview(showBackground = true)
fun UploadDialogPreview() {
    TravelTheme {
        PostReviewUploadingDialog(
            uploadedCount = 5,
            totalCount = 12,
            onDismiss = { /* no-op */ }
        )
    }
}
