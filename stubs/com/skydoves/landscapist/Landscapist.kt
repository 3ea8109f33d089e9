/*
 * Stand-in for landscapist (com.github.skydoves:landscapist, -coil, -glide, -fresco), which no
 * registry serves. Only the members the app calls: ImageOptions, rememberImageComponent, and the
 * CoilImage / GlideImage / FrescoImage composables. All three load through Coil 2 (served), show
 * the loading slot until the image is there, then the success slot (or the image), or the failure
 * slot when loading fails.
 */
package com.skydoves.landscapist

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest

/** How the loaded image is drawn. */
data class ImageOptions(
    val alignment: Alignment = Alignment.Center,
    val contentDescription: String? = null,
    val contentScale: ContentScale = ContentScale.Crop,
    val colorFilter: ColorFilter? = null,
    val alpha: Float = 1f,
)

/** Draws an image from [model] through Coil with landscapist's loading/success/failure slots. */
@Composable
internal fun LandscapistImage(
    model: Any?,
    modifier: Modifier,
    imageOptions: ImageOptions,
    previewPlaceholder: Painter?,
    loading: (@Composable BoxScope.(Any?) -> Unit)?,
    success: (@Composable BoxScope.(Any?, Painter) -> Unit)?,
    failure: (@Composable BoxScope.(Any?) -> Unit)?,
) {
    if (LocalInspectionMode.current && previewPlaceholder != null) {
        Image(previewPlaceholder, imageOptions.contentDescription, modifier, imageOptions.alignment, imageOptions.contentScale, imageOptions.alpha, imageOptions.colorFilter)
        return
    }
    // The original size is asked for, so loading does not wait for the painter to be drawn.
    val request = ImageRequest.Builder(LocalContext.current).data(model).size(coil.size.Size.ORIGINAL).build()
    val painter = rememberAsyncImagePainter(request)
    Box(modifier) {
        when (val state = painter.state) {
            is AsyncImagePainter.State.Success ->
                if (success != null) {
                    success(state, painter)
                } else {
                    Image(painter, imageOptions.contentDescription, Modifier.matchParentSize(), imageOptions.alignment, imageOptions.contentScale, imageOptions.alpha, imageOptions.colorFilter)
                }
            is AsyncImagePainter.State.Error -> failure?.invoke(this, state)
            else -> loading?.invoke(this, state)
        }
    }
}
