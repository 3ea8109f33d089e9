/*
 * Starts the upload again for each media item that is still initial or loading in the view model's
 * current upload list. Items that failed or finished are left alone.
 */
package app.postreview

import jp.co.valvilio.travel.andro.common.mediaupload.ui.MediaUploadModel
import jp.co.valvilio.travel.andro.design.foundation.component.TravelProgressiveImageState

class UploadPendingModelsAction(
    private val viewModel: ReviewPostViewModel,
) {
    suspend operator fun invoke() {
        // Reads one snapshot of the list, so items added while uploads start are not picked up.
        val mediaList = viewModel.mediaUploads.value.mediaList.filter {
            // The `when` gives the filter its value and has no `else`, so it must cover every
            // state type.
            when (it.state) {
                TravelProgressiveImageState.Initial,
                is TravelProgressiveImageState.Loading -> {
                    true
                }

                is TravelProgressiveImageState.ImageLoadError,
                is TravelProgressiveImageState.Error,
                is TravelProgressiveImageState.Finished -> {
                    false
                }
            }
        }

        // Uploads start in list order, and items lacking a file name or URI are skipped without
        // notice.
        mediaList.forEach { mediaModel ->
            val fileName = mediaModel.fileName
            if (fileName != null) {
                mediaModel.fileUri?.let {
                    viewModel.uploadMedia(
                        filename = fileName,
                        fileUri = it
                    )
                }
            }
        }
    }
}
