/*
 * Draws one thumbnail of a lazy media row: the item at index is sized, clipped by its position,
 * loaded through Coil with cropping, and overlaid with a video marker when needed. When clickable,
 * a tap writes the item's index into selectedIndex, the state shared by every thumbnail in the
 * row.
 */
package pc

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.DpSize
import jp.co.valvilio.travel.andro.common.gallery.Media
import kotlinx.collections.immutable.ImmutableList
import app.ui2.ImageLoaderType
import app.ui2.NetworkImage

@Composable
fun LazyItemScope.mediaThumbnailItem(
    items: List<Media>,
    fillWidth: Boolean,
    imageSize: DpSize,
    mediaList: ImmutableList<Media>,
    rounded: Boolean,
    allCorners: RoundedCornerShape,
    startCorners: RoundedCornerShape,
    endCorners: RoundedCornerShape,
    clickable: Boolean,
    selectedIndex: MutableState<Int?>,
    index: Int
) {
    val media = items[index]
    // fillWidth makes the item as wide as the lazy list's viewport at the given height; otherwise
    // it takes the exact DpSize.
    val modifier = if (fillWidth) {
        Modifier.fillParentMaxWidth().height(imageSize.height)
    } else {
        Modifier.size(imageSize.width, imageSize.height)
    }

    val imagePath = if (!media.isVideo.isNullOrEmpty()) media.listImg else media.img

    // Unless every item is rounded, only the outer ends of the row get rounded corners
    val imageModifier = modifier.then(
        when {
            // With three items and rounded false: index 0 clips startCorners, 1 stays unclipped, 2
            // clips endCorners; a single item is caught here and clipped with allCorners.
            index == 0 -> if (mediaList.size > 1) {
                if (rounded) Modifier.clip(allCorners) else Modifier.clip(startCorners)
            } else {
                Modifier.clip(allCorners)
            }
            index == mediaList.size - 1 -> if (rounded) Modifier.clip(allCorners) else Modifier.clip(endCorners)
            else -> if (rounded) Modifier.clip(allCorners) else Modifier
        }
    )

    Box(modifier = imageModifier) {
        var mod: Modifier = Modifier.fillMaxSize()
        if (clickable) {
            // Keying on index as well keeps the lambda from writing a stale position if this item
            // is recomposed for another index.
            val onClick = remember(selectedIndex, index) {
                { selectedIndex.value = index }
            }
            mod = mod.then(Modifier.clickable(onClick = onClick))
        }

        NetworkImage(
            path = imagePath,
            loadStrategy = ImageLoaderType.COIL,
            modifier = mod,
            contentScale = ContentScale.Crop
        )

        // The marker needs only a non-null isVideo and is drawn above the image inside the same
        // clipped Box.
        if (media.isVideo != null) {
            VideoCover()
        }
    }
}
