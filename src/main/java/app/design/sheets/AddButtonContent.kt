/*
 * Builds a row-scope composable that shows one media-add button taking an equal share of its row's
 * width, where a tap opens the given visual media picker with a request derived from the media
 * config.
 */
package app.design.sheets

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.media.AddMediaButton
import app.media.config.MediaConfig

/**
 * A tap does nothing when config is null or when launcher is null, so callers can pass either as
 * null while the picker is unavailable.
 */
internal fun AddButtonContent(
    labelResId: Int,
    config: MediaConfig?,
    launcher: ManagedActivityResultLauncher<PickVisualMediaRequest, *>?,
): @Composable RowScope.() -> Unit = {
    AddMediaButton(
        title = stringResource(labelResId),
        // The merged LambdaDispatcher's kind 5, inline: with a media config, the picker is launched for its request.
        onClick = { if (config != null) launcher?.launch(pickRequestOf(config)) },
        modifier = Modifier.weight(1f).fillMaxWidth()
    )
}
