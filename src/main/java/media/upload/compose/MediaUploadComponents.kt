/*
 * Lays out media being uploaded as square tiles, either as a fixed set of rows built from a Column
 * of Rows or as a lazy vertical grid. Both layouts draw each media model through one private tile
 * renderer. That renderer draws the image from a local Uri or else a remote URL. It hands taps and
 * retries back to the caller with the model, and removals too when a remove callback is given. The
 * tile's upload state decides whether a video badge is drawn in its bottom-end corner, and two
 * previews feed both layouts the same spread of states.
 */
package media.upload.compose

import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import java.time.Duration
import jp.co.valvilio.travel.andro.common.mediaupload.ui.MediaUploadModel
import jp.co.valvilio.travel.andro.common.utils.annotations.MessageConstructable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelProgressiveImage
import jp.co.valvilio.travel.andro.design.foundation.component.TravelProgressiveImageState
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.filled.Video
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Refresh
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.design.foundation.theme.shadow
import kotlin.time.toKotlinDuration
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import network.upload.MediaType

/**
 * Renders media items in a grid layout with specified row count.
 *
 * Implementation details:
 * - Splits the items into chunks based on the rowCount parameter
 * - Each row is represented by a Row composable with specified spacing
 * - Media items fill available width space evenly using weight modifier
 * - Empty spaces in rows are filled with Spacer composables
 *
 * @param mediaList List of media items to display
 * @param rowCount Number of items per row
 * @param modifier Modifier to be applied to the container
 * @param onSelect Callback when an item is selected
 * @param onRetry Callback for retrying failed upload
 * @param onRemove Callback of an item's remove button, drawn only when given
 * @param verticalArrangement Vertical arrangement of rows
 * @param horizontalArrangement Horizontal arrangement within rows
 */
@Composable
public fun MediaUploadColumnGridComponent(
    mediaList: ImmutableList<MediaUploadGridItem>,
    rowCount: Int,
    modifier: Modifier = Modifier,
    onSelect: (MediaUploadModel) -> Unit = { },
    onRetry: (MediaUploadModel) -> Unit = { },
    verticalArrangement: Arrangement.HorizontalOrVertical = Arrangement.spacedBy(TravelTheme.spacing.small2),
    horizontalArrangement: Arrangement.HorizontalOrVertical = Arrangement.spacedBy(TravelTheme.spacing.small2),
    onRemove: ((MediaUploadModel) -> Unit)? = null,
) {
    // The column arrangement spaces whole rows, while each Row below applies the horizontal
    // arrangement between its cells.
    Column(modifier = modifier, verticalArrangement = verticalArrangement) {
        // chunked splits the list in order into rows of rowCount items, with the last row holding
        // the remainder; for example, 7 items with rowCount 3 give rows of 3, 3 and 1. rowCount
        // must be positive, since chunked throws IllegalArgumentException for zero or less, and an
        // empty list draws no rows.
        mediaList.chunked(rowCount).forEach { rowList ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = horizontalArrangement
            ) {
                // Only media tiles get weight(1f) and a square aspect ratio here; add-button and
                // placeholder items draw their own content in this RowScope and so decide their
                // own size.
                rowList.forEach { item ->
                    when (item) {
                        is AddButtonItem -> item.content(this)
                        is MediaItem -> MediaUploadItemComponent(
                            model = item.media,
                            Modifier
                                .weight(1f)
                                .aspectRatio(1f)
                                .clip(TravelTheme.radius.medium),
                            onClick = onSelect,
                            onRetry = onRetry,
                            onRemove = onRemove
                        )
                        is PlaceholderItem -> item.content(this)
                    }
                }
                // Pads a short last row with weighted spacers so weighted tiles in it keep one
                // share of rowCount shares instead of stretching across the row; with 7 items and
                // rowCount 3 the last row gets 3 - 1 = 2 spacers, and a full row gets none.
                repeat(rowCount - rowList.size) {
                    Spacer(modifier = Modifier.weight(1f))
                }
            }
        }
    }
}

/**
 * Draws one media tile in a Box: first the image with its upload-state visuals, then an optional
 * video badge layered on top. Every callback receives this tile's own model, so the caller can
 * tell which item was tapped, retried or removed.
 */
