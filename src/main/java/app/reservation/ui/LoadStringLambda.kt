/*
 * Shows the localized reservation request failure message in a snackbar, suspending until it is
 * dismissed.
 */
package app.reservation.ui

import jp.co.valvilio.travel.andro.R

import android.content.Context
import androidx.compose.material3.SnackbarHostState

class LoadStringLambda(
    val snackbarHostState: SnackbarHostState,
    val context: Context,
) {
    suspend operator fun invoke() {
        snackbarHostState.showSnackbar(context.resources.getString(R.string.reservation_request_failure))
    }
}
