/*
 * Turns the current bookmark action state into at most one snackbar, and in one case a tab switch;
 * it must run in a coroutine because showing a snackbar suspends. Idle does nothing, and every
 * other state carries an event whose contentIfNotHandled value must be non-null for anything to be
 * shown.
 */
package app.provider

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import app.bookmark.BookmarkTab
import app.di.BookmarkHandler
import app.di.BookmarkTabNavigator
import jp.co.valvilio.travel.andro.common.error.TravelError
import kotlin.NoWhenBranchMatchedException

internal suspend fun BookmarkActionEffect(
    snackbarHostState: SnackbarHostState,
    planNotAvail: String,
    planAddSuc: String,
    bookmarkHandler: BookmarkHandler,
    errText: String,
    context: Context,
    planRemoveSuc: String,
    bookmarkActionState: State<BookmarkActionState>,
) {
    val value = bookmarkActionState.value
    if (value == BookmarkActionState.Idle) {
        return
    }
    if (value !is BookmarkActionState.Added) {
        if (value is BookmarkActionState.Removed) {
            if ((bookmarkActionState.value as BookmarkActionState.Removed).planId.contentIfNotHandled == null) {
                return
            }
            snackbarHostState.showSnackbar(planRemoveSuc)
            return
        }
        if (value is BookmarkActionState.RemoveFailed) {
            if ((bookmarkActionState.value as BookmarkActionState.RemoveFailed).errorThrowable.contentIfNotHandled == null) {
                return
            }
            snackbarHostState.showSnackbar(context.getString(2131886745))
            return
        }
        // Any state other than the five checked here ends in NoWhenBranchMatchedException.
        if (value !is BookmarkActionState.Failed) {
            throw NoWhenBranchMatchedException()
        }
        val error = (bookmarkActionState.value as BookmarkActionState.Failed).errorThrowable.contentIfNotHandled as TravelError?
        if (error == null) {
            return
        }
        // Only a client request error whose code is 403 gets errText; any other error shows the
        // same text as a failed removal.
        if (error is TravelError.Network.ClientRequestError && error.code == 403) {
            snackbarHostState.showSnackbar(errText)
            return
        }
        snackbarHostState.showSnackbar(context.getString(2131886745))
        return
    }
    if ((bookmarkActionState.value as BookmarkActionState.Added).planId.contentIfNotHandled == null) {
        return
    }
    // planNotAvail is the message and planAddSuc the action label, with a dismiss action and short
    // duration; the call suspends until the snackbar closes.
    val result = snackbarHostState.showSnackbar(planNotAvail, planAddSuc, true, SnackbarDuration.Short)
    val ordinal = result.ordinal
    // Ordinal 0 is Dismissed and does nothing; ordinal 1 is ActionPerformed, which switches to the
    // plan tab of bookmarks.
    if (ordinal != 0) {
        if (ordinal != 1) {
            throw NoWhenBranchMatchedException()
        }
        (bookmarkHandler as BookmarkTabNavigator).navigateToTab(BookmarkTab.PLAN)
    }
}