@Composable
private fun MediaUploadItemComponent(
    model: MediaUploadModel,
    modifier: Modifier = Modifier,
    onClick: (MediaUploadModel) -> Unit = { },
    onRetry: (MediaUploadModel) -> Unit = { },
    onRemove: ((MediaUploadModel) -> Unit)? = null,
) {
    val fileUri = model.fileUri
    // Formats the video length as MM:SS, adding hours only when there is at least one whole hour;
    // 10,000 ms gives 0 h, "00" and "10", so "00:10", and 3,725 s gives 1 h, 62 % 60 = 2 min and 5
    // s, so "1:02:05". It stays null when the model has no video duration, and below its presence
    // marks the tile as a video.
    val duration = model.videoDuration?.toKotlinDuration()?.let { videoDuration ->
        val hours = videoDuration.inWholeHours
        // % 60 keeps only the minutes left over after whole hours, since inWholeMinutes counts the
        // full length.
        val minutes = (videoDuration.inWholeMinutes % 60).toString().padStart(length = 2, padChar = '0')
        val seconds = (videoDuration.inWholeSeconds % 60).toString().padStart(length = 2, padChar = '0')
        if (hours > 0) {
            "$hours:$minutes:$seconds"
        } else {
            "$minutes:$seconds"
        }
    }
    Box(
        modifier = modifier,
    ) {
        val fileURL = model.fileURL
        // A local Uri wins over a remote URL when both are set; with neither, no image and no
        // click target is drawn, though the badge below can still appear.
        when {
            // showRemoveButton follows whether a remove callback was given, and the remove click
            // does nothing when it was not.
            fileUri != null -> TravelProgressiveImage(
                fileUri,
                imageState = model.state,
                modifier = Modifier.fillMaxSize().clickable { onClick(model) },
                showRemoveButton = onRemove != null,
                onRemoveClick = { onRemove?.invoke(model) },
                onRetryClick = { onRetry(model) }
            )
            fileURL != null -> TravelProgressiveImage(
                fileURL,
                imageState = model.state,
                modifier = Modifier.fillMaxSize().clickable { onClick(model) },
                showRemoveButton = onRemove != null,
                onRemoveClick = { onRemove?.invoke(model) },
                onRetryClick = { onRetry(model) }
            )
        }

        // Copied to a local val so the Error branch can smart-cast it and read canRetry.
        val state = model.state
        when (state) {
            is TravelProgressiveImageState.Error -> {
                // A failed tile keeps the video badge only when it has a duration and the failure
                // can be retried; the media response type is not consulted in this branch.
                if (duration != null && state.canRetry) {
                    TravelIcon(
                        icon = IconResource.ImageVector(Icons.Filled.Video),
                        modifier = Modifier
                            .align(Alignment.BottomEnd)
                            .padding(TravelTheme.spacing.small3),
                        tint = Color.Unspecified
                    )
                }
            }
            // A tile whose image failed to load gets no badge at all.
            TravelProgressiveImageState.ImageLoadError -> {}
            TravelProgressiveImageState.Finished,
            TravelProgressiveImageState.Initial,
            is TravelProgressiveImageState.Loading -> {
                // In these states a tile counts as a video if it has a duration or its media
                // response reports MediaType.VIDEO, so a video without a local duration still gets
                // the badge.
                if (duration != null || model.mediaResponse?.type == MediaType.VIDEO) {
                    TravelIcon(
                        icon = IconResource.ImageVector(Icons.Filled.Video),
                        modifier = Modifier
                            .align(Alignment.BottomEnd)
                            .padding(TravelTheme.spacing.small3),
                        tint = Color.Unspecified
                    )
                }
            }
        }
    }
}

/**
 * Lazy grid implementation for media upload items with configurable columns.
 *
 * Implementation details:
 * - Uses LazyVerticalGrid
 * - Supports customizable column count through [GridCells]
 * - [enabled] controls whether the user can scroll the grid
 *
 * @param mediaList List of media items to display
 * @param columns Grid column configuration
 * @param content LazyGridScope composable function
 * @param modifier Modifier to be applied to the container
 * @param onSelect Callback when an item is selected
 * @param onRetry Callback for retrying failed upload
 * @param enabled Whether user scrolling is enabled
 * @param verticalArrangement Vertical arrangement of items
 * @param horizontalArrangement Horizontal arrangement of items
 */
@Composable
public fun MediaUploadLazyGridComponent(
    mediaList: ImmutableList<MediaUploadModel>,
    columns: GridCells,
    content: LazyGridScope.() -> Unit,
    modifier: Modifier = Modifier,
    onSelect: (MediaUploadModel) -> Unit = { },
    onRetry: (MediaUploadModel) -> Unit = { },
    enabled: Boolean = false,
    verticalArrangement: Arrangement.HorizontalOrVertical = Arrangement.spacedBy(TravelTheme.spacing.small2),
    horizontalArrangement: Arrangement.HorizontalOrVertical = Arrangement.spacedBy(TravelTheme.spacing.small2)
) {
    // userScrollEnabled is false by default, so the grid ignores scroll gestures unless enabled is
    // passed as true.
    LazyVerticalGrid(
        columns = columns,
        modifier = modifier,
        verticalArrangement = verticalArrangement,
        horizontalArrangement = horizontalArrangement,
        userScrollEnabled = enabled
    ) {
        // Caller items are emitted before the media, so anything added in content occupies the
        // first cells.
        content()
        // Tiles get only a square aspect ratio, with their width coming from the grid columns; no
        // remove callback is passed, so these tiles never show a remove button.
        items(mediaList) { media ->
            MediaUploadItemComponent(media, Modifier.aspectRatio(1f), onSelect, onRetry)
        }
    }
}

/**
 * Preview component for testing [MediaUploadColumnGridComponent] with different media states.
 * Demonstrates rendering of various media types with different loading states.
 */
