/*
 * Shows an image fetched from a URL through a caller-chosen Landscapist loader (Glide, Coil or
 * Fresco), with shared loading and failure visuals and optional zoom gestures. NetworkImage builds
 * one ImageOptions and one zoom modifier up front and hands both to whichever loader the library
 * argument selects, so switching loaders changes only the fetch, not the styling or gestures.
 * StaticLoadingView fills the loader's box during a fetch, and FailureImage is the default failure
 * slot, scaled by ErrorContentScale. In inspection mode no loader runs and the placeholder painter
 * is drawn instead.
 */
package app.ui2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.ScaleFactor
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.coil.CoilImage
import com.skydoves.landscapist.components.rememberImageComponent
import com.skydoves.landscapist.fresco.FrescoImage
import com.skydoves.landscapist.glide.GlideImage
import jp.co.valvilio.travel.andro.design.foundation.R
import jp.co.valvilio.travel.andro.design.foundation.component.TravelLoading
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.component.helper.toPainter
import net.engawapg.lib.zoomable.ScrollGesturePropagation
import net.engawapg.lib.zoomable.rememberZoomState
import net.engawapg.lib.zoomable.zoomable

/**
 * Delegates to ContentScale.Inside, so an image is only shrunk to fit, never enlarged: a 400x200
 * source in a 200x200 box gets factor min(200/400, 200/200) = 0.5, while a 50x50 source keeps
 * factor 1.
 */
val ErrorContentScale: ContentScale = object : ContentScale {
    override fun computeScaleFactor(srcSize: Size, dstSize: Size): ScaleFactor =
        ContentScale.Inside.computeScaleFactor(srcSize, dstSize)
}

/**
 * Draws the error drawable by default with a null content description, so accessibility services
 * treat it as decorative; the caller's modifier alone decides its size and position.
 */
@Composable
fun FailureImage(
    modifier: Modifier = Modifier,
    painter: Painter = painterResource(R.drawable.error_image),
    contentScale: ContentScale = ErrorContentScale,
) {
    Image(
        painter = painter,
        contentDescription = null,
        modifier = modifier,
        contentScale = contentScale
    )
}

@Composable
fun LoadingView(modifier: Modifier = Modifier) {
    // The box takes the full width, but its height comes from the spinner, which is centred inside
    // it.
    Box(
        modifier = modifier.fillMaxWidth()
    ) {
        TravelLoading(
            modifier = Modifier.align(Alignment.Center)
        )
    }
}

@Composable
fun StaticLoadingView(
    painter: Painter,
    modifier: Modifier = Modifier,
) {
    // Fills the space the loader gives during a fetch; the image has no size modifier, so it is
    // measured at the painter's intrinsic size capped by the box and placed at the box's default
    // top-start position.
    Box(
        modifier = modifier.fillMaxSize()
    ) {
        Image(
            painter = painter,
            contentDescription = "",
            contentScale = ContentScale.Crop
        )
    }
}

