package jp.co.valvilio.travel.andro.design.foundation.icon.colored

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp

/**
 * Draws an icon at the given size for the colored icons' previews. Not in the tree; written from
 * its callers (the star icons' IconPreview).
 */
@Composable
internal fun IconPreviewRenderer(icon: ImageVector, displayWidth: Dp, displayHeight: Dp) {
    Image(imageVector = icon, contentDescription = null, modifier = Modifier.size(displayWidth, displayHeight))
}
