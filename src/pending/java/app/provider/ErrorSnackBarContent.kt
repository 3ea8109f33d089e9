/*
 * Shows a TravelError snackbar on the given host. errorId 0 uses ProviderDetailComposables'
 * ShowErrorSnackBar, and any other id uses ProviderReviewUi's.
 */
package app.provider

import androidx.compose.runtime.Composable
import app.review.ui2.ProviderReviewUi
import jp.co.valvilio.travel.andro.common.error.TravelError

@Composable
fun ErrorSnackBarContent(
    errorId: Int,
    error: TravelError,
    snackBarHostState: X.L6_2,
) {
    when (errorId) {
        0 -> {
            with(ProviderDetailComposables) { ShowErrorSnackBar(error, snackBarHostState) }
        }

        else -> {
            with(ProviderReviewUi) { ShowErrorSnackBar(error, snackBarHostState) }
        }
    }
}
