package app.design.sheets

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.media.MediaList
import app.media.config.ActiveState
import app.media.config.HiddenState
import app.media.config.MediaConfig
import app.media.config.VisibleState
import media.upload.compose.AddButtonItem
import media.upload.compose.MediaItem
import media.upload.compose.MediaUploadColumnGridComponent
import kotlinx.collections.immutable.toImmutableList
import media.upload.compose.PlaceholderItem
import app.ui2.SizeValue
import app.ui2.VerticalSpacer
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.common.mediaupload.ui.MediaUploadModel
import jp.co.valvilio.travel.andro.design.foundation.component.BannerStyle
import jp.co.valvilio.travel.andro.design.foundation.component.TravelNotificationBannerInformation
import jp.co.valvilio.travel.andro.design.foundation.component.TravelNotificationBannerWarning
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.image.postReviewUpload
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Main composable for the media upload section in post review screen.
 *
 * Displays a 3-column grid of media items with an "Add" button, hint texts, an icon,
 * a count display, and error/full banners when applicable.
 * Shows placeholder slots if no media is uploaded yet.
 *
 * @param mediaList The list of uploaded media items.
 * @param onMediaSelected Callback triggered when one or more media have been selected for upload.
 * @param modifier Optional [Modifier] for the root container.
 * @param onItemClick Callback when a media item is clicked.
 * @param onItemDelete Callback when the delete icon of a media item is clicked.
 * @param maxCount Maximum number of media items that can be uploaded.
 * @param config Optional [MediaConfig] that selects the hint texts and the label.
 */