@Preview
@Composable
fun PreviewMediaUploadColumnComponent() {
    // One add button followed by seven media tiles covering Initial, Loading at 0, Error with and
    // without a message, ImageLoadError, Finished, and a Finished 10-second video whose duration
    // turns on the badge.
    val list = persistentListOf(
        AddButtonItem {},
        MediaItem(
            media = MediaUploadModel(
                Uri.parse("content://dummyfile.jpg"),
                "dummyfile.jpg",
                null,
                TravelProgressiveImageState.Initial
            )
        ),
        MediaItem(
            media = MediaUploadModel(
                Uri.parse("content://dummyfile1.jpg"),
                "dummyfile1.jpg",
                null,
                null,
                TravelProgressiveImageState.Loading(0L),
                null
            )
        ),
        MediaItem(
            media = MediaUploadModel(
                Uri.parse("content://dummyfile2.jpg"),
                "dummyfile2.jpg",
                null,
                null,
                TravelProgressiveImageState.Error(
                    IconResource.ImageVector(Icons.Outlined.Refresh)
                ),
                null
            )
        ),
        MediaItem(
            media = MediaUploadModel(
                Uri.parse("content://dummyfile3.jpg"),
                "dummyfile3.jpg",
                null,
                null,
                TravelProgressiveImageState.Error(
                    IconResource.ImageVector(Icons.Outlined.Refresh),
                    MessageConstructable.StringConstant("Error")
                ),
                null
            )
        ),
        MediaItem(
            media = MediaUploadModel(
                Uri.parse("content://dummyfile4.jpg"),
                "dummyfile4.jpg",
                null,
                TravelProgressiveImageState.ImageLoadError
            )
        ),
        MediaItem(
            media = MediaUploadModel(
                Uri.parse("content://dummyfile5.jpg"),
                "dummyfile5.jpg",
                null,
                TravelProgressiveImageState.Finished
            )
        ),
        MediaItem(
            media = MediaUploadModel(
                Uri.parse("content://dummyfile6.mp4"),
                "dummyfile6.mp4",
                null,
                Duration.ofMillis(10000L),
                TravelProgressiveImageState.Finished,
                null
            )
        )
    )

    TravelTheme {
        // With rowCount 2 the eight items form four full rows, so no padding spacers are drawn.
        MediaUploadColumnGridComponent(
            mediaList = list,
            rowCount = 2
        )
    }
}

/**
 * Preview component for testing [MediaUploadLazyGridComponent] with different media states.
 */
@Preview
@Composable
fun PreviewMediaUploadGridComponent() {
    // The same seven states as the column preview, but as bare models, since this grid takes no
    // add-button or placeholder items.
    val list = persistentListOf(
        MediaUploadModel(
            Uri.parse("content://dummyfile.jpg"),
            "dummyfile.jpg",
            null,
            TravelProgressiveImageState.Initial
        ),
        MediaUploadModel(
            Uri.parse("content://dummyfile1.jpg"),
            "dummyfile1.jpg",
            null,
            null,
            TravelProgressiveImageState.Loading(0L),
            null
        ),
        MediaUploadModel(
            Uri.parse("content://dummyfile2.jpg"),
            "dummyfile2.jpg",
            null,
            null,
            TravelProgressiveImageState.Error(
                IconResource.ImageVector(Icons.Outlined.Refresh)
            ),
            null
        ),
        MediaUploadModel(
            Uri.parse("content://dummyfile3.jpg"),
            "dummyfile3.jpg",
            null,
            null,
            TravelProgressiveImageState.Error(
                IconResource.ImageVector(Icons.Outlined.Refresh),
                MessageConstructable.StringConstant("Error")
            ),
            null
        ),
        MediaUploadModel(
            Uri.parse("content://dummyfile4.jpg"),
            "dummyfile4.jpg",
            null,
            TravelProgressiveImageState.ImageLoadError
        ),
        MediaUploadModel(
            Uri.parse("content://dummyfile5.jpg"),
            "dummyfile5.jpg",
            null,
            TravelProgressiveImageState.Finished
        ),
        MediaUploadModel(
            Uri.parse("content://dummyfile6.mp4"),
            "dummyfile6.mp4",
            null,
            Duration.ofMillis(10000L),
            TravelProgressiveImageState.Finished,
            null
        )
    )

    TravelTheme {
        // Two fixed columns put the seven tiles in four rows, with the last row holding one tile;
        // the empty content block adds no leading items.
        MediaUploadLazyGridComponent(
            mediaList = list,
            columns = GridCells.Fixed(2),
            content = {  }
        )
    }
}


/**
 * Draws a duration string as a medium label in the on-canvas-variant colour, with a low shadow
 * applied through the given modifier.
 */
@Composable
private fun VideoDurationOverlay(duration: String, modifier: Modifier = Modifier) {
    TravelText(
        text = duration,
        modifier = modifier.shadow(TravelTheme.shadow.low2),
        color = TravelTheme.colors.onCanvasVariant,
        style = TravelTheme.typography.labelMedium
    )
}
