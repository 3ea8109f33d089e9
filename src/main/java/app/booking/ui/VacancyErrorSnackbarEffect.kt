/*
 * Shows a retry Snackbar for the most recent errored month in errorStates and reloads that month
 * through the view model when the user taps retry. It sets flagState to false before showing, then
 * suspends until the Snackbar is acted on or dismissed, because the duration is Indefinite.
 */
package app.booking.ui

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.MutableState
import app.R
import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.design.foundation.datetime.VacantState
import java.time.YearMonth

// エラー表示Effect：エラー付きの VacantState.Loaded が流れてきたら Snackbar を表示
internal suspend fun VacancyErrorSnackbarEffect(
    errorStates: ArrayList<Pair<YearMonth, VacantState>>,
    context: Context,
    snackbarHostState: SnackbarHostState,
    viewModel: VacancyCalendarViewModel,
    flagState: MutableState<Boolean>
) {
    if (errorStates.isEmpty()) return

    // Only the last entry is handled, so earlier entries in the list get no Snackbar from this
    // call.
    val errorState = errorStates.last()

    flagState.value = false

    // The cast and requireNotNull throw unless the last entry is a VacantState.Loaded whose error
    // is set.
    val travelError =
        requireNotNull((errorState.second as VacantState.Loaded).error)

    // Both error kinds map to the same network message string.
    val message = when (travelError) {
        is TravelError.Network<*> -> context.getString(R.string.error_occurred_network)
        is TravelError.Other -> context.getString(R.string.error_occurred_network)
    }
    val action = context.getString(R.string.com_common_retry)

    when (snackbarHostState.showSnackbar(
        message = message,
        actionLabel = action,
        withDismissAction = true,
        duration = SnackbarDuration.Indefinite
    )) {
        // Retry reloads the YearMonth paired with the error: a failed entry for March triggers
        // loadMonth for March.
        SnackbarResult.ActionPerformed -> viewModel.loadMonth(errorState.first)
        SnackbarResult.Dismissed -> Unit
    }
}
