/*
 * Builds the page lambda for an image pager. Each page takes its Media by index, shows the
 * thumbnail when the video id is non-empty and the url otherwise, and loads it with NetworkImage
 * through the COIL loader type. When clickable, a tap writes the page's index into openedPage,
 * which the caller's composition can observe.
 */
package app.gallery.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import app.ui2.ImageLoader
import image.ImageLoaderType
import image.NetworkImage
import jp.co.valvilio.travel.andro.common.gallery.Media
import kotlinx.collections.immutable.ImmutableList

/**
 * Image page content; when [clickable], tapping a page stores its index in [openedPage].
 */
internal fun mediaPageClickOpenContent(
    items: ImmutableList<Media>,
    pagePadding: Dp,
    contentScale: ContentScale,
    imageLoader: ImageLoader,
    clickable: Boolean,
    openedPage: MutableState<Int?>,
): @Composable PagerScope.(page: Int) -> Unit = { page ->
    val media = items[page]
    val videoId = media.videoId
    val imageUrl = if (!videoId.isNullOrEmpty()) media.thumbnailUrl else media.url
    var pageModifier = Modifier.fillMaxSize().padding(pagePadding)
    if (clickable) {
        // Added after padding, so only the padded content area takes taps. The state is assigned,
        // never toggled or cleared here.
        pageModifier = pageModifier.then(Modifier.clickable { openedPage.value = page })
    }
    NetworkImage(
        imageUrl,
        ImageLoaderType.COIL,
        pageModifier,
        contentScale,
        imageLoader = imageLoader,
    )
}
