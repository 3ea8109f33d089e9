/*
 * Renders an image from one of several source kinds, with a status overlay and an optional remove
 * button on top. The Uri and String overloads wrap their argument in a TravelImageSource and hand
 * off to the main composable, which picks a loader by source kind: Glide for URIs, Coil for
 * network URLs, and a plain Image for vectors, painters and drawable resources. An ImageLoadError
 * state replaces whatever source was given with a bundled error drawable. The overlay dims the
 * image and shows a spinner, or an error icon and message, depending on the state. Callers own the
 * state and only receive taps back through the remove and retry callbacks.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.coil.CoilImage
import com.skydoves.landscapist.glide.GlideImage
import jp.co.valvilio.travel.andro.common.utils.annotations.toStringConstant
import jp.co.valvilio.travel.andro.design.foundation.R
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Overload for local content URIs; every parameter except the source is passed through unchanged.
 */
@Composable
fun TravelProgressiveImage(
    uri: Uri,
    imageState: TravelProgressiveImageState,
    modifier: Modifier = Modifier,
    showRemoveButton: Boolean = true,
    onRemoveClick: () -> Unit = { },
    onRetryClick: () -> Unit = { },
    contentDescription: String = "",
    contentScale: ContentScale = ContentScale.Fit,
) {
    // Wrapping in UriSource sends this image down the Glide branch of the main composable.
    TravelProgressiveImage(
        imageSource = TravelImageSource.UriSource(uri),
        imageState = imageState,
        modifier = modifier,
        showRemoveButton = showRemoveButton,
        onRemoveClick = onRemoveClick,
        onRetryClick = onRetryClick,
        contentDescription = contentDescription,
        contentScale = contentScale
    )
}

/**
 * Overload for remote images given as a URL string; the remaining parameters are passed through as
 * they are.
 */
@Composable
fun TravelProgressiveImage(
    url: String,
    imageState: TravelProgressiveImageState,
    modifier: Modifier = Modifier,
    showRemoveButton: Boolean = true,
    onRemoveClick: () -> Unit = { },
    onRetryClick: () -> Unit = { },
    contentDescription: String = "",
    contentScale: ContentScale = ContentScale.Fit,
) {
    // Wrapping in NetworkSource sends this image down the Coil branch of the main composable.
    TravelProgressiveImage(
        imageSource = TravelImageSource.NetworkSource(url),
        imageState = imageState,
        modifier = modifier,
        showRemoveButton = showRemoveButton,
        onRemoveClick = onRemoveClick,
        onRetryClick = onRetryClick,
        contentDescription = contentDescription,
        contentScale = contentScale
    )
}

/**
 * Box draws its children in declaration order: the image first, then the full-size overlay, then
 * the remove button. This order keeps the button above the dimming layer, so it stays visible and
 * tappable in every state.
 */
@Composable
fun TravelProgressiveImage(
    imageSource: TravelImageSource,
    imageState: TravelProgressiveImageState,
    modifier: Modifier = Modifier,
    showRemoveButton: Boolean = true,
    onRemoveClick: () -> Unit = { },
    onRetryClick: () -> Unit = { },
    contentDescription: String = "",
    contentScale: ContentScale = ContentScale.Fit,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        // The state is checked before the source. An ImageLoadError therefore shows the error
        // drawable for any source kind, filling the box with the caller's content scale.
        if (imageState == TravelProgressiveImageState.ImageLoadError) {
            Image(
                painter = painterResource(R.drawable.error_image),
                contentDescription = contentDescription,
                modifier = Modifier.fillMaxSize(),
                contentScale = contentScale
            )
        } else {
            // Each source kind gets its own branch. Every branch fills the box and applies the
            // same contentScale, so switching source kinds does not change the layout.
            when (imageSource) {
                is TravelImageSource.UriSource -> {
                    // The model is passed as a lambda rather than a value, so the URI is read when
                    // the loader asks for it.
                    GlideImage(
                        imageModel = { imageSource.uri },
                        modifier = Modifier.fillMaxSize(),
                        imageOptions = ImageOptions(contentScale = contentScale)
                    )
                }

                is TravelImageSource.VectorSource -> {
                    Image(
                        imageVector = imageSource.vector,
                        contentDescription = contentDescription,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = contentScale
                    )
                }

                is TravelImageSource.PainterSource -> {
                    Image(
                        painter = imageSource.painter,
                        contentDescription = contentDescription,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = contentScale
                    )
                }

                is TravelImageSource.DrawableSource -> {
                    Image(
                        painter = painterResource(id = imageSource.resId),
                        contentDescription = contentDescription,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = contentScale
                    )
                }

                is TravelImageSource.NetworkSource -> {
                    // Network URLs are loaded through Coil, while local URIs go through Glide.
                    CoilImage(
                        imageModel = { imageSource.url },
                        modifier = Modifier.fillMaxSize(),
                        imageOptions = ImageOptions(contentScale = contentScale)
                    )
                }
            }
        }

        // The overlay is drawn after the image so that its dimming and indicators cover the image.
        // Retry taps from the overlay go straight to the caller's onRetryClick.
        TravelProgressiveImageStateOverlay(imageState = imageState, onRetryButtonClicked = onRetryClick)

        // The button is pinned to the top-end corner with small padding. Its accessibility label
        // prefixes the caller's description, so the default empty description reads as "Remove ".
        if (showRemoveButton) {
            TravelIconButton(
                icon = IconResource.DrawableResource(R.drawable.ic_no_availability),
                onClick = onRemoveClick,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(TravelTheme.spacing.small2),
                contentDescription = "Remove $contentDescription",
                iconButtonSize = TravelTheme.iconSize.large3,
                iconSize = TravelTheme.iconSize.extraSmall2,
                type = IconButtonType.Filled,
                contentColor = TravelTheme.colors.onCanvasVariant,
                backgroundColor = TravelTheme.colors.canvasVariant,
            )
        }
    }
}

