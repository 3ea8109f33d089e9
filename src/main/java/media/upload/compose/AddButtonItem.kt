package media.upload.compose

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.RowScope

/**
 * List entry whose content draws inside a RowScope receiver.
 */
data class AddButtonItem(val content: @Composable RowScope.() -> Unit): MediaUploadGridItem()
