package app.design.sheets

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.media.config.HiddenState
import app.media.config.MediaConfig

/**
 * The upload section's add tile under the name MediaUploadSection calls (declared nowhere in the tree): the code's
 * compiled tile, AddButtonContent.
 */
@Composable
internal fun RowScope.MediaUploadAddButton(
    @StringRes mediaLabel: Int,
    config: MediaConfig?,
    launcher: ManagedActivityResultLauncher<PickVisualMediaRequest, *>?,
) {
    AddButtonContent(mediaLabel, config, launcher)(this)
}

/**
 * The picker request of a media config (the code's is under an obfuscated name whose body is found nowhere; chosen:
 * images only when the config asks for a receipt, else images and videos).
 */
internal fun pickRequestOf(config: MediaConfig): PickVisualMediaRequest = PickVisualMediaRequest(
    if (config == HiddenState) ActivityResultContracts.PickVisualMedia.ImageOnly
    else ActivityResultContracts.PickVisualMedia.ImageAndVideo
)
