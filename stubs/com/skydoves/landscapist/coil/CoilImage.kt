/* Stand-in for landscapist-coil's CoilImage (see com/skydoves/landscapist/Landscapist.kt); loads through Coil. */
package com.skydoves.landscapist.coil

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.LandscapistImage
import com.skydoves.landscapist.components.ImageComponent

@Composable
fun CoilImage(
    imageModel: () -> Any?,
    modifier: Modifier = Modifier,
    component: ImageComponent = ImageComponent(),
    imageOptions: ImageOptions = ImageOptions(),
    previewPlaceholder: Painter? = null,
    loading: (@Composable BoxScope.(Any?) -> Unit)? = null,
    success: (@Composable BoxScope.(Any?, Painter) -> Unit)? = null,
    failure: (@Composable BoxScope.(Any?) -> Unit)? = null,
) {
    // component is not passed on, so its plugins never run, unlike landscapist, which applies them
    // to the image.
    LandscapistImage(imageModel(), modifier, imageOptions, previewPlaceholder, loading, success, failure)
}
