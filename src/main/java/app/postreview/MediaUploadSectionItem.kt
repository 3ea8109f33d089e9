/*
 * Shows the review's media picker section followed by a divider. Its inputs come from
 * mediaUploadState, and every user event is sent to viewModel.onAction as an action object.
 */
package app.postreview

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.design.sheets.MediaUploadSection
import kotlinx.collections.immutable.toImmutableList
import jp.co.valvilio.travel.andro.design.foundation.component.SectionDivider
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Selection, deletion and item click are wrapped in SelectMedia, RemoveMedia and RetryMedia, so a
 * tap on an item asks the view model to retry it. config receives allowedMediaType.
 */
@Composable
fun MediaUploadSectionItem(
    mediaUploadState: PostReviewMediaUploadState,
    viewModel: ReviewPostViewModel
) {
    // Removal is wrapped in RemoveMedia, while other events and media results reach viewModel.onAction
    // unchanged.
    MediaUploadSection(
        mediaList = mediaUploadState.mediaList.toImmutableList(),
        onMediaSelected = { viewModel.onAction(SelectMedia(it)) },
        modifier = Modifier
            .fillMaxWidth()
            .padding(TravelTheme.spacing.medium2),
        onItemDelete = { viewModel.onAction(RemoveMedia(it)) },
        onItemClick = { viewModel.onAction(RetryMedia(it)) },
        config = mediaUploadState.allowedMediaType
    )
    SectionDivider()
}
