/*
 * A MediaUploadGridItem variant carrying composable content drawn inside a RowScope receiver.
 */
package media.upload.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

data class PlaceholderItem(val content: @Composable RowScope.() -> Unit): MediaUploadGridItem()
