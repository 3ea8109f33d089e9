/*
 * Lays out a list of review photos and videos as a horizontally scrolling row of rounded tiles,
 * and opens a full-screen gallery while an index is selected. The caller holds the selection:
 * taps, gallery page changes and dismissal all go back through onChange, and the caller returns
 * the new value as selectedIndex. ReviewPhotoCarousel picks a layout by item count and builds it
 * from ReviewPhotoVertical tiles and ReviewPhotoVerticalTwo stacks. The preview functions render
 * the carousel with 1 to 5 sample items and with the full sample list.
 */
package app.review.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.gallery.ui.FullScreenGallery
import app.gallery.ui.VideoCover
import review.responses.toMedia
import app.ui2.ImageLoader
import app.ui2.NetworkImage
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.design.foundation.theme.spacedArrangement
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import review.responses.ReviewMedia

/**
 * Eleven default ReviewMedia items shared by the previews, which take prefixes of this list to
 * exercise each layout branch.
 */
val samplePhotos = ArrayList<ReviewMedia>().apply {
    repeat(11) {
        add(ReviewMedia())
    }
}

@Preview
@Composable
fun PreviewReviewPhotoCarousel1() {
    TravelTheme {
        ReviewPhotoCarousel(
            images = samplePhotos.take(1).toImmutableList(),
            selectedIndex = null,
            onChange = {}
        )
    }
}

@Preview
@Composable
fun PreviewReviewPhotoCarousel2() {
    TravelTheme {
        ReviewPhotoCarousel(
            images = samplePhotos.take(2).toImmutableList(),
            selectedIndex = null,
            onChange = {}
        )
    }
}

@Preview
@Composable
fun PreviewReviewPhotoCarousel3() {
    TravelTheme {
        ReviewPhotoCarousel(
            images = samplePhotos.take(3).toImmutableList(),
            selectedIndex = null,
            onChange = {}
        )
    }
}

@Preview
@Composable
fun PreviewReviewPhotoCarousel4() {
    TravelTheme {
        ReviewPhotoCarousel(
            images = samplePhotos.take(4).toImmutableList(),
            selectedIndex = null,
            onChange = {}
        )
    }
}

@Preview
@Composable
fun PreviewReviewPhotoCarousel5() {
    TravelTheme {
        ReviewPhotoCarousel(
            images = samplePhotos.take(5).toImmutableList(),
            selectedIndex = null,
            onChange = {}
        )
    }
}

@Preview
@Composable
fun PreviewReviewPhotoCarouselN() {
    TravelTheme {
        ReviewPhotoCarousel(
            images = samplePhotos.toImmutableList(),
            selectedIndex = null,
            onChange = {}
        )
    }
}

/**
 * Stateless: selectedIndex is read only to decide whether the gallery is shown and which page it
 * opens on, so the caller must store the value passed to onChange and pass it back. The optional
 * content is forwarded to the gallery as customContent.
 */
