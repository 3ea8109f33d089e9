/*
 * Draws a horizontal strip of media thumbnails and opens a full screen gallery when one of them is
 * tapped. MediaRow keeps the tapped index in saved state; while it is set, FullScreenGallery is
 * shown from that index, writes page changes back into the same state and clears it on dismiss.
 * MediaRow picks each item's corner shape from its position, and MediaRowItem draws the image with
 * an optional VideoCover on top. A trailing SeeAllReviewsCard is added only when showSeeAll is on
 * and a click handler is given. The preview functions pass sample lists through MediaRow, and one
 * of them draws GIF items through JetCoil3Gif.
 */
package app.gallery.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil3.compose.rememberAsyncImagePainter
import coil3.request.ImageRequest
import coil3.request.crossfade
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.BoldChevronRight
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Play
import jp.co.valvilio.travel.andro.design.foundation.theme.green700
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.DpSize
import jp.co.valvilio.travel.andro.common.gallery.Media
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * containerColor is used as every item's size, width as the row's horizontal content padding and
 * height as the gap between items. itemContent is only handed on to the gallery, never to the
 * row's items.
 */
@Composable
fun MediaRow(
    mediaList: ImmutableList<Media>,
    modifier: Modifier = Modifier,
    containerColor: DpSize = DpSize(135.dp, 90.dp),
    width: Dp = TravelTheme.spacing.medium1,
    height: Dp = TravelTheme.spacing.small2,
    showIndicator: Boolean = true,
    showVideo: Boolean = false,
    showSeeAll: Boolean = true,
    onMediaClick: (() -> Unit)? = null,
    isVisible: Boolean = false,
    itemContent: (@Composable BoxScope.(Int) -> Unit)? = null,
) {
    // Index of the item opened in the full screen gallery, null while the gallery is closed.
    val fullScreenIndex = rememberSaveable { mutableStateOf<Int?>(null) }
    // Used whole only when the list has a single item, so that item is rounded on every corner.
    val cornerRadius = TravelTheme.radius.medium

    // The first item is rounded on its start side and the last on its end side, while inner edges
    // stay square.
    val borderStartClickable = RoundedCornerShape(topStart = 8.dp, bottomStart = 8.dp)
    val borderEndClickable = RoundedCornerShape(topEnd = 8.dp, bottomEnd = 8.dp)

    val selectedIndex = fullScreenIndex.value
    // The gallery is composed next to the row whenever an index is set; a null index means it is
    // closed.
    if (selectedIndex != null) {
        // onCount stores the current page, so a recreated screen reopens the gallery on the page
        // last shown rather than on the one first tapped.
        FullScreenGallery(
            mediaList = mediaList,
            onDismissRequest = { fullScreenIndex.value = null },
            onCount = { fullScreenIndex.value = it },
            initialIndex = selectedIndex,
            customContent = itemContent,
        )
    }

    LazyRow(
        modifier = modifier,
        contentPadding = PaddingValues(horizontal = width),
        horizontalArrangement = Arrangement.spacedBy(height),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        itemsIndexed(mediaList) { index, media ->
            val shape = when {
                // Example with three items, showSeeAll on and onMediaClick null: index 0 gets the
                // start corners, index 2 the end corners and index 1 a plain rectangle. If a
                // handler is given, index 2 stays square because the card follows it.
                mediaList.size == 1 -> cornerRadius
                index == 0 -> borderStartClickable
                index == mediaList.lastIndex && !(showSeeAll && onMediaClick != null) -> borderEndClickable
                else -> RectangleShape
            }
            // A tap stores this index, and the next composition opens the gallery on it.
            MediaRowItem(
                media = media,
                size = containerColor,
                shape = shape,
                showIndicator = showIndicator,
                showVideo = showVideo,
                isVisible = isVisible,
                onClick = { fullScreenIndex.value = index },
            )
        }
        // Uses the same condition as the last-item shape check, so the card and a square last item
        // always go together.
        if (showSeeAll && onMediaClick != null) {
            item { SeeAllReviewsCard(onclickSeeAll = onMediaClick) }
        }
    }
}

@Composable
fun VideoCover(modifier: Modifier = Modifier) {
    // alpha covers the black fill and the play icon alike, and the caller's modifier is applied
    // after fillMaxSize, alpha and background.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .alpha(TravelTheme.alpha.lowOverlay)
            .background(Color.Black)
            .then(modifier),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        TravelIcon(
            icon = IconResource.ImageVector(Icons.Outlined.Play),
            size = TravelTheme.iconSize.extraLarge1,
            tint = TravelTheme.colors.onCanvasVariant
        )
    }
}

