/*
 * Releases the persisted read grant on the current media model's file URI. It uses the first value
 * emitted by uiState, and skips the release when the state, the media model or its URI is null.
 * Any exception thrown while releasing is caught by runCatching and logged instead of being
 * thrown.
 */
package editprofile

import android.content.Intent
import kotlinx.coroutines.flow.first
import logging.Logger

internal class ReleaseMediaPermissionLambda(
    private val viewModel: ProfileImageViewModel,
) {
    suspend operator fun invoke() {
        with(viewModel) {
            // first() suspends until uiState emits, and then only that single value is used.
            val state = uiState.first()
            // 释放 URI 持久授权
            state?.runCatching {
                mediaModel?.fileUri?.let { uri ->
                    context.contentResolver.releasePersistableUriPermission(
                        uri,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION
                    )
                }
            }?.onFailure { throwable ->
                Logger.error(throwable)
            }
        }
    }
}
