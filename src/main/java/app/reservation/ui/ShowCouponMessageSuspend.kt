package app.reservation.ui

import jp.co.valvilio.travel.andro.R

import android.content.Context
import androidx.compose.material3.SnackbarHostState

/**
 * Suspends until the snackbar showing the can't-book message is dismissed.
 */
suspend fun showCouponMessageSuspend(viewModel: SnackbarHostState, context: Context) {
    val string = context.resources.getString(R.string.reservation_detail_cant_book_ticket)
    viewModel.showSnackbar(string)
}
