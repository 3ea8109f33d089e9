package app.postreview

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.postreview.component.MediaUploadSection
import com.google.android.gms.internal.measurement.g2_2
import jp.co.valvilio.travel.andro.design.foundation.component.SectionDivider
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

@Composable
fun MediaUploadSectionItem(
    mediaUploadState: PostReviewMediaUploadState,
    state: ReviewPostViewModel
) {
    // Removal is wrapped in RemoveMedia, while other events and media results reach state.onAction
    // unchanged.
    MediaUploadSection(
        mediaList = g2_2.f0(mediaUploadState.mediaList),
        onEvent = { state.onAction(it) },
        modifier = Modifier
            .fillMaxWidth()
            .padding(TravelTheme.spacing.medium2),
        onRemoveClick = { state.onAction(RemoveMedia(it)) },
        onMediaResult = { state.onAction(it) },
        allowedMediaType = mediaUploadState.allowedMediaType
    )
    // The divider separates the media block from the comment section.
    SectionDivider()
}
