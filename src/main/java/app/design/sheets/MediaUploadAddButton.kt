package app.design.sheets

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.media.AddMediaButton
import app.media.config.HiddenState
import app.media.config.MediaConfig

/**
 * The upload section's add tile: its label, and a tap that opens the picker (images only when the media
 * config asks for a receipt, else images and videos). Declared nowhere in the tree; written from
 * MediaUploadSection's call.
 */
@Composable
internal fun RowScope.MediaUploadAddButton(
    @StringRes mediaLabel: Int,
    config: MediaConfig?,
    launcher: ManagedActivityResultLauncher<PickVisualMediaRequest, *>?,
) {
    AddMediaButton(
        title = stringResource(mediaLabel),
        onClick = {
            launcher?.launch(
                PickVisualMediaRequest(
                    if (config == HiddenState) ActivityResultContracts.PickVisualMedia.ImageOnly
                    else ActivityResultContracts.PickVisualMedia.ImageAndVideo
                )
            )
        },
        modifier = Modifier.weight(1f).aspectRatio(1f),
    )
}