@PreviewLightDark
@Composable
fun PreviewTravelProgressiveImage() {
    TravelTheme {

    }
}

/**
 * Fills its parent and draws a dimming layer plus a state indicator; it only reads the state and
 * reports retry taps.
 */
@Composable
private fun TravelProgressiveImageStateOverlay(
    imageState: TravelProgressiveImageState,
    onRetryButtonClicked: () -> Unit,
) {
    // The context is read here because the error message must be resolved to text inside the Error
    // branch.
    val context = LocalContext.current
    // Finished and ImageLoadError stay transparent because the image or error drawable underneath
    // is the final content. Initial, Error and Loading dim the image with black at the theme's
    // mediumOverlay alpha.
    val backgroundColor = when (imageState) {
        TravelProgressiveImageState.Finished,
        TravelProgressiveImageState.ImageLoadError -> Color.Transparent

        TravelProgressiveImageState.Initial,
        is TravelProgressiveImageState.Error,
        is TravelProgressiveImageState.Loading ->
            Color.Black.copy(
                alpha = TravelTheme.alpha.mediumOverlay
            )
    }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = backgroundColor),
        contentAlignment = Alignment.Center,
    ) {
        // Initial is grouped with Loading, so a spinner appears even before loading starts.
        // Finished and ImageLoadError add nothing on top of the image.
        when (imageState) {
            TravelProgressiveImageState.Finished,
            TravelProgressiveImageState.ImageLoadError -> {}

            TravelProgressiveImageState.Initial,
            is TravelProgressiveImageState.Loading ->
                TravelLoading(
                    iconSize = TravelTheme.iconSize.extraLarge1,
                    color = TravelTheme.colors.onCanvasVariant
                )

            is TravelProgressiveImageState.Error -> {
                // The error icon and message are stacked vertically and centred horizontally
                // inside the dimmed box.
                Column(
                    modifier = Modifier.padding(TravelTheme.spacing.small3),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The icon works as the retry control only when the state's canRetry flag is
                    // true. Otherwise it gets a bare Modifier and ignores taps.
                    TravelIcon(
                        icon = imageState.icon,
                        size = TravelTheme.iconSize.large2,
                        tint = TravelTheme.colors.onCanvasVariant,
                        // Retry tap target without a ripple indication
                        modifier = if (imageState.canRetry) {
                            Modifier.clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                                onClick = onRetryButtonClicked
                            )
                        } else {
                            Modifier
                        }
                    )
                    // A null errorMessage falls back to an empty string, so the icon still shows
                    // with blank text beneath it. A non-null message is resolved to text through
                    // the current context.
                    TravelText(
                        text = imageState.errorMessage?.toStringConstant(context) ?: "",
                        modifier = Modifier.padding(top = TravelTheme.spacing.small2),
                        style = TravelTheme.typography.labelMedium.copy(fontWeight = FontWeight.Normal),
                        color = TravelTheme.colors.onCanvasVariant,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }
}