@Composable
fun ReviewPhotoCarousel(
    images: ImmutableList<ReviewMedia>,
    selectedIndex: Int?,
    onChange: (index: Int?) -> Unit,
    modifier: Modifier = Modifier,
    content: (@Composable BoxScope.(Int) -> Unit)? = null
) {
    // The full-screen gallery is shown while an index is selected.
    if (selectedIndex != null) {
        // Emitted before the row rather than instead of it, so the row stays in the composition
        // while the gallery is open. Each item is converted with toMedia in list order, so gallery
        // page numbers match carousel indexes.
        FullScreenGallery(
            mediaList = images.map { it.toMedia() }.toImmutableList(),
            onDismissRequest = { onChange(null) },
            onCount = { index ->
                onChange(index)
            },
            initialIndex = selectedIndex,
            customContent = content
        )
    }
    // The caller's modifier is chained after the full-width and scroll modifiers, so it wraps
    // them.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .horizontalScroll(rememberScrollState())
            .then(modifier),
        horizontalArrangement = TravelTheme.spacedArrangement(),
        verticalAlignment = Alignment.Top

    ) {
        // Fewer than four images share the row; more are laid out in groups of three.
        if (images.size < 4) {
            // images must hold at least one item, because index 0 is read without a check. With
            // one item this tile is the whole row.
            ReviewPhotoVertical(
                modifier = Modifier.weight(1f),
                media = images[0],
                onClick = {
                    onChange(0)
                }
            )
            // Two items give two equal side-by-side tiles. Three items put the second and third in
            // one stacked column next to the first tile.
            if (images.getOrNull(1) != null) {
                if (images.getOrNull(2) == null) {
                    ReviewPhotoVertical(
                        modifier = Modifier.weight(1f),
                        media = images[1],
                        onClick = {
                            onChange(1)
                        }
                    )
                } else {
                    ReviewPhotoVerticalTwo(
                        modifier = Modifier.weight(1f),
                        media1 = images[1],
                        media2 = images[2],
                        onClick = {
                            onChange(1)
                        },
                        onClick2 = {
                            onChange(2)
                        }
                    )
                }
            }
        } else {
            // Each item is paired with its position in the full list, so a tap in any group
            // reports the global index and not its place within the group.
            val indexedImages = images.withIndex().map { indexedValue ->
                indexedValue.value to indexedValue.index
            }
            // Example with 11 items: the groups hold indexes 0–2, 3–5, 6–8 and 9–10. With 4 items
            // they hold 0–2 and 3, so the last group is a single 160dp tile.
            val chunked = indexedImages.chunked(3)
            chunked.forEach { threeImages ->
                ReviewPhotoVertical(
                    modifier = Modifier.width(160.dp),
                    media = threeImages[0].first,
                    onClick = {
                        onChange(threeImages[0].second)
                    }
                )
                // A group of two shows two 160dp tiles. A full group of three shows one 160dp tile
                // and a 106dp column holding the other two.
                if (threeImages.getOrNull(1) != null) {
                    if (threeImages.getOrNull(2) == null) {
                        ReviewPhotoVertical(
                            modifier = Modifier.width(160.dp),
                            media = threeImages[1].first,
                            onClick = {
                                onChange(threeImages[1].second)
                            }
                        )
                    } else {
                        ReviewPhotoVerticalTwo(
                            modifier = Modifier.width(106.dp),
                            media1 = threeImages[1].first,
                            media2 = threeImages[2].first,
                            onClick = {
                                onChange(threeImages[1].second)
                            },
                            onClick2 = {
                                onChange(threeImages[2].second)
                            }
                        )
                    }
                }

            }
        }
    }
}

/**
 * Draws one item as an image that fills the space given by the modifier, with rounded corners and
 * a click handler.
 */
@Composable
fun ReviewPhotoVertical(
    media: ReviewMedia,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // A non-null videoId marks the item as a video. The thumbnail URL is shown in place of the
    // media URL, and a video cover is drawn on top.
    val isVideo = media.videoId != null
    val imgUrl = if (isVideo) media.thumbnailUrl else media.url
    // The clip is applied to the outer Box, so the image and the video cover are both cut to the
    // theme's medium radius.
    val modi =
        modifier
            .fillMaxSize()
            .clip(TravelTheme.radius.medium)
    Box(
        modifier = modi
    ) {
        // Only the image is clickable, and it fills the clipped Box, so the whole tile area
        // responds to taps.
        NetworkImage(
            url = imgUrl,
            library = ImageLoader.COIL,
            modifier = Modifier
                .fillMaxSize()
                .clickable(onClick = onClick),
        )
        if (isVideo) {
            VideoCover()
        }
    }

}

/**
 * Stacks two tiles vertically in the width and height it is given, with the theme's spacing
 * between them. Each tile has its own click handler, and both handlers default to doing nothing.
 */
@Composable
fun ReviewPhotoVerticalTwo(
    media1: ReviewMedia,
    media2: ReviewMedia,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    onClick2: () -> Unit = {}
) {
    Column(
        modifier = modifier
            .fillMaxSize(),
        verticalArrangement = TravelTheme.spacedArrangement()
    ) {
        // Each tile has weight 1f, so the two split the column height equally after the spacing is
        // taken out.
        ReviewPhotoVertical(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth(),
            media = media1,
            onClick = onClick
        )
        ReviewPhotoVertical(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth(),
            media = media2,
            onClick = onClick2
        )
    }


}