@Composable
fun SeeAllReviewsCard(
  modifier: Modifier = Modifier,
  onclickSeeAll: () -> Unit,
) {
  // Clipping before background and clickable makes both the fill and the touch ripple follow the
  // rounded corners.
  Column(
        modifier = Modifier
            .clip(TravelTheme.radius.medium)
            .background(TravelTheme.colors.primaryContainer)
            .clickable { onclickSeeAll() }
            .then(modifier),
        verticalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small2),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The padding sits inside the round green fill, so the chevron appears in a filled circle.
        TravelIcon(
            icon = IconResource.ImageVector(Icons.Outlined.BoldChevronRight),
            modifier = Modifier
                .clip(TravelTheme.radius.full)
                .background(green700)
                .padding(TravelTheme.spacing.small3),
            tint = TravelTheme.colors.onPrimary,
            size = TravelTheme.iconSize.small3
        )
        TravelText(
            text = stringResource(id = R.string.listitem_see_all_reviews),
            color = TravelTheme.colors.primary,
            style = TravelTheme.typography.bodySmall.copy(
                fontWeight = FontWeight.W600
            )
        )
    }
}

@Composable
fun MediaViewPreview() {
    TravelTheme {
        MediaRow(
            mediaList = samplePagerImages.toImmutableList()
        )
    }
}

@Composable
fun MediaViewPreviewTwoImages() {
  TravelTheme {
    MediaRow(
        mediaList = sampleReviewImages.toImmutableList()
    )
  }
}

@Composable
fun MediaViewPreviewThreeImages() {
  TravelTheme {
    MediaRow(
        mediaList = sampleReviewImagesThreeImages.toImmutableList()
    )
  }
}

/**
 * Runs without the theme wrapper and takes the single-item branch, rounding every corner.
 */
@Composable
fun MediaViewPreviewOneImage() {
    MediaRow(
        mediaList = sampleReviewImages.take(1).toImmutableList(),
        modifier = Modifier.size(120.dp)
    )
}

/**
 * Both see-all conditions hold here, so the card follows the two images and the second image stays
 * square.
 */
@Composable
fun MediaViewPreviewAll() {
  TravelTheme {
    MediaRow(
        mediaList = sampleReviewImages.toImmutableList(),
        showSeeAll = true,
        onMediaClick = {}
    )
  }
}

@Composable
fun MediaViewPreviewClip() {
  TravelTheme {
    val mediaList = sampleReviewImagesClip.toImmutableList()
    // itemContent reaches only the full screen gallery, so this difference shows once an item has
    // been opened.
    MediaRow(
        mediaList = mediaList,
        itemContent = { index ->
          val IMAGE_CLIP = "Clip"
          val shouldAnimate = mediaList[index].url.orEmpty().contains(IMAGE_CLIP)
          if (shouldAnimate) JetCoil3Gif(model = mediaList[index].url) else Image(
              modifier = Modifier.fillMaxSize(), painter = rememberAsyncImagePainter(
              model = ImageRequest.Builder(context = LocalContext.current).data(data = mediaList[index].url)
                  .crossfade(enable = true).build()
          ), contentDescription = null, contentScale = ContentScale.Crop
          )
      }
    )
  }
}

/**
 * One item of [MediaRow] (written from its call): the photo (or the video's thumbnail under
 * [VideoCover] when [showVideo]) cropped to [size] in [shape]; a tap runs [onClick].
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun MediaRowItem(
    media: Media,
    size: DpSize,
    shape: Shape,
    showIndicator: Boolean,
    showVideo: Boolean,
    isVisible: Boolean,
    onClick: () -> Unit,
) {
    // clip comes before background and clickable, so the fill and the tap area both follow the
    // shape chosen by MediaRow.
    Box(Modifier.size(size).clip(shape).background(TravelTheme.colors.canvasHigh).clickable(onClick = onClick)) {
        Image(
            painter = rememberAsyncImagePainter(media.thumbnailUrl ?: media.url),
            contentDescription = media.title,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
        // The overlay needs both the flag and a video id, so a plain photo stays uncovered even
        // when showVideo is on.
        if (showVideo && media.videoId != null) VideoCover()
    }
}

/** An animated image (written from the clip preview's call): Coil draws the GIF's frames. */
@Composable
fun JetCoil3Gif(model: String?) {
    Image(rememberAsyncImagePainter(model), null, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
}

// The previews' sample media (written from their calls).
val samplePagerImages = List(3) { Media.create("https://hotels.example/img/pager$it.jpg") }
val sampleReviewImages = List(2) { Media.create("https://hotels.example/img/review$it.jpg") }
val sampleReviewImagesThreeImages = List(3) { Media.create("https://hotels.example/img/review$it.jpg") }
/**
 * The first url contains "Clip", so the clip preview draws it through JetCoil3Gif and the second
 * as a still image.
 */
val sampleReviewImagesClip = listOf(Media.create("https://hotels.example/img/Clip0.gif"), Media.create("https://hotels.example/img/review0.jpg"))
