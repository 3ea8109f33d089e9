/*
 * Wraps the uploading dialog's review count, photo count, dismiss callback and modifier so the
 * dialog can be passed as a composable function.
 */
package app.postreview

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class PostReviewUploadingDialogContent(
    val reviewCount: Int,
    val photoCount: Int,
    val onDismiss: () -> Unit,
    val modifier: Modifier,
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        PostReviewUploadingDialog(reviewCount, photoCount, onDismiss, modifier)
    }
}
