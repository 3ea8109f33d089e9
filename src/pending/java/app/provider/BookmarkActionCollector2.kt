/*
 * Turns the latest bookmark add or remove outcome into a snackbar. Each outcome carries a one-shot
 * event that the effect reads once, and it does nothing if the event was already consumed, so
 * re-running with the same state does not show a message twice. A successful add offers an action
 * whose tap either runs the registration callback or opens the bookmark plan tab, as decided by
 * handleResult. The other outcomes show a plain message chosen from the error or a string
 * resource.
 */
package app.provider

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.bookmark.BookmarkTab
import app.rpc.args.BottomTabNavigator
import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.provider.ui.BookmarkAction

@Composable
fun BookmarkActionCollector2(
    snackbarHostState: SnackbarHostState,
    bookmarkActionState: State<BookmarkAction>,
    onPlanRegistrationSuccess: () -> Unit,
    eventTracker: BottomTabNavigator,
    isPlanRegistration: Boolean,
    planName: String,
    actionLabel: String,
    bookmarkLimitMessage: String,
) {
    val context = LocalContext.current
    val bookmarkActionStateValue = bookmarkActionState.value
    // stringResource is composable and cannot be called inside the effect's coroutine, so this
    // text is read up front while the other texts use context.getString within it.
    val bookmarkRemovedSuccessfully = stringResource(id = R.string.plan_bookmark_removed)

    // The effect restarts whenever the action value changes, cancelling the coroutine that is
    // still waiting on a previous snackbar.
    LaunchedEffect(bookmarkActionStateValue) {
        when (bookmarkActionState.value) {
            BookmarkAction.Idle -> Unit
            is BookmarkAction.Add.Success -> {
                (bookmarkActionState.value as BookmarkAction.Add.Success).event.getContentIfNotHandled()
                    ?: return@LaunchedEffect
                // showSnackbar suspends until the snackbar is dismissed, times out or has its
                // action tapped, and handleResult branches on the result it returns.
                val snackbarResult =
                    snackbarHostState.showSnackbar(
                        message = planName,
                        actionLabel = actionLabel,
                        withDismissAction = true,
                        duration = SnackbarDuration.Short,
                    )
                handleResult(
                    result = snackbarResult,
                    isPlanRegistration = isPlanRegistration,
                    onPlanRegistrationSuccess = onPlanRegistrationSuccess,
                    eventTracker = eventTracker,
                )
            }
            is BookmarkAction.Add.Failed -> {
                val error =
                    (bookmarkActionState.value as BookmarkAction.Add.Failed).event.getContentIfNotHandled()
                        ?: return@LaunchedEffect
                // 403 means the bookmark could not be registered on the server side
                if (error is TravelError.Network.ClientRequestError && error.code == 403) {
                    snackbarHostState.showSnackbar(
                        message = bookmarkLimitMessage,
                    )
                } else {
                    snackbarHostState.showSnackbar(
                        message = context.getString(R.string.plan_bookmark_remove_failed),
                    )
                }
            }
            is BookmarkAction.Remove.Success -> {
                (bookmarkActionState.value as BookmarkAction.Remove.Success).event.getContentIfNotHandled()
                    ?: return@LaunchedEffect
                snackbarHostState.showSnackbar(
                    message = bookmarkRemovedSuccessfully,
                )
            }
            is BookmarkAction.Remove.Failed -> {
                (bookmarkActionState.value as BookmarkAction.Remove.Failed).event.getContentIfNotHandled()
                    ?: return@LaunchedEffect
                snackbarHostState.showSnackbar(
                    message = context.getString(R.string.plan_bookmark_remove_failed),
                )
            }
        }
    }
}

/**
 * Only a tap on the action label does anything: with isPlanRegistration true the callback runs,
 * otherwise navigation goes to the bookmark tab's PLAN page. A dismissal, by the close icon or by
 * timeout, is ignored.
 */
private fun handleResult(
    result: SnackbarResult,
    isPlanRegistration: Boolean,
    onPlanRegistrationSuccess: () -> Unit,
    eventTracker: BottomTabNavigator,
) {
    when (result) {
        SnackbarResult.ActionPerformed -> {
            when (isPlanRegistration) {
                true ->
                    onPlanRegistrationSuccess()
                false ->
                    eventTracker.navigateToTab(
                        BookmarkTab.PLAN,
                    )
            }
        }
        SnackbarResult.Dismissed -> Unit
    }
}