@Composable
fun NetworkImage(
    url: String?,
    library: ImageLoader,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Crop,
    colorFilter: ColorFilter? = null,
    alpha: Float = 1f,
    placeholder: IconResource = IconResource.DrawableResource(R.drawable.no_image),
    loadingImage: IconResource = IconResource.DrawableResource(R.drawable.no_image),
    success: @Composable (BoxScope.(Painter) -> Unit)? = null,
    failure: @Composable BoxScope.() -> Unit = { FailureImage(modifier = modifier) },
    imageOptions: ZoomableOptions? = null,
) {
    val isInspectionMode = LocalInspectionMode.current
    // The empty builder adds no plugins, so each loader relies only on the slots passed below.
    val component = rememberImageComponent { }
    // Built once and shared by all three loaders, so content scale, tint and alpha stay the same
    // whichever library is chosen.
    val loaderOptions = ImageOptions(
        contentScale = contentScale,
        colorFilter = colorFilter,
        alpha = alpha,
    )
    // Serves both as the inspection-mode image and as the source of the zoom state's content size.
    val placeholderPainter = placeholder.toPainter()

    // A zoom state supplied in the options wins; otherwise one is remembered here from the
    // placeholder's intrinsic size, so it describes the placeholder's dimensions, not those of the
    // downloaded picture.
    val zoomState = imageOptions?.zoomState ?: rememberZoomState(
        contentSize = placeholderPainter.intrinsicSize,
    )

    // Zooming is only enabled when zoom options are given.
    val zoomableModifier = Modifier.zoomable(
        zoomState = zoomState,
        zoomEnabled = imageOptions != null,
        enableOneFingerZoom = imageOptions?.enableOneFingerZoom ?: false,
        scrollGesturePropagation = imageOptions?.scrollGesturePropagation
            ?: ScrollGesturePropagation.ContentEdge,
        onTap = imageOptions?.onTap ?: {},
        onDoubleTap = if (imageOptions != null) {
            { position -> ZoomAnimationJob(imageOptions, zoomState)(position) }
        } else {
            {}
        },
    ).then(modifier)

    // Previews cannot load network images, so the placeholder is drawn instead.
    if (isInspectionMode) {
        // Uses the same zoom modifier, scale, alpha and tint as the loaders, so a preview lays out
        // like the real image.
        Image(
            painter = placeholderPainter,
            contentDescription = null,
            modifier = zoomableModifier,
            contentScale = contentScale,
            alpha = alpha,
            colorFilter = colorFilter,
        )
    } else {
        // Each library has two call forms that differ only in the success slot. When success is
        // null, that slot is left out and the loader's own success rendering, driven by
        // loaderOptions, draws the image.
        when (library) {
            // In every branch, loading shows StaticLoadingView with the loadingImage painter while
            // the fetch runs, and failure forwards to the caller's slot inside the loader's box.
            ImageLoader.GLIDE -> if (success != null) {
                // The success adapter ignores the image state and passes only the painter to the
                // caller's BoxScope lambda.
                GlideImage(
                    imageModel = { url },
                    modifier = zoomableModifier,
                    component = component,
                    imageOptions = loaderOptions,
                    previewPlaceholder = placeholder.toPainter(),
                    loading = { StaticLoadingView(painter = loadingImage.toPainter()) },
                    success = { _, painter -> success(painter) },
                    failure = { failure() },
                )
            } else {
                GlideImage(
                    imageModel = { url },
                    modifier = zoomableModifier,
                    component = component,
                    imageOptions = loaderOptions,
                    previewPlaceholder = placeholder.toPainter(),
                    loading = { StaticLoadingView(painter = loadingImage.toPainter()) },
                    failure = { failure() },
                )
            }

            ImageLoader.COIL -> if (success != null) {
                // Coil takes the model as a lambda returning the URL, the same shape as Glide.
                CoilImage(
                    imageModel = { url },
                    modifier = zoomableModifier,
                    component = component,
                    imageOptions = loaderOptions,
                    previewPlaceholder = placeholder.toPainter(),
                    loading = { StaticLoadingView(painter = loadingImage.toPainter()) },
                    success = { _, painter -> success(painter) },
                    failure = { failure() },
                )
            } else {
                CoilImage(
                    imageModel = { url },
                    modifier = zoomableModifier,
                    component = component,
                    imageOptions = loaderOptions,
                    previewPlaceholder = placeholder.toPainter(),
                    loading = { StaticLoadingView(painter = loadingImage.toPainter()) },
                    failure = { failure() },
                )
            }

            ImageLoader.FRESCO -> if (success != null) {
                // Fresco takes the URL string directly rather than through a lambda; the other
                // slots match the Glide and Coil calls.
                FrescoImage(
                    imageUrl = url,
                    modifier = zoomableModifier,
                    component = component,
                    imageOptions = loaderOptions,
                    previewPlaceholder = placeholder.toPainter(),
                    loading = { StaticLoadingView(painter = loadingImage.toPainter()) },
                    success = { _, painter -> success(painter) },
                    failure = { failure() },
                )
            } else {
                FrescoImage(
                    imageUrl = url,
                    modifier = zoomableModifier,
                    component = component,
                    imageOptions = loaderOptions,
                    previewPlaceholder = placeholder.toPainter(),
                    loading = { StaticLoadingView(painter = loadingImage.toPainter()) },
                    failure = { failure() },
                )
            }
        }
    }
}

@Preview
@Composable
private fun PreviewGlideImage() = TravelSurface {
    // In a preview, LocalInspectionMode is true, so only the placeholder is drawn and this URL is
    // never fetched.
    NetworkImage(
        url = "https://images.example/sample-image.png",
        library = ImageLoader.GLIDE,
        contentScale = ContentScale.Crop,
        placeholder = IconResource.DrawableResource(R.drawable.no_image),
        loadingImage = IconResource.DrawableResource(R.drawable.no_image),
    )
}

@Preview
@Composable
private fun PreviewCoilImage() = TravelSurface {
    // With no zoom options, the zoom state here is sized from the no_image placeholder, and
    // zooming stays disabled.
    NetworkImage(
        url = "https://images.example/sample-image.png",
        library = ImageLoader.COIL,
        contentScale = ContentScale.Crop,
        placeholder = IconResource.DrawableResource(R.drawable.no_image),
        loadingImage = IconResource.DrawableResource(R.drawable.no_image),
    )
}

@Preview
@Composable
private fun PreviewFrescoImage() = TravelSurface {
    // This is the only preview with a fixed 300x200 dp size, which reaches the placeholder Image
    // through the zoom modifier chain.
    NetworkImage(
        url = "https://images.example/sample-image.png",
        library = ImageLoader.FRESCO,
        contentScale = ContentScale.Crop,
        placeholder = IconResource.DrawableResource(R.drawable.no_image),
        loadingImage = IconResource.DrawableResource(R.drawable.no_image),
        modifier = Modifier.size(width = 300.dp, height = 200.dp)
    )
}
