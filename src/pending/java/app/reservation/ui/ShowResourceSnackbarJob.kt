package app.reservation.ui

import jp.co.valvilio.travel.andro.R

import android.content.Context
import app.sheet.SnackbarHostState

/**
 * Function that shows a snackbar with a resource string
 */
suspend fun showResourceSnackbar(
    snackbarHostState: SnackbarHostState,
    context: Context,
) {
    // This must run in a coroutine; the text comes from the given context's resources.
    snackbarHostState.showSnackbar(context.resources.getString(R.string.reservation_coming_soon))
}
