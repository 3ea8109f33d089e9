package app.gallery.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import app.ui2.ImageLoader
import image.ImageLoaderType
import image.NetworkImage
import jp.co.valvilio.travel.andro.common.gallery.Media
import jp.co.valvilio.travel.andro.design.foundation.video.VideoPlayerView
import kotlinx.collections.immutable.ImmutableList

/**
 * Page content for a media pager: pages with a numeric video id play the video,
 * all others show the image (the thumbnail when a video id is set).
 */
internal fun mediaPageContent(
    items: ImmutableList<Media>,
    pagePadding: Dp,
    contentScale: ContentScale,
    imageLoader: ImageLoader,
): @Composable PagerScope.(page: Int) -> Unit = { page ->
    val media = items[page]
    val videoId = media.videoId
    val imageUrl = if (!videoId.isNullOrEmpty()) media.thumbnailUrl else media.url
    val playableVideoId = media.videoId?.toIntOrNull()
    if (playableVideoId == null) {
        // Shown when videoId is null or not an integer. A non-empty, non-numeric videoId still
        // switches the image to thumbnailUrl; an empty one keeps url.
        NetworkImage(
            imageUrl,
            ImageLoaderType.COIL,
            Modifier.fillMaxSize().padding(pagePadding),
            contentScale,
            imageLoader = imageLoader,
        )
    } else {
        // The player fills the page without pagePadding and ignores contentScale.
        VideoPlayerView(playableVideoId, Modifier.fillMaxSize())
    }
}
