package jp.co.valvilio.travel.andro.design.foundation.component

import android.net.Uri
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Represents the different types of image sources.
 *
 * This sealed interface provides a unified way to handle different image sources
 * including local resources, URIs, painters, vector drawables, and network URLs.
 */
sealed interface TravelImageSource {
    /**
     * Image source from drawable resource ID.
     * @param resId The drawable resource ID
     */
    data class DrawableSource(
        val resId: Int
    ) : TravelImageSource

    /**
     * Image source from URI.
     * @param uri The URI of the image
     */
    data class UriSource(val uri: Uri) : TravelImageSource

    /**
     * Image source from Painter.
     * @param painter The painter to display
     */
    data class PainterSource(
        val painter: Painter
    ) : TravelImageSource

    /**
     * Image source from ImageVector.
     * @param vector The vector image to display
     */
    data class VectorSource(
        val vector: ImageVector
    ) : TravelImageSource

    /**
     * Image source from network URL (String).
     * @param url The network URL of the image
     */
    data class NetworkSource(
        val url: String
    ) : TravelImageSource
}
