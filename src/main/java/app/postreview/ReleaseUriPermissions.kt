/*
 * Releases the persisted read permission on each file URI in the view model's current media
 * uploads. It logs and skips any release that fails, so the rest are still tried.
 */
package app.postreview

import android.content.Intent
import kotlinx.coroutines.flow.firstOrNull
import logging.Logger3

class ReleaseUriPermissions(
    private val viewModel: ReviewPostViewModel,
) {
    suspend operator fun invoke() {
        // Takes only the first value of the flow; when that is null or the flow ends empty,
        // nothing is released.
        val current = viewModel.mediaUploads.firstOrNull() ?: return
        for (mediaModel in current.mediaList) {
            runCatching {
                mediaModel.fileUri?.let { uri ->
                    viewModel.appContext.contentResolver.releasePersistableUriPermission(
                        uri,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION
                    )
                }
            }.onFailure {
                Logger3.instance.error(it.message, exception = it)
            }
        }
    }
}
