package app.design.sheets

import androidx.compose.runtime.mutableStateOf
import app.media.MediaList
import jp.co.valvilio.travel.andro.design.foundation.component.TravelProgressiveImageState

/**
 * UI state holder for PostReviewMediaUpload section.
 * Tracks whether error or full state needs to be shown.
 */
class PostReviewMediaUploadState(
    mediaList: MediaList,
    maxCount: Int,
) {
    /**
     * True if any item is in an error state. An empty list gives false, and items still loading
     * are not errors.
     */
    val hasLoadError = mutableStateOf(
        mediaList.any {
            // Having no else means a new image state case must be classified here.
            when (it.state) {
                TravelProgressiveImageState.Initial,
                TravelProgressiveImageState.Finished,
                is TravelProgressiveImageState.Loading -> false

                is TravelProgressiveImageState.Error,
                TravelProgressiveImageState.ImageLoadError -> true
            }
        }
    )

    /**
     * The >= check means a list longer than maxCount also counts as full.
     */
    val isFull = mutableStateOf(
        mediaList.size >= maxCount
    )
}
