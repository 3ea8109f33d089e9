/*
 * Shows a snackbar with the reservation_detail_cant_book_ticket string, suspending while the host
 * state shows it.
 */
package app.reservation.ui

import jp.co.valvilio.travel.andro.R

import android.content.Context
import androidx.compose.material3.SnackbarHostState

suspend fun showCouponMessageSuspend(snackbarHostState: SnackbarHostState, context: Context) {
    val message = context.resources.getString(R.string.reservation_detail_cant_book_ticket)
    snackbarHostState.showSnackbar(message)
}