@Composable
fun MediaUploadSection(
    mediaList: MediaList,
    onMediaSelected: (List<Uri>) -> Unit,
    modifier: Modifier = Modifier,
    onItemClick: (MediaUploadModel) -> Unit = {},
    onItemDelete: (MediaUploadModel) -> Unit = {},
    maxCount: Int = 30,
    config: MediaConfig? = null
) {
    // Keyed on mediaList and maxCount, so the error and full flags are rebuilt only when one of
    // those changes.
    val uiState = rememberPostReviewMediaUploadState(mediaList, maxCount)

    // Remaining allowed uploads based on max count
    val remainingCount = maxCount - mediaList.size

    // Select single or multi-launcher depending on remaining count
    val launcher = when {
        // Multi-pick is capped at the free slots. With maxCount 30 and 28 items, at most 2 can be
        // chosen.
        remainingCount > 1 -> {
            val mainPickContract = androidx.activity.result.contract.ActivityResultContracts.PickMultipleVisualMedia(maxItems = remainingCount)
            // The remembered onResult keeps the same callback across recompositions until
            // onMediaSelected changes.
            androidx.activity.compose.rememberLauncherForActivityResult(
                contract = mainPickContract,
                onResult = remember(onMediaSelected) {
                    { uris: List<Uri> -> onMediaSelected(uris) }
                }
            )
        }

        // With one slot left a single-result contract is used. A null result, such as a cancelled
        // pick, is dropped, and a picked Uri is sent on as a one-item list.
        remainingCount == 1 -> {
            // Its result is handled as Uri?, not a list.
            val mediaPickContract = androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia()
            androidx.activity.compose.rememberLauncherForActivityResult(
                contract = mediaPickContract,
                onResult = remember(onMediaSelected) {
                    { uri: Uri? -> if (uri != null) onMediaSelected(listOf(uri)) }
                }
            )
        }

        else -> null
    }

    // These when blocks have no else, so each MediaConfig case is listed explicitly. A new case
    // must be added to all four. A null config shows empty hint texts.
    val hintTitle = when (config) {
        HiddenState -> stringResource(R.string.post_review_media_upload_hint_receipt_title)
        VisibleState, ActiveState -> stringResource(
            R.string.post_review_media_upload_hint_photo_title
        )

        null -> ""
    }

    val hintTextInfo = when (config) {
        HiddenState -> stringResource(R.string.post_review_media_upload_hint_receipt_info)
        VisibleState, ActiveState -> stringResource(
            R.string.post_review_media_upload_hint_photo_info
        )

        null -> ""
    }

    val hintTextDescription = when (config) {
        HiddenState -> stringResource(R.string.post_review_media_upload_hint_receipt_desc)
        VisibleState, ActiveState -> stringResource(
            R.string.post_review_media_upload_hint_photo_desc
        )

        null -> ""
    }

    val mediaUploadLabel = when (config) {
        HiddenState -> R.string.post_review_media_upload_amount_applies_only_receipt
        VisibleState, ActiveState -> R.string.post_review_media_upload_amount_applies_photos
        // A null config falls back to the receipt label, not the photo label.
        null -> R.string.post_review_media_upload_amount_applies_only_receipt
    }

    // UI layout of the full section
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Header Row with title + hint + icon
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = TravelTheme.spacing.small3),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(space = TravelTheme.spacing.small3)
        ) {
            // Weight 1 gives the text column all width left after the image, so the image keeps
            // its own size at the row end.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(space = TravelTheme.spacing.small1),
                horizontalAlignment = Alignment.Start,
            ) {
                TravelText(
                    text = hintTitle,
                    style = TravelTheme.typography.bodyMedium.copy(
                        fontWeight = FontWeight.Medium
                    )
                )

                TravelText(
                    text = hintTextInfo,
                    style = TravelTheme.typography.bodySmall
                )

                TravelText(
                    text = hintTextDescription,
                    style = TravelTheme.typography.labelSmall,
                    color = TravelTheme.colors.onCanvasSecondary
                )
            }

            Image(
                postReviewUpload,
                contentDescription = null
            )
        }

        // Display current media count as "<count>/<max>" followed by the count suffix
        TravelText(
            text = "${mediaList.size}/$maxCount${stringResource(R.string.post_review_media_count_text)}",
            style = TravelTheme.typography.labelMedium,
            color = TravelTheme.colors.onCanvasSecondary
        )

        // Show error banner if any image failed to load
        if (uiState.hasLoadError.value) {
            // The warning and the full banner can both show. The warning comes first.
            VerticalSpacer(SizeValue(TravelTheme.spacing.small3))
            TravelNotificationBannerWarning(
                text = stringResource(R.string.post_review_media_upload_amount_warning_message),
                style = BannerStyle.NoPadded,
                alignment = Alignment.Top
            )
        }

        // Show info banner when max count is reached
        if (uiState.isFull.value) {
            VerticalSpacer(SizeValue(TravelTheme.spacing.small3))
            TravelNotificationBannerInformation(
                text = stringResource(R.string.post_review_media_upload_amount_full_message),
                style = BannerStyle.NoPadded,
                alignment = Alignment.Top
            )
        }

        // Single placeholder instance reused for every empty grid slot
        val placeholderItem = PlaceholderItem(content = {})

        // Prepare the list of media items for the grid
        val mediaItems = buildList {
            // Add "Add" button if max count is not reached
            if (mediaList.size < maxCount) {
                // This branch runs only when remainingCount is at least 1, so launcher is non-null
                // here.
                add(
                    AddButtonItem(
                        content = {
                            MediaUploadAddButton(
                                mediaLabel = mediaUploadLabel,
                                config = config,
                                launcher = launcher
                            )
                        }
                    )
                )
            }

            // Media follow the Add button in list order.
            addAll(mediaList.map { MediaItem(media = it) })

            // Fill remaining grid slots with placeholders
            val numColumns = 3
            // Placeholders appear only for an empty list, to fill one row of 3. With the Add
            // button present, size is 1 and 2 placeholders are added.
            if (mediaList.isEmpty()) {
                val remainingSlots =
                    numColumns - size
                repeat(remainingSlots) {
                    add(placeholderItem)
                }
            }
        }.toList()

        // Render the media grid
        // The built grid: a tile's retry button is the item click, its remove button the delete
        MediaUploadColumnGridComponent(
            mediaList = mediaItems.toImmutableList(),
            rowCount = 3,
            modifier = Modifier
                .padding(top = TravelTheme.spacing.small3)
                .fillMaxWidth(),
            onRetry = onItemClick,
            onRemove = onItemDelete
        )
    }
}

/**
 * The flags in the returned state are computed once at construction. A list that changes without
 * changing equality leaves them stale.
 */
@Composable
fun rememberPostReviewMediaUploadState(
    mediaList: MediaList,
    maxCount: Int
): PostReviewMediaUploadState = remember (mediaList, maxCount) {
    PostReviewMediaUploadState(mediaList, maxCount)
}
