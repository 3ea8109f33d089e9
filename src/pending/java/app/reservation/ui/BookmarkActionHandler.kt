/*
 * Turns the current bookmark preview state into at most one snackbar and, for one outcome, a tab
 * switch. The state value is read once per call. The Success and ProviderSuccess branches skip
 * when their wrapper reports handled, and otherwise call getContentIfNotHandled before showing.
 * The Failed branches show only when that call returns non-null. Because showSnackbar suspends
 * until the snackbar goes away, this function returns only after that.
 */
package app.reservation.ui

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.State
import app.bookmark.BookmarkTab
import app.di.BookmarkTabNavigator
import app.reservation2.Failed
import app.reservation2.Failed2
import app.reservation2.Idle
import app.reservation2.PreviewState
import app.reservation2.ProviderSuccess
import app.reservation2.Success
import app.rpc.args.BottomTabNavigator
import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.reservation.R

suspend fun handleBookmarkAction(
    snackbarHostState: SnackbarHostState,
    recordId: String,
    errorTitle: String,
    navigator: BottomTabNavigator,
    addCommuteFailed: String,
    context: Context,
    removeSuccess: String,
    previewBookmarkState: State<PreviewState>
) {
    when (val state = previewBookmarkState.value) {
        Idle -> {
            // no-op
        }

        is Success -> {
            if (!state.event.handled) {
                state.event.getContentIfNotHandled()
                // The positional arguments are message = recordId, actionLabel = errorTitle and
                // withDismissAction = true. The returned result decides whether to navigate.
                when (snackbarHostState.showSnackbar(recordId, errorTitle, true, SnackbarDuration.Long)) {
                    // The navigator is cast to BookmarkTabNavigator, so the caller must pass one;
                    // any other BottomTabNavigator throws ClassCastException here.
                    SnackbarResult.ActionPerformed -> {
                        (navigator as BookmarkTabNavigator).navigateToTab(BookmarkTab.PROVIDER)
                    }

                    SnackbarResult.Dismissed -> {}
                }
            }
        }

        is Failed -> {
            state.error.getContentIfNotHandled()?.let { error ->
                when {
                    // Only a client request error with code 403 gets the addCommuteFailed text. A
                    // 404, or any other error type, falls through to the generic error string.
                    error is TravelError.Network.ClientRequestError && error.code == 403 -> {
                        snackbarHostState.showSnackbar(
                            message = addCommuteFailed,
                            duration = SnackbarDuration.Long
                        )
                    }

                    else -> {
                        snackbarHostState.showSnackbar(
                            message = context.getString(R.string.error_ja_message),
                            duration = SnackbarDuration.Long
                        )
                    }
                }
            }
        }

        is ProviderSuccess -> {
            // The removal message uses Short duration, while every other branch uses Long.
            if (!state.providerId.handled) {
                state.providerId.getContentIfNotHandled()
                snackbarHostState.showSnackbar(
                    message = removeSuccess,
                    duration = SnackbarDuration.Short
                )
            }
        }

        is Failed2 -> {
            // The event's content is not used; a non-null result only gates the generic error
            // snackbar.
            state.event.getContentIfNotHandled()?.let {
                snackbarHostState.showSnackbar(
                    message = context.getString(R.string.error_ja_message),
                    duration = SnackbarDuration.Long
                )
            }
        }
    }
}
