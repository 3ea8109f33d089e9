/*
 * Item renderer, called with a BookmarkPlans receiver and an index, that draws the media at that
 * index with MediaUploadItemDefault. It passes the click and delete callbacks through unchanged
 * and does not use the receiver.
 */
package media.upload.compose

import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.d_2
import androidx.compose.runtime.Composable
import app.data.BorderModifiers
import lists.BookmarkPlans
import jp.co.valvilio.travel.andro.common.mediaupload.ui.MediaUploadModel
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

class MediaListContent(
    val medias: List<MediaUploadModel>,
    val onItemClick: (MediaUploadModel) -> Unit,
    val onItemDelete: (MediaUploadModel) -> Unit): @Composable BookmarkPlans.(Int) -> Unit  {

    @Composable
    override fun invoke(scope: BookmarkPlans, index: Int) {
        // Throws if index is outside medias, so callers must pass an index below medias.size.
        val item = medias[index]
        MediaUploadItemDefault(
            medias = item,
            modifier = BorderModifiers.clip(
                a_2.d(d_2.c, 1f),
                TravelTheme.radius.medium
            ),
            onItemClick = onItemClick,
            onItemDelete = onItemDelete
        )
    }
}
