/*
 * Returns a lambda for AnimatedVisibility content that shows ReceiptContent with the given
 * content. It tags the content receiptShowDownloadContentDialog so tests can find it.
 */
package app.reservation.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

fun AnimatedReceiptDialogContent(content: () -> Unit): @Composable AnimatedVisibilityScope.() -> Unit = {
    ReceiptContent(content, Modifier.testTag("receiptShowDownloadContentDialog"))
}
