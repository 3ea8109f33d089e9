/*
 * Shows the receipt-download loading indicator inside an animated visibility scope, tagged so
 * tests can find it.
 */
package app.reservation.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

internal object ReceiptDownloadDialogContent {
    @Composable
    fun AnimatedVisibilityScope.invoke() {
        DownloadLoading(modifier = Modifier.testTag("receiptDownloadLoadingDialog"))
    }
}
